/*
 * Shows the signed-in user's contact entries in a list and lets the user add, edit or delete them.
 * Each onResume calls loadContactData, whose success callback stores the server's list in the
 * shared contactData field and installs a new adapter that reads that field directly; a successful
 * delete reloads the same way. Edit and create open an editing screen chosen by the isTablet
 * resource, passing the entry as Gson JSON. Rows of the token type, or whose value equals the
 * token holder's user name, get no edit/delete menu. An invalid-credentials reply from either
 * service sends the user to login.
 */
package at.calbedor.connect;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.model.ContactData;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;
import at.calbedor.connect.services.DeleteContactDataService;
import at.calbedor.connect.services.GetContactDataService;
import at.calbedor.connect.tablet.EditContactInformationTabActivity;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ContactInformationActivity extends AppCompatActivity {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Holds the most recently loaded entries; an adapter is only created after this has been
     * assigned, because getCount and getItem read it directly instead of keeping their own copy.
     */
    private List<ContactData> contactData;

    /**
     * Resolved through Koin on the first getValue call, which happens while rows are drawn;
     * supplies the user name that getView compares against each entry's value.
     */
    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);
    /**
     * Type string that both picks the token icon and hides the row's edit/delete menu.
     */
    private final String TYPE_TOKEN = "TOKEN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        // Pads the app bar's top by the status bar height while keeping its other paddings, so the
        // toolbar sits below the status bar; the insets are returned unchanged so other views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), insets.top, v.getPaddingRight(), v.getPaddingBottom());
            return windowInsets;
        });
        // Must come after setContentView so the listView id can be found in the inflated layout.
        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.CONTACT_INFO___TITLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume instead of onCreate refreshes the list when the user comes back from
        // the edit screen.
        loadContactData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_add_facility) {
            createContactData();
        }
        // Both handled ids still fall through to the superclass result instead of returning true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add item of this menu (menu_add_facility) is the one that leads to
        // createContactData.
        getMenuInflater().inflate(R.menu.facility_list_tab, menu);
        return true;
    }

    private void loadContactData() {
        // The stored user's id selects whose entries are fetched; deleteContactData uses the same
        // id.
        int userId = UserDataManager.getInstance(ContactInformationActivity.this).getUserData().getId();

        GetContactDataService service = new GetContactDataService(ContactInformationActivity.this);
        service.getContactData(userId, new GetContactDataService.GetContactDataCallback() {
            @Override
            public void onContactDataRetrieved(List<ContactData> data) {
                // The callback replaces the shared list first, so the adapter built on the next
                // line sees the new entries.
                contactData = data;

                ContactInformationAdapter adapter = new ContactInformationAdapter();
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onContactDataError(String localizedMessage) {
                // On error the previous list and adapter stay on screen; only a toast is shown.
                Toast.makeText(getApplicationContext(), localizedMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInvalidCredentials() {
                // Expired or rejected credentials redirect to the login screen instead of showing
                // an error.
                ActivityExtensionsKt.startLoginActivity(ContactInformationActivity.this);
            }
        });
    }

    private void deleteContactData(ContactData data) {
        int userId = UserDataManager.getInstance(ContactInformationActivity.this).getUserData().getId();

        DeleteContactDataService service = new DeleteContactDataService(ContactInformationActivity.this);
        service.deleteContactData(userId, data.getId(), new DeleteContactDataService.DeleteContactDataCallback() {
            @Override
            public void onDeleteContactData(String localizedMessage) {
                // After a successful delete the list is fetched again so the removed row
                // disappears; on error nothing is reloaded.
                Toast.makeText(getApplicationContext(), localizedMessage, Toast.LENGTH_LONG).show();
                loadContactData();
            }

            @Override
            public void onDeleteContactDataError(String localizedMessage) {
                Toast.makeText(getApplicationContext(), localizedMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(ContactInformationActivity.this);
            }
        });
    }

    private void editContactData(ContactData data) {
        Intent intent;
        // The isTablet boolean resource selects the tablet or phone editing screen;
        // createContactData makes the same choice.
        if (getResources().getBoolean(R.bool.isTablet)) {
            intent = new Intent(ContactInformationActivity.this, EditContactInformationTabActivity.class);
        } else {
            intent = new Intent(ContactInformationActivity.this, EditContactInformationActivity.class);
        }

        // The entry travels as JSON under contact_data together with is_creating false;
        // createContactData sends no entry and is_creating true.
        intent.putExtra("contact_data", new Gson().toJson(data));
        intent.putExtra("is_creating", false);
        startActivity(intent);
    }

    private void createContactData() {
        Intent intent;
        if (getResources().getBoolean(R.bool.isTablet)) {
            intent = new Intent(ContactInformationActivity.this, EditContactInformationTabActivity.class);
        } else {
            intent = new Intent(ContactInformationActivity.this, EditContactInformationActivity.class);
        }

        // No contact_data extra is added on this path, so only the flag separates creating from
        // editing.
        intent.putExtra("is_creating", true);
        startActivity(intent);
    }

    private void insertMenuItemIcon(MenuItem item, int iconRes) {
        // Tints the icon to the text color when it exists; a missing resource is replaced by a
        // fully transparent ColorDrawable so the span still takes up icon-sized room.
        Drawable drawable = ContextCompat.getDrawable(this, iconRes);
        if (drawable != null) {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorText));
        }

        if (drawable == null) {
            drawable = new ColorDrawable(0);
        }

        int iconSize = getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);
        // Bounds are required for an ImageSpan to have a size; both sides use the
        // menu_item_icon_size dimension.
        drawable.setBounds(0, 0, iconSize, iconSize);
        ImageSpan imageSpan = new ImageSpan(drawable);

        // leading spaces leave room for the icon span in front of the title
        SpannableStringBuilder builder = new SpannableStringBuilder("       " + item.getTitle());
        // Covers only the character at index 1, so with a title "Edit" the text becomes one space,
        // the icon, five spaces and then "Edit".
        builder.setSpan(imageSpan, 1, 2, 0);
        item.setTitle(builder);
        // Removing the regular icon leaves only the inline one built into the title.
        item.setIcon(null);
    }

    /**
     * Caches one row's views; the constructor fills the annotated fields through ButterKnife, and
     * getView stores the holder in the row's tag.
     */
    class ViewHolderContactDataItem {
        @BindView(R.id.iv_menu)
        ImageView ivMenu;

        @BindView(R.id.tv_description)
        TextView tvDescription;

        @BindView(R.id.tv_visibility)
        TextView tvVisibility;

        @BindView(R.id.iv_visibility)
        ImageView ivVisibility;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.iv_type)
        ImageView ivType;

        @BindView(R.id.rl_menu)
        RelativeLayout rlMenu;

        public ViewHolderContactDataItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class ContactInformationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return contactData.size();
        }


        @Override
        public Object getItem(int i) {
            return contactData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id; entries' own ids are not used here.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Only a newly inflated row gets a new holder; a recycled row reuses the holder
            // already in its tag.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_contact_information, viewGroup, false);
                view.setTag(new ViewHolderContactDataItem(view));
            }

            final ViewHolderContactDataItem holder = (ViewHolderContactDataItem) view.getTag();
            final ContactData contactData = (ContactData) getItem(i);
            // Fetched per row so it can be compared with this entry's value below.
            String tokenUsername = tokenHolderLazy.getValue().getUserName();

            // Maps the type to an icon: EMAIL to an envelope, PHONE to a phone and TOKEN to a
            // monitor-and-phone icon.
            if ("EMAIL".equals(contactData.getType())) {
                holder.ivType.setImageResource(R.drawable.ic_email);
            } else if ("PHONE".equals(contactData.getType())) {
                holder.ivType.setImageResource(R.drawable.ic_cellphone_basic);
            } else if (TYPE_TOKEN.equals(contactData.getType())) {
                holder.ivType.setImageResource(R.drawable.ic_monitor_cellphone);
            }
            holder.tvDescription.setText(contactData.getDescription());
            holder.tvName.setText(contactData.getValue());

            // Both the icon and the label follow isVisible, so the row shows either the visible or
            // the not-visible state.
            holder.ivVisibility.setImageResource((contactData.isVisible() ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off));
            holder.tvVisibility.setText(contactData.isVisible() ? R.string.DIALOGS___UPDATE_CONTACT_INFO___CHECKBOX_VISIBLE : R.string.not_visible_for_others);

            // The menu appears only when value and type are both non-null, the value differs from
            // the token user name and the type is not TOKEN; for example a PHONE entry whose value
            // equals that user name gets no menu.
            if (contactData.getValue() != null && contactData.getType() != null && !contactData.getValue().equals(tokenUsername) && !contactData.getType().equals(TYPE_TOKEN)) {
                holder.rlMenu.setVisibility(View.VISIBLE);
                // Captured in a final local so the click listener can anchor the popup to the menu
                // icon.
                final ImageView ivMenu = holder.ivMenu;

                holder.rlMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh popup is built on every click, so the icon titles are set up
                        // again each time.
                        PopupMenu menu = new PopupMenu(ContactInformationActivity.this, ivMenu);
                        menu.inflate(R.menu.edit_contact_data);

                        insertMenuItemIcon(menu.getMenu().findItem(R.id.menu_item_edit), R.drawable.ic_pencil);
                        insertMenuItemIcon(menu.getMenu().findItem(R.id.menu_item_delete), R.drawable.ic_delete);

                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                if (menuItem.getItemId() == R.id.menu_item_delete) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ContactInformationActivity.this, R.style.AlertDialogCustom);
                                    builder.setTitle(R.string.CONTACT_INFO___DELETE_CONFIRMATION___TITLE);
                                    // The confirmation text is formatted with the entry's value so
                                    // the user sees which entry will go.
                                    builder.setMessage(String.format(getString(R.string.CONTACT_INFO___DELETE_CONFIRMATION___DESCRIPTION_TEXT), contactData.getValue()));
                                    builder.setPositiveButton(R.string.COMMON___DELETE, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Deletion runs only from the positive button; the
                                            // cancel button has no listener and just closes the
                                            // dialog.
                                            deleteContactData(contactData);
                                        }
                                    });
                                    builder.setNegativeButton(android.R.string.cancel, null);
                                    builder.show();
                                } else if (menuItem.getItemId() == R.id.menu_item_edit) {
                                    editContactData(contactData);
                                }

                                // Returns true for every item, marking the click as handled.
                                return true;
                            }
                        });

                        menu.show();
                    }
                });
            } else {
                // GONE also frees the menu's space in the row layout.
                holder.rlMenu.setVisibility(View.GONE);
            }

            return view;
        }
    }
}
