/*
 * Shows the control units (displays) of one facility, chosen by the "facilityId" intent extra, as
 * a list. Each row holds a nested list of the guest users who may use that display. Loading runs
 * in two chained steps on each resume: access entries are fetched and filtered to guests, and only
 * when that succeeds are the displays fetched and bound, so each row can filter the guest list by
 * display id. Row popup menus and per-user buttons start activities, open dialog fragments or send
 * an update, and their success paths rerun the whole load. Static helpers turn a display or access
 * entry into the label, type code, component summary and contact text used in the rows.
 */
package at.calbedor.connect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.EditFacilityControlDialogFragment;
import at.calbedor.connect.fragments.RemoveControlUserDiaologFragment;
import at.calbedor.connect.fragments.RemoveFacilityControlDialogFragment;
import at.calbedor.connect.model.FacilityAccess;
import at.calbedor.connect.model.FacilityDisplay;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.GetFacilityAccessDataService;
import at.calbedor.connect.services.GetFacilityControlDataService;
import at.calbedor.connect.services.UpdateDisplayAccessDataService;
import at.calbedor.connect.tablet.AddControlTabActivity;
import at.calbedor.connect.tablet.CreateDisplayAccessTabActivity;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three dialog callbacks so that the remove-user, remove-control and edit-control
 * dialogs opened from the rows report back here; success reloads the list and failure shows a
 * toast.
 */
public class ControlsActivity extends AppCompatActivity implements RemoveControlUserDiaologFragment.RemoveControlUserDialogCallback, RemoveFacilityControlDialogFragment.RemoveFacilityControlDialogCallback, EditFacilityControlDialogFragment.EditFacilityControlDialogCallback {

    /**
     * EMAIL and PHONE are the contact types passed to getContactInfoFromContactInformation; GUEST
     * is the access level kept by the load filter.
     */
    public static final String EMAIL = "EMAIL";
    public static final String GUEST = "GUEST";
    public static final String PHONE = "PHONE";
    /**
     * Intent extra keys. The facility id read from this activity's own intent is forwarded under
     * the same key, and the display id and description go to the create-access screen.
     */
    private static final String PARAM_FACILITY_ID = "facilityId";
    private static final String PARAM_DISPLAY_ID = "displayId";

    private static final String PARAM_DISPLAY_DESCRIPTION = "displayDescription";
    /**
     * Type codes returned by getType and compared in the adapter; any other display maps to -1.
     */
    public static final int BOILER_CONTROL_UNIT = 0;
    public static final int ROOM_CONTROL_UNIT_KEY = 1;
    public static final int ROOM_CONTROL_UNIT_TOUCH = 2;
    /**
     * Unfiltered access entries from the last successful fetch.
     */
    private List<FacilityAccess> facilityAccessData;
    /**
     * Guest-only access entries, read by every UserAdapter built in
     * FacilityDisplayAdapter.getView; set to an empty list when the access fetch fails.
     */
    private List<FacilityAccess> userData;

    /**
     * Displays backing FacilityDisplayAdapter, which reads this field on every call, so it must be
     * assigned before an adapter is attached.
     */
    private List<FacilityDisplay> facilityDisplays;

    @BindView(R.id.lv_controls)
    ListView lvControls;

