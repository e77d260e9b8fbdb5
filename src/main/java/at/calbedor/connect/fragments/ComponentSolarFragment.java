/*
 * Shows one solar component as a swipe-to-refresh list. A header row holds collector temperature,
 * pump percentage and pump icon, plus a heating-times button when the component has time windows,
 * and each later row shows one detail entry. newInstance stores level, sublevel and facility id,
 * and onResume finds the component again from those values and installs a new adapter. A pull to
 * refresh is forwarded to the inherited callback, and refreshComponent later pushes the updated
 * details into the adapter and stops the spinner. Tapping the heating-times area opens a phone or
 * tablet activity, depending on a boolean resource.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.HeatingTimesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.tablet.HeatingTimesTabActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ComponentSolarFragment extends BaseComponentFragment {

	/**
	 * Both views are null until ButterKnife.bind runs in onCreateView.
	 */
	@BindView(R.id.swiperefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.listview) ListView listView;

	private static final String TAG 					= ComponentSolarFragment.class.getSimpleName();

	/**
	 * newInstance writes these keys; onResume reads the component keys, and the heating-times
	 * click reads the facility id.
	 */
	private static final String PARAM_COMPONENT_LEVEL 		= "componentLevel";
	private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
	private static final String PARAM_FACILITY_ID		= "facilityId";

	/**
	 * Names passed to findParamWithName for the collector temperature and pump values shown in the
	 * header.
	 */
	private static final String SOLAR_PARAM_COLLECTOR_TEMPERATURE	= "kollektorTemp";
	private static final String SOLAR_PARAM_COLLECTOR_PUMP			= "kollektorPumpe";

	private ListAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_base_component, container, false);
        ButterKnife.bind(this, view);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));

        // The listener only notifies the callback; refreshComponent or stopRefreshing ends the
        // spinner.
        swipeRefresh.setOnRefreshListener(() ->
		{
			callback.onRefreshComponent(ComponentSolarFragment.this, false);
		});

		return view;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Reads the stored level and sublevel on each resume; a missing key reads as 0 through
		// getInt.
		mComponent = findComponentByLevelSubLevel(getArguments().getInt(PARAM_COMPONENT_LEVEL),
				getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));

		// When no component matches, the adapter is left as it was.
		if (mComponent != null)
		{
			mAdapter = new ListAdapter(getLayoutInflater());
			mAdapter.setItems(mComponent.getDetails());
			listView.setAdapter(mAdapter);
		}
	}

	/**
	 * Position 0 is the header, and each position p of 1 or more shows mItems[p - 1]. The two view
	 * types let ListView recycle header and detail views separately, so a recycled view always
	 * carries the holder type that belongs to its position.
	 */
	public class ListAdapter extends BaseAdapter
	{
		private static final int ITEM_TYPE_HEADER = 0;
		private static final int ITEM_TYPE_DETAIL = 1;

		private LayoutInflater mInflater;
		private List<Component.Details> mItems;

		public ListAdapter(LayoutInflater mInflater)
		{
			this.mInflater = mInflater;
		}

		public void setItems(List<Component.Details> items)
		{
			this.mItems = items;
			notifyDataSetChanged();
		}

		@Override
		public int getCount()
		{
			// A null list still gives the header row alone, so the header shows before any details
			// arrive; three details give 4 rows.
			if (mItems != null)
				return mItems.size() + 1;
			else
				return 1;
		}

		@Override
		public Object getItem(int position)
		{
			// The header has no item; every other position maps one place back into mItems.
			return position == 0 ? null : mItems.get(position - 1);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * @return Type of the item view associated with the position.
		 */
		@Override
		public int getItemViewType(int position)
		{
			return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_DETAIL;
		}

		/**
		 * Returns the number of types of Views that will be created by getView().
		 * Each type represents a set of Views that can be converted
		 */
		@Override
		public int getViewTypeCount()
		{
			return 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if (position == 0)
			{
				ViewHolderHeader header;
				// The holder is stored in the view tag, so recycled header views skip inflation
				// and binding.
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.item_component_solar, parent, false);
					header = new ViewHolderHeader(convertView);
					convertView.setTag(header);
				}
				else
				{
					header = (ViewHolderHeader) convertView.getTag();
				}

				Component.TopView colTemp = findParamWithName(SOLAR_PARAM_COLLECTOR_TEMPERATURE);
				if (colTemp != null)
				{
					// With value 48 and unit °C this reads 48°C; if the parameter is absent, the
					// text stays as it was.
					header.tvSolarCollectorTemperature.setText(String.format("%s%s",
							colTemp.getParameter().getValueText(),
							colTemp.getParameter().getUnitLabel()));
				}

				Component.TopView colPump = findParamWithName(SOLAR_PARAM_COLLECTOR_PUMP);
				if (colPump != null)
				{
					// The doubled percent sign in the format is an escaped literal, so a value of
					// 60 is shown as 60 %.
					header.tvSolarCollectorPump.setText(String.format("%s %%",
							colPump.getParameter().getValueText()));
					// parseInt throws NumberFormatException for text that is not an integer; any
					// value above 0 shows the active pump icon, and 0 or less shows the inactive
					// one.
					if (Integer.parseInt(colPump.getParameter().getValueText()) > 0)
					{
						header.ivHeatingActive.setImageResource(R.drawable.ic_pump_active);
					}
					else
					{
						header.ivHeatingActive.setImageResource(R.drawable.ic_pump_inactive);
					}
				}

				// The edit area is shown only when the component has time windows; otherwise it is
				// hidden.
				if (mComponent.getTimeWindows() != null)
				{
					header.rlHeatingEdit.setVisibility(View.VISIBLE);
					header.rlHeatingEdit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Intent intent;
							// The isTablet boolean resource picks the activity class, and both
							// classes receive the same extras.
							if (!getResources().getBoolean(R.bool.isTablet))
							{
								intent = new Intent(getActivity(), HeatingTimesActivity.class);
							}
							else
							{
								intent = new Intent(getActivity(), HeatingTimesTabActivity.class);
							}

							// These extra keys are literal strings, separate from the PARAM_
							// constants; the receiving activity must read exactly these names,
							// including componentSubLevel with a capital L.
							intent.putExtra("facilityName", callback.getFacilityName() + " - " + mComponent.getLabel());

							intent.putExtra("componentLevel", mComponent.getLevel());
							intent.putExtra("componentSubLevel", mComponent.getSubLevel());
							intent.putExtra("facilityId", getArguments().getInt(PARAM_FACILITY_ID));

							startActivity(intent);
						}
					});
				}
				else
				{
					header.rlHeatingEdit.setVisibility(View.GONE);
				}

				// A count of 1 means there are no detail rows, so the details heading is hidden.
				if (getCount() == 1)
				{
					header.tvDetails.setVisibility(View.GONE);
				}
				else
				{
					header.tvDetails.setVisibility(View.VISIBLE);
				}
			}
			else
			{

				// New detail views are inflated and tagged here; the holder is read back from the
				// tag below for both new and recycled rows.
				if (convertView == null)
				{
					convertView = mInflater.inflate(R.layout.item_component_detail, parent, false);
					ViewHolderDetail viewHolder = new ViewHolderDetail(convertView);
					convertView.setTag(viewHolder);
				}

				// Detail positions exist only when mItems is non-null, because getCount returns 1
				// otherwise.
				Component.Details details = mItems.get(position - 1);

				// A null entry leaves the row's previous contents in place.
				if (details != null) {

					ViewHolderDetail viewHolder = (ViewHolderDetail) convertView.getTag();

					viewHolder.tvName.setText(details.getLabelText());

					String valueText = details.getValueText();

					String value;
					// The unit is appended with no space, so 7 and bar give 7bar; a null unit
					// shows the value alone.
					if (details.getUnitLabel() != null)
					{
						value = valueText + details.getUnitLabel();
					}
					else
					{
						value = valueText;
					}

					viewHolder.tvValue.setText(value);

					// Inherited helper that receives the detail and this row's notification icon.
					configureNotificationsConfigurationDialog(details, viewHolder.notificationStateImageView);

				}
			}

			return convertView;
		}

		public class ViewHolderHeader
		{
			@BindView(R.id.tv_solar_collector_value) TextView tvSolarCollectorTemperature;
			@BindView(R.id.tv_solar_collector_pump) TextView tvSolarCollectorPump;
			@BindView(R.id.iv_heating_active) ImageView ivHeatingActive;
			@BindView(R.id.rl_heating_edit) RelativeLayout rlHeatingEdit;
			@BindView(R.id.tv_details) TextView tvDetails;

			public ViewHolderHeader(View view)
			{
				ButterKnife.bind(this, view);
			}
		}

		public class ViewHolderDetail
		{
			@BindView(R.id.tv_name) TextView tvName;
			@BindView(R.id.tv_value) TextView tvValue;
			@BindView(R.id.notification_state) ImageView notificationStateImageView;

			public ViewHolderDetail(View view)
			{
				ButterKnife.bind(this, view);
			}
		}
	}

	/**
	 * Stores the ids and not the component, so the fragment can be rebuilt from its arguments.
	 */
	public static ComponentSolarFragment newInstance(Component component, int facilityId)
	{
		ComponentSolarFragment fragment = new ComponentSolarFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
		bundle.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
		bundle.putInt(PARAM_FACILITY_ID, facilityId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * mAdapter is assigned in onResume; setItems replaces the list and notifies the ListView
	 * before the spinner stops.
	 */
	@Override
	public void refreshComponent()
	{
		mAdapter.setItems(mComponent.getDetails());
		swipeRefresh.setRefreshing(false);
	}

	/**
	 * Ends the spinner only and leaves the adapter's data unchanged.
	 */
	@Override
	public void stopRefreshing() {
		swipeRefresh.setRefreshing(false);
	}
}
