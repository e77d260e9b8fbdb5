/*
 * Edits one day's heating schedule of up to four start/end phases for a component, and the
 * weekdays it applies to. The arguments arrive as JSON strings that are decoded with Gson in
 * onCreateView, and the phases are written as "H:MM" text into four fixed rows of EditText fields.
 * mTimeWindowCount holds how many rows are on screen, and the add and clear handlers grow or
 * shrink that count, with clearing shifting the later rows up. Tapping a time field opens a
 * 24-hour time picker in 10-minute steps. The host reads results back through
 * getCurrentTimeWindow, getCurrentDays, getHeatingTimePhaseCount and the per-phase methods, which
 * parse the field text again, so these must only be called once the view has been created.
 */
package at.calbedor.connect.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment holding four fixed phase rows and seven weekday boxes; all state lives in the bound
 * views plus the four fields declared after them.
 */
public class EditHeatingTimesFragment extends Fragment
{
    /**
     * Bundle keys written by newInstance and read back in onCreateView, initDescription and
     * initCheckboxes; the two sides must use the same keys.
     */
    private static final String PARAM_TIME_WINDOWS = "paramTimeWindows";
    private static final String PARAM_TIME_WINDOW_DAY = "paramTimeWindowDay";
    private static final String PARAM_TIME_WINDOWS_LIST = "paramTimeWindowsList";
    private static final String PARAM_OPERATING_MODE = "paramOperatingMode";
    private static final String PARAM_FACILITY_NAME = "paramFacilityName";
    private static final String PARAM_COMPONENT_TYPE = "paramComponentType";
    /**
     * Minute step for every time picker, passed as the second argument of setTimeInterval, so the
     * choices are 0, 10, 20, 30, 40 and 50.
     */
    public static final int TIME_PICKER_INTERVAL = 10;
    /**
     * Views bound by ButterKnife in onCreateView; they are null until that bind call has run.
     */
    @BindView(R.id.tv_facility_name)
    TextView tvFacilityName;
    @BindView(R.id.tv_heating_times)
    TextView tvHeatingTimes;
    @BindView(R.id.tv_additional_heating_phase)
    TextView tvAdditionalHeatingPhase;
    @BindView(R.id.iv_additional_heating_phase)
    ImageView ivAdditionalHeatingPhase;
    /**
     * Row containers for phases 1 to 4; hideShowTimeWindows toggles them by zero-based index.
     */
    @BindView(R.id.ll_heating_time1)
    LinearLayout llHeatingTime1;
    @BindView(R.id.ll_heating_time2)
    LinearLayout llHeatingTime2;
    @BindView(R.id.ll_heating_time3)
    LinearLayout llHeatingTime3;
    @BindView(R.id.ll_heating_time4)
    LinearLayout llHeatingTime4;
    /**
     * Start and end text of each phase in "H:MM" form, written only by formatTime and by the row
     * shifting in copyContents, which keeps them parseable by buildRef.
     */
    @BindView(R.id.heating_time_start1)
    EditText etHeatingTimeStart1;
    @BindView(R.id.heating_time_end1)
    EditText etHeatingTimeEnd1;
    @BindView(R.id.heating_time_start2)
    EditText etHeatingTimeStart2;
    @BindView(R.id.heating_time_end2)
    EditText etHeatingTimeEnd2;
    @BindView(R.id.heating_time_start3)
    EditText etHeatingTimeStart3;
    @BindView(R.id.heating_time_end3)
    EditText etHeatingTimeEnd3;
    @BindView(R.id.heating_time_start4)
    EditText etHeatingTimeStart4;
    @BindView(R.id.heating_time_end4)
    EditText etHeatingTimeEnd4;
    /**
     * One clear icon per row; each removes its own row's phase.
     */
    @BindView(R.id.heating_time_clear1)
    ImageView ivHeatingTimeClear1;
    @BindView(R.id.heating_time_clear2)
    ImageView ivHeatingTimeClear2;
    @BindView(R.id.heating_time_clear3)
    ImageView ivHeatingTimeClear3;
    @BindView(R.id.heating_time_clear4)
    ImageView ivHeatingTimeClear4;
    /**
     * Weekday boxes, Monday first; their array position 0 to 6 is the day index used by
     * initCheckboxes, getWindowId and getCurrentDays.
     */
    @BindView(R.id.cb_monday)
    AppCompatCheckBox cbMonday;
    @BindView(R.id.cb_tuesday)
    AppCompatCheckBox cbTuesday;
    @BindView(R.id.cb_wednesday)
    AppCompatCheckBox cbWednesday;
    @BindView(R.id.cb_thursday)
    AppCompatCheckBox cbThursday;
    @BindView(R.id.cb_friday)
    AppCompatCheckBox cbFriday;
    @BindView(R.id.cb_saturday)
    AppCompatCheckBox cbSaturday;
    @BindView(R.id.cb_sunday)
    AppCompatCheckBox cbSunday;
    /**
     * Day schedule decoded from the arguments; when null, initHeatingTimes does nothing and
     * getCurrentTimeWindow returns null.
     */
    private Component.TimeWindows mTimeWindows;
    /**
     * Schedules of all days, read only by getWindowId at the index of a checked weekday box.
     */
    private List<Component.TimeWindows> mTimeWindowsList;
    /**
     * Number of phase rows on screen, from 0 to 4; the add and clear handlers treat rows 0 to
     * count-1 as the visible ones and use the count to pick the next row to show or hide.
     */
    private int mTimeWindowCount = 0;
    /**
     * Decided from the stored ordinal and used only to choose the heading texts.
     */
    private Component.ComponentType mComponentType;

