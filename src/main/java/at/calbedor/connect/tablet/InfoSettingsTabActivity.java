/*
 * Hosts two fragment panes: filter_info_settings holds an InfoSettingsFragment, and fl_content
 * shows the page chosen through the InfoSettingsCallback methods (settings, app info or one of two
 * web pages). It also runs the profile-picture flow. A camera or gallery launch, gated by a
 * permission check, yields a URI that goes to mFragment for cropping. The cropped bitmap comes
 * back through SettingCallback to be PNG-encoded and uploaded. Picking a language calls the
 * app-config service and, on success, rebuilds both panes, the title and the menu. Every fragment
 * transaction here is committed with commitAllowingStateLoss.
 */
package at.calbedor.connect.tablet;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.BaseActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.AppInfoTabFragment;
import at.calbedor.connect.fragments.InfoSettingsFragment;
import at.calbedor.connect.fragments.SelectLanguageDialogFragment;
import at.calbedor.connect.fragments.SettingFragment;
import at.calbedor.connect.fragments.WebViewFragment;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.services.UploadUserPictureService;
import at.calbedor.connect.services.interfaces.SetAppConfigService;
import at.calbedor.connect.utils.CameraUtils;
import at.calbedor.connect.utils.TakePictureUtils;

import butterknife.ButterKnife;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class InfoSettingsTabActivity extends BaseActivity implements InfoSettingsFragment.InfoSettingsCallback, SettingFragment.SettingCallback, SelectLanguageDialogFragment.SelectLanguageCallback {

    private static final String TAG = "AppInfoActivity";
    /**
     * Koin resolves the service only on the first getValue() call, which happens when a language
     * is picked.
     */
    private final Lazy<SetAppConfigService> setAppConfigServiceLazy = KoinJavaComponent.inject(SetAppConfigService.class);
    /**
     * The SettingFragment this activity created most recently; both image launchers call
     * startImageCropper on it.
     */
    private SettingFragment mFragment;
    private Fragment mFilterFragment;
    /**
     * Target URI for the camera photo; it must survive recreation because the TakePicture result
     * reports only success, not where the photo went.
     */
    private Uri mPhotoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so the takePicture callback can still find the URI when
        // its result is delivered to a recreated activity.
        if (savedInstanceState != null) {
            mPhotoUri = savedInstanceState.getParcelable("photoUri");
        }

        setContentView(R.layout.activity_info_settings);

        ButterKnife.bind(this);

        getSupportActionBar().setTitle(R.string.navigation_item_info_settings);

        mFilterFragment = new InfoSettingsFragment();
        // commitAllowingStateLoss commits even after state has been saved, at the cost that the
        // transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.filter_info_settings, mFilterFragment, "InfoSettingsFragment")
                .commitAllowingStateLoss();

        // mFragment must reference the SettingFragment placed in fl_content, since the camera and
        // gallery results are forwarded to it.
        mFragment = SettingFragment.newInstance();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, mFragment, "SettingFragment")
                .commitAllowingStateLoss();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; before launchCamera has run mPhotoUri is null and is
        // stored as null.
        outState.putParcelable("photoUri", mPhotoUri);
    }

    @Override
    public void onSettingsItem() {
        // A new SettingFragment is created on each call and mFragment is re-pointed, so later crop
        // requests reach this instance.
        mFragment = SettingFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFragment, "SettingFragment").commitAllowingStateLoss();
    }

    @Override
    public void onInfoItem() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, AppInfoTabFragment.newInstance(), "AppInfoTabFragment").commitAllowingStateLoss();
    }

    @Override
    public void onToSItem() {
        String currentAppLanguage = AppConfigManager.getInstance(this).getAppLanguage();
        // The language code is appended as the last path segment, so for a language of "de" the
        // URL ends in "/de".
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, WebViewFragment.newInstanceWithUrl("https://api.example/app/v1.0/resources/webView/getWebViewContent/NB/" + currentAppLanguage), "WebViewFragment").commitAllowingStateLoss();
    }

    @Override
    public void onPrivacyItem() {
        String currentAppLanguage = AppConfigManager.getInstance(this).getAppLanguage();
        // Same URL scheme as onToSItem; only the path segment before the language differs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, WebViewFragment.newInstanceWithUrl("https://api.example/app/v1.0/resources/webView/getWebViewContent/DS/" + currentAppLanguage), "WebViewFragment").commitAllowingStateLoss();
    }

    @Override
    public void onTakePictureClicked() {
        // When the check returns false nothing launches here; the camera then starts only from
        // onRequestPermissionsResult with request code 1.
        if(CameraUtils.checkCameraPermission(this)){
            launchCamera();
        }
    }

    @Override
    public void onOpenGalleryClicked() {
        // When the check returns false, the picker starts only from onRequestPermissionsResult
        // with request code 3.
        if(CameraUtils.checkPermissionOpenFromGallery(this)){
            launchPickImage();
        }
    }

    @Override
    public void onImageCroppedClick(Bitmap imageBitmap) {
        uploadUserPicture(imageBitmap);
    }

    private void uploadUserPicture(Bitmap imageBitmap){
        ByteArrayOutputStream streamPNG = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; the whole encoded image
        // is held in memory before the upload.
        imageBitmap.compress(Bitmap.CompressFormat.PNG,100,streamPNG);
        byte[] bytePNG = streamPNG.toByteArray();

        UploadUserPictureService uploadUserPictureService = new UploadUserPictureService(this);
        // A failed upload or invalid credentials leave the displayed picture unchanged; only
        // success updates it locally.
        uploadUserPictureService.uploadPicture(bytePNG, new UploadUserPictureService.UploadUserPictureCallback() {
            @Override
            public void onPictureUploaded() {
                Fragment current = getSupportFragmentManager().findFragmentById(R.id.fl_content);
                // The local image is refreshed only while a SettingFragment occupies fl_content; the
                // upload itself has already succeeded.
                if (current instanceof SettingFragment) {
                    ((SettingFragment) current).updateUserImage(imageBitmap);
                    updateProfilePicture(imageBitmap);
                }
            }

            @Override
            public void onPictureUploadedError(String errorMessage) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(InfoSettingsTabActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(errorMessage);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(InfoSettingsTabActivity.this);
            }
        });
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; success is false when the user cancels, and then no crop starts.
     */
    ActivityResultLauncher<Uri> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
        if (success) {
            mFragment.startImageCropper(mPhotoUri);
        }
    });

    /**
     * A null URI means the picker was closed without a choice.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) {
            mFragment.startImageCropper(uri);
        }
    });

    private void launchCamera(){
        // mPhotoUri has to be assigned before launching, because the TakePicture callback reads it
        // and onSaveInstanceState persists it while the camera is open.
        mPhotoUri = TakePictureUtils.INSTANCE.createTakePictureUri(this);
        takePicture.launch(mPhotoUri);
    }

    private void launchPickImage(){
        // ImageOnly limits the system picker to images, so no video reaches the cropper.
        pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1: camera permission, 3: gallery permission
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is interrupted, launches nothing,
            // and so does a denial.
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            }

        } else if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchPickImage();
            }
        }
    }

    @Override
    public void onLanguageSelected(String languageCode) {

        setAppConfigServiceLazy.getValue().setAppConfig(new SetAppConfigService.SetAppConfigCallback() {

            @Override
            public void onAppConfigSet() {
                // The old instance is removed in its own transaction before its replacement is
                // added; these transactions are committed in order.
                getSupportFragmentManager().beginTransaction().remove(mFilterFragment).commitAllowingStateLoss();
                mFilterFragment = new InfoSettingsFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.filter_info_settings, mFilterFragment, "InfoSettingsFragment")
                        .commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().remove(mFragment).commitAllowingStateLoss();
                mFragment = SettingFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFragment, "SettingFragment").commitAllowingStateLoss();
                // After a language change the action bar shows this settings title rather than the
                // title set in onCreate.
                getSupportActionBar().setTitle(R.string.USER_PROFILE___SETTINGS_TITLE);
                setupMenu();
            }

            @Override
            public void onAppConfigError(String errorMessage) {
                // On an error both panes stay as they were and only the dialog is shown.
                final AlertDialog.Builder builder = new AlertDialog.Builder(InfoSettingsTabActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(errorMessage);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                // Invalid credentials hand control to the login screen through the
                // startLoginActivity extension.
                ActivityExtensionsKt.startLoginActivity(InfoSettingsTabActivity.this);
            }
        }, true);


    }

    /**
     * Get the URI of the selected image.<br>
     * Will return the correct URI for camera and gallery image.
     *
     * @param data the returned data of the activity result
     */
    private Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera || data.getData() == null ? getCaptureImageOutputUri() : data.getData();
    }

    /**
     * Get URI to image received from capture by camera.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File getImage = getExternalCacheDir();
        if (getImage != null) {
            outputFileUri = Uri.fromFile(new File(getImage.getPath(), "pickImageResult.jpeg"));
        }
        return outputFileUri;

    }


}
