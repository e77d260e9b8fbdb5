/*
 * Shows one boiler component as a list: a header row with the actual and desired temperatures, the
 * operating mode, the pump state and the heating times, followed by one row for each detail.
 * newInstance stores only the component's level, sublevel and facility id. onResume uses them to
 * look the component up again and builds a new adapter from it. The plus and minus buttons change
 * the shared desired value within the parameter's min and max, and they delay sending it through
 * TemperatureRunnable so that quick taps send only the last value. ResetState puts the parameter's
 * own value back on screen when saveParam calls it.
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import at.calbedor.connect.HeatingTimesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.tablet.HeatingTimesTabActivity;
import at.calbedor.connect.utils.HeatingTimesUtils;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

public class ComponentBoilerFragment extends BaseComponentFragment
{

   private static final String TAG = "ComponentBoilerFragment";

   /**
    * Argument keys. newInstance writes them; onResume and the click handlers read them back from
    * requireArguments().
    */
   private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
   private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
   private static final String PARAM_FACILITY_ID = "facilityId";

   /**
    * Parameter names passed to findParamWithName each time the header row is drawn.
    */
   private static final String BOILER_PARAM_TEMPERATURE = "istTemp";
   private static final String BOILER_PARAM_DESIRED_TEMPERATURE = "sollTemp";
   private static final String BOILER_PARAM_OPERATING_MODE = "betriebsart";
   private static final String BOILER_PARAM_PUMP_ACTIVE = "pumpeAtkiv";

   /**
    * Delay before a new desired temperature is sent. Each accepted tap cancels the pending send
    * and schedules a new one, so only the value left after the last tap goes out.
    */
   private static final long TIME_DELAY_MS = 1000;

   /**
    * Replaced on every onResume that finds the component. refreshComponent reuses it.
    */
   private ListAdapter mAdapter;

   /**
    * The one pending send. It is kept so the next tap can remove it from mHandler before
    * scheduling its own.
    */
   private TemperatureRunnable mRunnable;

   @BindView(R.id.listview)
   ListView listView;
   @BindView(R.id.swiperefresh)
   CustomSwipeRefreshLayout swipeRefresh;

   //boiler temp
   private int mCurrentDesiredValue;

   /**
    * Bounds parsed from the desired-temperature parameter on each header bind, along with
    * mCurrentDesiredValue. Taps never move the value past them, and a value equal to a bound swaps
    * that button to its disabled icon.
    */
   private int minDesiredValue;
   private int maxDesiredValue;

   private long mDesiredTimestamp;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View view = inflater.inflate(R.layout.fragment_base_component, container, false);
      ButterKnife.bind(this, view);
      swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
      // A pull on the swipe layout asks the callback to refresh this component. refreshComponent
      // or stopRefreshing later turns the spinner off.
      swipeRefresh.setOnRefreshListener(() -> callback.onRefreshComponent(ComponentBoilerFragment.this, false));

      return view;
   }

   @Override
   public void onResume()
   {
      super.onResume();
      // The component is looked up again on every resume, because the arguments hold only its
      // level and sublevel. If no component matches, the adapter is not replaced.
      int level = requireArguments().getInt(PARAM_COMPONENT_LEVEL);
      int sublevel = requireArguments().getInt(PARAM_COMPONENT_SUBLEVEL);
      mComponent = findComponentByLevelSubLevel(level, sublevel);

      if (mComponent != null)
      {
         mAdapter = new ListAdapter(getLayoutInflater());
         mAdapter.setItems(mComponent.getDetails());
         listView.setAdapter(mAdapter);
      }
   }

   /**
    * Stores keys rather than the Component itself, so the fragment finds the current component in
    * onResume.
    */
   public static ComponentBoilerFragment newInstance(Component component, int facilityId)
   {
      ComponentBoilerFragment fragment = new ComponentBoilerFragment();

      Bundle arguments = new Bundle();
      arguments.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
      arguments.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
      arguments.putInt(PARAM_FACILITY_ID, facilityId);
      fragment.setArguments(arguments);

      return fragment;
   }

   @Override
   public void refreshComponent()
   {
      // Passes the component's current detail list to the adapter. notifyDataSetChanged then
      // redraws the header as well, which reparses the temperatures and the mode.
      mAdapter.setItems(mComponent.getDetails());
      swipeRefresh.setRefreshing(false);
   }

   @Override
   public void stopRefreshing()
   {
      swipeRefresh.setRefreshing(false);
   }

   /**
    * Position 0 is always the header row, and position n is detail item n-1. The two view types
    * let ListView hand each branch of getView only a recycled view of its own kind.
    */
   public class ListAdapter extends BaseAdapter
   {
      private static final int ITEM_TYPE_HEADER = 0;
      private static final int ITEM_TYPE_DETAIL = 1;
      private final LayoutInflater mInflater;

      private List<Component.Details> mItems;

      public ListAdapter(LayoutInflater inflater)
      {
         mInflater = inflater;
      }

      public void setItems(List<Component.Details> items)
      {
         // Only the list reference is kept. getCount is its size plus one, so an empty list still
         // shows the header.
         mItems = items;
         notifyDataSetChanged();
      }

      @Override
      public int getCount()
      {
         return mItems.size() + 1;
      }

      @Override
      public Object getItem(int position)
      {
         // The header row has no item behind it, so it returns null.
         if (position == 0)
            return null;

         return mItems.get(position - 1);
      }

      @Override
      public long getItemId(int position)
      {
         return position;
      }

      @Override
      public int getViewTypeCount()
      {
         return 2;
      }

      @Override
      public int getItemViewType(int position)
      {
         if (position == 0)
            return ITEM_TYPE_HEADER;

         return ITEM_TYPE_DETAIL;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent)
      {
         View view;
         // Header branch: reuses the holder stored as the view's tag, or inflates the header
         // layout and tags it with a new holder.
         if (position == 0)
         {
            if (convertView == null)
            {
               view = mInflater.inflate(R.layout.item_component_boiler, parent, false);
               view.setTag(new ViewHolderHeader(view));
            }
            else
            {
               view = convertView;
            }

            final ViewHolderHeader viewHolder = (ViewHolderHeader) view.getTag();

            final Component.TopView realValue = findParamWithName(BOILER_PARAM_TEMPERATURE);
            if (realValue != null)
            {
               // The actual temperature is shown as the parameter's value text with its unit label
               // appended.
               String valueText = realValue.getParameter().getValueText() + realValue.getParameter().getUnitLabel();
               viewHolder.tvBoilerTemperature.setText(valueText);
            }

            final Component.TopView desiredValue = findParamWithName(BOILER_PARAM_DESIRED_TEMPERATURE);
            if (desiredValue != null)
            {
               // Integer.parseInt throws NumberFormatException if these texts are not plain
               // integers. Since this runs on every header bind, a redraw resets the shown desired
               // value to the parameter's value.
               mCurrentDesiredValue = Integer.parseInt(desiredValue.getParameter().getValueText());
               minDesiredValue = Integer.parseInt(desiredValue.getParameter().getMinValueText());
               maxDesiredValue = Integer.parseInt(desiredValue.getParameter().getMaxValueText());
               String valueText = mCurrentDesiredValue + desiredValue.getParameter().getUnitLabel();
               viewHolder.tvDesiredTemperature.setText(valueText);

               // Minus tap example: with current 46 and min 45, newValue 45 is accepted and shown,
               // and a send is scheduled. A second tap computes 44, which is below 45, so nothing
               // changes and nothing is sent.
               viewHolder.ivBoilerTemperatureDown.setOnClickListener((v) ->
               {
                  // Every tap, accepted or not, moves the inherited mRefreshRunnable to 60 seconds
                  // after this tap.
                  mHandler.removeCallbacks(mRefreshRunnable);
                  mHandler.postDelayed(mRefreshRunnable, 60_000);

                  int newValue = mCurrentDesiredValue - 1;
                  if (newValue >= minDesiredValue)
                  {
                     mCurrentDesiredValue = mCurrentDesiredValue - 1;

                     String newValueText = newValue + desiredValue.getParameter().getUnitLabel();
                     viewHolder.tvDesiredTemperature.setText(newValueText);

                     mDesiredTimestamp = System.currentTimeMillis();
                     // Taps going 50→49→48 within a second each remove the previous runnable, so
                     // only "48" is sent, 1000 ms after the last tap. The runnable keeps this
                     // holder for the later reset.
                     if (mRunnable != null) mHandler.removeCallbacks(mRunnable);
                     mRunnable = new TemperatureRunnable(requireArguments().getInt(PARAM_FACILITY_ID), desiredValue, Integer.toString(newValue), new ResetState(viewHolder, desiredValue));
                     mHandler.postDelayed(mRunnable, TIME_DELAY_MS);
                  }

                  // The icons are re-evaluated even when the tap was rejected, using the same
                  // equality rule as at bind time.
                  if (mCurrentDesiredValue == maxDesiredValue)
                     viewHolder.ivBoilerTemperatureUp.setImageResource(R.drawable.ic_plus_circle_disabled);
                  else
                     viewHolder.ivBoilerTemperatureUp.setImageResource(R.drawable.ic_plus_circle);

                  if (mCurrentDesiredValue == minDesiredValue)
                     viewHolder.ivBoilerTemperatureDown.setImageResource(R.drawable.ic_minus_circle_disabled);
                  else
                     viewHolder.ivBoilerTemperatureDown.setImageResource(R.drawable.ic_minus_circle);
               });

               // Mirrors the minus handler, adding 1 and bounded by maxDesiredValue. For example,
               // with current 59 and max 60, one tap sends 60 and disables the plus icon.
               viewHolder.ivBoilerTemperatureUp.setOnClickListener((v) ->
               {
                  mHandler.removeCallbacks(mRefreshRunnable);
                  mHandler.postDelayed(mRefreshRunnable, 60_000);

                  int newValue = mCurrentDesiredValue + 1;
                  if (newValue <= maxDesiredValue)
                  {
                     mCurrentDesiredValue = mCurrentDesiredValue + 1;

                     String newValueText = newValue + desiredValue.getParameter().getUnitLabel();
                     viewHolder.tvDesiredTemperature.setText(newValueText);

                     mDesiredTimestamp = System.currentTimeMillis();
                     if (mRunnable != null) mHandler.removeCallbacks(mRunnable);
                     mRunnable = new TemperatureRunnable(requireArguments().getInt(PARAM_FACILITY_ID), desiredValue, Integer.toString(newValue), new ResetState(viewHolder, desiredValue));
                     mHandler.postDelayed(mRunnable, TIME_DELAY_MS);
                  }

                  if (mCurrentDesiredValue == maxDesiredValue)
                     viewHolder.ivBoilerTemperatureUp.setImageResource(R.drawable.ic_plus_circle_disabled);
                  else
                     viewHolder.ivBoilerTemperatureUp.setImageResource(R.drawable.ic_plus_circle);

                  if (mCurrentDesiredValue == minDesiredValue)
                     viewHolder.ivBoilerTemperatureDown.setImageResource(R.drawable.ic_minus_circle_disabled);
                  else
                     viewHolder.ivBoilerTemperatureDown.setImageResource(R.drawable.ic_minus_circle);
               });

               // Sets the starting icon state when the row is bound, before any tap.
               if (mCurrentDesiredValue == maxDesiredValue)
                  viewHolder.ivBoilerTemperatureUp.setImageResource(R.drawable.ic_plus_circle_disabled);
               else
                  viewHolder.ivBoilerTemperatureUp.setImageResource(R.drawable.ic_plus_circle);

               if (mCurrentDesiredValue == minDesiredValue)
                  viewHolder.ivBoilerTemperatureDown.setImageResource(R.drawable.ic_minus_circle_disabled);
               else
                  viewHolder.ivBoilerTemperatureDown.setImageResource(R.drawable.ic_minus_circle);
            }

            final Component.TopView operatingModeValue = findParamWithName(BOILER_PARAM_OPERATING_MODE);
            // Without an operating-mode parameter, the rest of the header keeps what the layout or
            // the recycled view already shows.
            if (operatingModeValue == null)
               return view;

            final String operatingModeValueKey = operatingModeValue.getParameter().getValueKey();
            final int operatingModeIntValue = Integer.parseInt(operatingModeValueKey);
            // Key 4, the key shown with the vacation icon, hides the heating-phase text. Every
            // other key shows it.
            if (operatingModeIntValue == 4)
            {
               viewHolder.tvHeatingPhase.setVisibility(View.GONE);
            }
            else
            {
               viewHolder.tvHeatingPhase.setVisibility(View.VISIBLE);
            }

            final String valueText = operatingModeValue.getParameter().getValueText();
            final HashMap<String, String> valueList = operatingModeValue.getParameter().getStringListKeyValues();
            viewHolder.tvOperatingMode.setText(valueText);
            // The key, its text and the choices are captured when the row is bound. For key 4 a
            // confirmation dialog runs first and the callback runs only on yes; for every other
            // key the callback runs at once.
            viewHolder.rlOperatingMode.setOnClickListener((v) ->
            {
               final String message;
               if (operatingModeIntValue == 4)
               {
                  message = String.format(getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___MODE_CHANGE_CONFIRMATION_MESSAGE), valueText);
                  // Removes the current key from the choices before the dialog opens. This happens
                  // on each click, whatever the user then answers.
                  valueList.remove(operatingModeValueKey);
                  AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
                  builder.setTitle(R.string.COMMON___ERROR);
                  builder.setMessage(message);
                  builder.setNegativeButton(android.R.string.no, null);
                  builder.setPositiveButton(android.R.string.yes, ((dialog, which) ->
                  {
                     dialog.dismiss();
                     callback.onOperatingModeChange(ComponentBoilerFragment.this, valueList, valueText, operatingModeValue, Component.ComponentType.BOILER);
                  }));
                  builder.show();
               }
               else
               {
                  callback.onOperatingModeChange(ComponentBoilerFragment.this, valueList, valueText, operatingModeValue, Component.ComponentType.BOILER);
               }
            });

            // Keys 0 to 4 each pick an icon. Any other key leaves the icon that the recycled view
            // already had.
            if (operatingModeIntValue == 0)
               viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_shutdown);
            else if (operatingModeIntValue == 1)
               viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
            else if (operatingModeIntValue == 2)
               viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_extra_load);
            else if (operatingModeIntValue == 3)
               viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_extra_heat);
            else if (operatingModeIntValue == 4)
               viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_vacation);

            HeatingTimesUtils heatingTimesUtils = new HeatingTimesUtils();
            String heatingTimeString = heatingTimesUtils.getHeatingTimeStringForBoiler(requireActivity(), mComponent, valueText);
            // If no heating-time string is returned, tvHeatingPhase keeps its earlier text.
            if (heatingTimeString != null)
            {
               viewHolder.tvHeatingPhase.setText(heatingTimeString);
            }

            final Component.TopView pumpeActiveValue = findParamWithName(BOILER_PARAM_PUMP_ACTIVE);
            if (pumpeActiveValue != null)
            {
               // The exact text "0" shows the inactive pump icon, and any other text shows the
               // active one.
               if (pumpeActiveValue.getParameter().getValueText().equals("0"))
                  viewHolder.ivHeatingActive.setImageResource(R.drawable.ic_pump_inactive);
               else
                  viewHolder.ivHeatingActive.setImageResource(R.drawable.ic_pump_active);
            }

            // The heating-times edit row appears only when the component has time windows. A tap
            // opens the phone or tablet activity, chosen by the isTablet resource.
            if (mComponent.getTimeWindows() != null)
            {
               viewHolder.rlHeatingEdit.setVisibility(View.VISIBLE);
               viewHolder.rlHeatingEdit.setOnClickListener(v ->
               {
                  Intent heatingTimesActivityIntent;

                  if (!getResources().getBoolean(R.bool.isTablet))
                     heatingTimesActivityIntent = new Intent(getActivity(), HeatingTimesActivity.class);
                  else
                     heatingTimesActivityIntent = new Intent(getActivity(), HeatingTimesTabActivity.class);

                  // These extras describe the mode, the names, and the component and facility that
                  // the heating-times screen should edit.
                  heatingTimesActivityIntent.putExtra("operatingMode", getString(R.string.heating_times_in_mode) + " " + operatingModeValue.getParameter().getValueText());
                  heatingTimesActivityIntent.putExtra("facilityName", callback.getFacilityName() + " - " + mComponent.getLabel());
                  heatingTimesActivityIntent.putExtra("componentLevel", mComponent.getLevel());
                  heatingTimesActivityIntent.putExtra("componentSubLevel", mComponent.getSubLevel());
                  heatingTimesActivityIntent.putExtra("facilityId", requireArguments().getInt(PARAM_FACILITY_ID));
                  startActivity(heatingTimesActivityIntent);
               });
            }
            else
            {
               viewHolder.rlHeatingEdit.setVisibility(View.GONE);
            }

            // A count of 1 means the detail list is empty, so the details heading is hidden.
            if (getCount() == 1)
            {
               viewHolder.tvDetails.setVisibility(View.GONE);
            }
            else
            {
               viewHolder.tvDetails.setVisibility(View.VISIBLE);
            }
         }
         else
         {
            // Detail branch: inflates the detail layout or reuses the recycled view and its tagged
            // holder.
            if (convertView == null)
            {
               view = mInflater.inflate(R.layout.item_component_detail, parent, false);
               view.setTag(new ViewHolderDetail(view));
            }
            else
            {
               view = convertView;
            }

            // Position 1 maps to list index 0. A null entry leaves the row as inflated or
            // recycled.
            Component.Details item = mItems.get(position - 1);
            if (item != null)
            {
               ViewHolderDetail viewHolder = (ViewHolderDetail) view.getTag();

               viewHolder.tvName.setText(item.getLabelText());
               String value = item.getValueText();
               // The unit is appended only when it is not null. For example, value "55" with unit
               // "°C" shows "55°C".
               if (item.getUnitLabel() != null) value += item.getUnitLabel();
               viewHolder.tvValue.setText(value);

               // Notifications
               configureNotificationsConfigurationDialog(item, viewHolder.notificationStateImageView);
            }
         }

         return view;
      }

      /**
       * Holder stored as the tag of each detail row view. ButterKnife.bind fills its fields
       * through the matching _ViewBinding class, which also throws if a view is missing.
       */
      public class ViewHolderDetail
      {
         @BindView(R.id.tv_name)
         TextView tvName;
         @BindView(R.id.tv_value)
         TextView tvValue;
         @BindView(R.id.notification_state)
         ImageView notificationStateImageView;

         public ViewHolderDetail(View itemView)
         {
            ButterKnife.bind(this, itemView);
         }
      }

      /**
       * Holder for every widget in the header row. It is stored as the header view's tag so a
       * recycled header does not look its views up again.
       */
      public class ViewHolderHeader
      {
         @BindView(R.id.rl_operating_mode)
         RelativeLayout rlOperatingMode;
         @BindView(R.id.rl_heating_edit)
         RelativeLayout rlHeatingEdit;
         @BindView(R.id.tv_boiler_temperature)
         TextView tvBoilerTemperature;
         @BindView(R.id.tv_desired_boiler_temperature)
         TextView tvDesiredTemperature;
         @BindView(R.id.tv_operating_mode)
         TextView tvOperatingMode;
         @BindView(R.id.tv_heating_phase)
         TextView tvHeatingPhase;
         @BindView(R.id.tv_details)
         TextView tvDetails;
         @BindView(R.id.iv_operating_mode)
         ImageView ivOperatingMode;
         @BindView(R.id.iv_boiler_temp_up)
         ImageView ivBoilerTemperatureUp;
         @BindView(R.id.iv_boiler_temp_down)
         ImageView ivBoilerTemperatureDown;
         @BindView(R.id.iv_boiler_heating)
         ImageView ivHeatingActive;

         public ViewHolderHeader(View itemView)
         {
            ButterKnife.bind(this, itemView);
         }
      }
   }

   /**
    * Captures the facility id, the parameter, the new value text and the reset callback when the
    * tap happens. Later taps therefore do not change what an already scheduled run sends.
    */
   private class TemperatureRunnable implements Runnable
   {
      private final Component.TopView mDesiredTemperature;
      private final int mFacilityId;
      private final String mValue;
      private final ResetStateCallback mResetStateCallback;

      public TemperatureRunnable(int facilityId, Component.TopView desiredTemperature, String value, ResetStateCallback resetStateCallback)
      {
         mDesiredTemperature = desiredTemperature;
         mFacilityId = facilityId;
         mValue = value;
         mResetStateCallback = resetStateCallback;
      }

      @Override
      public void run()
      {
         // Passes everything to the inherited saveParam, together with the ResetState that can
         // restore the screen.
         saveParam(mFacilityId, mDesiredTemperature, mValue, mResetStateCallback);
      }
   }

   /**
    * Callback handed to saveParam. When called, it puts the holder's desired temperature back to
    * the parameter's own value text and reapplies the button icon rules.
    */
   private class ResetState implements ResetStateCallback
   {
      private final ListAdapter.ViewHolderHeader mViewHolder;
      private final Component.TopView mParam;

      public ResetState(ListAdapter.ViewHolderHeader viewHolder, Component.TopView param)
      {
         mViewHolder = viewHolder;
         mParam = param;
      }

      @Override
      public void onResetState()
      {
         // This also resets the shared mCurrentDesiredValue, so the next plus or minus tap starts
         // from the parameter's value rather than the value that was shown.
         mCurrentDesiredValue = Integer.parseInt(mParam.getParameter().getValueText());
         String valueText = mCurrentDesiredValue + mParam.getParameter().getUnitLabel();
         mViewHolder.tvDesiredTemperature.setText(valueText);

         if (mCurrentDesiredValue == maxDesiredValue)
            mViewHolder.ivBoilerTemperatureUp.setImageResource(R.drawable.ic_plus_circle_disabled);
         else
            mViewHolder.ivBoilerTemperatureUp.setImageResource(R.drawable.ic_plus_circle);

         // Uses the min and max from the latest header bind, not values captured when this
         // callback was created.
         if (mCurrentDesiredValue == minDesiredValue)
            mViewHolder.ivBoilerTemperatureDown.setImageResource(R.drawable.ic_minus_circle_disabled);
         else
            mViewHolder.ivBoilerTemperatureDown.setImageResource(R.drawable.ic_minus_circle);
      }
   }
}
