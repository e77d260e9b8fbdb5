/*
 * Binds the views of the facility detail header to a FacilityDetailFragment.ViewHolderHeader and
 * clears them again. The constructor fetches every view by id below the source view, so the header
 * layout must contain each id; otherwise Butter Knife throws IllegalStateException naming the
 * field. The fields cover the facility state, the operating mode and pot, three weather rows plus
 * a not-available row, the component overview, load and connection status and a temperature sensor
 * icon. unbind reverses the constructor and may be called once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FacilityDetailFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private FacilityDetailFragment.ViewHolderHeader target;

  @UiThread
  public FacilityDetailFragment$ViewHolderHeader_ViewBinding(FacilityDetailFragment.ViewHolderHeader target, View source) {
    this.target = target;

    // The state row: its container, main and detail text and status icon.
    target.rlFacilityState = Utils.findRequiredViewAsType(source, R.id.rl_facility_state, "field 'rlFacilityState'", RelativeLayout.class);
    target.tvFacilityState = Utils.findRequiredViewAsType(source, R.id.tv_facility_status, "field 'tvFacilityState'", TextView.class);
    target.tvFacilityStateDetail = Utils.findRequiredViewAsType(source, R.id.tv_facility_status_detail, "field 'tvFacilityStateDetail'", TextView.class);
    target.ivFacilityStatus = Utils.findRequiredViewAsType(source, R.id.iv_facility_status, "field 'ivFacilityStatus'", ImageView.class);
    // The view with id iv_indicator lands in ivErrorListIndicator here, while the component row
    // binding puts the same id into ivIndicator; each lookup is scoped to its own source view.
    target.ivErrorListIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivErrorListIndicator'", ImageView.class);
    // Operating mode and pot views; llPotContainer and rlPotContainer are two distinct containers
    // with different ids and layout types.
    target.rlOperatingMode = Utils.findRequiredViewAsType(source, R.id.rl_operating_mode, "field 'rlOperatingMode'", RelativeLayout.class);
    target.llPotContainer = Utils.findRequiredViewAsType(source, R.id.ll_pot_container, "field 'llPotContainer'", LinearLayout.class);
    target.rlPotContainer = Utils.findRequiredViewAsType(source, R.id.rl_pot_container, "field 'rlPotContainer'", RelativeLayout.class);
    target.ivOperatingMode = Utils.findRequiredViewAsType(source, R.id.iv_operating_mode, "field 'ivOperatingMode'", ImageView.class);
    target.tvOperatingMode = Utils.findRequiredViewAsType(source, R.id.tv_operating_mode, "field 'tvOperatingMode'", TextView.class);
    target.ivPot = Utils.findRequiredViewAsType(source, R.id.iv_pot, "field 'ivPot'", ImageView.class);
    target.ivPotArrow = Utils.findRequiredViewAsType(source, R.id.iv_pot_arrow, "field 'ivPotArrow'", ImageView.class);
    // Each weather slot follows one pattern: a container, an icon and a temperature text. Only
    // today and the Dat slot also get a label text.
    target.rlWeatherToday = Utils.findRequiredViewAsType(source, R.id.rl_weather_today, "field 'rlWeatherToday'", RelativeLayout.class);
    target.ivTodayWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather_today, "field 'ivTodayWeather'", ImageView.class);
    target.tvTodayLabel = Utils.findRequiredViewAsType(source, R.id.tv_today_label, "field 'tvTodayLabel'", TextView.class);
    target.tvTodayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_today_temp, "field 'tvTodayTemperature'", TextView.class);
    target.rlWeatherTomorrow = Utils.findRequiredViewAsType(source, R.id.rl_weather_tomorrow, "field 'rlWeatherTomorrow'", RelativeLayout.class);
    target.ivTomorrowWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather_tomorrow, "field 'ivTomorrowWeather'", ImageView.class);
    target.tvTomorrowTemperature = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_temp, "field 'tvTomorrowTemperature'", TextView.class);
    target.rlWeatherDat = Utils.findRequiredViewAsType(source, R.id.rl_weather_dat, "field 'rlWeatherDat'", RelativeLayout.class);
    target.ivDatWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather_dat, "field 'ivDatWeather'", ImageView.class);
    target.tvDatLabel = Utils.findRequiredViewAsType(source, R.id.tv_dat_label, "field 'tvDatLabel'", TextView.class);
    target.tvDatTemperature = Utils.findRequiredViewAsType(source, R.id.tv_dat_temp, "field 'tvDatTemperature'", TextView.class);
    // Row and text used when no weather is shown.
    target.rlWeatherNotAvailable = Utils.findRequiredViewAsType(source, R.id.rl_weather_not_available, "field 'rlWeatherNotAvailable'", RelativeLayout.class);
    target.tvWeatherNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_weather_not_available, "field 'tvWeatherNotAvailable'", TextView.class);
    // findRequiredView returns a plain View, since the separator is used without a more specific
    // type.
    target.viewSeperator = Utils.findRequiredView(source, R.id.vert_seperator, "field 'viewSeperator'");
    target.llComponentOverview = Utils.findRequiredViewAsType(source, R.id.ll_component_overview, "field 'llComponentOverview'", LinearLayout.class);
    target.llWeatherContainer = Utils.findRequiredViewAsType(source, R.id.ll_weather_container, "field 'llWeatherContainer'", LinearLayout.class);
    // Status of the last load, the connection and the temperature sensor.
    target.tvLoadStatus = Utils.findRequiredViewAsType(source, R.id.tv_load_status, "field 'tvLoadStatus'", TextView.class);
    target.ivLoadStatus = Utils.findRequiredViewAsType(source, R.id.iv_load_status, "field 'ivLoadStatus'", ImageView.class);
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_online, "field 'tvConnectStatus'", TextView.class);
    target.ivConnectStatus = Utils.findRequiredViewAsType(source, R.id.iv_connect_online, "field 'ivConnectStatus'", ImageView.class);
    target.ivTempSensor = Utils.findRequiredViewAsType(source, R.id.iv_temp_sensor, "field 'ivTempSensor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityDetailFragment.ViewHolderHeader target = this.target;
    // Thrown on a second unbind, when target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the target before the fields are cleared, so the check above catches any
    // later call.
    this.target = null;

    // Nulling the fields drops the header's references to the views, so they can be collected once
    // the header is gone; the target must not touch them after this.
    target.rlFacilityState = null;
    target.tvFacilityState = null;
    target.tvFacilityStateDetail = null;
    target.ivFacilityStatus = null;
    target.ivErrorListIndicator = null;
    target.rlOperatingMode = null;
    target.llPotContainer = null;
    target.rlPotContainer = null;
    target.ivOperatingMode = null;
    target.tvOperatingMode = null;
    target.ivPot = null;
    target.ivPotArrow = null;
    target.rlWeatherToday = null;
    target.ivTodayWeather = null;
    target.tvTodayLabel = null;
    target.tvTodayTemperature = null;
    target.rlWeatherTomorrow = null;
    target.ivTomorrowWeather = null;
    target.tvTomorrowTemperature = null;
    target.rlWeatherDat = null;
    target.ivDatWeather = null;
    target.tvDatLabel = null;
    target.tvDatTemperature = null;
    target.rlWeatherNotAvailable = null;
    target.tvWeatherNotAvailable = null;
    target.viewSeperator = null;
    target.llComponentOverview = null;
    target.llWeatherContainer = null;
    target.tvLoadStatus = null;
    target.ivLoadStatus = null;
    target.tvConnectStatus = null;
    target.ivConnectStatus = null;
    target.ivTempSensor = null;
  }
}