    /**
     * Progress indicator toggled by showProgress while requests run.
     */
    private View mProgressView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controls);

        View appBarLayout = findViewById(R.id.app_bar);

        // Pads the top of the app bar by the status bar height so the toolbar sits below it,
        // keeping the other padding as is; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, (v, insets) -> {
            Insets statusInset = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), statusInset.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });

        // Binding must come before any use of lvControls, which stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this);

        CommonUtils.adjustFontScale(this);

        // The list shows this view whenever its adapter reports zero displays, including after a
        // failed display fetch.
        lvControls.setEmptyView(findViewById(R.id.tv_empty_controls));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___TITLE);

        mProgressView = findViewById(R.id.update_progress);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list when the user returns from the
        // add-control or create-access screens.
        loadUserControlData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity and the add item opens the add-control screen; in either case
        // the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() == R.id.menu_add_facility) {
            addControl();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.facility_list_tab, menu);
        return true;
    }

    private void loadFacilityControlsData() {

        showProgress(true);

        // Uses the logged-in user's id; facilityId falls back to -1 when the extra is absent.
        final int userId = UserDataManager.getInstance(this).getUserData().getId();
        final int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, -1);

        GetFacilityControlDataService getFacilityControlDataService = new GetFacilityControlDataService(this);
        // Second step of the load chain, reached only after loadUserControlData has stored the
        // guest entries, so userData is set when the rows are built.
        getFacilityControlDataService.getFacilityControlData(userId, facilityId, new GetFacilityControlDataService.GetFacilityControlDataCallback() {
            @Override
            public void onFacilityAccessDataRetrieved(List<FacilityDisplay> retrievedFacilityDisplays) {

                facilityDisplays = retrievedFacilityDisplays;

                // A new adapter is attached on every load instead of refreshing the old one; it
                // reads facilityDisplays directly.
                FacilityDisplayAdapter facilityDisplayAdapter = new FacilityDisplayAdapter();
                lvControls.setAdapter(facilityDisplayAdapter);
                facilityDisplayAdapter.notifyDataSetChanged();
                showProgress(false);
            }

            @Override
            public void onFacilityControlDataError(String errorMessage) {

                // An empty list makes the adapter report zero rows so the empty view appears, and
                // the error message is shown as a toast.
                facilityDisplays = new ArrayList<>();

                FacilityDisplayAdapter facilityDisplayAdapter = new FacilityDisplayAdapter();
                lvControls.setAdapter(facilityDisplayAdapter);

                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();

                showProgress(false);
            }


            @Override
            public void onInvalidCredentials() {
                // On an authentication failure the progress view is left as it is and the login
                // screen is started.
                ActivityExtensionsKt.startLoginActivity(ControlsActivity.this);
            }
        });
    }

    private void loadUserControlData() {

        showProgress(true);

        final int userId = UserDataManager.getInstance(this).getUserData().getId();
        final int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, -1);

        // First step of the load chain. On success it stores all entries, keeps only those whose
        // access level is GUEST, and then starts loadFacilityControlsData.
        GetFacilityAccessDataService getFacilityAccessDataService = new GetFacilityAccessDataService(this);
        getFacilityAccessDataService.getFacilityAccessData(userId, facilityId, new GetFacilityAccessDataService.GetFacilityAccessDataCallback() {
            @Override
            public void onFacilityAccessDataRetrieved(List<FacilityAccess> retrievedFacilityAccessData) {

                facilityAccessData = retrievedFacilityAccessData;
                List<FacilityAccess> filteredList = filterFacilityAccessList(facilityAccessData, GUEST);
                userData = filteredList;

                // Progress is hidden here and shown again at once by the display load that
                // follows.
                showProgress(false);

                //Call the load facility control data after successful execution of this request
                loadFacilityControlsData();
            }

            @Override
            public void onFacilityAccessDataError(String errorMessage) {
                // On failure no display load follows, so the list keeps whatever adapter it had,
                // and no message is shown.
                userData = new ArrayList<>();

                showProgress(false);
            }


            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(ControlsActivity.this);
            }
        });
    }

    /**
     * Shows or hides the progress UI.
     */

    private void showProgress(final boolean show) {

        // Visibility is set at once, so the view appears before it fades in or vanishes right
        // away, and it is set again when the alpha animation ends.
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

    private void insertMenuItemIcon(MenuItem menuItem, int iconResId){
        // Tints the icon to the text colour. A missing drawable is replaced by a transparent one
        // so the span still takes up icon-sized room.
        Drawable drawable = ContextCompat.getDrawable(this, iconResId);

        if(drawable != null){
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorText));
        }

        if (drawable == null) {
            drawable = new ColorDrawable(Color.TRANSPARENT);
        }

        int iconSize = getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);

        drawable.setBounds(0, 0, iconSize, iconSize);
        ImageSpan imageSpan = new ImageSpan(drawable);

        // Seven spaces are added in front. The span over index 1 to 2 replaces the second space
        // with the icon, leaving one leading space and five spaces between the icon and the title;
        // for example "Edit" becomes " [icon]     Edit".
        String menuItemTitle = "       "+ menuItem.getTitle();

        SpannableStringBuilder builder = new SpannableStringBuilder(menuItemTitle);
        builder.setSpan(imageSpan, 1, 2, 0);

        menuItem.setTitle(builder);

        // The icon now lives in the title, so the regular menu icon is cleared.
        menuItem.setIcon(null);
    }

    /**
     * Holds the views of one item_control row; it is bound once per inflated row and reused
     * through the view tag.
     */
    class ViewHolderControlDataItem {
        @BindView(R.id.iv_menu)
        ImageView ivMenu;

        @BindView(R.id.rl_menu)
        RelativeLayout rlMenu;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_description)
        TextView tvDescription;

        @BindView(R.id.tv_components)
        TextView tvComponents;

        @BindView(R.id.iv_type)
        ImageView ivType;

        @BindView(R.id.lv_users)
        ListView lvUsers;


        public ViewHolderControlDataItem(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Builds the row title from a localised label for the three known types plus the display
     * number; for example a boiler unit with number 3 gives "<boiler label> - 3". Any other
     * display keeps its raw type string, so a null type shows as "null - 3" through string
     * concatenation.
     */
    public static String getDisplayType(Context context, FacilityDisplay facilityDisplay) {

        String displayType = facilityDisplay.getDisplayType();
        int displayNumber = facilityDisplay.getDisplayNumber();
        if(getType(facilityDisplay) == BOILER_CONTROL_UNIT){
            displayType = context.getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___TYPE_BOILER_CONTROL);
            return displayType + " - " + displayNumber;
        }

        if(getType(facilityDisplay) == ROOM_CONTROL_UNIT_TOUCH){
            displayType = context.getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___TYPE_TOUCH);
            return displayType + " - " + displayNumber;
        }

        if(getType(facilityDisplay) == ROOM_CONTROL_UNIT_KEY){
            displayType = context.getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___TYPE_KEY);
            return displayType + " - " + displayNumber;
        }

        return displayType + " - " + displayNumber;
    }

    /**
     * Maps the raw type and subtype to a code. "BOILER_CONTROL_UNIT" gives 0 whatever the subtype,
     * and "ROOM_CONTROL_UNIT" gives 2 for "TOUCH" and 1 for "KEY". A null type, any other type, or
     * a room unit with a missing or other subtype gives -1.
     */
    public static int getType(FacilityDisplay facilityDisplay) {

        String displayType = facilityDisplay.getDisplayType();
        String displaySubType = facilityDisplay.getDisplaySubType();
        if (displayType == null) {
            return -1;
        }

        if (displayType.equals("BOILER_CONTROL_UNIT")) {
            return BOILER_CONTROL_UNIT;
        }
        if (displayType.equals("ROOM_CONTROL_UNIT")) {

            // Comparing with the literal first keeps a null subtype from throwing.
            if ("TOUCH".equals(displaySubType)) {
                return ROOM_CONTROL_UNIT_TOUCH;
            }
            if ("KEY".equals(displaySubType)) {
                return ROOM_CONTROL_UNIT_KEY;
            }
        }

        return -1;
    }

    /**
     * Joins the components into a comma-separated summary, each written as its display name
     * followed by a second name in parentheses; a null or empty component list gives "".
     */
    public static String getComponentInformation(FacilityDisplay facilityDisplay){

        StringBuilder components = new StringBuilder();

        List<FacilityDisplay.FacilityComponent> facilityComponents = facilityDisplay.getComponents();

        boolean firstIteration = true;
        if(facilityComponents != null && facilityComponents.size() > 0){
            for(FacilityDisplay.FacilityComponent facilityComponent: facilityComponents){

                // Displays of generation GEN_NXG use each component's default name. Other displays
                // use the standard name for BOILER, CIRCUIT, DHW and BUFFER_TANK components and
                // the display category for the rest. For example, a non-NXG boiler named "Main"
                // with standard name "Boiler 1" plus a component named "Out" of category "Sensor"
                // give "Main (Boiler 1), Out (Sensor)". The generation must be non-null when
                // components exist.
                if(facilityDisplay.getGeneration().equals(FacilityDisplay.GenerationType.GEN_NXG)){
                    if (firstIteration){
                        components.append(facilityComponent.getDisplayName() + " (" + facilityComponent.getDefaultName() + ")");
                        firstIteration = false;
                    }
                    else {
                        components.append(", " + facilityComponent.getDisplayName() + " (" + facilityComponent.getDefaultName() + ")");
                    }
                }
                else if(facilityComponent.getType().equals("BOILER") || facilityComponent.getType().equals("CIRCUIT") || facilityComponent.getType().equals("DHW") || facilityComponent.getType().equals("BUFFER_TANK") ){
                    if(firstIteration) {

                        components.append(facilityComponent.getDisplayName() + " (" + facilityComponent.getStandardName() + ")");
                        firstIteration = false;
                    } else {
                        components.append(", " + facilityComponent.getDisplayName() + " (" + facilityComponent.getStandardName() + ")");
                    }
                }
                else {

                    if(firstIteration) {
                        components.append(facilityComponent.getDisplayName() + " (" + facilityComponent.getDisplayCategory() + ")");
                        firstIteration = false;
                    } else {
                        components.append(", " + facilityComponent.getDisplayName() + " (" + facilityComponent.getDisplayCategory() + ")");
                    }
                }

            }
        }

        return components.toString();
    }

    /**
     * Adapter over facilityDisplays. Each row shows the type label, the display name, the
     * component summary and a type icon, together with a nested list of that display's guest users
     * and a popup menu.
     */
    public class FacilityDisplayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return facilityDisplays.size();
        }

        @Override
        public Object getItem(int position) {
            return facilityDisplays.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            // View-holder reuse: a recycled row already carries its holder in its tag, so binding
            // runs only for newly inflated rows.
            final ViewHolderControlDataItem holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_control, parent, false);
                holder = new ViewHolderControlDataItem(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderControlDataItem) convertView.getTag();
            }

            final FacilityDisplay facilityDisplay = (FacilityDisplay) getItem(position);

            // A fresh UserAdapter on each bind filters userData to this display's id, so a
            // recycled row never shows the previous display's users.
            UserAdapter userAdapter = new UserAdapter(userData, facilityDisplay.getDisplayId());
            holder.lvUsers.setAdapter(userAdapter);
            userAdapter.notifyDataSetChanged();

            holder.tvName.setText(getDisplayType(getApplicationContext(), facilityDisplay));
            holder.tvDescription.setText(facilityDisplay.getDisplayName());
            holder.tvComponents.setText(getComponentInformation(facilityDisplay));

            // Only the three known types set an image; other types clear it.
            if(getType(facilityDisplay) == BOILER_CONTROL_UNIT) {
                holder.ivType.setImageResource(R.drawable.ic_component_pot);
            } else if(getType(facilityDisplay) == ROOM_CONTROL_UNIT_KEY){
                holder.ivType.setImageResource(R.drawable.ic_button);
            }

            if(getType(facilityDisplay) == ROOM_CONTROL_UNIT_TOUCH){
                holder.ivType.setImageResource(R.drawable.ic_touch);
            } else if(getType(facilityDisplay) == -1){
                holder.ivType.setImageDrawable(null);
            }

            // The popup is anchored to the menu icon, while clicks are taken by the larger layout
            // around it.
            final ImageView ivMenu = holder.ivMenu;

            holder.rlMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(ControlsActivity.this, ivMenu);
                    popupMenu.inflate(R.menu.edit_facility_controls);

                    // Deleting is not offered for boiler control units; the check uses the raw
                    // type string, not getType.
                    if("BOILER_CONTROL_UNIT".equals(facilityDisplay.getDisplayType())){
                        popupMenu.getMenu().findItem(R.id.menu_item_delete).setVisible(false);
                    }

                    // Icons are added to all three items, including the delete item when it is
                    // hidden.
                    insertMenuItemIcon(popupMenu.getMenu().findItem(R.id.menu_add_user), R.drawable.ic_person_add);
                    insertMenuItemIcon(popupMenu.getMenu().findItem(R.id.menu_item_edit), R.drawable.ic_pencil);
                    insertMenuItemIcon(popupMenu.getMenu().findItem(R.id.menu_item_delete), R.drawable.ic_delete);

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getItemId() == R.id.menu_add_user) {
                                //User clicked on create display access menu item
                                Intent intent;
                                // The isTablet resource selects the tablet or phone version of the
                                // create-access screen; both receive the same extras.
                                boolean isTablet = getResources().getBoolean(R.bool.isTablet);
                                if (isTablet) {
                                    intent = new Intent(getApplicationContext(), CreateDisplayAccessTabActivity.class);
                                } else {
                                    intent = new Intent(getApplicationContext(), CreateDisplayAccessActivity.class);
                                }
                                intent.putExtra(PARAM_FACILITY_ID, getIntent().getIntExtra(PARAM_FACILITY_ID, -1));
                                intent.putExtra(PARAM_DISPLAY_ID, facilityDisplay.getDisplayId());
                                intent.putExtra(PARAM_DISPLAY_DESCRIPTION, facilityDisplay.getDisplayName());
                                startActivity(intent);
                            }
                            // The delete and edit dialogs report back through this activity's
                            // RemoveFacilityControlDialogCallback and
                            // EditFacilityControlDialogCallback methods.
                            if (item.getItemId() == R.id.menu_item_delete) {
                                //User clicked on delete
                                RemoveFacilityControlDialogFragment.newInstance(getIntent().getIntExtra(PARAM_FACILITY_ID, -1), facilityDisplay.getDisplayId(), facilityDisplay.getDisplayName()).show(getSupportFragmentManager(), "dialog");
                            }
                            if (item.getItemId() == R.id.menu_item_edit) {
                                EditFacilityControlDialogFragment.newInstance(getIntent().getIntExtra(PARAM_FACILITY_ID, -1), facilityDisplay.getDisplayId(), facilityDisplay.getDisplayName()).show(getSupportFragmentManager(), "dialog");
                            }
                            // Every item click is reported as handled, including ids that match
                            // none of the branches.
                            return true;
                        }
                    });

                    popupMenu.show();
                }
            });

            return convertView;
        }
    }

    /**
     * Lists the guest users of one display inside a control row. The list is filtered once, at
     * construction, and is not updated afterwards.
     */
    public class UserAdapter extends BaseAdapter {
        private List<FacilityAccess> filteredUserData;

        public UserAdapter(List<FacilityAccess> data, int displayId) {
            super();
            filteredUserData = getFilteredUserList(data, displayId);
        }

        @Override
        public int getCount() {
            return filteredUserData.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredUserData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderUserDataItem holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_component_user, parent, false);
                holder = new ViewHolderUserDataItem(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderUserDataItem) convertView.getTag();
            }

            final FacilityAccess userData = (FacilityAccess) getItem(position);

            // Each field lists all published contacts of that type, one per line, and is empty
            // when none is published.
            holder.tvEmail.setText(getContactInfoFromContactInformation(userData, EMAIL));
            holder.tvPhone.setText(getContactInfoFromContactInformation(userData, PHONE));

            holder.tvName.setText(userData.getFullName());

            holder.ivEnableMessages.setImageResource(userData.isAllowMessages()? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_empty);
            holder.tvEnableNotification.setText(R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___CHECKBOX_LABEL_ALLOW_MESSAGES);

            holder.ivEnableMessages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showProgress(true);

                    // comId is the logged-in user's id, while userId identifies the access entry
                    // being changed.
                    final int comId = UserDataManager.getInstance(getApplicationContext()).getUserData().getId();
                    final int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, -1);
                    // The request carries the opposite of the current flag as a string; for
                    // example, an entry that allows messages sends "false". The checkbox icon
                    // changes only after the reload that follows a successful update.
                    final String newAllowMessages = userData.isAllowMessages() ? "false" : "true";
                    final int displayId = userData.getDisplay().getDisplayId();
                    final int userId = userData.getUserId();
                    final String email = userData.getEmail();

                    updateDisplayAccessData(comId, facilityId, displayId, userId, email, newAllowMessages);
                }
            });

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the ids needed to remove this user's access and the name to
                    // show; its result comes back through onRemovedControlUser or
                    // onNotRemovedControlUser.
                    int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, -1);
                    int displayId = userData.getDisplay().getDisplayId();
                    int userId = userData.getUserId();
                    String name = userData.getFullName();
                    RemoveControlUserDiaologFragment.newInstance(facilityId, displayId, userId, name).show(getSupportFragmentManager(), "dialog");
                }
            });

            return convertView;
        }
    }

    /**
     * Holds the views of one item_component_user row, reused through the view tag.
     */
    class ViewHolderUserDataItem {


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

        public ViewHolderUserDataItem(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Returns a new list holding only the items of the user list which belong to the given display.
     */
    private List<FacilityAccess> getFilteredUserList(List<FacilityAccess> userList, int displayId) {

        List<FacilityAccess> filteredUserList = new ArrayList<>();

        for (FacilityAccess facilityAccess : userList) {

            // Keeps the entries whose display id matches; each entry must have a non-null display.
            if (facilityAccess.getDisplay().getDisplayId() == displayId) {
                filteredUserList.add(facilityAccess);
            }
        }
        return filteredUserList;
    }

    /**
     * Returns a new list with only the entries whose access level equals the given string, so
     * GUEST drops every non-guest entry; each entry's access level must be non-null.
     */
    private List<FacilityAccess> filterFacilityAccessList(List<FacilityAccess> originalFacilityAccessData, String accessLevel) {
        List<FacilityAccess> filteredList = new ArrayList<>();
        for (FacilityAccess facilityAccess : originalFacilityAccessData) {
            if (facilityAccess.getAccessLevel().equals(accessLevel)) {
                filteredList.add(facilityAccess);
            }
        }
        return filteredList;
    }

    /**
     * Collects each contact of the given type that is marked for publishing, each followed by a
     * newline, so two published emails give "<first>\n<second>\n". Unpublished contacts and
     * contacts of other types are skipped, and an empty contact list gives ""; the contact list
     * itself must be non-null.
     */
    public static String getContactInfoFromContactInformation(FacilityAccess userData, String contactInformationType) {

        StringBuilder contactInformation = new StringBuilder();

        List<FacilityAccess.ContactData> contactDataArray = userData.getContactInfos();
        if (contactDataArray.size() > 0) {

            for (FacilityAccess.ContactData contactData : contactDataArray) {
                if (contactData.getType().equals(contactInformationType) && contactData.isPublish()) {
                    contactInformation.append(contactData.getValue() + "\n");
                }
            }
            return contactInformation.toString();
        }
        return contactInformation.toString();

    }


    /**
     * Sends the new allow-messages value for one user on one display. Success shows the server
     * message and reruns the full load so the checkbox shows the stored value. An error shows a
     * toast and leaves the list unchanged, and an authentication failure hides the progress view
     * and opens the login screen.
     */
    private void updateDisplayAccessData(final int comId, final int facilityId, final int displayId, final int userId, final String email, String newAllowMessages) {

        showProgress(true);

        UpdateDisplayAccessDataService updateDisplayAccessDataService = new UpdateDisplayAccessDataService(this);
        updateDisplayAccessDataService.updateDisplayAccessData(comId, facilityId, displayId, userId, email, newAllowMessages, new UpdateDisplayAccessDataService.UpdateDisplayAccessDataCallback() {
            @Override
            public void onUpdateDisplayAccessData(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                showProgress(false);

                loadUserControlData();
            }

            @Override
            public void onUpdateDisplayAccessDataError(String errorMessage) {
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                showProgress(false);
            }

            @Override
            public void onInvalidCredentials() {
                showProgress(false);
                ActivityExtensionsKt.startLoginActivity(ControlsActivity.this);
            }
        });

    }

    /**
     * Opens the tablet or phone add-control screen, chosen by the isTablet resource, and forwards
     * this activity's facility id (-1 when absent); onResume reloads the list on return.
     */
    private void addControl() {
        Intent intent;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            intent = new Intent(this, AddControlTabActivity.class);
        } else {
            intent = new Intent(this, AddControlActivity.class);
        }
        intent.putExtra(PARAM_FACILITY_ID, getIntent().getIntExtra(PARAM_FACILITY_ID, -1));
        startActivity(intent);
    }

    /**
     * A removed user or control triggers the full two-step reload, so both the rows and their
     * nested user lists are rebuilt.
     */
    @Override
    public void onRemovedControlUser() {
        loadUserControlData();
    }

    /**
     * Failure callbacks only show the message and leave the list as it is.
     */
    @Override
    public void onNotRemovedControlUser(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRemovedFacilityControl() {
        loadUserControlData();
    }

    @Override
    public void onNotRemovedFacilityControl(String errorMessage) {
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * After an edit the message is shown and the list is reloaded to show the updated control.
     */
    @Override
    public void onUpdatedFacilityControl(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        loadUserControlData();
    }

    @Override
    public void onNotUpdatedFacilityControl(String errorMessage) {
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
