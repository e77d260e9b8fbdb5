/*
 * Renders a screen where the user picks images for each document slot and passes the chosen items
 * back to the caller. UploadDocumentsScreen shows a spinner while loading; otherwise it shows a
 * scrolling column with one UploadPhotos section per entry of availableFiles. Each section
 * receives only the selected items whose fileId matches that entry's key. Each UploadPhotos
 * section checks the image-read permission for the running Android version, and tapping its
 * placeholder either requests that permission or opens the gallery. Selections flow upward through
 * onNewMediaSelected.
 */
package at.calbedor.connect.compose.uploadDocuments

import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.calbedor.connect.R
import at.calbedor.connect.http.models.responses.AvailableFile
import at.calbedor.connect.ui.theme.colorPrimary
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

@Composable
fun UploadDocumentsScreen(
    id: Int,
    availableFiles: Map<String, AvailableFile>,
    isLoading: Boolean,
    currentUploadData: List<UploadedItem>,
    isConnected: Boolean,
    onNewMediaSelected: (List<UploadedItem>) -> Unit,
) {

    Timber.tag("UploadDocumentsScreen").d("UploadDocumentsScreen: ${availableFiles}")

    val context = LocalContext.current

    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = context.resources.getString(R.string.DOCUMENTS___SELECT_TEXT),
                modifier = Modifier
                    .padding(20.dp, 20.dp, 20.dp, 20.dp)
                    .wrapContentSize(Alignment.TopStart),
                style = TextStyle(
                    color = colorPrimary,
                    fontSize = 14.sp,
                )
            )

            // Each map entry emits one section, in the map's iteration order; the list that map
            // returns is not used.
            availableFiles.map { (fileId, availableFile) ->
                UploadPhotos(
                    fileId = fileId,
                    id = id,
                    availableFile = availableFile,
                    currentUploadData = currentUploadData.filter { it.fileId == fileId },
                    onNewMediaSelected = onNewMediaSelected
                )
            }
        }
    }

    // This check does not depend on isLoading, so the overlay also covers the loading spinner.
    if (!isConnected) {
        // Overlay swallows taps so the content below can't be used while offline
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
                .pointerInput(Unit) {
                    detectTapGestures { }
                },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                context.resources.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___STATUS_NO_CONNECTION),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }
}

@Composable
fun UploadPhotos(
    fileId: String,
    id: Int,
    availableFile: AvailableFile,
    currentUploadData: List<UploadedItem>,
    onNewMediaSelected: (List<UploadedItem>) -> Unit,
) {

    Timber.tag("UploadDocumentsScreen").d("UploadPhotos: fileId: $fileId; availableFile: $availableFile")

    // From API 33 (TIRAMISU) onward, image access is covered by READ_MEDIA_IMAGES; older versions
    // check READ_EXTERNAL_STORAGE instead.
    val permissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        checkSelfPermissionState(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        checkSelfPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // This is null when permissionState is null; otherwise it reads false until the hasPermission
    // flow emits.
    val isPermissionGranted = permissionState?.hasPermission?.collectAsState(initial = false)

    val mediaGalleryManager = registerForMediaGallery(
        fileId = fileId,
        iSelectMediaFromGallery = object : ISelectMediaFromGallery {
            override fun onSelectingValidMedia(validMap: List<UploadedItem>) {

                // Each callback forwards at most the first ten items: a selection of 14 forwards
                // 10, while a selection of 3 passes through unchanged.
                val limitedList = validMap.take(10)

                Timber.tag("UploadDocumentsScreen").d("onSelectingValidMedia: $limitedList")

                onNewMediaSelected(limitedList)
            }
        }
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Keying remember on these three values rebuilds the click handler when any of them
        // changes; the handler reads isPermissionGranted.value only at tap time, so it sees the
        // current grant.
        val launchMediaGallery = remember(isPermissionGranted, permissionState, mediaGalleryManager) {
            {
                    // With no permission state, a tap does nothing.
                    if (isPermissionGranted != null) {
                        // When permission is not yet granted, a tap only asks for it, and the
                        // gallery opens on a later tap once the grant arrives.
                        if (!isPermissionGranted.value) {
                            permissionState?.launchPermissionRequest()
                        } else {
                            // If registerForMediaGallery returned null, the safe call makes this a
                            // no-op.
                            mediaGalleryManager?.launchMediaGallery()
                        }
                    }
            }
        }


        DefaultPlaceHolder(
            availableFile = availableFile,
            onSelectMediaForObserver = launchMediaGallery
        )
        // The divider and the selected-media list appear only once this slot has at least one
        // item.
        if (currentUploadData.isNotEmpty()) {
            Timber.tag("UploadDocumentsScreen").d("currentUploadData for fileId $fileId is not empty: $currentUploadData")
            Divider()
            // The items are passed to SetUserSelectedMedia as an immutable list, together with
            // this slot's availableFile and the id from the screen.
            SetUserSelectedMedia(id, currentUploadData.toImmutableList(), availableFile)
        }
    }

}
