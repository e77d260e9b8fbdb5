/*
 * Loads one facility's data from the injected FacilityInfoService on each onResume and on each
 * pull to refresh. Gson turns the JSON into a FacilityInfoV2. Its system info map and operating
 * data map are flattened into mRows as a bold title row followed by one name/value row per entry.
 * SystemInfoAdapter shows mRows directly. A notice appears when neither map has entries.
 */
package at.calbedor.connect;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.calbedor.connect.databinding.ActivitySystemInfoListBinding;
import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.model.FacilityAdditionalProp;
import at.calbedor.connect.model.FacilityInfoV2;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.interfaces.FacilityInfoService;
import at.calbedor.connect.utils.CommonUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Legacy "display system info": the system info and operating data of one facility as a list of
 * name / value lines under two section titles. Pull to refresh reloads it.
 */
public class SystemInfoListActivity extends AppCompatActivity {

    /**
     * Key for the facility id extra; each load reads it again, and a missing extra gives 0.
     */
    public static final String PARAM_FACILITY_ID = "facilityId";

    private final Lazy<FacilityInfoService> facilityInfoServiceLazy = KoinJavaComponent.inject(FacilityInfoService.class);

    private ActivitySystemInfoListBinding binding;
    /**
     * Rows: a title row has a null value.
     */
    private final List<String[]> mRows = new ArrayList<>();
    /**
     * The inner adapter reads mRows of this activity, so notifyDataSetChanged must follow every
     * rebuild of the list.
     */
    private final SystemInfoAdapter mAdapter = new SystemInfoAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySystemInfoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CommonUtils.adjustFontScale(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___SYSTEM_INFO);

        // The cancel bar is only needed on tablets.
        binding.buttonLinearLayout.setVisibility(getResources().getBoolean(R.bool.isTablet) ? View.VISIBLE : View.GONE);
        // The bar is hidden on phones, so this listener can only be reached on tablets.
        binding.btCancel.setOnClickListener(v -> finish());

        binding.rvFacilityInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFacilityInfo.setAdapter(mAdapter);
        binding.swiperefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        // A pull calls the same load as onResume, which turns the spinner on again.
        binding.swiperefresh.setOnRefreshListener(this::loadSystemInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSystemInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops a pending load from updating the list after the screen is paused.
        EvoRestClient.cancelAllRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow finishes the screen, and the item is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadSystemInfo() {
        binding.swiperefresh.setRefreshing(true);
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
        facilityInfoServiceLazy.getValue().getFacilityInfoDataV2(userId, facilityId, new FacilityInfoService.FacilityInfoCallback<JSONObject>() {
            @Override
            public void onFacilityInfoSuccess(JSONObject result) {
                binding.swiperefresh.setRefreshing(false);
                // The JSONObject is turned back into text and parsed by Gson into the
                // FacilityInfoV2 model.
                FacilityInfoV2 info = new Gson().fromJson(result.toString(), FacilityInfoV2.class);
                // Rows are cleared before both sections are added again, so a refresh replaces the
                // list instead of adding to it.
                mRows.clear();
                addSection(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___SYSTEM_INFO, info.getSystemInfo());
                addSection(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___OPERATING_DATA, info.getOperatingData());
                mAdapter.notifyDataSetChanged();
                // The notice shows only when both sections were skipped, that is, when both maps
                // are null or empty.
                binding.noSystemInfoText.setVisibility(mRows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFacilityInfoError(String response) {
                // On an error the spinner stops and a dialog opens, and the rows from the last
                // successful load stay on screen.
                binding.swiperefresh.setRefreshing(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(SystemInfoListActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(response);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(SystemInfoListActivity.this);
            }
        });
    }

    private void addSection(int titleRes, Map<String, FacilityAdditionalProp> props) {
        // A null or empty map adds nothing, not even its title, so an empty section leaves no lone
        // heading.
        if (props == null || props.isEmpty()) {
            return;
        }
        mRows.add(new String[]{getString(titleRes), null});
        for (FacilityAdditionalProp prop : props.values()) {
            // A null value becomes "" rather than null, so only title rows have a null second
            // entry. Example: entries X=1 and Y=null give the rows title, "X"/"1", "Y"/"". Rows
            // follow the map's own iteration order.
            mRows.add(new String[]{prop.getDisplayName(), prop.getValue() != null ? String.valueOf(prop.getValue()) : ""});
        }
    }

    private class SystemInfoAdapter extends RecyclerView.Adapter<SystemInfoAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvDisplayText;
            final TextView tvDisplayValue;

            ViewHolder(View view) {
                super(view);
                tvDisplayText = view.findViewById(R.id.tv_display_text);
                tvDisplayValue = view.findViewById(R.id.tv_display_value);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Title rows and value rows share the item_system_info_entry layout; binding alone
            // tells them apart.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_info_entry, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String[] row = mRows.get(position);
            // A null second entry marks a title: its text is bold and its value column stays
            // empty.
            boolean title = row[1] == null;
            holder.tvDisplayText.setText(row[0]);
            // The typeface is set on every bind in both directions, so a recycled title row does
            // not stay bold as a value row.
            holder.tvDisplayText.setTypeface(null, title ? Typeface.BOLD : Typeface.NORMAL);
            holder.tvDisplayValue.setText(title ? "" : row[1]);
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
