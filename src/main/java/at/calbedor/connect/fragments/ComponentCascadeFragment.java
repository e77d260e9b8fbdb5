/*
 * Shows one cascade component as a pull-to-refresh list: a header row followed by one row per
 * component detail. onResume reads the level and sublevel saved by newInstance, looks the
 * component up through the base class and, if it is found, builds a fresh adapter over its
 * details. refreshComponent and stopRefreshing are entry points the base class contract calls
 * after a refresh requested by the swipe listener. The header row shows the buffer tank parameter
 * and opens a phone or tablet priority editor with the component's identity and the facility id.
 */
package at.calbedor.connect.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.calbedor.connect.EditStartPrioritiesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.tablet.EditStartPrioritiesTabActivity;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ComponentCascadeFragment extends BaseComponentFragment {

    private static final String TAG = "ComponentCascadeFragment";

    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
    private static final String PARAM_FACILITY_ID = "facilityId";

    /**
     * Parameter name passed to findParamWithName to fetch the value shown in the header's buffer
     * tank label.
     */
    private static final String CASCADE_PARAM_BUFFER_TANK = "Ladezustand";

    /**
     * Created anew in each onResume that finds the component, and left unset when none is found.
     */
    private ListAdapter mAdapter;

    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.swiperefresh)
    CustomSwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_component, container, false);
        // Binding must happen before swipeRefresh is used on the next lines, since the field is
        // only filled by this call.
        ButterKnife.bind(this, v);

        // spinner animation colors
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));

        // listener anmeldung
        swipeRefresh.setOnRefreshListener(() -> callback.onRefreshComponent(ComponentCascadeFragment.this, false));


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();


        // get component by level and sublevel
        int level = getArguments().getInt(PARAM_COMPONENT_LEVEL);
        int sublevel = getArguments().getInt(PARAM_COMPONENT_SUBLEVEL);

        // Done in onResume rather than onCreateView, so the component is fetched again each time
        // the fragment returns to the foreground.
        mComponent = findComponentByLevelSubLevel(level, sublevel);

        if (mComponent != null) {
            // create adapter
            mAdapter = new ListAdapter(getLayoutInflater());

            // add component details
            mAdapter.setItems(mComponent.getDetails());

            // setup listview
            listView.setAdapter(mAdapter);
        }
    }

    /**
     * Stores only the placeholder's level and sublevel plus the facility id; the actual component
     * object is looked up later in onResume.
     */
    public static ComponentCascadeFragment newInstance(Component placeholder, int facilityId) {
        ComponentCascadeFragment fragment = new ComponentCascadeFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_COMPONENT_LEVEL, placeholder.getLevel());
        args.putInt(PARAM_COMPONENT_SUBLEVEL, placeholder.getSubLevel());
        args.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshComponent() {
        // Expects onResume to have found a component and created the adapter; it rebinds the
        // adapter to the details list currently held by mComponent.
        mAdapter.setItems(mComponent.getDetails());
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Row 0 is always the header and rows 1..n map to details 0..n-1, so each position-based
     * lookup subtracts one.
     */
    public class ListAdapter extends BaseAdapter {

        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_DETAIL = 1;

        private LayoutInflater mInflater;
        private List<Component.Details> mItems;

        public ListAdapter(LayoutInflater inflater) {
            mInflater = inflater;
        }

        public void setItems(List<Component.Details> items) {
            mItems = items;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One row more than there are details; for example, 3 details give 4 rows, and an
            // empty list still shows the header.
            return mItems.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The header has no backing item, so position 0 yields null.
            return position == 0 ? null : mItems.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Two view types keep recycled header and detail views apart, so the getTag casts in
            // getView always receive the matching holder class.
            switch (position) {
                case 0:
                    return ITEM_TYPE_HEADER;

                default:
                    return ITEM_TYPE_DETAIL;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // header
            if (position == 0) {
                // inflate layout
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_component_cascade, parent, false);

                    ViewHolderHeader holder = new ViewHolderHeader(convertView);
                    convertView.setTag(holder);
                }

                ViewHolderHeader holder = (ViewHolderHeader) convertView.getTag();
                // If the parameter is absent, the label keeps whatever text it already had.
                Component.TopView topView = findParamWithName(CASCADE_PARAM_BUFFER_TANK);
                if (topView != null) {
                    // Value and unit are joined without a space, for example "80" and "%" giving
                    // "80%".
                    holder.tvBufferTankValue.setText(topView.getParameter().getValueText() + topView.getParameter().getUnitLabel());
                }

                // A new listener replaces the previous one on each getView call, so it always
                // reads the current mComponent and arguments.
                holder.rlEditPriorities.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i;
                        // The isTablet resource boolean picks the tablet or phone editor.
                        if (!getResources().getBoolean(R.bool.isTablet)) {
                            i = new Intent(getActivity(), EditStartPrioritiesActivity.class);
                        } else {
                            i = new Intent(getActivity(), EditStartPrioritiesTabActivity.class);
                        }
                        i.putExtra(PARAM_COMPONENT_LEVEL, mComponent.getLevel());
                        // The sublevel key here is a literal, spelled differently from
                        // PARAM_COMPONENT_SUBLEVEL.
                        i.putExtra("componentSubLevel", mComponent.getSubLevel());
                        i.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));
                        startActivity(i);
                    }
                });


                // hide details if empty
                if (getCount() == 1) {
                    holder.tvDetails.setVisibility(View.GONE);
                } else {
                    holder.tvDetails.setVisibility(View.VISIBLE);
                }

                return convertView;
            }

            // detail
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_component_detail, parent, false);

                ViewHolderDetail holder = new ViewHolderDetail(convertView);
                convertView.setTag(holder);
            }

            // Shifted by one because of the header row.
            Component.Details detail = mItems.get(position - 1);
            // A null detail leaves the row as it was, so a recycled view keeps its earlier
            // contents.
            if (detail == null) {
                return convertView;
            }

            ViewHolderDetail holder = (ViewHolderDetail) convertView.getTag();
            holder.tvName.setText(detail.getLabelText());

            String value = detail.getValueText();

            // The unit is appended only when present, for example "21.5" with "°C" giving
            // "21.5°C"; otherwise the bare value is shown.
            if (detail.getUnitLabel() != null) {
                value = value + detail.getUnitLabel();
            }

            holder.tvValue.setText(value);
            // The detail and its state icon are handed to the base class method, which handles the
            // icon for this row.
            configureNotificationsConfigurationDialog(detail, holder.notificationStateImageView);

            return convertView;
        }

        public class ViewHolderHeader {

            @BindView(R.id.tv_buffer_tank_value)
            TextView tvBufferTankValue;

            @BindView(R.id.rl_edit_priorities)
            RelativeLayout rlEditPriorities;

            @BindView(R.id.tv_details)
            TextView tvDetails;

            public ViewHolderHeader(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public class ViewHolderDetail {

            @BindView(R.id.tv_name)
            TextView tvName;

            @BindView(R.id.tv_value)
            TextView tvValue;

            @BindView(R.id.notification_state)
            ImageView notificationStateImageView;

            public ViewHolderDetail(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
