/*
 * Shows a facility's error list in one pane and, on tablets, the chosen error's detail in a second
 * pane; on phones a selection opens a separate detail activity. The facility id comes from the
 * starting intent, defaults to 0 when the extra is missing, and is passed to every fragment and
 * activity created here. The list fragment reports back through onListRetrieved and
 * onItemSelected, and the detail fragment through onQuitError, which rebuilds the list with a new
 * fragment. Pending REST requests are cancelled whenever the screen pauses.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import at.calbedor.connect.fragments.ErrorDetailFragment;
import at.calbedor.connect.fragments.ErrorListFragment;
import at.calbedor.connect.model.Error;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.utils.CommonUtils;

import java.util.List;

import timber.log.Timber;

public class ErrorListActivity extends AppCompatActivity implements ErrorListFragment.ErrorListCallback, ErrorDetailFragment.ErrorDetailCallback {

    /**
     * Intent extra key for the facility id, also reused as the key when the id is forwarded to the
     * detail activity.
     */
    public static final String PARAM_FACILITY_ID = "facilityId";

    /**
     * Fragment in the detail pane; it is set only on tablets and is null again after onQuitError
     * removes it.
     */
    private ErrorDetailFragment mErrorDetailFragment;
    private ErrorListFragment mErrorListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.tag("ErrorListActivity").d("onCreate");
        setContentView(R.layout.activity_error_list);
        CommonUtils.adjustFontScale(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___FACILITY_ERRORS);


        mErrorListFragment = ErrorListFragment.newInstance(getIntent().getIntExtra(PARAM_FACILITY_ID, 0));

        // commitAllowingStateLoss lets the transaction run even after the state has been saved,
        // accepting that the change may be lost if the activity is restored.
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.content_frame, mErrorListFragment, "ErrorListFragment").
                commitAllowingStateLoss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels every in-flight REST request, so their callbacks do not reach a paused screen.
        EvoRestClient.cancelAllRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this activity; the super call still runs afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListRetrieved(List<Error> errors) {
        // On tablets the first error is preselected so the detail pane is filled at once; an empty
        // list leaves the pane as it was.
        if (getResources().getBoolean(R.bool.isTablet) && errors.size() > 0 ) {
            Error error = errors.get(0);
            mErrorDetailFragment = ErrorDetailFragment.newInstance(getIntent().getIntExtra(PARAM_FACILITY_ID, 0), error.getErrorId());
            getSupportFragmentManager().
                    beginTransaction().
                    replace(R.id.detail_frame, mErrorDetailFragment, "ErrorDetailFragment").
                    commitAllowingStateLoss();
        }
    }

    @Override
    public void onItemSelected(Error error) {
        if (getResources().getBoolean(R.bool.isTablet)) {
            mErrorDetailFragment = ErrorDetailFragment.newInstance(getIntent().getIntExtra(PARAM_FACILITY_ID, 0), error.getErrorId());
            getSupportFragmentManager().
                    beginTransaction().
                    replace(R.id.detail_frame, mErrorDetailFragment, "ErrorDetailFragment").
                    commitAllowingStateLoss();
        } else {
            // Phones have no detail pane, so the facility id, the error id and the isError flag go
            // as extras to a separate activity.
            Intent intent = new Intent(this, ErrorDetailActivity.class);
            intent.putExtra(PARAM_FACILITY_ID, getIntent().getIntExtra(PARAM_FACILITY_ID, 0));
            intent.putExtra("errorId", error.getErrorId());
            intent.putExtra("isError", error.isError());
            startActivity(intent);
        }
    }

    @Override
    public void onQuitError() {
        // The detail fragment last shown in the detail pane is tracked, so that one is
        // removed here.
        if (mErrorDetailFragment != null) {
            getSupportFragmentManager().
                    beginTransaction().
                    remove(mErrorDetailFragment).
                    commitAllowingStateLoss();
            mErrorDetailFragment = null;
        }

        // The old list fragment is removed and a new instance for the same facility id is put in
        // its place.
        getSupportFragmentManager().
                beginTransaction().
                remove(mErrorListFragment).
                commitAllowingStateLoss();

        mErrorListFragment = ErrorListFragment.newInstance(getIntent().getIntExtra(PARAM_FACILITY_ID, 0));

        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.content_frame, mErrorListFragment, "ErrorListFragment").
                commitAllowingStateLoss();
    }
}
