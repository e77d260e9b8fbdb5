/*
 * Hosts the settings screen and carries out the profile-picture and language actions that
 * SettingFragment reports through callbacks. Taking a photo or opening the gallery first goes
 * through a permission check. It then starts the camera or the photo picker through launchers
 * registered at construction. Their result goes back to the fragment's image cropper, and the
 * cropped bitmap returns through onImageCroppedClick to be compressed and uploaded. Choosing a
 * language saves the app config and, on success, rebuilds the fragment. mPhotoUri is kept in the
 * saved state so that a camera result can still find its file after the activity is recreated.
 */
package at.calbedor.connect;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.SelectLanguageDialogFragment;
import at.calbedor.connect.fragments.SettingFragment;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.UploadUserPictureService;
import at.calbedor.connect.services.interfaces.SetAppConfigService;
import at.calbedor.connect.utils.CameraUtils;
import at.calbedor.connect.utils.TakePictureUtils;

import java.io.ByteArrayOutputStream;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SettingActivity extends BaseActivity implements SettingFragment.SettingCallback, SelectLanguageDialogFragment.SelectLanguageCallback {
    private static final String TAG = "SettingActivity";
    /**
     * Bundle key under which mPhotoUri is saved and restored.
     */
    private static final String KEY_PHOTO_URI = "photoUri";

    /**
     * The fragment currently shown. It is replaced after a language change, and the launcher
     * callbacks use it to start cropping.
     */
    private SettingFragment mFragment;
    /**
     * Koin resolves the service only on the first getValue call.
     */
    private final Lazy<SetAppConfigService> setAppConfigServiceLazy = KoinJavaComponent.inject(SetAppConfigService.class);
    /**
     * Target file for the camera capture. launchCamera sets it before launching, and the
     * takePicture callback reads it.
     */
    private Uri mPhotoUri;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (savedInstanceState != null) {
            // Restoring the URI lets a camera result that arrives after recreation crop the file
            // that was actually written.
            mPhotoUri = savedInstanceState.getParcelable(KEY_PHOTO_URI);
        }

        getSupportActionBar().setTitle(R.string.USER_PROFILE___SETTINGS_TITLE);

        mFragment = SettingFragment.newInstance();

        // replace removes any fragment already in content_frame. commitAllowingStateLoss does not
        // throw if the state has already been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame,
                        mFragment,
                        "SettingFragment")
                .commitAllowingStateLoss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending REST requests are dropped whenever the screen leaves the foreground.
        EvoRestClient.cancelAllRequests();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_PHOTO_URI, mPhotoUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1: camera permission request, 3: gallery permission request
        switch (requestCode) {
            case 1:
                // The action goes ahead only if the first requested permission was granted; a
                // denial or an empty result array does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchPickImage();
                }
                break;
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 25 on the 0 to 100 scale and uploads the bytes. The
     * fragment is updated only after the server confirms the upload.
     */
    private void uploadUserPicture(final Bitmap bitmap) {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, bos);
        final byte[] bArray = bos.toByteArray();

        final UploadUserPictureService service = new UploadUserPictureService(this);
        service.uploadPicture(bArray,
                new UploadUserPictureService.UploadUserPictureCallback() {
                    @Override
                    public void onPictureUploaded() {
                        // The fragment is looked up in content_frame at callback time. If none is
                        // attached, neither the fragment image nor the profile picture is updated.
                        final SettingFragment frag = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
                        if(frag != null) {
                            frag.updateUserImage(bitmap);
                            updateProfilePicture(bitmap);
                        }
                    }

                    @Override
                    public void onPictureUploadedError(String error) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this,
                                R.style.AlertDialogCustom);
                        builder.setTitle(R.string.COMMON___ERROR);
                        builder.setMessage(R.string.USER_PROFILE___ERROR_SET_PICTURE);
                        builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                        builder.show();
                    }

                    @Override
                    public void onInvalidCredentials() {
                        // A rejected session sends the user to the login screen.
                        ActivityExtensionsKt.startLoginActivity(SettingActivity.this);
                    }
                });
    }

    @Override
    public void onTakePictureClicked() {
        // When the check returns false, nothing is launched here; onRequestPermissionsResult
        // launches the camera once request code 1 is granted.
        if (CameraUtils.checkCameraPermission(this)) {
            launchCamera();
        }
    }

    @Override
    public void onOpenGalleryClicked() {
        if (CameraUtils.checkPermissionOpenFromGallery(this)) {
            launchPickImage();
        }
    }


    @Override
    public void onImageCroppedClick(Bitmap bitmap) {
        uploadUserPicture(bitmap);
    }

    private void launchCamera() {
        // The URI has to be stored before launching, because the TakePicture result only reports
        // success and does not return the location.
        mPhotoUri = TakePictureUtils.INSTANCE.createTakePictureUri(this);
        takePicture.launch(mPhotoUri);
    }

    private void launchPickImage() {
        // Launch the photo picker for images only.
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    @Override
    public void onLanguageSelected(String selectedLanguage) {
        // On success, the screen is rebuilt so that its content is created afresh after the config
        // change.
        setAppConfigServiceLazy.getValue().setAppConfig(new SetAppConfigService.SetAppConfigCallback() {
            @Override
            public void onAppConfigSet() {
                // The old fragment is removed and a new instance is created instead of reusing
                // mFragment. The title and the menu are then set again.
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(mFragment)
                        .commitAllowingStateLoss();

                mFragment = SettingFragment.newInstance();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame,
                                mFragment,
                                "SettingFragment")
                        .commitAllowingStateLoss();
                getSupportActionBar().setTitle(R.string.USER_PROFILE___SETTINGS_TITLE);
                setupMenu();
            }

            @Override
            public void onAppConfigError(String errorMsg) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(R.string.msg_error_set_app_config);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(SettingActivity.this);
            }
        }, true);
    }

    /**
     * Registered at field initialisation, so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    ActivityResultLauncher<Uri> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(),
            success -> {
                if (success) {
                    // The photo has been written to mPhotoUri. A failed or cancelled capture does
                    // nothing.
                    mFragment.startImageCropper(mPhotoUri);
                }
            });

    ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            // A null uri means the picker was closed without a selection.
            mFragment.startImageCropper(uri);
        }
    });
}
