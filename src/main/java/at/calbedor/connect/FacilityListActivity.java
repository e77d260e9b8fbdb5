/*
 * Runs the facility dashboard. It takes the fetched facility list from the list fragment, drops
 * duplicates, and gives the stored favorites the state of the matching fetched facility. It then
 * sorts either all facilities or the favorites, by status or by name, and hands the result back to
 * the fragment. The flags mSourceFavorites and mSortAlphabetically hold the current choice and are
 * applied again after each fetch and favorite change. Favorite toggles and renames go to remote
 * services whose callbacks refresh the stored favorites and the menu, show an error dialog, or
 * open the login screen.
 */
package at.calbedor.connect;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.EditFacilityNameDialogFragment;
import at.calbedor.connect.fragments.FacilityListFilterFragment;
import at.calbedor.connect.fragments.FacilityListFragment;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.ServiceFacility;
import at.calbedor.connect.prefs.FavoritesManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.AddFavoriteService;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.RemoveFavoriteService;
import at.calbedor.connect.services.interfaces.FacilityInfoService;
import at.calbedor.connect.services.interfaces.FavoriteService;
import at.calbedor.connect.tablet.OnboardingPageTabActivity;
import at.calbedor.connect.tablet.RegisterFacilityTabActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class FacilityListActivity extends BaseActivity implements FacilityListFragment.FacilityListFragmentCallback, FacilityListFilterFragment.FacilityListFilterCallback, EditFacilityNameDialogFragment.EditFacilityNameDialogCallback, FacilityListFragment.FacilityListServiceCallback {

    private static final String TAG = "FacilityListActivity";

    /**
     * Intent extra key; a true value asks for the service facility view.
     */
    public static final String SERVICE_LIST = "service_anlagen";

    /**
     * Facilities from the latest fetch without duplicates; favorites look up their state here by
     * id.
     */
    private List<AbstractFacility> mFacilityList = new ArrayList<>();
    /**
     * Stored favorites with state copied from mFacilityList; null until loadFavoriteList first
     * runs.
     */
    private List<AbstractFacility> mFavoriteList;
    /**
     * Subset of the fetched facilities that are flagged as service facilities, rebuilt only in
     * service mode.
     */
    private ArrayList<ServiceFacility> mServiceFacilityList;

    /**
     * True when the favorites list, not the full list, is the one sorted and shown.
     */
    private boolean mSourceFavorites = false;
    /**
     * Last chosen sort; each sort method sets it, so later refreshes reuse the same order.
     */
    private boolean mSortAlphabetically = false;

    /**
     * Set in doServiceListAdaptions; the list fragment reads it through showServiceFacilityList.
     */
    private boolean mShowServiceFacilities = false;

    @BindView(R.id.progress)
    CircleProgressBar progressBar;
    @BindView(R.id.tv_no_facilities)
    TextView tvNoFacilities;

    /**
     * Koin resolves these services on the first getValue call, not when the activity is
     * constructed.
     */
    private final Lazy<FavoriteService> favoriteServiceLazy = KoinJavaComponent.inject(FavoriteService.class);
    private final Lazy<FacilityInfoService> facilityInfoServiceLazy = KoinJavaComponent.inject(FacilityInfoService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_facility_list);

        // Binding must follow setContentView so that the progress bar and the empty-list text are
        // in the layout.
        ButterKnife.bind(this);

        doServiceListAdaptions();

        // the notification permission has to be requested at runtime from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ensurePermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Picks the action bar title and may turn on service mode, which needs the extra to be true
     * and mFacilityList to be empty. Called from onCreate, the list is still the new empty one, so
     * a true extra turns service mode on; a false or missing extra shows the dashboard title.
     */
    private void doServiceListAdaptions() {
        if (getIntent().hasExtra(SERVICE_LIST)) {
            // check if we should show the ServiceFacilityList
            if (getIntent().getBooleanExtra(SERVICE_LIST, false)) {

                if (mFacilityList.isEmpty()) {
                    getSupportActionBar().setTitle(R.string.activity_service_facility_list);
                    mShowServiceFacilities = true;
                } else {
                    getSupportActionBar().setTitle(R.string.NAVIGATION___FACILITY_DASHBOARD);
                }
            } else {
                getSupportActionBar().setTitle(R.string.NAVIGATION___FACILITY_DASHBOARD);
            }
        } else {
            getSupportActionBar().setTitle(R.string.NAVIGATION___FACILITY_DASHBOARD);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EvoRestClient.cancelAllRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter_status:
                filterByStatus();
                break;
            case R.id.menu_filter_alphabet:
                filterAlphabetically();
                break;
            case R.id.menu_add_facility:
                addFacility();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Request code sent along with the permission request.
     */
    final int PERMISSION_REQUEST_CODE = 112;

    /**
     * Requests all given permissions if at least one of them is not granted yet
     * @param permissions - Permissions to check and ask for
     */
    private void ensurePermissions(String... permissions) {
        // Example: with one permission granted and a second missing, the loop stops at the second
        // and every permission passed in is requested together; if all are granted nothing is
        // requested.
        boolean hasPermissions = true;
        for (String permission : permissions){
            if(checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break; // break out of foreach if we find one missing permission
            }
        }
        if (!hasPermissions) {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onFacilityListFetched(List<AbstractFacility> facilityList) {
        // The list is cleared and refilled in place, so a facility that appears more than once (by
        // equals) in the fetch is kept once, in first-seen order.
        mFacilityList.clear();
        for (AbstractFacility facility : facilityList) {
            if (!mFacilityList.contains(facility)) {
                mFacilityList.add(facility);
            }
        }
        // Visibility is judged on the raw fetched size, before duplicates are dropped; INVISIBLE
        // keeps the view's space in the layout.
        tvNoFacilities.setVisibility(facilityList.size() == 0 ? View.VISIBLE : View.INVISIBLE);

        // An empty fetch opens onboarding, in its tablet or phone variant according to the
        // isTablet resource.
        if (facilityList.size() == 0) {
            if (getResources().getBoolean(R.bool.isTablet)) {
                startActivity(new Intent(this, OnboardingPageTabActivity.class));
            } else {
                startActivity(new Intent(this, OnboardingPageActivity.class));
            }
        }

        // Favorites take their state from mFacilityList, so they are loaded only after it has been
        // refilled, and before the sort, which shows them when they are the chosen source.
        loadFavoriteList();
        // Applies the last chosen sort to the refilled data, which also pushes the list to the
        // fragment.
        if (mSortAlphabetically) {
            filterAlphabetically();
        } else {
            filterByStatus();
        }
        // In service mode each fetched entry must be a ServiceFacility, since
        // filterByServiceFacilityType casts every one.
        if (mShowServiceFacilities)
            filterByServiceFacilityType();
    }

    @Override
    public void onFacilitySelected(AbstractFacility facility) {
        // A locked facility is not opened; a dialog explains why, with its own message for one
        // lock reason and a default message for all others.
        if (facility.getLockStatus() == AbstractFacility.LockStatus.LOCKED) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            alertDialog.setTitle(R.string.COMMON___ERROR);
            if (facility.getLockReason() == AbstractFacility.LockType.BOESCH_LICENSE_MISSING) {
                alertDialog.setMessage(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___LOCKED_BOESCH_LICENSE_MISSING_MESSAGE);
            } else {
                alertDialog.setMessage(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___LOCKED_DEFAULT_MESSAGE);
            }
            alertDialog.setNegativeButton(R.string.COMMON___CLOSE, null);
            alertDialog.show();
        } else {
            launchFacilityDetail(facility);
        }
    }

    @Override
    public void onFacilityFavorite(AbstractFacility facility, boolean favorite) {
        int facilityId = facility.getId();
        // True adds and false removes the favorite; both report success by refetching favorites
        // through updateFavorites, errors by a dialog with the server's message, and bad
        // credentials by opening login.
        if (favorite) {
            AddFavoriteService addFavoriteService = new AddFavoriteService(this);
            addFavoriteService.saveFavorite(facilityId, new AddFavoriteService.AddFavoriteCallback() {
                @Override
                public void onAddFavoriteSuccess() {
                    updateFavorites();
                }

                @Override
                public void onAddFavoriteError(String errorMessage) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(FacilityListActivity.this, R.style.AlertDialogCustom);
                    alertDialog.setTitle(R.string.COMMON___ERROR);
                    alertDialog.setMessage(errorMessage);
                    alertDialog.setNegativeButton(R.string.COMMON___CLOSE, null);
                    alertDialog.show();
                }

                @Override
                public void onInvalidCredentials() {
                    ActivityExtensionsKt.startLoginActivity(FacilityListActivity.this);
                }
            });
        } else {
            RemoveFavoriteService removeFavoriteService = new RemoveFavoriteService(this);
            removeFavoriteService.removeFavorite(facilityId, new RemoveFavoriteService.RemoveFavoriteCallback() {
                @Override
                public void onFavoriteRemoved() {
                    updateFavorites();
                }

                @Override
                public void onFavoriteRemovedError(String errorMessage) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(FacilityListActivity.this, R.style.AlertDialogCustom);
                    alertDialog.setTitle(R.string.COMMON___ERROR);
                    alertDialog.setMessage(errorMessage);
                    alertDialog.setNegativeButton(R.string.COMMON___CLOSE, null);
                    alertDialog.show();
                }

                @Override
                public void onInvalidCredentials() {
                    ActivityExtensionsKt.startLoginActivity(FacilityListActivity.this);
                }
            });
        }
    }

    @Override
    public boolean showServiceFacilityList() {
        return mShowServiceFacilities;
    }

    /**
     * The fragment is looked up by container id on each call; if none is attached, the sorted list
     * is not handed to any view.
     */
    private void setFragmentFacilityList(List<AbstractFacility> mFacilityList) {
        FacilityListFragment facilityListFragment = (FacilityListFragment) getSupportFragmentManager().findFragmentById(R.id.facility_list);
        if (facilityListFragment != null) {
            facilityListFragment.setFacilityList(mFacilityList);
        }
    }

    /**
     * Sorts the current source list in place by lower-cased display name and hands it to the
     * fragment. Example: "beta" and "Alpha" compare as "beta" and "alpha", so Alpha comes first.
     * With favorites as source and no favorites loaded yet, only the sort choice is recorded.
     */
    private void filterAlphabetically() {
        mSortAlphabetically = true;

        if (mSourceFavorites) {
            if (mFavoriteList != null) {
                Collections.sort(mFavoriteList, new Comparator<AbstractFacility>() {
                    @Override
                    public int compare(AbstractFacility f1, AbstractFacility f2) {
                        return getFacilityName(f1).toLowerCase().compareTo(getFacilityName(f2).toLowerCase());
                    }
                });
                setFragmentFacilityList(mFavoriteList);
            }
        } else {
            if (mFacilityList != null) {
                Collections.sort(mFacilityList, new Comparator<AbstractFacility>() {
                    @Override
                    public int compare(AbstractFacility f1, AbstractFacility f2) {
                        return getFacilityName(f1).toLowerCase().compareTo(getFacilityName(f2).toLowerCase());
                    }
                });
                setFragmentFacilityList(mFacilityList);
            }
        }
    }

    /**
     * Sorts by facility state index, lowest first, then by lower-cased name to break ties.
     * Example: indexes 2 and 0 put the index-0 facility first; two facilities both at index 1 are
     * ordered by name.
     */
    private void filterByStatus() {
        mSortAlphabetically = false;

        if (mSourceFavorites) {
            if (mFavoriteList != null) {
                Collections.sort(mFavoriteList, new Comparator<AbstractFacility>() {
                    @Override
                    public int compare(AbstractFacility f1, AbstractFacility f2) {
                        int result = Integer.valueOf(f1.getFacilityStateIndex(FacilityListActivity.this)).compareTo(f2.getFacilityStateIndex(FacilityListActivity.this));
                        if (result != 0)
                            return result;
                        return getFacilityName(f1).toLowerCase().compareTo(getFacilityName(f2).toLowerCase());

                    }
                });
                setFragmentFacilityList(mFavoriteList);
            }
        } else {
            if (mFacilityList != null) {
                Collections.sort(mFacilityList, new Comparator<AbstractFacility>() {
                    @Override
                    public int compare(AbstractFacility f1, AbstractFacility f2) {
                        int result = Integer.valueOf(f1.getFacilityStateIndex(FacilityListActivity.this)).compareTo(f2.getFacilityStateIndex(FacilityListActivity.this));
                        if (result != 0)
                            return result;
                        return getFacilityName(f1).toLowerCase().compareTo(getFacilityName(f2).toLowerCase());
                    }
                });
                setFragmentFacilityList(mFacilityList);
            }
        }
    }

    @Override
    public void onAllFacilitySelected() {
        mSourceFavorites = false;

        if (mSortAlphabetically) {
            filterAlphabetically();
        } else {
            filterByStatus();
        }
    }

    @Override
    public void onFavoriteFacilitySelected() {
        mSourceFavorites = true;

        if (mSortAlphabetically) {
            filterAlphabetically();
        } else {
            filterByStatus();
        }
    }

    @Override
    public void onSortByStatusSelected() {
        filterByStatus();
    }

    @Override
    public void onSortByNameSelected() {
        filterAlphabetically();
    }

    /**
     * Reloads favorites from FavoritesManager and copies state and MQTT flag from the fetched
     * facility with the same id. A favorite with no match, or whose match has no state, gets the
     * offline text with value key "3"; only a matched favorite has its MQTT flag changed. It
     * relies on mFacilityList being filled first.
     */
    public void loadFavoriteList() {
        mFavoriteList = FavoritesManager.getInstance(this).getFavorites();

        for (AbstractFacility favorite : mFavoriteList) {

            AbstractFacility facility = getFacilityById(favorite.getId());
            if (facility != null) {

                // A new state object is built from the values rather than sharing the facility's,
                // so later changes to one do not show in the other.
                AbstractFacility.FacilityState facilityState = new AbstractFacility.FacilityState();
                if (facility.getFacilityState() != null) {
                    facilityState.setValueText(((AbstractFacility.FacilityState) facility.getFacilityState()).getValueText());
                    facilityState.setValueKey(((AbstractFacility.FacilityState) facility.getFacilityState()).getValueKey());
                } else {
                    facilityState.setValueText(getString(R.string.FACILITY___CONNECT_STATUS_OFFLINE));
                    facilityState.setValueKey(Integer.toString(3));
                }
                favorite.setFacilityState(facilityState);
                favorite.setMqtt(facility.isMqtt());
            } else {
                AbstractFacility.FacilityState facilityState = new AbstractFacility.FacilityState();
                facilityState.setValueText(getString(R.string.FACILITY___CONNECT_STATUS_OFFLINE));
                facilityState.setValueKey(Integer.toString(3));
                favorite.setFacilityState(facilityState);
            }
        }
        // TODO: we should not call this here but rather inside the activities
        super.setupMenu();
    }

    /**
     * Linear search by id over the fetched list; returns the first match or null.
     */
    private AbstractFacility getFacilityById(int facilityId) {
        for (AbstractFacility facility : mFacilityList) {
            if (facility.getId() == facilityId) {
                return facility;
            }
        }
        return null;
    }

    /**
     * Display name used for sorting: the contact's last name plus " / " and the description when
     * both are non-empty, otherwise whichever applies. Example: last name X and description Y give
     * "X / Y"; an empty last name gives just the description.
     */
    private String getFacilityName(AbstractFacility facility) {
        String facilityName;
        AbstractFacility.Contact contact = facility.getContact();
        if (contact != null) {
            facilityName = contact.getLastName();
            if (!TextUtils.isEmpty(facilityName)) {
                if (!TextUtils.isEmpty(facility.getDescription())) {
                    facilityName += " / " + facility.getDescription();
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
     * Builds a new list on each call, holding only the entries whose isServiceFacility is true.
     */
    private void filterByServiceFacilityType() {
        mServiceFacilityList = new ArrayList<>();

        for (AbstractFacility facility : mFacilityList) {
            ServiceFacility serviceFacility = (ServiceFacility) facility;
            if (serviceFacility.isServiceFacility()) {
                mServiceFacilityList.add(serviceFacility);
            }
        }
    }

    /**
     * Fetches the favorites again through the injected FavoriteService; on success they are
     * stored, the menu is set up again and they are merged with the fetched states once more.
     */
    private void updateFavorites() {
        FavoriteService.FavoriteListCallback favoriteListCallback = new FavoriteService.FavoriteListCallback() {

            @Override
            public void onFavoriteRetrieved(List<AbstractFacility> facilityList) {
                FavoritesManager.getInstance(FacilityListActivity.this).setFavorites(facilityList);
                FacilityListActivity.super.setupMenu();
                loadFavoriteList();

                // when we have a tablet we have to refresh the LayoutLists otherwise this is done manually
                if (getResources().getBoolean(R.bool.isTablet)) {
                    if (mSortAlphabetically) {
                        filterAlphabetically();
                    } else {
                        filterByStatus();
                    }
                }
            }

            @Override
            public void onFavoriteError(String errorMessage) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(FacilityListActivity.this, R.style.AlertDialogCustom);
                alertDialog.setTitle(R.string.COMMON___ERROR);
                alertDialog.setMessage(errorMessage);
                alertDialog.setNegativeButton(R.string.COMMON___CLOSE, null);
                alertDialog.show();
            }

            @Override
            public void onInvalidCredentials() {
                // Here bad credentials open LoginActivity directly, clearing the activities above
                // an existing instance and allowing a new task.
                Intent intent = new Intent(FacilityListActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };

        FavoriteService favoriteService = favoriteServiceLazy.getValue();
        favoriteService.fetchFavorites(favoriteListCallback, true);
    }

    @Override
    public void onFacilityNameSet(int facilityId, final String newFacilityName) {
        // The progress bar stays visible until the save either succeeds or fails; the
        // invalid-credentials callback leaves it as it is.
        progressBar.setVisibility(View.VISIBLE);

        // The user id comes from the stored user data, which must be present at this point.
        int userId = UserDataManager.getInstance(getApplicationContext()).getUserData().getId();

        facilityInfoServiceLazy.getValue().saveFacilityName(userId, facilityId, newFacilityName, new FacilityInfoService.FacilityInfoCallback<String>() {
            @Override
            public void onFacilityInfoSuccess(String facilityInfo) {
                FavoritesManager favoritesManager = FavoritesManager.getInstance(FacilityListActivity.this);
                List<AbstractFacility> favoriteList = favoritesManager.getFavorites();

                // The stored favorite with the renamed id gets the new description, and the list
                // is saved back before the menu is set up again.
                for (AbstractFacility facility : favoriteList) {
                    if (facility.getId() == facilityId) {
                        facility.setDescription(newFacilityName);
                        break;
                    }
                }
                favoritesManager.setFavorites(favoriteList);
                FacilityListActivity.super.setupMenu();

                /*
                 * Update anlagenliste
                 */
                FacilityListFragment facilityListFragment = (FacilityListFragment) getSupportFragmentManager().findFragmentById(R.id.facility_list);
                // Fetches the facility list again so the new name also appears there; the fragment
                // must be attached, since the lookup result is used without a null check.
                facilityListFragment.fetchFacilityList(false, true);

                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFacilityInfoError(String errorMessage) {
                progressBar.setVisibility(View.INVISIBLE);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(FacilityListActivity.this, R.style.AlertDialogCustom);
                alertDialog.setTitle(R.string.COMMON___ERROR);
                alertDialog.setMessage(errorMessage);
                alertDialog.setNegativeButton(R.string.COMMON___CLOSE, null);
                alertDialog.show();
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(FacilityListActivity.this);
            }
        });
    }

    private void addFacility() {
        // Tablets and phones each have their own registration activity, chosen by the isTablet
        // resource.
        if (getResources().getBoolean(R.bool.isTablet)) {
            startActivity(new Intent(this, RegisterFacilityTabActivity.class));
        } else {
            startActivity(new Intent(this, RegisterFacilityActivity.class));
        }
    }
}
