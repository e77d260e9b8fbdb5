/*
 * Shows the user's contact channels for one facility, each with a checkbox telling whether it
 * receives that facility's notifications. Every onResume first loads the facility header. If
 * messages are allowed, the contact data list is loaded next, and the progress display stays on
 * until that list arrives. The filtered list is stored in mChannels, which ChannelAdapter reads
 * directly. Ticking or unticking a box sends a subscribe or unsubscribe request. The list is then
 * reloaded whether the request succeeded or failed, so the checkboxes show the server's state
 * again. Invalid credentials at any step hand over to the login screen, and onPause cancels all
 * pending requests.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import at.calbedor.connect.databinding.ActivityNotificationChannelBinding;
import at.calbedor.connect.databinding.ItemNotificationChannelBinding;
import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.model.ContactData;
import at.calbedor.connect.http.models.responses.FacilityHeader;
import at.calbedor.connect.model.UserData;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.GetContactDataService;
import at.calbedor.connect.services.SetNotificationSubscriptionService;
import at.calbedor.connect.services.UnsubscribeNotificationService;
import at.calbedor.connect.services.interfaces.FacilityInfoService;
import at.calbedor.connect.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Legacy per-facility notification channels: the user's contact data entries, each subscribed to
 * this facility's notifications or not. Phone channels are shown only with the SMS permission.
 */
public class NotificationChannelActivity extends AppCompatActivity {

    /**
     * Key for the facility id extra. A missing extra leaves mFacilityId at 0.
     */
    public static final String PARAM_FACILITY_ID = "facilityId";
    public static final String PARAM_FACILITY_NAME = "facilityName";

    private final Lazy<FacilityInfoService> facilityInfoServiceLazy = KoinJavaComponent.inject(FacilityInfoService.class);

