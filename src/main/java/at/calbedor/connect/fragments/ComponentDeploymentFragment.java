/*
 * Shows one component as a pull-to-refresh list with a header row followed by one row per detail
 * entry. newInstance stores only the level, sublevel and facility id. On each onResume the
 * fragment finds the component again through findComponentByLevelSubLevel and gives its details to
 * a fresh ListAdapter. The header lets the user edit the remaining storage through the hosting
 * activity, open the heating-times screen, and reset a counter, which saves the value "1" with
 * SetParamService and then asks the callback to reload. Reloads come back through refreshComponent
 * or stopRefreshing, and both of them end the swipe spinner.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.HeatingTimesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.services.SetParamService;
import at.calbedor.connect.tablet.HeatingTimesTabActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class ComponentDeploymentFragment extends BaseComponentFragment {
    private static final String TAG = "ComponentDeploymentFragment";

    /**
     * Argument keys for the Bundle written by newInstance and read in onResume, resetCounter and
     * the heating-times click.
     */
    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
    private static final String PARAM_FACILITY_ID = "facilityId";
    /**
     * Parameter names passed to findParamWithName to locate the storage parameter and the counter
     * reset parameter among the component's parameters.
     */
    private static final String DEPLOYMENT_PARAM_REMAINING_STORAGE = "Restbestand";
    private static final String DEPLOYMENT_PARAM_COUNTER_RESET = "zaehlerRest";

    /**
     * Set in onAttach from the hosting context. Used by the header's edit icon to hand the storage
     * parameter to the activity.
     */
    private ComponentDeploymentCallback deploymentCallback;

    /*
     * Butterknife
     */

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;

    /*
     * Members
     */

    private ListAdapter mAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_base_component, container, false);
        ButterKnife.bind(this, view);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // A pull asks the shared callback to reload this fragment's component. The spinner stays
        // on until refreshComponent or stopRefreshing is called.
        swipeRefresh.setOnRefreshListener(() -> callback.onRefreshComponent(this, false));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Looks the component up again on every resume from the stored level and sublevel, so the
        // list reflects the current data rather than a Component kept since creation.
        mComponent = findComponentByLevelSubLevel(getArguments().getInt(PARAM_COMPONENT_LEVEL), getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));

        // When no component matches, no adapter is set and the list stays empty.
        if (mComponent != null) {
            mAdapter = new ListAdapter(getLayoutInflater());
            mAdapter.setItems(mComponent.getDetails());
            listView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // The host must implement ComponentDeploymentCallback. Otherwise the cast fails and is
        // rethrown with a message naming the context.
        try {
            deploymentCallback = (ComponentDeploymentCallback) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ComponentDeploymentCallback");
        }
    }

    /**
     * Only the component's level and sublevel go into the arguments, not the Component itself, and
     * onResume resolves them again later.
     */
    public static ComponentDeploymentFragment newInstance(final Component component, final int facilityId) {
        final ComponentDeploymentFragment f = new ComponentDeploymentFragment();

        final Bundle args = new Bundle();

        args.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
        args.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
        args.putInt(PARAM_FACILITY_ID, facilityId);

        f.setArguments(args);

        return f;
    }

    @Override
    public void refreshComponent() {
        // Takes the details of whatever mComponent holds now, rebuilds the rows, and stops the
        // pull-to-refresh spinner.
        mAdapter.setItems(mComponent.getDetails());
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Shows the progress bar, then writes the string "1" to the given parameter for this facility.
     * On success it hides the bar and asks for a reload. On error it hides the bar and shows the
     * message in a dialog. On invalid credentials it opens the login screen.
     */
    private void resetCounter(final Component.TopView parameter) {
        callback.showProgressBar(true);
        final SetParamService setParamService = new SetParamService(getActivity());
        setParamService.saveParam(getArguments().getInt(PARAM_FACILITY_ID),
                parameter.getParameter().getParamId(),
                parameter.getParameter().getMenuType(),
                "1",
                new SetParamService.SetParamCallback() {
                    @Override
                    public void onParamSet() {
                        callback.showProgressBar(false);
                        callback.onRefreshComponent(ComponentDeploymentFragment.this, false);
                    }

                    @Override
                    public void onParamSetError(final String message) {
                        callback.showProgressBar(false);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                        builder.setTitle(R.string.COMMON___ERROR);
                        builder.setMessage(message);
                        builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                        builder.show();
                    }

                    @Override
                    public void onInvalidCredentials() {
                        FragmentExtensionsKt.startLoginActivity(ComponentDeploymentFragment.this);
                    }
                });
    }

    /**
     * Implemented by the hosting activity, as onAttach enforces.
     */
    public interface ComponentDeploymentCallback {
        void onEditStorage(final BaseComponentFragment fragment, final Component.TopView storageParam);
    }

    /**
     * Position 0 is always the header row. Positions 1 to n show mItems at index position minus 1.
     */
    public class ListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<Component.Details> mItems;

        public ListAdapter(final LayoutInflater inflater) {
            this.mInflater = inflater;
        }

        /**
         * The list is stored as given, not copied, and notifyDataSetChanged makes the ListView
         * rebuild its rows.
         */
        public void setItems(final List<Component.Details> pItems) {
            this.mItems = pItems;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The extra row is the header. For example, 3 details give 4 rows, and an empty list
            // still gives 1.
            return mItems.size() + 1;
        }

        // Header row and detail rows use different layouts and must not be recycled into each other.
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public Object getItem(int position) {
            // The header has no data item, so it returns null. Position 2 returns mItems.get(1).
            return position == 0 ? null : mItems.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                if (convertView == null) {
                    // A header view is created only when none is being recycled. The holder is
                    // kept in the view's tag so later binds can skip the lookups.
                    convertView = mInflater.inflate(R.layout.item_component_deployment, parent, false);
                    final ViewHolderHeader viewHolder = new ViewHolderHeader(convertView);
                    convertView.setTag(viewHolder);
                }

                final ViewHolderHeader viewHolder = (ViewHolderHeader) convertView.getTag();

                // The value text and the unit label are joined with no space between them. The
                // edit click and the text are only set when the parameter is found.
                final Component.TopView remainingStorageParameter = findParamWithName(DEPLOYMENT_PARAM_REMAINING_STORAGE);

                if (remainingStorageParameter != null) {
                    viewHolder.tvStorageValue.setText(remainingStorageParameter.getParameter().getValueText() + remainingStorageParameter.getParameter().getUnitLabel());

                    // The listener is replaced on every bind, so a recycled header never keeps a
                    // stale parameter.
                    viewHolder.ivEditStorage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            deploymentCallback.onEditStorage(ComponentDeploymentFragment.this, remainingStorageParameter);
                        }
                    });
                }

                // The heating-times entry is shown only when the component has time windows, and
                // is hidden otherwise.
                if (mComponent.getTimeWindows() != null) {
                    viewHolder.rlHeatingEdit.setVisibility(View.VISIBLE);
                    viewHolder.rlHeatingEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            Intent intent;
                            // R.bool.isTablet chooses between the phone and tablet heating-times
                            // activity.
                            if (!getResources().getBoolean(R.bool.isTablet)) {
                                intent = new Intent(getActivity(), HeatingTimesActivity.class);
                            } else {
                                intent = new Intent(getActivity(), HeatingTimesTabActivity.class);
                            }
                            // The title joins the facility name and the component label with " -
                            // ". For example, facility "A" and label "B" give "A - B".
                            intent.putExtra("facilityName", callback.getFacilityName() + " - " + mComponent.getLabel());
                            intent.putExtra("componentLevel", mComponent.getLevel());
                            intent.putExtra("componentSubLevel", mComponent.getSubLevel());
                            intent.putExtra("facilityId", getArguments().getInt(PARAM_FACILITY_ID));
                            startActivity(intent);
                        }
                    });
                } else {
                    viewHolder.rlHeatingEdit.setVisibility(View.GONE);
                }

                // getCount of 1 means there are no detail rows, so the details caption is hidden.
                if (getCount() == 1) {
                    viewHolder.tvDetails.setVisibility(View.GONE);
                } else {
                    viewHolder.tvDetails.setVisibility(View.VISIBLE);
                }

                // A reset only happens after the user confirms in the dialog.
                viewHolder.btResetCounter.setOnClickListener(v -> {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogOperatingMode);
                    builder.setTitle(R.string.FACILITY___FACILITY_DETAIL___GENERIC___RESET_COUNTER_CONFIRMATION_TITLE);
                    builder.setMessage(R.string.FACILITY___FACILITY_DETAIL___GENERIC___RESET_COUNTER_CONFIRMATION_MESSAGE);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        dialog.dismiss();

                        // The parameter is looked up when the user confirms, not when the row is
                        // bound. If it is absent, confirming does nothing.
                        final Component.TopView counterResetParam = findParamWithName(DEPLOYMENT_PARAM_COUNTER_RESET);
                        if (counterResetParam != null) {
                            resetCounter(counterResetParam);
                        }
                    });
                    builder.show();
                });

                return convertView;
            }

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_component_detail, parent, false);
                final ViewHolderDetail viewHolder = new ViewHolderDetail(convertView);
                convertView.setTag(viewHolder);
            }

            // The row at position p shows the detail at index p - 1, because position 0 is taken
            // by the header.
            final Component.Details element = mItems.get(position - 1);

            if (element != null) {
                final ViewHolderDetail viewHolder = (ViewHolderDetail) convertView.getTag();
                viewHolder.tvName.setText(element.getLabelText());

                String value = element.getValueText();

                // The unit is appended only when it is present. For example, "21.5" with unit "°C"
                // gives "21.5°C".
                if (element.getUnitLabel() != null) {
                    value += element.getUnitLabel();
                }

                viewHolder.tvValue.setText(value);

                // Hands the detail and the row's state icon to the inherited
                // configureNotificationsConfigurationDialog.
                configureNotificationsConfigurationDialog(element, viewHolder.notificationStateImageView);

            }

            return convertView;
        }

        /**
         * Holds the header's views, which ButterKnife fills from the header root in the
         * constructor.
         */
        public class ViewHolderHeader {
            @BindView(R.id.tv_storage_value)
            TextView tvStorageValue;
            @BindView(R.id.rl_heating_edit)
            RelativeLayout rlHeatingEdit;
            @BindView(R.id.tv_details)
            TextView tvDetails;
            @BindView(R.id.iv_edit)
            ImageView ivEditStorage;
            @BindView(R.id.bt_reset_counter)
            Button btResetCounter;

            public ViewHolderHeader(final View v) {
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Holds one detail row's views, which ButterKnife fills from the row root in the
         * constructor.
         */
        public class ViewHolderDetail {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_value)
            TextView tvValue;
            @BindView(R.id.notification_state)
            ImageView notificationStateImageView;

            public ViewHolderDetail(final View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
