/*
 * Lets the user view and change a boiler's automatic ignition settings: a checkbox for automatic
 * ignition, a date, a time and a spinner of start modes. Each time the screen resumes, loadValues
 * fetches the component's config parameters, and initUI fills the widgets and the fields inherited
 * from the base activity, such as mHour, mMinute, mDay and spIgnition. Picker callbacks write the
 * chosen values back into those fields and the text views. Saving starts in sendOptionValue, and
 * nextStep picks the next write from mParameterValue. sendIgnitionTime and sentAutoIgnition each
 * post one value; when the service reports the value unchanged, control moves on to the time
 * write, then the auto-ignition write, then closes the screen.
 */
package at.calbedor.connect;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import at.calbedor.connect.model.ConfigParameter;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.GetComponentService;
import at.calbedor.connect.services.SetIgnitionValueService;
import at.calbedor.connect.utils.CommonUtils;
import at.calbedor.connect.utils.IgnitionInfoTextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AutomaticIgnitionActivity extends AbstractAutomaticIgnitionActivity {

    private static final String TAG = "AutomaticIgnitionActivity";

    /**
     * Step of 1 for both hours and minutes, so every hour and minute stays selectable in the time
     * picker.
     */
    private static final int TIME_PICKER_INTERVAL = 1;

    /**
     * Key under which the checkbox state is written; it has the same level_sublevel shape that
     * loadValues builds for componentId.
     */
    private static final String PARAMETER_AUTO_IGNITION = "8_593";

    /**
     * Only H and m are pattern letters here, so the zeros and dashes are literal text: 14:30
     * formats as 0000-00-00T14:30, and parsing needs that exact prefix.
     */
    private static final SimpleDateFormat IGNITION_TIME_FORMAT = new SimpleDateFormat("0000-00-00'T'HH:mm");

    /**
     * Only the date part varies, and the time part is the literal 00:00, so a value whose time is
     * not 00:00 throws ParseException when parsed.
     */
    private static final SimpleDateFormat IGNITION_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'00:00");

    /**
     * Assigned by the view binding class when ButterKnife.bind runs, and set back to null by its
     * unbind.
     */
    @BindView(R.id.cb_automatic_ignition)
    CheckBox cbAutomaticIgnition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_automatic_ignition);
        // Must come after setContentView, since binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);

        CommonUtils.adjustFontScale(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Not null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___OVERVIEW___BOILER___AUTOMATIC_IGNITION);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and the item still reaches the superclass handler.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Values are loaded here rather than in onCreate, so the widgets are refreshed from the
        // server every time the screen returns to the foreground.
        loadValues();
    }

    @OnClick(R.id.bt_cancel)
    public void onClickCancel() {
        finish();
    }

    @OnClick(R.id.iv_date)
    public void onChooseDate() {
        showDatePicker(hideYear());
    }

    @OnClick(R.id.iv_time)
    public void onChooseTime() {
        // The dialog opens on the current mHour and mMinute in 24-hour mode; the chosen time is
        // stored back into those fields, which sendIgnitionTime later reads.
        TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            mHour = hourOfDay;
            mMinute = minute;
            tvTime.setText(formatTime(hourOfDay, minute));
        }, mHour, mMinute, true);
        tpd.setTimeInterval(TIME_PICKER_INTERVAL, TIME_PICKER_INTERVAL);
        tpd.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE));
        tpd.show(getSupportFragmentManager(), "TimePickerDialog");
    }

    @OnClick(R.id.bt_save)
    public void onClickSave() {
        sendOptionValue();
    }

    /**
     * Shows a spinner date picker, optionally with the year column hidden.
     */
    private void showDatePicker(boolean hideYearPicker) {
        SupportedDatePickerDialog dpd;
        // When hideYear() is true, the dialog opens on the current calendar year instead of mYear.
        // mMonth holds 1 to 12, while DatePicker months count from 0, hence mMonth - 1.
        if (hideYear()) {
            dpd = new SupportedDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, this::onDateChanged,
                    Calendar.getInstance().get(Calendar.YEAR), mMonth - 1, mDay);
        } else {
            dpd = new SupportedDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, this::onDateChanged, mYear,
                    mMonth - 1, mDay);
        }

        DatePicker datePicker = dpd.getDatePicker();
        // Forces the spinner layout instead of the calendar grid; this is what makes hiding a
        // single column possible.
        datePicker.setCalendarViewShown(false);
        if (hideYearPicker) {
            // Looks up the platform's internal year column by resource name. Where the system
            // layout has no such view, the lookup gives null and the year stays visible.
            View yearPickerView = datePicker
                    .findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
            if (yearPickerView != null) {
                yearPickerView.setVisibility(View.GONE);
            }
        }
        dpd.show();
    }

    private void loadValues() {

        int userId = UserDataManager.getInstance(this).getUserData().getId();
        // A missing extra gives facility 0.
        int facilityId = getIntent().getIntExtra("facilityId", 0);
        // Joins the two extras with an underscore, using Locale.ROOT so the digits stay ASCII:
        // level 8 and sublevel 593 give 8_593, and absent extras give 0_0.
        String componentId = String.format(Locale.ROOT, "%1$d_%2$d", getIntent().getIntExtra("componentLevel", 0), getIntent().getIntExtra("componentSublevel", 0));

        GetComponentService service = new GetComponentService(this);
        // Results arrive through the callback. Only a successful load reaches initUI, so after a
        // load error the widgets keep whatever they showed before.
        service.loadConfigParameters(userId, facilityId, componentId, new GetComponentService.GetComponentCallback() {
            @Override
            public void onConfigParamLoaded(ConfigParameter config) {
                initUI(config);
            }

            @Override
            public void onInvalidCredentials() {
                invalidCredentials();
            }

            @Override
            public void onConfigParamError() {

            }
        });
    }

    /**
     * Each of the four parameters is applied only when present; a missing one leaves its widget
     * and the related fields untouched. The spinner adapter and listener are set again on every
     * call, because onResume reloads each time.
     */
    private void initUI(ConfigParameter configParameter) {

        ConfigParameter.Parameter autoIgnition = configParameter.getAutoIgnition();
        if (autoIgnition != null) {

            // Both the enabled and disabled states map to the primary colour, so the checkbox
            // keeps the same tint even when disabled.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_enabled}, // disabled
                            new int[]{android.R.attr.state_enabled} // enabled
                    },
                    new int[]{
                            ContextCompat.getColor(this, R.color.colorPrimary),
                            ContextCompat.getColor(this, R.color.colorPrimary)
                    }
            );
            CompoundButtonCompat.setButtonTintList(cbAutomaticIgnition, colorStateList);

            // Only the exact string 1 checks the box; 0 or any other value clears it.
            if (autoIgnition.getValue().equals("1")) {
                cbAutomaticIgnition.setChecked(true);
            } else {
                cbAutomaticIgnition.setChecked(false);
            }
        }

        ConfigParameter.Parameter ignitionTime = configParameter.getIgnitionTime();
        if (ignitionTime != null) {
            try {
                // A value like 0000-00-00T06:45 gives mHour 6 and mMinute 45. A value in another
                // shape is logged, and the time fields keep their earlier values because the
                // exception comes before they are assigned.
                Date date = IGNITION_TIME_FORMAT.parse(ignitionTime.getValue());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                mHour = cal.get(Calendar.HOUR_OF_DAY);
                mMinute = cal.get(Calendar.MINUTE);

                String timeString = formatTime(mHour, mMinute);
                tvTime.setText(timeString);
            } catch (ParseException e) {
                Log.e(TAG, "ParseException occurred", e);
            }
        }

        final ConfigParameter.Parameter ignitionDate = configParameter.getIgnitionDate();
        if (ignitionDate != null) {
            try {
                // The all-zero value means no date is set. It goes to setDefaultDate instead of
                // being parsed, and the same marker decides the spinner position below.
                if (ignitionDate.getValue().equals("0000-00-00T00:00")) {
                    setDefaultDate();
                } else {
                    Date date = IGNITION_DATE_FORMAT.parse(ignitionDate.getValue());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    mDay = cal.get(Calendar.DAY_OF_MONTH);
                    // Calendar months count from 0, so one is added to keep mMonth in the 1 to 12
                    // range, which showDatePicker undoes with mMonth - 1.
                    mMonth = cal.get(Calendar.MONTH) + 1;
                    mYear = cal.get(Calendar.YEAR);

                    String dateString = formatDate(mDay, mMonth, mYear);
                    tvDate.setText(dateString);
                }
            } catch (ParseException e) {
                Log.e(TAG, "ParseException occurred", e);
            }
        }

        List<String> interval = Arrays.asList(getResources().getStringArray(R.array.automatic_ignition));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, interval);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spIgnition.setAdapter(dataAdapter);

        ConfigParameter.Parameter startIgnition = configParameter.getStartIgnition();
        if (startIgnition != null) {
            // Maps the stored mode to a spinner position. A value of 0 selects position 1 when the
            // date holds the all-zero marker, and position 0 otherwise; any other value n selects
            // n + 1, so 1 gives 2 and 2 gives 3.
            int spinnerItemValue = Integer.parseInt(startIgnition.getValue());
            if (spinnerItemValue == 0) {
                if (ignitionDate != null && ignitionDate.getValue().equals("0000-00-00T00:00"))
                    spIgnition.setSelection(1);
                else
                    spIgnition.setSelection(0);
            } else
                spIgnition.setSelection(spinnerItemValue + 1);

            String bufferTempBelowWithUnit = IgnitionInfoTextUtils.getBufferTempBelowWithUnit(configParameter);
            // The listener is attached only after this, so the visibility for the initial
            // selection is applied here.
            showHideUIElements(spIgnition.getSelectedItemPosition(), bufferTempBelowWithUnit);

        }
        spIgnition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The buffer temperature text is rebuilt from the same config on each selection
                // change.
                String bufferTempBelowWithUnit = IgnitionInfoTextUtils.getBufferTempBelowWithUnit(configParameter);
                showHideUIElements(position, bufferTempBelowWithUnit);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void nextStep() {
        // Dispatches on mParameterValue: 61_594 leads to the date write, 66_652 to the time write,
        // and 10_653, the key that sendIgnitionTime posts, to the auto-ignition write. Any other
        // value closes the screen.
        if (mParameterValue.equals("61_594")) {
            sendIgnitionDate();
        } else if (mParameterValue.equals("66_652")) {
            sendIgnitionTime();
        } else if (mParameterValue.equals("10_653")) {
            sentAutoIgnition();
        } else {
            finish();
        }
    }

    @Override
    protected void sendIgnitionTime() {
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        int facilityId = getIntent().getIntExtra("facilityId", 0);

        String ignitionTime;

        // Positions 2 and 3, which stored modes 1 and 2 map to in initUI, send the all-zero time
        // instead of the picked one.
        if (spIgnition.getSelectedItemPosition() == 3 || spIgnition.getSelectedItemPosition() == 2) {
            ignitionTime = "0000-00-00T00:00" ;
        } else {
            Calendar cal = Calendar.getInstance();
            // Year, month and day are set to 0 only to build a Date. The format writes literal
            // zeros anyway, so only mHour and mMinute reach the string; for example, 7 and 5 give
            // 0000-00-00T07:05.
            cal.set(0, 0, 0, mHour, mMinute);
            Date time = cal.getTime();

            ignitionTime = IGNITION_TIME_FORMAT.format(time);
        }

        SetIgnitionValueService service = new SetIgnitionValueService(this);
        // The time goes out under key 10_653. A stored change is confirmed through checkResult,
        // and an unchanged value skips straight to the auto-ignition write. An error hides the
        // progress bar and ends the chain there.
        service.setValue(userId, facilityId, "10_653", ignitionTime, new SetIgnitionValueService.SetIgnitionValueCallback() {
            @Override
            public void onValueSet() {
                checkResult("10_653");
            }

            @Override
            public void onValueNotModified() {
                sentAutoIgnition();
            }

            @Override
            public void onValueSetError() {
                progressBar.setVisibility(View.INVISIBLE);
                Log.e(TAG, "failed to sendIgnitionTime");
            }

            @Override
            public void onInvalidCredentials() {
                invalidCredentials();
            }
        });

    }

    private void sentAutoIgnition() {
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        int facilityId = getIntent().getIntExtra("facilityId", 0);

        // Encodes the checkbox as 1 or 0, the same encoding that initUI reads back.
        String autoIgnition = cbAutomaticIgnition.isChecked() ? "1" : "0";

        SetIgnitionValueService service = new SetIgnitionValueService(this);
        // Last write of the chain: an unchanged value closes the screen directly, and a stored one
        // is confirmed through checkResult with this key.
        service.setValue(userId, facilityId, PARAMETER_AUTO_IGNITION, autoIgnition, new SetIgnitionValueService.SetIgnitionValueCallback() {
            @Override
            public void onValueSet() {
                checkResult(PARAMETER_AUTO_IGNITION);
            }

            @Override
            public void onValueNotModified() {
                finish();
            }

            @Override
            public void onValueSetError() {
                progressBar.setVisibility(View.INVISIBLE);
                Log.e(TAG, "failed to sendAutoIgnition");
            }

            @Override
            public void onInvalidCredentials() {
                invalidCredentials();
            }
        });
    }
}
