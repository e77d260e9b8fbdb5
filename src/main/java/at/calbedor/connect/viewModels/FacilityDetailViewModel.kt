/*
 * Drives a facility detail screen: it loads the facility picture, the user's favorites and the
 * facility's component list, and it handles uploading or deleting the picture, toggling the
 * favorite and removing the facility. updateData and the upload and delete actions post LOADING or
 * RELOADING to the shared viewModelState. Each then calls a service whose callback posts LOADED,
 * DELETED or ERROR and forwards any server text through the message channels of BaseViewModel. The
 * picture is cached as a PNG file in the cache directory, and a hash for it is kept in
 * facilityImageManager. The cached file is reused only when the server returns that same hash.
 */
package at.calbedor.connect.viewModels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.lifecycle.MutableLiveData

import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.model.AbstractFacility
import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.prefs.FacilityImageManager
import at.calbedor.connect.prefs.FavoritesManager
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.AddFavoriteService
import at.calbedor.connect.services.DeleteFacilityPictureService
import at.calbedor.connect.services.DownloadFacilityPictureService
import at.calbedor.connect.services.NxgGetComponentListCallback
import at.calbedor.connect.services.NxgGetComponentListService
import at.calbedor.connect.services.RemoveFacilityCallback
import at.calbedor.connect.services.RemoveFacilityService
import at.calbedor.connect.services.RemoveFavoriteService
import at.calbedor.connect.services.UploadFacilityPictureService
import at.calbedor.connect.services.interfaces.FavoriteService

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

