/*
 * Shows the facility system-info screen: facility details, a favorite toggle, picture actions and
 * a menu whose entries and labels follow several activity-scoped view models. Every view model
 * comes from the host activity, so its data is shared with the activity's other screens;
 * ComponentListViewModel is built from the activity intent and supplies the facility id that the
 * refreshes and most menu actions pass on. Most clicks go to the activity through
 * NxgSystemInfoFragmentCallback, which is held only between onAttach and onDetach. Picture
 * handling is a round trip: a gallery or camera click starts the spinner, the activity later calls
 * startImageCropper, and finish or cancel bring back the info layout, with finish scaling the crop
 * on a worker thread and returning it through the callback.
 */
package at.calbedor.connect.fragments.nxg

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.compose.accessRights.AccessRightsScreenViewModel
import at.calbedor.connect.compose.notificationChannels.viewModel.NotificationChannelsViewModel
import at.calbedor.connect.databinding.FragmentNxgSystemInfoBinding
import at.calbedor.connect.fragments.NxgBaseFragment
import at.calbedor.connect.helper.UiHelper
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.model.UserRole
import at.calbedor.connect.model.fromString
import at.calbedor.connect.model.nxg.NxgFacilityInfo
import at.calbedor.connect.model.nxg.isSPS
import at.calbedor.connect.viewModels.FacilityDetailViewModel
import at.calbedor.connect.viewModels.NxgSystemInfoViewModel

import com.canhub.cropper.CropImageView

