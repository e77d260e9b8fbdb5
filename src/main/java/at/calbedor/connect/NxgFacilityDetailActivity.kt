/*
 * Shows the detail screen for one facility. It hosts a nested navigation graph, builds a
 * FacilityInformation from the launching intent and uses it to set up the component list and
 * report view models. Callbacks from the system info fragment become navigation actions whose
 * argument bundles carry the facility id. For the facility photo, the camera or gallery is opened
 * after a permission check and the resulting URI goes to the captured NxgSystemInfoFragment's
 * cropper. The cropped bitmap returns through onImageCroppedClick and is uploaded through
 * FacilityDetailViewModel, while mPhotoUri survives recreation through the saved instance state.
 */
package at.calbedor.connect

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import at.calbedor.connect.compose.hisDat.HistoricDataGeneralReportsScreenViewModel
import at.calbedor.connect.fragments.nxg.NxgSystemInfoFragment
import at.calbedor.connect.fragments.nxg.NxgSystemInfoFragmentCallback
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.utils.CameraUtils
import at.calbedor.connect.utils.TakePictureUtils
import at.calbedor.connect.viewModels.FacilityDetailViewModel
import at.calbedor.connect.viewModels.ViewModelState

import butterknife.BindView
import butterknife.ButterKnife

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Declared open so it can be subclassed; it implements NxgSystemInfoFragmentCallback so the system
 * info fragment can hand its navigation and photo actions to the activity.
 */
open class NxgFacilityDetailActivity : BaseActivity(), NxgSystemInfoFragmentCallback {

    companion object {
        private const val LOG_TAG = "NxgFacilityDetailActivity"
    }

    @BindView(R.id.shadow_view)
    lateinit var shadowView: View

    @BindView(R.id.progress)
    lateinit var progressBar: CircleProgressBar

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private val facilityDetailViewModel: FacilityDetailViewModel by viewModel()
    /**
     * Created lazily by Koin, so getFacilityInformation runs on first access, in onCreate after
     * the intent is available, and the result becomes the view model's constructor parameter.
     */
    private val componentListViewModel: ComponentListViewModel by viewModel {
        parametersOf(
            getFacilityInformation()
        )
    }

    private val historicDataGeneralReportsScreenViewModel: HistoricDataGeneralReportsScreenViewModel by viewModel()

    /**
     * Set only by the fragment lifecycle callback in onCreate; while it is null, results from the
     * camera and the picker are dropped by the safe calls.
     */
    private var nxgSystemInfoFragment: NxgSystemInfoFragment? = null
    /**
     * Target of the pending camera capture, written by launchCamera and restored in onCreate so
     * the result callback can still find it after recreation.
     */
    private var mPhotoUri: Uri? = null
    private var navController: NavController? = null
    /**
     * When true, the toolbar home button acts as back; otherwise it toggles the drawer.
     */
    internal var navShouldHomeButtonAsBackButton = false

