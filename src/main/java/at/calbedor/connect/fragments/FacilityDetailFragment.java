/*
 * Shows one facility's overview as a list. Row 0 is a header with the facility status, the error
 * and warning summary, the boiler's operating mode and on/off switch, the weather or sensor
 * temperature, and the data age. Each row after it shows one component. refreshFacilityDetails
 * starts a chain of asynchronous calls: facility detail, config parameters, base components, error
 * list, then the facility list. At the end of that chain a new DetailAdapter is installed. Results
 * are shared through the DataManager singleton and fields of this fragment, which the adapters
 * read each time a row is drawn. The host activity must implement FacilityDetailCallback.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.ErrorListActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.helper.UiHelper;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.AbstractFacility.FacilityState;
import at.calbedor.connect.model.BaseComponent;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.Component.ComponentType;
import at.calbedor.connect.model.Component.Details;
import at.calbedor.connect.model.Component.TopView;
import at.calbedor.connect.model.Component.TopView.Parameter;
import at.calbedor.connect.model.ConfigParameter;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.model.WeatherInfo;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.prefs.WeatherManager;
import at.calbedor.connect.services.GetComponentListService;
import at.calbedor.connect.services.GetComponentService;
import at.calbedor.connect.services.GetErrorService;
import at.calbedor.connect.services.WeatherService;
import at.calbedor.connect.services.interfaces.FacilityDetailService;
import at.calbedor.connect.services.interfaces.FacilityListService;
import at.calbedor.connect.tablet.ErrorListTabActivity;
import at.calbedor.connect.utils.LanguageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Displays a list with a line in it for every component in a plant. The line display the name of
 * the component, the type-icon of the component, the actual operating status (e. g. on/off, if
 * detectable) and an indicator to show more details of the component.
 */
public class FacilityDetailFragment extends BaseComponentFragment {

    private static final String TAG = "FacilityDetailFragment";

    /**
     * Argument key for the facility id. It is also the Intent extra key used when the error list
     * is opened. A value of 0, which is the default when the key is missing, stops onResume from
     * starting a fetch.
     */
    private static final String PARAM_FACILITY_ID = "facilityId";
    /**
     * Location arguments are read back each time the header row is drawn and passed to
     * fetchWeatherInfo. A null zip or place makes that method log and return without weather data.
     */
    public static final String PARAM_FACILITY_ZIP = "facilityZip";
    public static final String PARAM_FACILITY_COUNTRY_CODE = "facilityCountryCode";
    public static final String PARAM_FACILITY_PLACE = "facilityPlace";
    /**
     * Read in onResume into serviceFacilityList, which is passed to fetchFacilities whenever the
     * facility state is reloaded.
     */
    public static final String PARAM_FACILITY_SERVICE = "isServiceFacility";

    /**
     * A component can be renamed by long press only when its top-view parameters contain one with
     * this name.
     */
    private static final String PARAM_COMPONENT_NAME = "componentName";

    // Top-Level
    private static final String POT_PARAM_OPERATING_MODE = "betriebsArtKessel";
    /**
     * Fallback name for the operating mode, looked up by initComponent only when no
     * betriebsArtKessel parameter exists. All names in this block are compared case-sensitively
     * with TopView.getName() by findParamWithName.
     */
    private static final String POT_PARAM_OPERATING_MODE2 = "betriebsArt";
    private static final String POT_PARAM_OPERATING_MODE_AUTO = "betriebsArtAuto";
    private static final String POT_PARAM_OPERATING_MODE_SPLIT_LOGS = "betriebsArtScheitholz";
    /**
     * The valueKey of this parameter picks the fire icon of POT and HUR rows, and its valueText
     * becomes the status text of POT rows.
     */
    private static final String POT_PARAM_OPERATING_STATUS = "boilerState";
    /**
     * kesselEinAus is tried first for the on/off switch and pelletEinAus second. If neither
     * exists, the pot container and the separator are hidden.
     */
    private static final String POT_PARAM_STATUS = "kesselEinAus";
    private static final String POT_PARAM_PELLET_STATUS = "pelletEinAus";
    private static final String POT_PARAM_REMOTE_CONTROL = "fernschalten";
    private static final String BOILER_PARAM_TEMPERATURE = "istTemp";
    /**
     * For boiler rows a valueText of exactly "0" shows the inactive pump icon, and any other value
     * shows the active one.
     */
    private static final String BOILER_PARAM_PUMP_ACTIVE = "pumpeAtkiv";
    private static final String BOILER_PARAM_OPERATING_MODE = "betriebsart";
    /**
     * Buffer pump flag, with the same "0" means inactive rule as the boiler pump.
     */
    private static final String BUFFER_PARAM_PUMP_ACTIVE = "pumpeAnsteuerung";
    private static final String PARAM_BUFFER_SENSOR_TOP = "fuehlerOben";
    /**
     * Unlike the pump flags above, only a valueText of exactly "1" counts as active for a heating
     * circuit; any other value gives the inactive icon.
     */
    private static final String HEATING_CIRCUIT_PARAM_PUMP_ACTIVE = "pumpeAktiv";
    private static final String HEATING_CIRCUIT_PARAM_OPERATING_MODE = "betriebsart";
    /**
     * The presence of this parameter alone makes getDetails choose the room-influence text (mode
     * plus room temperature) over the mode-only text.
     */
    private static final String HEATING_CIRCUIT_PARAM_TEMPERATURE = "raumIstTemp";
    /**
     * Remaining stock of a feed system, shown as value plus unit.
     */
    private static final String DEPLOYMENT_PARAM_REMAINING_STORAGE = "Restbestand";
    private static final String SOLAR_PARAM_COLLECTOR_TEMPERATURE = "kollektorTemp";
    private static final String SOLAR_PARAM_COLLECTOR_PUMP = "kollektorPumpe";
    /**
     * Compared with BaseComponent.getType() to find the base boiler, whose subtype decides how the
     * on/off switch is set up.
     */
    private static final String COMPONENT_TYPE_BOILER = "BOILER";

    // Pumpe
    private static final String CIRCULATION_PUMP_PARAM_TEMPERATURE = "ruecklaufTempIst";
    /**
     * The same name is also used for the differential controller's pump. In both cases a valueText
     * of "0" means inactive.
     */
    private static final String CIRCULATION_PUMP_PARAM_PUMP = "drehzahlPumpe";

    // Zweiter Kessel
    private static final String SECOND_POT_PARAM_TEMPERATURE = "tempKessel2";
    /**
     * Detail parameter id, not a top-view name; it is found with findParamInDetails. Its valueText
     * is parsed as an int and compared with the operating status constants.
     */
    private static final int SECOND_POT_PARAM_STATUS = 203;
    private static final int SECOND_POT_STATUS_ON = 1;
    private static final int SECOND_POT_STATUS_OFF = 0;

    /**
     * Compared with unit labels in getCirculationPumpDetail and appended to rounded forecast
     * temperatures in showWeatherInfo.
     */
    private static final String CELSIUS = "°C";
    private static final String FAHRENHEIT = "°F";
    /**
     * Freezing points are compared as strings, so only an exact "0" with °C or "32" with °F
     * suppresses the circulation pump reading; "0.0" would still be shown.
     */
    private static final String CELSIUS_FREEZING_POINT = "0";
    private static final String FAHRENHEIT_FREEZING_POINT = "32";

    // Differenzregler
    private static final String DIFFERENTIAL_CONTROL_PARAM_PUMP = "drehzahlPumpe";
    /**
     * Detail parameter ids whose values are joined as "up ➜ down" for a differential controller;
     * both must be present or the row shows no text.
     */
    private static final int DIFFERENTIAL_CONTROL_PARAM_TEMPERATURE_UP = 198;
    private static final int DIFFERENTIAL_CONTROL_PARAM_TEMPERATURE_DOWN = 199;

    // Kaskade
    private static final int CASCADE_PARAM_PUMP_SLAVE_1 = 240;
    private static final int CASCADE_PARAM_PUMP_SLAVE_2 = 241;
    private static final int CASCADE_PARAM_PUMP_SLAVE_3 = 242;

    // Constants for Operating-Status
    private static final int OPERATING_STATUS_HEAT = 3;
    private static final int OPERATING_STATUS_SH_HEAT = 72;
    /**
     * Base boiler subtypes, compared with equals in initPotOperatingStatus. An unknown subtype
     * hides the pot icon and arrow.
     */
    private static final String COMPONENT_SUB_TYPE_DUAL = "DUAL";
    private static final String COMPONENT_SUB_TYPE_FIREWOOD = "FIREWOOD";
    private static final String COMPONENT_SUB_TYPE_WOODCHIP = "WOODCHIP";
    private static final String COMPONENT_SUB_TYPE_PELLET = "PELLET";

    // Constants for Refresh
    private static final long ONE_MINUTE = 60;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    /**
     * Must be implemented by the host activity; onAttach throws if it is not.
     */
    public interface FacilityDetailCallback {
        void onFacilityComponentsFetched(FacilityDetail facilityDetail);
        void onFacilityComponentSelected(Component component);
        void onPotStatusChange(BaseComponentFragment fragment, HashMap<String, String> choices, String selectedValue, Component.TopView param);
    }

    /**
     * Set in onAttach from the host context and used for component selection, first-load
     * notification and on/off requests.
     */
    private FacilityDetailCallback callbackFacilityDetail;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Latest error list from reloadErrorList. When exactly one error or one warning exists, the
     * header shows the message of its first entry.
     */
    private List<at.calbedor.connect.model.Error> mErrorList;
    /**
     * Base components from fetchBaseComponentList. findBaseComponent returns null while this is
     * still null.
     */
    private List<BaseComponent> mComponentList;
    private boolean isTablet;

    /**
     * Koin resolves both services lazily, on the first getValue() call.
     */
    private final Lazy<FacilityListService> facilityListServiceLazy = KoinJavaComponent.inject(FacilityListService.class);
    private final Lazy<FacilityDetailService> facilityDetailServiceLazy = KoinJavaComponent.inject(FacilityDetailService.class);

