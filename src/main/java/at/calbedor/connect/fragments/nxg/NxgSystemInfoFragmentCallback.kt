/*
 * These are actions the host of the system info screen must handle. Facility actions carry the
 * facility id, the image actions carry none, and a cropped image may arrive as null.
 */
package at.calbedor.connect.fragments.nxg

import android.graphics.Bitmap

interface NxgSystemInfoFragmentCallback {

    fun onChangeFacilityInfosClicked(facilityId: Int)
    fun onUploadDocumentClicked(facilityId: Int)
    fun onChangeAccessRightsClicked(facilityId: Int)
    fun onChangeNotificationChannelsClicked(facilityId: Int)
    fun onDisplaySystemInfoClicked(facilityId: Int)
    fun onChangeDisplayPasswordClicked(facilityId: Int)
    fun onControlsClicked(facilityId: Int)

    fun onOpenGalleryClicked()
    fun onTakePictureClicked()

    fun onImageCroppedClick(image: Bitmap?)

}
