/*
 * An OkHttp request body that uploads a stream and reports its progress. The stream is read fully
 * into memory once, and contentLength and writeTo share those bytes, so the declared length
 * matches what is written. writeTo copies the bytes in chunks and calls back after each chunk.
 */
package at.calbedor.connect.compose.uploadDocuments

import java.io.InputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class UploadStreamRequestBody(
    private val mediaType: String,
    private val inputStream: InputStream,
    private val onUploadProgress: UploadCallbacks,
) :
    RequestBody() {

    /**
     * The first access reads the whole stream and closes it, and later calls reuse the cached
     * bytes.
     */
    private val content: ByteArray by lazy { inputStream.use { it.readBytes() } }

    override fun contentLength() = content.size.toLong()

    override fun contentType() = mediaType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val bufferSize = 8192
        val bytes = ByteArray(bufferSize)
        // The total is the size of the fully read content, so it matches the declared length.
        val totalBytes: Float = content.size.toFloat()
        content.inputStream().use { inputStream ->
            var uploaded = 0
            var read: Int
            while (inputStream.read(bytes).also { read = it } != -1) {
                sink.write(bytes, 0, read)
                uploaded += read
                // Called once per chunk, so 8192 of 16384 bytes gives 50. Empty content never
                // enters the loop, so there is no division by zero.
                onUploadProgress.onProgressUpdate(((uploaded * 100L) / totalBytes).toInt())
            }
        }
    }
}