    /**
     * Packs the arguments into a Bundle so they survive fragment re-creation; the two schedule
     * values must be JSON strings that Gson can read back, and componentType must not be null
     * because its ordinal is taken.
     */
    public static EditHeatingTimesFragment newInstance(String timeWindowsList, String timeWindows, int day, String operatingMode, String facilityName, Component.ComponentType componentType)
    {
        EditHeatingTimesFragment fragment = new EditHeatingTimesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TIME_WINDOWS, timeWindows);
        bundle.putInt(PARAM_TIME_WINDOW_DAY, day);
        bundle.putString(PARAM_TIME_WINDOWS_LIST, timeWindowsList);
        bundle.putString(PARAM_OPERATING_MODE, operatingMode);
        bundle.putString(PARAM_FACILITY_NAME, facilityName);
        // Stored as an ordinal and rebuilt with values()[ordinal], so this depends on the enum
        // keeping the same constant order.
        bundle.putInt(PARAM_COMPONENT_TYPE, componentType.ordinal());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_edit_heating_times, container, false);
        // Binding has to come before the init and setup calls below, since each of them touches
        // the bound views.
        ButterKnife.bind(this, view);

        Gson gson = new Gson();
        // Bundle.getString falls back to "{}" when the key is absent or holds null, which Gson
        // turns into an empty TimeWindows object.
        mTimeWindows = gson.fromJson(getArguments().getString(PARAM_TIME_WINDOWS, "{}"), Component.TimeWindows.class);
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds TimeWindows
        // elements rather than plain maps.
        mTimeWindowsList = gson.fromJson(getArguments().getString(PARAM_TIME_WINDOWS_LIST), new TypeToken<List<Component.TimeWindows>>()
        {
        }.getType());

        int value = getArguments().getInt(PARAM_COMPONENT_TYPE, 0);
        // Maps the stored ordinal back to the enum; a missing key gives 0 and therefore the first
        // constant.
        mComponentType = Component.ComponentType.values()[value];

        // initHeatingTimes sets mTimeWindowCount and hides the unused rows; the add and clear
        // listeners set up afterwards read that count when clicked.
        initDescription();
        initCheckboxes();
        initHeatingTimes();
        setupHeatingTimesPicker();
        setupHeatingTimeClearButtons();
        setupAddHeatingTimeButton();

        return view;
    }

    /**
     * Shows the facility name when one is given and picks the heading and "add phase" texts by
     * component type; any other type keeps the texts from the layout.
     */
    private void initDescription()
    {
        String facilityName = getArguments().getString(PARAM_FACILITY_NAME);
        if (!TextUtils.isEmpty(facilityName))
        {
            tvFacilityName.setText(facilityName);
        }
        else
        {
            // GONE also removes the view's space, so an empty or missing name leaves no blank
            // line.
            tvFacilityName.setVisibility(View.GONE);
        }

        if (mComponentType == Component.ComponentType.BUFFER)
        {
            tvHeatingTimes.setText(R.string.buffer_new_load_times);
            tvAdditionalHeatingPhase.setText(R.string.buffer_additional_load_time);
        }
        else if (mComponentType == Component.ComponentType.BOILER)
        {
            tvHeatingTimes.setText(R.string.boiler_new_load_times);
            tvAdditionalHeatingPhase.setText(R.string.boiler_additional_load_time);
        }
        else if (mComponentType == Component.ComponentType.DIFF_REGULATOR || mComponentType == Component.ComponentType.CIRCULATION_PUMP)
        {
            tvHeatingTimes.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_COMPONENT_CONTAINER___COMPONENT_DETAILS___HEATING_TIMES_TITLE);
            tvAdditionalHeatingPhase.setText(R.string.time_windows_additional);
        }
    }

    /**
     * Pre-checks the weekday box for the day argument, where 0 is Monday and 6 is Sunday; the
     * default -1 or any value outside 0 to 6 leaves every box unchecked. All seven boxes get the
     * same tint.
     */
    private void initCheckboxes()
    {
        int day = getArguments().getInt(PARAM_TIME_WINDOW_DAY, -1);

        // The first matching state set wins, so the leading "-state_enabled" entry covers disabled
        // boxes and the second covers enabled ones; both use the same colour, so a disabled box
        // looks like an enabled one.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]
                        {
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled},
                        },
                new int[]
                        {
                                ContextCompat.getColor(requireContext(), R.color.colorText),
                                ContextCompat.getColor(requireContext(), R.color.colorText)
                        }
        );

        if (day == 0)
        {
            cbMonday.setChecked(true);
        }
        else if (day == 1)
        {
            cbTuesday.setChecked(true);
        }
        else if (day == 2)
        {
            cbWednesday.setChecked(true);
        }
        else if (day == 3)
        {
            cbThursday.setChecked(true);
        }
        else if (day == 4)
        {
            cbFriday.setChecked(true);
        }
        else if (day == 5)
        {
            cbSaturday.setChecked(true);
        }
        else if (day == 6)
        {
            cbSunday.setChecked(true);
        }

        // CompoundButtonCompat applies the tint through AppCompat, which also works on platform
        // versions without native button tint support.
        CompoundButtonCompat.setButtonTintList(cbMonday, colorStateList);
        CompoundButtonCompat.setButtonTintList(cbTuesday, colorStateList);
        CompoundButtonCompat.setButtonTintList(cbWednesday, colorStateList);
        CompoundButtonCompat.setButtonTintList(cbThursday, colorStateList);
        CompoundButtonCompat.setButtonTintList(cbFriday, colorStateList);
        CompoundButtonCompat.setButtonTintList(cbSaturday, colorStateList);
        CompoundButtonCompat.setButtonTintList(cbSunday, colorStateList);
    }

    /**
     * Copies the used phases into the rows in order and leaves no gaps. For example, phases
     * [0:00-0:00, 6:00-8:00, null, 17:00-22:00] give row 1 "6:00"/"8:00" and row 2
     * "17:00"/"22:00", a count of 2, and rows 3 and 4 hidden. Only list indexes 0 to 3 are read.
     */
    private void initHeatingTimes()
    {
        if (mTimeWindows == null)
        {
            return;
        }

        List<Component.TimeWindows.Phase> heatingTimes = mTimeWindows.getPhases();
        if (heatingTimes == null)
        {
            // No phase list at all means no rows are on screen and mTimeWindowCount stays 0.
            hideShowTimeWindows(0, false);
            hideShowTimeWindows(1, false);
            hideShowTimeWindows(2, false);
            hideShowTimeWindows(3, false);
            return;
        }
        else
        {
            for (int i = 0; i < 4; i++)
            {
                Component.TimeWindows.Phase phase = heatingTimes.get(i);

                // A phase of 0:00 - 0:00 counts as unused
                if (phase != null && phase.getStart() != null && phase.getEnd() != null && !(phase.getStart().getHours() == 0 && phase.getStart().getMinutes() == 0 && phase.getEnd().getHours() == 0 && phase.getEnd().getMinutes() == 0))
                {
                    // The running count both picks the target row and counts the used phases,
                    // which is how skipped phases are squeezed out.
                    if (mTimeWindowCount == 0)
                    {
                        etHeatingTimeStart1.setText(formatTime(phase.getStart()));
                        etHeatingTimeEnd1.setText(formatTime(phase.getEnd()));
                        mTimeWindowCount++;
                    }
                    else if (mTimeWindowCount == 1)
                    {
                        etHeatingTimeStart2.setText(formatTime(phase.getStart()));
                        etHeatingTimeEnd2.setText(formatTime(phase.getEnd()));
                        mTimeWindowCount++;
                    }
                    else if (mTimeWindowCount == 2)
                    {
                        etHeatingTimeStart3.setText(formatTime(phase.getStart()));
                        etHeatingTimeEnd3.setText(formatTime(phase.getEnd()));
                        mTimeWindowCount++;
                    }
                    else if (mTimeWindowCount == 3)
                    {
                        etHeatingTimeStart4.setText(formatTime(phase.getStart()));
                        etHeatingTimeEnd4.setText(formatTime(phase.getEnd()));
                        mTimeWindowCount++;
                    }
                }
            }

            // Hides every row from index count upward, so only the filled rows remain.
            if (mTimeWindowCount == 0)
            {
                hideShowTimeWindows(0, false);
                hideShowTimeWindows(1, false);
                hideShowTimeWindows(2, false);
                hideShowTimeWindows(3, false);
            }
            else if (mTimeWindowCount == 1)
            {
                hideShowTimeWindows(1, false);
                hideShowTimeWindows(2, false);
                hideShowTimeWindows(3, false);
            }
            else if (mTimeWindowCount == 2)
            {
                hideShowTimeWindows(2, false);
                hideShowTimeWindows(3, false);
            }
            else if (mTimeWindowCount == 3)
            {
                hideShowTimeWindows(3, false);
            }
            else if (mTimeWindowCount == 4)
            {
                // With all four rows filled, the add controls go away; INVISIBLE keeps their space
                // so the layout does not jump when a clear brings them back.
                ivAdditionalHeatingPhase.setVisibility(View.INVISIBLE);
                tvAdditionalHeatingPhase.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Formats a stored time without padding the hour, so 24 h 0 min gives "24:00"; unlike the
     * picker overload, no midnight mapping is done here.
     */
    private String formatTime(Component.TimeWindows.Phase.Ref ref)
    {
        int hour = ref.getHours();
        String hourString = Integer.toString(hour);
        String minutesString = (ref.getMinutes() < 10 ? "0" : "") + ref.getMinutes();

        // Minutes are padded to two digits. For example, 6 h 0 min gives "6:00", 7 h 5 min gives
        // "7:05", and 21 h 30 min gives "21:30".
        return hourString + ":" + (ref.getMinutes() == 0 ? "00" : minutesString);
    }

    /**
     * Formats a picker result; setEndOfDay is true only for end fields. A picked 0:00 becomes
     * "24:00" as an end and "0:00" as a start, while 0:30 stays "0:30" in both.
     */
    private String formatTime(int hour, int minute, boolean setEndOfDay)
    {
        // Midnight as an end time is written as 24:00
        hour = hour == 0 && minute == 0 && setEndOfDay ? 24 : hour;
        String hourString = Integer.toString(hour);
        String minutesString = (minute < 10 ? "0" : "") + minute;

        return hourString + ":" + (minute == 0 ? "00" : minutesString);
    }

    /**
     * Shows or hides the row with zero-based index 0 to 3; any other index is ignored.
     */
    private void hideShowTimeWindows(int index, boolean show)
    {
        if (index == 0)
        {
            llHeatingTime1.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        else if (index == 1)
        {
            llHeatingTime2.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        else if (index == 2)
        {
            llHeatingTime3.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        else if (index == 3)
        {
            llHeatingTime4.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Text and icon get identical handlers. Each click reveals the row at index mTimeWindowCount
     * and raises the count, so the rows open in order. Revealing the fourth row hides both add
     * controls, and a click at a count of 4 matches no branch.
     */
    private void setupAddHeatingTimeButton()
    {
        tvAdditionalHeatingPhase.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A row hidden by a clear was emptied by copyContents, so it comes back blank and
                // shows the picker at 0:00 when tapped.
                if (mTimeWindowCount == 0)
                {
                    hideShowTimeWindows(0, true);
                    mTimeWindowCount++;
                }
                else if (mTimeWindowCount == 1)
                {
                    hideShowTimeWindows(1, true);
                    mTimeWindowCount++;
                }
                else if (mTimeWindowCount == 2)
                {
                    hideShowTimeWindows(2, true);
                    mTimeWindowCount++;
                }
                else if (mTimeWindowCount == 3)
                {
                    hideShowTimeWindows(3, true);
                    mTimeWindowCount++;
                    ivAdditionalHeatingPhase.setVisibility(View.INVISIBLE);
                    tvAdditionalHeatingPhase.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Same steps as the text label's handler, so the icon and the text stay in step on the
        // shared count.
        ivAdditionalHeatingPhase.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mTimeWindowCount == 0)
                {
                    hideShowTimeWindows(0, true);
                    mTimeWindowCount++;
                }
                else if (mTimeWindowCount == 1)
                {
                    hideShowTimeWindows(1, true);
                    mTimeWindowCount++;
                }
                else if (mTimeWindowCount == 2)
                {
                    hideShowTimeWindows(2, true);
                    mTimeWindowCount++;
                }
                else if (mTimeWindowCount == 3)
                {
                    hideShowTimeWindows(3, true);
                    mTimeWindowCount++;
                    ivAdditionalHeatingPhase.setVisibility(View.INVISIBLE);
                    tvAdditionalHeatingPhase.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Removing row k moves the texts of rows k+1 to 4 up by one, then hides the last visible row
     * and lowers the count. For example, with three rows A, B, C, clearing row 1 leaves texts B,
     * C, "", "", hides row index 2, and sets the count to 2, so B and C remain visible.
     */
    private void setupHeatingTimeClearButtons()
    {
        ivHeatingTimeClear1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The shift must happen before the hide, and the hide must use the count before it
                // is lowered, because that old count-1 is the last visible row, now holding stale
                // or empty text.
                copyContents(0);
                hideShowTimeWindows(mTimeWindowCount - 1, false);
                mTimeWindowCount--;
                // Below four rows another phase can be added, so both add controls are shown
                // again.
                tvAdditionalHeatingPhase.setVisibility(View.VISIBLE);
                ivAdditionalHeatingPhase.setVisibility(View.VISIBLE);
            }
        });

        ivHeatingTimeClear2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                copyContents(1);
                hideShowTimeWindows(mTimeWindowCount - 1, false);
                mTimeWindowCount--;
                tvAdditionalHeatingPhase.setVisibility(View.VISIBLE);
                ivAdditionalHeatingPhase.setVisibility(View.VISIBLE);
            }
        });

        ivHeatingTimeClear3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                copyContents(2);
                hideShowTimeWindows(mTimeWindowCount - 1, false);
                mTimeWindowCount--;
                tvAdditionalHeatingPhase.setVisibility(View.VISIBLE);
                ivAdditionalHeatingPhase.setVisibility(View.VISIBLE);
            }
        });

        ivHeatingTimeClear4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                copyContents(3);
                hideShowTimeWindows(mTimeWindowCount - 1, false);
                mTimeWindowCount--;
                tvAdditionalHeatingPhase.setVisibility(View.VISIBLE);
                ivAdditionalHeatingPhase.setVisibility(View.VISIBLE);
            }
        });
    }

    // Shifts the following phases up over the removed one and empties the last
    private void copyContents(int index)
    {
        // Rows are copied top to bottom: each row reads from the next row before that row is
        // itself overwritten, so no value is lost.
        if (index == 0)
        {
            etHeatingTimeStart1.setText(etHeatingTimeStart2.getText());
            etHeatingTimeStart2.setText(etHeatingTimeStart3.getText());
            etHeatingTimeStart3.setText(etHeatingTimeStart4.getText());
            // The former last row is blanked so it does not repeat the value that was moved up.
            etHeatingTimeStart4.setText("");
            etHeatingTimeEnd1.setText(etHeatingTimeEnd2.getText());
            etHeatingTimeEnd2.setText(etHeatingTimeEnd3.getText());
            etHeatingTimeEnd3.setText(etHeatingTimeEnd4.getText());
            etHeatingTimeEnd4.setText("");
        }
        else if (index == 1)
        {
            etHeatingTimeStart2.setText(etHeatingTimeStart3.getText());
            etHeatingTimeStart3.setText(etHeatingTimeStart4.getText());
            etHeatingTimeStart4.setText("");
            etHeatingTimeEnd2.setText(etHeatingTimeEnd3.getText());
            etHeatingTimeEnd3.setText(etHeatingTimeEnd4.getText());
            etHeatingTimeEnd4.setText("");
        }
        else if (index == 2)
        {
            etHeatingTimeStart3.setText(etHeatingTimeStart4.getText());
            etHeatingTimeStart4.setText("");
            etHeatingTimeEnd3.setText(etHeatingTimeEnd4.getText());
            etHeatingTimeEnd4.setText("");
        }
        else if (index == 3)
        {
            etHeatingTimeStart4.setText("");
            etHeatingTimeEnd4.setText("");
        }
    }

    /**
     * Gives all eight time fields the same flow. A tap parses the current "H:MM" text to preset
     * the picker, or starts at 0:00 when there is no colon, and the chosen time is written back
     * through formatTime. Start fields write midnight as "0:00" and end fields as "24:00".
     */
    private void setupHeatingTimesPicker()
    {
        etHeatingTimeStart1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String text = etHeatingTimeStart1.getText().toString();
                int hour = 0;
                int minutes = 0;
                // An empty field has no colon, so the picker opens at 0:00.
                if (text.contains(":"))
                {
                    String[] heatingTime = text.split(":");
                    hour = Integer.parseInt(heatingTime[0]);
                    minutes = Integer.parseInt(heatingTime[1]);
                }

                // The last argument turns on 24-hour mode; the seconds value from the callback is
                // not used, as the format has only hours and minutes.
                TimePickerDialog tpd = TimePickerDialog.newInstance((timePickerDialog, hourOfDay, minute, second) -> etHeatingTimeStart1.setText(formatTime(hourOfDay, minute, false)), hour, minutes, true);
                tpd.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE));
                // One-hour steps for hours and TIME_PICKER_INTERVAL for minutes.
                tpd.setTimeInterval(1, TIME_PICKER_INTERVAL);
                // Shown through the parent fragment manager under a fixed tag.
                tpd.show(getParentFragmentManager(), "TimePickerDialog");
            }
        });

        etHeatingTimeStart2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String text = etHeatingTimeStart2.getText().toString();
                int hour = 0;
                int minutes = 0;
                if (text.contains(":"))
                {
                    String[] heatingTime = text.split(":");
                    hour = Integer.parseInt(heatingTime[0]);
                    minutes = Integer.parseInt(heatingTime[1]);
                }

                TimePickerDialog tpd = TimePickerDialog.newInstance((timePickerDialog, hourOfDay, minute, second) -> etHeatingTimeStart2.setText(formatTime(hourOfDay, minute, false)), hour, minutes, true);
                tpd.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE));
                tpd.setTimeInterval(1, TIME_PICKER_INTERVAL);
                tpd.show(getParentFragmentManager(), "TimePickerDialog");
            }
        });

        etHeatingTimeStart3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String text = etHeatingTimeStart3.getText().toString();
                int hour = 0;
                int minutes = 0;
                if (text.contains(":"))
                {
                    String[] heatingTime = text.split(":");
                    hour = Integer.parseInt(heatingTime[0]);
                    minutes = Integer.parseInt(heatingTime[1]);
                }

                TimePickerDialog tpd = TimePickerDialog.newInstance((timePickerDialog, hourOfDay, minute, second) -> etHeatingTimeStart3.setText(formatTime(hourOfDay, minute, false)), hour, minutes, true);
                tpd.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE));
                tpd.setTimeInterval(1, TIME_PICKER_INTERVAL);
                tpd.show(getParentFragmentManager(), "TimePickerDialog");
            }
        });

        etHeatingTimeStart4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String text = etHeatingTimeStart4.getText().toString();
                int hour = 0;
                int minutes = 0;
                if (text.contains(":"))
                {
                    String[] heatingTime = text.split(":");
                    hour = Integer.parseInt(heatingTime[0]);
                    minutes = Integer.parseInt(heatingTime[1]);
                }

                TimePickerDialog tpd = TimePickerDialog.newInstance((timePickerDialog, hourOfDay, minute, second) -> etHeatingTimeStart4.setText(formatTime(hourOfDay, minute, false)), hour, minutes, true);
                tpd.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE));
                tpd.setTimeInterval(1, TIME_PICKER_INTERVAL);
                tpd.show(getParentFragmentManager(), "TimePickerDialog");
            }
        });

        etHeatingTimeEnd1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String text = etHeatingTimeEnd1.getText().toString();
                int hour = 0;
                int minutes = 0;
                if (text.contains(":"))
                {
                    String[] heatingTime = text.split(":");
                    hour = Integer.parseInt(heatingTime[0]);
                    minutes = Integer.parseInt(heatingTime[1]);
                }

                // The picker shows 24:00 as 0:00
                hour = hour == 24 ? 0 : hour;
                // true makes a picked 0:00 read "24:00", which lets an end field mean end of day.
                TimePickerDialog tpd = TimePickerDialog.newInstance((timePickerDialog, hourOfDay, minute, second) -> etHeatingTimeEnd1.setText(formatTime(hourOfDay, minute, true)), hour, minutes, true);
                tpd.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE));
                tpd.setTimeInterval(1, TIME_PICKER_INTERVAL);
                tpd.show(getParentFragmentManager(), "TimePickerDialog");
            }
        });

        etHeatingTimeEnd2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String text = etHeatingTimeEnd2.getText().toString();
                int hour = 0;
                int minutes = 0;
                if (text.contains(":"))
                {
                    String[] heatingTime = text.split(":");
                    hour = Integer.parseInt(heatingTime[0]);
                    minutes = Integer.parseInt(heatingTime[1]);
                }

                // Same 24-to-0 mapping as the first end field, since the picker's hours only run
                // from 0 to 23.
                hour = hour == 24 ? 0 : hour;
                TimePickerDialog tpd = TimePickerDialog.newInstance((timePickerDialog, hourOfDay, minute, second) -> etHeatingTimeEnd2.setText(formatTime(hourOfDay, minute, true)), hour, minutes, true);
                tpd.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE));
                tpd.setTimeInterval(1, TIME_PICKER_INTERVAL);
                tpd.show(getParentFragmentManager(), "TimePickerDialog");
            }
        });

        etHeatingTimeEnd3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String text = etHeatingTimeEnd3.getText().toString();
                int hour = 0;
                int minutes = 0;
                if (text.contains(":"))
                {
                    String[] heatingTime = text.split(":");
                    hour = Integer.parseInt(heatingTime[0]);
                    minutes = Integer.parseInt(heatingTime[1]);
                }

                // Same mapping, so an end of "24:00" reopens the picker at 0:00.
                hour = hour == 24 ? 0 : hour;
                TimePickerDialog tpd = TimePickerDialog.newInstance((timePickerDialog, hourOfDay, minute, second) -> etHeatingTimeEnd3.setText(formatTime(hourOfDay, minute, true)), hour, minutes, true);
                tpd.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE));
                tpd.setTimeInterval(1, TIME_PICKER_INTERVAL);
                tpd.show(getParentFragmentManager(), "TimePickerDialog");
            }
        });

        etHeatingTimeEnd4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String text = etHeatingTimeEnd4.getText().toString();
                int hour = 0;
                int minutes = 0;
                if (text.contains(":"))
                {
                    String[] heatingTime = text.split(":");
                    hour = Integer.parseInt(heatingTime[0]);
                    minutes = Integer.parseInt(heatingTime[1]);
                }

                // Same mapping for the fourth end field.
                hour = hour == 24 ? 0 : hour;
                TimePickerDialog tpd = TimePickerDialog.newInstance((timePickerDialog, hourOfDay, minute, second) -> etHeatingTimeEnd4.setText(formatTime(hourOfDay, minute, true)), hour, minutes, true);
                tpd.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE));
                tpd.setTimeInterval(1, TIME_PICKER_INTERVAL);
                tpd.show(getParentFragmentManager(), "TimePickerDialog");
            }
        });
    }

    /**
     * Returns the window id from mTimeWindowsList at the index of the first checked weekday box;
     * the list is read at that box index, so its order is taken as Monday first. For example, with
     * Wednesday and Friday checked, element 2's id is used. With no box checked, the result is 0.
     */
    private int getWindowId()
    {
        AppCompatCheckBox[] checkBoxArray = {cbMonday, cbTuesday, cbWednesday, cbThursday, cbFriday, cbSaturday, cbSunday};

        for (int i = 0; i < checkBoxArray.length; i++)
        {
            AppCompatCheckBox checkBox = checkBoxArray[i];

            if (checkBox.isChecked())
            {
                return mTimeWindowsList.get(i).getWinId();
            }
        }

        return 0;
    }

    /**
     * Builds a new TimeWindows from what is on screen: it keeps the label of the original day,
     * takes the window id from the first checked weekday, and always holds exactly four phases,
     * one per row. Returns null when no day schedule was decoded.
     */
    public Component.TimeWindows getCurrentTimeWindow()
    {
        if (mTimeWindows == null)
        {
            return null;
        }

        Component.TimeWindows timeWindows = new Component.TimeWindows();
        timeWindows.setLabelText(mTimeWindows.getLabelText());
        timeWindows.setWinId(getWindowId());

        List<Component.TimeWindows.Phase> phases = new ArrayList<>();
        // Hidden rows are included too; whatever text their fields hold becomes a phase, and an
        // empty field gives an unset Ref from buildRef.
        for (int i = 0; i < 4; i++)
        {
            Component.TimeWindows.Phase phase = new Component.TimeWindows.Phase();

            if (i == 0)
            {
                phase.setStart(buildRef(etHeatingTimeStart1.getText().toString()));
                phase.setEnd(buildRef(etHeatingTimeEnd1.getText().toString()));
            }
            else if (i == 1)
            {
                phase.setStart(buildRef(etHeatingTimeStart2.getText().toString()));
                phase.setEnd(buildRef(etHeatingTimeEnd2.getText().toString()));
            }
            else if (i == 2)
            {
                phase.setStart(buildRef(etHeatingTimeStart3.getText().toString()));
                phase.setEnd(buildRef(etHeatingTimeEnd3.getText().toString()));
            }
            else if (i == 3)
            {
                phase.setStart(buildRef(etHeatingTimeStart4.getText().toString()));
                phase.setEnd(buildRef(etHeatingTimeEnd4.getText().toString()));
            }

            phases.add(phase);
        }

        timeWindows.setPhases(phases);

        return timeWindows;
    }

    /**
     * Parses "H:MM" text into a Ref: "7:05" gives 7 hours and 5 minutes, and "24:00" gives 24 and
     * 0. For null or empty text, TextUtils.isEmpty is true and a freshly constructed Ref is
     * returned with no setter called.
     */
    private Component.TimeWindows.Phase.Ref buildRef(String value)
    {
        Component.TimeWindows.Phase.Ref ref = new Component.TimeWindows.Phase.Ref();
        if (TextUtils.isEmpty(value))
        {
            return ref;
        }

        String[] start = value.split(":");
        ref.setHours(Integer.parseInt(start[0]));
        ref.setMinutes(Integer.parseInt(start[1]));

        return ref;
    }

    /**
     * Returns the checked weekdays as 1-based numbers, Monday 1 to Sunday 7; for example, Tuesday
     * and Saturday give [2, 6]. When nothing is checked it returns null rather than an empty
     * array.
     */
    public int[] getCurrentDays()
    {
        AppCompatCheckBox[] checkBoxArray = {cbMonday, cbTuesday, cbWednesday, cbThursday, cbFriday, cbSaturday, cbSunday};

        // The first pass only counts, so the result array can be sized exactly before the second
        // pass fills it.
        int checkedCheckBoxes = 0;
        for (int day = 0; day < checkBoxArray.length; day++)
        {
            AppCompatCheckBox checkBox = checkBoxArray[day];

            if (checkBox.isChecked())
            {
                checkedCheckBoxes++;
            }
        }

        if (checkedCheckBoxes == 0)
        {
            return null;
        }
        else
        {
            int[] days = new int[checkedCheckBoxes];

            int index = 0;
            for (int day = 0; day < checkBoxArray.length; day++)
            {
                AppCompatCheckBox checkBox = checkBoxArray[day];

                if (checkBox.isChecked())
                {
                    // Converts the 0-based box index to the 1-based day number returned to the
                    // caller.
                    days[index] = day + 1;
                    index++;
                }
            }

            return days;
        }
    }

    /**
     * The number of phase rows on screen, which is the range of indexes a host passes to the
     * per-phase methods below.
     */
    public int getHeatingTimePhaseCount()
    {
        return mTimeWindowCount;
    }

    /**
     * Compares start and end as minutes since midnight and requires the start to be strictly
     * before the end. For example, 22:00 to 24:00 gives 1320 < 1440 and is valid, whereas equal
     * times or 8:00 to 6:00 are not. The index is zero-based, 0 to 3.
     */
    public boolean isValidTimeWindowPhase(int index)
    {
        Component.TimeWindows.Phase.Ref start = null;
        Component.TimeWindows.Phase.Ref end = null;
        if (index == 0)
        {
            start = buildRef(etHeatingTimeStart1.getText().toString());
            end = buildRef(etHeatingTimeEnd1.getText().toString());
        }
        else if (index == 1)
        {
            start = buildRef(etHeatingTimeStart2.getText().toString());
            end = buildRef(etHeatingTimeEnd2.getText().toString());
        }
        else if (index == 2)
        {
            start = buildRef(etHeatingTimeStart3.getText().toString());
            end = buildRef(etHeatingTimeEnd3.getText().toString());
        }
        else if (index == 3)
        {
            start = buildRef(etHeatingTimeStart4.getText().toString());
            end = buildRef(etHeatingTimeEnd4.getText().toString());
        }

        // Because end fields store midnight as 24:00, a phase that ends at midnight compares as
        // 1440 and passes.
        return ((start.getHours() * 60) + start.getMinutes()) < ((end.getHours() * 60) + end.getMinutes());
    }

    /**
     * Re-parses the row's text and formats it again, for example "6:00 - 24:00". The index is
     * zero-based, 0 to 3.
     */
    public String getHeatingTimeWindowPhaseAsString(int index)
    {
        Component.TimeWindows.Phase.Ref start = null;
        Component.TimeWindows.Phase.Ref end = null;
        if (index == 0)
        {
            start = buildRef(etHeatingTimeStart1.getText().toString());
            end = buildRef(etHeatingTimeEnd1.getText().toString());
        }
        else if (index == 1)
        {
            start = buildRef(etHeatingTimeStart2.getText().toString());
            end = buildRef(etHeatingTimeEnd2.getText().toString());
        }
        else if (index == 2)
        {
            start = buildRef(etHeatingTimeStart3.getText().toString());
            end = buildRef(etHeatingTimeEnd3.getText().toString());
        }
        else if (index == 3)
        {
            start = buildRef(etHeatingTimeStart4.getText().toString());
            end = buildRef(etHeatingTimeEnd4.getText().toString());
        }

        // Uses the Ref formatter, which has no midnight mapping, so "24:00" stays "24:00" in the
        // text.
        return formatTime(start) + " - " + formatTime(end);
    }
}
