/*
 * Shows one facility: a detail fragment plus bottom navigation tabs for components, historic data
 * and system info. Phones use the single fl_content area and tablets a separate fl_detail_content
 * pane. The facility id and other values come from intent extras. The fetched FacilityDetail is
 * kept in DataManager, which component callbacks read and update. Fragments and dialogs hand user
 * actions back through the implemented callbacks; parameter writes go through SetParamService and
 * end in onRefreshComponent, which refetches the detail and pushes matching components into
 * visible fragments. Camera or gallery images are cropped in the system info fragment and come
 * back through onImageCroppedClick for upload.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import at.calbedor.connect.compose.hisDat.HistoricDataGeneralReportsScreenViewModel;
import at.calbedor.connect.compose.hisDat.NxgHistoricDataFragment;
import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.BaseComponentFragment;
import at.calbedor.connect.fragments.ComponentDeploymentFragment;
import at.calbedor.connect.fragments.ComponentHeatingCircuitFragment;
import at.calbedor.connect.fragments.ComponentPotFragment;
import at.calbedor.connect.fragments.ComponentSecondPotFragment;
import at.calbedor.connect.fragments.EditComponentNameDialogFragment;
import at.calbedor.connect.fragments.EditComponentNamesTabFragment;
import at.calbedor.connect.fragments.EditDelayTimeDialogFragment;
import at.calbedor.connect.fragments.EditDisplayPasswordDialogFragment;
import at.calbedor.connect.fragments.EditHeatingCurveDialog;
import at.calbedor.connect.fragments.EditRemainingStorageDialogFragment;
import at.calbedor.connect.fragments.FacilityComponentFragment;
import at.calbedor.connect.fragments.FacilityDetailFragment;
import at.calbedor.connect.fragments.OperatingModeDialogFragment;
import at.calbedor.connect.fragments.PotOnOffDialogFragment;
import at.calbedor.connect.fragments.RemoveFacilityDialogFragment;
import at.calbedor.connect.fragments.systeminfo.SystemInfoFragment;
import at.calbedor.connect.helper.UiHelper;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.prefs.FacilityImageManager;
import at.calbedor.connect.prefs.FavoritesManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.AddFavoriteService;
import at.calbedor.connect.services.ComponentNameService;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.RemoveFavoriteService;
import at.calbedor.connect.services.SetParamService;
import at.calbedor.connect.services.UploadFacilityPictureService;
import at.calbedor.connect.services.interfaces.FacilityDetailService;
import at.calbedor.connect.services.interfaces.FavoriteService;
import at.calbedor.connect.tablet.ComponentNamesTabActivity;
import at.calbedor.connect.tablet.NotificationChannelTabActivity;
import at.calbedor.connect.tablet.SystemInfoListTabActivity;
import at.calbedor.connect.utils.CameraUtils;
import at.calbedor.connect.utils.TakePictureUtils;
import at.calbedor.shared.models.ChartTemplate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Each callback interface lets one fragment or dialog hand a user action back here. The activity
 * makes the network calls, owns the shared FacilityDetail and pushes results into whichever
 * fragment is still attached.
 */
