/*
 * Uploads a local image file to the server for one facility and reports the result through
 * LiveData. uploadImage builds two multipart parts, one for the file type and one for the file
 * body, and sends them with the API service. Because the work runs in a liveData builder, it
 * starts only once the returned LiveData is observed. It emits one MediaUpdateResponse when the
 * request returns, whether or not it succeeded, and emits nothing if an exception is thrown.
 */
package at.calbedor.connect.compose.uploadDocuments

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import at.calbedor.connect.http.API
import at.calbedor.connect.http.APIService
import at.calbedor.connect.http.NetworkResponse
import at.calbedor.connect.http.models.responses.AvailableFile

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

class ImageUploaderViewModel : ViewModel() {

    companion object {
        /**
         * Tag for logging
         */
        private const val LOG_TAG = "ImageUploaderViewModel"
    }

    private val api: APIService = API.retrofitService
    fun uploadImage(
        uri: Uri,
        facilityId: Int,
        availableFile: AvailableFile
    ): LiveData<MediaUpdateResponse> {
        Timber.Forest.tag(LOG_TAG).d("Uploading image")
        return liveData {
            // Every upload sends this same file name, whatever the Uri points to.
            val fileName = "test.jpg"
            val filetype: MultipartBody.Part = MultipartBody.Part.createFormData(
                name = "filetype",
                value = availableFile.type
            )

            // A Uri without a path throws here, before the try block, so the catch below does not
            // handle it.
            val path = uri.path!!
            val type = "image/*".toMediaTypeOrNull()
            val file = File(path)
            val requestFile = file.asRequestBody(type)

            val uploadedFile = MultipartBody.Part.createFormData(
                name = "file",
                filename = fileName,
                body = requestFile
            )

            try {
                Timber.Forest.tag(LOG_TAG).d("Uploading image")
                val serverResponse = api.uploadDocument(
                    facilityId,
                    uploadedFile,
                    filetype
                )
                Timber.Forest.tag(LOG_TAG).d("Response: $serverResponse")
                // Only a NetworkResponse.Success counts as success. Any other response is still
                // emitted, with the flag set to false.
                val response = MediaServerResponse(serverResponse is NetworkResponse.Success)
                emit(
                    MediaUpdateResponse(
                        response, 100
                    )
                )
                Timber.Forest.tag(LOG_TAG).d("MediaUpdateResponse: $serverResponse")
                Timber.Forest.tag(LOG_TAG).d("Image uploaded")
            } catch (exception: Exception) {
                // The exception is only logged, so observers get no value for this call.
                Timber.Forest.tag(LOG_TAG).e(exception)
            }
        }
    }
}
