/*
 * Shows a screen where the user picks which notifications to see: by state (unread, read), by
 * severity (errors, warnings, infos) and by facility. Each resume or pull-to-refresh loads the
 * facility list and then chains a second load of service facilities. Only a success of that second
 * load builds a fresh adapter over both lists. The adapter lays out one ListView as a filter
 * header, the facility rows, a services header and the service rows. Every checkmark is read from
 * and written to the NotificationManager instance, and each click redraws the list from the stored
 * flags.
 */
package at.calbedor.connect.fragments;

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
import androidx.fragment.app.Fragment;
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

public class NotificationFilterFragment extends Fragment
{
    private static final String TAG = "NotificationFilterFragment";

    /**
     * Holds the header row's views. Each filter has a RelativeLayout that takes the click and an
     * ImageView that shows a check when the filter is on. An instance is stored as the row's tag,
     * so a recycled header row skips the lookups.
     */
    public class ViewHolderHeader
    {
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

        /**
         * Wraps the all-facilities filter row; getView hides it when the facility list is empty.
         */
        @BindView(R.id.ll_all_facilities)
        LinearLayout llAllFacilties;

        @BindView(R.id.rl_all_facilities)
        RelativeLayout rlAllFacilties;

        @BindView(R.id.iv_all_facilties)
        ImageView ivAllFacilities;

        /**
         * Binding through ButterKnife fills every annotated field from the given row view, so it
         * must run before getView reads any of them.
         */
        ViewHolderHeader(View view)
        {
            ButterKnife.bind(this,
                    view);
        }

    }

    /**
     * Holds one facility row's name label and check icon. It serves both ordinary and service
     * facility rows, because both use the same row layout.
     */
    public class ViewHolderFacility
    {
        @BindView(R.id.tv_facility_name)
        TextView tvFacilityName;

        @BindView(R.id.iv_active)
        ImageView ivActive;

        ViewHolderFacility(View view)
        {
            ButterKnife.bind(this,
                    view);
        }

    }

    /**
     * Holds the row that separates facilities from service facilities and carries the toggle for
     * all service facilities at once.
     */
    public class ViewHolderHeaderFacilities
    {
        @BindView(R.id.ll_all_facilities_service)
        LinearLayout llAllServiceFacilties;

        @BindView(R.id.rl_all_facilities_service)
        RelativeLayout rlAllServiceFacilties;

        @BindView(R.id.iv_all_facilties_service)
        ImageView ivAllServiceFacilties;

        ViewHolderHeaderFacilities(View view)
        {
            ButterKnife.bind(this,
                    view);
        }

    }

