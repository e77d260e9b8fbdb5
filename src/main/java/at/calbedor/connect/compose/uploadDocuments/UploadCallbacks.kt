/*
 * Receives upload progress as a whole-number percentage, as UploadStreamRequestBody reports it.
 */
package at.calbedor.connect.compose.uploadDocuments

interface UploadCallbacks {
    fun onProgressUpdate(percentage: Int)
}