    /**
     * TakePicture reports only a success flag, so the target URI is kept in mPhotoUri by
     * launchCamera and read back here; the cropper starts only when the flag reports success.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val photoUri = mPhotoUri
            if (success && photoUri != null) {
                nxgSystemInfoFragment?.startImageCropper(photoUri)
            }
        }

    /**
     * The picker gives a null URI when the user closes it without choosing, and in that case
     * nothing happens.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                nxgSystemInfoFragment?.startImageCropper(uri)
            }
        }

    private fun getFacilityInformation(): FacilityInformation {
        // Missing extras fall back to 0 or an empty string.
        val facilityId = intent.getIntExtra("facilityId", 0)
        val facilityName = intent.getStringExtra("facilityName") ?: ""
        val facilityZip = intent.getStringExtra("facilityZip") ?: ""
        val facilityPlace = intent.getStringExtra("facilityPlace") ?: ""
        val facilityCountryCode = intent.getStringExtra("facilityCountryCode") ?: ""
        val facilityIdName = intent.getStringExtra("PARAM_FACILITY_ID_NAME") ?: ""
        // The facilityGeneration extra must be present as a GenerationType, because the cast to a
        // non-null type fails on null or on any other type.
        val facilityGeneration = intent.getSerializableExtra("facilityGeneration")
                as FacilityDisplay.GenerationType

        return FacilityInformation(
            facilityId,
            facilityName,
            facilityIdName,
            facilityZip,
            facilityPlace,
            facilityCountryCode,
            facilityGeneration
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // get nested fragment without trigger graph build; registered before super.onCreate so the
        // fragment restored after recreation is caught too
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    super.onFragmentAttached(fm, f, context)
                    if (f is NxgSystemInfoFragment) {
                        // Registering with recursive set to true also reports fragments nested
                        // inside the nav host, so this catches the system info fragment wherever
                        // it is attached.
                        nxgSystemInfoFragment = f
                    }
                }
            }, true
        )
        super.onCreate(savedInstanceState)
        // The key matches the one written in onSaveInstanceState.
        mPhotoUri = savedInstanceState?.getParcelable("mPhotoUri")

        val isServiceFacility = intent.getBooleanExtra("isServiceFacility", false)
        // This is the first access, so it creates componentListViewModel from the intent's
        // facility data.
        componentListViewModel.isServiceFacility = isServiceFacility

        setContentView(R.layout.activity_nxg_facility_detail)
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the lateinit fields throw if they are read before this.
        ButterKnife.bind(this@NxgFacilityDetailActivity)

        setSupportActionBar(toolbar)

        supportActionBar?.title = getFacilityInformation().facilityName

        // process intent params
        val nestedNavHostFragment = supportFragmentManager
            .findFragmentById(R.id.nxg_container_nav_host_fragment) as NavHostFragment
        val navController = nestedNavHostFragment.navController
        this.navController = navController
        // Every launching extra is passed as an argument to the graph's start destination.
        navController.setGraph(R.navigation.nxg_container_nav_graph, intent.extras)

        //Init Reporting Screen Data
        with(historicDataGeneralReportsScreenViewModel){
            // The report view model gets the same id, name and id name that componentListViewModel
            // was built with.
            init(componentListViewModel.facilityInformation.facilityId, componentListViewModel.facilityInformation.facilityName, componentListViewModel.facilityInformation.facilityIdName)
        }
    }

    /**
     * Walks down each fragment's child manager, taking the last child each time, and returns the
     * deepest one. For example, nav host, then NxgContainerFragment, then NxgSystemInfoFragment
     * with no children, gives NxgSystemInfoFragment.
     */
    private fun lastFragment(f: Fragment): Fragment {
        val fs = f.childFragmentManager.fragments
        return fs.lastOrNull()?.let { lastFragment(it) } ?: f
    }

