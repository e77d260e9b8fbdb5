/*
 * Shared base for fragments that show one facility component. The host activity must implement
 * BaseComponentCallback and is captured in onAttach; refresh requests, the progress bar and the
 * facility name all go through it. While the fragment is resumed, a self-reposting runnable asks
 * the callback for a silent refresh every 60 seconds, and onPause cancels it. Subclasses read
 * mComponent's parameters through the lookup helpers, write values with saveParam, and set up
 * notification buttons that open the notification configuration screen.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;
import at.calbedor.connect.compose.notificationsConfiguration.NotificationsConfigurationScreen;
import at.calbedor.connect.compose.notificationsConfiguration.NotificationsTabActivity;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.services.SetParamService;

import java.util.HashMap;

public abstract class BaseComponentFragment extends Fragment {

    /**
     * Implemented by the host activity; each method that takes a fragment receives this one, so
     * the host knows which component view to act on.
     */
    public interface BaseComponentCallback {
        void onOperatingModeChange(
            BaseComponentFragment fragment,
            HashMap<String, String> values,
            String currentValue,
            Component.TopView operatingModeParam,
            Component.ComponentType componentType);

        void onRefreshComponent(BaseComponentFragment fragment, boolean silent);

        void showProgressBar(boolean show);

        String getFacilityName();
    }

    public BaseComponentCallback callback;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    public Handler mHandler = new Handler();
    protected Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Requests a silent refresh, then reschedules itself, giving one refresh every 60000
            // ms until removeCallbacks in onPause breaks the chain.
            callback.onRefreshComponent(BaseComponentFragment.this, true);
            mHandler.postDelayed(mRefreshRunnable, 60000);
        }
    };
    public Component mComponent;

    public abstract void refreshComponent();
    public abstract void stopRefreshing();

    /**
     * Set when back navigation was requested before an activity was available; the next onAttach
     * consumes it.
     */
    private boolean shouldNavigateBack = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            callback = (BaseComponentCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BaseComponentCallback");
        }

        // Runs after callback is set, so the deferred back press happens once; the flag is cleared
        // first so a later attach does not repeat it.
        if (shouldNavigateBack) {
            shouldNavigateBack = false;
            ((AppCompatActivity) context).getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the periodic chain 60 seconds out; the immediate refresh below is non-silent and
        // happens only once a component has been set.
        mHandler.postDelayed(mRefreshRunnable, 60000);

        if (mComponent != null) {
            callback.onRefreshComponent(this, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Without this the runnable would keep firing and reposting while the fragment is not
        // visible.
        mHandler.removeCallbacks(mRefreshRunnable);
    }

    /**
     * Linear search by exact name over the top parameters; returns the first match or null.
     * mComponent must be set, otherwise the call throws a NullPointerException.
     */
    protected Component.TopView findParamWithName(String nameId) {
        for (Component.TopView param : mComponent.getTop()) {
            if (param.getName().equals(nameId)) {
                return param;
            }
        }

        return null;
    }

    /**
     * Same first-match search over the details, keyed by numeric param id; returns null when no
     * detail has that id.
     */
    protected Component.Details findParamInDetails(int paramId) {
        for (Component.Details param : mComponent.getDetails()) {
            if (param.getParamId() == paramId) {
                return param;
            }
        }

        return null;
    }

    public Component getComponent() {
        return mComponent;
    }

    /**
     * Returns this, so creating the fragment and assigning its component can be chained.
     */
    public BaseComponentFragment setComponent(Component component) {
        mComponent = component;
        return this;
    }

    /**
     * Matches on both values: level 2 with sub-level 0 finds only a component that has both. With
     * no current facility it also navigates back, at once if an activity is present or deferred
     * until onAttach, and returns null. It also returns null when nothing matches.
     */
    public Component findComponentByLevelSubLevel(int _level, int _subLevel) {
        FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();

        if (facilityDetail == null) {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            } else {
                // Activity is null, so we need to navigate back once we are attached
                shouldNavigateBack = true;
            }

            return null;
        }

        for (Component component : facilityDetail.getComponents()) {
            if (component.getLevel() == _level && component.getSubLevel() == _subLevel) {
                return component;
            }
        }

        return null;
    }

    public interface ResetStateCallback {
        void onResetState();
    }

    /**
     * Shows the progress bar, then asks SetParamService to write the new text for the parameter's
     * id and menu type. onParamSet and onParamSetError hide the bar; onInvalidCredentials opens
     * the login screen. On success the local value text is updated to match. On error a dialog
     * shows the message, and its close button calls resetStateCallback so the caller can restore
     * its control.
     */
    public void saveParam(int pFacilityId, final Component.TopView pOperatingModeParam, final String pNewValueText, final ResetStateCallback resetStateCallback) {
        callback.showProgressBar(true);

        new SetParamService(getActivity()).saveParam(pFacilityId, pOperatingModeParam.getParameter().getParamId(),
            pOperatingModeParam.getParameter().getMenuType(), pNewValueText, new SetParamService.SetParamCallback() {
                @Override
                public void onParamSet() {
                    callback.showProgressBar(false);
                    pOperatingModeParam.getParameter().setValueText(pNewValueText);
                }

                @Override
                public void onParamSetError(String message) {
                    callback.showProgressBar(false);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                    builder.setTitle(R.string.COMMON___ERROR);
                    builder.setMessage(message);
                    builder.setNegativeButton(R.string.COMMON___CLOSE, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            resetStateCallback.onResetState();
                        }
                    });
                    builder.show();
                }

                @Override
                public void onInvalidCredentials() {
                    FragmentExtensionsKt.startLoginActivity(BaseComponentFragment.this);
                }
            });
    }

    /**
     * The button is shown only when notificationConfigurable is Boolean TRUE; null or false makes
     * it invisible while it still takes layout space. The icon shows whether at least one config
     * item exists. A click passes the first item's op, value and text, or nulls when there are no
     * items.
     */
    protected void configureNotificationsConfigurationDialog(final Component.Details paramDetail, ImageView btnParamNotificationConfig) {
        if (paramDetail.getNotificationConfigurable() != null && paramDetail.getNotificationConfigurable()) {
            btnParamNotificationConfig.setVisibility(View.VISIBLE);

            if (paramDetail.getParamNotificationConfig() != null && paramDetail.getParamNotificationConfig().getParamNotificationConfigItems() != null && !paramDetail.getParamNotificationConfig().getParamNotificationConfigItems().isEmpty()) {
                btnParamNotificationConfig.setImageResource(R.drawable.notification);
                btnParamNotificationConfig.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPumpActive));
            } else {
                btnParamNotificationConfig.setImageResource(R.drawable.no_alarm);
                btnParamNotificationConfig.setColorFilter(ContextCompat.getColor(requireContext(), com.wdullaer.materialdatetimepicker.R.color.mdtp_dark_gray));
            }

            btnParamNotificationConfig.setOnClickListener(v -> {
                // Built as menuType_paramId, so menu type 3 and param 12 give "3_12".
                String paramId = paramDetail.getMenuType() + "_" + paramDetail.getParamId();

                if (paramDetail.getParamNotificationConfig() != null && paramDetail.getParamNotificationConfig().getParamNotificationConfigItems() != null && !paramDetail.getParamNotificationConfig().getParamNotificationConfigItems().isEmpty()) {
                    String op = paramDetail.getParamNotificationConfig().getParamNotificationConfigItems().get(0).getOp();
                    Double value = paramDetail.getParamNotificationConfig().getParamNotificationConfigItems().get(0).getValue();
                    String text = paramDetail.getParamNotificationConfig().getParamNotificationConfigItems().get(0).getText();
                    navigateToNotificationConfiguration(paramId, paramDetail.getNotificationConfigurable(), op, value, text, paramDetail.getLabelText(), paramDetail.getUnitLabel());
                } else {
                    navigateToNotificationConfiguration(paramId, paramDetail.getNotificationConfigurable(), null, null, null, paramDetail.getLabelText(), paramDetail.getUnitLabel());
                }
            });
        } else {
            btnParamNotificationConfig.setVisibility(View.INVISIBLE);
        }
    }

    protected void navigateToNotificationConfiguration(String paramId, Boolean notificationConfigurable, String op, Double value, String text, String labeltext, String unitLabel) {
        final Intent intent;
        // The isTablet resource selects the tab-based screen on tablets and the single
        // configuration screen otherwise.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            intent = new Intent(getActivity(), NotificationsTabActivity.class);
        } else {
            intent = new Intent(getActivity(), NotificationsConfigurationScreen.class);
        }
        // Without arguments there is no facilityId, so nothing is started.
        if (getArguments() == null) {
            return;
        }
        intent.putExtra("facilityId", getArguments().getInt("facilityId"));
        intent.putExtra("paramId", paramId);
        intent.putExtra("notificationConfigurable", notificationConfigurable);
        intent.putExtra("op", op);
        intent.putExtra("val", value);
        intent.putExtra("text", text);
        intent.putExtra("unit", unitLabel);
        intent.putExtra("temperatureText", labeltext);
        startActivity(intent);
    }
}
