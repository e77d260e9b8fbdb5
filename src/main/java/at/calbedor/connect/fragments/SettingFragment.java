/*
 * Runs the settings screen: it shows the user's name and address and the push-notification
 * switches from local preferences, binds the temperature-unit radio buttons to SettingViewModel,
 * and loads the language list and the profile picture from services. Each resume or
 * pull-to-refresh calls fetchLanguages, whose success and error callbacks both go on to
 * downloadUserPicture. downloadUserPicture keeps a cached "user.png" in the cache directory, keyed
 * by a hash code stored in UserDataManager. Taking or choosing a picture is handed to the host
 * activity through SettingCallback. The host then calls startImageCropper, and exportCroppedImage
 * scales the crop and returns it through onImageCroppedClick. An invalid-credentials reply from
 * any service opens the login screen.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.AccountManagersActivity;
import at.calbedor.connect.BaseActivity;
import at.calbedor.connect.ChangePasswordActivity;
import at.calbedor.connect.ChangeUsernameActivity;
import at.calbedor.connect.ContactInformationActivity;
import at.calbedor.connect.EditUserProfileActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.RegisterFacilityActivity;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.Language;
import at.calbedor.connect.model.TemperatureUnit;
import at.calbedor.connect.model.UserData;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.DeleteUserPictureService;
import at.calbedor.connect.services.interfaces.DownloadUserPictureService;
import at.calbedor.connect.services.interfaces.GetLanguageService;
import at.calbedor.connect.services.interfaces.SetAppConfigService;
import at.calbedor.connect.tablet.AccountManagersTabActivity;
import at.calbedor.connect.tablet.ChangePasswordTabActivity;
import at.calbedor.connect.tablet.ChangeUsernameTabActivity;
import at.calbedor.connect.tablet.ContactInformationTabActivity;
import at.calbedor.connect.tablet.EditUserProfileTabActivity;
import at.calbedor.connect.tablet.RegisterFacilityTabActivity;
import at.calbedor.connect.viewModels.SettingViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canhub.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;

import org.koin.android.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

/**
 * The host activity must implement SettingCallback, which onAttach enforces. The navigation
 * entries open a tablet or a phone activity, chosen by the isTablet boolean resource.
 */
public class SettingFragment extends Fragment {
	private static final String TAG = "SettingFragment";

