/*
 * Gives activities a shared shell with a toolbar and a navigation drawer. A subclass calls
 * setContentView, which loads the base layout, puts the subclass layout inside it, and then builds
 * the toolbar, the drawer toggle and the drawer menu in that order. The menu is built from the
 * stored user data: with one facility or none it shows a facility-list or single-facility entry,
 * and with several it shows a favorites submenu. A selected item is handled by its id and also by
 * matching its title against the single facility, the notifications title and the favorite names.
 * Logout goes through LogoutService and then clears each session manager, the cached profile
 * picture and the activity.
 */
package at.calbedor.connect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.helper.UiHelper;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.UserData;
import at.calbedor.connect.model.nxg.NxgComponentType;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.prefs.FacilityImageManager;
import at.calbedor.connect.prefs.FavoritesManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.prefs.WeatherManager;
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;
import at.calbedor.connect.services.interfaces.FacilityListService;
import at.calbedor.connect.services.interfaces.LogoutService;
import at.calbedor.connect.tablet.FacilityDetailTabActivity;
import at.calbedor.connect.tablet.FacilityListTabActivity;
import at.calbedor.connect.tablet.InfoSettingsTabActivity;
import at.calbedor.connect.tablet.NotificationListTabActivity;
import at.calbedor.connect.tablet.OnboardingPageTabActivity;
import at.calbedor.connect.utils.CommonUtils;
import at.calbedor.connect.utils.LifecycleLoggerKt;