open class FacilityDetailViewModel(
    private val resourceManager: ResourceManager,
    private val favoriteService: FavoriteService,
    private val favoritesManager: FavoritesManager,
    private val addFavoriteService: AddFavoriteService,
    private val removeFavoriteService: RemoveFavoriteService,
    internal val facilityImageManager: FacilityImageManager,
    private val downloadFacilityPictureService: DownloadFacilityPictureService,
    private val uploadFacilityPictureService: UploadFacilityPictureService,
    private val deleteFacilityPictureService: DeleteFacilityPictureService,
    private val removeFacilityService: RemoveFacilityService,
    private val userDataManager: UserDataManager,
    private val getComponentListService: NxgGetComponentListService
) : BaseViewModel() {
    /**
     * Holds the latest favorites list from the server, which is also copied into favoritesManager
     * so isFavorite can answer without a request.
     */
    val favoritesListLiveData = MutableLiveData<List<AbstractFacility>>()
    val componentListLiveData = MutableLiveData<List<NxgBaseComponent>>()
    /**
     * Holds the current facility picture; null is posted after the picture is deleted so the
     * screen clears it.
     */
    val facilityImage = MutableLiveData<Bitmap>()

    /**
     * This method is responsible to fetch information to a facility id
     */
    fun updateData(facilityId: Int, reloading: Boolean = false) {
        // The flag only selects which in-progress state is posted; the three loads that follow are
        // the same in both cases.
        if (reloading) {
            viewModelState.postValue(ViewModelState.RELOADING)
        } else {
            viewModelState.postValue(ViewModelState.LOADING)
        }
        // Each of the three callbacks posts LOADED or ERROR on its own, so the final state is
        // whichever posts last, and an ERROR from one load can be overwritten by another load's
        // LOADED.
        downloadFacilityPicture(facilityId)
        loadFavorites()
        loadComponentList(facilityId)
    }


    /**
     * Is the current facility a favorite
     */
    fun isFavorite(facilityId: Int): Boolean {
        return favoritesManager.isFavorite(facilityId)
    }

    /**
     * Toggles the favorite state of the facility
     */
    fun saveFavorite(facilityId: Int) {
        // Decides from the locally held favorites, which loadFavorites refreshes after each add or
        // remove, so the toggle direction depends on the last fetched list.
        if (isFavorite(facilityId)) {
            removeFavorite(facilityId)
        } else {
            addFavorite(facilityId)
        }
    }

    fun uploadFacilityImage(imageBitmap: Bitmap, facilityId: Int) {
        viewModelState.postValue(ViewModelState.LOADING)
        val baos = ByteArrayOutputStream()
        // The bitmap is encoded as PNG in memory, which is lossless, so the quality value of 100
        // does not change the output; the whole byte array is sent in one request.
        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val byteArray = baos.toByteArray()
        uploadFacilityPictureService.uploadPicture(facilityId, byteArray,
            object : UploadFacilityPictureService.UploadFacilityPictureCallback {
                override fun onPictureUploaded() {
                    viewModelState.postValue(ViewModelState.LOADED)
                    // updateData immediately posts LOADING after this LOADED, and postValue
                    // dispatches only the last value if both arrive before the main thread runs;
                    // the uploaded picture then comes back through the normal download path.
                    updateData(facilityId, false)
                }

                override fun onPictureUploadedError(errorMsg: String?) {
                    viewModelState.postValue(ViewModelState.ERROR)
                    if (errorMsg != null) {
                        postErrorMessage(errorMsg)
                    }
                }

                // Invalid credentials post no message, only the ERROR state, here and in the other
                // callbacks.
                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }
            }
        )
    }
    private fun downloadFacilityPicture(facilityId: Int) {
        val cacheDir = resourceManager.cacheDir
        // The cache file name depends only on the facility id, for example id 7 gives
        // facility_7.png, so each facility has at most one cached picture.
        val myFile = File(cacheDir, "facility_" + facilityId + ".png")
        // Clearing the stored hash when the file is missing keeps a leftover hash from pointing at
        // a file that is gone, and an empty hash never counts as a match below.
        if (!myFile.exists()) {
            facilityImageManager.setFacilityHashcode(facilityId, "")
        }
        // This hash is read before the request and later compared with the hash the server
        // returns.
        val facilityHashcode = this.facilityImageManager.getFacilityHashcode(
            facilityId
        )
        downloadFacilityPictureService.downloadPicture(facilityId, facilityHashcode,
            object : DownloadFacilityPictureService.DownloadFacilityPictureCallback {
                override fun onPictureDownloaded(imageData: String, imageHashCode: String) {
                    // This is a cache hit only when the returned hash is non-empty and equals the
                    // one sent. For example, sending abc and getting abc back decodes
                    // facility_7.png from disk, while sending an empty hash and getting abc back
                    // takes the else branch.
                    if (!TextUtils.isEmpty(imageHashCode) && facilityHashcode == imageHashCode) {
                        val myBitmap = BitmapFactory.decodeFile(myFile.absolutePath)
                        facilityImage.postValue(myBitmap)
                    } else {
                        // The new hash is stored before decoding. If the data does not decode, no
                        // file is written, so the next call finds no file and clears the hash
                        // again at the check above.
                        facilityImageManager.setFacilityHashcode(facilityId, imageHashCode)
                        val data = Base64.decode(imageData, Base64.DEFAULT)
                        val myBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                        if (myBitmap != null) {
                            // Only opening the stream is guarded; use closes it after compress,
                            // and a failed open is only logged while the bitmap is still shown
                            // from memory.
                            val outputStream: FileOutputStream
                            try {
                                outputStream = FileOutputStream(myFile)
                                outputStream.use {
                                    myBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                                }
                            } catch (e: FileNotFoundException) {
                                Log.e(
                                    "NxgSystemInfoViewModel", "file not found:", e
                                )
                            }

                            facilityImage.postValue(myBitmap)
                        }
                    }
                    // LOADED is posted in both branches, even when the downloaded data did not
                    // decode and no picture was posted.
                    viewModelState.postValue(ViewModelState.LOADED)
                }

                override fun onPictureDownloadedError(errorMsg: String?) {
                    viewModelState.postValue(ViewModelState.ERROR)
                    if (errorMsg != null) {
                        postErrorMessage(errorMsg)
                    }
                }

                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }
            }
        )
    }

    /**
     * This method is responsible to call [RemoveFacilityService.removeFacility] with a
     * [RemoveFacilityCallback] that posts [ViewModelState.DELETED] on success and
     * [ViewModelState.ERROR] on error or invalid credentials
     */
    fun deleteFacility(facilityId: Int) {
        viewModelState.postValue(ViewModelState.LOADING)
        removeFacilityService.removeFacility(facilityId, object : RemoveFacilityCallback {
            override fun onRemoveFacilitySuccess(response: String?) {
                // DELETED is a separate state from LOADED so the screen can react to the facility
                // being gone; any response text is shown as a success message.
                viewModelState.postValue(ViewModelState.DELETED)
                if (response != null) {
                    postSuccessMessage(response)
                }
            }

            override fun onRemoveFacilityFailed(response: String?) {
                viewModelState.postValue(ViewModelState.ERROR)
                if (response != null) {
                    postErrorMessage(response)
                }
            }

            override fun onInvalidCredentials() {
                viewModelState.postValue(ViewModelState.ERROR)
            }
        })
    }

    /**
     * This method is responsible to call [DeleteFacilityPictureService.deletePicture] with a
     * [DeleteFacilityPictureService.DeleteFacilityPictureCallback] for onSuccess, onError or
     * onInvalidCredentials
     */
    fun deleteFacilityPicture(facilityId: Int) {
        viewModelState.postValue(ViewModelState.LOADING)
        deleteFacilityPictureService.deletePicture(
            facilityId,
            object : DeleteFacilityPictureService.DeleteFacilityPictureCallback {
                override fun onFacilityPictureDeleted() {
                    val cacheDir = resourceManager.getCacheDir()
                    val myFile = File(cacheDir, "facility_$facilityId.png")
                    // Resetting the hash and removing the cached file together keeps the next
                    // download from treating an old file as current.
                    facilityImageManager.setFacilityHashcode(facilityId, "")
                    if (myFile.exists()) {
                        myFile.delete()
                    }
                    facilityImage.postValue(null)
                    viewModelState.postValue(ViewModelState.LOADED)
                    // This posts LOADING again and reloads the picture, favorites and components
                    // right after the LOADED above.
                    updateData(facilityId, false)
                }

                override fun onFacilityPictureDeleteError(errorMsg: String?) {
                    viewModelState.postValue(ViewModelState.ERROR)
                    if (errorMsg != null) {
                        postErrorMessage(errorMsg)
                    }
                }

                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }
            })
    }

    /**
     * This method is responsible to interact with the [AddFavoriteService.AddFavoriteCallback]
     * and reloads the favorites
     */
    private fun addFavorite(facilityId: Int) {
        addFavoriteService.saveFavorite(facilityId, object : AddFavoriteService.AddFavoriteCallback {
            override fun onAddFavoriteSuccess() {
                // Success posts no state here; loadFavorites then refreshes the local favorites,
                // which changes what isFavorite returns, and posts LOADED.
                loadFavorites()
            }

            override fun onAddFavoriteError(errorMsg: String?) {
                viewModelState.postValue(ViewModelState.ERROR)
                if (errorMsg != null) {
                    postErrorMessage(errorMsg)
                }
            }

            override fun onInvalidCredentials() {
                viewModelState.postValue(ViewModelState.ERROR)
            }
        })
    }

    /**
     * This method is responsible to interact with the
     * [RemoveFavoriteService.RemoveFavoriteCallback] and reloads the favorites
     */
    private fun removeFavorite(facilityId: Int) {
        removeFavoriteService.removeFavorite(
            facilityId, object : RemoveFavoriteService.RemoveFavoriteCallback {
                override fun onFavoriteRemoved() {
                    // As in addFavorite, only failures post ERROR directly, and success reloads
                    // the favorites list.
                    loadFavorites()
                }

                override fun onFavoriteRemovedError(errorMsg: String?) {
                    viewModelState.postValue(ViewModelState.ERROR)
                    if (errorMsg != null) {
                        postErrorMessage(errorMsg)
                    }
                }

                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }
            })
    }

    private fun loadComponentList(facilityId: Int) {
        // Components are requested with the stored user's id together with the facility id.
        val uid = userDataManager.getUserData().id
        getComponentListService.loadComponents(uid, facilityId,
            object : NxgGetComponentListCallback {
                override fun onComponentListLoaded(componentList: List<NxgBaseComponent>?) {
                    // LOADED is posted even for a null list, which leaves the previous
                    // componentListLiveData value in place.
                    viewModelState.postValue(ViewModelState.LOADED)
                    if (componentList != null) {
                        componentListLiveData.postValue(componentList)
                    }
                }

                // This callback carries no error text, so only the ERROR state is posted.
                override fun onError() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }

                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }
            })
    }

    /**
     * This method uses the callback and call [FavoriteService.fetchFavorites] and
     * [ViewModelState.LOADED] to load the data for success, error or invalidCredentials
     */
    private fun loadFavorites() {
        favoriteService.fetchFavorites(object : FavoriteService.FavoriteListCallback {
            override fun onFavoriteRetrieved(favoriteList: List<AbstractFacility>?) {
                if (favoriteList != null) {
                    // The list is stored before posting so isFavorite and saveFavorite see it. A
                    // null list leaves both the manager and the LiveData unchanged but still posts
                    // LOADED.
                    favoritesManager.setFavorites(favoriteList)
                    // update the favorites list
                    favoritesListLiveData.postValue(favoriteList)
                }
                viewModelState.postValue(ViewModelState.LOADED)
            }

            override fun onFavoriteError(errorMsg: String?) {
                viewModelState.postValue(ViewModelState.ERROR)
                if (errorMsg != null) {
                    postErrorMessage(errorMsg)
                }
            }

            override fun onInvalidCredentials() {
                viewModelState.postValue(ViewModelState.ERROR)
            }
        }, true)
    }
}
