/*
 * Shows an alert dialog that sets show flags for notification states (unread, read), severities
 * (errors, warnings, infos) and single facilities. Opening the dialog, or pulling to refresh,
 * fetches facilities twice through FacilityListService: first into mFacilities, then, with a
 * different first flag, into mServicesFacilities. Only a successful second fetch creates the
 * adapter and attaches it to the list. The adapter reads and writes every flag through
 * NotificationManager and redraws after each click, so the check marks follow the stored flags.
 * The Close button calls onFilterSet on the hosting context, which must implement
 * NotificationFilterDialogCallback.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.prefs.NotificationManager;
import at.calbedor.connect.services.interfaces.FacilityListService;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Both lists stay empty until the first fetch returns, and only fetchServiceFacilities creates the
 * adapter, so the list shows no rows before the second fetch succeeds.
 */
public class NotificationFilterDialogFragment extends DialogFragment
{
    /**
     * Filled by ButterKnife.bind in onCreateDialog and null before that, so the fetch methods must
     * not run earlier.
     */
    @BindView(R.id.listview)
    ListView listView;
    
    /**
     * Also bound in onCreateDialog; both fetch methods and their callbacks switch its spinner on
     * and off.
     */
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    
    /**
     * Stays null until fetchServiceFacilities succeeds; each later success replaces it with a new
     * instance.
     */
    private NotificationFilterAdapter mAdapter;
    /**
     * Set in onAttach from the host context and used by the Close button.
     */
    private NotificationFilterDialogCallback callback;
    /**
     * Koin resolves the service on the first getValue call, and the Lazy returns that same
     * instance on every later fetch.
     */
    private final Lazy<FacilityListService> facilityListServiceLazy = KoinJavaComponent.inject(FacilityListService.class);
    
    /**
     * Facilities from the first fetch, with duplicates (by equals) removed; shown at positions 1
     * to size.
     */
    private List<AbstractFacility> mFacilities = new ArrayList<>();
    /**
     * Facilities from the second fetch, deduplicated the same way; shown after the second section
     * header.
     */
    private List<AbstractFacility> mServicesFacilities = new ArrayList<>();
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Inflated with no parent; setView below hands the root view to the dialog.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root               = inflater.inflate(R.layout.fragment_notification_filter_dialog, null);
        