    private ActivityNotificationChannelBinding binding;
    /**
     * loadChannels replaces this list as a whole rather than changing it in place. It starts
     * empty, so the adapter shows no rows before the first load.
     */
    private List<ContactData> mChannels = new ArrayList<>();
    /**
     * This inner adapter reads mChannels and calls setSubscription of this activity, so it is tied
     * to this instance.
     */
    private final ChannelAdapter mAdapter = new ChannelAdapter();
    private int mFacilityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationChannelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CommonUtils.adjustFontScale(this);

        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_NOTIFICATION_CHANNELS___TITLE);

        mFacilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
        binding.tvNotificationChannel.setText(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_NOTIFICATION_CHANNELS___DESCRIPTION);
        binding.listView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header and channels are reloaded every time the screen comes to the front, so
        // changes made elsewhere are picked up.
        loadHeader();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any request still running is cancelled, so its callback does not update this screen
        // while it is paused.
        EvoRestClient.cancelAllRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen, and the item is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private int currentUserId() {
        // The id is read from the stored user data on every call rather than cached in a field.
        return UserDataManager.getInstance(this).getUserData().getId();
    }

    /**
     * The facility header tells whether this user may receive messages for the facility at all.
     */
    private void loadHeader() {
        showProgress(true);
        // Step one of the chain; loadChannels runs only from the success branch below.
        facilityInfoServiceLazy.getValue().getFacilityInfoHeader(currentUserId(), mFacilityId, new FacilityInfoService.FacilityInfoCallback<FacilityHeader>() {
            @Override
            public void onFacilityInfoSuccess(FacilityHeader result) {
                // A null getAllowMessages counts as not allowed, because only Boolean.TRUE passes
                // this check.
                boolean allowed = Boolean.TRUE.equals(result.getAllowMessages());
                binding.tvNotificationChannelNotAllowed.setVisibility(allowed ? View.GONE : View.VISIBLE);
                binding.listView.setVisibility(allowed ? View.VISIBLE : View.GONE);
                if (allowed) {
                    loadChannels();
                } else {
                    // When messages are not allowed, the chain ends here, so progress has to be
                    // hidden without loading channels.
                    showProgress(false);
                }
            }

            @Override
            public void onFacilityInfoError(String response) {
                // On an error, showError hides progress; the list and notice visibility stay as
                // they were.
                showError(response);
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(NotificationChannelActivity.this);
            }
        });
    }

    private void loadChannels() {
        // A new service object is created for each load; the callbacks reach back into this
        // activity.
        new GetContactDataService(this).getContactData(currentUserId(), new GetContactDataService.GetContactDataCallback() {
            @Override
            public void onContactDataRetrieved(List<ContactData> contactDataList) {
                showProgress(false);
                UserData userData = UserDataManager.getInstance(NotificationChannelActivity.this).getUserData();
                // The permission is read from the stored user data at the time the response
                // arrives.
                boolean smsPermission = userData.hasSmsPermission();
                List<ContactData> channels = new ArrayList<>();
                if (contactDataList != null) {
                    for (ContactData contactData : contactDataList) {
                        // Phone channels are only shown if the user has the SMS permission.
                        if (smsPermission || !"PHONE".equals(contactData.getType())) {
                            channels.add(contactData);
                        }
                    }
                }
                mChannels = channels;
                // Rows are rebuilt from the new list, which redraws every checkbox from
                // isSubscribed.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onContactDataError(String errorMessage) {
                showError(errorMessage);
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(NotificationChannelActivity.this);
            }
        });
    }

    private boolean isSubscribed(ContactData contactData) {
        // A channel counts as subscribed only if its assigned facilities list exists and contains
        // this facility's id. A null list means not subscribed.
        return contactData.getAssignedFacilities() != null && contactData.getAssignedFacilities().contains(mFacilityId);
    }

    /**
     * This runs from the checkbox listener, so the box already shows the new state before the
     * server has answered.
     */
    private void setSubscription(ContactData contactData, boolean active) {
        showProgress(true);
        if (active) {
            new SetNotificationSubscriptionService(this).subscribeNotification(currentUserId(), mFacilityId, contactData.getId(),
                    new SetNotificationSubscriptionService.SetNotificationSubscriptionCallback() {
                        @Override
                        public void onSubscribed(String message) {
                            // Reloading after success turns the list into the server's view and
                            // hides the progress when it returns.
                            loadChannels();
                        }

                        @Override
                        public void onSubcribeError(String message) {
                            // After a failure the list is reloaded as well, so the checkbox the
                            // user just changed goes back to the state the server holds.
                            showError(message);
                            loadChannels();
                        }

                        @Override
                        public void onInvalidCredentials() {
                            ActivityExtensionsKt.startLoginActivity(NotificationChannelActivity.this);
                        }
                    });
        } else {
            new UnsubscribeNotificationService(this).unsubscribeNotification(currentUserId(), mFacilityId, contactData.getId(),
                    new UnsubscribeNotificationService.UnsubscribeNotificationCallback() {
                        @Override
                        public void onUnsubscribe(String message) {
                            // Same pattern as subscribing: the list is reloaded after success and
                            // after failure.
                            loadChannels();
                        }

                        @Override
                        public void onUnsubscribeError(String message) {
                            showError(message);
                            loadChannels();
                        }

                        @Override
                        public void onInvalidCredentials() {
                            ActivityExtensionsKt.startLoginActivity(NotificationChannelActivity.this);
                        }
                    });
        }
    }

    private void showProgress(boolean show) {
        // As in the login screen, INVISIBLE keeps the indicator's layout space.
        binding.updateProgress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showError(String message) {
        // Progress is hidden before the dialog, so an error never leaves the indicator running.
        showProgress(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(R.string.COMMON___ERROR);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.COMMON___CLOSE, null);
        builder.show();
    }

    private class ChannelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mChannels.size();
        }

        @Override
        public ContactData getItem(int position) {
            return mChannels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The contact data id serves as the stable row id.
            return mChannels.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemNotificationChannelBinding item;
            // A new row stores its binding in the root view's tag. A recycled row gets it back
            // from the tag instead of inflating again.
            if (convertView == null) {
                item = ItemNotificationChannelBinding.inflate(getLayoutInflater(), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (ItemNotificationChannelBinding) convertView.getTag();
            }
            ContactData contactData = getItem(position);
            String type = contactData.getType();
            // TOKEN gets the monitor icon and EMAIL the mail icon. Any other type, including PHONE
            // and a null type, gets the mobile icon.
            item.ivType.setImageResource("TOKEN".equals(type) ? R.drawable.ic_monitor_cellphone
                    : "EMAIL".equals(type) ? R.drawable.ic_email : R.drawable.ic_mobile);
            item.tvName.setText(contactData.getValue());
            // The listener is cleared first so that binding the state does not fire it.
            item.cbActive.setOnCheckedChangeListener(null);
            item.cbActive.setChecked(isSubscribed(contactData));
            // The listener captures this row's contactData and is replaced on every bind, so a
            // recycled row never toggles the channel it showed before.
            item.cbActive.setOnCheckedChangeListener((buttonView, isChecked) -> setSubscription(contactData, isChecked));
            return item.getRoot();
        }
    }
}
