/*
 * Android screen for setting a boiler's automatic ignition mode, date and time. Each time the
 * screen resumes, loadValues fetches the component's config parameters and initUI fills the date
 * and time labels and the mode spinner from them. The pickers write the chosen values into
 * inherited fields (mHour, mMinute, mDay, mMonth, mYear). Save hands over to the inherited
 * sendOptionValue, and the nextStep override then sends the date or the time, or closes the
 * screen, depending on the inherited mParameterValue.
 */
package at.calbedor.connect;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.appcompat.widget.Toolbar;

import at.calbedor.connect.model.ConfigParameter;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.GetComponentService;
import at.calbedor.connect.services.SetIgnitionValueService;
import at.calbedor.connect.utils.CommonUtils;
import at.calbedor.connect.utils.IgnitionInfoTextUtils;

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

public class DualAutomaticIgnitionActivity extends AbstractAutomaticIgnitionActivity {

    private static final String TAG = "DualAutomaticIgnitionActivity";

    /**
     * Used for both the hour and the minute step of the time picker, so every hour and minute can
     * be chosen.
     */
    private static final int TIME_PICKER_INTERVAL = 1;
    /**
     * Digits are not pattern letters, so the date part is literal text: 14:30 formats as
     * "0000-00-00T14:30", and parsing needs that exact prefix.
     */
    private static final SimpleDateFormat IGNITION_TIME_FORMAT = new SimpleDateFormat("0000-00-00'T'HH:mm");
    /**
     * The time part is literal, so only the day, month and year are read or written and the time
     * is always midnight.
     */
    private static final SimpleDateFormat IGNITION_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'00:00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dual_automatic_ignition);

        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___OVERVIEW___BOILER___AUTOMATIC_IGNITION);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so the fields always show the values last
        // loaded.
        loadValues();
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        finish();
    }

    @OnClick(R.id.tvDate)
    public void onChooseDate() {
        showDatePicker(hideYear());
    }

    @OnClick(R.id.tvTime)
    public void onChooseTime() {
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                (view, hourOfDay, minute, second) -> {
                    mHour = hourOfDay;
                    mMinute = minute;

                    String strTime = formatTime(mHour, mMinute);
                    tvTime.setText(strTime);
                }, mHour, mMinute, true);

        tpd.setTimeInterval(TIME_PICKER_INTERVAL, TIME_PICKER_INTERVAL);
        tpd.show(getSupportFragmentManager(), "TimePickerDialog");
    }

    @OnClick(R.id.btnSave)
    public void onClickSave() {
        sendOptionValue();
    }

    private void showDatePicker(boolean hideYear) {
        SupportedDatePickerDialog datePicker;
        // With the year hidden, the dialog starts in the current year. mMonth holds 1 to 12 and
        // the picker wants 0 to 11, hence the minus one.
        if (hideYear()) {
            datePicker = new SupportedDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, this::onDateChanged, Calendar.getInstance().get(Calendar.YEAR), mMonth - 1, mDay);
        } else {
            datePicker = new SupportedDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, this::onDateChanged, mYear, mMonth - 1, mDay);
        }

        DatePicker dp = datePicker.getDatePicker();
        dp.setCalendarViewShown(false);

        if (hideYear) {
            // hides year from date picker
            View year = dp.findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
            if (year != null) {
                year.setVisibility(View.GONE);
            }
        }

        datePicker.show();
    }

    private void loadValues() {
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        // A missing extra falls back to 0, which is still sent to the service.
        int facilityId = getIntent().getIntExtra("facilityId", 0);
        int componentLevel = getIntent().getIntExtra("componentLevel", 0);
        int componentSublevel = getIntent().getIntExtra("componentSublevel", 0);
        // Builds the level key as level_sublevel. For example, level 3 and sublevel 1 give "3_1".
        // Locale.ROOT keeps the digits ASCII.
        String currentLevel = String.format(Locale.ROOT, "%1$d_%2$d", componentLevel, componentSublevel);

        new GetComponentService(this).loadConfigParameters(userId, facilityId, currentLevel,
                new GetComponentService.GetComponentCallback() {
                    @Override
                    public void onConfigParamLoaded(ConfigParameter configParameter) {
                        initUI(configParameter);
                    }

                    @Override
                    public void onConfigParamError() {
                    }

                    @Override
                    public void onInvalidCredentials() {
                        invalidCredentials();
                    }
                });
    }

    private void initUI(ConfigParameter configParameter) {
        ConfigParameter.Parameter ignitionTime = configParameter.getIgnitionTime();
        if (ignitionTime != null) {
            try {
                Date date = IGNITION_TIME_FORMAT.parse(ignitionTime.getValue());
                Calendar calendar = Calendar.getInstance();
                // The parsed Date falls on a placeholder day. Only the hour and minute are taken
                // from it.
                calendar.setTime(date);

                mHour = calendar.get(Calendar.HOUR_OF_DAY);
                mMinute = calendar.get(Calendar.MINUTE);

                String strTime = formatTime(mHour, mMinute);
                tvTime.setText(strTime);

            } catch (ParseException e) {
                Log.e(TAG, "ParseException occurred", e);
            }
        }

        ConfigParameter.Parameter ignitionDate = configParameter.getIgnitionDate();
        if (ignitionDate != null) {
            try {
                // This all-zero value means no date is set, so a default date is shown instead of
                // being parsed.
                if (ignitionDate.getValue().equals("0000-00-00T00:00")) {
                    setDefaultDate();
                } else {
                    Date date = IGNITION_DATE_FORMAT.parse(ignitionDate.getValue());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    mDay = calendar.get(Calendar.DAY_OF_MONTH);
                    // Calendar.MONTH counts from 0, so adding 1 makes mMonth run from 1 to 12,
                    // which is what formatDate and showDatePicker expect.
                    mMonth = calendar.get(Calendar.MONTH) + 1;
                    mYear = calendar.get(Calendar.YEAR);

                    String strDate = formatDate(mDay, mMonth, mYear);
                    tvDate.setText(strDate);
                }
            } catch (ParseException e) {
                Log.e(TAG, "ParseException occurred", e);
            }
        }


        List<String> preValues = Arrays.asList(getResources().getStringArray(R.array.automatic_ignition));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, preValues);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spIgnition.setAdapter(spinnerArrayAdapter);

        ConfigParameter.Parameter startIgnition = configParameter.getStartIgnition();
        if (startIgnition != null) {
            // Maps the stored start value to a spinner position. 0 gives position 1 when the date
            // is the empty value and position 0 otherwise. Any other value n gives position n+1,
            // so 1 gives 2 and 2 gives 3.
            int value = Integer.parseInt(startIgnition.getValue());
            if (value == 0) {
                if (ignitionDate != null && ignitionDate.getValue().equals("0000-00-00T00:00")) {
                    spIgnition.setSelection(1);
                } else {
                    spIgnition.setSelection(0);
                }
            } else {
                spIgnition.setSelection(value + 1);
            }

            String bufferTemp = IgnitionInfoTextUtils.getBufferTempBelowWithUnit(configParameter);
            // Applies the visibility for the loaded selection right away, before the selection
            // listener below is attached.
            showHideUIElements(spIgnition.getSelectedItemPosition(), bufferTemp);
        }

        // Captures this load's configParameter, so later selections show the buffer temperature
        // from it.
        spIgnition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String bufferTemp = IgnitionInfoTextUtils.getBufferTempBelowWithUnit(configParameter);
                showHideUIElements(position, bufferTemp);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    @Override
    protected void nextStep() {
        // mParameterValue is set elsewhere. Only these two keys lead to a further send; anything
        // else ends the screen.
        if (mParameterValue.equals("61_594")) {
            sendIgnitionDate();
        } else if (mParameterValue.equals("66_652")) {
            sendIgnitionTime();
        } else {
            finish();
        }
    }

    @Override
    protected void sendIgnitionTime() {
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        int facilityId = getIntent().getIntExtra("facilityId", 0);

        String strValue;
        // check if we have to send the empty value
        if (spIgnition.getSelectedItemPosition() == 3 || spIgnition.getSelectedItemPosition() == 2) {
            strValue = "0000-00-00T00:00";
        } else {
            // else send the chosen time
            Calendar calendar = Calendar.getInstance();
            // Only the hour and minute survive formatting, because the date part of the pattern is
            // literal text.
            calendar.set(0, 0, 0, mHour, mMinute);
            Date date = calendar.getTime();

            strValue = IGNITION_TIME_FORMAT.format(date);
        }

        // The time is always written to key "10_653", whichever mode is chosen.
        new SetIgnitionValueService(this).setValue(userId, facilityId, "10_653", strValue, new SetIgnitionValueService.SetIgnitionValueCallback() {
            @Override
            public void onValueSet() {
                checkResult("10_653");
            }

            @Override
            public void onValueSetError() {
                // Hides the progress bar so the screen can be used again after the failure. The
                // screen stays open.
                progressBar.setVisibility(View.INVISIBLE);
                Log.e(TAG, "failed to sendIgnitionTime");
            }

            @Override
            public void onValueNotModified() {
                // The server reports no change, so there is nothing left to check and the screen
                // closes.
                finish();
            }

            @Override
            public void onInvalidCredentials() {
                invalidCredentials();
            }
        });
    }
}
