/*
 * Shows one notification in full as the single row of a ListView, with pull-to-refresh. The
 * fragment reads a notification ID and a JSON-encoded facility from its arguments. It fetches the
 * detail through a Koin-injected service on every resume and on every swipe. Each successful fetch
 * stores the result, installs a fresh adapter, then marks the notification read on the server
 * unless it already is and reports that to the host through NotificationDetailCallback. Tapping
 * the facility card opens one of four facility detail screens, chosen by facility kind and by
 * whether the device is a tablet.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.FacilityDetailActivity;
import at.calbedor.connect.NxgFacilityDetailActivity;
import at.calbedor.connect.NxgFacilityDetailTabActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Address;
import at.calbedor.connect.model.Facility;
import at.calbedor.connect.model.NotificationDetail;
import at.calbedor.connect.services.SetNotificationStateService;
import at.calbedor.connect.services.interfaces.GetNotificationDetailService;
import at.calbedor.connect.tablet.FacilityDetailTabActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.koin.java.KoinJavaComponent;

public class NotificationDetailFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreateView, fetchNotificationDetail
     * and setNotificationRead.
     */
    private static final String PARAM_NOTIFICATION_ID = "notificationID";
    private static final String PARAM_FACILITY = "facility";
    /**
     * Two-digit day and month, four-digit year and 24-hour time; the zone is fixed in the static
     * block below.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    /**
     * Replaced by a new instance on every successful fetch instead of being updated in place.
     */
    private NotificationDetailAdapter mAdapter;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Parsed once per view creation from the facility argument; stays null when no facility was
     * passed, and then the facility card is left unfilled.
     */
    private Facility mFacility;
    /**
     * Set only by a successful fetch; the adapter and setNotificationRead dereference it, so they
     * may run only after that callback.
     */
    private NotificationDetail mNotification;
    /**
     * The host activity, cast in onAttach; it receives the ID once the notification has been
     * marked read.
     */
    private NotificationDetailCallback callback;

    static {
        // Dates are shown in Vienna time whatever zone the device uses.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("Europe/Vienna"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_detail, container, false);
        // Fills swipeRefresh and listView, which are used below and by every later fetch.
        ButterKnife.bind(this, view);

        // Gson returns null for a null string, so a missing facility argument leaves mFacility
        // null rather than throwing.
        mFacility = new Gson().fromJson(getArguments().getString(PARAM_FACILITY), Facility.class);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // Pull-to-refresh runs the same fetch that onResume runs.
        swipeRefresh.setOnRefreshListener(this::fetchNotificationDetail);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment becomes visible again; the views already exist here
        // because onCreateView runs before onResume.
        fetchNotificationDetail();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement NotificationDetailCallback; a failed cast is rethrown with a
            // message that names the context.
            callback = (NotificationDetailCallback)context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString() + " must implement NotificationDetailCallback");
        }
    }

    /**
     * The facility is expected to be Gson JSON of a Facility. Instances made any other way have no
     * arguments, and onCreateView and the fetch would fail when they read them.
     */
    public static NotificationDetailFragment newInstance(int notificationID, String facility) {
        NotificationDetailFragment fragment = new NotificationDetailFragment();

        Bundle args = new Bundle();
        args.putInt(PARAM_NOTIFICATION_ID, notificationID);
        args.putString(PARAM_FACILITY, facility);
        fragment.setArguments(args);

        return fragment;
    }

    public void fetchNotificationDetail() {
        // The spinner is switched on before the request and switched off when the request finishes.
        swipeRefresh.setRefreshing(true);
        // Read again on each fetch, so the ID stays fixed for the lifetime of the fragment.
        int notificationID = getArguments().getInt(PARAM_NOTIFICATION_ID);

        // The service is resolved through Koin on each call. Each of the three callbacks turns the
        // spinner off, so every outcome ends the refresh.
        KoinJavaComponent.<GetNotificationDetailService>inject(GetNotificationDetailService.class)
                .getValue()
                .fetchNotificationDetail(notificationID,
                        new GetNotificationDetailService.GetNotificationDetailCallback() {
            @Override
            public void onNotificationDetail(NotificationDetail notificationDetail) {
                mNotification = notificationDetail;

                // Setting a new adapter makes the ListView ask for its one row again, and that row
                // now reads the freshly stored mNotification.
                mAdapter = new NotificationDetailAdapter();
                listView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                swipeRefresh.setRefreshing(false);

                // Runs only after the data is stored, because setNotificationRead checks
                // mNotification.isChecked.
                setNotificationRead();
            }

            @Override
            public void onNotificationDetailError(String message) {
                swipeRefresh.setRefreshing(false);
                // The service's message is shown as is, with only a close button.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                swipeRefresh.setRefreshing(false);
                // Rejected credentials send the user to the login screen instead of showing an
                // error.
                FragmentExtensionsKt.startLoginActivity(NotificationDetailFragment.this);
            }
        });
    }

    /**
     * Always reports exactly one row, drawn from the fields mNotification and mFacility. getItem
     * returns null because getView reads those fields directly.
     */
    private class NotificationDetailAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if(convertView == null) {
                // The row is inflated once and its ViewHolder is cached in the view tag, so later
                // binds reuse the looked-up views.
                convertView = getLayoutInflater().inflate(R.layout.item_notification_detail, viewGroup, false);
                convertView.setTag(new ViewHolder(convertView));
            }

            ViewHolder holder = (ViewHolder)convertView.getTag();
            // ERROR and ALARM share the error icon. A type other than the four checked here sets
            // no icon, so the icon stays whatever the layout or an earlier bind left.
            if(mNotification.getNotificationType().equals("ERROR") || mNotification.getNotificationType().equals("ALARM")) {
                holder.notificationType.setImageResource(R.drawable.ic_notification_error);
            } else if(mNotification.getNotificationType().equals("WARNING")) {
                holder.notificationType.setImageResource(R.drawable.ic_notification_warning);
            } else if(mNotification.getNotificationType().equals("INFO")) {
                holder.notificationType.setImageResource(R.drawable.ic_notification_info);
            }

            holder.tvSubject.setText(mNotification.getSubject());
            // The date value goes into Date's constructor, so it is taken as milliseconds since
            // the epoch and then formatted in Vienna time.
            holder.tvDate.setText(DATE_FORMAT.format(new Date(mNotification.getNotificationDate())));
            holder.tvBody.setText(mNotification.getBody());
            holder.tvNotificationChannel.setText(buildSentInfo());

            // Name, address and click handling are set only when a facility was parsed from the
            // arguments.
            if(mFacility != null) {
                // The same name goes into both the header text and the facility card.
                String facilityName = getFacilityName(mFacility);
                holder.tvFacility.setText(facilityName);
                holder.tvFacilityName.setText(facilityName);
                holder.tvAddress.setText(getFacilityAddress(mFacility));

                holder.cvFacility.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        launchFacilityDetail(mFacility);
                    }
                });
            }

            // a reused row still holds the solution views of the previous bind
            holder.llSolutionList.removeAllViews();

            // A null or empty list adds no solution views, so the container stays empty after the
            // clear above.
            List<NotificationDetail.SolutionList> errorSolutionList = mNotification.getSolutionList();
            if(errorSolutionList != null && errorSolutionList.size() > 0) {

                for (NotificationDetail.SolutionList solutionList : errorSolutionList) {
                    // Each entry becomes one text of the form "<reason
                    // label>\n<reason>\n\n<solution label>\n<solution>", placed in its own
                    // inflated view.
                    StringBuffer stringSolution = new StringBuffer();
                    stringSolution.append(getString(R.string.NOTIFICATIONS___LABEL_ERROR_REASON) + "\n");

                    // A null entry still gets both labels, with blank lines where the values would
                    // go.
                    if (solutionList != null) {
                        stringSolution.append(solutionList.getErrorReason() + "\n\n");
                    } else {
                        stringSolution.append("\n\n");
                    }

                    stringSolution.append(getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___LABEL_SOLUTION) + "\n");

                    if (solutionList != null) {
                        stringSolution.append(solutionList.getErrorSolution());
                    }

                    View solutionView = getLayoutInflater().inflate(R.layout.item_notification_detail_solution, null, false);
                    ((TextView)solutionView.findViewById(R.id.tv_solution)).setText(stringSolution.toString());
                    holder.llSolutionList.addView(solutionView);
                }
            }

            // INFO notifications hide the facility card even when its fields were filled above.
            if(mNotification.getNotificationType().equals("INFO")) {
                holder.cvFacility.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Listet die Kanäle, über die die Notification gesendet wurde
         * @return Empfänger-Text mit den Kanälen
         */
        private String buildSentInfo() {
            // Example: push and SMS set gives "<recipients label> <token>, <phone>"; no channel
            // set leaves just the label and a trailing space.
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.NOTIFICATIONS___LABEL_RECIPIENTS) + " ");
            boolean addedChannel = false;

            if(mNotification.isPush()) {
                builder.append(getString(R.string.NOTIFICATIONS___CHANNELS___TOKEN));
                addedChannel = true;
            }

            if(mNotification.isMail()) {
                // A separator is added only when an earlier channel was already written.
                if(addedChannel)
                    builder.append(", ");

                builder.append(getString(R.string.NOTIFICATIONS___CHANNELS___EMAIL));
                addedChannel = true;
            }

            if(mNotification.isSms()) {
                if(addedChannel)
                    builder.append(", ");

                builder.append(getString(R.string.NOTIFICATIONS___CHANNELS___PHONE));
            }

            return builder.toString();
        }

        /**
         * Helper Method, initialisiert den Facility Namen
         * @param facility generische Facility
         * @return Facility Namen
         */
        private String getFacilityName(Facility facility) {
            // Prefers the contact's last name joined to the description, e.g. last name "A" and
            // description "B" give "A / B". An empty last name or a null contact gives just the
            // description, and an empty description gives just the last name.
            AbstractFacility.Contact contact = facility.getContact();
            String facilityName;

            // Is Contact null we use Description
            if(contact != null) {
                facilityName = contact.getLastName();
                if(TextUtils.isEmpty(facilityName)) {
                    facilityName = facility.getDescription();
                }else{
                    if(!TextUtils.isEmpty(facility.getDescription())){
                        facilityName = facilityName + " / " + facility.getDescription();
                    }
                }
            } else {
                facilityName = facility.getDescription();
            }


            return facilityName;
        }

        /**
         * Helper Method, initialisiert die Facility Adresse
         * @param facility generische Facility
         * @return Facility Adresse
         */
        private String getFacilityAddress(Facility facility) {
            // Example: street "S", postcode "P" and city "C" give "S, P C". Each part is trimmed
            // and skipped when empty, and each separator comes with the part before it, so a
            // missing city leaves "S, P " with a trailing space.
            StringBuffer addressBuilder = new StringBuffer();

            Address address = facility.getFacilityAddress();
            if(address != null) {
                if (!TextUtils.isEmpty(address.getStreetLine1()))
                    addressBuilder.append(address.getStreetLine1().trim() + ", ");
                if (!TextUtils.isEmpty(address.getPlz()))
                    addressBuilder.append(address.getPlz().trim() + " ");
                if (!TextUtils.isEmpty(address.getCity()))
                    addressBuilder.append(address.getCity().trim());
            }

            return addressBuilder.toString();
        }
    }

    /**
     * Holds the views of the single detail row. It is created once per inflated row and stored in
     * that row's tag.
     */
    public class ViewHolder {
        @BindView(R.id.notification_type)
        ImageView notificationType;
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_facility)
        TextView tvFacility;
        @BindView(R.id.tv_notification_channel)
        TextView tvNotificationChannel;
        @BindView(R.id.tv_body)
        TextView tvBody;
        @BindView(R.id.cv_facility)
        CardView cvFacility;
        @BindView(R.id.tv_facility_name)
        TextView tvFacilityName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_solution_list)
        LinearLayout llSolutionList;

        public ViewHolder(View view) {
            // Fills the fields above from the row view; the binding object it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Markiert Notification als read
     */
    private void setNotificationRead() {
        // Already-read notifications send no request. Otherwise the state is toggled, which here
        // can only turn unread into read.
        if(mNotification.isChecked()) {
            return;
        }

        int notificationID = getArguments().getInt(PARAM_NOTIFICATION_ID);

        new SetNotificationStateService(getActivity()).toggleNotificationState(notificationID, new SetNotificationStateService.SetNotificationStateCallback() {
            @Override
            public void onStateChanged() {
                // The host gets the same ID that was fetched, and only after the server accepted
                // the change.
                callback.onNotificationRead(notificationID);
            }

            @Override
            public void onStateChangeError(String message) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                // Rejected credentials send the user to login, just as they do in the fetch.
                FragmentExtensionsKt.startLoginActivity(NotificationDetailFragment.this);
            }
        });
    }

    public void launchFacilityDetail(Facility facility) {
        // The tablet flag comes from a boolean resource, so it follows the device's resource
        // configuration.
        boolean tablet = getResources().getBoolean(R.bool.isTablet);

        Intent detailIntent;

        // The facility kind and the tablet flag together pick one of four detail activities.
        if(facility.isNgxFacility()) {
            if(tablet) {
                detailIntent = new Intent(getActivity(), NxgFacilityDetailTabActivity.class);
            } else {
                detailIntent = new Intent(getActivity(), NxgFacilityDetailActivity.class);
            }
        } else {
            if(tablet) {
                detailIntent = new Intent(getActivity(), FacilityDetailTabActivity.class);
            } else {
                detailIntent = new Intent(getActivity(), FacilityDetailActivity.class);
            }
        }

        // The name is built by the same rule the adapter shows on the card.
        detailIntent.putExtra("facilityName", getFacilityName(facility));
        detailIntent.putExtra("PARAM_FACILITY_ID_NAME", facility.getName());
        detailIntent.putExtra("isServiceFacility", facility.isServiceFacility());
        // The owner extra is added only when a contact exists; without a contact the key is absent
        // from the intent.
        if(facility.getContact() != null)
            detailIntent.putExtra("facilityOwner", facility.getContact().getLastName());
        detailIntent.putExtra("facilityDescription", facility.getDescription());
        detailIntent.putExtra("facilityId", facility.getId());

        // The postcode and city are added only with an address, and the country code only when
        // that address also has a country.
        if(facility.getFacilityAddress() != null) {
            detailIntent.putExtra("facilityZip", facility.getFacilityAddress().getPlz());
            detailIntent.putExtra("facilityPlace", facility.getFacilityAddress().getCity());

            if(facility.getFacilityAddress().getCountry() != null)
                detailIntent.putExtra("facilityCountryCode", facility.getFacilityAddress().getCountry().getCountryIso());
        }

        startActivity(detailIntent);
    }

    /**
     * Used by launchFacilityDetail; it applies the same last-name and description rule as the
     * adapter's method of the same name.
     */
    private String getFacilityName(Facility facility) {
        AbstractFacility.Contact contact = facility.getContact();
        String facilityName;

        // Is Contact null we use Description
        if(contact != null) {
            facilityName = contact.getLastName();
            if(TextUtils.isEmpty(facilityName)) {
                facilityName = facility.getDescription();
            }else{
                if(!TextUtils.isEmpty(facility.getDescription())){
                    facilityName = facilityName + " / " + facility.getDescription();
                }
            }
        } else {
            facilityName = facility.getDescription();
        }


        return facilityName;
    }

    /**
     * The host activity must implement this; it is called with the notification ID once marking it
     * read has succeeded.
     */
    public interface NotificationDetailCallback {
        void onNotificationRead(int notificationId);
    }
}
