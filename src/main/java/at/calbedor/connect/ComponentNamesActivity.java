/*
 * Hosts the screen for renaming facility components. onCreate pads the app bar below the status
 * bar, sets up a toolbar with an up arrow and places an EditComponentNamesFragment in the content
 * frame. When the edit dialog reports a new name, onComponentNameSet shows a progress overlay and
 * saves the name through ComponentNameService for the facility id taken from the launching intent.
 * On success the matching component in the cached facility detail gets the new label, the fragment
 * refreshes and the server message appears as a toast. A failure shows an error dialog, and
 * rejected credentials open the login screen; pausing the screen cancels every outstanding REST
 * request.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.fragments.EditComponentNameDialogFragment;
import at.calbedor.connect.fragments.EditComponentNamesFragment;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.services.ComponentNameService;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class ComponentNamesActivity extends AppCompatActivity implements EditComponentNameDialogFragment.EditComponentNameDialogCallback {


    @BindView(R.id.progress)
    CircleProgressBar progressBar;

    @BindView(R.id.shadow_view)
    View shadowView;

    private static final String TAG = "SettingActivity";

    public static final String PARAM_FACILITY_ID = "facilityId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_component_names);

        // Pad the app bar below the status bar
        View appBar = findViewById(R.id.app_bar);
        // Only the top padding changes, set to the status bar height, and the other sides keep
        // their values; returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(appBar, (v, insets) -> {
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });

        // Bind views
        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);

        // Inisialisasi Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just given a
        // toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.edit_component_names);

        EditComponentNamesFragment editComponentNamesFragment = EditComponentNamesFragment.newInstance();
        // The fragment goes into R.id.content_frame, which is where onComponentNameSet looks it up
        // later; commitAllowingStateLoss lets the commit run even if instance state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, editComponentNamesFragment, EditComponentNamesFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so a name save still in flight is cancelled along with everything
        // else on the shared client.
        EvoRestClient.cancelAllRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen, but the event is still passed to the base class, whose result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onComponentNameSet(int level, int subLevel, String oldName, final String newName) {
        // An unchanged name skips the request entirely, for example "Pump 1" edited to "Pump 1";
        // oldName must be non-null because equals is called on it.
        if (oldName.equals(newName)) {
            return;
        }

        showProgressBar(true);

        ComponentNameService componentNameService = new ComponentNameService(this);

        // Without the extra the save goes to facility id 0.
        int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
        componentNameService.saveComponentName(facilityId, level, subLevel, newName, new ComponentNameService.ComponentNameCallback() {
            @Override
            public void onSaved(String message) {
                // Keeps the cached facility detail in step with the server: only the first
                // component with the same level and subLevel is relabelled and written back, and
                // if none matches or no detail is cached, the cache stays unchanged.
                FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                if (facilityDetail != null) {
                    for (Component component : facilityDetail.getComponents()) {
                        if (component.getLevel() == level && component.getSubLevel() == subLevel) {
                            component.setLabel(newName);
                            DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
                            break;
                        }
                    }
                }

                // The cast relies on the content frame still holding the
                // EditComponentNamesFragment placed in onCreate.
                final EditComponentNamesFragment fragment = (EditComponentNamesFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
                fragment.updateComponent();

                showProgressBar(false);

                Toast.makeText(ComponentNamesActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSaveError(String error) {
                showProgressBar(false);

                // The close button has no listener, so it only dismisses the dialog and the user
                // stays on this screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(ComponentNamesActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(error);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                showProgressBar(false);

                Intent intent = new Intent(ComponentNamesActivity.this, LoginActivity.class);
                // CLEAR_TOP removes activities above an existing LoginActivity in the task; this
                // activity is not finished explicitly here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Despite the parameter name, this only shows or hides the shadow and the spinner; INVISIBLE
     * keeps their layout space.
     */
    public void showProgressBar(boolean animate) {
        shadowView.setVisibility(animate ? View.VISIBLE : View.INVISIBLE);
        progressBar.setVisibility(animate ? View.VISIBLE : View.INVISIBLE);
    }
}
