/*
 * Shows who has access to one facility and lets the user change message permissions or remove
 * people. Each time the screen resumes, loadFacilityAccessData fetches every access entry, splits
 * the entries by access level into four lists and builds fresh adapters for three ListViews plus a
 * single customer-service checkbox. The adapters do not hold their own data: they read the
 * activity's list fields directly, so those fields must be assigned before an adapter is attached.
 * Toggling a flag calls an update service, and a successful update reloads everything. Removal
 * goes through a dialog whose callbacks this activity implements, and a successful removal also
 * reloads everything.
 */
package at.calbedor.connect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.RemoveFacilityManagerDialogFragment;
import at.calbedor.connect.fragments.RemoveInstallerDialogFragment;
import at.calbedor.connect.model.FacilityAccess;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.GetFacilityAccessDataService;
import at.calbedor.connect.services.UpdateCustomerServiceDataService;
import at.calbedor.connect.services.UpdateFacilityManagerDataService;
import at.calbedor.connect.services.UpdateInstallerDataService;
import at.calbedor.connect.tablet.CreateFacilityManagerTabActivity;
import at.calbedor.connect.tablet.CreateInstallerTabActivity;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both removal-dialog callback interfaces, so the dialogs opened from list rows are
 * handled here: a successful removal reloads all data and a failed one only shows a toast.
 */
public class AccessActivty extends AppCompatActivity implements RemoveFacilityManagerDialogFragment.RemoveFacilityManagerDialogCallback, RemoveInstallerDialogFragment.RemoveInstallerDialogCallback {

    /**
     * Intent extra keys. Wherever the facility id is read it defaults to -1, and that value is
     * passed on unchanged to the services, the create screens and the removal dialogs.
     */
    private static final String PARAM_FACILITY_ID = "facilityId";
    private static final String PARAM_FACILITY_RELATION = "facilityRelation";

    /**
     * Contact type values, compared exactly against ContactData.getType() when building the email
     * and phone lines of a row.
     */
    private static final String EMAIL = "EMAIL";
    private static final String PHONE = "PHONE";

    /**
     * Access-level values, compared with FacilityAccess.getAccessLevel() by exact, case-sensitive
     * equality. An entry whose level matches none of these four appears in no list and has no
     * effect on the checkbox.
     */
    private static final String ACCOUNT_MANAGER = "ACCOUNT_MANAGER";
    private static final String FACILITY_MANAGER = "FACILITY_MANAGER";
    private static final String TECHNICIAN = "TECHNICIAN";

    private static final String CUSTOMER_SERVICE = "CUSTOMER_SERVICE";

    /**
     * onCreate gives each list an empty view, so an empty filtered list shows that text instead of
     * rows.
     */
    @BindView(R.id.lv_account_manager)
    ListView lvAccountManager;
    @BindView(R.id.lv_facility_manager)
    ListView lvFacilityManager;
    @BindView(R.id.lv_installer)
    ListView lvInstaller;

    @BindView(R.id.iv_facility_manager)
    ImageView ivFacilityManager;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;

    @BindView(R.id.tv_enable_notification)
    TextView tvEnableNotifcationText;

    /**
     * Section containers whose visibility is set in activateViewBasedOnPermission. That method
     * only ever sets VISIBLE, so a section keeps the state from the layout unless the caller's
     * permission grants it.
     */
    @BindView(R.id.rl_account_managers)
    RelativeLayout rlAccountManagers;
    @BindView(R.id.rl_facility_managers)
    RelativeLayout rlFacilityManagers;
    @BindView(R.id.rl_installers)
    RelativeLayout rlInstallers;
    @BindView(R.id.rl_customer_services)
    RelativeLayout rlCustomerServices;

    /**
     * Overlay that is shown while a load or update request is running.
     */
    private View mProgressView;

