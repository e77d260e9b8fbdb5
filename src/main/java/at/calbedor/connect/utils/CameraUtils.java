package at.calbedor.connect.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Helpers that check a runtime permission and, if it is missing, start the system request. The
 * user's answer arrives later in the activity's onRequestPermissionsResult under the request code
 * below.
 */
public class CameraUtils {

    /**
     * Request codes tell the result callbacks apart, so each must stay distinct from the other
     * codes the activity uses.
     */
    public static final int PERMISSIONS_REQUEST_CAMERA = 1;
    public static final int PERMISSIONS_REQUEST_READ_MEDIA = 3;

    /**
     * Check if the camera permission is granted. If not, request it.
     *
     * @param activity The activity to check the camera permission from
     * @return True if the permission is granted, false otherwise
     */
    public static boolean checkCameraPermission(Activity activity) {
        // Returns false as soon as a request has been started. Callers must wait for the result
        // callback instead of going on.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_CAMERA);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_CAMERA);
            }

            return false;
        } else {
            // Permission has already been granted
            return true;
        }
    }

    /**
     * Check if the permission to open from Gallery is granted. If not, request it.
     *
     * @param activity The activity to check the permission from
     * @return True if the permission is granted, false otherwise
     */
    public static boolean checkPermissionOpenFromGallery(Activity activity) {
        // From API 33 (Tiramisu), image access is governed by READ_MEDIA_IMAGES. Older versions
        // use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkPermissionOpenFromGallery(activity, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            return checkPermissionOpenFromGallery(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Whichever permission is passed, its result comes back under PERMISSIONS_REQUEST_READ_MEDIA.
     */
    private static boolean checkPermissionOpenFromGallery(Activity activity, String permissionWrite) {
        if (ContextCompat.checkSelfPermission(activity, permissionWrite) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionWrite)) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{permissionWrite},
                        PERMISSIONS_REQUEST_READ_MEDIA);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{permissionWrite},
                        PERMISSIONS_REQUEST_READ_MEDIA);
            }

            return false;
        } else {
            return true;
        }
    }


}