    /**
     * When NxgContainerFragment is not the primary fragment of the nav host, for example because
     * another destination is on top, the default back handling runs.
     */
    override fun onBackPressed() {
        val isTablet = resources.getBoolean(R.bool.isTablet)
        val nestedNavHostFragment = supportFragmentManager
            .findFragmentById(R.id.nxg_container_nav_host_fragment) as NavHostFragment
        val navHostChild =
            nestedNavHostFragment.childFragmentManager.primaryNavigationFragment as? NxgContainerFragment

        if (navHostChild == null) {
            super.onBackPressed()
        } else {
            // Finds the fragment that is innermost on screen, which decides whether the system
            // info page is really showing.
            val lastFragment = supportFragmentManager.fragments.lastOrNull()?.let { lastFragment(it) }

            // On a tablet, back from the info tab returns to the component tab. On a phone, back
            // from the info or component tab goes to home. Any other case falls through to the
            // default.
            if (isTablet) {
                if (navHostChild.navigationView.selectedItemId == R.id.menu_info && lastFragment is NxgSystemInfoFragment) {
                    navHostChild.navigationView.selectedItemId = R.id.menu_component
                } else {
                    super.onBackPressed()
                }
            } else {
                if (navHostChild.navigationView.selectedItemId == R.id.menu_info && lastFragment is NxgSystemInfoFragment) {
                    navHostChild.navigationView.selectedItemId = R.id.menu_home
                } else if (navHostChild.navigationView.selectedItemId == R.id.menu_component) {
                    navHostChild.navigationView.selectedItemId = R.id.menu_home
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    fun navigateToHeatingTimes(componentId: Int) {
        val args = Bundle()
        args.putInt("facilityId", componentListViewModel.facilityId)
        args.putInt("componentId", componentId)
        args.putString(
            "facilityName",
            componentListViewModel.facilityInformation.facilityName
        )
        // Passes the current online state so the heating times screen can behave accordingly.
        args.putBoolean("PARAM_FACILITY_IS_ONLINE", componentListViewModel.isOnline.value!!)

        navController?.navigate(
            R.id.action_nxgContainerFragment_to_nxgHeatingTimesWrapperFragment,
            args
        )
    }

    /**
     * The id comes from componentListViewModel and not from the parameter;
     * onChangeFacilityInfosClicked and onControlsClicked use the parameter instead.
     */
    override fun onDisplaySystemInfoClicked(facilityId: Int) {
        val args = bundleOf("facilityId" to componentListViewModel.facilityId)
        navController?.navigate(R.id.action_nxgSystemInfoFragment_to_nxg_system_info_list_fragment, args)
    }

    override fun onChangeDisplayPasswordClicked(facilityId: Int) {
        val args = bundleOf("facilityId" to componentListViewModel.facilityId)
        navController?.navigate(
            R.id.action_nxgContainerFragment_to_nxgEditDisplayPasswordDialogFragment,
            args
        )
    }

    override fun onChangeAccessRightsClicked(facilityId: Int) {
        // Navigates without an argument bundle.
        navController?.navigate(R.id.action_nxgContainerFragment_to_nxgAccessRightsFragment)
    }

    override fun onChangeNotificationChannelsClicked(facilityId: Int) {
        val args = Bundle()
        args.putInt("facilityId", componentListViewModel.facilityId)

        navController?.navigate(
            R.id.action_nxgContainerFragment_to_nxgNotificationChannelsFragment,
            args
        )
    }

    override fun onChangeFacilityInfosClicked(facilityId: Int) {
        val args = Bundle()
        args.putInt("facilityId", facilityId)

        navController?.navigate(R.id.action_change_facility_infos, args)
    }

    override fun onUploadDocumentClicked(facilityId: Int) {
        val args = Bundle()
        args.putInt("facilityId", componentListViewModel.facilityId)
        args.putBoolean("PARAM_FACILITY_IS_ONLINE", componentListViewModel.isOnline.value!!)

        navController?.navigate(R.id.action_nxgContainerFragment_to_nxgUploadDocumentFragment, args)
    }

    override fun onTakePictureClicked() {
        // If the check fails nothing launches here; onRequestPermissionsResult starts the camera
        // when a grant arrives with request code 1.
        if (CameraUtils.checkCameraPermission(this)) {
            launchCamera()
        }
    }

    override fun onOpenGalleryClicked() {
        if (CameraUtils.checkPermissionOpenFromGallery(this)) {
            launchPickImage()
        }
    }

    override fun onControlsClicked(facilityId: Int) {
        val args = Bundle()
        args.putInt("facilityId", facilityId)

        navController?.navigate(R.id.action_nxgContainerFragment_to_nxgControlsFragment, args)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle button activities
        if (item.itemId == android.R.id.home) {
            if (navShouldHomeButtonAsBackButton) {
                onBackPressed()
            } else {
                toggleDrawer()
            }
        }

        // The base class is still called after the home button is handled, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onImageCroppedClick(image: Bitmap?) {
        // A null bitmap is only logged, and no upload is started.
        if (image != null) {
            facilityDetailViewModel.uploadFacilityImage(image, componentListViewModel.facilityId)
        } else {
            Timber.tag(LOG_TAG).e("Error while updating facility picture")
        }
    }

    fun showProgressBar(viewModelState: ViewModelState) {
        // Only UPDATING shows the overlay; LOADING, RELOADING and every other state hide it.
        // INVISIBLE keeps the space in the layout.
        when(viewModelState)
        {
            ViewModelState.UPDATING -> {
                toggleProgressBarVisibility(View.VISIBLE)
            }
            ViewModelState.LOADING -> {
                toggleProgressBarVisibility(View.INVISIBLE)
            }
            ViewModelState.RELOADING -> {
                toggleProgressBarVisibility(View.INVISIBLE)
            }
            else -> {
                toggleProgressBarVisibility(View.INVISIBLE)
            }
        }
    }

    private fun toggleProgressBarVisibility(visibility: Int) {
        // The shadow and the spinner always change together, so the overlay blocks the screen only
        // while the spinner shows.
        shadowView.visibility = visibility
        progressBar.visibility = visibility
    }

    private fun launchCamera() {
        // Each capture gets a fresh URI, stored before launching so the takePicture callback reads
        // the same one.
        mPhotoUri = TakePictureUtils.createTakePictureUri(this)
        takePicture.launch(mPhotoUri!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written so onCreate can restore the pending capture target.
        outState.putParcelable("mPhotoUri", mPhotoUri)
    }

    private fun launchPickImage() {
        // Limits the system picker to images.
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty result array from a cancelled request, or a denied first permission, goes to
        // the base class. Only the first entry is checked.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            // 1: camera permission, 3: gallery permission
            when (requestCode) {
                1 -> launchCamera()
                3 -> launchPickImage()
            }
        }
    }
}
