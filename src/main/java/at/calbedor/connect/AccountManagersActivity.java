/*
 * Shows the logged-in user's account managers in a list. Each manager's allow-messages flag can be
 * flipped, a manager can be removed, and the menu opens the create screen. onResume fetches the
 * list through GetAccountManagerDataService into mAccountManagers, and the inner adapter renders
 * rows straight from that field. A successful toggle, a removal and a return from the create
 * screen each end in a full reload. A progress view shows while a load or update runs; onPause
 * cancels pending EvoRestClient requests.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import at.calbedor.connect.databinding.ActivityAccountManagersBinding;
import at.calbedor.connect.databinding.ItemAccountManagerBinding;
import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.RemoveAccountManagerDialogFragment;
import at.calbedor.connect.model.AccountManagerData;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.GetAccountManagerDataService;
import at.calbedor.connect.services.UpdateAccountManagerDataService;
import at.calbedor.connect.tablet.CreateAccountManagerTabActivity;
import at.calbedor.connect.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the account managers of the logged-in user. A manager's "allow messages" flag can be
 * toggled, a manager removed, and the menu adds a new one.
 */
public class AccountManagersActivity extends AppCompatActivity implements RemoveAccountManagerDialogFragment.RemoveAccountManagerDialogCallback {

    private ActivityAccountManagersBinding binding;
    /**
     * Replaced whole by each successful load and never left null. The adapter reads it directly,
     * so notifyDataSetChanged must follow each swap.
     */
    private List<AccountManagerData> mAccountManagers = new ArrayList<>();
    /**
     * An inner-class instance, so it reads this activity's current mAccountManagers on every call.
     */
    private final AccountManagerAdapter mAdapter = new AccountManagerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountManagersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CommonUtils.adjustFontScale(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.ACCOUNT_MANAGER___TITLE);

        binding.listView.setAdapter(mAdapter);
        // The list shows binding.empty instead while getCount returns zero, including before the
        // first load completes.
        binding.listView.setEmptyView(binding.empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, e.g. after a manager was added.
        loadAccountManagers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops pending requests when the screen leaves the foreground; onResume starts a fresh
        // load anyway.
        EvoRestClient.cancelAllRequests();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.facility_list_tab, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_add_facility) {
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            // Tablets get the tab variant of the create screen. On return, onResume reloads the
            // list.
            startActivity(new Intent(this, isTablet ? CreateAccountManagerTabActivity.class : CreateAccountManagersActivity.class));
        }
        // Both handled cases still fall through to super, so the return value comes from
        // AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }

    private int currentUserId() {
        // Read from the stored user data on each call; every request here is made for this id.
        return UserDataManager.getInstance(this).getUserData().getId();
    }

    private void loadAccountManagers() {
        showProgress(true);
        new GetAccountManagerDataService(this).getAccountManagerData(currentUserId(), new GetAccountManagerDataService.GetAccountManagerDataCallback() {
            @Override
            public void onAccountManagerDataRetrieved(List<AccountManagerData> accountManagerDataList) {
                showProgress(false);
                // A null list is treated as empty, so getCount never hits null.
                mAccountManagers = accountManagerDataList != null ? accountManagerDataList : new ArrayList<>();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAccountDataDataError(String errorMessage) {
                showError(errorMessage);
            }

            @Override
            public void onInvalidCredentials() {
                // An invalid login sends the user to the login screen.
                ActivityExtensionsKt.startLoginActivity(AccountManagersActivity.this);
            }
        });
    }

    /**
     * Flips one manager's flag on the server, sending user id, manager id, e-mail and the new
     * value as a string. For example, a manager with messages allowed is sent "false".
     */
    private void updateAllowMessages(AccountManagerData manager) {
        showProgress(true);
        // Sends the opposite of the current flag; the row changes with the reload that follows.
        String allowMessages = manager.isAllowMessages() ? "false" : "true";
        new UpdateAccountManagerDataService(this).updateAccountManagerData(currentUserId(), manager.getManagerId(), manager.getEmail(), allowMessages,
                new UpdateAccountManagerDataService.UpdateAccountManagerDataCallback() {
                    @Override
                    public void onUpdateAccountManagerData(String message) {
                        // Refetches the whole list instead of patching the row, so the checkbox
                        // icon reflects what the server stored.
                        loadAccountManagers();
                    }

                    @Override
                    public void onUpdateAccountManagerDataError(String message) {
                        showError(message);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        ActivityExtensionsKt.startLoginActivity(AccountManagersActivity.this);
                    }
                });
    }

    @Override
    public void onRemovedAccountManager() {
        loadAccountManagers();
    }

    @Override
    public void onNotRemovedAccountManager(String message) {
        showError(message);
    }

    private void showProgress(boolean show) {
        binding.updateProgress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showError(String message) {
        // Hides the progress view first, since the load, update and remove error paths all end
        // here.
        showProgress(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(R.string.COMMON___ERROR);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.COMMON___CLOSE, null);
        builder.show();
    }

    private class AccountManagerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mAccountManagers.size();
        }

        @Override
        public AccountManagerData getItem(int position) {
            return mAccountManagers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids don't stay with a manager across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemAccountManagerBinding item;
            // A new row stores its binding as its root's tag, and a recycled row gets the binding
            // back from there, so no view lookups run on reuse.
            if (convertView == null) {
                item = ItemAccountManagerBinding.inflate(getLayoutInflater(), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (ItemAccountManagerBinding) convertView.getTag();
            }
            AccountManagerData manager = getItem(position);
            // Missing name parts become empty, and trim removes the leftover space. Example:
            // firstname null and surname "Lee" give " Lee", then "Lee".
            String firstname = manager.getFirstname() != null ? manager.getFirstname() : "";
            String surname = manager.getSurname() != null ? manager.getSurname() : "";
            item.tvName.setText((firstname + " " + surname).trim());
            item.tvEmail.setText(manager.getEmail());
            item.ivEnableMessages.setImageResource(manager.isAllowMessages() ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_empty);
            item.tvEnableNotification.setText(R.string.ACCOUNT_MANAGER___CREATE_MANAGER_DIALOG___CHECKBOX_LABEL_ALLOW_MESSAGES);
            // Listeners are set again on every bind, so a recycled row acts on the manager now at
            // its position, which the lambda captures.
            item.ivEnableMessages.setOnClickListener(v -> updateAllowMessages(manager));
            // Opens a dialog fragment with the manager's id and e-mail; its result comes back
            // through onRemovedAccountManager or onNotRemovedAccountManager.
            item.rlDelete.setOnClickListener(v -> RemoveAccountManagerDialogFragment.newInstance(manager.getManagerId(), manager.getEmail())
                    .show(getSupportFragmentManager(), "dialog"));
            return item.getRoot();
        }
    }
}