    /**
     * Replaced by an OfflineAdapter on a connection error and by a new DetailAdapter each time the
     * facility state is reloaded, so code must not keep a reference to an older adapter.
     */
    private BaseAdapter mAdapter;
    /**
     * Value text and unit of the first detail with paramId 4 found by
     * hasFacilityWithComponentWithTempSensor. They are shown as the current temperature in the
     * header.
     */
    private String temperature = null;
    private String unit = null;
    /**
     * Remembered so that each time the header is redrawn, the weather area is first put into or
     * taken out of its error layout.
     */
    private boolean lastWeatherFetchingWasError = false;

    /**
     * Refreshes silently (errors suppressed, no spinner), reloads the facility state, then
     * re-posts itself with a 60000 ms delay. The loop therefore runs until onPause removes it.
     */
    private Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshFacilityDetails(true, false);
            reloadFacilityState(false);
            mHandler.postDelayed(mRefreshRunnable, ONE_MINUTE * 1000);
        }
    };
    private long mFetchTimestamp = 0;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Cleared by any failed step of the fetch chain. While false, the header shows "no internet
     * connection" in place of the data age.
     */
    private boolean mDataIsCurrent = true;
    /**
     * Makes onFacilityComponentsFetched fire only after the first successful reload. Because the
     * field is public, other code can set it back to true to get the callback again.
     */
    public boolean performCallback = true;
    /**
     * True when a component detail with paramId 4 was found. In that case the header's today slot
     * shows the sensor reading and the forecast supplies only its icon.
     */
    private boolean tempSensorPresent;

    /**
     * Counts from the last error list, split by Error.isError(). They choose the header's status
     * text and whether the status area opens the error list.
     */
    private int mWarnings = 0;
    private int mErrors = 0;
    /**
     * List position including the header, so 1 is the first component. On tablets it is re-checked
     * after each reload.
     */
    private int mItemPosition = 1;
    /**
     * Set once an on/off switch has been set up. Together with lastStatusForOnOffButton it lets
     * each header redraw restore the power-off icon before initComponent runs.
     */
    private boolean enableOnOffButton = false;
    private boolean lastStatusForOnOffButton = true;
    /**
     * Config parameters 1 to 100 from loadPotValues, read by the dual-pot logic and the
     * remote-control check in the on/off click handlers.
     */
    private ConfigParameter mConfigParam;

    private boolean serviceFacilityList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain the swipe refresh layout and list that ButterKnife
        // binds next; binding fails otherwise.
        View view = inflater.inflate(R.layout.fragment_facility_detail, container, false);

        //Bind member-variables via ButterKnife
        ButterKnife.bind(this, view);
        isTablet = getResources().getBoolean(R.bool.isTablet);

        // This first adapter is set on the list by refreshComponent. After a successful fetch
        // chain, reloadFacilityState installs a new DetailAdapter.
        mAdapter = new DetailAdapter(inflater);

        //Initialize SwipeRefreshLayout
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // A manual swipe shows error dialogs and the spinner, unlike the silent one-minute
        // refresh.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshFacilityDetails(false, true);
            }
        });

        // listview-item details for every component
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header row, so taps on it are ignored and component index
                // equals position minus 1.
                if (position > 0) {
                    FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                    if (facilityDetail != null) {
                        // Assumes the list in DataManager still matches the rows drawn; a row past
                        // the end of the components would throw IndexOutOfBoundsException.
                        Component component = facilityDetail.getComponents().get(position - 1);
                        callbackFacilityDetail.onFacilityComponentSelected(component);
                    } else {
                        callbackFacilityDetail.onFacilityComponentSelected(null);
                    }
                    // Only tablets keep a visible checked row for the side-by-side detail pane.
                    if (isTablet) {
                        listView.setItemChecked(position, true);
                    }
                    mItemPosition = position;
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View clickedView, int position, long id) {
                if (position > 0) {
                    FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                    if (facilityDetail == null) {
                        // Returning true even without data consumes the long press, so no click
                        // follows it.
                        return true;
                    }
                    // Only a facility whose relation is exactly "BESITZER" counts as owned; a
                    // missing facility or relation counts as not owned.
                    boolean isOwner = (DataManager.getInstance().getCurrentFacility() != null && DataManager.getInstance().getCurrentFacility().getRelation() != null)
                            ? DataManager.getInstance().getCurrentFacility().getRelation().equals("BESITZER") : false;
                    // The rename dialog is offered only if the component carries a componentName
                    // top parameter and the user owns the facility.
                    boolean nameParamExist = findParamWithName(PARAM_COMPONENT_NAME, facilityDetail.getComponents().get(position - 1)) != null;
                    if (nameParamExist && isOwner) {
                        // The dialog receives the component's level, sublevel, current label and
                        // default label.
                        EditComponentNameDialogFragment dialog =
                            EditComponentNameDialogFragment.newInstance(facilityDetail.getComponents().get(position - 1).getLevel(),
                                facilityDetail.getComponents().get(position - 1).getSubLevel(),
                                facilityDetail.getComponents().get(position - 1).getLabel(),
                                facilityDetail.getComponents().get(position - 1).getDefaultLabel(getActivity()));
                        dialog.show(getParentFragmentManager(), "dialog");
                    }
                }
                return true;
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes arguments were set, as newInstance does; without them getArguments() returns
        // null and this line throws.
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID, 0);
        serviceFacilityList = getArguments().getBoolean(PARAM_FACILITY_SERVICE, false);
        // With id 0 there is nothing to fetch. In that case only the repeating runnable below is
        // started.
        if(facilityId != 0) {
            refreshFacilityDetails(false, true);
        }
        // A delay of 0 runs the silent refresh on the next loop pass, so when an id is set it
        // follows right after the refresh started above.
        mHandler.postDelayed(mRefreshRunnable, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the one-minute loop so nothing is fetched or redrawn while the fragment is paused;
        // onResume starts it again.
        mHandler.removeCallbacks(mRefreshRunnable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This makes sure that the container activity has implemented the callback interfaces. If not, it throws an exception.
        try {
            // Failing early here keeps every later callbackFacilityDetail call from failing with a
            // cast or null error.
            callbackFacilityDetail = (FacilityDetailCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FacilityDetailCallback");
        }
    }

    /* (non-Javadoc)
     * @see at.calbedor.connect.fragments.BaseComponentFragment#refreshComponent()
     */
    @Override
    public void refreshComponent() {
        // Async results can arrive after the view is gone. The isVisible check keeps the bound
        // views from being touched then.
        if (isVisible()) {
            //Stop animation (if it hasn't started then refresh won't do anything)
            swipeRefresh.setRefreshing(false);
            mDataIsCurrent = true;
            mFetchTimestamp = System.currentTimeMillis();
            // Setting the adapter again, not just notifying it, makes the list rebuild every row,
            // including the header.
            listView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopRefreshing() {
        // Only stops the spinner. Data flags and the adapter are left unchanged.
        if (isVisible()) {
            //Stop animation (if it hasn't started then refresh won't do anything)
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Stores all values as fragment arguments so they survive when the system recreates the
     * fragment; every later read goes through getArguments().
     */
    public static FacilityDetailFragment newInstance(int facilityId, String zip, String place, String countryCode, boolean isServiceFacility) {
        FacilityDetailFragment fdf = new FacilityDetailFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_FACILITY_ID, facilityId);
        args.putString(PARAM_FACILITY_ZIP, zip);
        args.putString(PARAM_FACILITY_PLACE, place);
        args.putString(PARAM_FACILITY_COUNTRY_CODE, countryCode);
        args.putBoolean(PARAM_FACILITY_SERVICE, isServiceFacility);
        fdf.setArguments(args);
        return fdf;
    }

    /**
     * Shows the three-day forecast in the header. A cached entry is used while its expiry time
     * lies in the future; otherwise WeatherService is called and its result is cached and shown.
     */
    private void fetchWeatherInfo(final ViewHolderHeader viewHolder, final String zip, final String place, String countryCode) {
        FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();

        // The unit comes from the current facility detail and is part of the cache key, so Celsius
        // and Fahrenheit entries for one place are stored apart.
        final boolean fahrenheit = (facilityDetail != null) ? facilityDetail.isFahrenheit() : false;
        // countryCode is not checked here; only a missing zip or place stops the lookup.
        if (zip == null || place == null) {
            Log.e(TAG, "No zipcode or location data available");
            return;
        }

        // Trimmed values are used both for the cache key and for the request, so " 1234 " and
        // "1234" share an entry.
        final String sZip = zip.trim();
        final String sPlace = place.trim();

        final WeatherManager weatherManager = WeatherManager.getInstance(getActivity());
        if (weatherManager.hasWeatherInfo(sZip, countryCode, fahrenheit)) {
            long timestamp = weatherManager.getWeatherInfoTimestamp(sZip, countryCode, fahrenheit);
            // The stored timestamp is an expiry time, not a fetch time. A cached result is used
            // only while the current time is before it.
            if (System.currentTimeMillis() < timestamp) {
                List<WeatherInfo> weatherInfo = weatherManager.getWeatherInfo(sZip, countryCode, fahrenheit);
                showWeatherInfo(viewHolder, weatherInfo, fahrenheit);
                return;
            }
        }

        WeatherService service = new WeatherService(getActivity());
        service.fetchWeather(sZip, sPlace, countryCode, fahrenheit, new WeatherService.WeatherServiceCallback() {
            @Override
            public void onWeatherInfoFetched(List<WeatherInfo> weatherInfos, boolean fahrenheit) {
                // Cached for one hour: 1000 * 60 * 60 = 3600000 ms is added to the current time to
                // form the expiry checked above.
                weatherManager.setWeatherInfo(sZip, countryCode, fahrenheit, System.currentTimeMillis() + (1000 * 60 * 60), weatherInfos);
                showWeatherInfo(viewHolder, weatherInfos, fahrenheit);
                lastWeatherFetchingWasError = false;
            }

            @Override
            public void onWeatherInfoError(String error) {
                // The error flag is also stored so that the next header redraw shows the same
                // error layout through displayFetchingWeatherError.
                displayFetchingWeatherError(viewHolder, true);
                lastWeatherFetchingWasError = true;
            }
        });
    }

    /**
     * With display true, the forecast slots are replaced by an error text. With display false, all
     * three forecast slots are shown and the error text is hidden.
     */
    private void displayFetchingWeatherError(ViewHolderHeader viewHolder, boolean display) {
        if (display) {
            // With a sensor, today's slot stays visible because it holds the sensor reading; only
            // its icon becomes "not found".
            if (!tempSensorPresent) {
                viewHolder.rlWeatherToday.setVisibility(View.GONE);
            } else {
                viewHolder.ivTodayWeather.setImageResource(R.drawable.ic_weather_not_found);
                viewHolder.rlWeatherToday.setVisibility(View.VISIBLE);
            }

            viewHolder.rlWeatherTomorrow.setVisibility(View.GONE);
            viewHolder.rlWeatherDat.setVisibility(View.GONE);
            viewHolder.tvWeatherNotAvailable.setText(R.string.FACILITY___FACILITY_DETAIL___OVERVIEW___WEATHER___ERROR_FETCHING_DATA);
            viewHolder.rlWeatherNotAvailable.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlWeatherToday.setVisibility(View.VISIBLE);
            viewHolder.rlWeatherTomorrow.setVisibility(View.VISIBLE);
            viewHolder.rlWeatherDat.setVisibility(View.VISIBLE);
            viewHolder.rlWeatherNotAvailable.setVisibility(View.GONE);
        }
    }

    /**
     * Fills today's, tomorrow's and the day-after's slots from a forecast list of at least three
     * entries; a shorter list makes get(1) or get(2) throw.
     */
    private void showWeatherInfo(final ViewHolderHeader viewHolder, List<WeatherInfo> weatherInfo, boolean fahrenheit) {
        final String postfix = (fahrenheit) ? FAHRENHEIT : CELSIUS;
        final WeatherInfo today = weatherInfo.get(0);
        final WeatherInfo tomorrow = weatherInfo.get(1);
        final WeatherInfo dat = weatherInfo.get(2);

        // The service may answer after the fragment was detached. In that case there is no
        // activity to post to and no view to fill.
        if(getActivity() == null || !isAdded()) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            // Without a sensor, today's slot shows the rounded forecast, e.g. 21.6 becomes "22°C".
            // With a sensor only the icon changes and the sensor text stays.
            if (!tempSensorPresent) {
                viewHolder.tvTodayTemperature.setText((int) Math.round(today.getDayTemperature()) + postfix);
                viewHolder.ivTodayWeather.setImageResource(today.getIconResourceId());
            } else {
                viewHolder.ivTodayWeather.setImageResource(today.getIconResourceId());
            }

            viewHolder.tvTomorrowTemperature.setText((int) Math.round(tomorrow.getDayTemperature()) + postfix);
            viewHolder.ivTomorrowWeather.setImageResource(tomorrow.getIconResourceId());

            viewHolder.tvDatTemperature.setText((int) Math.round(dat.getDayTemperature()) + postfix);
            viewHolder.ivDatWeather.setImageResource(dat.getIconResourceId());

            // getTime() is taken as seconds since the epoch, so it is scaled to milliseconds.
            // "EEEE" then gives the full weekday name in the app's locale.
            Date date = new Date(dat.getTime() * 1000L);
            Locale locale = LanguageUtils.getCurrentLocale(getActivity());
            String day = new SimpleDateFormat("EEEE", locale).format(date);
            viewHolder.tvDatLabel.setText(day);
        });
    }

    /**
     * Redraws the rows from the current adapter without fetching.
     */
    public void updateComponent() {
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Fills the header from the current facility's state key, the error and warning counts, and
     * the first POT component (or HUR if no POT exists). Views are hidden where that data is
     * missing.
     */
    private void initComponent(ViewHolderHeader viewHolder) {

        // Kept as the text for an unknown state key, and as the default when no facility state
        // exists.
        String faciltyState = getString(R.string.FACILITY___CONNECT_STATUS_OFFLINE);

        DataManager.getInstance().getCurrentFacility();
        if (DataManager.getInstance().getCurrentFacility() != null && DataManager.getInstance().getCurrentFacility().getFacilityState() != null) {
            faciltyState = ((FacilityState) DataManager.getInstance().getCurrentFacility().getFacilityState()).getValueText();

            // The key must be a numeric string; a non-numeric value makes parseInt throw while the
            // header is drawn.
            int statusKey = Integer.parseInt(((FacilityState) DataManager.getInstance().getCurrentFacility().getFacilityState()).getValueKey());
            if (statusKey == 0) { // ready
                viewHolder.ivFacilityStatus.setImageResource(R.drawable.ic_state_ready);
                viewHolder.tvFacilityState.setText(R.string.facility_state_ready);
                viewHolder.tvFacilityStateDetail.setVisibility(View.GONE);
            } else if (statusKey == 1) { // warning
                viewHolder.ivFacilityStatus.setImageResource(R.drawable.ic_state_warning);
                viewHolder.tvFacilityState.setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___STATUS_WARNING);
                viewHolder.tvFacilityStateDetail.setVisibility(View.GONE);
            } else if (statusKey == 2) { // error
                viewHolder.ivFacilityStatus.setImageResource(R.drawable.ic_state_error);
                viewHolder.tvFacilityState.setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___STATUS_ERROR);
                viewHolder.tvFacilityStateDetail.setVisibility(View.GONE);
            } else if (statusKey == 3) { // data offline
                viewHolder.ivFacilityStatus.setImageResource(R.drawable.ic_state_offline);
                viewHolder.tvFacilityState.setText(((FacilityState) DataManager.getInstance().getCurrentFacility().getFacilityState()).getValueText());
                viewHolder.tvFacilityStateDetail.setVisibility(View.GONE);
            } else if (statusKey == 4) { // inactive
                viewHolder.ivFacilityStatus.setImageResource(R.drawable.ic_state_offline);
                viewHolder.tvFacilityState.setText(((FacilityState) DataManager.getInstance().getCurrentFacility().getFacilityState()).getValueText());
                viewHolder.tvFacilityStateDetail.setVisibility(View.GONE);
            } else { // undefined
                // Resource id 0 clears the icon for a key outside 0 to 4.
                viewHolder.ivFacilityStatus.setImageResource(0);
                viewHolder.tvFacilityState.setText(faciltyState);
                viewHolder.tvFacilityStateDetail.setVisibility(View.GONE);
            }

            // Keys 4 and 3 each get their own connection line; every other key, including unknown
            // ones, shows online.
            if (statusKey == 4) {
                viewHolder.tvConnectStatus.setText(R.string.connect_inactive);
                viewHolder.ivConnectStatus.setImageResource(R.drawable.ic_lan_inactive);
            } else if (statusKey == 3) {
                viewHolder.tvConnectStatus.setText(R.string.FACILITY___CONNECT_STATUS_OFFLINE);
                viewHolder.ivConnectStatus.setImageResource(R.drawable.ic_lan_offline);
            } else {
                viewHolder.tvConnectStatus.setText(R.string.FACILITY___CONNECT_STATUS_ONLINE);
                viewHolder.ivConnectStatus.setImageResource(R.drawable.ic_lan_connect);
            }
        }

        //Set correct statustext depending on amount of errors and warnings
        if (mErrors > 0 && mWarnings == 0) { //Errors but no warnings
            // Any errors or warnings replace the state text set above, so counts take priority
            // over the facility state.
            viewHolder.tvFacilityStateDetail.setVisibility(View.VISIBLE);
            // With exactly one error the header shows that error's own message; mErrorList then
            // holds exactly one entry, the error.
            if (mErrors == 1) {
                viewHolder.tvFacilityState.setText(mErrorList.get(0).getMessage());
                viewHolder.tvFacilityStateDetail.setText(R.string.one_error);
            } else {
                // For example, 3 errors and no warnings give "3 " followed by the multiple-errors
                // text, and the detail line is hidden.
                viewHolder.tvFacilityState.setText(Integer.toString(mErrors) + " " + getString(R.string.multiple_errors));
                viewHolder.tvFacilityStateDetail.setVisibility(View.GONE);
            }
        } else if (mWarnings > 0 && mErrors == 0) { //Warnings but no errors
            viewHolder.tvFacilityStateDetail.setVisibility(View.VISIBLE);
            if (mWarnings == 1) {
                viewHolder.tvFacilityState.setText(mErrorList.get(0).getMessage());
                viewHolder.tvFacilityStateDetail.setText(R.string.one_warning);
            } else {
                viewHolder.tvFacilityState.setText(Integer.toString(mWarnings) + " " + getString(R.string.NOTIFICATIONS___FILTER_TYPE___OPTION_WARNING));
                viewHolder.tvFacilityStateDetail.setVisibility(View.GONE);
            }
        } else if (mErrors > 0 && mWarnings > 0) { //Errors and warnings
            // Mixed counts are added together, e.g. 2 errors and 1 warning give "3 " followed by
            // the errors-and-warnings text.
            viewHolder.tvFacilityState.setText(Integer.toString(mWarnings + mErrors) + " " + getString(R.string.multiple_errors_warnings));
            viewHolder.tvFacilityStateDetail.setVisibility(View.GONE);
        }

        // Only the first matching component is used. HUR is tried only when no POT exists.
        Component component = findComponent(ComponentType.POT);
        if (component == null) {
            component = findComponent(ComponentType.HUR);
        }

        if (component != null) {
            // When neither mode parameter exists, the operating mode view keeps whatever it showed
            // before.
            TopView potOperatingModeParam = findParamWithName(POT_PARAM_OPERATING_MODE, component);
            if (potOperatingModeParam != null) {
                initOperatingMode(viewHolder, potOperatingModeParam);
            } else {
                TopView potOperatingModeParam2 = findParamWithName(POT_PARAM_OPERATING_MODE2, component);
                if (potOperatingModeParam2 != null) {
                    initOperatingMode(viewHolder, potOperatingModeParam2);
                }
            }

            TopView potOperatingStatusParam = findParamWithName(POT_PARAM_STATUS, component);
            if (potOperatingStatusParam != null) {
                initPotOperatingStatus(viewHolder, component, potOperatingStatusParam);
            } else { //Fall back to the pellet on/off parameter
                TopView potOperatingStatusPelletParam = findParamWithName(POT_PARAM_PELLET_STATUS, component);
                if (potOperatingStatusPelletParam != null) {
                    initPotOperatingStatus(viewHolder, component, potOperatingStatusPelletParam);
                } else {
                    viewHolder.rlPotContainer.setVisibility(View.GONE);
                    viewHolder.viewSeperator.setVisibility(View.GONE);
                }
            }

            // The status area opens the error list only when there is something to list. Otherwise
            // its arrow is hidden.
            if (mErrors > 0 || mWarnings > 0) {
                viewHolder.rlFacilityState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //Open error activity
                        Intent i = null;
                        // Tablets get a separate activity for the error list; both receive the
                        // facility id under the same key.
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            i = new Intent(getActivity(), ErrorListTabActivity.class);
                        } else {
                            i = new Intent(getActivity(), ErrorListActivity.class);
                        }

                        i.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));
                        startActivity(i);
                    }
                });
            } else {
                viewHolder.ivErrorListIndicator.setVisibility(View.GONE);
            }
        } else { //Styling for facilities that don't have POTs
            viewHolder.rlPotContainer.setVisibility(View.GONE);
            viewHolder.rlOperatingMode.setVisibility(View.GONE);
            viewHolder.llPotContainer.setVisibility(View.GONE);
            viewHolder.ivErrorListIndicator.setVisibility(View.GONE);

            // Without a pot the overview row is shrunk to 90 dp, converted to pixels for the
            // current screen density.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llComponentOverview.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
            viewHolder.llComponentOverview.setLayoutParams(params);
        }
    }

    /**
     * Chooses the on/off switch setup from the base boiler's subtype and the facility's XML
     * version. The version defaults to "3.0" when no facility detail is loaded.
     */
    private void initPotOperatingStatus(ViewHolderHeader viewHolder, Component component, TopView param) {
        BaseComponent baseBoiler = findBaseComponent(COMPONENT_TYPE_BOILER);

        FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
        String xmlVersion = facilityDetail != null ? facilityDetail.getXmlVersion() : "3.0";

        // mComponentList may not be loaded yet; findBaseComponent then returns null, and the pot
        // icon and arrow are hidden.
        if (baseBoiler == null || baseBoiler.getSubType() == null) {
            viewHolder.ivPot.setVisibility(View.GONE);
            viewHolder.ivPotArrow.setVisibility(View.GONE);
        } else if (baseBoiler.getSubType().equals(COMPONENT_SUB_TYPE_DUAL)) { //Dual POTs, e.g. Pellet/Wood POTs
            if (xmlVersion.equals("3.0")) {
                initDualPotOperatingStatus(viewHolder, component, param);
            } else {
                initDualPotOperatingStatusNewXML(viewHolder);
            }
        } else if (baseBoiler.getSubType().equals(COMPONENT_SUB_TYPE_FIREWOOD)) { //Firewood
            if (xmlVersion.equals("3.0")) {
                initFirewoodPotOperatingStatus(viewHolder);
            }
        } else if (baseBoiler.getSubType().equals(COMPONENT_SUB_TYPE_WOODCHIP) || baseBoiler.getSubType().equals(COMPONENT_SUB_TYPE_PELLET)) { //Woodchip/pellet
            // Woodchip and pellet boilers share one setup driven by the on/off parameter passed
            // in.
            initPelletPotOperatingStatus(viewHolder, component, param);
        } else { //Fallback if subtype is something unknown
            viewHolder.ivPot.setVisibility(View.GONE);
            viewHolder.ivPotArrow.setVisibility(View.GONE);
        }
    }

    private void initDualPotOperatingStatus(ViewHolderHeader viewHolder, Component component, TopView param) {
        // When both pellet on/off and auto ignition are known, the three listed combinations hide
        // the pot container and no click handler is attached.
        if (mConfigParam != null && mConfigParam.getPelletsOnOff() != null && mConfigParam.getAutoIgnition() != null) {
            ConfigParameter.Parameter pelletsOnOff = mConfigParam.getPelletsOnOff();
            ConfigParameter.Parameter autoIgnition = mConfigParam.getAutoIgnition();

            if (pelletsOnOff.getValue().equals("0")) {
                viewHolder.rlPotContainer.setVisibility(View.GONE);
            } else if (pelletsOnOff.getValue().equals("1") && autoIgnition.getValue().equals("0")) {
                viewHolder.rlPotContainer.setVisibility(View.GONE);
            } else if (pelletsOnOff.getValue().equals("1") && autoIgnition.getValue().equals("1")) {
                viewHolder.rlPotContainer.setVisibility(View.GONE);
            }
        } else if (mConfigParam != null && mConfigParam.getPelletsOnOff() != null) {
            // With only pellet on/off known, its value picks the icon and the remembered state:
            // "0" shows power-on, "1" shows power-off.
            ConfigParameter.Parameter pelletsOnOff = mConfigParam.getPelletsOnOff();
            if (pelletsOnOff.getValue().equals("0")) {
                viewHolder.ivPot.setImageResource(R.drawable.ic_power_on);
                lastStatusForOnOffButton = true;
            } else if (pelletsOnOff.getValue().equals("1")) {
                viewHolder.ivPot.setImageResource(R.drawable.ic_power_off);
                lastStatusForOnOffButton = false;
            }
            viewHolder.rlPotContainer.setVisibility(View.VISIBLE);
            // Lets later header redraws keep the container visible and restore the power-off icon.
            enableOnOffButton = true;
            // Finde Choices b/c api sieht hierfür einen Parameter vor
            final HashMap<String, String> choices = param.getParameter().getStringListKeyValues();
            // A final copy so the click lambdas below can read the parameter.
            final TopView tempParam = param;

            // A remoteOn value of "0" blocks switching with a dialog. Otherwise the host receives
            // the choices, the current key and the parameter to apply the change.
            viewHolder.ivPot.setOnClickListener(v -> {
                if (mConfigParam != null && mConfigParam.getRemoteOn() != null && mConfigParam.getRemoteOn().getValue().equals("0")) {
                    showRemoteControlDialog();
                } else {
                    callbackFacilityDetail.onPotStatusChange(FacilityDetailFragment.this, choices, tempParam.getParameter().getValueKey(), tempParam);
                }
            });
            // The arrow repeats the icon's behaviour so both views act as one button.
            viewHolder.ivPotArrow.setOnClickListener(v -> {
                if (mConfigParam != null && mConfigParam.getRemoteOn() != null && mConfigParam.getRemoteOn().getValue().equals("0")) {
                    showRemoteControlDialog();
                } else {
                    callbackFacilityDetail.onPotStatusChange(FacilityDetailFragment.this, choices, tempParam.getParameter().getValueKey(), tempParam);
                }
            });
        }
    }

    private void initDualPotOperatingStatusNewXML(ViewHolderHeader viewHolder) {

    }

    /**
     * The on/off parameter's valueKey sets the icon and remembered state: "1" shows power-off and
     * "0" shows power-on. Any other key keeps the previous icon.
     */
    private void initPelletPotOperatingStatus(ViewHolderHeader viewHolder, Component component, TopView param) {
        if (param.getParameter().getValueKey().equals("1")) {
            viewHolder.ivPot.setImageResource(R.drawable.ic_power_off);
            lastStatusForOnOffButton = false;
        } else if (param.getParameter().getValueKey().equals("0")) {
            viewHolder.ivPot.setImageResource(R.drawable.ic_power_on);
            lastStatusForOnOffButton = true;
        }
        viewHolder.rlPotContainer.setVisibility(View.VISIBLE);
        enableOnOffButton = true;
        // Finde Choices b/c api sieht hierfür einen Parameter vor
        final HashMap<String, String> choices = param.getParameter().getStringListKeyValues();

        // The remote-on check is done at click time, so a config reload between drawing and
        // clicking is taken into account.
        viewHolder.ivPot.setOnClickListener(v -> {
            if (mConfigParam != null && mConfigParam.getRemoteOn() != null && mConfigParam.getRemoteOn().getValue().equals("0")) {
                showRemoteControlDialog();
            } else {
                callbackFacilityDetail.onPotStatusChange(FacilityDetailFragment.this, choices, param.getParameter().getValueKey(), param);
            }
        });
        viewHolder.ivPotArrow.setOnClickListener(v -> {
            if (mConfigParam != null && mConfigParam.getRemoteOn() != null && mConfigParam.getRemoteOn().getValue().equals("0")) {
                showRemoteControlDialog();
            } else {
                callbackFacilityDetail.onPotStatusChange(FacilityDetailFragment.this, choices, param.getParameter().getValueKey(), param);
            }
        });
    }

    private void initFirewoodPotOperatingStatus(ViewHolderHeader viewHolder) {

    }

    /**
     * Second step of the fetch chain: loads config parameters 1 to 100 and stores them before base
     * components are fetched.
     */
    private void loadPotValues(final boolean supressErrors, final FacilityDetail facilityDetail) {
        int startParam = 1;
        int endParam = 100;

        // Assumes stored user data exists; the user id goes with every service request.
        int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        int faciId = getArguments().getInt(PARAM_FACILITY_ID, 0);

        // Locale.ROOT keeps the digits ASCII, giving the range string "1_100".
        String paramRange = String.format(Locale.ROOT, "%1$d_%2$d", startParam, endParam);

        final GetComponentService service = new GetComponentService(getActivity());
        service.loadConfigParameters(userId, faciId, paramRange, new GetComponentService.GetComponentCallback() {
            @Override
            public void onConfigParamLoaded(ConfigParameter configParams) {
                // mConfigParam must be stored before the base components load, because the header
                // that is later drawn reads it in the on/off handlers.
                mConfigParam = configParams;
                fetchBaseComponentList(supressErrors, facilityDetail);
            }

            @Override
            public void onInvalidCredentials() {
                startLoginActivity();
            }

            @Override
            public void onConfigParamError() {
                // A failure ends the chain here: the spinner stops and the header switches to the
                // no-connection layout on the next redraw.
                if (isVisible()) {
                    //Stop animation (if it hasn't started then refresh won't do anything)
                    swipeRefresh.setRefreshing(false);
                    mDataIsCurrent = false;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Third step: loads base components, finds the temperature sensor in the detail, publishes the
     * detail to DataManager and then reloads the error list.
     */
    private void fetchBaseComponentList(final boolean supressErrors, final FacilityDetail facilityDetail) {
        int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        int faciId = getArguments().getInt(PARAM_FACILITY_ID);
        GetComponentListService service = new GetComponentListService(getActivity());
        service.loadComponents(userId, faciId, new GetComponentListService.GetComponentListCallback() {
            @Override
            public void onBaseComponentLoaded(List<BaseComponent> baseComponentList) {
                mComponentList = baseComponentList;
                // Only sets sensor values when a detail with paramId 4 exists. It never clears an
                // earlier sensor flag; the check on the next line does that.
                hasFacilityWithComponentWithTempSensor(facilityDetail);
                // Sensor values left from an earlier load keep tempSensorPresent true even when
                // this detail has no sensor.
                if (temperature == null && unit == null) {
                    tempSensorPresent = false;
                }
                // The detail is published only after the components arrive, so adapters never see
                // a detail without its matching base components.
                DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
                reloadErrorList(supressErrors);
            }

            @Override
            public void onInvalidCredentials() {
                startLoginActivity();
            }

            @Override
            public void onBaseComponentError() {
                if (isVisible()) {
                    //Stop animation (if it hasn't started then refresh won't do anything)
                    swipeRefresh.setRefreshing(false);
                    mDataIsCurrent = false;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Linear search that returns the first base component whose type string equals the given one,
     * or null.
     */
    private BaseComponent findBaseComponent(String type) {
        // If mComponentList is not initialized somehow, the app would crash. This happens when retrieving the Baseboiler in initPotOperatingStatus.
        if (mComponentList == null) {
            return null;
        }

        for (BaseComponent baseComp : mComponentList) {
            if (baseComp.getType().equals(type)) {
                return baseComp;
            }
        }

        return null;
    }

    /**
     * Scans every component's details for paramId 4 and copies its value text and unit into the
     * header fields; without a match the fields keep their earlier values.
     */
    public void hasFacilityWithComponentWithTempSensor(FacilityDetail facilityDetail) {
        if (facilityDetail != null) {
            List<Component> components = facilityDetail.getComponents();
            if (components != null && !components.isEmpty()) {
                for (Component component : components) {
                    for (Details details : component.getDetails()) {
                        if (details.getParamId() == 4) {
                            temperature = details.getValueText();
                            unit = details.getUnitLabel();
                            tempSensorPresent = true;
                            // Leaves only the details loop, so the scan goes on with the next
                            // component.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the current mode text and icon, and on tap either refuses, asks for confirmation, or
     * hands the choices to the inherited callback for a POT-level mode change.
     */
    private void initOperatingMode(ViewHolderHeader viewHolder, final TopView param) {
        final String currentMode = param.getParameter().getValueText();
        final HashMap<String, String> choices = param.getParameter().getStringListKeyValues();

        viewHolder.tvOperatingMode.setText(currentMode);

        viewHolder.tvOperatingMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String currentKey = param.getParameter().getValueKey();

                // The key must parse as an int; a non-numeric key throws when the mode is tapped.
                Integer currentKeyI = Integer.parseInt(currentKey);

                // The mode can't be changed while one of these modes is active
                if (currentKeyI == 4 || currentKeyI == 8 || currentKeyI == 7) {
                    String msg = String.format(getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___MODE_CHANGE_NOT_PERMITTED_MESSAGE), currentMode);
                    AlertDialog.Builder adb = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                    adb.setTitle(R.string.COMMON___ERROR);
                    adb.setMessage(msg);
                    adb.setNegativeButton(android.R.string.ok, null);
                    adb.show();
                } else if (currentKeyI == 9 || currentKeyI == 6 || currentKeyI == 10) {
                    // Ask for confirmation before leaving one of these modes
                    String msg = String.format(getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___MODE_CHANGE_CONFIRMATION_MESSAGE), currentMode);

                    // Remove the current mode so that it can not be selected
                    choices.remove(currentKey);

                    // Confirmation path: the current key was removed from the choices just above,
                    // so the host gets a list without the mode being left.
                    AlertDialog.Builder adb = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                    adb.setMessage(msg);
                    adb.setNegativeButton(android.R.string.no, null);
                    adb.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // The dialog is closed before the host is called, so a host that opens
                            // its own chooser does not stack it on top.
                            callback.onOperatingModeChange(FacilityDetailFragment.this, choices, currentMode, param, ComponentType.POT);
                        }
                    });
                    adb.show();
                } else {
                    // Any other key goes straight to the host with the full choices and the
                    // current mode text.
                    callback.onOperatingModeChange(FacilityDetailFragment.this, choices, currentMode, param, ComponentType.POT);
                }
            }
        });

        //Updating icons according to currently selected mode
        int currentKey = Integer.parseInt(param.getParameter().getValueKey());

        // Keys 4 and 8 share the clean icon; keys 3, 5 and any key above 10 leave the previous
        // icon in place.
        if (currentKey == 0) { //Constant Load
            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_permanent_load);
        } else if (currentKey == 1) { //Warm Water
            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_water_used);
        } else if (currentKey == 2) { //Automatic
            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_automatic);
        } else if (currentKey == 3) { //No icon for this mode

        } else if (currentKey == 4) {
            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_clean);
        } else if (currentKey == 5) { //No icon for this mode

        } else if (currentKey == 6) {
            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_pot_extra_heat);
        } else if (currentKey == 7) {
            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_sweeper);
        } else if (currentKey == 8) {
            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_clean);
        } else if (currentKey == 9) {
            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_pot_vacation);
        } else if (currentKey == 10) {
            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_pot_extra_load);
        }
    }


    //Refresh & Fetch Data from server

    private void refreshFacilityDetails(final boolean supressErrors, boolean withIndicator) {

        // The spinner is started only when asked and the view is visible; the silent one-minute
        // refresh passes false.
        if (withIndicator) {
            if (isVisible()) {
                //Start animation (if it hasn't started then refresh won't do anything)
                swipeRefresh.setRefreshing(true);
            }
        }
        // First step of the fetch chain; on success the detail is handed to loadPotValues and is
        // not yet published to DataManager.
        facilityDetailServiceLazy.getValue().fetchFacilityDetail(getArguments().getInt(PARAM_FACILITY_ID), new FacilityDetailService.FacilityDetailCallback() {
            @Override
            public void onFacilityDetailFetched(FacilityDetail facilityDetail) {
                loadPotValues(supressErrors, facilityDetail);
            }

            @Override
            public void onConnectionError() {
                if (isVisible()) {
                    //Update data and display connection error on list
                    swipeRefresh.setRefreshing(false);
                    mDataIsCurrent = false;
                    // On a connection error the list is replaced by a one-row offline adapter. The
                    // next successful reload puts a DetailAdapter back.
                    mAdapter = new OfflineAdapter();
                    listView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFacilityDetailError(String msg) {
                if (isVisible()) {
                    //Stop animation (if it hasn't started then refresh won't do anything)
                    swipeRefresh.setRefreshing(false);

                    mDataIsCurrent = false;
                    mAdapter.notifyDataSetChanged();

                    // Errors show a dialog only for user-started refreshes; the repeating refresh
                    // passes true to stay silent.
                    if (!supressErrors) {
                        UiHelper.showErrorDialog(getActivity(), msg);
                    }
                }
            }

            @Override
            public void onInvalidCredentials() {
                startLoginActivity();
            }
        });

    }

    /**
     * Fourth step: counts errors and warnings and then reloads the facility state, which redraws
     * the list.
     */
    private void reloadErrorList(final boolean supressErrors) {
        GetErrorService service = new GetErrorService(getActivity());
        service.getErrorList(getArguments().getInt(PARAM_FACILITY_ID), new GetErrorService.GetErrorCallback() {
            @Override
            public void onErrorListRetrieved(List<at.calbedor.connect.model.Error> errorList) {
                mErrorList = errorList;

                // Counts are reset before counting, so each reload reflects only the latest list
                // and not a running total.
                mWarnings = 0;
                mErrors = 0;
                for (at.calbedor.connect.model.Error error : mErrorList) {
                    if (error.isError()) {
                        mErrors++;
                    } else {
                        mWarnings++;
                    }
                }

                // The facility state is fetched after the counts are set, so the redraw it
                // triggers sees matching counts and state.
                reloadFacilityState(supressErrors);
            }

            @Override
            public void onErrorListFailure(String msg) {
                if (isVisible()) {
                    //Stop animation (if it hasn't started then refresh won't do anything)
                    swipeRefresh.setRefreshing(false);
                    mDataIsCurrent = false;
                    mAdapter.notifyDataSetChanged();
                    if (!supressErrors) {
                        UiHelper.showErrorDialog(getActivity(), msg);
                    }
                }
            }

            @Override
            public void onInvalidCredentials() {
                startLoginActivity();
            }
        });
    }

    /**
     * Final step, also run by the one-minute refresh: fetches the facility list, stores the entry
     * with this fragment's id as the current facility and rebuilds the list.
     */
    public void reloadFacilityState(final boolean supressErrors) {
        FacilityListService fls = facilityListServiceLazy.getValue();
        fls.fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilityList) {
                for (AbstractFacility facility : facilityList) {
                    // Entries are matched by id. If no entry matches, nothing is stored and the
                    // spinner keeps running.
                    if (facility.getId() == getArguments().getInt(PARAM_FACILITY_ID)) {
                        DataManager.getInstance().setCurrentFacility(facility);
                        if (isVisible()) {
                            //Stop animation (if it hasn't started then refresh won't do anything)
                            swipeRefresh.setRefreshing(false);

                            mDataIsCurrent = true;
                            mFetchTimestamp = System.currentTimeMillis();

                            // A new adapter is built here and not reused, so the header and rows
                            // start from fresh view holders.
                            mAdapter = new DetailAdapter(getLayoutInflater());
                            listView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            // The host is told once that components were fetched; later reloads
                            // skip it until performCallback is set back to true.
                            if (performCallback) {
                                callbackFacilityDetail.onFacilityComponentsFetched(DataManager.getInstance().getCurrentFacilityDetail());
                                performCallback = false;
                            }

                            // The 300 ms delay lets the new adapter lay out its rows before the
                            // stored position is checked again.
                            if (isTablet) {
                                // Reselect a component to restore the detail-fragment after a rotation
                                listView.postDelayed(() -> listView.setItemChecked(mItemPosition, true), 300);
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFacilityListError(String msg) {
                if (isVisible()) {
                    //Stop animation (if it hasn't started then refresh won't do anything)
                    mDataIsCurrent = false;
                    swipeRefresh.setRefreshing(false);
                    mAdapter.notifyDataSetChanged();
                    if (!supressErrors) {
                        UiHelper.showErrorDialog(getActivity(), msg);
                    }
                }
            }

            @Override
            public void onInvalidCredentials() {
                startLoginActivity();
            }
        }, serviceFacilityList, true);
    }


    /**
     * Returns the first component of the current detail with the given type, or null when no
     * detail, no component list or no match exists.
     */
    private Component findComponent(ComponentType type) {
        FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
        if (facilityDetail != null && facilityDetail.getComponents() != null) {
            for (Component component : facilityDetail.getComponents()) {
                if (component.getType().equals(type)) {
                    return component;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first top-view parameter whose name equals the given one exactly, or null; the
     * component's top list must not be null.
     */
    private TopView findParamWithName(String name, Component component) {
        for (TopView param : component.getTop()) {
            if (name.equals(param.getName())) {
                return param;
            }
        }

        return null;
    }


    /**
     * Like findParamWithName but searches the detail parameters by numeric id.
     */
    protected Details findParamInDetails(int paramId, Component component) {
        for (Details param : component.getDetails()) {
            if (param.getParamId() == paramId) {
                return param;
            }
        }

        return null;
    }


    /**
     * Shown whenever a switch is tapped while the config says remote control is off; its single
     * button only closes it.
     */
    private void showRemoteControlDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        adb.setTitle(R.string.title_remote_control_not_possible);
        adb.setMessage(R.string.FACILITY___FACILITY_DETAIL___GENERIC___REMOTE_ON_DISABLED_MESSAGE);
        adb.setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        adb.show();
    }


    /*
     * Tablet only
     * Highlights the given component and removes the highlight from all other components
     */
    public void selectComponent(int position) {
        // Takes a component index, not a list position; the header shifts each one by one, so
        // index 0 is list position 1.
        if (isTablet) {
            for (int i = 1; i < listView.getChildCount(); i++) {
                // The checked row and mItemPosition are both set in list positions, so a later
                // reload re-checks the same row.
                if (i == (position + 1)) {
                    listView.setItemChecked(position + 1, true);
                    mItemPosition = i;
                } else listView.setItemChecked(i, false);
            }
            // Scrolls so the selected component comes into view, even if it was off screen.
            listView.smoothScrollToPosition(position + 1);
        }
    }

    /**
     * Used by every step of the fetch chain when the server rejects the credentials.
     */
    private void startLoginActivity() {
        FragmentExtensionsKt.startLoginActivity(this);
    }


    //--------- VIEW HOLDERS --------//
    class ViewHolderComponent {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.iv_indicator)
        ImageView ivIndicator;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        /**
         * Binds the row views once; the holder is kept as the view's tag and reused when the row
         * is recycled.
         */
        public ViewHolderComponent(View view) {
            //Bind member-variables via ButterKnife
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds every header view; only one header exists, at position 0, and it is reused across
     * redraws of the same adapter.
     */
    class ViewHolderHeader {
        @BindView(R.id.rl_facility_state)
        RelativeLayout rlFacilityState;
        @BindView(R.id.tv_facility_status)
        TextView tvFacilityState;
        @BindView(R.id.tv_facility_status_detail)
        TextView tvFacilityStateDetail;
        @BindView(R.id.iv_facility_status)
        ImageView ivFacilityStatus;
        @BindView(R.id.iv_indicator)
        ImageView ivErrorListIndicator;
        @BindView(R.id.rl_operating_mode)
        RelativeLayout rlOperatingMode;
        @BindView(R.id.ll_pot_container)
        LinearLayout llPotContainer;
        @BindView(R.id.rl_pot_container)
        RelativeLayout rlPotContainer;
        @BindView(R.id.iv_operating_mode)
        ImageView ivOperatingMode;
        @BindView(R.id.tv_operating_mode)
        TextView tvOperatingMode;
        @BindView(R.id.iv_pot)
        ImageView ivPot;
        @BindView(R.id.iv_pot_arrow)
        ImageView ivPotArrow;
        @BindView(R.id.rl_weather_today)
        RelativeLayout rlWeatherToday;
        @BindView(R.id.iv_weather_today)
        ImageView ivTodayWeather;
        @BindView(R.id.tv_today_label)
        TextView tvTodayLabel;
        @BindView(R.id.tv_today_temp)
        TextView tvTodayTemperature;
        @BindView(R.id.rl_weather_tomorrow)
        RelativeLayout rlWeatherTomorrow;
        @BindView(R.id.iv_weather_tomorrow)
        ImageView ivTomorrowWeather;
        @BindView(R.id.tv_tomorrow_temp)
        TextView tvTomorrowTemperature;
        @BindView(R.id.rl_weather_dat)
        RelativeLayout rlWeatherDat;
        @BindView(R.id.iv_weather_dat)
        ImageView ivDatWeather;
        @BindView(R.id.tv_dat_label)
        TextView tvDatLabel;
        @BindView(R.id.tv_dat_temp)
        TextView tvDatTemperature;
        @BindView(R.id.rl_weather_not_available)
        RelativeLayout rlWeatherNotAvailable;
        @BindView(R.id.tv_weather_not_available)
        TextView tvWeatherNotAvailable;
        @BindView(R.id.vert_seperator)
        View viewSeperator;
        @BindView(R.id.ll_component_overview)
        LinearLayout llComponentOverview;
        @BindView(R.id.ll_weather_container)
        LinearLayout llWeatherContainer;
        @BindView(R.id.tv_load_status)
        TextView tvLoadStatus;
        @BindView(R.id.iv_load_status)
        ImageView ivLoadStatus;
        @BindView(R.id.tv_connect_online)
        TextView tvConnectStatus;
        @BindView(R.id.iv_connect_online)
        ImageView ivConnectStatus;
        @BindView(R.id.iv_temp_sensor)
        ImageView ivTempSensor;

        /**
         * Bound once when the header layout is inflated; later redraws take it from the view's
         * tag.
         */
        public ViewHolderHeader(View view) {
            //Bind member-variables via ButterKnife
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One-row adapter used after a connection error; it shows only the offline header layout and
     * ignores all facility data.
     */
    private class OfflineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Always one row, so component click positions above 0 never occur while this adapter
            // is set.
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                // The recycled view is reused as is, since the offline layout has no data to bind.
                view = getLayoutInflater().inflate(R.layout.item_facility_detail_header_offline, parent, false);
            }
            return view;
        }
    }

    /**
     * Draws the header at position 0 and one component row per component after it; all data is
     * read from DataManager and this fragment at draw time.
     */
    private class DetailAdapter extends BaseAdapter {
        public static final int ITEM_TYPE_HEADER = 0;
        public static final int ITEM_TYPE_COMPONENT = 1;
        private LayoutInflater mInflater;

        public DetailAdapter(LayoutInflater inflater) {
            super();
            mInflater = inflater;
        }

        @Override
        public int getCount() {
            FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
            if (facilityDetail != null) {
                // With a detail the count is components plus one header, e.g. 5 components give 6
                // rows.
                return facilityDetail.getComponents().size() + 1; //One for the header
            } else {
                return 1; //Only need one item for offline message
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change when the component list changes order.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // The two view types keep the list from recycling a header view as a component row or
            // the other way round.
            if (position == 0) {
                return ITEM_TYPE_HEADER;
            } else {
                return ITEM_TYPE_COMPONENT;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (position == 0) {
                // Header
                View view = convertView;
                // A header view is inflated and bound only once; a recycled header already carries
                // its holder as tag.
                if (view == null) {
                    view = mInflater.inflate(R.layout.item_facility_detail_header, parent, false);
                    ViewHolderHeader viewHolder = new ViewHolderHeader(view);
                    view.setTag(viewHolder);
                }

                final ViewHolderHeader viewHolder = (ViewHolderHeader) view.getTag();

                // The weather area is first set from the last fetch result; the forecast fetch
                // below may then change it again.
                displayFetchingWeatherError(viewHolder, lastWeatherFetchingWasError);

                // Restores the power-off icon before initComponent sets up the switch again, so
                // the header does not flash the layout's default icon.
                if (enableOnOffButton) {
                    if (!lastStatusForOnOffButton) {
                        viewHolder.ivPot.setImageResource(R.drawable.ic_power_off);
                    }
                    viewHolder.rlPotContainer.setVisibility(View.VISIBLE);
                }

                //Situations classified as important for the users are displayed directly on the screen
                initComponent(viewHolder);

                final String zip = getArguments().getString(PARAM_FACILITY_ZIP, null);
                final String countryCode = getArguments().getString(PARAM_FACILITY_COUNTRY_CODE, null);
                final String place = getArguments().getString(PARAM_FACILITY_PLACE, null);

                // getView runs on the UI thread, where Activity.runOnUiThread runs the Runnable at
                // once rather than queuing it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // No weather is loaded for id 0, matching onResume, which does not fetch
                        // in that case.
                        if (getArguments().getInt(PARAM_FACILITY_ID, 0) != 0) {
                            if (tempSensorPresent) {
                                viewHolder.llWeatherContainer.setVisibility(View.VISIBLE);
                                viewHolder.ivTempSensor.setVisibility(View.VISIBLE);
                                viewHolder.ivTodayWeather.setVisibility(View.VISIBLE);
                                viewHolder.tvTodayLabel.setText(getString(R.string.system_overview_current_temperature));
                                // Sensor value and unit are joined with no space, e.g. "21.5" and
                                // "°C" give "21.5°C".
                                String showTemp = String.format("%s%s", temperature, unit);
                                viewHolder.tvTodayTemperature.setText(showTemp);

                                fetchWeatherInfo(viewHolder, zip, place, countryCode);
                            } else {
                                viewHolder.ivTempSensor.setVisibility(View.INVISIBLE);
                                viewHolder.tvTodayLabel.setText(getString(R.string.FACILITY___FACILITY_DETAIL___OVERVIEW___WEATHER___TODAY));

                                fetchWeatherInfo(viewHolder, zip, place, countryCode);
                            }
                        }
                        //既无温度传感器，也无天气信息
                        if (zip == null || countryCode == null) {
                            if(!tempSensorPresent) {
                                viewHolder.llWeatherContainer.setVisibility(View.GONE);
                            }
                        } else if (!tempSensorPresent) {
                            fetchWeatherInfo(viewHolder, zip, place, countryCode);
                        }
                    }
                });

                // Data age is shown only while the last fetch succeeded; otherwise the
                // no-connection line replaces it.
                if (mDataIsCurrent) {
                    FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                    // The age is in seconds. Without a detail it counts as 0 and shows as up to
                    // date.
                    long dataOfflineTimestamp = (facilityDetail != null) ? facilityDetail.getDataAge() : 0;
                    // For example, 90061 seconds gives 1 day with a rest of 3661, then 1 hour and
                    // 1 minute. A value of exactly 86400 fails this test and shows as 24 hours and
                    // 0 minutes.
                    if (dataOfflineTimestamp > ONE_DAY) {
                        long days = dataOfflineTimestamp / ONE_DAY;
                        long rest = dataOfflineTimestamp % ONE_DAY;
                        long hours = rest / ONE_HOUR;
                        long minutes = (rest % ONE_HOUR) / ONE_MINUTE;
                        String dataOfflineMessage = String.format(getString(R.string.FACILITY___DATA_OFFLINE_DAYS), String.valueOf(days), String.valueOf(hours), String.valueOf(minutes));
                        viewHolder.tvLoadStatus.setText(dataOfflineMessage);
                    } else if (dataOfflineTimestamp > ONE_HOUR) {
                        long hours = dataOfflineTimestamp / ONE_HOUR;
                        long minutes = (dataOfflineTimestamp % ONE_HOUR) / ONE_MINUTE;
                        String dataOfflineMessage = String.format(getString(R.string.FACILITY___DATA_OFFLINE_HOURS), String.valueOf(hours), String.valueOf(minutes));
                        viewHolder.tvLoadStatus.setText(dataOfflineMessage);
                    } else if (dataOfflineTimestamp > ONE_MINUTE) {
                        long minutes = dataOfflineTimestamp / ONE_MINUTE;
                        String dataOfflineMessage = String.format(getString(R.string.FACILITY___DATA_OFFLINE_MINS), String.valueOf(minutes));
                        viewHolder.tvLoadStatus.setText(dataOfflineMessage);
                    } else { // data is up-to-date
                        String dataOnlineMessage = getString(R.string.FACILITY___DATA_UPTODATE);
                        viewHolder.tvLoadStatus.setText(dataOnlineMessage);
                    }
                } else {
                    // Also hides the load-status text and icon, so a recycled header needs a
                    // successful reload to show them again.
                    viewHolder.ivConnectStatus.setImageResource(R.drawable.ic_state_error);
                    viewHolder.tvConnectStatus.setText(R.string.no_internet_connection);
                    viewHolder.tvConnectStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));

                    viewHolder.tvLoadStatus.setVisibility(View.GONE);
                    viewHolder.ivLoadStatus.setVisibility(View.GONE);
                }

                return view;
            } else {
                //Component
                View view = convertView;
                if (view == null) {
                    view = mInflater.inflate(R.layout.item_facility_detail, parent, false);
                    ViewHolderComponent viewHolder = new ViewHolderComponent(view);
                    view.setTag(viewHolder);
                }

                FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                if (facilityDetail != null)
                {
                    // Row n shows component n - 1, because the header takes position 0.
                    Component component = facilityDetail.getComponents().get(position - 1);
                    ViewHolderComponent viewHolder = (ViewHolderComponent) view.getTag();
                    viewHolder.tvName.setText(component.getLabel());

                    int imgId = component.getImageResourceId();
                    // An id of 0 leaves the recycled row's previous type icon in place.
                    if (imgId != 0) {
                        viewHolder.ivType.setImageResource(imgId);
                    }

                    String details = getDetails(component);
                    if (details != null) {
                        viewHolder.tvStatus.setText(details);
                    } else {
                        // An empty string clears text left on a recycled row.
                        viewHolder.tvStatus.setText("");
                    }

                    // Resource id 0 also clears the status icon, so rows without status data show
                    // no icon.
                    int isActive = getHeatingActiveStatus(component);
                    if (isActive != 0) {
                        viewHolder.ivStatus.setImageResource(isActive);
                    } else {
                        viewHolder.ivStatus.setImageResource(0);
                    }
                }

                return view;
            }
        }

        /**
         * Displays a symbol for some components in the details-screen to show the actual status (only
         * for certain component-types and only the components that provide information about the
         * actual status)
         *
         * @param component
         * @return icon if the status is active, or no icon if the status is inactive or unknown (which
         * left the icon empty)
         */
        int getHeatingActiveStatus(Component component) {
            // Types without a case, and cases whose parameter is missing, fall through to 0, which
            // leaves the row without an icon.
            switch (component.getType()) {
                case POT:
                case HUR:
                    TopView param = findParamWithName(POT_PARAM_OPERATING_STATUS, component);
                    if (param != null) {
                        // The valueKey must be numeric; it is compared with the two firing states,
                        // so any other key gives fire-off.
                        Integer status = Integer.parseInt(param.getParameter().getValueKey());
                        if (status != OPERATING_STATUS_HEAT && status != OPERATING_STATUS_SH_HEAT) {
                            return R.drawable.ic_pot_fire_off;
                        } else {
                            return R.drawable.ic_pot_fire_on;
                        }
                    }
                    break;

                case SECONDARY_POT:
                    Details potStatusParam = findParamInDetails(SECOND_POT_PARAM_STATUS, component);
                    if (potStatusParam != null) {
                        // For the secondary pot the value text of detail 203, not a key, is parsed
                        // and checked against the same firing states.
                        Integer status = Integer.parseInt(potStatusParam.getValueText());
                        if (status != OPERATING_STATUS_HEAT && status != OPERATING_STATUS_SH_HEAT) {
                            return R.drawable.ic_pot_fire_off;
                        } else {
                            return R.drawable.ic_pot_fire_on;
                        }
                    }
                    break;

                case BOILER:
                    TopView boilerParam = findParamWithName(BOILER_PARAM_PUMP_ACTIVE, component);
                    if (boilerParam != null) {

                        // Only the exact text "0" is inactive, so an empty or non-numeric value
                        // shows the active pump icon.
                        if (boilerParam.getParameter().getValueText().equals("0")) {
                            return R.drawable.ic_pump_inactive;
                        } else {
                            return R.drawable.ic_pump_active;
                        }
                    }
                    break;

                case BUFFER:
                    TopView bufferParam = findParamWithName(BUFFER_PARAM_PUMP_ACTIVE, component);
                    if (bufferParam != null) {

                        if (bufferParam.getParameter().getValueText().equals("0")) {
                            return R.drawable.ic_pump_inactive;
                        } else {
                            return R.drawable.ic_pump_active;
                        }
                    }
                    break;


                case DIFF_REGULATOR:
                    TopView differentialParam = findParamWithName(DIFFERENTIAL_CONTROL_PARAM_PUMP, component);
                    if (differentialParam != null) {

                        if (differentialParam.getParameter().getValueText().equals("0")) {
                            return R.drawable.ic_pump_inactive;
                        } else {
                            return R.drawable.ic_pump_active;
                        }
                    }
                    break;
                case SOLAR:
                    TopView solarParam = findParamWithName(SOLAR_PARAM_COLLECTOR_PUMP, component);
                    if (solarParam != null) {

                        if (solarParam.getParameter().getValueText().equals("0")) {
                            return R.drawable.ic_pump_inactive;
                        } else {
                            return R.drawable.ic_pump_active;
                        }
                    }
                    break;
                case CIRCULATION_PUMP:
                    TopView pumpParam = findParamWithName(CIRCULATION_PUMP_PARAM_PUMP, component);
                    if (pumpParam != null) {

                        if (pumpParam.getParameter().getValueText().equals("0")) {
                            return R.drawable.ic_pump_inactive;
                        } else {
                            return R.drawable.ic_pump_active;
                        }
                    }
                    break;
                case HEATING_CIRCUIT:
                    TopView hcParam = findParamWithName(HEATING_CIRCUIT_PARAM_PUMP_ACTIVE, component);
                    if (hcParam != null) {

                        // Only "1" gives the active icon, the reverse of the pump checks above.
                        if (hcParam.getParameter().getValueText().equals("1")) {
                            return R.drawable.ic_heating_active;
                        } else {
                            return R.drawable.ic_heating_inactive;
                        }
                    }
                    break;
                case CASCADE:
                    // Counts slave pumps whose values parse above 0. For example "0", "2" and a
                    // missing third give 1 active pump and fire-on; no active pumps give fire-off.
                    int numberPumpsActive = 0;
                    Details pSlave1 = findParamInDetails(CASCADE_PARAM_PUMP_SLAVE_1, component);
                    Details pSlave2 = findParamInDetails(CASCADE_PARAM_PUMP_SLAVE_2, component);
                    Details pSlave3 = findParamInDetails(CASCADE_PARAM_PUMP_SLAVE_3, component);
                    Integer valPs1 = null;
                    Integer valPs2 = null;
                    Integer valPs3 = null;

                    if (pSlave1 != null) {
                        valPs1 = Integer.valueOf(Integer.parseInt(pSlave1.getValueText()));
                    }
                    if (pSlave2 != null) {
                        valPs2 = Integer.valueOf(Integer.parseInt(pSlave2.getValueText()));
                    }
                    if (pSlave3 != null) {
                        valPs3 = Integer.valueOf(Integer.parseInt(pSlave3.getValueText()));
                    }

                    if (valPs1 != null && valPs1.intValue() > 0) {
                        numberPumpsActive = numberPumpsActive + 1;
                    }
                    if (valPs2 != null && valPs2.intValue() > 0) {
                        numberPumpsActive = numberPumpsActive + 1;
                    }
                    if (valPs3 != null && valPs3.intValue() > 0) {
                        numberPumpsActive = numberPumpsActive + 1;
                    }

                    if (numberPumpsActive > 0)
                        return R.drawable.ic_pot_fire_on;
                    else return R.drawable.ic_pot_fire_off;
            }

            return 0;
        }

        /**
         * Provides a more detailed status display for every type of component
         *
         * @param component
         * @return
         */
        private String getDetails(Component component) {
            // Picks a short status text by component type; types without a case return null and
            // the row shows empty text.
            switch (component.getType()) {
                case POT:
                    return getPotDetail(component);
                case HUR:
                    return getHURDetail(component);
                case BOILER:
                    return getBoilerDetail(component);
                case BUFFER:
                    return getBufferDetail(component);
                case HEATING_CIRCUIT:
                    // Heating circuits with a room temperature parameter show mode and room
                    // temperature; all others show only the mode.
                    return (isHeatingCircuitWithInfluence(component)) ? getHeatingCircuitRoomInfluenceDetail(component) : getHeatingCircuitHeatingCurveDetail(component);
                case SOLAR:
                    return getSolarDetail(component);
                case SECONDARY_POT:
                    return getSecondaryPotDetail(component);
                case CIRCULATION_PUMP:
                    return getCirculationPumpDetail(component);
                case DIFF_REGULATOR:
                    return getDifferentialControlDetail(component);
                case CASCADE:
                    return getCascadeDetail(component);
                case DEPLOYMENT:
                    return getFeedSystemDetail(component);
            }

            return null;
        }

        /**
         * Shows the pot's operating status text, or null when the pot has no such parameter.
         */
        private String getPotDetail(Component component) {
            TopView param = findParamWithName(POT_PARAM_OPERATING_STATUS, component);
            if (param != null) {
                return param.getParameter().getValueText();
            }

            return null;
        }

        /**
         * Value text and unit are joined with a space, e.g. "65" and "°C" give "65 °C"; a missing
         * parameter, value or unit gives null.
         */
        private String getHURDetail(Component component) {
            TopView param = findParamWithName(BOILER_PARAM_TEMPERATURE, component);
            String temperature;
            String unitLabel;
            if (param != null) {
                Parameter parameter = param.getParameter();
                if (parameter != null) {
                    temperature = parameter.getValueText();
                    unitLabel = parameter.getUnitLabel();
                    if (temperature != null && unitLabel != null) {
                        return temperature.concat(" ").concat(unitLabel);
                    }
                }
            }
            return null;
        }

        /**
         * Joins mode and temperature with one space only when both are present, e.g. "Auto 55°C".
         * With neither present it returns an empty string, not null.
         */
        private String getBoilerDetail(Component component) {
            StringBuilder builder = new StringBuilder();
            TopView param = findParamWithName(BOILER_PARAM_OPERATING_MODE, component);
            if (param != null) {
                builder.append(param.getParameter().getValueText());
            }

            TopView param2 = findParamWithName(BOILER_PARAM_TEMPERATURE, component);
            if (param2 != null) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                // Value and unit are joined with no space, unlike the HUR text.
                builder.append(param2.getParameter().getValueText() + param2.getParameter().getUnitLabel());
            }

            return builder.toString();
        }

        /**
         * Shows the buffer's top sensor reading as value plus unit, with no space.
         */
        private String getBufferDetail(Component component) {
            TopView param = findParamWithName(PARAM_BUFFER_SENSOR_TOP, component);
            if (param != null) {
                return param.getParameter().getValueText() + param.getParameter().getUnitLabel();
            }

            return null;
        }

        private String getFeedSystemDetail(Component component) {
            TopView param = findParamWithName(DEPLOYMENT_PARAM_REMAINING_STORAGE, component);
            if (param != null) {
                return param.getParameter().getValueText() + param.getParameter().getUnitLabel();
            }
            return null;
        }

        /**
         * Same pattern as the boiler text: mode, then a space only if both parts exist, then room
         * temperature and unit.
         */
        private String getHeatingCircuitRoomInfluenceDetail(Component component) {
            StringBuilder builder = new StringBuilder();
            TopView param = findParamWithName(HEATING_CIRCUIT_PARAM_OPERATING_MODE, component);
            if (param != null) {
                builder.append(param.getParameter().getValueText());
            }

            TopView param2 = findParamWithName(HEATING_CIRCUIT_PARAM_TEMPERATURE, component);
            if (param2 != null) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(param2.getParameter().getValueText() + param2.getParameter().getUnitLabel());
            }

            return builder.toString();
        }

        /**
         * Mode only; empty when the mode parameter is missing.
         */
        private String getHeatingCircuitHeatingCurveDetail(Component component) {
            StringBuilder builder = new StringBuilder();
            TopView param = findParamWithName(HEATING_CIRCUIT_PARAM_OPERATING_MODE, component);
            if (param != null) {
                builder.append(param.getParameter().getValueText());
            }

            return builder.toString();
        }

        /**
         * Collector temperature with its unit, or null when the parameter is missing.
         */
        private String getSolarDetail(Component component) {
            TopView param = findParamWithName(SOLAR_PARAM_COLLECTOR_TEMPERATURE, component);
            if (param != null) {
                return param.getParameter().getValueText() + param.getParameter().getUnitLabel();
            }

            return null;
        }

        private String getCirculationPumpDetail(Component component) {
            TopView param = findParamWithName(CIRCULATION_PUMP_PARAM_TEMPERATURE, component);
            if (param != null) {
                // A reading exactly at freezing point for its unit, e.g. "0" with "°C", returns
                // null and so leaves the status text empty.
                if ((param.getParameter().getUnitLabel().equals(FAHRENHEIT) && param.getParameter().getValueText().equals(FAHRENHEIT_FREEZING_POINT)) || (param.getParameter().getUnitLabel().equals(CELSIUS) && param.getParameter().getValueText().equals(CELSIUS_FREEZING_POINT))) {
                    return null;
                }

                return param.getParameter().getValueText() + param.getParameter().getUnitLabel();
            }

            return null;
        }

        private String getSecondaryPotDetail(Component component) {
            TopView parameter = findParamWithName(SECOND_POT_PARAM_TEMPERATURE,component);
            if (parameter != null) {
                return parameter.getParameter().getValueText() + parameter.getParameter().getUnitLabel();
            }
            return null;
        }

        private String getDifferentialControlDetail(Component component) {
            Details paramUp = findParamInDetails(DIFFERENTIAL_CONTROL_PARAM_TEMPERATURE_UP, component);
            Details paramDown = findParamInDetails(DIFFERENTIAL_CONTROL_PARAM_TEMPERATURE_DOWN, component);
            // Both readings are needed; for example 65 and 40 in °C give "65°C ➜ 40°C".
            if (paramUp != null && paramDown != null) {
                return paramUp.getValueText() + paramUp.getUnitLabel() + " ➜ " + paramDown.getValueText() + paramDown.getUnitLabel();
            }
            return null;
        }

        /**
         * Uses the same counting as the cascade icon, so a row never shows a pump count that
         * disagrees with its fire icon.
         */
        private String getCascadeDetail(Component component) {
            int numberPumpsActive = 0;
            Details pSlave1 = findParamInDetails(CASCADE_PARAM_PUMP_SLAVE_1, component);
            Details pSlave2 = findParamInDetails(CASCADE_PARAM_PUMP_SLAVE_2, component);
            Details pSlave3 = findParamInDetails(CASCADE_PARAM_PUMP_SLAVE_3, component);
            Integer valPs1 = null;
            Integer valPs2 = null;
            Integer valPs3 = null;

            if (pSlave1 != null) {
                valPs1 = Integer.valueOf(Integer.parseInt(pSlave1.getValueText()));
            }
            if (pSlave2 != null) {
                valPs2 = Integer.valueOf(Integer.parseInt(pSlave2.getValueText()));
            }
            if (pSlave3 != null) {
                valPs3 = Integer.valueOf(Integer.parseInt(pSlave3.getValueText()));
            }

            if (valPs1 != null && valPs1.intValue() > 0) {
                numberPumpsActive = numberPumpsActive + 1;
            }
            if (valPs2 != null && valPs2.intValue() > 0) {
                numberPumpsActive = numberPumpsActive + 1;
            }
            if (valPs3 != null && valPs3.intValue() > 0) {
                numberPumpsActive = numberPumpsActive + 1;
            }
            // Label and count are separated by a space, e.g. the label followed by " 2" when two
            // slave pumps run.
            return getResources().getString(R.string.cascade_system_overview_pumps_active) + " " + Integer.toString(numberPumpsActive);
        }

        /**
         * True only when the room temperature parameter is present; its value is not checked.
         */
        public boolean isHeatingCircuitWithInfluence(Component component) {
            TopView param = findParamWithName(HEATING_CIRCUIT_PARAM_TEMPERATURE, component);
            return (param != null);
        }
    }

}
