/*
 * Loads notifications and then, one after another, the regular and the service facility lists,
 * before filtering the notifications and showing them in a RecyclerView. The chain is
 * fetchNotifications, fetchFacilities, a nested second fetch and onLoaded; each step starts the
 * next from its success callback, and an error ends it with a dialog. mNotifications holds the
 * loaded list and mFilteredNotifications the shown subset, which the adapter, selectItem and the
 * counts read; applyFilter and refreshList must both run for a filter change to show. The host
 * gets the filtered list with both facility lists, and a tapped notification arrives with its
 * facility as JSON.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.calbedor.connect.R;
import at.calbedor.connect.databinding.FragmentNotificationListBinding;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Notification;
import at.calbedor.connect.prefs.NotificationManager;
import at.calbedor.connect.services.interfaces.FacilityListService;
import at.calbedor.connect.services.interfaces.NotificationListService;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The user's notifications, filtered by the choices stored in the prefs NotificationManager. The
 * list, the user's facilities and service facilities are loaded on every resume and handed to the
 * host; a tap selects a notification.
 */
public class NotificationListFragment extends Fragment {
    /**
     * One formatter for all instances, used from onBindViewHolder: day.month.year with 24-hour
     * time.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    static {
        // Dates show in Vienna time whatever the device's time zone.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("Europe/Vienna"));
    }

    private final Lazy<NotificationListService> notificationListServiceLazy = KoinJavaComponent.inject(NotificationListService.class);
    private final Lazy<FacilityListService> facilityListServiceLazy = KoinJavaComponent.inject(FacilityListService.class);

    private FragmentNotificationListBinding binding;
    private final NotificationAdapter mAdapter = new NotificationAdapter();
    private List<Notification> mNotifications = new ArrayList<>();
    /**
     * A subset of mNotifications built by applyFilter and holding the same objects, so marking one
     * read changes both lists.
     */
    private List<Notification> mFilteredNotifications = new ArrayList<>();
    private List<AbstractFacility> mFacilities = new ArrayList<>();
    /**
     * Filled only by the second facility request; findFacility searches it after mFacilities.
     */
    private List<AbstractFacility> mServiceFacilities = new ArrayList<>();
    private NotificationListCallback callback;