import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Subclasses must go through setContentView(int) to get the drawer; the fields below are only set
 * once that call has run.
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the subclass layout, added at index 0 by setContentView.
     */
    protected FrameLayout mContentFrame;
    protected Toolbar mToolbar;
    /**
     * Both are assigned in setNavigationDrawer, and setNavigationDrawerState uses them, so that
     * method needs setContentView to have run first.
     */
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;

    /**
     * The Koin lookups are lazy, so each service is resolved only on its first getValue call.
     */
    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);
    private final Lazy<FacilityListService> facilityListServiceLazy = KoinJavaComponent.inject(FacilityListService.class);
    private final Lazy<LogoutService> logoutServiceLazy = KoinJavaComponent.inject(LogoutService.class);

    @Override
    public void setContentView(int layoutResID) {
        // The resource passed in is not set directly; the base layout replaces it and the
        // requested layout is inflated into its content frame below.
        super.setContentView(R.layout.activity_base);

        mContentFrame = findViewById(R.id.content_frame);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout_* attributes on the inflated root are not applied, so the
        // view gets the frame's default layout params when it is added.
        View v = inflater.inflate(layoutResID, null);
        mContentFrame.addView(v, 0);

        // Order matters: setNavigationDrawer passes mToolbar to the toggle, so the toolbar must
        // exist first, and setupMenu expects the NavigationView already found in the layout.
        setToolBar();
        setNavigationDrawer();
        setupMenu();
    }

    @Override
    public void onBackPressed() {
        // This looks the drawer up again rather than using the field and checks for null, so back
        // handling still works if the drawer is missing.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleLoggerKt.addLifecycleLogger(this);
        CommonUtils.adjustFontScale(this);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The isTablet resource flag picks the tablet or phone version of each target activity
        // here and below.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        UserDataManager dataManager = UserDataManager.getInstance(this);

        // Only items with fixed ids reach a case here. Items added by title alone, such as the
        // single facility, notifications and favorites, are matched by the title checks that
        // follow.
        switch (id) {
            case R.id.nav_item_settings:
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_item_logout:
                performLogout();
                break;
            case R.id.nav_item_info_settings:
                Intent intentInfo = new Intent(this, InfoSettingsTabActivity.class);
                startActivity(intentInfo);
                break;
            case R.id.nav_item_facility_list:
                startActivityOnboardingOrFacilityList();
                break;
            case R.id.nav_item_infos:
                Intent intentAppInfo = new Intent(this, AppInfoActivity.class);
                startActivity(intentAppInfo);
                break;
            case R.id.nav_item_service_facility_list:
                Intent intentServiceAnlagen;
                if (isTablet) {
                    intentServiceAnlagen = new Intent(this, FacilityListTabActivity.class);
                    intentServiceAnlagen.putExtra("service_anlagen", true);
                } else {
                    intentServiceAnlagen = new Intent(this, FacilityListActivity.class);
                    intentServiceAnlagen.putExtra("service_anlagen", true);
                }
                startActivity(intentServiceAnlagen);
                break;
        }

        // These title checks run after the switch whatever it matched, so an item is compared with
        // the single facility name and the notifications title too.
        if (dataManager.getSingleFacilityName().equals(menuItem.getTitle().toString())) {
            launchFacilityDetail(UserDataManager.getInstance(this).getSingleFacility());
        }
        if (getString(R.string.NOTIFICATIONS___TITLE).equals(menuItem.getTitle().toString())) {
            Intent intentNotification;
            if (!isTablet) {
                intentNotification = new Intent(this, NotificationListActivity.class);
                startActivity(intentNotification);
            } else {
                intentNotification = new Intent(this, NotificationListTabActivity.class);
                startActivity(intentNotification);
            }
        }

        // Favorite items carry only a display name, so the favorite is found again by comparing
        // getFacilityName with the title. The first match wins, and a facility that is not MQTT
        // gets the legacy error dialog instead of the detail screen.
        String menuItemTitle = menuItem.getTitle().toString();
        List<AbstractFacility> facilities = FavoritesManager.getInstance(this).getFavorites();
        for (AbstractFacility favFacility : facilities) {
            if (menuItemTitle.equals(getFacilityName(favFacility))) {
                if (favFacility.isMqtt()) {
                    launchFacilityDetail(favFacility);
                } else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                    dialogBuilder.setTitle(R.string.COMMON___ERROR);
                    dialogBuilder.setMessage(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___LEGACY_MESSAGE);
                    dialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
                    dialogBuilder.show();
                }
                break;
            }
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning false means the tapped item is not shown as selected in the drawer.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens or closes the start-side drawer depending on its current state, so a subclass can
     * drive it from its own button.
     */
    public void toggleDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    protected void setToolBar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Not null here, because setSupportActionBar was just called with the toolbar.
        final ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    protected void setNavigationDrawer() {
        drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the hamburger icon on mToolbar and opens the drawer when it is tapped.
        // syncState makes the icon match the current open or closed state.
        toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                mToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * When disabled, the drawer is locked closed and the hamburger is swapped for a back arrow
     * that calls onBackPressed. Enabling unlocks it and brings the hamburger back. Each branch
     * ends with syncState so the icon updates.
     */
    public void setNavigationDrawerState(boolean enabled) {
        if (enabled) {
            this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            toggle.setDrawerIndicatorEnabled(true);

            toggle.syncState();
        } else {
            this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            toggle.setDrawerIndicatorEnabled(false);
            toggle.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            toggle.setToolbarNavigationClickListener(v -> onBackPressed());

            toggle.syncState();
        }
    }

    protected void setupMenu() {
        NavigationView navigationView = findViewById(R.id.nav_view);

        // The header picture is read from user.png in the cache directory. decodeFile returns null
        // when the file is absent, which leaves the image view empty.
        CircleImageView ivProfilePicture = navigationView.getHeaderView(0).findViewById(R.id.iv_profile_picture);
        File cacheDirectory = getCacheDir();
        File profilePictureFile = new File(cacheDirectory, "user.png");
        ivProfilePicture.setImageBitmap(BitmapFactory.decodeFile(profilePictureFile.getAbsolutePath()));

        TextView userName = navigationView.getHeaderView(0).findViewById(R.id.tv_name);

        UserDataManager dataManager = UserDataManager.getInstance(this);
        UserData userData = dataManager.getUserData();
        // The full name is shown only when both first and last name are present; otherwise the
        // header text is cleared.
        if (userData.getFirstName() != null && userData.getLastName() != null) {
            userName.setText(userData.getFirstName() + " " + userData.getLastName());
        } else {
            userName.setText("");
        }

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // The menu is cleared before it is rebuilt, so calling setupMenu again does not duplicate
        // entries.
        navigationView.getMenu().clear();
        Menu navigationMenu = navigationView.getMenu();
        // For zero or one facility the drawer gets a facility-list or single-facility entry, the
        // service-facility entry and notifications. More than one facility uses the header menu
        // resource plus a favorites submenu.
        if (userData.getFacilityCount() <= 1) {
            if (userData.getFacilityCount() == 1) {
                AbstractFacility facility = UserDataManager.getInstance(this).getSingleFacility();
                if (!facility.isMqtt()) {
                    navigationMenu.add(Menu.NONE, R.id.nav_item_facility_list, Menu.NONE, getResources().getString(R.string.navigation_item_facility_list)).setIcon(R.drawable.ic_menu_home);
                } else if (facility.getFacilityState() != null) {
                    // getValueKey is parsed as an integer, and a key that is not numeric makes
                    // parseInt throw NumberFormatException. A facility with no state gets the
                    // facility-list entry in the else branch below.
                    Integer facilityState = Integer.parseInt(((AbstractFacility.FacilityState) facility.getFacilityState()).getValueKey());
                    // States 3 and 4 fall back to the facility list instead of the single facility entry
                    if (facilityState == 3 || facilityState == 4) {
                        navigationMenu.add(Menu.NONE, R.id.nav_item_facility_list, Menu.NONE, getResources().getString(R.string.navigation_item_facility_list)).setIcon(R.drawable.ic_menu_home);
                    } else {
                        // This item has only a title; onNavigationItemSelected recognises it by
                        // comparing the title with getSingleFacilityName.
                        navigationMenu.add(dataManager.getSingleFacilityName()).setIcon(R.drawable.ic_menu_home);
                    }
                } else {
                    navigationMenu.add(Menu.NONE, R.id.nav_item_facility_list, Menu.NONE, getResources().getString(R.string.navigation_item_facility_list)).setIcon(R.drawable.ic_menu_home);
                }

                // The service-facility entry is added visible, and checkForServiceFacilities later
                // hides or shows it once the fetch returns.
                MenuItem itemServiceFacilitiesList = navigationMenu.add(Menu.NONE, R.id.nav_item_service_facility_list, Menu.NONE, getString(R.string.navigation_item_facility_list_service));
                itemServiceFacilitiesList.setIcon(R.drawable.ic_serviceanlagen);
                checkForServiceFacilities(itemServiceFacilitiesList);
            } else if (userData.getFacilityCount() == 0) {
                navigationMenu.add(Menu.NONE, R.id.nav_item_facility_list, Menu.NONE, getResources().getString(R.string.navigation_item_facility_list)).setIcon(R.drawable.ic_menu_home);

                MenuItem itemServiceFacilitiesList = navigationMenu.add(Menu.NONE, R.id.nav_item_service_facility_list, Menu.NONE, getString(R.string.navigation_item_facility_list_service));
                itemServiceFacilitiesList.setIcon(R.drawable.ic_serviceanlagen);
                checkForServiceFacilities(itemServiceFacilitiesList);
            }
            navigationMenu.add(getResources().getString(R.string.NOTIFICATIONS___TITLE)).setIcon(R.drawable.ic_menu_notification);
        } else {
            // The header menu resource must contain nav_item_service_facility_list, because
            // findItem's result is handed straight to checkForServiceFacilities.
            navigationView.inflateMenu(R.menu.navigation_item_header_multiple);
            checkForServiceFacilities(navigationMenu.findItem(R.id.nav_item_service_facility_list));
            SubMenu favSubMenu = navigationMenu.addSubMenu(getString(R.string.COMMON___FAVORITES));
            List<AbstractFacility> favorites = FavoritesManager.getInstance(this).getFavorites();
            if (favorites == null || favorites.size() == 0) {
                // This placeholder has no matching favorite, so selecting it only closes the
                // drawer.
                favSubMenu.add(getString(R.string.navigation_item_no_favorites));
            } else {
                for (AbstractFacility favFacility : favorites) {
                    favSubMenu.add(getFacilityName(favFacility)).setIcon(R.drawable.ic_menu_star);
                }
            }
        }
        // The bottom section is inflated last so it comes after the facility entries in both
        // branches.
        if (isTablet) {
            navigationView.inflateMenu(R.menu.navigation_item_bottom_tablet);
        } else {
            navigationView.inflateMenu(R.menu.navigation_item_bottom);
        }
    }

    /**
     * Changes only the drawer image; the cached user.png that setupMenu reads is left untouched.
     */
    protected void updateProfilePicture(Bitmap bitmap) {
        NavigationView navigationView = findViewById(R.id.nav_view);
        CircleImageView ivProfilePicture = navigationView.getHeaderView(0).findViewById(R.id.iv_profile_picture);
        ivProfilePicture.setImageBitmap(bitmap);
    }

    /**
     * A completed logout and invalid credentials both clear the local session. An error only shows
     * a dialog, so the user stays signed in.
     */
    public void performLogout() {
        logoutServiceLazy.getValue().performLogout(new LogoutService.LogoutCallback() {
            @Override
            public void onLogoutComplete() {
                BaseActivity.this.logout();
            }

            @Override
            public void onLogoutError(String errorMessage) {
                UiHelper.showErrorDialog(BaseActivity.this, errorMessage);
            }

            @Override
            public void onInvalidCredentials() {
                BaseActivity.this.logout();
            }
        });
    }

    /**
     * Runs asynchronously, so the item's visibility changes after the menu has been built. A
     * non-empty list shows it, an error hides it, and invalid credentials leave it unchanged.
     */
    private void checkForServiceFacilities(MenuItem itemServiceFacilitiesList) {
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilities) {
                itemServiceFacilitiesList.setVisible(facilities.size() > 0);
            }

            @Override
            public void onFacilityListError(String errorMessage) {
                itemServiceFacilitiesList.setVisible(false);
            }

            @Override
            public void onInvalidCredentials() {
            }
        }, true, true);
    }

    private void startOnboardingActivity() {
        Intent onboardingIntent;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            onboardingIntent = new Intent(this, OnboardingPageTabActivity.class);
        } else {
            onboardingIntent = new Intent(this, OnboardingPageActivity.class);
        }
        startActivity(onboardingIntent);
    }

    private void startFacilityListActivity() {
        Intent intent;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            intent = new Intent(BaseActivity.this, FacilityListTabActivity.class);
        } else {
            intent = new Intent(BaseActivity.this, FacilityListActivity.class);
        }
        startActivity(intent);
    }

    /**
     * An empty list opens onboarding and a non-empty one opens the facility list. A fetch error
     * still opens the facility list, and invalid credentials start nothing.
     */
    private void startActivityOnboardingOrFacilityList() {
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilities) {
                if (facilities.size() == 0) {
                    startOnboardingActivity();
                } else {
                    startFacilityListActivity();
                }
            }

            @Override
            public void onFacilityListError(String errorMessage) {
                startFacilityListActivity();
            }

            @Override
            public void onInvalidCredentials() {
            }
        }, false, true);
    }

    /**
     * Each manager's session state is cleared and the cached profile picture is deleted, so the
     * next user starts with an empty header. The activity then starts login and finishes itself so
     * back does not return here.
     */
    private void logout() {
        tokenHolderLazy.getValue().destroyCurrentSession();
        FavoritesManager.getInstance(this).destroyCurrentSession();
        UserDataManager.getInstance(this).destroyCurrentSession();
        WeatherManager.getInstance(this).destroyCurrentSession();
        FacilityImageManager.getInstance(this).destroyCurrentSession();
        AppConfigManager.getInstance(this).destroyCurrentSession();

        File cacheDirectory = getCacheDir();
        File profilePictureFile = new File(cacheDirectory, "user.png");
        profilePictureFile.delete();
        ActivityExtensionsKt.startLoginActivity(this);
        finish();
    }

    /**
     * Builds the name shown for a facility from the owner's last name and the description. For
     * example, last name "Huber" and description "Pool" give "Huber / Pool". An empty last name or
     * a missing contact gives the description alone. setupMenu and onNavigationItemSelected both
     * use this, so their titles always match.
     */
    private String getFacilityName(AbstractFacility facility) {
        AbstractFacility.Contact owner = facility.getContact();
        String facilityName;
        if (owner != null) {
            String ownerName = owner.getLastName();
            if (!TextUtils.isEmpty(ownerName)) {
                if (!TextUtils.isEmpty(facility.getDescription())) {
                    facilityName = ownerName + " / " + facility.getDescription();
                } else {
                    facilityName = ownerName;
                }
            } else {
                facilityName = facility.getDescription();
            }
        } else {
            facilityName = facility.getDescription();
        }

        return facilityName;
    }

    /**
     * The detail activity is chosen by isNgxFacility and the tablet flag, and the facility's
     * fields are passed as intent extras.
     */
    public void launchFacilityDetail(AbstractFacility facility) {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        Intent intent = null;
        if (facility.isNgxFacility()) {
            if (isTablet) {
                intent = new Intent(this, NxgFacilityDetailTabActivity.class);
            } else {
                intent = new Intent(this, NxgFacilityDetailActivity.class);
            }
        } else {
            if (isTablet) {
                intent = new Intent(this, FacilityDetailTabActivity.class);
            } else {
                intent = new Intent(this, FacilityDetailActivity.class);
            }
        }

        intent.putExtra("facilityName", getFacilityName(facility));
        intent.putExtra("PARAM_FACILITY_ID_NAME", facility.getName());
        intent.putExtra("isServiceFacility", facility.isServiceFacility());
        intent.putExtra("facilityGeneration", facility.getFacilityGeneration());
        // The component type is always sent as UNKNOWN from this entry point.
        intent.putExtra("componentType", NxgComponentType.UNKNOWN);
        intent.putExtra("Relation", facility.getRelation());

        // Owner, zip, place and country code are added only when the contact, address or country
        // is present, so the receiving activity has to cope with these extras being absent.
        if (facility.getContact() != null) {
            intent.putExtra("facilityOwner", facility.getContact().getLastName());
        }
        intent.putExtra("facilityDescription", facility.getDescription());
        intent.putExtra("facilityId", facility.getId());

        if (facility.getFacilityAddress() != null) {
            intent.putExtra("facilityZip", facility.getFacilityAddress().getPlz());
            intent.putExtra("facilityPlace", facility.getFacilityAddress().getCity());

            if (facility.getFacilityAddress().getCountry() != null) {
                intent.putExtra("facilityCountryCode", facility.getFacilityAddress().getCountry().getCountryIso());
            }
        }

        startActivity(intent);
    }
}