        // Binding must come before the swipeRefresh calls and before fetchFacilities, because both
        // use the bound fields.
        ButterKnife.bind(this, root);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setView(root);
        // Close applies nothing itself: each click has already written its flag to
        // NotificationManager, so this only tells the host through onFilterSet.
        builder.setPositiveButton(R.string.COMMON___CLOSE, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                callback.onFilterSet();
            }
        });
        builder.setTitle(R.string.filter);
        
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // Pull-to-refresh repeats the same two-step fetch that opening the dialog starts.
        swipeRefresh.setOnRefreshListener(this::fetchFacilities);
    
        // The fetch starts before create(); its callbacks fill the lists and, after the second
        // success, install the adapter.
        fetchFacilities();
        
        return builder.create();
    }
    
    /**
     * The fragment lifecycle runs this before onCreateDialog, so callback is set before the Close
     * button can be pressed.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            callback = (NotificationFilterDialogCallback) context;
        }
        catch (ClassCastException e)
        {
            // A host that does not implement the interface fails here, with a message that names
            // the host, instead of failing later on Close.
            throw new ClassCastException(context.toString() + " must implement NotificationFilterDialogCallback");
        }
    }
    
    /**
     * First step of a refresh: loads facilities into mFacilities and then, on success or after
     * showing an error, starts fetchServiceFacilities.
     */
    public void fetchFacilities() {
        // Each callback below except onInvalidCredentials turns the spinner off;
        // fetchServiceFacilities turns it on again for the second request.
        swipeRefresh.setRefreshing(true);
        
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilities) {
                swipeRefresh.setRefreshing(false);
                
                // The list is cleared and refilled in place; contains() keeps only the first of
                // equal facilities, so [A, B, A] becomes [A, B].
                mFacilities.clear();
                for (AbstractFacility facility : facilities) {
                    if (!mFacilities.contains(facility)) {
                        mFacilities.add(facility);
                    }
                }
                
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                
                // A new adapter is only installed after the second fetch; an existing one is told
                // of the changed list right away.
                fetchServiceFacilities();
            }
            
            @Override
            public void onFacilityListError(String message) {
                swipeRefresh.setRefreshing(false);
                
                // With no activity the error dialog cannot be built, and returning here also skips
                // the second fetch, so mServicesFacilities and the adapter stay as they were.
                if (getActivity() == null) {
                    return;
                }
                
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();

                // A failed first fetch still moves on to the second fetch, so the adapter can
                // still be created, with mFacilities as an earlier fetch left it.
                fetchServiceFacilities();
            }
            
            @Override
            public void onInvalidCredentials() {
                // This callback neither stops the spinner nor starts the second fetch; it only
                // opens the login screen.
                FragmentExtensionsKt.startLoginActivity(NotificationFilterDialogFragment.this);
            }
        }, false, true);
    }
    
    /**
     * Second step: loads facilities with the first flag set to true into mServicesFacilities and,
     * on success, installs a new adapter.
     */
    public void fetchServiceFacilities() {
        swipeRefresh.setRefreshing(true);
        
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback()
        {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilities)
            {
                swipeRefresh.setRefreshing(false);
    
                // Same in-place rebuild and duplicate filter as in fetchFacilities, but applied
                // only within this list, so one facility may appear in both lists.
                mServicesFacilities.clear();
    
                for (AbstractFacility facility : facilities)
                {
                    if (!mServicesFacilities.contains(facility))
                    {
                        mServicesFacilities.add(facility);
                    }
                }
                
                // Each success builds a new adapter and sets it on the list view, which then draws
                // the header, the facility rows, the second header and the service rows from the
                // two lists.
                mAdapter = new NotificationFilterAdapter();
                listView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
            
            @Override
            public void onFacilityListError(String message)
            {
                // On error any existing adapter stays in place, and mServicesFacilities keeps its
                // previous contents because it is cleared only on success.
                swipeRefresh.setRefreshing(false);
                
                if (getActivity() == null) {
                    return;
                }
                
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }
            
            @Override
            public void onInvalidCredentials()
            {
                FragmentExtensionsKt.startLoginActivity(NotificationFilterDialogFragment.this);
            }
        }, true, true);
    }
    
    /**
     * Implemented by the hosting context; onFilterSet fires when the dialog's Close button is
     * pressed.
     */
    public interface NotificationFilterDialogCallback {
        void onFilterSet();
    }
    
    /**
     * Lays the two lists out as one sequence: row 0 is the filter header, then one row per
     * mFacilities entry, then a header for the second list, then one row per mServicesFacilities
     * entry.
     */
    private class NotificationFilterAdapter extends BaseAdapter {
        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_HEADER_FACILITIES = 1;
        private static final int ITEM_TYPE_DETAIL = 2;
        
        /**
         * Three row layouts, one per ITEM_TYPE constant, so ListView hands getView only recycled
         * rows of the same type.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }
        
        @Override
        public int getItemViewType(int position) {
            // The ranges match the branches in getView; with 3 facilities, 0 is HEADER, 1 to 3 are
            // DETAIL, 4 is HEADER_FACILITIES and 5 onward are DETAIL.
            if (position == 0)
            {
                return ITEM_TYPE_HEADER;
            }
            else if (position > 0 && position < mFacilities.size() + 1)
            {
                return ITEM_TYPE_DETAIL;
            }
            else if (position == (mFacilities.size() + 1))
            {
                return ITEM_TYPE_HEADER_FACILITIES;
            }
            else
            {
                // Positions after the second header are service facility rows, which reuse the
                // facility row layout.
                return ITEM_TYPE_DETAIL;
            }
        }
        
        @Override
        public int getCount()
        {
            // With 3 facilities and 2 service facilities this gives 5 + 2 = 7 rows, positions 0 to
            // 6.
            int count = mFacilities.size() + mServicesFacilities.size();
            
            if (mServicesFacilities.size() > 0)
            {
                // header services facilities
                count += 2;
            }
            else
            {
                // With no service facilities only the top header is added, so the count ends
                // before position mFacilities.size() + 1 and the second header is never requested;
                // 3 facilities give 4 rows, 0 to 3.
                count += 1;
            }
            
            return count;
        }
        
        /**
         * Rows are built from the outer lists by position, so no item object is exposed.
         */
        @Override
        public Object getItem(int position)
        {
            return null;
        }
        
        @Override
        public long getItemId(int position)
        {
            return position;
        }
    
        /**
         * Each branch reuses convertView when one is given, takes its holder from the view tag,
         * sets new click listeners and sets each check mark from the stored flag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Looked up on every call; all flag reads and writes below go through this object.
            final NotificationManager notificationManager = NotificationManager.getInstance(getActivity());
            
            if (position == 0)
            {
                if (convertView == null)
                {
                    convertView = getLayoutInflater().inflate(R.layout.item_notification_filter_header, parent, false);
                    // The holder is stored as the tag, so a recycled header row skips the
                    // ButterKnife lookups.
                    convertView.setTag(new ViewHolderHeader(convertView));
                }
                
                ViewHolderHeader viewHolder = (ViewHolderHeader) convertView.getTag();
                
                // Listeners are set on every bind and replace the previous ones on a reused view.
                viewHolder.rlShowAllNotifications.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The master flag is flipped first, and every call below copies its new
                        // value, so turning it on switches all filters and facilities on and
                        // turning it off switches them all off.
                        notificationManager.setShowAllNotifications(!notificationManager.isShowAllNotifications());
                        notificationManager.setShowUnread(notificationManager.isShowAllNotifications());
                        notificationManager.setShowRead(notificationManager.isShowAllNotifications());
                        notificationManager.setShowError(notificationManager.isShowAllNotifications());
                        notificationManager.setShowWarning(notificationManager.isShowAllNotifications());
                        notificationManager.setShowInfo(notificationManager.isShowAllNotifications());
                        notificationManager.setShowAllFacilities(notificationManager.isShowAllNotifications());
                        notificationManager.setShowAllServiceFacilities(notificationManager.isShowAllNotifications());
                        
                        // check facilities
                        for (AbstractFacility facility : mFacilities)
                        {
                            // Facilities are set by id, so a facility present in both lists is
                            // written twice with the same value.
                            notificationManager.setShowFacility(facility.getId(), notificationManager.isShowAllNotifications());
                        }
                        
                        for (AbstractFacility facility : mServicesFacilities)
                        {
                            notificationManager.setShowFacility(facility.getId(), notificationManager.isShowAllNotifications());
                        }
                        
                        // Redraws every row so all check marks show the flags just written.
                        notifyDataSetChanged();
                    }
                });
                
                if (notificationManager.isShowAllNotifications()) {
                    viewHolder.ivShowAllNotifications.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    // Resource id 0 removes the check image.
                    viewHolder.ivShowAllNotifications.setImageResource(0);
                }
    
                viewHolder.rlUnread.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turning a single filter off also clears the master flag; turning it back
                        // on leaves the master flag off, even when every filter is on again.
                        notificationManager.setShowUnread(!notificationManager.isShowUnread());
                        
                        if (!notificationManager.isShowUnread()) {
                            notificationManager.setShowAllNotifications(false);
                        }
                        
                        notifyDataSetChanged();
                    }
                });
    
                if (notificationManager.isShowUnread()) {
                    viewHolder.ivUnread.setImageResource(R.drawable.ic_check);
                } else {
                    viewHolder.ivUnread.setImageResource(0);
                }
    
                viewHolder.rlRead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notificationManager.setShowRead(!notificationManager.isShowRead());
                        
                        if (!notificationManager.isShowRead()) {
                            notificationManager.setShowAllNotifications(false);
                        }
                        
                        notifyDataSetChanged();
                    }
                });
    
                if (notificationManager.isShowRead()) {
                    viewHolder.ivRead.setImageResource(R.drawable.ic_check);
                } else {
                    viewHolder.ivRead.setImageResource(0);
                }
    
                viewHolder.rlErrors.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notificationManager.setShowError(!notificationManager.isShowError());
                        
                        if (!notificationManager.isShowError()) {
                            notificationManager.setShowAllNotifications(false);
                        }
                        
                        notifyDataSetChanged();
                    }
                });
    
                if (notificationManager.isShowError()) {
                    viewHolder.ivErrors.setImageResource(R.drawable.ic_check);
                } else {
                    viewHolder.ivErrors.setImageResource(0);
                }
    
                viewHolder.rlWarnings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notificationManager.setShowWarning(!notificationManager.isShowWarning());
                        
                        if (!notificationManager.isShowWarning()) {
                            notificationManager.setShowAllNotifications(false);
                        }
                        
                        notifyDataSetChanged();
                    }
                });
    
                if (notificationManager.isShowWarning()) {
                    viewHolder.ivWarnings.setImageResource(R.drawable.ic_check);
                } else {
                    viewHolder.ivWarnings.setImageResource(0);
                }
    
                viewHolder.rlInfos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notificationManager.setShowInfo(!notificationManager.isShowInfo());
                        
                        if (!notificationManager.isShowInfo()) {
                            notificationManager.setShowAllNotifications(false);
                        }
                        
                        notifyDataSetChanged();
                    }
                });
    
                if (notificationManager.isShowInfo()) {
                    viewHolder.ivInfos.setImageResource(R.drawable.ic_check);
                } else {
                    viewHolder.ivInfos.setImageResource(0);
                }
                
                // The all-facilities entry is hidden when the first list is empty.
                if (mFacilities.size() == 0)
                {
                    viewHolder.llAllFacilities.setVisibility(View.GONE);
                }
                
                viewHolder.rlAllFacilities.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Toggles the group flag, clears the master flag when the group goes off,
                        // and copies the new group value to every facility in mFacilities only.
                        notificationManager.setShowAllFacilities(!notificationManager.isShowAllFacilities());
                        
                        if (!notificationManager.isShowAllFacilities())
                        {
                            notificationManager.setShowAllNotifications(false);
                        }
                        
                        for (AbstractFacility facility : mFacilities)
                        {
                            notificationManager.setShowFacility(facility.getId(), notificationManager.isShowAllFacilities());
                        }
                        
                        notifyDataSetChanged();
                    }
                });
                
                if (notificationManager.isShowAllFacilities())
                {
                    viewHolder.ivAllFacilities.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivAllFacilities.setImageResource(0);
                }
            }
            else if (position > 0 && position < mFacilities.size() + 1)
            {
                // The facility row at position p shows mFacilities.get(p - 1), so position 1 is
                // index 0.
                if (convertView == null)
                {
                    convertView = getLayoutInflater().inflate(R.layout.item_notification_filter, parent, false);
                    convertView.setTag(new ViewHolderFacility(convertView));
                }
                
                ViewHolderFacility viewHolder = (ViewHolderFacility) convertView.getTag();
                
                final AbstractFacility facility = mFacilities.get(position - 1);
    
                String name = getFacilityName(facility);
                
                viewHolder.tvFacilityName.setText(name);
                
                // The check mark reflects this facility's own flag, not the all-facilities group
                // flag.
                if (notificationManager.isShowFacility(facility.getId())) {
                    viewHolder.ivActive.setImageResource(R.drawable.ic_check);
                } else {
                    viewHolder.ivActive.setImageResource(0);
                }
                
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notificationManager.setShowFacility(facility.getId(), !notificationManager.isShowFacility(facility.getId()));
                        
                        // Switching one facility off clears the master flag but leaves the
                        // all-facilities group flag unchanged.
                        if (!notificationManager.isShowFacility(facility.getId())) {
                            notificationManager.setShowAllNotifications(false);
                        }
                        
                        notifyDataSetChanged();
                    }
                });
            }
            else if (position == (mFacilities.size() + 1))
            {
                if (convertView == null)
                {
                    convertView = getLayoutInflater().inflate(R.layout.item_notification_filter_header_facility, parent, false);
                    convertView.setTag(new ViewHolderHeaderFacilities(convertView));
                }
    
                ViewHolderHeaderFacilities viewHolder = (ViewHolderHeaderFacilities) convertView.getTag();
                
                if (mServicesFacilities.size() == 0)
                {
                    viewHolder.llAllServiceFacilties.setVisibility(View.GONE);
                }
                
                viewHolder.rlAllServiceFacilties.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Same pattern as the first group: toggle, clear the master flag when off,
                        // then copy the value to every entry of mServicesFacilities.
                        notificationManager.setShowAllServiceFacilities(!notificationManager.isShowAllServiceFacilities());
                        
                        if (!notificationManager.isShowAllServiceFacilities())
                        {
                            notificationManager.setShowAllNotifications(false);
                        }
                        
                        for (AbstractFacility facility : mServicesFacilities)
                        {
                            notificationManager.setShowFacility(facility.getId(), notificationManager.isShowAllServiceFacilities());
                        }
                        
                        notifyDataSetChanged();
                    }
                });
                
                if (notificationManager.isShowAllServiceFacilities())
                {
                    viewHolder.ivAllServiceFacilties.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivAllServiceFacilties.setImageResource(0);
                }
            }
            else
            {
                if (convertView == null)
                {
                    convertView = getLayoutInflater().inflate(R.layout.item_notification_filter, parent, false);
                    convertView.setTag(new ViewHolderFacility(convertView));
                }
    
                ViewHolderFacility viewHolder = (ViewHolderFacility) convertView.getTag();
    
                // Subtracts the first list and both headers: with 3 facilities, position 5 maps to
                // index 0 and position 6 to index 1.
                final AbstractFacility facility = mServicesFacilities.get(position - mFacilities.size() - 2);
    
                String name = getFacilityName(facility);
    
                viewHolder.tvFacilityName.setText(name);
    
                if (notificationManager.isShowFacility(facility.getId())) {
                    viewHolder.ivActive.setImageResource(R.drawable.ic_check);
                } else {
                    viewHolder.ivActive.setImageResource(0);
                }
    
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as the first list's rows; flags are keyed by id, so toggling
                        // a facility present in both lists changes both rows.
                        notificationManager.setShowFacility(facility.getId(), !notificationManager.isShowFacility(facility.getId()));
    
                        if (!notificationManager.isShowFacility(facility.getId())) {
                            notificationManager.setShowAllNotifications(false);
                        }
    
                        notifyDataSetChanged();
                    }
                });
            }
    
            // Returns the reused or newly inflated row, whose layout matches getItemViewType for
            // this position.
            return convertView;
        }
        
        /**
         * Builds the row label from the contact's last name and the description: a last name
         * "North" with description "Tank 2" gives "North / Tank 2"; the fallbacks below cover a
         * missing part.
         */
        private String getFacilityName(AbstractFacility facility)
        {
            String name;
    
            final AbstractFacility.Contact contact = facility.getContact();
            if (contact != null)
            {
                name = contact.getLastName();
                
                // TextUtils.isEmpty treats null and "" alike, so a null last name takes the
                // description branch.
                if (!TextUtils.isEmpty(name))
                {
                    if (!TextUtils.isEmpty(facility.getDescription()))
                    {
                        name += " / " + facility.getDescription();
                    }
                }
                else
                {
                    // The description is returned as it is, null included.
                    name = facility.getDescription();
                }
            }
            else
            {
                name = facility.getDescription();
            }
            
            return name;
        }
    }
    
    /**
     * Holder for the second section header, bound to the inflated row through ButterKnife.
     */
    public class ViewHolderHeaderFacilities {
        @BindView(R.id.ll_all_facilities_service)
        LinearLayout llAllServiceFacilties;
    
        @BindView(R.id.rl_all_facilities_service)
        RelativeLayout rlAllServiceFacilties;
    
        @BindView(R.id.iv_all_facilties_service)
        ImageView ivAllServiceFacilties;
        
        ViewHolderHeaderFacilities(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    /**
     * Holder for the filter header row at position 0; each rl field is a click area and the
     * matching iv field is its check mark.
     */
    public class ViewHolderHeader {
        @BindView(R.id.rl_show_all_notifications)
        RelativeLayout rlShowAllNotifications;
        
        @BindView(R.id.iv_show_all_notifications)
        ImageView ivShowAllNotifications;
        
        @BindView(R.id.rl_unread)
        RelativeLayout rlUnread;
        
        @BindView(R.id.iv_unread)
        ImageView ivUnread;
        
        @BindView(R.id.rl_read)
        RelativeLayout rlRead;
        
        @BindView(R.id.iv_read)
        ImageView ivRead;
        
        @BindView(R.id.rl_errors)
        RelativeLayout rlErrors;
        
        @BindView(R.id.iv_errors)
        ImageView ivErrors;
        
        @BindView(R.id.rl_warnings)
        RelativeLayout rlWarnings;
        
        @BindView(R.id.iv_warnings)
        ImageView ivWarnings;
        
        @BindView(R.id.rl_infos)
        RelativeLayout rlInfos;
        
        @BindView(R.id.iv_infos)
        ImageView ivInfos;
        
        @BindView(R.id.ll_all_facilities)
        LinearLayout llAllFacilities;
    
        @BindView(R.id.rl_all_facilities)
        RelativeLayout rlAllFacilities;
    
        @BindView(R.id.iv_all_facilties)
        ImageView ivAllFacilities;
        
        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    /**
     * Holder shared by the rows of both facility lists.
     */
    public class ViewHolderFacility {
        @BindView(R.id.tv_facility_name)
        TextView tvFacilityName;
        
        @BindView(R.id.iv_active)
        ImageView ivActive;
        
        ViewHolderFacility(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