    /**
     * Bound in onCreateView. Its spinner is switched on at the start of each fetch and off when
     * the service answers.
     */
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.listview)
    ListView listView;

    /**
     * Koin resolves the service only on the first getValue call, so constructing the fragment does
     * not look it up.
     */
    private final Lazy<FacilityListService> facilityListServiceLazy = KoinJavaComponent.inject(FacilityListService.class);
    /**
     * Null until the service-facility fetch first succeeds, and replaced by a new instance on
     * every later success.
     */
    private NotificationFilterAdapter mAdapter;
    /**
     * Facilities from the first fetch, with duplicates dropped; they fill the rows between the two
     * headers.
     */
    private List<AbstractFacility> mFacilities;
    /**
     * Service facilities from the second fetch; when this list is empty, the adapter leaves out
     * the services header and rows.
     */
    private List<AbstractFacility> mServicesFacilities;

    public NotificationFilterFragment()
    {
        // Both lists start empty, so the fetch callbacks can clear them and the adapter can count
        // them without null checks.
        mFacilities = new ArrayList<>();
        mServicesFacilities = new ArrayList<>();
    }

    /**
     * Inflates the layout without attaching it and binds the two annotated views. It also tints
     * the spinner with the primary color and routes a pull-to-refresh to the same full fetch that
     * onResume runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_notification_filter,
                container,
                false);
        ButterKnife.bind(this,
                v);

        this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(),
                R.color.colorPrimary));
        this.swipeRefresh.setOnRefreshListener(this::fetchFacilities);
        return v;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads both lists on every resume, including the first one after onCreateView.
        fetchFacilities();
    }

    /*
     * Fill the list of facilities.
     */
    public void fetchFacilities()
    {
        // The spinner stays on until a callback answers; the chained second fetch then switches it
        // on again.
        this.swipeRefresh.setRefreshing(true);
        // The same service call is used for both lists, and the only difference from the call in
        // fetchServiceFacilities is the first flag, false here and true there.
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback()
        {

            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilities)
            {
                swipeRefresh.setRefreshing(false);
                // Clearing first makes a refresh replace the list instead of appending to it.
                // contains relies on the facility's equals, so an entry equal to one already added
                // is skipped: a response of A, B, A yields A, B.
                mFacilities.clear();
                for (AbstractFacility tmpFacility : facilities)
                {
                    if (!mFacilities.contains(tmpFacility))
                    {
                        mFacilities.add(tmpFacility);
                    }
                }

                if (mAdapter != null)
                {
                    mAdapter.notifyDataSetChanged();
                }

                // A new adapter is only created once the second fetch succeeds; an existing one
                // is told of the changed list right away.
                fetchServiceFacilities();
            }

            @Override
            public void onFacilityListError(String errorMessage)
            {
                swipeRefresh.setRefreshing(false);
                // The dialog is shown only while the fragment is attached to an activity. In
                // either case the service facilities are still fetched, so a failed first fetch
                // leaves mFacilities as it was, and the list can still be rebuilt.
                if (getActivity() != null)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                            R.style.AlertDialogCustom);
                    builder.setTitle(R.string.COMMON___ERROR);
                    builder.setMessage(errorMessage);
                    builder.setNegativeButton(R.string.COMMON___CLOSE,
                            null);
                    builder.show();
                }
                fetchServiceFacilities();
            }

            @Override
            public void onInvalidCredentials()
            {
                // Invalid credentials send the user to login and end the chain here; the
                // service-facility fetch is not started.
                FragmentExtensionsKt.startLoginActivity(NotificationFilterFragment.this);
            }
        },
                false,
                true);
    }

    /*
     * Fill the list of service facilities.
     */
    public void fetchServiceFacilities()
    {
        // Within this class, this method is only called from the callbacks of fetchFacilities, so
        // it always runs second.
        this.swipeRefresh.setRefreshing(true);
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback()
        {

            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilities)
            {
                swipeRefresh.setRefreshing(false);
                // Same clear-then-deduplicate step as for ordinary facilities, again based on the
                // facility's equals.
                mServicesFacilities.clear();
                for (AbstractFacility tmpFacility : facilities)
                {
                    if (!mServicesFacilities.contains(tmpFacility))
                    {
                        mServicesFacilities.add(tmpFacility);
                    }
                }

                // Builds a new adapter instead of notifying the old one, so the ListView re-reads
                // counts and view types over both freshly filled lists.
                mAdapter = new NotificationFilterAdapter();
                listView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFacilityListError(String errorMessage)
            {
                // On failure no adapter is created or notified, so the list keeps its previous
                // adapter or, on the first load, stays empty.
                swipeRefresh.setRefreshing(false);
                if (getActivity() != null)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                            R.style.AlertDialogCustom);
                    builder.setTitle(R.string.COMMON___ERROR);
                    builder.setMessage(errorMessage);
                    builder.setNegativeButton(R.string.COMMON___CLOSE,
                            null);
                    builder.show();
                }
            }

            @Override
            public void onInvalidCredentials()
            {
                // As in the first fetch, this opens the login screen and does not touch the lists
                // or the adapter.
                FragmentExtensionsKt.startLoginActivity(NotificationFilterFragment.this);
            }
        },
                true,
                true);
    }

    /**
     * Maps list positions onto the two facility lists, with headers between them. With F
     * facilities and S service facilities, position 0 is the filter header, 1 to F are facilities,
     * F+1 is the services header and F+2 onwards are service facilities. For F=3 and S=2 that
     * gives the header, facilities at 1 to 3, the services header at 4 and services at 5 and 6.
     */
    private class NotificationFilterAdapter extends BaseAdapter
    {
        /**
         * View type ids. getItemViewType must return them for the same positions that getView
         * handles, or a recycled row would arrive carrying the wrong holder tag.
         */
        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_HEADER_FACILITIES = 1;
        private static final int ITEM_TYPE_DETAIL = 2;

        @Override
        public int getViewTypeCount()
        {
            // Three layouts are in use, matching the three ids, and ListView keeps a separate pool
            // of recycled rows for each type.
            return 3;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Uses the same boundaries as getView. Positions after the services header fall
            // through to the last branch and are detail rows again.
            if (position == 0)
            {
                return ITEM_TYPE_HEADER;
            }
            else if (position > 0 && position < mFacilities.size() + 1)
            {
                return ITEM_TYPE_DETAIL;
            }
            else if (position == mFacilities.size() + 1)
            {
                return ITEM_TYPE_HEADER_FACILITIES;
            }
            else
            {
                return ITEM_TYPE_DETAIL;
            }
        }

        @Override
        public int getCount()
        {
            int count = mFacilities.size() + mServicesFacilities.size();
            // Adds one row for the filter header, plus one more for the services header only when
            // service facilities exist. F=3 and S=2 give 7; F=3 and S=0 give 4, so position F+1 is
            // never requested and the services header does not appear.
            return mServicesFacilities.size() > 0 ? count + 2 : count + 1;
        }

        @Override
        public Object getItem(int position)
        {
            // Rows are not backed by item objects; getView reads the two lists directly.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            // The position doubles as the id, so ids shift whenever the lists change.
            return position;
        }

        @Override
        public View getView(int position,
                            View convertView,
                            final ViewGroup parent)
        {
            View view;
            // Fetched on each getView call. Every click listener below captures this instance and
            // writes the filter flags through it.
            final NotificationManager notificationManager = NotificationManager.getInstance(getActivity());

            if (position == 0)
            {
                // A non-null convertView comes from the pool for this position's type, so its tag
                // is already a ViewHolderHeader and only needs rebinding.
                if (convertView == null)
                {
                    view = getLayoutInflater().inflate(R.layout.item_notification_filter_header,
                            parent,
                            false);
                    view.setTag(new ViewHolderHeader(view));
                }
                else
                {
                    view = convertView;
                }

                final ViewHolderHeader viewHolder = (ViewHolderHeader) view.getTag();
                // Listeners are set again on every bind, replacing those from the row's earlier
                // use, so they act on the current lists.
                viewHolder.rlShowAllNotifications.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        // Toggles the master flag first, then copies its new value into every
                        // category flag and into every facility, ordinary and service. Turning it
                        // on checks all rows, and turning it off unchecks them all.
                        notificationManager.setShowAllNotifications(!notificationManager.isShowAllNotifications());
                        notificationManager.setShowUnread(notificationManager.isShowAllNotifications());
                        notificationManager.setShowRead(notificationManager.isShowAllNotifications());
                        notificationManager.setShowError(notificationManager.isShowAllNotifications());
                        notificationManager.setShowWarning(notificationManager.isShowAllNotifications());
                        notificationManager.setShowInfo(notificationManager.isShowAllNotifications());
                        notificationManager.setShowAllFacilities(notificationManager.isShowAllNotifications());
                        notificationManager.setShowAllServiceFacilities(notificationManager.isShowAllNotifications());

                        for (AbstractFacility facility : mFacilities)
                        {
                            notificationManager.setShowFacility(facility.getId(),
                                    notificationManager.isShowAllNotifications());
                        }

                        for (AbstractFacility facility : mServicesFacilities)
                        {
                            notificationManager.setShowFacility(facility.getId(),
                                    notificationManager.isShowAllNotifications());
                        }

                        notifyDataSetChanged();
                    }

                });

                // Each check icon mirrors a stored flag; resource 0 clears the image.
                if (notificationManager.isShowAllNotifications())
                {
                    viewHolder.ivShowAllNotifications.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivShowAllNotifications.setImageResource(0);
                }

                viewHolder.rlUnread.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        notificationManager.setShowUnread(!notificationManager.isShowUnread());

                        // Turning a category off also clears the master flag. Turning it back on
                        // does not restore the master flag, even when every other filter is on.
                        if (!notificationManager.isShowUnread())
                        {
                            notificationManager.setShowAllNotifications(false);
                        }

                        notifyDataSetChanged();
                    }

                });

                if (notificationManager.isShowUnread())
                {
                    viewHolder.ivUnread.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivUnread.setImageResource(0);
                }

                viewHolder.rlRead.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        notificationManager.setShowRead(!notificationManager.isShowRead());

                        if (!notificationManager.isShowRead())
                        {
                            notificationManager.setShowAllNotifications(false);
                        }

                        notifyDataSetChanged();
                    }

                });

                if (notificationManager.isShowRead())
                {
                    viewHolder.ivRead.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivRead.setImageResource(0);
                }

                viewHolder.rlErrors.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        notificationManager.setShowError(!notificationManager.isShowError());

                        if (!notificationManager.isShowError())
                        {
                            notificationManager.setShowAllNotifications(false);
                        }

                        notifyDataSetChanged();
                    }

                });

                if (notificationManager.isShowError())
                {
                    viewHolder.ivErrors.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivErrors.setImageResource(0);
                }

                viewHolder.rlWarnings.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        notificationManager.setShowWarning(!notificationManager.isShowWarning());

                        if (!notificationManager.isShowWarning())
                        {
                            notificationManager.setShowAllNotifications(false);
                        }


                        notifyDataSetChanged();
                    }

                });

                if (notificationManager.isShowWarning())
                {
                    viewHolder.ivWarnings.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivWarnings.setImageResource(0);
                }

                viewHolder.rlInfos.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        notificationManager.setShowInfo(!notificationManager.isShowInfo());

                        if (!notificationManager.isShowInfo())
                        {
                            notificationManager.setShowAllNotifications(false);
                        }

                        notifyDataSetChanged();
                    }

                });

                if (notificationManager.isShowInfo())
                {
                    viewHolder.ivInfos.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivInfos.setImageResource(0);
                }

                // Hides the all-facilities group when no facilities were loaded.
                if (mFacilities.size() == 0)
                {
                    viewHolder.llAllFacilties.setVisibility(View.GONE);
                }

                viewHolder.rlAllFacilties.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        // Toggles the all-facilities flag and then sets every ordinary facility to
                        // its new value. Service facilities are left alone, because they have
                        // their own toggle in the services header.
                        notificationManager.setShowAllFacilities(!notificationManager.isShowAllFacilities());

                        if (!notificationManager.isShowAllFacilities())
                        {
                            notificationManager.setShowAllNotifications(false);
                        }

                        for (AbstractFacility facility : mFacilities)
                        {
                            notificationManager.setShowFacility(facility.getId(),
                                    notificationManager.isShowAllFacilities());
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
                if (convertView == null)
                {
                    view = getLayoutInflater().inflate(R.layout.item_notification_filter,
                            parent,
                            false);
                    view.setTag(new ViewHolderFacility(view));
                }
                else
                {
                    view = convertView;
                }

                ViewHolderFacility viewHolder = (ViewHolderFacility) view.getTag();
                // Position 1 maps to index 0, because the filter header occupies position 0.
                final AbstractFacility facility = mFacilities.get(position - 1);
                viewHolder.tvFacilityName.setText(getFacilityName(facility));

                if (notificationManager.isShowFacility(facility.getId()))
                {
                    viewHolder.ivActive.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivActive.setImageResource(0);
                }

                view.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        // Toggles only this facility, using the facility captured when the row was
                        // bound. The listener is replaced on each bind, so a recycled row acts on
                        // its new facility.
                        notificationManager.setShowFacility(facility.getId(),
                                !notificationManager.isShowFacility(facility.getId()));

                        // Unchecking a single facility clears the master flag but leaves the
                        // all-facilities flag as it was.
                        if (!notificationManager.isShowFacility(facility.getId()))
                        {
                            notificationManager.setShowAllNotifications(false);
                        }

                        notifyDataSetChanged();
                    }

                });

            }
            else if (position == mFacilities.size() + 1)
            {
                if (convertView == null)
                {
                    view = getLayoutInflater().inflate(R.layout.item_notification_filter_header_facility,
                            parent,
                            false);
                    view.setTag(new ViewHolderHeaderFacilities(view));
                }
                else
                {
                    view = convertView;
                }

                ViewHolderHeaderFacilities viewHolder = (ViewHolderHeaderFacilities) view.getTag();

                // Hides the all-services group when the list is empty, although getCount already
                // omits this row in that case.
                if (mServicesFacilities.size() == 0)
                {
                    viewHolder.llAllServiceFacilties.setVisibility(View.GONE);
                }

                viewHolder.rlAllServiceFacilties.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        notificationManager.setShowAllServiceFacilities(!notificationManager.isShowAllServiceFacilities());

                        if (!notificationManager.isShowAllServiceFacilities())
                        {
                            notificationManager.setShowAllNotifications(false);
                        }

                        // Copies the new all-services value into every service facility only;
                        // ordinary facilities keep their own settings.
                        for (AbstractFacility facility : mServicesFacilities)
                        {
                            notificationManager.setShowFacility(facility.getId(),
                                    notificationManager.isShowAllServiceFacilities());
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
                    view = getLayoutInflater().inflate(R.layout.item_notification_filter,
                            parent,
                            false);
                    view.setTag(new ViewHolderFacility(view));
                }
                else
                {
                    view = convertView;
                }

                ViewHolderFacility viewHolder = (ViewHolderFacility) view.getTag();
                // Skips the filter header, the F facility rows and the services header. With F=3,
                // position 5 gives index 0 and position 6 gives index 1.
                final AbstractFacility facility = mServicesFacilities.get(position - mFacilities.size() - 2);
                viewHolder.tvFacilityName.setText(getFacilityName(facility));

                if (notificationManager.isShowFacility(facility.getId()))
                {
                    viewHolder.ivActive.setImageResource(R.drawable.ic_check);
                }
                else
                {
                    viewHolder.ivActive.setImageResource(0);
                }

                view.setOnClickListener(new View.OnClickListener()
                {

                    /*
                     * (non-Javadoc)
                     * @see android.view.View.OnClickListener#onClick(android.view.View)
                     */
                    @Override
                    public void onClick(View v)
                    {
                        notificationManager.setShowFacility(facility.getId(),
                                !notificationManager.isShowFacility(facility.getId()));

                        if (!notificationManager.isShowFacility(facility.getId()))
                        {
                            notificationManager.setShowAllNotifications(false);
                        }

                        notifyDataSetChanged();
                    }

                });
            }

            return view;
        }

        /**
         * Builds a row label from the contact's last name and the facility description. With both
         * present the label reads "North / Pump room". An empty last name or a missing contact
         * gives the description alone, and an empty description keeps just the last name. The
         * result can be null when the description is used and is null.
         */
        private String getFacilityName(AbstractFacility facility)
        {
            String name = null;

            if (facility.getContact() != null)
            {
                name = facility.getContact().getLastName();
                if (!TextUtils.isEmpty(name))
                {
                    if (!TextUtils.isEmpty(facility.getDescription()))
                    {
                        name += " / " + facility.getDescription();
                    }
                }
                else
                {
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
     * Creates the fragment with no arguments; everything it shows is loaded on resume.
     */
    public static NotificationFilterFragment newInstance()
    {
        NotificationFilterFragment fragment = new NotificationFilterFragment();

        return fragment;
    }
}