public class FacilityDetailActivity extends BaseActivity
    implements FacilityDetailFragment.FacilityDetailCallback,
        EditComponentNameDialogFragment.EditComponentNameDialogCallback,
    SystemInfoFragment.SystemInfoCallback, BaseComponentFragment.BaseComponentCallback, OperatingModeDialogFragment.OperatingModeCallback, PotOnOffDialogFragment.PotOnOffCallback, ComponentPotFragment.ComponentPotCallback, ComponentSecondPotFragment.ComponentSecondPotCallback, ComponentDeploymentFragment.ComponentDeploymentCallback, FacilityComponentFragment.FacilityComponentCallback, EditHeatingCurveDialog.EditHeatingChartCallback, ComponentHeatingCircuitFragment.EditHeatingCurveDialogCallback, EditDisplayPasswordDialogFragment.EditDisplayPasswordDialogCallback, RemoveFacilityDialogFragment.RemoveFacilityDialogCallback {

	private static final String TAG = FacilityDetailActivity.class.getSimpleName();

    /**
     * Intent extra keys read by this activity; PARAM_FACILITY_ID and PARAM_FACILITY_NAME are also
     * put on the intents it starts.
     */
    public static final String PARAM_FACILITY_NAME = "facilityName";
    public static final String PARAM_FACILITY_ID = "facilityId";
    public static final String PARAM_FACILITY_ZIP = "facilityZip";
    public static final String PARAM_FACILITY_PLACE = "facilityPlace";
    public static final String PARAM_FACILITY_COUNTRY_CODE = "facilityCountryCode";
    public static final String PARAM_FACILITY_SERVICE = "isServiceFacility";

    public static final String PARAM_FACILITY_ID_NAME = "PARAM_FACILITY_ID_NAME";

	public static final String PARAM_FACILITY_DESCRIPTION = "facilityDescription";

	public static final String PARAM_FACILITY_GENERTATION = "facilityGeneration";

	/**
	 * The owner extra is joined with a new description to rebuild the title in onActivityResult.
	 */
	public static final String PARAM_FACILITY_OWNER = "facilityOwner";

	@BindView(R.id.bottom_navigation)
	BottomNavigationView navigationView;

	@BindView(R.id.progress)
	CircleProgressBar progressBar;

	@BindView(R.id.shadow_view)
	View shadowView;

	private FacilityDetailFragment mFacilityDetailFragment;
	private Uri mPhotoUri;

	/**
	 * Extra read from the returned intent in onActivityResult; its value becomes the new facility
	 * description.
	 */
	private static final String PARAM_NEW_FACILITYNAME = "newFacilityName";
	private static final String STATE_PHOTO_URI = "photoUri";

    /**
     * Code compared in onActivityResult to pick the facility info update branch.
     */
    private static final int REQUEST_CHANGE_FACILITYINFOS = 5;
    private String mFacilityName;
	private String mFacilityDescription;
	/**
	 * True until the first detail fetch on a tablet has put the component fragment into the detail
	 * pane; after that onFacilityComponentsFetched only stores the detail.
	 */
	private boolean mLaunchComponents = true;
    private FacilityComponentFragment mFacilityComponentFragment;
    /**
     * Label and list index of the last component chosen; launchComponentScreen passes both so the
     * component screen opens on it. The index stays 0 until a component is selected.
     */
    private String mComponentName = null;
    private int mSelectedComponent = 0;
    private ComponentPotFragment mComponentPotFragment;

    /**
     * Koin injection is lazy, so each service is resolved on its first getValue call.
     */
    private final Lazy<FavoriteService> favoriteServiceLazy = KoinJavaComponent.inject(FavoriteService.class);
    private final Lazy<FacilityDetailService> facilityDetailServiceLazy = KoinJavaComponent.inject(FacilityDetailService.class);

	/**
	 * Set only when launchSystemInfoScreen creates the fragment; after recreation it is null, so
	 * callers fall back to looking the fragment up by tag.
	 */
	SystemInfoFragment mSysInfoFragment;
	/**
	 * Fragment that opened the last operating mode, pot, delay, storage or heating curve dialog;
	 * save callbacks refresh it after a successful write.
	 */
	private BaseComponentFragment mFragment;
	/**
	 * Value text and unit copied by hasFacilityWithComponentWithTempSensor; both null means no
	 * match has been found yet.
	 */
	private String temp;
	private String unit;
	public boolean hasTempSensor;
	private HistoricDataGeneralReportsScreenViewModel historicDataViewModel;

	/**
	 * Heating curve dialog kept from onHeatingCurveDialogOpened; saveChanges reads its two
	 * parameter and menu ids, so it must be set first.
	 */
	private EditHeatingCurveDialog mDialog;

	/**
	 * Launchers are registered as field initializers because registerForActivityResult must be
	 * called before the activity is started. The result only says whether a photo was written, so
	 * the image is read from mPhotoUri, which launchCamera sets before launching and which is kept
	 * in the saved state. The crop runs on mSysInfoFragment, or on the system info fragment found by
	 * tag after the activity was recreated.
	 */
	ActivityResultLauncher<Uri> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
		SystemInfoFragment sysInfoFragment = mSysInfoFragment != null ? mSysInfoFragment : (SystemInfoFragment) getSupportFragmentManager().findFragmentByTag(SystemInfoFragment.class.getSimpleName());
		if (success && sysInfoFragment != null && mPhotoUri != null) {
			sysInfoFragment.startImageCropper(mPhotoUri);
		}
	});

	/**
	 * The picker returns null when the user backs out without choosing, and then nothing is
	 * cropped.
	 */
	ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
		SystemInfoFragment sysInfoFragment = mSysInfoFragment != null ? mSysInfoFragment : (SystemInfoFragment) getSupportFragmentManager().findFragmentByTag(SystemInfoFragment.class.getSimpleName());
		if (uri != null && sysInfoFragment != null) {
			sysInfoFragment.startImageCropper(uri);
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mPhotoUri is restored first, so a camera result delivered after recreation still finds
		// the file it was written to.
		if (savedInstanceState != null) {
			mPhotoUri = savedInstanceState.getParcelable(STATE_PHOTO_URI);
		}
		setContentView(R.layout.activity_facility_detail);

		// Binding must follow setContentView, since the bound views are looked up in the inflated
		// layout.
		ButterKnife.bind(this);

		mFacilityName = getIntent().getStringExtra(PARAM_FACILITY_NAME);
		mFacilityDescription = getIntent().getStringExtra(PARAM_FACILITY_DESCRIPTION);

		getSupportActionBar().setTitle(mFacilityName);

		// The empty listener makes the overlay clickable, so while showProgressBar shows it, taps
		// are consumed and do not reach the views beneath.
		shadowView.setOnClickListener(view -> {
		});

		progressBar.setShowArrow(true);
		// A missing id extra gives 0, which launchDetailScreen treats as nothing to fetch.
		final int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
		String facilityIdName = getIntent().getStringExtra(PARAM_FACILITY_ID_NAME);
		historicDataViewModel = new ViewModelProvider(this).get(HistoricDataGeneralReportsScreenViewModel.class);
		historicDataViewModel.init(facilityId, getFacilityName(), facilityIdName);

		// The observer is added before loadChartTemplate so the first response is seen. The
		// historic data tab is removed when no chart template in any response has getMobile true.
		historicDataViewModel.getTemplates().observe(this, templateResponses -> {
			boolean containsValidCharts = templateResponses.stream().anyMatch(templateResponse -> templateResponse.getChartTemplates().stream().anyMatch(ChartTemplate::getMobile));
			if(!containsValidCharts) {
				Log.d(TAG, "No valid Charts found, removing chart tab");
				navigationView.getMenu().removeItem(R.id.menu_historic_data);
			}
		});
		historicDataViewModel.loadChartTemplate();
		// The detail fragment and the first detail fetch start here, before
		// setupBottomNavigationView attaches the item listener.
		launchDetailScreen();
		setupBottomNavigationView();
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// The camera result only reports success, so saving the URI lets it be matched to its file
		// after recreation.
		outState.putParcelable(STATE_PHOTO_URI, mPhotoUri);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Requests still running are cancelled whenever the activity is paused, which also happens
		// when the camera or picker is started.
		EvoRestClient.cancelAllRequests();
	}

	@Override
	public void onBackPressed() {
		// When the drawer is locked closed, back always leaves the screen. Otherwise on tablets it
		// first returns to the component tab and leaves only from there. On phones the historic
		// data tab and any other tab except home go back to home, and only home leaves.
		if (getResources().getBoolean(R.bool.isTablet)) {
			if (drawer.getDrawerLockMode(Gravity.LEFT) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
				super.onBackPressed();
			} else {
				if (navigationView.getSelectedItemId() == R.id.menu_component) {
					super.onBackPressed();
				} else {
					navigationView.setSelectedItemId(R.id.menu_component);
				}
			}
		} else {
			if (drawer.getDrawerLockMode(Gravity.LEFT) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
				super.onBackPressed();
			} else {
				if (navigationView.getSelectedItemId() == R.id.menu_historic_data) {
					navigationView.setSelectedItemId(R.id.menu_home);
				} else if (navigationView.getSelectedItemId() == R.id.menu_home) {
					super.onBackPressed();
				} else {
					navigationView.setSelectedItemId(R.id.menu_home);
				}
			}
		}
	}

    @Override
	public void onFacilityComponentsFetched(FacilityDetail facilityDetail) {
		// Each fetch replaces the shared detail that the component callbacks read later.
		DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
		int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
		// On tablets the first fetch fills the detail pane with the component fragment, opened at
		// mSelectedComponent with no label. Clearing mLaunchComponents keeps later fetches from
		// replacing it. commitAllowingStateLoss lets the commit run even when the callback arrives
		// after state was saved.
		if (getResources().getBoolean(R.bool.isTablet) && mLaunchComponents) {
			mFacilityComponentFragment = FacilityComponentFragment.newInstance(null, mSelectedComponent, facilityId);
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_detail_content, mFacilityComponentFragment, FacilityComponentFragment.class.getSimpleName()).commitAllowingStateLoss();
			mLaunchComponents = false;
		}
	}

    @Override
    public void onFacilityComponentSelected(Component component) {
        // A null component just opens the component tab and keeps the remembered name and index.
        if (component == null) {
			navigationView.setSelectedItemId(R.id.menu_component);
        } else {
            mComponentName = component.getLabel();
            FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
			if(facilityDetail != null) {
				// indexOf compares with equals, so a component not in the current list gives -1,
				// which is then passed on as the selection.
				mSelectedComponent = facilityDetail.getComponents().indexOf(component);
			}
            // On a tablet already showing the component tab, the existing fragment selects the
            // component and is not rebuilt. Otherwise setting the tab goes through the item
            // listener, which builds a new component fragment from mComponentName and
            // mSelectedComponent.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if(navigationView.getSelectedItemId() != R.id.menu_component) {
					navigationView.setSelectedItemId(R.id.menu_component);
                } else {
                    mFacilityComponentFragment.selectComponent(component);
                }
            } else {
				navigationView.setSelectedItemId(R.id.menu_component);
            }
        }
    }

	private void setupBottomNavigationView() {
		// Add navigation Listener
		navigationView.setOnItemSelectedListener(item -> {
			// Pending requests are cancelled on a tab switch only while the overlay is hidden.
			// showProgressBar shows it during a save or refresh, so a switch at that time leaves
			// those requests running.
			if (shadowView.getVisibility() == View.INVISIBLE || shadowView.getVisibility() == View.GONE) {
				EvoRestClient.cancelAllRequests();
			}
			// Phones put each tab into fl_content; tablets put it into the fl_detail_content pane
			// beside the detail fragment.
			final boolean isTablet = getResources().getBoolean(R.bool.isTablet);
			switch (item.getItemId()) {
				case R.id.menu_historic_data:
					if (!isTablet) {
						launchHistoricalDataScreen(R.id.fl_content);
					} else {
						launchHistoricalDataScreen(R.id.fl_detail_content);
					}
					break;

                case R.id.menu_component:
                    if (!isTablet) {
                        launchComponentScreen(R.id.fl_content);
                    } else {
                        launchComponentScreen(R.id.fl_detail_content);
                    }
                    break;

				// On tablets the home tab does nothing, because the detail fragment stays in
				// fl_content next to the pane.
				case R.id.menu_home:
					if (!isTablet) {
						launchDetailScreen();
					}
					break;

				case R.id.menu_info:
					if (!isTablet) {
						launchSystemInfoScreen(R.id.fl_content);
					} else {
						launchSystemInfoScreen(R.id.fl_detail_content);
					}
					break;
			}
			// Returning true marks the tapped item as selected.
			return true;
		});

		//Disable Historical Data Menu Item if UserData does not contain Permission
		List<String> permissions = UserDataManager.getInstance(this).getUserData().getPermissions();
		// A missing permission list is treated like a list without REPORTS.
		if(permissions == null || !permissions.contains("REPORTS")) {
			navigationView.getMenu().removeItem(R.id.menu_historic_data);
		}
	}

    private void launchComponentScreen(int fragmentContainer) {
    	int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
        // A new fragment is made on every call, so it always takes the latest remembered name and
        // index.
        mFacilityComponentFragment = FacilityComponentFragment.newInstance(mComponentName, mSelectedComponent, facilityId);
        getSupportFragmentManager().beginTransaction().replace(fragmentContainer, mFacilityComponentFragment, FacilityComponentFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

	private void launchHistoricalDataScreen(int fragmentContainer) {
		int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
		String facilityIdName = getIntent().getStringExtra(PARAM_FACILITY_ID_NAME);
		NxgHistoricDataFragment fragment = NxgHistoricDataFragment.newInstance(facilityId, getFacilityName(), facilityIdName);
		getSupportFragmentManager().beginTransaction().replace(fragmentContainer, fragment, NxgHistoricDataFragment.class.getSimpleName()).commitAllowingStateLoss();
	}

	private void launchSystemInfoScreen(int fragmentContainer) {
		int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
		boolean isServiceFacility = getIntent().getBooleanExtra(PARAM_FACILITY_SERVICE, false);
		String facilityDescription  = mFacilityDescription;
		// The favorite flag comes from the locally stored list, which updateFavorites reloads
		// after each add or remove.
		boolean isFavorite = FavoritesManager.getInstance(this).isFavorite(facilityId);
		mSysInfoFragment = SystemInfoFragment.newInstance(mFacilityName, facilityDescription, facilityId, isFavorite, isServiceFacility);
		getSupportFragmentManager().beginTransaction().replace(fragmentContainer, mSysInfoFragment, SystemInfoFragment.class.getSimpleName()).commitAllowingStateLoss();
	}

	private void launchDetailScreen() {
		int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
		String facilityZip = getIntent().getStringExtra(PARAM_FACILITY_ZIP);
		String facilityPlace = getIntent().getStringExtra(PARAM_FACILITY_PLACE);
		String facilityCountryCode = getIntent().getStringExtra(PARAM_FACILITY_COUNTRY_CODE);
		boolean isServiceFacility = getIntent().getBooleanExtra(PARAM_FACILITY_SERVICE, false);

		// Id 0 skips the fetch but still shows the detail fragment.
		if (facilityId != 0) {
			fetchFacilityDetailsForFacility();
		}

		mFacilityDetailFragment = FacilityDetailFragment.newInstance(facilityId, facilityZip, facilityPlace, facilityCountryCode, isServiceFacility);
		// The detail fragment always goes into fl_content, also on tablets, where the other tabs
		// use the detail pane.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFacilityDetailFragment, FacilityDetailFragment.class.getSimpleName()).commitAllowingStateLoss();
	}

	@Override
    public void onComponentNameSet(int componentLevel, int componentSubLevel, String componentNameOld, String componentNameNew) {
    	// An unchanged name returns before any request is sent or the overlay is shown.
    	if (componentNameOld.equals(componentNameNew)) {
    		return;
    	}

        // The detail is taken before the save, so the success callback edits this same object and
        // then stores it back.
        final FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
        int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);

    	showProgressBar(true);

    	new ComponentNameService(this).saveComponentName(facilityId, componentLevel, componentSubLevel, componentNameNew, new ComponentNameService.ComponentNameCallback() {
			@Override
			public void onSaved(String message) {
				showProgressBar(false);
				// update component detail
				int componentIndex = -1;
				// The first component with the same level and sub-level gets the new label. If
				// none matches, componentIndex stays -1 for the list update below.
				if (facilityDetail != null) {
					for (Component c : facilityDetail.getComponents()) {
						if (c.getLevel() == componentLevel && c.getSubLevel() == componentSubLevel) {
							c.setLabel(componentNameNew);
							DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
							componentIndex = facilityDetail.getComponents().indexOf(c);
							break;
						}
					}
				}
				// update components in detail screen.
				if (mFacilityDetailFragment != null) {
					mFacilityDetailFragment.updateComponent();
				}

				// update name in components list in component screen.
				if (mFacilityComponentFragment != null) {
					if (mFacilityComponentFragment.isVisible()) {
						// Only a visible component list is patched in place. A hidden one is
						// replaced by launchComponentScreen, which reads the updated
						// mComponentName.
						mFacilityComponentFragment.updateComponentName(componentIndex, componentNameNew);
					}
				}
				// update current component name if set
				if (componentNameOld.equals(mComponentName)) {
					// Keeps the remembered selection on the renamed component, so the next
					// component screen still opens on it.
					mComponentName = componentNameNew;
				}
				// On tablets the name editing fragment, if attached, gets the new name and redraws
				// its list.
				if (getResources().getBoolean(R.bool.isTablet)) {
					EditComponentNamesTabFragment fragment = (EditComponentNamesTabFragment) getSupportFragmentManager().findFragmentByTag(EditComponentNamesTabFragment.class.getSimpleName());
					if (fragment != null) {
						fragment.updateComponent(componentLevel, componentSubLevel, componentNameNew);
						fragment.refreshList();
					}
				}
			}

			@Override
			public void onSaveError(String message) {
				showProgressBar(false);
				UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
			}

			@Override
			public void onInvalidCredentials() {
				showProgressBar(false);
				ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
			}
		});
    }

	@Override
	public void onComponentNamesClicked() {
        // Phones and tablets start different activities, and both get only the facility id.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
        if (!isTablet) {
            Intent intent = new Intent(this, ComponentNamesActivity.class);
            intent.putExtra(PARAM_FACILITY_ID, facilityId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ComponentNamesTabActivity.class);
            intent.putExtra(PARAM_FACILITY_ID, facilityId);
            startActivity(intent);
        }
	}

	@Override
	public void onDisplaySystemInfoClicked() {
		if (!getResources().getBoolean(R.bool.isTablet)) {
			Intent intent = new Intent(this, SystemInfoListActivity.class);
			intent.putExtra(PARAM_FACILITY_ID, getIntent().getIntExtra(PARAM_FACILITY_ID, 0));
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, SystemInfoListTabActivity.class);
			intent.putExtra(PARAM_FACILITY_ID, getIntent().getIntExtra(PARAM_FACILITY_ID, 0));
			startActivity(intent);
		}
	}

    @Override
    public void onNotificationChannelClicked() {
        // Besides the id, the current mFacilityName is passed, which onActivityResult may have
        // changed since launch.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            Intent intent = new Intent(this, NotificationChannelActivity.class);
            intent.putExtra(PARAM_FACILITY_ID, getIntent().getIntExtra(PARAM_FACILITY_ID, 0));
            intent.putExtra(PARAM_FACILITY_NAME, mFacilityName);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NotificationChannelTabActivity.class);
            intent.putExtra(PARAM_FACILITY_ID, getIntent().getIntExtra(PARAM_FACILITY_ID, 0));
            intent.putExtra(PARAM_FACILITY_NAME, mFacilityName);
            startActivity(intent);
        }
    }

	@Override
	public void onFacilityFavoriteClicked(boolean isFavorite) {
		// call add or delete in favoriteService
		int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
		// isFavorite is the state to reach: true adds the facility and false removes it. Both
		// success paths reload the full favorite list instead of editing the local one.
		if (isFavorite) {
			new AddFavoriteService(this).saveFavorite(facilityId, new AddFavoriteService.AddFavoriteCallback() {
				@Override
				public void onAddFavoriteSuccess() {
					updateFavorites();
				}

				@Override
				public void onAddFavoriteError(String message) {
					UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
				}

				@Override
				public void onInvalidCredentials() {
					ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
				}
			});
		} else {
			new RemoveFavoriteService(this).removeFavorite(facilityId, new RemoveFavoriteService.RemoveFavoriteCallback() {
				@Override
				public void onFavoriteRemoved() {
					updateFavorites();
				}

				@Override
				public void onFavoriteRemovedError(String message) {
					UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
				}

				@Override
				public void onInvalidCredentials() {
					ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
				}
			});
		}
	}

	private void fetchFacilityDetailsForFacility() {
		// Runs only from launchDetailScreen with a non-zero id. Success stores the detail and
		// updates the temperature fields, but does not touch any fragment.
		facilityDetailServiceLazy.getValue().fetchFacilityDetail(getIntent().getIntExtra(PARAM_FACILITY_ID, 0), new FacilityDetailService.FacilityDetailCallback() {
			@Override
			public void onFacilityDetailFetched(FacilityDetail facilityDetail) {
				DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
				hasFacilityWithComponentWithTempSensor(facilityDetail);
				// hasTempSensor is reset only when neither value was ever found, because
				// hasFacilityWithComponentWithTempSensor never clears temp or unit.
				if (temp == null && unit == null) {
					hasTempSensor = false;
				}
			}

			@Override
			public void onFacilityDetailError(String message) {
				mFacilityDetailFragment.stopRefreshing();
				showProgressBar(false);
				UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
			}

			@Override
			public void onInvalidCredentials() {
				showProgressBar(false);
				ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
			}

			// A connection error is ignored here, leaving the overlay and refresh indicator as
			// they were.
			@Override
			public void onConnectionError() {

			}
		});
	}

	private void updateFavorites() {
		// The fetched list replaces the stored favorites. Then the system info fragment, found by
		// tag so this also works after recreation, and the menu built by BaseActivity are updated
		// to the new state.
		favoriteServiceLazy.getValue().fetchFavorites(new FavoriteService.FavoriteListCallback() {
			@Override
			public void onFavoriteRetrieved(List<AbstractFacility> facilitiesList) {
				FavoritesManager.getInstance(FacilityDetailActivity.this).setFavorites(facilitiesList);
				int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
				boolean isFavorite = FavoritesManager.getInstance(FacilityDetailActivity.this).isFavorite(facilityId);
				SystemInfoFragment sysInfoFragment = (SystemInfoFragment) getSupportFragmentManager().findFragmentByTag(SystemInfoFragment.class.getSimpleName());
				if (sysInfoFragment != null) {
					sysInfoFragment.updateFavorite(isFavorite);
				}
				FacilityDetailActivity.super.setupMenu();
			}

			@Override
			public void onFavoriteError(String message) {
				UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
			}

			@Override
			public void onInvalidCredentials() {
				ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
			}
		}, true);
	}

	private void uploadFacilityPicture(final Bitmap bitmap) {
		final int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
		// Convert Bitmap to byte
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 is ignored. The whole encoded image is held in
		// memory as one byte array for the upload.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		byte[] data = stream.toByteArray();
		// upload image to server.
		new UploadFacilityPictureService(this).uploadPicture(facilityId, data, new UploadFacilityPictureService.UploadFacilityPictureCallback() {
			@Override
			public void onPictureUploaded() {
				SystemInfoFragment sysInfoFragment = (SystemInfoFragment)getSupportFragmentManager().findFragmentByTag(SystemInfoFragment.class.getSimpleName());

				// delete checksum
				FacilityImageManager.getInstance(FacilityDetailActivity.this).setFacilityHashcode(facilityId, "");

				// After the stored hash for this facility is overwritten, the fragment is given
				// the same bitmap that was uploaded.
				if (sysInfoFragment != null) {
					sysInfoFragment.updateFacilityImage(bitmap);
				}
			}

			@Override
			public void onPictureUploadedError(String message) {
				UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
			}

			@Override
			public void onInvalidCredentials() {
				ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// This second cancel call gets the activity itself and runs when it is destroyed, after
		// the static cancel in onPause.
		EvoRestClient.cancellAllRequests(this);
	}

	@Override
	protected void onActivityResult(int resultCode, int requestCode, Intent data) {
		super.onActivityResult(resultCode, requestCode, data);

        // Any exception in this block, such as one from a null data intent, is logged. Steps done
        // before it stay applied.
        if (resultCode == REQUEST_CHANGE_FACILITYINFOS) {
            try {
                String newFacilityDescription = data.getStringExtra(PARAM_NEW_FACILITYNAME);
                int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
                // The title is the owner extra, " / " and the new description. With owner "X" and
                // description "Y" it becomes "X / Y"; a missing owner extra gives "null / Y"
                // through string concatenation.
                mFacilityName = getIntent().getStringExtra(PARAM_FACILITY_OWNER) + " / " + newFacilityDescription;
                mFacilityDescription = newFacilityDescription;
                // The current facility, the action bar, the system info fragment and the stored
                // favorites all receive the new description without a refetch.
                AbstractFacility facility = DataManager.getInstance().getCurrentFacility();
                if(facility != null) {
                	facility.setDescription(newFacilityDescription);
				}
                getSupportActionBar().setTitle(mFacilityName);

                // update facilityName in SystemInfoFragment
                SystemInfoFragment sysInfoFragment = (SystemInfoFragment) getSupportFragmentManager().findFragmentByTag(SystemInfoFragment.class.getSimpleName());
                if (sysInfoFragment != null) {
                    sysInfoFragment.onFacilityNameSet(mFacilityName, mFacilityDescription);
                }

                // update facility description in FavoritesManager
	            final FavoritesManager favoritesManager = FavoritesManager.getInstance(FacilityDetailActivity.this);
	            List<AbstractFacility> favoritesList = favoritesManager.getFavorites();
				// Only the first favorite with this id is changed. Then the list is stored again
				// and the menu is rebuilt.
				for(AbstractFacility f : favoritesList) {
					if(f.getId() == facilityId) {
						f.setDescription(newFacilityDescription);
						break;
					}
				}
				favoritesManager.setFavorites(favoritesList);
	            super.setupMenu();
            } catch (Exception ex) {
                Log.e(TAG, "Exception occurred", ex);
            }
        }
	}

	@Override
	public void onTakePictureClicked() {
		// Without permission nothing starts here; onRequestPermissionsResult starts the camera
		// once request 1 is granted.
		if (CameraUtils.checkCameraPermission(this)) {
			launchCamera();
		}
	}

	@Override
	public void onOpenGalleryClicked() {
		if (CameraUtils.checkPermissionOpenFromGallery(this)) {
			launchPickImage();
		}
	}

	private void launchCamera() {
		// The URI must be set before launch, because the result callback only reports success and
		// reads the image from mPhotoUri.
		mPhotoUri = TakePictureUtils.INSTANCE.createTakePictureUri(this);
		takePicture.launch(mPhotoUri);
	}

	private void launchPickImage() {
		// The image-only filter keeps videos out of the picker.
		pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType((ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)).build());
	}

	@Override
	public void onImageCroppedClick(Bitmap bitmap) {
		// upload the cropped image
		uploadFacilityPicture(bitmap);
	}

	@Override
	public void onRequestPermissionsResult(int resultCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(resultCode, permissions, grantResults);

		// 1: camera permission request, 3: gallery permission request
		if (resultCode == 1) {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				launchCamera();
			}
		} else if (resultCode == 3) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				launchPickImage();
			}
		}
	}

	@Override
	public void onRefreshComponent(BaseComponentFragment fragment, boolean suppressErrors) {
		// Refetches the whole facility detail. fragment may be null; then only the stored detail,
		// the temperature fields, the detail fragment and the pot fragment are updated.
		facilityDetailServiceLazy.getValue().fetchFacilityDetail(getIntent().getIntExtra(PARAM_FACILITY_ID, 0), new FacilityDetailService.FacilityDetailCallback() {
			@Override
			public void onFacilityDetailFetched(FacilityDetail facilityDetail) {
            	DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
				// Components are matched by level and sub-level, so the freshly fetched entry
				// replaces the one the fragment holds.
				final Component selectedComponent = fragment != null ? fragment.getComponent() : null;
				if (selectedComponent != null) {
					for (Component comp : facilityDetail.getComponents()) {
						if (comp.getSubLevel() == selectedComponent.getSubLevel() && comp.getLevel() == selectedComponent.getLevel()) {
                            // In this branch the temperature fields are updated only when the
                            // fragment's component is found in the fetched list, and hasTempSensor
                            // is never reset.
                            hasFacilityWithComponentWithTempSensor(facilityDetail);
                            // only update the fragment while it is visible
							if(fragment.isVisible()) {
								fragment.setComponent(comp);
								fragment.refreshComponent();
							}
							break;
						}
					}
				} else {
		            // With no fragment or component, the same update as in
		            // fetchFacilityDetailsForFacility runs.
		            DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
		            hasFacilityWithComponentWithTempSensor(facilityDetail);
		            if (temp == null && unit == null) {
		            	hasTempSensor = false;
					}
				}

				// refresh detail fragment
				showProgressBar(false);
				// mFacilityDetailFragment is assigned in onCreate through launchDetailScreen, so
				// it is set before any refresh can be requested.
				mFacilityDetailFragment.refreshComponent();
				// if pot component fragment is active, also refresh
				if (mComponentPotFragment != null && mComponentPotFragment.isVisible()) {
					// onInitPotComponent supplies this fragment. A pot fragment that is not
					// visible keeps its old component.
					final Component potComponent = mComponentPotFragment.getComponent();
					List<Component> componentList = facilityDetail.getComponents();
					for (Component comp : componentList) {
						if (potComponent != null && comp.getSubLevel() == potComponent.getSubLevel() && comp.getLevel() == potComponent.getLevel()) {
							mComponentPotFragment.setComponent(comp);
							mComponentPotFragment.refreshComponent();
							break;
						}
					}
				}
			}

			@Override
			public void onFacilityDetailError(String message) {
				if (fragment != null) {
					fragment.stopRefreshing();
				}
				showProgressBar(false);
				// suppressErrors hides only the dialog; the refresh indicator and overlay are
				// still cleared.
				if (!suppressErrors) {
					UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
				}
			}

			@Override
			public void onInvalidCredentials() {
				showProgressBar(false);
				ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
			}

			// A connection error shows no dialog but still stops the indicator and hides the
			// overlay.
			@Override
			public void onConnectionError() {
				if (fragment != null) {
					fragment.stopRefreshing();
				}
				showProgressBar(false);
			}
		});
	}

	/**
	 * Scans every component's details for parameter id 4 and copies that detail's text and unit.
	 * The break leaves only the inner loop, so when several components have such a detail, the
	 * last one wins. Nothing is cleared when there is no match, so values from an earlier call
	 * remain.
	 */
	public void hasFacilityWithComponentWithTempSensor(FacilityDetail facilityDetail) {
        if (facilityDetail != null) {
            List<Component> componentList = facilityDetail.getComponents();
            if (componentList != null && !componentList.isEmpty()) {
                for (Component component : componentList) {
                    for (Component.Details details : component.getDetails()) {
                        if (details.getParamId() == 4) {
                            temp = details.getValueText();
                            unit = details.getUnitLabel();
                            hasTempSensor = true;
                            break;
                        }
                    }
                }
            }
        }
	}

	@Override
	public void onSetOperatingMode(int menuId, int paramId, String value) {
		showProgressBar(true);
		// The facility id comes from DataManager's current facility, not from the intent extra.
		new SetParamService(FacilityDetailActivity.this).saveParam(DataManager.getInstance().getCurrentFacility().getId(), paramId, menuId, value, new SetParamService.SetParamCallback() {
			@Override
			public void onParamSet() {
				// Success refreshes the fragment that opened the dialog, and that refresh also
				// hides the overlay. On error mFragment is cleared, so a later success does not
				// refresh it.
				onRefreshComponent(mFragment, false);
			}

			@Override
			public void onParamSetError(String message) {
				showProgressBar(false);
				mFragment = null;
				UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
			}

			@Override
			public void onInvalidCredentials() {
				showProgressBar(false);
				ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
			}
		});
	}

	@Override
	public void onOperatingModeChange(BaseComponentFragment fragment, HashMap<String, String> operationModes, String selectedOperationMode, Component.TopView topView, Component.ComponentType componentType) {
		// Stored before the dialog shows, because its answer arrives in onSetOperatingMode, which
		// refreshes this fragment.
		mFragment = fragment;
		OperatingModeDialogFragment dialog = OperatingModeDialogFragment.newInstance(operationModes, selectedOperationMode, topView, componentType);
		dialog.show(getSupportFragmentManager(), "show");
	}

	@Override
	public void onPotStatusChange(BaseComponentFragment fragment, HashMap<String, String> potStateItems, String stateItem, Component.TopView topView) {
		mFragment = fragment;
		// Only the current state item and the top view go to the dialog; potStateItems is not
		// passed on.
		PotOnOffDialogFragment dialog = PotOnOffDialogFragment.newInstance(stateItem, topView);
		dialog.show(getSupportFragmentManager(), "show");
	}

	@Override
	public void onSetPotStatus(int menuId, int paramId, String value) {
		showProgressBar(true);
		new SetParamService(FacilityDetailActivity.this).saveParam(DataManager.getInstance().getCurrentFacility().getId(), paramId, menuId, value, new SetParamService.SetParamCallback() {
			@Override
			public void onParamSet() {
				onRefreshComponent(mFragment, false);
			}

			@Override
			public void onParamSetError(String message) {
				showProgressBar(false);
				mFragment = null;
				UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
			}

			@Override
			public void onInvalidCredentials() {
				showProgressBar(false);
				ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
			}
		});
	}

	@Override
	public void onInitPotComponent(ComponentPotFragment fragment) {
		// Kept so onRefreshComponent can also refresh the pot fragment while it is visible.
		mComponentPotFragment = fragment;
	}

	@Override
	public void onEditDelayTime(BaseComponentFragment fragment, Component.TopView topView) {
		mFragment = fragment;
		// The dialog gets the menu type, parameter id and current text of the top view's
		// parameter.
		EditDelayTimeDialogFragment dialog = EditDelayTimeDialogFragment.newInstance(topView.getParameter().getMenuType(), topView.getParameter().getParamId(), topView.getParameter().getValueText());
		dialog.show(getSupportFragmentManager(), "show");
	}

	@Override
	public void onEditStorage(BaseComponentFragment fragment, Component.TopView topView) {
		mFragment = fragment;
		EditRemainingStorageDialogFragment dialog = EditRemainingStorageDialogFragment.newInstance(topView.getParameter().getMenuType(), topView.getParameter().getParamId(), topView.getParameter().getValueText());
		dialog.show(getSupportFragmentManager(), "show");
	}

	@Override
	public void onComponentSelected(int position) {
		if (getResources().getBoolean(R.bool.isTablet)) {
			// On phones the selection is ignored here.
			this.mFacilityDetailFragment.selectComponent(position);
		}
	}

	@Override
	public String getFacilityName() {
		return mFacilityName;
	}

	@Override
	public void showProgressBar(boolean show) {
		// Overlay, spinner and navigation switch together. The hidden state is INVISIBLE, which
		// the item listener treats like GONE when deciding whether to cancel requests.
		navigationView.setEnabled(!show);
		shadowView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * The pending counter starts at 2 for the two writes, and each completion counts it down, so
	 * only the second one acts. If both succeed, the second success refreshes mFragment. If A
	 * succeeds and then B fails, the overlay is hidden; if A fails and then B succeeds, a refresh
	 * runs instead. An error dialog is shown for every error. onInvalidCredentials hides the
	 * overlay at once without counting down.
	 */
	@Override
	public void saveChanges(float valueA, float valueB) {
		// Both writes must finish before the overlay is hidden.
		final int[] pending = {2};
		showProgressBar(true);
		new SetParamService(this).saveParam(DataManager.getInstance().getCurrentFacility().getId(), mDialog.getAParamId(), mDialog.getAMenuId(), String.valueOf(valueA), new SetParamService.SetParamCallback() {
			@Override
			public void onParamSet() {
				if (--pending[0] == 0) {
					onRefreshComponent(mFragment, false);
				}
			}

			@Override
			public void onParamSetError(String message) {
				if (--pending[0] == 0) {
					showProgressBar(false);
				}
				UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
			}

			@Override
			public void onInvalidCredentials() {
				showProgressBar(false);
				ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
			}
		});
		// Both writes are started without waiting for each other; this call repeats the overlay
		// state already set.
		showProgressBar(true);
		new SetParamService(this).saveParam(DataManager.getInstance().getCurrentFacility().getId(), mDialog.getBParamId(), mDialog.getBMenuId(), String.valueOf(valueB), new SetParamService.SetParamCallback() {
			@Override
			public void onParamSet() {
				if (--pending[0] == 0) {
					onRefreshComponent(mFragment, false);
				}
			}

			@Override
			public void onParamSetError(String message) {
				if (--pending[0] == 0) {
					showProgressBar(false);
				}
				UiHelper.showErrorDialog(FacilityDetailActivity.this, message);
			}

			@Override
			public void onInvalidCredentials() {
				showProgressBar(false);
				ActivityExtensionsKt.startLoginActivity(FacilityDetailActivity.this);
			}
		});
	}

	/**
	 * Public accessors let other classes read and change the temperature fields that
	 * hasFacilityWithComponentWithTempSensor fills.
	 */
	public boolean isHasTempSensor() {
		return hasTempSensor;
	}

	public void setHasTempSensor(boolean hasTempSensor) {
		this.hasTempSensor = hasTempSensor;
	}

	public String getTemp() {
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Override
	public void onHeatingCurveDialogOpened(BaseComponentFragment fragment, EditHeatingCurveDialog dialog) {
		// Both are stored before the dialog shows, because saveChanges reads the dialog's ids and
		// refreshes the fragment.
		mFragment = fragment;
		mDialog = dialog;
		dialog.show();
	}

	@Override
	public void onDisplayPasswordChanged(@NonNull String message) {
		UiHelper.showInfoDialog(this, message);
	}

	@Override
	public void onDisplayPasswordNotChanged(@NonNull String displayPassword) {
		// The value passed in is shown as the error text.
		UiHelper.showErrorDialog(this, displayPassword);
	}

	@Override
	public void onRemovedFacility(@NonNull String message) {
		// The activity finishes right after the info dialog is shown.
		UiHelper.showInfoDialog(this, message);
		finish();
	}

	@Override
	public void onNotRemovedFacility(@NonNull String errorMessage) {
		UiHelper.showErrorDialog(this, errorMessage);
	}
}