    /**
     * The last full result and its four filtered subsets. A successful load replaces all five, and
     * the adapters read these fields on every getCount and getItem call.
     */
    private List<FacilityAccess> facilityAccessData;
    private List<FacilityAccess> accountManagerData;
    private List<FacilityAccess> facilityManagerData;
    private List<FacilityAccess> installerData;
    private List<FacilityAccess> customerServiceData;

    /**
     * The caller's own relation to the facility, read once from the intent. It is null when the
     * extra is absent, and then no section is made visible.
     */
    private String ownPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access);

        // Pads the top of the app bar by the status-bar inset so the toolbar is not drawn under
        // the status bar. Left, right and bottom padding stay as they are, and the insets are
        // returned unchanged so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), (v, insets) -> {
            Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(
                    v.getPaddingLeft(),
                    systemBarInsets.top,
                    v.getPaddingRight(),
                    v.getPaddingBottom()
            );
            return insets;
        });

        // Binding must come before the ListViews and text view below are used, because those
        // fields are null until ButterKnife fills them.
        ButterKnife.bind(this);

        CommonUtils.adjustFontScale(this);

        lvAccountManager.setEmptyView(findViewById(R.id.tv_empty_account_manager));
        lvFacilityManager.setEmptyView(findViewById(R.id.tv_empty_facility_manager));
        lvInstaller.setEmptyView(findViewById(R.id.tv_empty_installer));
        tvEnableNotifcationText.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___CHECKBOX_LABEL_ALLOW_CS);

        // Toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // The action bar is non-null here because setSupportActionBar has just installed the
        // toolbar. The up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.authorized_access);

        mProgressView = findViewById(R.id.update_progress);

        ownPermission = getIntent().getStringExtra(PARAM_FACILITY_RELATION);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading in onResume rather than onCreate refreshes the lists whenever the user returns
        // to this screen, for example from the create screens that the add buttons open.
        loadFacilityAccessData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow closes this screen; the event is still passed on to the
            // superclass.
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches all access entries for the logged-in user and this facility, then rebuilds every
     * view from the result. The progress overlay is shown first and hidden again in the success
     * and error callbacks.
     */
    private void loadFacilityAccessData() {
        showProgress(true);
        int userId = UserDataManager.getInstance(AccessActivty.this).getUserData().getId();
        // If the extra is missing, -1 is sent to the service as the facility id.
        int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, -1);

        GetFacilityAccessDataService getFacilityAccessDataService = new GetFacilityAccessDataService(this);
        getFacilityAccessDataService.getFacilityAccessData(userId, facilityId, new GetFacilityAccessDataService.GetFacilityAccessDataCallback() {
            @Override
            public void onFacilityAccessDataRetrieved(List<FacilityAccess> data) {
                facilityAccessData = data;
                // Example: entries with levels ACCOUNT_MANAGER, TECHNICIAN, TECHNICIAN and null
                // give one account manager, two installers and empty facility-manager and
                // customer-service lists; the null entry is dropped.
                accountManagerData = filterFacilityAccessList(data, ACCOUNT_MANAGER);
                facilityManagerData = filterFacilityAccessList(data, FACILITY_MANAGER);
                installerData = filterFacilityAccessList(data, TECHNICIAN);
                customerServiceData = filterFacilityAccessList(data, CUSTOMER_SERVICE);

                // Each load creates new adapters, so every row is rebuilt from the freshly
                // filtered lists rather than patched.
                AccountManagerAdapter adapterAM = new AccountManagerAdapter();
                lvAccountManager.setAdapter(adapterAM);
                adapterAM.notifyDataSetChanged();

                FacilityManagerAdapter adapterFM = new FacilityManagerAdapter();
                lvFacilityManager.setAdapter(adapterFM);
                adapterFM.notifyDataSetChanged();

                InstallerAdapter adapterInstaller = new InstallerAdapter();
                lvInstaller.setAdapter(adapterInstaller);
                adapterInstaller.notifyDataSetChanged();

                // Customer service has no list. Any entry at that level shows a checked box and no
                // entries show an empty one; updateCustomerService reads the same list to decide
                // which way to toggle.
                ivCustomerService.setImageResource(customerServiceData.size() > 0 ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_empty);

                // Section visibility is applied only after data has arrived, so sections the
                // layout hides stay hidden while the load is running.
                activateViewBasedOnPermission(ownPermission);

                showProgress(false);
            }

            @Override
            public void onFacilityAccessDataError(String errorMessage) {
                // Only the full list is cleared. The filtered lists keep whatever the last
                // successful load set, and only the account-manager list gets a new adapter.
                facilityAccessData = new ArrayList<>();
                // the adapter reads accountManagerData, which is still unset if the first load fails
                if (accountManagerData == null) {
                    accountManagerData = new ArrayList<>();
                }
                AccountManagerAdapter adapterAM = new AccountManagerAdapter();
                lvAccountManager.setAdapter(adapterAM);
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                showProgress(false);
            }

            @Override
            public void onInvalidCredentials() {
                // When the service reports invalid credentials, the user is sent to the login
                // screen.
                ActivityExtensionsKt.startLoginActivity(AccessActivty.this);
            }
        });
    }

    /**
     * Sets the visibility before the fade and again in onAnimationEnd, so the final visibility
     * matches show once the alpha change finishes. When hiding, the view becomes GONE at once,
     * before the fade runs.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Returns a new list, in input order, of the entries whose access level equals accessLevel
     * exactly. Null levels are skipped rather than compared, and an empty input gives an empty
     * list.
     */
    private List<FacilityAccess> filterFacilityAccessList(List<FacilityAccess> data, String accessLevel) {
        List<FacilityAccess> result = new ArrayList<>();

        for(FacilityAccess facilityAccess : data) {
            String internalAccessLevel = facilityAccess.getAccessLevel();
            if(internalAccessLevel != null && internalAccessLevel.equals(accessLevel)) {
                result.add(facilityAccess);
            }
        }

        return result;
    }

    /**
     * Joins the values of the published contact entries of the given type, each followed by a
     * newline; for example, two published EMAIL entries a and b give a, newline, b, newline.
     * Unpublished entries and other types are skipped, and with no match the result is the empty
     * string. getType() is compared by calling equals on it, so each entry's type must be
     * non-null.
     */
    private String getContactInfoFromContactInformation(FacilityAccess item, String type) {
        StringBuilder stringBuilder = new StringBuilder();
        List<FacilityAccess.ContactData> contactInfos = item.getContactInfos();
        if(contactInfos.size() > 0) {
            for(FacilityAccess.ContactData contactData : contactInfos) {
                if(contactData.getType().equals(type) && contactData.isPublish()) {
                    stringBuilder.append(contactData.getValue() + "\n");
                }
            }
            return stringBuilder.toString();
        } else {
            return stringBuilder.toString();
        }
    }

    /**
     * Chooses the tablet or phone create screen from the isTablet resource and passes along the
     * same facility id. When the user comes back, the list is refreshed by onResume.
     */
    @OnClick(R.id.btn_add_facility_manager)
    public void openAddFacilityManager() {
        Intent intent;
        if(getResources().getBoolean(R.bool.isTablet)) {
            intent = new Intent(this, CreateFacilityManagerTabActivity.class);
        } else {
            intent = new Intent(this, CreateFacilityManagerActivity.class);
        }
        intent.putExtra(PARAM_FACILITY_ID, getIntent().getIntExtra(PARAM_FACILITY_ID, -1));
        startActivity(intent);
    }

    /**
     * Works like openAddFacilityManager, but opens the installer create screens.
     */
    @OnClick(R.id.btn_add_installer)
    public void openAddInstaller() {
        Intent intent;
        if(getResources().getBoolean(R.bool.isTablet)) {
            intent = new Intent(this, CreateInstallerTabActivity.class);
        } else {
            intent = new Intent(this, CreateInstallerActivity.class);
        }
        intent.putExtra(PARAM_FACILITY_ID, getIntent().getIntExtra(PARAM_FACILITY_ID, -1));
        startActivity(intent);
    }

    /**
     * Toggles customer-service access: if any customer-service entry exists it sends "false",
     * otherwise "true", as a string rather than a boolean. This relies on customerServiceData
     * having been set by a successful load.
     */
    @OnClick(R.id.iv_customer_service)
    public void updateCustomerService() {
        int userId = UserDataManager.getInstance(getApplicationContext()).getUserData().getId();
        int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, -1);

        String allowMessage = customerServiceData.size() > 0 ? "false" : "true";

        updateCustomerServiceData(userId, facilityId, allowMessage);
    }

    /**
     * Sends a new allow-messages flag for one facility manager. On success the whole list is
     * reloaded so the checkbox shows the new server state; on error only a toast is shown and the
     * lists stay as they were.
     */
    private void updateFacilityManagerData(int userId, int facilityId, int facilityManagerId, String facilityManagerMail, String  allowMessages) {
        showProgress(true);
        UpdateFacilityManagerDataService updateFacilityManagerDataService = new UpdateFacilityManagerDataService(this);
        updateFacilityManagerDataService.updateFacilityManagerData(userId, facilityId, facilityManagerId, facilityManagerMail, allowMessages, new UpdateFacilityManagerDataService.UpdateFacilityManagerDataCallback() {
            @Override
            public void onUpdateFacilityManagerData(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                showProgress(false);
                loadFacilityAccessData();
            }

            @Override
            public void onUpdateFacilityManagerDataError(String errorMessage) {
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                showProgress(false);
            }

            @Override
            public void onInvalidCredentials() {
                showProgress(false);
                ActivityExtensionsKt.startLoginActivity(AccessActivty.this);
            }
        });
    }

    /**
     * Installer version of updateFacilityManagerData, with the same handling of success, error and
     * invalid credentials.
     */
    private void updateInstallerData(int userId, int facilityId, int installerId, String installerMail, String allowMessages) {
        showProgress(true);
        UpdateInstallerDataService updateInstallerDataService = new UpdateInstallerDataService(this);
        updateInstallerDataService.updateInstallerData(userId, facilityId, installerId, installerMail, allowMessages, new UpdateInstallerDataService.UpdateInstallerDataCallback() {
            @Override
            public void onUpdateInstallerData(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                showProgress(false);
                loadFacilityAccessData();
            }

            @Override
            public void onUpdateInstallerDataError(String errorMessage) {
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                showProgress(false);
            }

            @Override
            public void onInvalidCredentials() {
                showProgress(false);
                ActivityExtensionsKt.startLoginActivity(AccessActivty.this);
            }
        });
    }

    /**
     * Customer-service version of the update methods. A successful update reloads the data, so the
     * checkbox icon is recomputed from the new entries.
     */
    private void updateCustomerServiceData(int userId, int facilityId, String allowMessages) {
        showProgress(true);
        UpdateCustomerServiceDataService updateCustomerServiceDataService = new UpdateCustomerServiceDataService(this);
        updateCustomerServiceDataService.updateCustomerServiceData(userId, facilityId, allowMessages, new UpdateCustomerServiceDataService.UpdateCustomerServiceDataCallback() {
            @Override
            public void onUpdateCustomerServiceData(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                showProgress(false);
                loadFacilityAccessData();
            }

            @Override
            public void onUpdateCustomerServiceDataError(String errorMessage) {
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                showProgress(false);
            }

            @Override
            public void onInvalidCredentials() {
                showProgress(false);
                boolean isTablet = getResources().getBoolean(R.bool.isTablet);
                ActivityExtensionsKt.startLoginActivity(AccessActivty.this);
            }
        });
    }

    /**
     * Maps the caller's relation to the sections it may see. BESITZER sees all four sections,
     * ACCOUNT_MANAGER sees all but the account-manager section, and MANAGER sees installers and
     * customer service. Any other value, INSTALLATEUR included, changes nothing.
     */
    private void activateViewBasedOnPermission(String ownPermission) {
        if(ownPermission != null) {
            if (ownPermission.equals("BESITZER")) {
                rlAccountManagers.setVisibility(View.VISIBLE);
                rlFacilityManagers.setVisibility(View.VISIBLE);
                rlInstallers.setVisibility(View.VISIBLE);
                rlCustomerServices.setVisibility(View.VISIBLE);
            } else if (ownPermission.equals("ACCOUNT_MANAGER")) {
                rlFacilityManagers.setVisibility(View.VISIBLE);
                rlInstallers.setVisibility(View.VISIBLE);
                rlCustomerServices.setVisibility(View.VISIBLE);
            } else if (ownPermission.equals("MANAGER")) {
                rlInstallers.setVisibility(View.VISIBLE);
                rlCustomerServices.setVisibility(View.VISIBLE);
            } else if (ownPermission.equals("INSTALLATEUR")) {

            }
        }
    }

    /**
     * Called after a successful removal; reloading rebuilds all lists rather than removing the
     * single row.
     */
    @Override
    public void onRemovedFacilityManager() {
        loadFacilityAccessData();
    }

    @Override
    public void onNotRemovedFacilityManager(String message) {
        Toast.makeText(getApplicationContext(), message ,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRemovedInstaller() {
        loadFacilityAccessData();
    }

    @Override
    public void onNotRemovedInstaller(String message) {
        Toast.makeText(getApplicationContext(), message ,Toast.LENGTH_LONG).show();
    }

    /**
     * Read-only rows for account managers: no click listeners are attached, and the message flag
     * is shown as a check or close icon instead of a checkbox.
     */
    public class AccountManagerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return accountManagerData.size();
        }

        @Override
        public Object getItem(int position) {
            return accountManagerData.get(position);
        }

        /**
         * The row position serves as the item id, so ids follow the current order of the list.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view to reuse. Its holder is
            // stored in the tag, so views are looked up once per inflated row.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_account_manager_readonly, parent, false);
                convertView.setTag(new ViewHolderAccountManagerItem(convertView));
            }

            ViewHolderAccountManagerItem holder = (ViewHolderAccountManagerItem) convertView.getTag();

            FacilityAccess item = (FacilityAccess) getItem(position);

            holder.tvEmail.setText(getContactInfoFromContactInformation(item, EMAIL));
            holder.tvPhone.setText(getContactInfoFromContactInformation(item, PHONE));
            holder.tvName.setText(item.getFullName());
            holder.ivEnableMessages.setImageResource(item.isAllowMessages() ? R.drawable.ic_check : R.drawable.ic_close);
            holder.tvEnableNotification.setText(R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___CHECKBOX_LABEL_ALLOW_MESSAGES);

            return convertView;
        }
    }

    /**
     * Holds the views of one row. They are bound against the row's own view, so ids such as
     * tv_enable_notification resolve inside the row and not in the activity layout.
     */
    class ViewHolderAccountManagerItem {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_email)
        TextView tvEmail;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_enable_messages)
        ImageView ivEnableMessages;
        @BindView(R.id.tv_enable_notification)
        TextView tvEnableNotification;

        public ViewHolderAccountManagerItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Editable rows for facility managers, each with a message checkbox and a delete icon.
     */
    public class FacilityManagerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return facilityManagerData.size();
        }

        @Override
        public Object getItem(int position) {
            return facilityManagerData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_facility_manager, parent, false);
                convertView.setTag(new ViewHolderFacilityManagerItem(convertView));
            }

            ViewHolderFacilityManagerItem holder = (ViewHolderFacilityManagerItem) convertView.getTag();

            FacilityAccess facilityManager = (FacilityAccess) getItem(position);

            holder.tvEmail.setText(getContactInfoFromContactInformation(facilityManager, EMAIL));
            holder.tvPhone.setText(getContactInfoFromContactInformation(facilityManager, PHONE));
            holder.tvName.setText(facilityManager.getFullName());
            holder.ivEnableMessages.setImageResource(facilityManager.isAllowMessages() ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_empty);
            holder.tvEnableNotification.setText(R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___CHECKBOX_LABEL_ALLOW_MESSAGES);

            // Listeners are set again on every getView, so a recycled row always acts on the entry
            // now at its position. A tap sends the inverse of the current flag, and the icon
            // changes only through the reload that follows a successful update.
            holder.ivEnableMessages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress(true);
                    int userId = UserDataManager.getInstance(getApplicationContext()).getUserData().getId();
                    int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, -1);

                    String  allowMessages = facilityManager.isAllowMessages() ? "false" : "true";

                    updateFacilityManagerData(userId, facilityId, facilityManager.getUserId(), facilityManager.getEmail(), allowMessages);
                }
            });

            // Removal needs confirmation in a dialog that gets the facility id, the manager's user
            // id and the name. This activity implements the dialog's callback interface: it
            // reloads the data on removal and shows a toast otherwise.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemoveFacilityManagerDialogFragment removeFacilityManagerDialogFragment =
                            RemoveFacilityManagerDialogFragment.newInstance(getIntent().getIntExtra(PARAM_FACILITY_ID, -1),
                                    facilityManager.getUserId(), facilityManager.getFullName());
                    removeFacilityManagerDialogFragment.show(getSupportFragmentManager(), "dialog");
                }
            });

            return convertView;
        }
    }

    class ViewHolderFacilityManagerItem {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_email)
        TextView tvEmail;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_enable_messages)
        ImageView ivEnableMessages;
        @BindView(R.id.tv_enable_notification)
        TextView tvEnableNotification;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewHolderFacilityManagerItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Installer rows, built and wired like FacilityManagerAdapter, but their actions update and
     * remove installers.
     */
    public class InstallerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return installerData.size();
        }

        @Override
        public Object getItem(int position) {
            return installerData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_installer, parent, false);
                convertView.setTag(new ViewHolderInstallerItem(convertView));
            }

            ViewHolderInstallerItem holder = (ViewHolderInstallerItem) convertView.getTag();

            FacilityAccess installer = (FacilityAccess) getItem(position);

            holder.tvEmail.setText(getContactInfoFromContactInformation(installer, EMAIL));
            holder.tvPhone.setText(getContactInfoFromContactInformation(installer, PHONE));
            holder.tvName.setText(installer.getFullName());
            holder.ivEnableMessages.setImageResource(installer.isAllowMessages() ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_empty);
            holder.tvEnableNotification.setText(R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___CHECKBOX_LABEL_ALLOW_MESSAGES);

            // A tap sends the inverse of the installer's current flag. The icon is updated only by
            // the reload that follows a successful update.
            holder.ivEnableMessages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress(true);
                    int userId = UserDataManager.getInstance(getApplicationContext()).getUserData().getId();
                    int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, -1);

                    String  allowMessages = installer.isAllowMessages() ? "false" : "true";

                    updateInstallerData(userId, facilityId, installer.getUserId(), installer.getEmail(), allowMessages);
                }
            });

            // Opens the installer removal dialog; its results come back through onRemovedInstaller
            // or onNotRemovedInstaller.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemoveInstallerDialogFragment removeInstallerDialogFragment =
                            RemoveInstallerDialogFragment.newInstance(getIntent().getIntExtra(PARAM_FACILITY_ID, -1),
                                    installer.getUserId(), installer.getFullName());
                    removeInstallerDialogFragment.show(getSupportFragmentManager(), "dialog");
                }
            });

            return convertView;
        }

    }

    /**
     * Holder for installer rows. It matches the facility-manager holder, with its own delete icon
     * binding.
     */
    class ViewHolderInstallerItem {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_email)
        TextView tvEmail;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_enable_messages)
        ImageView ivEnableMessages;
        @BindView(R.id.tv_enable_notification)
        TextView tvEnableNotification;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        public ViewHolderInstallerItem(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
