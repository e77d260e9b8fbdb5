/*
 * Declares a callback contract for downloading a user picture by hash code, reporting success, an
 * error or invalid credentials.
 */
package at.calbedor.connect.services.interfaces

interface DownloadUserPictureService {

    interface DownloadUserPictureCallback {
        fun onPictureDownloaded(imageData: String, hashCode: String)
        fun onPictureDownloadedError(errorMsg: String)
        fun onInvalidCredentials()
    }

    fun downloadPicture(hashCode: String, callback: DownloadUserPictureCallback)
}