    public static NotificationListFragment newInstance() {
        return new NotificationListFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            callback = (NotificationListCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement NotificationListCallback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationListBinding.inflate(inflater, container, false);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerview.setAdapter(mAdapter);
        binding.swiperefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // Pull-to-refresh runs the whole chain again.
        binding.swiperefresh.setOnRefreshListener(this::fetchNotifications);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so read states and a filter changed on another screen show.
        fetchNotifications();
    }

    private void fetchNotifications() {
        // The spinner stays on until onLoaded or showError ends the chain.
        binding.swiperefresh.setRefreshing(true);
        notificationListServiceLazy.getValue().fetchNotifications(new NotificationListService.NotificationListCallback() {
            @Override
            public void onNotificationList(List<Notification> notificationList) {
                // A null answer counts as no notifications, so the filter loop never sees null.
                mNotifications = notificationList != null ? notificationList : new ArrayList<>();
                fetchFacilities();
            }

            @Override
            public void onNotificationListError(String errorMessage) {
                showError(errorMessage);
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(NotificationListFragment.this);
            }
        });
    }

    /**
     * The facilities name the notifications' facilities for the filter and the detail; the
     * regular list comes first, then the service list.
     */
    private void fetchFacilities() {
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilityList) {
                // A copy, so this fragment's list is separate from the one the service passed.
                mFacilities = new ArrayList<>(facilityList);
                // The nested request passes true for the service list, while the outer one passes
                // false for the regular list; both allow a retry.
                facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
                    @Override
                    public void onFacilityListFetched(List<AbstractFacility> serviceFacilityList) {
                        mServiceFacilities = new ArrayList<>(serviceFacilityList);
                        onLoaded();
                    }

                    @Override
                    public void onFacilityListError(String errorMsg) {
                        showError(errorMsg);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        FragmentExtensionsKt.startLoginActivity(NotificationListFragment.this);
                    }
                }, true, true);
            }

            @Override
            public void onFacilityListError(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(NotificationListFragment.this);
            }
        }, false, true);
    }

    private void onLoaded() {
        // The chain may finish after the fragment has left its host; then nothing is shown and the
        // host is not told.
        if (!isAdded()) {
            return;
        }
        binding.swiperefresh.setRefreshing(false);
        applyFilter();
        refreshList();
        // The host gets the filtered list, not the full one.
        callback.onNotificationListLoaded(mFilteredNotifications, mFacilities, mServiceFacilities);
    }

    private void showError(String message) {
        if (!isAdded()) {
            return;
        }
        binding.swiperefresh.setRefreshing(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom);
        builder.setTitle(R.string.COMMON___ERROR);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.COMMON___CLOSE, null);
        builder.show();
    }

    /**
     * hasItems and getItemCount count only notifications passing the current filter.
     */
    public boolean hasItems() {
        return !mFilteredNotifications.isEmpty();
    }

    public int getItemCount() {
        return mFilteredNotifications.size();
    }

    /**
     * Rebuilds the shown list from the loaded one with the stored filter: read state, type and
     * facility must each be allowed.
     */
    public void applyFilter() {
        // The filter is read fresh each time, so choices saved elsewhere apply on the next call;
        // refreshList still has to run to redraw.
        NotificationManager filter = NotificationManager.getInstance(requireContext());
        List<Notification> filtered = new ArrayList<>();
        for (Notification notification : mNotifications) {
            // Show-all lets every notification through without checking read state, type or
            // facility.
            if (filter.isShowAllNotifications() || isShown(filter, notification)) {
                filtered.add(notification);
            }
        }
        mFilteredNotifications = filtered;
    }

    private boolean isShown(NotificationManager filter, Notification notification) {
        // A read notification is judged by the show-read choice, an unread one by show-unread.
        boolean readState = notification.isChecked() ? filter.isShowRead() : filter.isShowUnread();
        String type = notification.getNotificationType();
        boolean typeState;
        if ("WARNING".equals(type)) {
            typeState = filter.isShowWarning();
        } else if ("INFO".equals(type)) {
            typeState = filter.isShowInfo();
        } else {
            // Any type other than WARNING or INFO, null included, counts as an error.
            typeState = filter.isShowError();
        }
        // All three must hold: an unread INFO notification shows only when unread, info and its
        // facility are all enabled.
        return readState && typeState && filter.isShowFacility(notification.getFacilityId());
    }

    public void refreshList() {
        mAdapter.notifyDataSetChanged();
        // The empty text is shown whenever the filter leaves nothing.
        binding.tvNoNotifications.setVisibility(mFilteredNotifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void selectItem(int position) {
        // Guards against stale or negative positions, such as NO_POSITION from a row that is no
        // longer bound.
        if (position < 0 || position >= mFilteredNotifications.size()) {
            return;
        }
        Notification notification = mFilteredNotifications.get(position);
        AbstractFacility facility = findFacility(notification.getFacilityId());
        String facilityJson = null;
        if (facility != null) {
            // The facility goes to the host as JSON, and the notification also takes over the
            // facility's service flag.
            facilityJson = new Gson().toJson(facility);
            notification.setServiceFacility(facility.isServiceFacility());
        }
        // facilityJson stays null when neither facility list has the notification's facility.
        callback.onNotificationSelected(notification, facilityJson);
    }

    public void markNotificationRead(int notificationId) {
        // Marks every loaded notification with this id. The filter is not reapplied, so a now-read
        // one stays listed until applyFilter runs again, even when read ones are hidden.
        for (Notification notification : mNotifications) {
            if (notification.getId() == notificationId) {
                notification.setChecked(true);
            }
        }
        refreshList();
    }

    /**
     * Searches the regular list, then the service list; the first id match wins, and null means no
     * match.
     */
    private AbstractFacility findFacility(int facilityId) {
        for (AbstractFacility facility : mFacilities) {
            if (facility.getId() == facilityId) {
                return facility;
            }
        }
        for (AbstractFacility facility : mServiceFacilities) {
            if (facility.getId() == facilityId) {
                return facility;
            }
        }
        return null;
    }

    /**
     * Same type rule as isShown: WARNING and INFO get their own icons and every other type gets
     * the error icon, each in a read and an unread variant.
     */
    private static int getTypeIcon(Notification notification) {
        String type = notification.getNotificationType();
        boolean read = notification.isChecked();
        if ("WARNING".equals(type)) {
            return read ? R.drawable.ic_mail_read_warning : R.drawable.ic_mail_unread_warning;
        } else if ("INFO".equals(type)) {
            return read ? R.drawable.ic_mail_read_info : R.drawable.ic_mail_unread_info;
        }
        return read ? R.drawable.ic_mail_read_error : R.drawable.ic_mail_unread_error;
    }

    /**
     * Reads mFilteredNotifications directly, so it needs notifyDataSetChanged after that field is
     * replaced.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView notificationType;
            final TextView tvSubject;
            final TextView tvFacilityName;
            final TextView tvDate;
            final ImageView ivIndicator;

            /**
             * Views are looked up once per holder and reused on every bind.
             */
            ViewHolder(View view) {
                super(view);
                notificationType = view.findViewById(R.id.notification_type);
                tvSubject = view.findViewById(R.id.tv_subject);
                tvFacilityName = view.findViewById(R.id.tv_facility_name);
                tvDate = view.findViewById(R.id.tv_date);
                ivIndicator = view.findViewById(R.id.iv_indicator);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Notification notification = mFilteredNotifications.get(position);
            holder.notificationType.setImageResource(getTypeIcon(notification));
            holder.tvSubject.setText(notification.getSubject());
            holder.tvFacilityName.setText(notification.getFacilityName());
            // The notification date is used as epoch milliseconds.
            holder.tvDate.setText(DATE_FORMAT.format(new Date(notification.getNotificationDate())));
            // INVISIBLE keeps the unread marker's space, so read and unread rows stay aligned.
            holder.ivIndicator.setVisibility(notification.isChecked() ? View.INVISIBLE : View.VISIBLE);
            // The position is read at click time, since rows can move after binding.
            holder.itemView.setOnClickListener(v -> selectItem(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mFilteredNotifications.size();
        }
    }

    /**
     * Implemented by the host activity.
     */
    public interface NotificationListCallback {
        void onNotificationListLoaded(List<Notification> notificationList, List<AbstractFacility> facilityList, List<AbstractFacility> serviceFacilityList);

        void onNotificationSelected(Notification notification, String facilityJson);
    }
}
