/*
 * Shows a dialog where the user picks one of three modes (on, off or automatic ignition) and
 * writes that choice to the server as two parameters, one after the other. The starting selection
 * comes from two Gson-serialized parameters in the arguments. The ignition summary text comes from
 * config parameters that GetComponentService loads on creation and again on each resume. Saving
 * writes the pellets parameter, polls it through a Handler with a retry counter until a read
 * succeeds, then writes and polls the automatic-ignition parameter. When the sequence ends, the
 * host is asked to refresh the pot fragment and the dialog closes.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.DualAutomaticIgnitionActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.ConfigParameter;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.GetComponentService;
import at.calbedor.connect.services.GetIgnitionValueService;
import at.calbedor.connect.services.SetIgnitionValueService;
import at.calbedor.connect.tablet.DualAutomaticIgnitionTabActivity;
import at.calbedor.connect.utils.IgnitionInfoTextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Implements the checked-change listener itself so the three radio buttons can be kept mutually
 * exclusive in onCheckedChanged.
 */
public class DualIgnitionDialogFragment extends DialogFragment implements RadioButton.OnCheckedChangeListener {
    private static final String TAG = DualIgnitionDialogFragment.class.getSimpleName();
    @BindView(R.id.tv_auto_ignition_infotext)
    TextView tvAutoIgnitionInfotext;
    @BindView(R.id.tv_auto_ignition_change_settings)
    TextView tvAutoIgnitionChangeSettings;
    @BindView(R.id.tv_auto_ignition)
    TextView tvAutoIgnition;
    @BindView(R.id.rb_on)
    RadioButton rbOn;
    @BindView(R.id.rb_off)
    RadioButton rbOff;
    @BindView(R.id.rb_autoignition)
    RadioButton rbAutoIgnition;

    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_cancel)
    Button btCancel;

    /**
     * Parsed from the arguments in onCreateDialog; their values decide the starting radio button,
     * and their ids are the targets of the two writes.
     */
    private ConfigParameter.Parameter pelletsOnOff;
    private ConfigParameter.Parameter automaticIgnition;
    private AlertDialog mDialog;
    private ConfigParameter mConfigParam;

    private static final SimpleDateFormat IGNITION_TIME_FORMAT = new SimpleDateFormat("0000-00-00'T'HH:mm");
    private static final String TIME_FORMAT_DAILY = "0000-00-00T00:00";
    private static final SimpleDateFormat IGNITION_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'00:00");

    private CircleProgressBar circleProgressBar;

    private PotOnOffDialogFragment.PotOnOffCallback callback;
    private BaseComponentFragment.BaseComponentCallback baseComponentCallback;

    /**
     * Set only by newInstance and not stored in the arguments bundle; it is passed back to the
     * host in onRefreshComponent after a save.
     */
    private ComponentPotFragment mPotFragment;


    /**
     * Compared in nextStep against the id held in mParameterValue, to tell whether the poll that
     * just succeeded followed the first write (continue to automatic ignition) or the second
     * (finish).
     */
    private static final String PARAMETER_PELLETS_ON_OFF_VALUE = "995_9886";
    /**
     * Holds the id of the parameter last written; checkResult sets it, and getParameter and
     * nextStep read it. It holds an id, not a value.
     */
    private String mParameterValue;

    /**
     * Runs the delayed polls on the thread that created the fragment; onDestroy clears every
     * pending callback.
     */
    private Handler mHandler = new Handler();
    /**
     * Counts failed polls since the last successful write; reset to 0 when checkResult receives an
     * id.
     */
    private int mRetryIndex;

    /**
     * Poll schedule used by checkResult: retry indices 0 to 2 wait 1000 ms, indices 3 to 8 wait
     * 5000 ms, and index 9 gives up, so at most nine polls follow one write.
     */
    private static final int QUICK_RETRIES = 3;
    private static final long QUICK_RETRY_INTERVAL = 1000L;
    private static final int SLOW_RETRIES = 9;
    private static final long SLOW_RETRY_INTERVAL = 5000L;

    private static final String PARAM_PELLETS_ON_OFF = "pelletsOnOff";
    private static final String PARAM_AUTOMATIC_IGNITION = "automaticIgnition";
    private static final String PARAM_SHOW_IGNITION = "showIgnition";
    private static final String PARAM_FACILITY_ID = "facilityId";
    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
    private static final String PARAM_XML_VERSION = "xmlVersion";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_dual_ignition_extended, null);

        ButterKnife.bind(this, view);
        // Starts loading the config parameters that fill the ignition summary text; the views it
        // writes were bound just above.
        loadParameterValues();
        Gson gson = new Gson();
        pelletsOnOff = gson.fromJson(getArguments().getString(PARAM_PELLETS_ON_OFF), ConfigParameter.Parameter.class);
        automaticIgnition = gson.fromJson(getArguments().getString(PARAM_AUTOMATIC_IGNITION), ConfigParameter.Parameter.class);

        circleProgressBar = view.findViewById(R.id.progress);

        mDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogOperatingMode)
                .setView(view)
                .create();

        // Listeners are attached before the initial setChecked call so that this call also clears
        // the other two buttons through onCheckedChanged.
        rbOn.setOnCheckedChangeListener(this);
        rbOff.setOnCheckedChangeListener(this);
        rbAutoIgnition.setOnCheckedChangeListener(this);

        // Maps the stored pair (pellets, automatic) to a button: (1,0) gives off, (0,0) gives on,
        // (1,1) gives automatic ignition. Any other pair, such as (0,1), leaves all three
        // unchecked.
        if (pelletsOnOff.getValue().equals("1") && automaticIgnition.getValue().equals("0")) {
            rbOff.setChecked(true);
        } else if (pelletsOnOff.getValue().equals("0") && automaticIgnition.getValue().equals("0")) {
            rbOn.setChecked(true);
        } else if (pelletsOnOff.getValue().equals("1") && automaticIgnition.getValue().equals("1")) {
            rbAutoIgnition.setChecked(true);
        }

        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here refreshes the summary after returning from the settings activity started
        // by startDualAutoIgnitionActivity; on first show it runs in addition to the call in
        // onCreateDialog.
        loadParameterValues();
    }

    @Override
    public void onDestroy() {
        // Drops queued getParameter polls so none runs after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement both callbacks; otherwise attaching fails with a
        // ClassCastException.
        try {
            callback = (PotOnOffDialogFragment.PotOnOffCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement PotOnOffCallback");
        }
        try {
            baseComponentCallback = (BaseComponentFragment.BaseComponentCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement PotOnOffCallback");
        }
    }

    @OnClick(R.id.tv_auto_ignition_change_settings)
    public void startDualAutoIgnitionActivity() {
        Intent intent;

        // Picks the tablet or phone settings screen from the isTablet boolean resource, then
        // forwards facility, level, sublevel and XML version from this dialog's arguments.
        if (getResources().getBoolean(R.bool.isTablet)) {
            intent = new Intent(getActivity(), DualAutomaticIgnitionTabActivity.class);
        } else {
            intent = new Intent(getActivity(), DualAutomaticIgnitionActivity.class);
        }
        intent.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));
        intent.putExtra(PARAM_COMPONENT_LEVEL, getArguments().getInt(PARAM_COMPONENT_LEVEL));
        intent.putExtra(PARAM_COMPONENT_SUBLEVEL, getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));
        intent.putExtra(PARAM_XML_VERSION, getArguments().getString(PARAM_XML_VERSION));

        startActivity(intent);

    }


    @OnClick(R.id.bt_cancel)
    public void cancelDialog() {
        mDialog.dismiss();
    }

    @OnClick(R.id.bt_save)
    public void saveDialog() {
        // Saving always starts with the pellets parameter; the automatic-ignition parameter is
        // written only after that step is confirmed or reports no change.
        sendPelletsOnOff(pelletsOnOff);
    }


    private void sendPelletsOnOff(final ConfigParameter.Parameter parameter) {
        circleProgressBar.setVisibility(View.VISIBLE);
        int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID, 0);
        String value;
        // Writes "0" only for the on button; off and automatic ignition both write "1", matching
        // the mapping used to preselect a button.
        if (rbOn.isChecked()) {
            value = "0";
        } else {
            value = "1";
        }

        SetIgnitionValueService service = new SetIgnitionValueService(getActivity());

        service.setValue(userId, facilityId, parameter.getId(), value, this::isAdded, new SetIgnitionValueService.SetIgnitionValueCallback() {
            @Override
            public void onValueSet() {
                // Confirms the write by polling before moving on.
                checkResult(parameter.getId());
            }

            @Override
            public void onValueNotModified() {
                // Nothing changed on the server, so no poll is needed and the second write starts
                // immediately.
                sendAutomaticIgnition(automaticIgnition);
            }

            @Override
            public void onValueSetError() {
                // Callbacks can arrive after the dialog is removed; in that case the view and
                // toast updates are skipped.
                if (!isAdded()) {
                    return;
                }
                circleProgressBar.setVisibility(View.GONE);

                Toast.makeText(getContext(), R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___DUAL_IGNITION___ERROR_SAVING, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(DualIgnitionDialogFragment.this);
            }
        });
    }

    private void sendAutomaticIgnition(final ConfigParameter.Parameter parameter) {
        circleProgressBar.setVisibility(View.VISIBLE);
        int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID, 0);

        String value;
        // Writes "1" only when automatic ignition is chosen, otherwise "0".
        if (rbAutoIgnition.isChecked()) {
            value = "1";
        } else {
            value = "0";
        }

        SetIgnitionValueService service = new SetIgnitionValueService(getActivity());

        service.setValue(userId, facilityId, parameter.getId(), value, this::isAdded, new SetIgnitionValueService.SetIgnitionValueCallback() {
            @Override
            public void onValueSet() {
                checkResult(parameter.getId());
            }

            @Override
            public void onValueNotModified() {
                // Both parameters are settled, so the spinner is hidden, the host reloads the pot
                // component and the dialog closes.
                circleProgressBar.setVisibility(View.GONE);
                baseComponentCallback.onRefreshComponent(mPotFragment, true);
                mDialog.dismiss();
            }

            @Override
            public void onValueSetError() {
                if (!isAdded()) {
                    return;
                }
                circleProgressBar.setVisibility(View.GONE);

                Toast.makeText(getContext(), R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___DUAL_IGNITION___ERROR_SAVING, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(DualIgnitionDialogFragment.this);
            }
        });
    }

    /**
     * A non-null id starts a fresh confirmation cycle for that parameter; null means the previous
     * poll failed and raises the retry index. Example: after a write, index 0 polls in 1 s. Two
     * failures give indices 1 and 2, still 1 s apart. Failures at indices 3 to 8 wait 5 s. The
     * failure that raises the index to 9 shows the error toast instead.
     */
    private void checkResult(String parameterId) {
        if (parameterId != null) {
            mRetryIndex = 0;
            mParameterValue = parameterId;
        } else {
            mRetryIndex++;
        }

        if (mRetryIndex < QUICK_RETRIES) {
            mHandler.postDelayed(this::getParameter, QUICK_RETRY_INTERVAL);
        } else if (mRetryIndex < SLOW_RETRIES) {
            mHandler.postDelayed(this::getParameter, SLOW_RETRY_INTERVAL);
        } else {
            // The toast and spinner update are skipped when the dialog is not visible.
            if (!isVisible()) {
                return;
            }
            Toast.makeText(getContext(),
                    R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___DUAL_IGNITION___ERROR_SAVING,
                    Toast.LENGTH_LONG).show();
            circleProgressBar.setVisibility(View.GONE);
        }
    }

    private void getParameter() {
        int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID, 0);

        GetIgnitionValueService service = new GetIgnitionValueService(getContext());

        // Any successful read counts as confirmation; the retrieved value is not compared with the
        // value written.
        service.getValue(userId, facilityId, mParameterValue, this::isAdded, new GetIgnitionValueService.GetIgnitionValueCallback() {
            @Override
            public void onValueRetrieved(String value) {
                nextStep();
            }

            @Override
            public void onValueSetError() {
                checkResult(null);
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(DualIgnitionDialogFragment.this);
            }
        });
    }

    private void nextStep() {
        // After the pellets write is confirmed this chains to the second write; after any other
        // parameter it finishes the save.
        if (mParameterValue.equals(PARAMETER_PELLETS_ON_OFF_VALUE)) {
            sendAutomaticIgnition(automaticIgnition);
        } else {
            circleProgressBar.setVisibility(View.GONE);
            baseComponentCallback.onRefreshComponent(mPotFragment, true);
            mDialog.dismiss();
        }
    }

    private void loadParameterValues() {
        int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID, 0);
        // Builds the level key as level_sublevel; for example, level 2 and sublevel 1 give "2_1".
        // Locale.ROOT keeps the digits ASCII whatever the device locale.
        String level = String.format(Locale.ROOT, "%1$d_%2$d", getArguments().getInt(PARAM_COMPONENT_LEVEL, 0), getArguments().getInt(PARAM_COMPONENT_SUBLEVEL, 0));

        GetComponentService service = new GetComponentService(getActivity());
        service.loadConfigParameters(userId, facilityId, level, new GetComponentService.GetComponentCallback() {
            @Override
            public void onConfigParamLoaded(ConfigParameter configParameter) {
                if (!isAdded()) {
                    return;
                }

                mConfigParam = configParameter;

                // Version "3.0" shows only the setting summary; other versions also fill the info
                // text view and make it visible.
                if (getArguments().getString(PARAM_XML_VERSION).equals("3.0")) {
                    tvAutoIgnition.setText(getIgnitionInfoSettingText());
                } else {
                    tvAutoIgnition.setText(getIgnitionInfoSettingText());
                    tvAutoIgnitionInfotext.setText(IgnitionInfoTextUtils.getIgnitionInfoText(getContext(), mConfigParam));
                    tvAutoIgnitionInfotext.setVisibility(View.VISIBLE);
                }
            }

            // A load failure leaves the texts as they were and shows no message.
            @Override
            public void onConfigParamError() {
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(DualIgnitionDialogFragment.this);
            }
        });
    }

    /**
     * Returns the base text, followed by a colon, a newline and a title from the
     * automatic_ignition array when a mode is recognized. startIgnition "0" picks title 1 when the
     * ignition date equals TIME_FORMAT_DAILY and title 0 otherwise; "1" to "4" pick titles 2 to 5.
     * Example: "3" yields base + ":\n" + title 4. A "0" with no ignition date, or any other
     * setting, returns the base text alone.
     */
    private String getIgnitionInfoSettingText() {

        // Called only from the load callback, after mConfigParam has been set.
        String ignitionSetting = mConfigParam.getStartIgnition().getValue();


        // Set ignition settings text
        final List<String> ignitionTitles = Arrays.asList(getResources().getStringArray(R.array.automatic_ignition));

        String infoText = getContext().getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___FIREWOOD_ON);

        if (mConfigParam.getIgnitionDate() != null) {
            String ignitionDate = mConfigParam.getIgnitionDate().getValue();

            if (ignitionSetting.equals("0") && ignitionDate.equals(TIME_FORMAT_DAILY)) {
                infoText = infoText + ":\n" + ignitionTitles.get(1);
            } else if (ignitionSetting.equals("0") && !ignitionDate.equals(TIME_FORMAT_DAILY)) {
                infoText = infoText + ":\n" + ignitionTitles.get(0);
            }
        }


        switch (ignitionSetting) {
            case "1":
                infoText = infoText + ":\n" + ignitionTitles.get(2);
                break;
            case "2":
                infoText = infoText + ":\n" + ignitionTitles.get(3);
                break;
            case "3":
                infoText = infoText + ":\n" + ignitionTitles.get(4);
                break;
            case "4":
                infoText = infoText + ":\n" + ignitionTitles.get(5);
                break;
        }

        return infoText;
    }

    /**
     * Parameters are stored in the arguments as Gson JSON strings and parsed back in
     * onCreateDialog; the pot fragment is kept only in a field.
     */
    public static DualIgnitionDialogFragment newInstance(ComponentPotFragment potFragment, int facilityId, int componentLevel, int componentSublevel, ConfigParameter.Parameter pelletsOnOff, String xmlVersion, ConfigParameter.Parameter automaticIgnition, boolean showIgnition) {
        DualIgnitionDialogFragment fragment = new DualIgnitionDialogFragment();
        fragment.mPotFragment = potFragment;

        Bundle arguments = new Bundle();
        arguments.putInt(PARAM_FACILITY_ID, facilityId);
        arguments.putInt(PARAM_COMPONENT_LEVEL, componentLevel);
        arguments.putInt(PARAM_COMPONENT_SUBLEVEL, componentSublevel);
        arguments.putString(PARAM_XML_VERSION, xmlVersion);

        Gson gson = new Gson();
        arguments.putString(PARAM_PELLETS_ON_OFF, gson.toJson(pelletsOnOff));
        arguments.putString(PARAM_AUTOMATIC_IGNITION, gson.toJson(automaticIgnition));
        arguments.putBoolean(PARAM_SHOW_IGNITION, showIgnition);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Reacts only when a button becomes checked. The setChecked(false) calls it makes fire
        // this listener again with false, which does nothing, so there is no loop.
        if (b) {
            if (compoundButton.getId() == R.id.rb_off) {
                rbOn.setChecked(false);
                rbAutoIgnition.setChecked(false);
            } else if (compoundButton.getId() == R.id.rb_on) {
                rbOff.setChecked(false);
                rbAutoIgnition.setChecked(false);
            } else if (compoundButton.getId() == R.id.rb_autoignition) {
                rbOff.setChecked(false);
                rbOn.setChecked(false);
            }
        }
    }
}
