/*
 * Lists the media picked for one available file. Each row decodes its cached file into a thumbnail
 * and starts its upload through the screen's shared ImageUploaderViewModel. It observes the
 * returned LiveData and writes the outcome into the item's mediaStatus, which selects a spinner, a
 * success text or an error text. Both the decoded bitmap and the upload are remembered per item,
 * so recomposition neither decodes nor uploads again.
 */
package at.calbedor.connect.compose.uploadDocuments

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import at.calbedor.connect.R
import at.calbedor.connect.http.models.responses.AvailableFile
import at.calbedor.connect.ui.theme.colorPrimary
import at.calbedor.connect.ui.theme.colorText
import kotlinx.collections.immutable.ImmutableList

/**
 * The media selected for one available file: each item is uploaded once to the facility [id] and
 * shown with a thumbnail and its upload state.
 */
@Composable
fun SetUserSelectedMedia(id: Int, uploadedItems: ImmutableList<UploadedItem>, availableFile: AvailableFile) {
    // viewModel() returns the instance of the nearest ViewModelStoreOwner, so every row shares one
    // uploader.
    val imageUploaderViewModel: ImageUploaderViewModel = viewModel()
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
        uploadedItems.forEach { uploadedItem ->
            key(uploadedItem.mediaInfo.uri) {
                UploadedMedia(id, uploadedItem, availableFile, imageUploaderViewModel)
            }
        }
    }
}

@Composable
private fun UploadedMedia(
    id: Int,
    uploadedItem: UploadedItem,
    availableFile: AvailableFile,
    imageUploaderViewModel: ImageUploaderViewModel
) {
    val imageStatus = remember(uploadedItem) {
        // uri.path only works for file Uris, which the copies made by RequestForMediaGallery are;
        // if decoding returns null, the row shows no thumbnail.
        ImageStatus(BitmapFactory.decodeFile(uploadedItem.mediaInfo.uri.path)?.asImageBitmap())
    }
    val uploadResponse by remember(uploadedItem) {
        imageUploaderViewModel.uploadImage(uploadedItem.mediaInfo.uri, id, availableFile)
    }.observeAsState()
    uploadResponse?.let {
        // Only the success flag is read and progress is ignored. Until a response arrives the
        // status keeps whatever value it had, and the when below sees the change in the same pass.
        uploadedItem.mediaStatus = if (it.mediaServerResponse.success) Status.SUCCESS else Status.ERROR
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        imageStatus.image?.let {
            Image(bitmap = it, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(64.dp))
        }
        Spacer(modifier = Modifier.width(16.dp))
        when (uploadedItem.mediaStatus) {
            Status.LOADING -> CircularProgressIndicator(color = colorPrimary, modifier = Modifier.size(24.dp))
            Status.SUCCESS -> Text(text = stringResource(id = R.string.DOCUMENTS___UPLOAD_SUCCESS), color = colorText)
            Status.ERROR -> Text(text = stringResource(id = R.string.DOCUMENTS___UPLOAD_ERROR), color = colorPrimary)
        }
    }
}
