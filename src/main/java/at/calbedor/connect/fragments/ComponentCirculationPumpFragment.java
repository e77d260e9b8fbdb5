/*
 * Shows one circulation pump component as a list whose first row is a control header and whose
 * other rows are the component's detail entries. newInstance stores the level, sublevel and
 * facility id as arguments. onResume looks the component up from them and builds a fresh
 * ListAdapter, and refreshComponent later pushes new details into it. In the header, the minus and
 * plus buttons step mCurrentDesiredValue within minDesiredValue..maxDesiredValue and show the
 * change at once, while the save is debounced through mHandler by a TemperatureRunnable.
 * ResetState lets saveParam redraw the value and button icons from the parameter afterwards.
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

import at.calbedor.connect.HeatingTimesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.tablet.HeatingTimesTabActivity;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ComponentCirculationPumpFragment extends BaseComponentFragment {
	private static final String TAG = ComponentCirculationPumpFragment.class.getSimpleName();

	private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
	private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
	private static final String PARAM_FACILITY_ID = "facilityId";

	private static final String CIRCULATION_PUMP_PARAM_TEMPERATURE = "ruecklaufTempIst";
	private static final String CIRCULATION_PUMP_PARAM_PUMP = "drehzahlPumpe";
	private static final String CIRCULATION_PUMP_PARAM_DESIRED_TEMPERATURE = "ruecklaufTempAbschalten";

	/**
	 * Debounce delay: each tap replaces the pending save, so only a value left standing for one
	 * second is sent. Example: taps at 0 ms (40 to 41) and at 400 ms (to 42) cancel the first
	 * save, and "42" is sent at 1400 ms.
	 */
	private static final long TIME_DELAY_MS = 1000L;

	@BindView(R.id.listview)
	ListView listView;
	@BindView(R.id.swiperefresh)
	CustomSwipeRefreshLayout swipeRefresh;

	private ListAdapter mAdapter;

	/**
	 * Desired temperature shown in the header. It is set from the parameter on each header bind,
	 * stepped by the buttons and reset by ResetState.
	 */
	private int mCurrentDesiredValue;

	/**
	 * Bounds parsed from the parameter's min and max text on each header bind. The buttons never
	 * step past them, and they decide when the disabled icons are shown.
	 */
	private int minDesiredValue;
	private int maxDesiredValue;

	/**
	 * The save now waiting on mHandler, kept so the next tap can remove it before posting its own.
	 */
	private TemperatureRunnable mRunnable;

	/**
	 * Holds everything saveParam needs for one delayed save. The values are captured at tap time,
	 * so later taps don't change what a pending save sends.
	 */
	private class TemperatureRunnable implements Runnable {

		private Component.TopView mDesiredTemperature;
		private int mFacilityId;
		private String mValue;
		private ResetStateCallback mResetStateCallback;

		public TemperatureRunnable(int facilityId, Component.TopView desiredTemperature, String value, ResetStateCallback resetStateCallback) {
			mDesiredTemperature = desiredTemperature;
			mFacilityId = facilityId;
			mValue = value;
			mResetStateCallback = resetStateCallback;
		}

		@Override
		public void run() {
			saveParam(mFacilityId, mDesiredTemperature, mValue, mResetStateCallback);
		}
	}

	/**
	 * Passed to saveParam. When called, it redraws the header from whatever value text the
	 * parameter holds at that moment and stores that value as mCurrentDesiredValue.
	 */
	private class ResetState implements ResetStateCallback {

		private ListAdapter.ViewHolderHeader mViewHolder;
		private Component.TopView mParam;

		public ResetState(ListAdapter.ViewHolderHeader viewHolder, Component.TopView param) {
			mViewHolder = viewHolder;
			mParam = param;
		}

		@Override
		public void onResetState() {
			// Integer.parseInt throws NumberFormatException if the value text is not a plain
			// integer.
			mCurrentDesiredValue = Integer.parseInt(mParam.getParameter().getValueText());

			mViewHolder.tvCirculationPumpDesiredTemperature.setText(mCurrentDesiredValue + mParam.getParameter().getUnitLabel());

			// Same icon rule as in getView: a button shows its disabled drawable only when the
			// value sits exactly on its bound.
			if (mCurrentDesiredValue == maxDesiredValue)
				mViewHolder.ivCirculationPumpTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
			else
				mViewHolder.ivCirculationPumpTempUp.setImageResource(R.drawable.ic_plus_circle);

			if (mCurrentDesiredValue == minDesiredValue)
				mViewHolder.ivCirculationPumpTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
			else
				mViewHolder.ivCirculationPumpTempDown.setImageResource(R.drawable.ic_minus_circle);
		}
	}

	public ComponentCirculationPumpFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_base_component, container, false);

		ButterKnife.bind(this, view);

		swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
		// Pulling down asks the host callback to refresh this component. The spinner is stopped
		// later by refreshComponent or stopRefreshing.
		swipeRefresh.setOnRefreshListener(() -> {
			callback.onRefreshComponent(ComponentCirculationPumpFragment.this, false);
		});

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The component is looked up again on every resume, so a new adapter is built each time
		// one is found. If none matches, the list's adapter is left as it was.
		mComponent = findComponentByLevelSubLevel(getArguments().getInt(PARAM_COMPONENT_LEVEL), getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));

		if (mComponent != null) {
			mAdapter = new ListAdapter(getLayoutInflater());

			mAdapter.setItems(mComponent.getDetails());
			listView.setAdapter(mAdapter);
		}
	}

	/**
	 * Only the component's level and sublevel are stored, not the object, so onResume must find
	 * the component again by these two numbers.
	 */
	public static ComponentCirculationPumpFragment newInstance(Component component, int facilityId) {
		ComponentCirculationPumpFragment fragment = new ComponentCirculationPumpFragment();
		Bundle args = new Bundle();

		args.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
		args.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
		args.putInt(PARAM_FACILITY_ID, facilityId);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void refreshComponent() {
		// Reassigns the component's details and redraws the list. The header row is rebuilt as
		// well, so it rereads all of its parameters.
		mAdapter.setItems(mComponent.getDetails());
		swipeRefresh.setRefreshing(false);
	}

	@Override
	public void stopRefreshing() {
		swipeRefresh.setRefreshing(false);
	}

	/**
	 * Row 0 is always the header, and row n (n ≥ 1) shows mItems.get(n - 1). setItems must be
	 * called before the list asks for the count.
	 */
	public class ListAdapter extends BaseAdapter {
		private List<Component.Details> mItems;
		private LayoutInflater mInflater;

		private static final int ITEM_TYPE_HEADER = 0;
		private static final int ITEM_TYPE_DETAIL = 1;

		public ListAdapter(LayoutInflater inflater) {
			super();

			mInflater = inflater;
		}

		public void setItems(List<Component.Details> items) {
			mItems = items;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// One extra row for the header, so an empty detail list still yields a count of 1.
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

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return ITEM_TYPE_HEADER;
			} else {
				return ITEM_TYPE_DETAIL;
			}
		}

		@Override
		public int getViewTypeCount() {
			// Two view types let ListView recycle header rows and detail rows separately, so a
			// convertView given for position 0 always carries a ViewHolderHeader tag.
			return 2;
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

		public class ViewHolderHeader {
			@BindView(R.id.tv_circulation_pump_temperature)
			TextView tvCirculationPumpTemperature;

			@BindView(R.id.tv_circulation_pump_desired_temperature)
			TextView tvCirculationPumpDesiredTemperature;

			@BindView(R.id.iv_circulation_pump_temp_down)
			ImageView ivCirculationPumpTempDown;

			@BindView(R.id.iv_circulation_pump_temp_up)
			ImageView ivCirculationPumpTempUp;

			@BindView(R.id.tv_circulation_pump_flow)
			TextView tvCirculationPumpFlow;

			@BindView(R.id.iv_circulation_pump_active)
			ImageView ivCirculationPumpActive;

			@BindView(R.id.rl_circulation_pump_edit)
			RelativeLayout rlCirculationPumpEdit;

			@BindView(R.id.tv_details)
			TextView tvDetails;

			public ViewHolderHeader(View view) {
				ButterKnife.bind(this, view);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (position == 0) {
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.item_component_circulation_pump, parent, false);
					convertView.setTag(new ViewHolderHeader(convertView));
				}

				ViewHolderHeader viewHolder = (ViewHolderHeader) convertView.getTag();

				// Each parameter is optional: when findParamWithName returns null, the matching
				// part of the header is left unchanged.
				Component.TopView temperatureParam = findParamWithName(CIRCULATION_PUMP_PARAM_TEMPERATURE);
				if (temperatureParam != null)
					viewHolder.tvCirculationPumpTemperature.setText(temperatureParam.getParameter().getValueText() + temperatureParam.getParameter().getUnitLabel());

				final Component.TopView desiredTemperature = findParamWithName(CIRCULATION_PUMP_PARAM_DESIRED_TEMPERATURE);
				if (desiredTemperature != null) {
					// Rebinding resets the shared value and bounds from the parameter, so a
					// stepped value that the parameter does not yet hold is replaced.
					mCurrentDesiredValue = Integer.parseInt(desiredTemperature.getParameter().getValueText());

					minDesiredValue = Integer.parseInt(desiredTemperature.getParameter().getMinValueText());
					maxDesiredValue = Integer.parseInt(desiredTemperature.getParameter().getMaxValueText());

					viewHolder.tvCirculationPumpDesiredTemperature.setText(mCurrentDesiredValue + desiredTemperature.getParameter().getUnitLabel());

					// Listeners are set anew on each bind and capture this binding's viewHolder
					// and desiredTemperature.
					viewHolder.ivCirculationPumpTempDown.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Every tap moves mRefreshRunnable back to 60 s from now.
							mHandler.removeCallbacks(mRefreshRunnable);
							mHandler.postDelayed(mRefreshRunnable, 60000L);

							int newValue = mCurrentDesiredValue - 1;

							// At the minimum, nothing is saved and the value stays. With min 30
							// and current 30, newValue 29 fails this test and only the icons are
							// redrawn.
							if (newValue >= minDesiredValue) {
								mCurrentDesiredValue--;
								viewHolder.tvCirculationPumpDesiredTemperature.setText(newValue + desiredTemperature.getParameter().getUnitLabel());

								if (mRunnable != null)
									mHandler.removeCallbacks(mRunnable);

								// The facility id comes from the arguments, and the value is sent
								// as decimal text such as "41".
								mRunnable = new TemperatureRunnable(getArguments().getInt(PARAM_FACILITY_ID), desiredTemperature, Integer.toString(newValue), new ResetState(viewHolder, desiredTemperature));
								mHandler.postDelayed(mRunnable, TIME_DELAY_MS);
							}

							// Icons are refreshed after every tap; stepping from 31 to 30 with min
							// 30 greys out the minus button.
							if (mCurrentDesiredValue == maxDesiredValue)
								viewHolder.ivCirculationPumpTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
							else
								viewHolder.ivCirculationPumpTempUp.setImageResource(R.drawable.ic_plus_circle);

							if (mCurrentDesiredValue == minDesiredValue)
								viewHolder.ivCirculationPumpTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
							else
								viewHolder.ivCirculationPumpTempDown.setImageResource(R.drawable.ic_minus_circle);
						}
					});

					viewHolder.ivCirculationPumpTempUp.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mHandler.removeCallbacks(mRefreshRunnable);
							mHandler.postDelayed(mRefreshRunnable, 60000L);

							int newValue = mCurrentDesiredValue + 1;

							// Mirror of the minus button: with max 60 and current 59, a tap
							// schedules a save of 60 and then disables the plus icon.
							if (newValue <= maxDesiredValue) {
								mCurrentDesiredValue++;
								viewHolder.tvCirculationPumpDesiredTemperature.setText(newValue + desiredTemperature.getParameter().getUnitLabel());

								if (mRunnable != null)
									mHandler.removeCallbacks(mRunnable);

								mRunnable = new TemperatureRunnable(getArguments().getInt(PARAM_FACILITY_ID), desiredTemperature, Integer.toString(newValue), new ResetState(viewHolder, desiredTemperature));
								mHandler.postDelayed(mRunnable, TIME_DELAY_MS);
							}

							if (mCurrentDesiredValue == maxDesiredValue)
								viewHolder.ivCirculationPumpTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
							else
								viewHolder.ivCirculationPumpTempUp.setImageResource(R.drawable.ic_plus_circle);

							if (mCurrentDesiredValue == minDesiredValue)
								viewHolder.ivCirculationPumpTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
							else
								viewHolder.ivCirculationPumpTempDown.setImageResource(R.drawable.ic_minus_circle);
						}
					});

					if (mCurrentDesiredValue == maxDesiredValue)
						viewHolder.ivCirculationPumpTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
					else
						viewHolder.ivCirculationPumpTempUp.setImageResource(R.drawable.ic_plus_circle);

					if (mCurrentDesiredValue == minDesiredValue) {
						viewHolder.ivCirculationPumpTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
					} else {
						viewHolder.ivCirculationPumpTempDown.setImageResource(R.drawable.ic_minus_circle);
					}
				}

				Component.TopView flowParam = findParamWithName(CIRCULATION_PUMP_PARAM_PUMP);
				if (flowParam != null) {
					// The flow value text is shown with a percent sign. Its integer value picks
					// the pump icon: above 0 shows the active drawable, and 0 or below shows the
					// inactive one.
					viewHolder.tvCirculationPumpFlow.setText(flowParam.getParameter().getValueText() + " %");
					if (Integer.parseInt(flowParam.getParameter().getValueText()) > 0)
						viewHolder.ivCirculationPumpActive.setImageResource(R.drawable.ic_pump_active);
					else
						viewHolder.ivCirculationPumpActive.setImageResource(R.drawable.ic_pump_inactive);
				}

				// The edit row appears only when the component has time windows; otherwise it is
				// removed from the layout.
				if (mComponent.getTimeWindows() != null) {
					viewHolder.rlCirculationPumpEdit.setVisibility(View.VISIBLE);
					viewHolder.rlCirculationPumpEdit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent;

							// The isTablet boolean resource chooses between the phone and tablet
							// activity, and both receive the same extras.
							if (!getResources().getBoolean(R.bool.isTablet)) {
								intent = new Intent(getActivity(), HeatingTimesActivity.class);
							} else {
								intent = new Intent(getActivity(), HeatingTimesTabActivity.class);
							}
							// The title joins the facility name from the callback and the
							// component label with " - ".
							intent.putExtra("facilityName", callback.getFacilityName() + " - " + mComponent.getLabel());
							intent.putExtra("componentLevel", mComponent.getLevel());
							intent.putExtra("componentSubLevel", mComponent.getSubLevel());
							intent.putExtra("facilityId", getArguments().getInt(PARAM_FACILITY_ID));

							startActivity(intent);
						}
					});
				} else {
					viewHolder.rlCirculationPumpEdit.setVisibility(View.GONE);
				}

				// A getCount() of 1 means there are no detail rows, so the details heading is
				// hidden.
				if (getCount() == 1) {
					viewHolder.tvDetails.setVisibility(View.GONE);
				} else {
					viewHolder.tvDetails.setVisibility(View.VISIBLE);
				}
			} else {
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.item_component_detail, parent, false);
					convertView.setTag(new ViewHolderDetail(convertView));
				}

				// Detail row n shows item n - 1; a null item leaves the recycled view's earlier
				// content in place.
				Component.Details details = mItems.get(position - 1);
				if (details != null) {
					ViewHolderDetail holder = (ViewHolderDetail) convertView.getTag();

					holder.tvName.setText(details.getLabelText());

					String text = details.getValueText();

					// The unit is appended directly with no space, and it is skipped when null.
					if (details.getUnitLabel() != null) {
						text += details.getUnitLabel();
					}
					holder.tvValue.setText(text);

					configureNotificationsConfigurationDialog(details, holder.notificationStateImageView);
				}
			}
			return convertView;
		}
	}
}
