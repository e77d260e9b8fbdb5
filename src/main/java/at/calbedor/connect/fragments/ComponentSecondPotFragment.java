/*
 * Shows one second-pot component as a swipe-to-refresh list. The first row is a header with pot
 * temperature, delay, heating state and an edit icon, and each later row shows one detail entry.
 * newInstance stores only level, sublevel and facility id, and onResume looks the component up
 * again from those values and installs a new adapter. A pull to refresh is passed to the inherited
 * callback, and refreshComponent then hands the current details to the adapter and stops the
 * spinner. The hosting context must implement ComponentSecondPotCallback, which receives taps on
 * the delay edit icon.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ComponentSecondPotFragment extends BaseComponentFragment {

	/**
	 * Both views are set by ButterKnife.bind in onCreateView and are null before that call.
	 */
	@BindView(R.id.swiperefresh) CustomSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.listview) ListView listView;

	private static final String TAG 					= ComponentSecondPotFragment.class.getSimpleName();

	/**
	 * These keys are shared by newInstance and onResume; if one side is changed and not the other,
	 * getInt falls back to 0.
	 */
	private static final String PARAM_COMPONENT_LEVEL 		= "componentLevel";
	private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
	private static final String PARAM_FACILITY_ID		= "facilityId";

	/**
	 * Names passed to the inherited findParamWithName for the header's temperature and delay
	 * values.
	 */
	private static final String POT_PARAM_TEMPERATURE	= "tempKessel2";
	private static final String POT_PARAM_DELAY			= "einschaltVerzoegerung";
	/**
	 * Detail code passed to findParamInDetails; the value text of that detail is parsed as the
	 * operating status.
	 */
	private static final int POT_PARAM_STATUS			= 203;

	/**
	 * Either of these status values shows the fire-on icon in the header; any other parsed value
	 * shows fire-off.
	 */
	private static final int OPERATING_STATUS_HEAT		= 3;
	private static final int OPERATING_STATUS_SH_HEAT	= 72;

	private ListAdapter			mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_base_component, container, false);
        ButterKnife.bind(this, view);

		swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));

        // The lambda only reports the pull; the spinner keeps turning until refreshComponent or
        // stopRefreshing calls setRefreshing(false).
        swipeRefresh.setOnRefreshListener(() ->
		{
			callback.onRefreshComponent(ComponentSecondPotFragment.this, false);
		});

		return view;
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		try
		{
			// The cast makes a host without the interface fail at attach time, with a message
			// naming the context, and not later when the edit icon is tapped.
			secondPotCallback = (ComponentSecondPotCallback) context;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(context.toString() + " must implement ComponentSecondPotCallback");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The component is looked up on every resume from the stored level and sublevel;
		// getArguments must be non-null, and newInstance sets it.
		mComponent = findComponentByLevelSubLevel(getArguments().getInt(PARAM_COMPONENT_LEVEL),
				getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));

		// When no component matches, the list keeps its previous adapter, or has none on the first
		// resume.
		if (mComponent != null)
		{
			mAdapter = new ListAdapter(getLayoutInflater());
			mAdapter.setItems(mComponent.getDetails());
			listView.setAdapter(mAdapter);
		}
	}

	/**
	 * Adapter with one header row at position 0 and the details shifted by one, so position p
	 * shows mItems[p - 1]. The two view types keep header and detail views in separate recycle
	 * pools, so getView can choose the tag's holder type from the position alone.
	 */
	public class ListAdapter extends BaseAdapter
	{
		private static final int ITEM_TYPE_HEADER	= 0;
		private static final int ITEM_TYPE_DETAIL	= 1;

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
		public int getCount() {
			// Adds one row for the header, so three details give 4 rows; setItems must have
			// supplied mItems before the list asks for the count.
			return mItems.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// The header has no backing item, so position 0 returns null.
			return position == 0 ? null : mItems.get(position - 1);
		}

		@Override
		public long getItemId(int position) {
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
				// A recycled header carries its ViewHolderHeader in the tag, so the layout is
				// inflated and bound only once per view.
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.item_component_second_pot, parent, false);
					header = new ViewHolderHeader(convertView);
					convertView.setTag(header);
				}
				else
				{
					header = (ViewHolderHeader) convertView.getTag();
				}

				// With value text 55 and unit label °C the header reads 55°C; when the parameter
				// is not found, the view keeps whatever text it already had.
				Component.TopView potTemp = findParamWithName(POT_PARAM_TEMPERATURE);
				if (potTemp != null)
				{
					header.potTemperature.setText(String.format("%s%s",
							potTemp.getParameter().getValueText(),
							potTemp.getParameter().getUnitLabel()));
				}

				// The mode text is always set to the automatic label, and ivOperatingMode is not
				// changed here.
				header.tvOperatingMode.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___AUTOMATIC);

				// Declared final so the click listener below can capture it; it may be null, and
				// in that case null is passed to onEditDelayTime.
				final Component.TopView potDelay = findParamWithName(POT_PARAM_DELAY);
				if (potDelay != null)
				{
					header.tvDelayValue.setText(String.format("%s%s",
							potDelay.getParameter().getValueText(),
							potDelay.getParameter().getUnitLabel()));
				}

				Component.Details statusDetails = findParamInDetails(POT_PARAM_STATUS);
				if (statusDetails != null)
				{
					// parseInt throws NumberFormatException if the status text is not a plain
					// integer; for example "72" shows fire-on and "5" shows fire-off.
					Integer status = Integer.parseInt(statusDetails.getValueText());
					if (status == OPERATING_STATUS_HEAT || status == OPERATING_STATUS_SH_HEAT)
					{
						header.ivHeatingActive.setImageResource(R.drawable.ic_pot_fire_on);
					}
					else
					{
						header.ivHeatingActive.setImageResource(R.drawable.ic_pot_fire_off);
					}
				}

				// A new listener is set on every bind and replaces the one left from an earlier
				// use of a recycled view.
				header.ivEdit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						secondPotCallback.onEditDelayTime(ComponentSecondPotFragment.this, potDelay);
					}
				});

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
				ViewHolderDetail holder;
				// New detail rows are inflated and tagged here; the holder is then read back from
				// the tag for both new and recycled views.
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.item_component_detail, parent, false);
					holder = new ViewHolderDetail(convertView);
					convertView.setTag(holder);
				}

				Component.Details details = mItems.get(position - 1);

				// A null entry leaves the row as it was inflated or as it was last used.
				if (details != null) {

					holder = (ViewHolderDetail) convertView.getTag();

					holder.tvName.setText(details.getLabelText());

					String valueText = details.getValueText();

					String value;
					// The unit is appended with no space, so 20 and % give 20%; a null unit shows
					// the value alone.
					if (details.getUnitLabel() != null)
					{
						value = valueText + details.getUnitLabel();
					}
					else
					{
						value = valueText;
					}

					holder.tvValue.setText(value);

					// Inherited helper that receives the detail and this row's notification icon.
					configureNotificationsConfigurationDialog(details, holder.notificationStateImageView);
				}
			}

			return convertView;
		}

		public class ViewHolderHeader
		{
			@BindView(R.id.tv_pot_temperature) TextView potTemperature;
			@BindView(R.id.tv_operating_mode) TextView tvOperatingMode;
			@BindView(R.id.iv_operating_mode) ImageView ivOperatingMode;
			@BindView(R.id.tv_delay_value) TextView tvDelayValue;
			@BindView(R.id.iv_heating_active) ImageView ivHeatingActive;
			@BindView(R.id.iv_edit) ImageView ivEdit;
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
	 * Only the ids go into the arguments, not the component itself, so the fragment can be rebuilt
	 * from its bundle.
	 */
	public static ComponentSecondPotFragment newInstance(Component component, int facilityId)
	{
		ComponentSecondPotFragment fragment = new ComponentSecondPotFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
		bundle.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
		bundle.putInt(PARAM_FACILITY_ID, facilityId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * setItems replaces the adapter's list and notifies the ListView, then the spinner stops;
	 * mAdapter is assigned only in onResume.
	 */
	@Override
	public void refreshComponent()
	{
		mAdapter.setItems(mComponent.getDetails());
		swipeRefresh.setRefreshing(false);
	}

	@Override
	public void stopRefreshing() {
		swipeRefresh.setRefreshing(false);
	}

	/**
	 * The hosting context must implement this interface, and onAttach enforces that.
	 */
	public interface ComponentSecondPotCallback
	{
		void onEditDelayTime(BaseComponentFragment fragment, Component.TopView topView);
	}

	/**
	 * Set in onAttach from the context and used by the header's edit icon.
	 */
	ComponentSecondPotCallback secondPotCallback;
}
