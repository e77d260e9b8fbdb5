/*
 * Base screen for setting a facility's automatic ignition mode, date and time through the ignition
 * services, one write at a time. sendOptionValue writes an option derived from the spinner; if the
 * service reports a change, checkResult schedules getParameter reads on mHandler until one
 * succeeds and nextStep runs, and if nothing changed it moves straight to sendIgnitionDate, which
 * leads on to sendIgnitionTime in the same way. The fields mYear, mMonth and mDay are shared by
 * the date picker, the shown date text and the date string that is sent. Subclasses supply
 * nextStep and sendIgnitionTime, so they decide what follows each confirmed write.
 */
package at.calbedor.connect;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.GetIgnitionValueService;
import at.calbedor.connect.services.SetIgnitionValueService;

import butterknife.BindView;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.Calendar;
import java.util.Locale;

public abstract class AbstractAutomaticIgnitionActivity extends AppCompatActivity implements DatePicker.OnDateChangedListener {
    /**
     * Spinner positions of the ignition modes; showHideUIElements, sendIgnitionDate and
     * getOptionValue all branch on them, so they must match the order of the spinner's entries.
     */
    protected static final int ITEM_POSITION_15MIN = 2;
    protected static final int ITEM_POSITION_AFTER_BUFFER = 4;
    protected static final int ITEM_POSITION_BUFFER_MAX = 5;
    protected static final int ITEM_POSITION_DAILY = 1;
    protected static final int ITEM_POSITION_EXT_RELEASE = 3;
    protected static final int ITEM_POSITION_ONCE = 0;
    /**
     * Parameter keys passed as they stand to the ignition services; the same string is later
     * handed to checkResult and read back by getParameter.
     */
    protected static final String PARAMETER_IGNITION_DATE = "66_652";
    protected static final String PARAMETER_IGNITION_TIME = "10_653";
    protected static final String PARAMETER_OPTION_VALUE = "61_594";
    public static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    public static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
    public static final String PARAM_FACILITY_ID = "facilityId";
    public static final String PARAM_XML_VERSION = "xmlVersion";
    private static final int QUICK_RETRIES = 3;
    private static final long QUICK_RETRY_INTERVAL = 1000;
    private static final int SLOW_RETRIES = 9;
    private static final long SLOW_RETRY_INTERVAL = 5000;
    private static final String TAG = "AbstractAutomaticIgnitionActivity";
    /**
     * Fixed date string sent for the daily, 15 min and external release modes, where no calendar
     * date is chosen.
     */
    protected static final String TIME_FORMAT_DAILY = "0000-00-00T00:00";
    private static final String XML_VERSION_HIDE_YEAR = "3.0";
    /**
     * These views stay null until ButterKnife binds them, so every method that touches them needs
     * that binding to have run first.
     */
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    protected int mDay;
    protected int mHour;
    protected int mMinute;
    protected int mMonth;
    protected String mParameterValue;
    /**
     * Counts reads that failed in a row since the last write; a non-null value in checkResult
     * resets it to 0.
     */
    private int mRetryIndex;
    protected int mYear;
    @BindView(R.id.progress)
    CircleProgressBar progressBar;
    @BindView(R.id.sp_ignition)
    Spinner spIgnition;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ignite_when)
    TextView tvIgniteWhen;
    @BindView(R.id.tv_label_date)
    TextView tvLabelDate;
    @BindView(R.id.tv_label_time)
    TextView tvLabelTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Created with no Looper argument, so it uses the Looper of the thread that builds the
     * activity, and the delayed reads run there.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending retry runnable, so no getParameter call is made after the activity
        // is gone.
        this.mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * True only when the xmlVersion extra equals "3.0"; the result switches both the shown date
     * and the sent date to a form without a year.
     */
    protected boolean hideYear() {
        return getIntent().getStringExtra(PARAM_XML_VERSION).equals(XML_VERSION_HIDE_YEAR);
    }

    // Polls the parameter quickly at first, then at a slower interval, and gives up after the last retry.
    protected void checkResult(String value) {
        if (value != null) {
            mRetryIndex = 0;
            this.mParameterValue = value;
        } else {
            mRetryIndex++;
        }
        // Indices 0 to 2 poll again after 1000 ms and indices 3 to 8 after 5000 ms. So one set
        // allows at most nine reads, three fast and six slow, before the spinner is hidden.
        if (this.mRetryIndex < QUICK_RETRIES) {
            this.mHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AbstractAutomaticIgnitionActivity.this.getParameter();
                }
            }, QUICK_RETRY_INTERVAL);
        } else if (this.mRetryIndex < SLOW_RETRIES) {
            this.mHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AbstractAutomaticIgnitionActivity.this.getParameter();
                }
            }, SLOW_RETRY_INTERVAL);
        } else {
            // Nothing is posted on this path, so polling stops here.
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads back the parameter key held in mParameterValue; the user id comes from
     * UserDataManager, and facilityId falls back to 0 when the extra is missing.
     */
    protected void getParameter() {
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
        new GetIgnitionValueService(this).getValue(userId, facilityId, this.mParameterValue, new GetIgnitionValueService.GetIgnitionValueCallback() {
            @Override
            public void onValueRetrieved(String value) {
                // The returned value is not inspected; any successful read ends the polling and
                // hands control to the subclass.
                AbstractAutomaticIgnitionActivity.this.nextStep();
            }

            @Override
            public void onValueSetError() {
                // A failed read counts as a retry, so checkResult either schedules the next read
                // or hides the progress bar.
                AbstractAutomaticIgnitionActivity.this.checkResult(null);
            }

            @Override
            public void onInvalidCredentials() {
                AbstractAutomaticIgnitionActivity.this.invalidCredentials();
            }
        });
    }

    protected abstract void nextStep();

    /**
     * Subclasses may override this; by default it opens the login screen.
     */
    protected void invalidCredentials() {
        ActivityExtensionsKt.startLoginActivity(this);
    }

    /**
     * First write of the chain. The progress bar shown here is hidden again only on a write error
     * or when polling gives up; after a success, nextStep decides what happens to it.
     */
    protected void sendOptionValue() {
        this.progressBar.setVisibility(View.VISIBLE);
        new SetIgnitionValueService(this).setValue(UserDataManager.getInstance(this).getUserData().getId(), getIntent().getIntExtra(PARAM_FACILITY_ID, 0), PARAMETER_OPTION_VALUE, Integer.toString(getOptionValue()), new SetIgnitionValueService.SetIgnitionValueCallback() {
            @Override
            public void onValueSet() {
                // The key is stored and polling starts with the retry count at 0, so the first
                // read comes after 1000 ms.
                AbstractAutomaticIgnitionActivity.this.checkResult(AbstractAutomaticIgnitionActivity.PARAMETER_OPTION_VALUE);
            }

            @Override
            public void onValueNotModified() {
                // An unchanged option needs no confirmation, so the chain skips polling and goes
                // straight to the date.
                AbstractAutomaticIgnitionActivity.this.sendIgnitionDate();
            }

            @Override
            public void onValueSetError() {
                AbstractAutomaticIgnitionActivity.this.progressBar.setVisibility(View.INVISIBLE);
                Log.e(AbstractAutomaticIgnitionActivity.TAG, "failed to sendOptionValue");
            }

            @Override
            public void onInvalidCredentials() {
                AbstractAutomaticIgnitionActivity.this.invalidCredentials();
            }
        });
    }

    protected abstract void sendIgnitionTime();

    /**
     * Picks the date string by spinner position: positions 1, 2 and 3 send TIME_FORMAT_DAILY;
     * otherwise hideYear chooses a zero year or the four digit mYear. Month 3 and day 7 become
     * "03" and "07". Locale.ROOT keeps the digits ASCII whatever the device locale.
     */
    protected void sendIgnitionDate() {
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
        new SetIgnitionValueService(this).setValue(userId, facilityId, PARAMETER_IGNITION_DATE, (this.spIgnition.getSelectedItemPosition() == ITEM_POSITION_DAILY || this.spIgnition.getSelectedItemPosition() == ITEM_POSITION_EXT_RELEASE || this.spIgnition.getSelectedItemPosition() == ITEM_POSITION_15MIN) ? TIME_FORMAT_DAILY : hideYear() ? String.format(Locale.ROOT, "0000-%1$02d-%2$02dT00:00", Integer.valueOf(this.mMonth), Integer.valueOf(this.mDay)) : String.format(Locale.ROOT, "%1$04d-%2$02d-%3$02dT00:00", Integer.valueOf(this.mYear), Integer.valueOf(this.mMonth), Integer.valueOf(this.mDay)), new SetIgnitionValueService.SetIgnitionValueCallback() {
            @Override
            public void onValueSet() {
                AbstractAutomaticIgnitionActivity.this.checkResult(AbstractAutomaticIgnitionActivity.PARAMETER_IGNITION_DATE);
            }

            @Override
            public void onValueNotModified() {
                // As with the option, an unchanged date skips polling and the subclass sends the
                // time next.
                AbstractAutomaticIgnitionActivity.this.sendIgnitionTime();
            }

            @Override
            public void onValueSetError() {
                AbstractAutomaticIgnitionActivity.this.progressBar.setVisibility(View.INVISIBLE);
                Log.e(AbstractAutomaticIgnitionActivity.TAG, "failed to sendIgnitionDate");
            }

            @Override
            public void onInvalidCredentials() {
                AbstractAutomaticIgnitionActivity.this.invalidCredentials();
            }
        });
    }

    /**
     * DatePicker months run from 0, so mMonth is stored 1-based: March arrives as 2 and is kept as
     * 3.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.mYear = year;
        this.mMonth = monthOfYear + 1;
        this.mDay = dayOfMonth;
        this.tvDate.setText(formatDate(dayOfMonth, this.mMonth, year));
    }

    /**
     * Builds the text from the date fields rather than from its arguments, giving day and month
     * padded to two digits and, unless hideYear is true, the full year after a second dot.
     */
    protected String formatDate(int day, int month, int year) {
        if (hideYear()) {
            return String.format(Locale.getDefault(), "%1$02d.%2$02d", Integer.valueOf(this.mDay), Integer.valueOf(this.mMonth));
        }
        return String.format(Locale.getDefault(), "%1$02d.%2$02d.%3$d", Integer.valueOf(this.mDay), Integer.valueOf(this.mMonth), Integer.valueOf(this.mYear));
    }

    /**
     * Pads both parts to two digits: hour 7 and minute 5 give "07:05".
     */
    protected String formatTime(int hour, int min) {
        return String.format(Locale.getDefault(), "%1$02d:%2$02d", Integer.valueOf(hour), Integer.valueOf(min));
    }

    /**
     * Position 0 maps to 0 and every higher position to one less, so position 3 sends "2" and
     * position 5 sends "4".
     */
    protected int getOptionValue() {
        return this.spIgnition.getSelectedItemPosition() == ITEM_POSITION_ONCE ? this.spIgnition.getSelectedItemPosition() : this.spIgnition.getSelectedItemPosition() - 1;
    }

    /**
     * Fills the date fields from the device clock in the default time zone, so the sent date
     * starts as today unless the picker changes it.
     */
    protected void setDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        // MONTH is 0-based, hence the + 1.
        this.mDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.mMonth = calendar.get(Calendar.MONTH) + 1;
        this.mYear = calendar.get(Calendar.YEAR);
        this.tvDate.setText(formatDate(this.mDay, this.mMonth, this.mYear));
    }

    /**
     * Positions follow the ITEM_POSITION_* constants. Position 0 falls through to the block at the
     * end, and positions above 5 leave the views unchanged.
     */
    protected void showHideUIElements(int position, String additional) {
        if (position != ITEM_POSITION_ONCE) {
            if (position != ITEM_POSITION_DAILY) {
                // These modes need no date or time, so the prompt and both rows are hidden.
                if (position == ITEM_POSITION_15MIN || position == ITEM_POSITION_EXT_RELEASE) {
                    this.tvIgniteWhen.setVisibility(View.GONE);
                    this.llDate.setVisibility(View.GONE);
                    this.llTime.setVisibility(View.GONE);
                    return;
                } else if (position == ITEM_POSITION_AFTER_BUFFER) {
                    // The additional argument is inserted into the buffer tank text through
                    // String.format.
                    this.tvIgniteWhen.setText(String.format(getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___BUFFER_TANK_MIN), additional));
                    this.tvIgniteWhen.setVisibility(View.VISIBLE);
                    this.tvLabelDate.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___LABEL_FROM);
                    this.tvLabelTime.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___LABEL_DAILY_FROM);
                    this.llDate.setVisibility(View.VISIBLE);
                    this.llTime.setVisibility(View.VISIBLE);
                    return;
                } else if (position != ITEM_POSITION_BUFFER_MAX) {
                    return;
                } else {
                    this.tvIgniteWhen.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___BUFFER_TANK_BELOW_FLOW);
                    this.tvIgniteWhen.setVisibility(View.VISIBLE);
                    this.tvLabelDate.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___LABEL_FROM);
                    this.tvLabelTime.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___LABEL_DAILY_FROM);
                    this.llDate.setVisibility(View.VISIBLE);
                    this.llTime.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                // Daily mode asks only for a time, so the date row is hidden while the time row
                // stays shown.
                this.tvIgniteWhen.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___WHEN_IGNITE);
                this.tvIgniteWhen.setVisibility(View.VISIBLE);
                this.llDate.setVisibility(View.GONE);
                this.tvLabelTime.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___LABEL_DAILY_AT);
                this.llTime.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Position 0 shows the prompt and both rows, with LABEL_ON on the date row and LABEL_AT on
        // the time row.
        this.tvLabelDate.setText(R.string.COMMON___DATE);
        this.tvIgniteWhen.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___WHEN_IGNITE);
        this.tvIgniteWhen.setVisibility(View.VISIBLE);
        this.tvLabelDate.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___LABEL_ON);
        this.tvLabelTime.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___AUTOMATIC_IGNITION___LABEL_AT);
        this.llDate.setVisibility(View.VISIBLE);
        this.llTime.setVisibility(View.VISIBLE);
    }
}