	/**
	 * Used only by sendDeleteAccountRequest; its callback receives a null message when the account
	 * was deleted.
	 */
	private SettingFragmentKotlinWrapper settingFragmentKotlinWrapper = new SettingFragmentKotlinWrapper();
	@BindView(R.id.tv_language)
	TextView tvLanguage;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.iv_profile_picture)
	CircleImageView ivProfile;
	@BindView(R.id.iv_camera)
	ImageView ivTakePicture;
	@BindView(R.id.iv_folder)
	ImageView ivFolder;
	@BindView(R.id.swiperefresh)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.iv_delete)
	ImageView ivDeletePhoto;
	@BindView(R.id.cancelCrop)
	Button cancelCrop;
	@BindView(R.id.finishCrop)
	Button finishCrop;
	@BindView(R.id.buttonContainer)
	LinearLayout buttonContainer;
	@BindView(R.id.cropImageView)
	CropImageView cropImageView;
	@BindView(R.id.settingsContainer)
	LinearLayout settingsContainer;
	@BindView(R.id.sw_error)
	SwitchCompat swError;
	@BindView(R.id.sw_warning)
	SwitchCompat swWarning;
	@BindView(R.id.sw_infos)
	SwitchCompat swInfos;

	/**
	 * Assigned in onAttach from the host context and used by the camera and folder clicks and by
	 * the finished crop; it is null before attachment.
	 */
	private SettingCallback callback;
	/**
	 * Stays null until the first successful language fetch; the language click listener is
	 * installed only after that, and it reads the list at click time.
	 */
	private List<Language> mLanguages;

	/**
	 * Each service is resolved through Koin on its first getValue call, not when the fragment is
	 * constructed.
	 */
	private final Lazy<GetLanguageService> getLanguageServiceLazy = KoinJavaComponent.inject(GetLanguageService.class);
	private final Lazy<DownloadUserPictureService> downloadUserPictureServiceLazy = KoinJavaComponent.inject(DownloadUserPictureService.class);
	private final Lazy<SetAppConfigService> setAppConfigServiceLazy = KoinJavaComponent.inject(SetAppConfigService.class);
	/**
	 * The view model is scoped to this fragment, so it survives view recreation while the fragment
	 * lives.
	 */
	private final Lazy<SettingViewModel> viewModel = ViewModelCompat.viewModel(this, SettingViewModel.class);


	public SettingFragment() { }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_settings, container, false);
		// Must run before any listener is set, because the @BindView fields stay null until now;
		// it also wires the @OnClick methods below.
		ButterKnife.bind(this, view);

		ivTakePicture.setOnClickListener(view1 -> {
			// The indicator stays on while the host handles the picture; exportCroppedImage and
			// cancelCroppedImage turn it off again.
			swipeRefreshLayout.setRefreshing(true);
			callback.onTakePictureClicked();
		});
		ivFolder.setOnClickListener(view1 -> {
			swipeRefreshLayout.setRefreshing(true);
			callback.onOpenGalleryClicked();
		});

		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
		// Pulling to refresh reloads the languages, and through their callbacks the profile
		// picture as well.
		swipeRefreshLayout.setOnRefreshListener(this::fetchLanguages);

		ivDeletePhoto.setOnClickListener(view1 -> {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
			alertDialogBuilder.setMessage(R.string.COMMON___PICTURE_DIALOG___DELETE_PICTURE);
			alertDialogBuilder.setPositiveButton(android.R.string.yes, (dialog, which) -> deleteUserPhoto());
			alertDialogBuilder.setNegativeButton(android.R.string.no, null);
			alertDialogBuilder.show();
		});

		// Placeholder until downloadUserPicture decodes a real picture.
		ivProfile.setImageResource(R.drawable.ic_account);

		finishCrop.setOnClickListener(view1 -> exportCroppedImage());
		cancelCrop.setOnClickListener(view1 -> cancelCroppedImage());

		// An oval crop with a fixed aspect ratio gives a circular area that matches the round
		// profile view.
		cropImageView.setGuidelines(CropImageView.Guidelines.ON);
		cropImageView.setCropShape(CropImageView.CropShape.OVAL);
		cropImageView.setFixedAspectRatio(true);

		// Both read only local preferences, so they fill the view synchronously, before any
		// network reply.
		initUserAddress();
		initAppConfig();

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Placed here rather than in onCreateView because requireView and getViewLifecycleOwner
		// need the created view.
		initTemperatureUnitRadioButton();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Every return to the screen refetches the languages and then the picture.
		fetchLanguages();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// If the host does not implement the interface, the cast fails and is rethrown with a
			// message naming the context.
			callback = (SettingCallback) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement SettingCallback");
		}
	}

	/**
	 * After the server confirms the deletion, it clears the stored hash and removes the cached
	 * file. This leaves the same state downloadUserPicture treats as "no cached picture", so the
	 * next download sends an empty hash.
	 */
	private void deleteUserPhoto() {
		DeleteUserPictureService deleteUserPictureService = new DeleteUserPictureService(getActivity());
		deleteUserPictureService.deletePicture(new DeleteUserPictureService.DeleteUserPictureCallback() {
			@Override
			public void onUserPictureDeleted() {
				File path = getContext().getCacheDir();
				File file = new File(path, "user.png");
				UserDataManager.getInstance(getActivity()).setUserProfileHashCode("");
				if (file.exists()) {
					file.delete();
				}
				ivProfile.setImageResource(R.drawable.ic_account);
				// The delete icon is hidden again until a picture is decoded.
				ivDeletePhoto.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onUserPictureDeleteError(String errorMessage) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
				alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
				alertDialogBuilder.setMessage(errorMessage);
				alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
				alertDialogBuilder.show();
			}

			@Override
			public void onInvalidCredentials() {
				FragmentExtensionsKt.startLoginActivity(SettingFragment.this);
			}
		});

	}

	public static SettingFragment newInstance() { return new SettingFragment(); }

	/**
	 * The dialog receives whatever mLanguages holds when the view is clicked, so a later refresh
	 * is reflected without reinstalling the listener.
	 */
	private void initLanguages() {
		tvLanguage.setOnClickListener(view ->
				SelectLanguageDialogFragment.newInstance(mLanguages)
						.show(getParentFragmentManager(), "show"));
	}

	private void initUserAddress() {
		UserData userData = UserDataManager.getInstance(getActivity()).getUserData();
		StringBuffer stringBuffer = new StringBuffer();
		// The name comes first. Street, postcode with city, and country follow only when the
		// address, and then each part, are present.
		stringBuffer.append(userData.getFirstName() + " " + userData.getLastName() + "\n");
		if (userData.getAddress() != null) {
			if (userData.getAddress().getStreetLine1() != null) {
				stringBuffer.append(userData.getAddress().getStreetLine1() + "\n");
			}
			// Example: no street, postcode "1010", city "Wien" and a country give "First
			// Last\n1010 Wien\n" followed by the country name. With a city and no postcode, the
			// city stands alone on its line.
			if (userData.getAddress().getPlz() != null) {
				stringBuffer.append(userData.getAddress().getPlz());
				if (userData.getAddress().getCity() != null) {
					stringBuffer.append(" " + userData.getAddress().getCity());
				}
				stringBuffer.append("\n");
			} else if (userData.getAddress().getCity() != null) {
				stringBuffer.append(userData.getAddress().getCity() + "\n");
			}
			if (userData.getAddress().getCountry() != null) {
				stringBuffer.append(userData.getAddress().getCountry().getName());
			}
		}
		tvAddress.setText(stringBuffer.toString());
	}

	/**
	 * The saved values are applied before the listeners are attached, so filling the switches does
	 * not trigger an upload.
	 */
	private void initAppConfig() {
		AppConfigManager appConfigManager = AppConfigManager.getInstance(getActivity());
		swError.setChecked(appConfigManager.getPushError());
		swInfos.setChecked(appConfigManager.getPushInfo());
		swWarning.setChecked(appConfigManager.getPushWarning());

		swError.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each toggle stores its value locally first and then uploads the configuration.
				// The local value is not reverted if the upload reports an error.
				AppConfigManager appConfigManager = AppConfigManager.getInstance(getActivity());
				appConfigManager.setPushError(isChecked);
				uploadAppConfig();
			}
		});
		swInfos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				AppConfigManager appConfigManager = AppConfigManager.getInstance(getActivity());
				appConfigManager.setPushInfo(isChecked);
				uploadAppConfig();
			}
		});
		swWarning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				AppConfigManager appConfigManager = AppConfigManager.getInstance(getActivity());
				appConfigManager.setPushWarning(isChecked);
				uploadAppConfig();
			}
		});
	}

	/**
	 * A successful upload needs no UI change, so onAppConfigSet is empty; an error only shows a
	 * dialog.
	 */
	private void uploadAppConfig() {
		setAppConfigServiceLazy.getValue().setAppConfig(new SetAppConfigService.SetAppConfigCallback() {
			@Override
			public void onAppConfigSet() {
			}

			@Override
			public void onInvalidCredentials() {
				FragmentExtensionsKt.startLoginActivity(SettingFragment.this);
			}

			@Override
			public void onAppConfigError(String errorMessage) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
				alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
				alertDialogBuilder.setMessage(errorMessage);
				alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
				alertDialogBuilder.show();
			}

		}, true);
	}

	private void fetchLanguages() {
		getLanguageServiceLazy.getValue().getLanguages(new GetLanguageService.GetLanguageCallback() {
			@Override
			public void onInvalidCredentials() {
				FragmentExtensionsKt.startLoginActivity(SettingFragment.this);
			}

			@Override
			public void onListLanguageListError(String error) {
				// The picture is still loaded when the language list fails; downloadUserPicture is
				// the call that ends the refresh indicator.
				downloadUserPicture();
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
				alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
				alertDialogBuilder.setMessage(error);
				alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
				alertDialogBuilder.show();
			}

			@Override
			public void onLanguageListRetrieved(List<Language> languages) {
				mLanguages = languages;
				// The app language is matched against each entry's ISO code; the "en" entry's name
				// is kept as the fallback label.
				String appLanguage = AppConfigManager.getInstance(getActivity()).getAppLanguage();
				boolean found = false;
				String defaultLanguage = "";
				for (Language language1 : mLanguages) {
					if (language1.getIsoCode().equals("en")) {
						defaultLanguage = language1.getLanguage();
					}
					if (language1.getIsoCode().equals(appLanguage)) {
						tvLanguage.setText(language1.getLanguage());
						found = true;
						// The loop stops at the first match. The English name is recorded only if
						// "en" comes before the match or there is no match, and the fallback is
						// used only in the second case.
						break;
					}
				}

				// Example: app language "it" with entries de, en, fr shows the "en" entry's name.
				// If no entry is "en", the label becomes empty.
				if (!found) {
					tvLanguage.setText(defaultLanguage);
				}
				// Installed only after mLanguages has been assigned, so the dialog never opens
				// before a list has arrived.
				initLanguages();
				downloadUserPicture();
			}
		}, true);
	}

	/**
	 * While the view model reports loading, both buttons are disabled. The observed unit sets
	 * which button is checked.
	 */
	private void initTemperatureUnitRadioButton() {
		RadioButton celsiusRadioButton = requireView().findViewById(R.id.rb_celsius);
		RadioButton fahrenheitRadioButton = requireView().findViewById(R.id.rb_fahrenheit);

		viewModel.getValue().getLoading().observe(getViewLifecycleOwner(), isLoading -> {
			celsiusRadioButton.setEnabled(!isLoading);
			fahrenheitRadioButton.setEnabled(!isLoading);
		});
		// setChecked also notifies the listeners below, so an observed unit is passed back to
		// onTemperatureUnitChanged as well.
		viewModel.getValue().getTemperatureUnit().observe(getViewLifecycleOwner(), temperatureUnit -> {
			celsiusRadioButton.setChecked(temperatureUnit == TemperatureUnit.CELSIUS);
			fahrenheitRadioButton.setChecked(temperatureUnit == TemperatureUnit.FAHRENHEIT);
		});

		celsiusRadioButton.setOnCheckedChangeListener((compoundButton, checked) -> {
			// Only the button that becomes checked reports; the other one being unchecked at the
			// same time is ignored.
			if (checked) {
				viewModel.getValue().onTemperatureUnitChanged(TemperatureUnit.CELSIUS);
			}
		});
		fahrenheitRadioButton.setOnCheckedChangeListener((compoundButton, checked) -> {
			if (checked) {
				viewModel.getValue().onTemperatureUnitChanged(TemperatureUnit.FAHRENHEIT);
			}
		});
	}

	/**
	 * Sends the cached picture's hash so the server can answer with either the same hash or new
	 * image data with a new hash.
	 */
	private void downloadUserPicture() {
		swipeRefreshLayout.setRefreshing(true);

		File path = getContext().getCacheDir();
		File file = new File(path, "user.png");

		if (!file.exists()) {
			// we have no downloaded picture, so we reset the hash code
			UserDataManager.getInstance(getActivity()).setUserProfileHashCode("");
		}
		// Empty when there is no cached file, so any picture on the server counts as new.
		String hashCode = UserDataManager.getInstance(getActivity()).getUserProfileHashCode();

		downloadUserPictureServiceLazy.getValue().downloadPicture(hashCode, new DownloadUserPictureService.DownloadUserPictureCallback() {
			@Override
			public void onPictureDownloaded(String base64Data, String newHashCode) {
				if (!TextUtils.isEmpty(newHashCode) && newHashCode.equals(hashCode)) {
					// Compare hash codes, if are equals then we have no new picture and we can use the already cached
					// image
					Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
					// A cached file that cannot be decoded falls back to the placeholder, and the
					// delete icon is left as it was.
					if (bmp != null) {
						ivDeletePhoto.setVisibility(View.VISIBLE);
						ivProfile.setImageBitmap(bmp);
					} else {
						//use the standard image
						ivProfile.setImageResource(R.drawable.ic_account);
					}
				} else if (!TextUtils.isEmpty(base64Data) && !TextUtils.isEmpty(newHashCode)) {
					// The hash code has been changed, so there is a new picture uploaded to the server that must be saved
					// inside the cache directory
					byte[] decodedString = Base64.decode(base64Data, Base64.DEFAULT);
					Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					if (bmp != null) {
						ivDeletePhoto.setVisibility(View.VISIBLE);
						ivProfile.setImageBitmap(bmp);
						// save the new bitmap to the cache directory
						UserDataManager.getInstance(getActivity()).setUserProfileHashCode(newHashCode);
						try (FileOutputStream out = new FileOutputStream(file)) {
							// PNG is lossless, so the quality argument of 100 has no effect on the
							// output.
							bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
						} catch (IOException e) {
							Log.e(TAG, " file not found: ", e);
						}
					} else {
						//use the standard image
						ivProfile.setImageResource(R.drawable.ic_account);
					}
				}
				// Reached after every branch of the success callback, so the indicator always
				// stops here.
				swipeRefreshLayout.setRefreshing(false);
			}

			@Override
			public void onPictureDownloadedError(String error) {
				// The indicator is stopped before the error dialog is shown.
				swipeRefreshLayout.setRefreshing(false);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
				alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
				alertDialogBuilder.setMessage(error);
				alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
				alertDialogBuilder.show();
			}

			@Override
			public void onInvalidCredentials() {
				FragmentExtensionsKt.startLoginActivity(SettingFragment.this);
			}
		});
	}

	/**
	 * Bound by ButterKnife in onCreateView; the request is sent only after the user confirms.
	 */
	@OnClick(R.id.deleteAccount)
	public void deleteAccountRequested() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
		alertDialogBuilder.setMessage(R.string.USER_PROFILE___DELETE_CONFIRMATION___TITLE);
		alertDialogBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int button) {
				sendDeleteAccountRequest();
			}
		});
		alertDialogBuilder.setNegativeButton(android.R.string.no, null);
		alertDialogBuilder.show();
	}

	private void sendDeleteAccountRequest() {
		// The indicator is turned off inside the callback, once the deletion result has arrived.
		swipeRefreshLayout.setRefreshing(true);
		settingFragmentKotlinWrapper.deleteAccount((message) -> {
			// Logout happens only when the message is null and the host is a BaseActivity; any
			// other outcome shows the message in an error dialog.
			if (message == null && getActivity() instanceof BaseActivity) {
				BaseActivity baseActivity = (BaseActivity) getActivity();
				baseActivity.performLogout();
			} else {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
				alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
				alertDialogBuilder.setMessage(message);
				alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
				alertDialogBuilder.show();
			}
			swipeRefreshLayout.setRefreshing(false);
			// Returning null satisfies the Kotlin function type that the wrapper expects.
			return null;
		});
	}

	/**
	 * The isTablet boolean resource chooses the tablet or the phone activity. The five navigation
	 * methods that follow use the same pattern, each for its own pair of screens.
	 */
	@OnClick(R.id.editUserProfile)
	public void editUserProfile() {
		Intent intent;
		if (getResources().getBoolean(R.bool.isTablet)) {
			intent = new Intent(getActivity(), EditUserProfileTabActivity.class);
		} else {
			intent = new Intent(getActivity(), EditUserProfileActivity.class);
		}
		startActivity(intent);
	}

	@OnClick(R.id.changePassword)
	public void changeUserProfilePassword() {
		Intent intent;
		if (getResources().getBoolean(R.bool.isTablet)) {
			intent = new Intent(getActivity(), ChangePasswordTabActivity.class);
		} else {
			intent = new Intent(getActivity(), ChangePasswordActivity.class);
		}
		startActivity(intent);
	}

	@OnClick(R.id.changeUsername)
	public void changeUserProfileUsername() {
		Intent intent;
		if (getResources().getBoolean(R.bool.isTablet)) {
			intent = new Intent(getActivity(), ChangeUsernameTabActivity.class);
		} else {
			intent = new Intent(getActivity(), ChangeUsernameActivity.class);
		}
		startActivity(intent);
	}

	@OnClick(R.id.editContactInformation)
	public void editContactInformation() {
		Intent intent;
		if (getResources().getBoolean(R.bool.isTablet)) {
			intent = new Intent(getActivity(), ContactInformationTabActivity.class);
		} else {
			intent = new Intent(getActivity(), ContactInformationActivity.class);
		}
		startActivity(intent);
	}

	@OnClick(R.id.editAccountManagers)
	public void editAccountManagers() {
		Intent intent;
		if (getResources().getBoolean(R.bool.isTablet)) {
			intent = new Intent(getActivity(), AccountManagersTabActivity.class);
		} else {
			intent = new Intent(getActivity(), AccountManagersActivity.class);
		}
		startActivity(intent);
	}

	@OnClick(R.id.registerFacility)
	public void registerFacility() {
		Intent intent;
		if (getResources().getBoolean(R.bool.isTablet)) {
			intent = new Intent(getActivity(), RegisterFacilityTabActivity.class);
		} else {
			intent = new Intent(getActivity(), RegisterFacilityActivity.class);
		}
		startActivity(intent);
	}

	/**
	 * Called by the host to show a new picture; it neither writes the cache nor changes the delete
	 * icon.
	 */
	public void updateUserImage(Bitmap bmp) {
		ivProfile.setImageBitmap(bmp);
	}

	/**
	 * Switches the screen to cropping mode until exportCroppedImage or cancelCroppedImage restores
	 * the settings view.
	 */
	public void startImageCropper(Uri uri) {
		settingsContainer.setVisibility(View.GONE);
		buttonContainer.setVisibility(View.VISIBLE);
		cropImageView.setVisibility(View.VISIBLE);

		// The image at the URI is loaded in the background by the crop view itself.
		cropImageView.setImageUriAsync(uri);

		// Disabling the gesture keeps a pull from starting fetchLanguages while the user is
		// cropping.
		swipeRefreshLayout.setEnabled(false);

		// On tablets the crop view is stretched to fill its parent in both directions.
		if (getResources().getBoolean(R.bool.isTablet)) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			cropImageView.setLayoutParams(params);
		}
	}

	/**
	 * Cropping and scaling run on a single background thread, and the views are updated afterwards
	 * on the main thread.
	 */
	public void exportCroppedImage() {
		swipeRefreshLayout.setEnabled(true);
		swipeRefreshLayout.setRefreshing(true);
		ExecutorService executor = Executors.newSingleThreadExecutor();

		executor.execute(() -> {
			// scale the cropped image down so that neither side exceeds 700 px
			Bitmap img = cropImageView.getCroppedImage();
			if (img != null) {
				// Example: a 1400 x 1050 crop has a ratio of 1.333 and becomes 700 x 525. A 900 x
				// 1200 crop becomes 525 x 700, and 1000 x 1000 goes to the else branch and becomes
				// 700 x 700.
				int maxWidthHeight = 700;
				int width = img.getWidth();
				int height = img.getHeight();
				if (width > maxWidthHeight || height > maxWidthHeight) {
					float ratio = (float) width / (float) height;
					if (width > height) {
						width = maxWidthHeight;
						height = Math.round((float) width / ratio);
					} else {
						height = maxWidthHeight;
						width = Math.round((float) height * ratio);
					}
					img = Bitmap.createScaledBitmap(img, width, height, true);
				}
			}
			// run on UI thread
			Bitmap finalImg = img;
			// Views may only be changed on the main thread, so the result is posted to the main
			// looper.
			new Handler(Looper.getMainLooper()).post(() -> {
				settingsContainer.setVisibility(View.VISIBLE);
				cropImageView.setVisibility(View.GONE);
				buttonContainer.setVisibility(View.GONE);
				swipeRefreshLayout.setRefreshing(false);

				// With no cropped image, the screen is restored but the host is not called.
				if (finalImg != null) {
					callback.onImageCroppedClick(finalImg);
				}
			});
		});
		// shutdown lets the submitted task finish but accepts no new ones, so the thread ends
		// after this one export.
		executor.shutdown();
	}

	/**
	 * Leaves cropping mode without producing an image and re-enables pull-to-refresh.
	 */
	public void cancelCroppedImage() {
		settingsContainer.setVisibility(View.VISIBLE);
		cropImageView.setVisibility(View.GONE);
		buttonContainer.setVisibility(View.GONE);
		swipeRefreshLayout.setEnabled(true);
		swipeRefreshLayout.setRefreshing(false);
	}


	/**
	 * Implemented by the host activity. It handles the camera and gallery requests and receives
	 * the finished, scaled crop.
	 */
	public interface SettingCallback {
		void onImageCroppedClick(Bitmap bmp);

		void onTakePictureClicked();

		void onOpenGalleryClicked();
	}
}