import java.util.concurrent.Executors

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class NxgSystemInfoFragment : NxgBaseFragment<NxgSystemInfoViewModel>() {

    /**
     * Built from the host activity's intent the first time it is read, and from then on shared
     * with the activity's other screens.
     */
    val componentListViewModel: ComponentListViewModel by activityViewModel { parametersOf(getFacilityInformation()) }
    private var mIsServiceFacility: Boolean = false
    /**
     * Set from the host activity in onAttach and cleared in onDetach, so clicks after detach reach
     * no one.
     */
    var callback: NxgSystemInfoFragmentCallback? = null
    private val facilityId get() = componentListViewModel.facilityId
    /**
     * These view references are filled in onCreateView; the crop methods use safe calls, so before
     * that they do nothing.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var buttonContainer: LinearLayout? = null
    private var sysInfoContainer: LinearLayout? = null
    private var cropImageView: CropImageView? = null
    private var finishCrop: Button? = null
    private var cancelCrop: Button? = null

    companion object {
        /**
         * Stores the name and service flag under the keys "facilityName" and "isServiceFacility".
         */
        @JvmStatic
        fun newInstance(
            facilityName: String,
            isServiceFacility: Boolean
        ): NxgSystemInfoFragment {
            val fragment = NxgSystemInfoFragment()
            val args = Bundle()
            args.putString("facilityName", facilityName)
            args.putBoolean("isServiceFacility", isServiceFacility)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads the facility data from the host activity's intent; it serves as the parameter when the
     * shared ComponentListViewModel is created.
     */
    private fun getFacilityInformation(): FacilityInformation {
        val intent = requireActivity().intent
        return intent.getFacilityInformation()
    }
    /**
     * The JVM name keeps this property's getter from clashing with the getViewModel() override
     * below, which would otherwise share its signature.
     */
    @get:JvmName("viewModelProperty") val viewModel: NxgSystemInfoViewModel by activityViewModel()
    override fun getViewModel() = viewModel
    private val facilityDetailViewModel: FacilityDetailViewModel by activityViewModel()
    private val notificationChannelViewModel: NotificationChannelsViewModel by activityViewModel()
    /**
     * Its parameters are taken when it is first read, which is the loadAccessRights call in
     * onCreateView; if no role is loaded yet, userRole resolves from "UNKNOWN", and the roleState
     * collector later updates relation.
     */
    internal val accessRightsViewModel: AccessRightsScreenViewModel by activityViewModel {
        parametersOf(userRole, facilityId)
    }

    /**
     * A null role from the notification-channel view model is replaced by the string "UNKNOWN"
     * before it is parsed.
     */
    internal val userRole : UserRole
        get() {
            val role = notificationChannelViewModel.role
            return UserRole.UNKNOWN.fromString(role ?: "UNKNOWN")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentNxgSystemInfoBinding>(
            layoutInflater, R.layout.fragment_nxg_system_info,
            container, false
        )
        binding.viewModel = viewModel
        binding.facilityDetailViewModel = facilityDetailViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Keeps the crop views and containers in fields so startImageCropper and the crop buttons
        // can switch between the info layout and the cropper.
        cropImageView = binding.cropImageView
        sysInfoContainer = binding.sysInfoContainer
        buttonContainer = binding.buttonContainer
        finishCrop = binding.finishCrop
        cancelCrop = binding.cancelCrop
        accessRightsViewModel.loadAccessRights()
        binding.swiperefresh.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary, null
            )
        )
        // A pull reloads the same three sources as onResume, but passes true instead of false to
        // the facility detail update.
        binding.swiperefresh.setOnRefreshListener {
                facilityDetailViewModel.updateData(componentListViewModel.facilityId, true)
                viewModel.updateData(componentListViewModel.facilityId, componentListViewModel.isServiceFacility)
                notificationChannelViewModel.loadNotificationChannels(componentListViewModel.facilityId)
        }
        swipeRefreshLayout = binding.swiperefresh
        binding.ivFavorite.setOnClickListener {
            facilityDetailViewModel.saveFavorite(componentListViewModel.facilityId)
        }
        binding.ivFolder.setOnClickListener {
            // Starts the spinner while the picture is picked; it stays on until exportCroppedImage
            // or cancelCroppedImage turns it off.
            swipeRefreshLayout?.isRefreshing = true
            callback?.onOpenGalleryClicked()
        }
        binding.ivTakePicture.setOnClickListener {
            swipeRefreshLayout?.isRefreshing = true
            callback?.onTakePictureClicked()
        }
        binding.ivDelete.setOnClickListener {
            UiHelper.showConfirmDialog(
                requireContext(),
                getString(R.string.COMMON___PICTURE_DIALOG___DELETE_PICTURE),
                { facilityDetailViewModel.deleteFacilityPicture(componentListViewModel.facilityId) }
            )
        }
        binding.ivMap.setOnClickListener {
            // Puts the facility address into a geo URI query; setPackage limits the intent to the
            // Google Maps app.
            val gmmIntentUri = Uri.parse("geo:0,0?q=${viewModel.facilityAddress.value}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
        binding.llEditFacilityInfos.setOnClickListener {
            callback?.onChangeFacilityInfosClicked(componentListViewModel.facilityId)
        }
        binding.llDisplaySystemInfo.setOnClickListener {
            callback?.onDisplaySystemInfoClicked(componentListViewModel.facilityId)
        }
        binding.llChangeDisplayPassword.setOnClickListener {
            callback?.onChangeDisplayPasswordClicked(componentListViewModel.facilityId)
        }
        binding.llChangeAuthorizedAccess.setOnClickListener {
            callback?.onChangeAccessRightsClicked(componentListViewModel.facilityId)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            notificationChannelViewModel.state.collect {
                val defaultTitle = getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_NOTIFICATION_CHANNELS___TITLE)
                // A null state shows only the title; otherwise only active channels are counted,
                // e.g. 3 channels with 2 active gives "Title (2)".
                val textToDisplay = if (it == null) {
                    defaultTitle
                } else {
                    val count = it.filter { channel -> channel.isActive }.size
                    "$defaultTitle ($count)"
                }

                binding.tvNotificationChannels.text = textToDisplay
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            notificationChannelViewModel.roleState.collect {
                // Passes the current role to the access-rights view model before counting, so the
                // label is built with the new role.
                accessRightsViewModel.relation = userRole
                val defaultTitle = getString(R.string.authorized_access)
                val count = accessRightsViewModel.getAccessRightsCount()
                val textToDisplay = "$defaultTitle ($count)"
                binding.tvChangeAuthorizedAccess.text = textToDisplay
            }
        }
        // Rebuilds the same access label when the user data changes, so both the role and the user
        // data keep the count current.
        accessRightsViewModel.user.observe(viewLifecycleOwner) {
            val defaultTitle = getString(R.string.authorized_access)
            val count = accessRightsViewModel.getAccessRightsCount()
            val textToDisplay = "$defaultTitle ($count)"
            binding.tvChangeAuthorizedAccess.text = textToDisplay

        }

        binding.llNotificationChannels.setOnClickListener {
            callback?.onChangeNotificationChannelsClicked(componentListViewModel.facilityId)
        }
        binding.llControls.setOnClickListener {
            callback?.onControlsClicked(componentListViewModel.facilityId)
        }
        binding.llRemoveFacility.setOnClickListener {
            // Confirms with a title, a message that names the facility, and a delete button label
            // before the facility is removed.
            UiHelper.showConfirmDialog(requireContext(),
                getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___REMOVE_FACILITY___TITLE),
                getString(
                    R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___REMOVE_FACILITY___CONFIRMATION_TEXT,
                    componentListViewModel.facilityInformation.facilityName
                ),
                getString(
                    R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___REMOVE_FACILITY___BUTTON_DELETE
                ),
                { facilityDetailViewModel.deleteFacility(componentListViewModel.facilityId) }
            )
        }
        binding.llEditComponentNames.setOnClickListener {
            // Unlike the other entries, this one navigates within the fragment's own nav graph and
            // passes the facility id in a Bundle.
            val args = Bundle()
            args.putInt("facilityId", componentListViewModel.facilityId)
            findNavController().navigate(R.id.action_open_edit_component_names, args)
        }
        binding.llUploadDocument.setOnClickListener {
            callback?.onUploadDocumentClicked(componentListViewModel.facilityId)
        }

        // Read once from the current component snapshot when the view is created; later changes to
        // componentDetails do not change this entry's visibility.
        val hasSPSComponent = componentListViewModel.componentDetails.value.values
            .any { it.isSPS() }
        binding.llControls.visibility = when (hasSPSComponent) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        viewModel.showEditNotificationChannels.observe(viewLifecycleOwner) {
            binding.llNotificationChannels.visibility = when (it) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        viewModel.showEditFacilityInformation.observe(viewLifecycleOwner) {
            binding.llEditFacilityInfos.visibility = when (it) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        viewModel.showChangeDisplayPassword.observe(viewLifecycleOwner) {
            binding.llChangeDisplayPassword.visibility = when (it) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        viewModel.showChangeAuthorizedAccess.observe(viewLifecycleOwner) {
            binding.llChangeAuthorizedAccess.visibility = when (it) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        viewModel.showRemoveFacility.observe(viewLifecycleOwner) {
            binding.llRemoveFacility.visibility = when (it) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        // The upload entry is always shown; it has no visibility flag.
        binding.llUploadDocument.visibility = View.VISIBLE
        binding.finishCrop.setOnClickListener { exportCroppedImage() }
        binding.cancelCrop.setOnClickListener { cancelCroppedImage() }
        // Sets up the cropper once here; startImageCropper only loads an image and shows the view.
        binding.cropImageView.guidelines = CropImageView.Guidelines.ON
        binding.cropImageView.cropShape = CropImageView.CropShape.RECTANGLE
        binding.cropImageView.setFixedAspectRatio(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gets back the binding made in onCreateView; the non-null assertion relies on that view
        // being the binding root.
        val binding = DataBindingUtil.findBinding<FragmentNxgSystemInfoBinding>(
            view
        )!!
        facilityDetailViewModel.favoritesListLiveData.observe(
            viewLifecycleOwner
        ) {
            // Any change to the favorites list redraws the star, filled when this facility is a
            // favorite and outlined otherwise.
            if (facilityDetailViewModel.isFavorite(componentListViewModel.facilityId)) binding.ivFavorite.setImageResource(
                R.drawable.ic_menu_star
            ) else binding.ivFavorite.setImageResource(
                R.drawable.ic_star_outline
            )
        }
        viewModel.showEditComponentNames.observe(viewLifecycleOwner) {
            // The cast throws if the value is non-null and not an NxgFacilityInfo; a null value
            // hides the entry even when the flag is true.
            val facilityInfo = componentListViewModel.facilityInfo.value as NxgFacilityInfo?
            binding.llEditComponentNames.visibility =
                if (it && facilityInfo != null) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // An id of 0 skips all three loads, but the action bar is still set up below.
        if (componentListViewModel.facilityId != 0) {
            facilityDetailViewModel.updateData(componentListViewModel.facilityId, false)
            viewModel.updateData(componentListViewModel.facilityId, componentListViewModel.isServiceFacility)
            notificationChannelViewModel.loadNotificationChannels(componentListViewModel.facilityId)
        }
        // The cast requires the host to be an NxgFacilityDetailActivity; any other host throws
        // here.
        val activity = activity as NxgFacilityDetailActivity
        activity.supportActionBar?.title = componentListViewModel.facilityInformation.facilityName
        activity.navShouldHomeButtonAsBackButton = false
        activity.supportActionBar?.setHomeButtonEnabled(false)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
    }

    override fun onAttach(context: Context) {
        // The host activity must implement NxgSystemInfoFragmentCallback, or this cast throws when
        // the fragment attaches.
        callback = activity as NxgSystemInfoFragmentCallback
        super.onAttach(context)
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    /**
     * Hides the info section, shows the cropper and its buttons, and turns off pull-to-refresh so
     * the gesture cannot start a reload while cropping.
     */
    fun startImageCropper(image: Uri) {
        sysInfoContainer?.visibility = View.GONE
        buttonContainer?.visibility = View.VISIBLE
        cropImageView?.visibility = View.VISIBLE
        swipeRefreshLayout?.isEnabled = false
        cropImageView?.setImageUriAsync(image)
        // On tablets the cropper fills its parent with a 5 dp bottom margin converted to pixels,
        // e.g. 10 px at a density of 2.
        if (resources.getBoolean(R.bool.isTablet)) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            params.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f,
                resources.displayMetrics
            ).toInt()
            cropImageView?.layoutParams = params
        }
    }

    /**
     * Turns pull-to-refresh back on and keeps the spinner going while the crop is read and scaled
     * off the main thread.
     */
    private fun exportCroppedImage() {
        swipeRefreshLayout?.isEnabled = true
        swipeRefreshLayout?.isRefreshing = true
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            var croppedImage = cropImageView?.getCroppedImage()
            if (croppedImage != null) {
                val width = croppedImage.width
                val height = croppedImage.height
                // Scale down so that the longer side is at most 700 px
                if (width > 700 || height > 700) {
                    // For 1400 x 700 the ratio is 2, so the height becomes round(700 / 2) = 350;
                    // for 600 x 1200 the width becomes round(700 * 0.5) = 350; a square image goes
                    // to 700 x 700.
                    val aspectRatio = width.toFloat() / height.toFloat()
                    var scaledWidth = 700
                    var scaledHeight = 700
                    if (width > height) {
                        scaledHeight = Math.round(scaledWidth / aspectRatio)
                    } else {
                        scaledWidth = Math.round(scaledHeight * aspectRatio)
                    }
                    croppedImage = Bitmap.createScaledBitmap(croppedImage, scaledWidth, scaledHeight, true)
                }
            }
            // Copied into a val so the null check below can smart-cast it inside the posted
            // lambda.
            val finalCroppedImage = croppedImage
            // Views are changed back on the main looper, and the callback is called only when a
            // bitmap was produced.
            Handler(Looper.getMainLooper()).post {
                sysInfoContainer?.visibility = View.VISIBLE
                cropImageView?.visibility = View.GONE
                buttonContainer?.visibility = View.GONE
                swipeRefreshLayout?.isRefreshing = false
                if (finalCroppedImage != null) {
                    callback?.onImageCroppedClick(finalCroppedImage)
                }
            }
        }
        // Shutdown lets the task already submitted finish and then lets the thread end, so each
        // export uses its own short-lived thread.
        executor.shutdown()
    }

    /**
     * Restores the info layout at once on the main thread, with no bitmap work.
     */
    private fun cancelCroppedImage() {
        sysInfoContainer?.visibility = View.VISIBLE
        cropImageView?.visibility = View.GONE
        buttonContainer?.visibility = View.GONE
        // Cancelling restores the same layout as a finished crop, minus the callback.
        swipeRefreshLayout?.isEnabled = true
        swipeRefreshLayout?.isRefreshing = false
    }
}
