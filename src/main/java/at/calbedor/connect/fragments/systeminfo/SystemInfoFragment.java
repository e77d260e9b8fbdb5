/*
 * Shows the details of one facility (name, favorite star, picture, address, owner and owner
 * contact entries) and reveals editing actions according to the user's relation to it. The hosting
 * activity must implement SystemInfoCallback, which onAttach enforces, and it receives most
 * clicks, while dialogs and the access, controls and info-editing screens are started directly
 * from here. Each onResume or swipe refresh runs a chain: downloadFacilityPicture checks the
 * cached picture against a stored hash, then fetchFacilityList fills address and owner, then
 * fetchAuthorizedAccessList fills contacts and ends the refresh spinner. The crop flow starts when
 * the host calls startImageCropper and ends in exportCroppedImage, which scales the image off the
 * main thread and hands it to the host, or in cancelCroppedImage.
 */
package at.calbedor.connect.fragments.systeminfo;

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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.AccessActivty;
import at.calbedor.connect.ChangeFacilityInfosActivity;
import at.calbedor.connect.ControlsActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.fragments.EditDisplayPasswordDialogFragment;
import at.calbedor.connect.fragments.RemoveFacilityDialogFragment;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Address;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityPermission;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.prefs.FacilityImageManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.DeleteFacilityPictureService;
import at.calbedor.connect.services.DownloadFacilityPictureService;
import at.calbedor.connect.services.FacilityPermissionService;
import at.calbedor.connect.services.interfaces.FacilityInfoService;
import at.calbedor.connect.services.interfaces.FacilityListService;
import at.calbedor.connect.tablet.AccessTabActivity;
import at.calbedor.connect.tablet.ChangeFacilityInfosTabActivity;
import at.calbedor.connect.tablet.ControlsTabActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canhub.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Every getArguments() call in this class assumes the bundle built by newInstance is present,
 * because the facility id, name, description, favorite flag and service flag are read only from
 * it.
 */
public class SystemInfoFragment extends Fragment {

    @BindView(R.id.tv_facility_name)
    TextView tvFacilityName;

    @BindView(R.id.ll_display_system_info)
    LinearLayout llDisplaySystemInfo;

    @BindView(R.id.rl_edit_component_names)
    RelativeLayout rlComponentNames;

    @BindView(R.id.rl_notification_channels)
    RelativeLayout rlNotificationChannels;

    @BindView(R.id.sysInfoContainer)
    LinearLayout sysInfoContainer;

    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;

    @BindView(R.id.iv_delete)
    ImageView ivDeletePhoto;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_change_facility_controls)
    LinearLayout llChangeFacilityControls;

    @BindView(R.id.ll_change_authorized_access)
    LinearLayout llChangeAuthorizedAccess;

    @BindView(R.id.ll_edit_facility_infos)
    LinearLayout ll_edit_facility_infos;

    @BindView(R.id.ll_edit_component_names)
    LinearLayout llEditComponentNames;

    @BindView(R.id.ll_contact_infos)
    LinearLayout llContactInfos;

    @BindView(R.id.iv_take_picture)
    ImageView ivTakePicture;

    @BindView(R.id.iv_folder)
    ImageView ivFolder;

    @BindView(R.id.iv_map)
    ImageView ivMap;

    @BindView(R.id.iv_facility)
    ImageView ivFacility;

    @BindView(R.id.ll_notification_channels)
    LinearLayout llNotificationChannels;

    @BindView(R.id.tv_facility_address)
    TextView tvFacilityAddress;

    @BindView(R.id.tv_facility_owner)
    TextView tvFacilityOwner;

    @BindView(R.id.ll_remove_facility)
    LinearLayout llRemoveFacility;

    @BindView(R.id.cancelCrop)
    Button cancelCrop;

    @BindView(R.id.finishCrop)
    Button finishCrop;

    @BindView(R.id.ll_change_display_password)
    LinearLayout llchangeDisplayPassword;

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;

    @BindView(R.id.buttonContainer)
    LinearLayout buttonContainer;

    private Toolbar toolbar;

    private String mFacilityDescription;

    /**
     * Star state shown in ivFavorite: seeded from PARAM_FACILITY_FAVORITE, flipped by the star
     * click and overwritten by updateFavorite.
     */
    private boolean mIsFavorite;

    /**
     * Copy of PARAM_FACILITY_SERVICE taken in onCreateView and handed to fetchFacilities in
     * fetchFacilityList, so the refresh chain queries the same kind of list that loadFacility
     * does.
     */
    private boolean serviceFacilitList = false;

    private static final String PARAM_FACILITY_NAME = "facilityName";

    private static final String PARAM_FACILITY_DESCRIPTION = "facilityDescription";

    private static final String PARAM_FACILITY_FAVORITE = "isFavorite";

    private static final String PARAM_FACILITY_ID = "facilityId";

    /**
     * Extra key used only on the access-screen intent; newInstance never puts it into the
     * arguments bundle.
     */
    private static final String PARAM_FACILITY_RELATION = "facilityRelation";

    private static final String PARAM_NEW_FACILITYNAME = "newFacilityName";

    /**
     * Public, unlike the other keys, so code outside this class can use the same key.
     */
    public static final String PARAM_FACILITY_SERVICE = "isServiceFacility";

    /**
     * Request code for the info-editing screen; it is passed to the activity's
     * startActivityForResult, so the result reaches the activity, not this fragment.
     */
    private static final int REQUEST_CHANGE_FACILITYINFOS = 5;

    private static final String TAG = "SystemInfoFragment";

    private static final String PARAM_COMPONENT_NAME = "componentName";

    /**
     * Assigned in onAttach, which runs before onCreateView, so the click listeners below can call
     * it without a null check.
     */
    private SystemInfoCallback callback;

    /**
     * Resolved through Koin only when getValue() is first called, in fetchFacilityList or
     * loadFacility.
     */
    private final Lazy<FacilityListService> facilityListServiceLazy = KoinJavaComponent.inject(FacilityListService.class);

    private final Lazy<FacilityInfoService> facilityInfoServiceLazy = KoinJavaComponent.inject(FacilityInfoService.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_system_info, container, false);
        ButterKnife.bind(this, v);

        // With a facility already cached in DataManager the permission-based rows are shown at
        // once; otherwise loadFacility fetches the list and applies them when the response
        // arrives, so until then the rows keep the visibility the layout gives them.
        AbstractFacility facility = DataManager.getInstance().getCurrentFacility();
        if (facility != null) {
            setupViewBasedOnPermission(facility);
        } else {
            loadFacility();
        }

        mFacilityDescription = getArguments().getString(PARAM_FACILITY_DESCRIPTION);

        serviceFacilitList = getArguments().getBoolean(PARAM_FACILITY_SERVICE);

        // These three rows only forward to the host; which screens they open is decided by the
        // activity.
        llDisplaySystemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDisplaySystemInfoClicked();
            }
        });

        rlComponentNames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onComponentNamesClicked();
            }
        });

        rlNotificationChannels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onNotificationChannelClicked();
            }
        });

        tvFacilityName.setText(getArguments().getString(PARAM_FACILITY_NAME));


        // Both dialogs get only the facility id and are shown through the parent fragment manager
        // under the same tag.
        llchangeDisplayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditDisplayPasswordDialogFragment.newInstance(getArguments().getInt(PARAM_FACILITY_ID))
                        .show(getParentFragmentManager(), "dialog");
            }
        });

        llRemoveFacility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoveFacilityDialogFragment.newInstance(getArguments().getInt(PARAM_FACILITY_ID))
                        .show(getParentFragmentManager(), "dialog");
            }
        });

        // The tablet resource flag chooses between the tablet and phone version of the access
        // screen; the same pattern is used for controls and info editing.
        llChangeAuthorizedAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if(getResources().getBoolean(R.bool.isTablet)){
                    intent = new Intent(getActivity(), AccessTabActivity.class);
                }else {
                    intent = new Intent(getActivity(), AccessActivty.class);
                }


                // facility is the value captured when the view was created, so if it was null
                // then, the relation extra is left out even after loadFacility has set a current
                // facility.
                if(facility !=null)
                {
                    intent.putExtra(PARAM_FACILITY_RELATION, facility.getRelation());
                }
                if(getArguments() !=null)
                {
                    intent.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));
                }
                startActivity(intent);
            }
        });

        llChangeFacilityControls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if(getResources().getBoolean(R.bool.isTablet)){
                    intent = new Intent(getActivity(), ControlsTabActivity.class);
                }else {
                    intent = new Intent(getActivity(), ControlsActivity.class);
                }



                // Only the facility id is passed to the controls screen.
                intent.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));
                startActivity(intent);
            }
        });

        mIsFavorite = getArguments().getBoolean(PARAM_FACILITY_FAVORITE);

        if (mIsFavorite) {
            ivFavorite.setImageResource(R.drawable.ic_menu_star);
        } else {
            ivFavorite.setImageResource(R.drawable.ic_star_outline);
        }

        // The star is interactive only when the user has more than one facility; with one or none
        // it is removed from the layout.
        if (UserDataManager.getInstance(getActivity()).getUserData().getFacilityCount() > 1) {
            ivFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is flipped locally before the host is told, so the host receives
                    // the new state, not the old one.
                    mIsFavorite = !mIsFavorite;
                    if (mIsFavorite) {
                        ivFavorite.setImageResource(R.drawable.ic_menu_star);
                    }else {
                        ivFavorite.setImageResource(R.drawable.ic_star_outline);
                    }
                    callback.onFacilityFavoriteClicked(mIsFavorite);
                }
            });
        } else {
            ivFavorite.setVisibility(View.GONE);
        }

        // The spinner is switched on before the host opens the camera; exportCroppedImage,
        // cancelCroppedImage or the end of a refresh chain switches it off again.
        ivTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeRefreshLayout.setRefreshing(true);
                callback.onTakePictureClicked();

            }
        });

        ivFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeRefreshLayout.setRefreshing(true);
                callback.onOpenGalleryClicked();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // A pull-to-refresh reruns the whole chain (picture, then address and owner, then
        // contacts), not only the picture.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                downloadFacilityPicture(getArguments().getInt(PARAM_FACILITY_ID));
            }
        });

        // Deletion runs only after the user confirms with the positive button; the negative button
        // just closes the dialog.
        ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                alertDialogBuilder.setMessage(R.string.COMMON___PICTURE_DIALOG___DELETE_PICTURE);

                alertDialogBuilder.setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                deleteFacilityPhoto();
                            }
                        });

                alertDialogBuilder.setNegativeButton(android.R.string.no, null);
                alertDialogBuilder.show();
            }
        });

        finishCrop.setOnClickListener(view -> exportCroppedImage());

        cancelCrop.setOnClickListener(view -> cancelCroppedImage());

        // The crop view is configured once here; startImageCropper only loads an image into it.
        cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setFixedAspectRatio(true);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chain runs on every resume, so picture, address, owner and contacts reload whenever
        // the screen comes back to the foreground.
        downloadFacilityPicture(getArguments().getInt(PARAM_FACILITY_ID));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast fails at attach time for a host that lacks the interface, and it is rethrown
        // with a message naming that context.
        try {
            callback = (SystemInfoCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SystemInfoCallback");
        }
    }

    /**
     * Only name, description, favorite flag, id and service flag are stored; every later read of
     * these values goes through this bundle.
     */
    public static SystemInfoFragment newInstance(String facilityName, String facilityDescription, int fadilityId, boolean isFavorite, boolean isServiceFacility) {
        SystemInfoFragment f = new SystemInfoFragment();

        Bundle args = new Bundle();
        args.putString(PARAM_FACILITY_NAME, facilityName);
        args.putString(PARAM_FACILITY_DESCRIPTION, facilityDescription);
        args.putBoolean(PARAM_FACILITY_FAVORITE, isFavorite);
        args.putInt(PARAM_FACILITY_ID, fadilityId);
        args.putBoolean(PARAM_FACILITY_SERVICE, isServiceFacility);
        f.setArguments(args);

        return f;
    }

    /**
     * Asks the server to delete the picture; local state is changed only in the success callback,
     * so a failed request leaves cache, hash and image as they were.
     */
    public void deleteFacilityPhoto() {

        DeleteFacilityPictureService deleteFacilityPictureService = new DeleteFacilityPictureService(getActivity());
        deleteFacilityPictureService.deletePicture(getArguments().getInt(PARAM_FACILITY_ID), new DeleteFacilityPictureService.DeleteFacilityPictureCallback() {
            @Override
            public void onFacilityPictureDeleted() {
                // The cache file name follows the same rule as downloadFacilityPicture, for
                // example id 42 gives facility_42.png in the app cache directory.
                File cacheDir = SystemInfoFragment.this.getContext().getCacheDir();
                String fileName = "facility_" + Integer.toString(getArguments().getInt(PARAM_FACILITY_ID)) + ".png";
                File imgFile = new File(cacheDir, fileName);
                // Clearing the stored hash together with the file keeps the next download from
                // treating an old hash as still current.
                FacilityImageManager.getInstance(getActivity()).setFacilityHashcode(getArguments().getInt(PARAM_FACILITY_ID), "");
                if (imgFile.exists()) {
                    imgFile.delete();
                }
                // Placeholder icon on gray, matching what downloadFacilityPicture shows when no
                // cached bitmap can be read.
                ivFacility.setImageResource(R.drawable.ic_component_pot);
                ivFacility.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorGray));
                ivDeletePhoto.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFacilityPictureDeleteError(String message) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                dialog.setTitle(R.string.COMMON___ERROR);
                dialog.setMessage(message);
                dialog.setNegativeButton(R.string.COMMON___CLOSE, null);
                dialog.show();
            }

            @Override
            public void onInvalidCredentials() {
                // An invalid-credentials answer from any service in this class sends the user to
                // login in the same way.
                FragmentExtensionsKt.startLoginActivity(SystemInfoFragment.this);
            }
        });
    }

    /**
     * Lets the host set the star from outside; unlike the star click it does not call the
     * callback, so the two cannot trigger each other.
     */
    public void updateFavorite (boolean isFavorite) {
        this.mIsFavorite = isFavorite;

        if (isFavorite) {
            ivFavorite.setImageResource(R.drawable.ic_menu_star);
        } else {
            ivFavorite.setImageResource(R.drawable.ic_star_outline);
        }
    }

    /**
     * Only ever makes rows visible and never hides them. Relations other than "GAST" and
     * "INSTALLATEUR" get the editing actions, and only "BESITZER" also gets the remove row; for
     * example "BESITZER" gets both sets, while "GAST" gets only the notification channels row.
     */
    private void setupViewBasedOnPermission(AbstractFacility facility) {
        llNotificationChannels.setVisibility(View.VISIBLE);

        if (!facility.getRelation().equals("GAST") && !facility.getRelation().equals("INSTALLATEUR")) {
            llchangeDisplayPassword.setVisibility(View.VISIBLE);
            ll_edit_facility_infos.setVisibility(View.VISIBLE);
            ivTakePicture.setVisibility(View.VISIBLE);
            ivFolder.setVisibility(View.VISIBLE);
            ivTakePicture.setVisibility(View.VISIBLE);
            ivDeletePhoto.setVisibility(View.VISIBLE);
            llChangeAuthorizedAccess.setVisibility(View.VISIBLE);
            llChangeFacilityControls.setVisibility(View.VISIBLE);
            llEditComponentNames.setVisibility(View.VISIBLE);
        }
        if (facility.getRelation().equals("BESITZER")) {
            llRemoveFacility.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear search over the component's top views that returns the first one whose name equals
     * the argument, or null when none does.
     */
    protected Component.TopView findParamWithName (String name, Component mainComponent) {
        for (Component.TopView topView : mainComponent.getTop()) {
            if (topView.getName().equals(name)) {
                return topView;
            }
        }

        return null;
    }

    /**
     * Fills the address and owner texts from the facility found in the list; a part whose source
     * object is null is removed from the layout instead of showing empty text.
     */
    private void initSystemAddressAndOwner(AbstractFacility facility) {
        if (facility.getFacilityAddress() != null) {
            final Address facilityAddress = facility.getFacilityAddress();
            final String street = facilityAddress.getStreetLine1();
            final String plz = facilityAddress.getPlz();
            final String city = facilityAddress.getCity();

            StringBuilder sb = new StringBuilder();

            // Street, when present, comes first on its own line, followed by "<plz> <city>", just
            // one of them, or nothing when both are null.
            if (street != null) {
                sb.append(street + "\n");
            }

            if(plz != null)
            {
                sb.append(plz);
                if(city != null)
                {
                    sb.append(" " + city);
                }
            }
            else if(city != null)
            {
                sb.append(city);
            }
            tvFacilityAddress.setText(sb.toString());

            // The map button appears only when an address object exists; the query is built from
            // street and city at click time, for example "geo:0,0?q=Main St 1, Town".
            ivMap.setVisibility(View.VISIBLE);
            ivMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + street + ", " + city);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // The intent is limited to that one maps package instead of letting the system
                    // choose a handler.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                }
            });
        } else {
            tvFacilityAddress.setVisibility(View.GONE);
        }

        // The owner block starts with "First Last" on its own line, then uses the same street, plz
        // and city rule as the facility address and appends the country after a space; for example
        // plz "1234", city "Town" and country "Land" end the text with "1234 Town Land".
        if (facility.getContact() != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(facility.getContact().getFirstName() + " " + facility.getContact().getLastName() + "\n");

            if(facility.getContact().getAddress() != null)
            {
                final String street = facility.getContact().getAddress().getStreetLine1();
                final String plz = facility.getContact().getAddress().getPlz();
                final String city = facility.getContact().getAddress().getCity();
                final String country = (facility.getContact().getAddress().getCountry() != null)
                        ? facility.getContact().getAddress().getCountry().getName()
                        : null;

                if(street != null)
                {
                    sb.append(street + "\n");
                }

                if(plz != null)
                {
                    sb.append(plz);
                    if(city != null)
                    {
                        sb.append(" " + city);
                    }
                }
                else if(city != null)
                {
                    sb.append(city);
                }

                if(country != null)
                {
                    sb.append(" " + country);
                }
            }
            tvFacilityOwner.setText(sb.toString());
        } else {
            tvFacilityOwner.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the contact rows first so repeated refreshes do not pile up duplicates. The isAdded
     * check keeps getLayoutInflater from being called on a detached fragment.
     */
    private void processFacilityPermission(FacilityPermission fp) {
        llContactInfos.removeAllViews();
        if (fp.getContactInfos() != null && isAdded()) {
            for (final FacilityPermission.ContactInfo ci : fp.getContactInfos()) {
                // Only entries marked to be shown in the app become rows; a mail entry is checked
                // first, and an entry with showInApp false fails both branches and is skipped.
                if (ci.isMail() && ci.getShowInApp()) {
                    final View mailView = this.getLayoutInflater().inflate(R.layout.item_authorized_access_contact, null);
                    final ImageView imTypeMail = mailView.findViewById(R.id.iv_type);
                    final TextView tvMail = mailView.findViewById(R.id.tv_name);
                    // The address is stored as the view tag, and the click handler reads it back
                    // from there instead of from the loop variable.
                    mailView.setTag(ci.getValue());

                    imTypeMail.setImageResource(R.drawable.ic_menu_notification);
                    tvMail.setText(ci.getValue());

                    mailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String data = (String) v.getTag();

                            Intent mailIntent = new Intent(Intent.ACTION_SEND);
                            // Sends the mail intent with this type and empty subject and text, and
                            // always through a chooser with an empty title.
                            mailIntent.setType("vnd.android.cursor.item/email");
                            mailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{data});
                            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                            mailIntent.putExtra(Intent.EXTRA_TEXT, "");
                            startActivity(Intent.createChooser(mailIntent, ""));
                        }
                    });

                    llContactInfos.addView(mailView);
                } else if (ci.isMobile() && ci.getShowInApp()) {
                    final View mobileView = this.getLayoutInflater().inflate(R.layout.item_authorized_access_contact, null);
                    final ImageView imTypeMobile  = mobileView.findViewById(R.id.iv_type);
                    final TextView tvMobile = mobileView.findViewById(R.id.tv_name);
                    imTypeMobile.setImageResource(R.drawable.ic_phone);
                    tvMobile.setText(ci.getValue());
                    mobileView.setTag(ci.getValue());

                    mobileView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dialing is offered only on non-tablet layouts; on a tablet the phone
                            // row ignores clicks.
                            if(!v.getContext().getResources().getBoolean(R.bool.isTablet))
                            {
                                final String tel = (String) v.getTag();
                                Intent intent= new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + tel));
                                startActivity(intent);
                            }
                        }
                    });

                    llContactInfos.addView(mobileView);
                }
            }
        }
    }

    /**
     * Last link of the refresh chain, and the place where the spinner is switched off on both
     * success and error.
     */
    private void fetchAuthorizedAccessList(int facilityId) {
        FacilityPermissionService facilityPermissionService = new FacilityPermissionService(getActivity());
        facilityPermissionService.fetchFacilityPermissions(facilityId, new FacilityPermissionService.FacilityPermissionCallback() {
            @Override
            public void onFacilityPermissionList(List<FacilityPermission> facilityPermissions) {
                swipeRefreshLayout.setRefreshing(false);

                List<FacilityPermission> list = new ArrayList<>();
                // Only the first permission with relation "BESITZER" is shown; if there is none,
                // processFacilityPermission is not called and the previously shown contact rows
                // stay.
                for (FacilityPermission fp : facilityPermissions) {
                    if (fp.getRelation().equals("BESITZER")) {
                        processFacilityPermission(fp);
                        break;
                    }
                }
            }

            @Override
            public void onFacilityPermissionError(String message) {
                swipeRefreshLayout.setRefreshing(false);

                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                dialog.setTitle(R.string.COMMON___ERROR);
                dialog.setMessage(message);
                dialog.setNegativeButton(R.string.COMMON___CLOSE, null);
                dialog.show();
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(SystemInfoFragment.this);
            }
        });
    }

    /**
     * Finds the facility with the given id in the fetched list to fill address and owner, then
     * moves on to the permission list. The error path also moves on, so the spinner is still
     * switched off at the end.
     */
    private void fetchFacilityList(int facilityId) {
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilities) {

                // If no facility has this id, address and owner keep their earlier text.
                for (AbstractFacility f : facilities) {
                    if (f.getId() == facilityId) {
                        initSystemAddressAndOwner(f);
                        break;
                    }
                }
                fetchAuthorizedAccessList(facilityId);
            }

            @Override
            public void onFacilityListError(String message) {
                fetchAuthorizedAccessList(facilityId);

                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                dialog.setTitle(R.string.COMMON___ERROR);
                dialog.setMessage(message);
                dialog.setNegativeButton(R.string.COMMON___CLOSE, null);
                dialog.show();
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(SystemInfoFragment.this);
            }
        }, serviceFacilitList, true);
    }

    /**
     * First link of the refresh chain. The cached picture is identified by its file
     * facility_<id>.png and by a hash stored in FacilityImageManager, which is sent to the server
     * so it can report whether the picture changed.
     */
    private void downloadFacilityPicture(final int facilityId) {
        swipeRefreshLayout.setRefreshing(true);

        final FacilityImageManager facilityImageManager = FacilityImageManager.getInstance(getActivity());

        final File cacheDir = getContext().getCacheDir();
        final String fileName = "facility_" + Integer.toString(facilityId) + ".png";
        final File imgFile = new File(cacheDir, fileName);

        // Without the cache file a stored hash would wrongly claim the image is current, so it is
        // cleared before the request is made.
        if(!imgFile.exists())
        {
            facilityImageManager.setFacilityHashcode(facilityId, "");
        }

        final String hashCode = facilityImageManager.getFacilityHashcode(facilityId);
        DownloadFacilityPictureService downloadFacilityPictureService = new DownloadFacilityPictureService(getActivity());
        downloadFacilityPictureService.downloadPicture(facilityId, hashCode, new DownloadFacilityPictureService.DownloadFacilityPictureCallback() {
            @Override
            public void onPictureDownloaded(String encodedImage, String newHashCode) {
                // A response arriving while the fragment is not visible is dropped here, and the
                // later links of the chain are not started.
                if(!isVisible()) return;

                // unchanged hash: the cached file is still current
                if (!TextUtils.isEmpty(newHashCode) && hashCode.equals(newHashCode)) {
                    // The hash matched, so the image comes from the cache file; an unreadable file
                    // falls back to the placeholder and keeps the delete icon hidden.
                    Bitmap bMap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    if(bMap == null)
                    {
                        ivFacility.setImageResource(R.drawable.ic_component_pot);
                        ivFacility.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorGray));
                    }
                    else
                    {
                        ivFacility.setImageBitmap(bMap);
                        ivFacility.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));

                        final AbstractFacility currentFacility = DataManager.getInstance().getCurrentFacility();
                        // The delete icon is shown only to a user whose relation is "BESITZER".
                        if (currentFacility != null && currentFacility.getRelation().equals("BESITZER")) {
                            ivDeletePhoto.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // The new hash is stored before decoding, so it is kept even when the payload
                    // does not decode into a bitmap.
                    facilityImageManager.setFacilityHashcode(facilityId, newHashCode);

                    // Decodes the Base64 payload into a bitmap; if BitmapFactory cannot decode it,
                    // the view is left unchanged and no cache file is written.
                    final byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                    final Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (decodedByte != null) {
                        final AbstractFacility currentFacility = DataManager.getInstance().getCurrentFacility();
                        if (currentFacility != null && currentFacility.getRelation().equals("BESITZER")) {
                            ivDeletePhoto.setVisibility(View.VISIBLE);
                        }

                        ivFacility.setImageBitmap(decodedByte);
                        ivFacility.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));

                        // Writes the bitmap back as PNG (the quality argument does not affect PNG)
                        // so the next hash match can read it from disk; write failures are only
                        // logged, since the image is already on screen.
                        try (FileOutputStream out = new FileOutputStream(imgFile)) {
                            decodedByte.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } catch (FileNotFoundException e) {
                            Log.e(TAG, "file not found: ", e);
                        } catch (IOException e) {
                            Log.e(TAG, "could not write file: ", e);
                        }
                    }
                }

                // The chain continues with the same id read from the arguments.
                fetchFacilityList(getArguments().getInt(PARAM_FACILITY_ID));
            }

            @Override
            public void onPictureDownloadedError(String message) {
                if(!isVisible()) return;

                // The chain continues before the error dialog is shown, so address, owner and
                // contacts still load when the picture fails.
                fetchFacilityList(getArguments().getInt(PARAM_FACILITY_ID));
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                dialog.setTitle(R.string.COMMON___ERROR);
                dialog.setMessage(message);
                dialog.setNegativeButton(R.string.COMMON___CLOSE, null);
                dialog.show();
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(SystemInfoFragment.this);
            }
        });
    }


    /**
     * Bound by ButterKnife to the same row that setupViewBasedOnPermission reveals. The id goes
     * under the key "FACILITY_ID", not PARAM_FACILITY_ID, and the activity starts the screen so
     * that it receives the result.
     */
    @OnClick(R.id.ll_edit_facility_infos)
    public void editFacilityInfos()
    {
        Intent intent;
        if(getResources().getBoolean(R.bool.isTablet)) {
            intent = new Intent(getActivity(), ChangeFacilityInfosTabActivity.class);
            intent.putExtra("FACILITY_ID", getArguments().getInt(PARAM_FACILITY_ID));
        }else{
            intent = new Intent(getActivity(), ChangeFacilityInfosActivity.class);
            intent.putExtra("FACILITY_ID", getArguments().getInt(PARAM_FACILITY_ID));
        }
        getActivity().startActivityForResult(intent, REQUEST_CHANGE_FACILITYINFOS);
    }

    /**
     * Shows a bitmap handed in from outside and switches to a transparent background; cache file
     * and stored hash are not touched, so the next refresh decides from the server hash.
     */
    public void updateFacilityImage(Bitmap imageBitmap) {
        ivFacility.setImageBitmap(imageBitmap);
        ivFacility.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));

        final AbstractFacility currentFacility = DataManager.getInstance().getCurrentFacility();
        if (currentFacility.getRelation().equals("BESITZER")) {
            ivDeletePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the visible name and the stored description; the arguments bundle keeps the old
     * values.
     */
    public void onFacilityNameSet(String newFacilityName, String newFacilityDescription) {
        tvFacilityName.setText(newFacilityName);
        mFacilityDescription = newFacilityDescription;
    }

    /**
     * Fetches the facility list for the case where DataManager has no current facility, stores the
     * entry with the matching id and applies its permissions. The loop does not stop at the first
     * match, so duplicate ids are each applied in turn.
     */
    private void loadFacility()  {

        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilities) {
                for (AbstractFacility f : facilities) {
                    if(f.getId() == getArguments().getInt(PARAM_FACILITY_ID))
                    {
                        DataManager.getInstance().setCurrentFacility(f);
                        setupViewBasedOnPermission(f);
                    }
                }
            }

            @Override
            public void onFacilityListError(String message) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                dialog.setTitle(R.string.COMMON___ERROR);
                dialog.setMessage(message);
                dialog.setNegativeButton(R.string.COMMON___CLOSE, null);
                dialog.show();
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(SystemInfoFragment.this);
            }
        }, getArguments().getBoolean(PARAM_FACILITY_SERVICE), true);
    }

    /**
     * Swaps the info content for the crop view and its buttons and loads the image asynchronously.
     * Swipe-to-refresh is disabled so drag gestures on the crop view do not start a refresh.
     */
    public void startImageCropper(final Uri imageUri) {
        sysInfoContainer.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.VISIBLE);

        cropImageView.setImageUriAsync(imageUri);
        swipeRefreshLayout.setEnabled(false);

        // On tablets the crop view fills its parent with a 5dp bottom margin converted to pixels;
        // at density 2.0 that is 10 px.
        if (getResources().getBoolean(R.bool.isTablet)) {
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.bottomMargin = marginPx;
            cropImageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Re-enables swipe-to-refresh and shows the spinner, then crops and scales on a single
     * background thread. shutdown only stops new tasks, so the submitted task still runs and the
     * thread ends afterwards.
     */
    public void exportCroppedImage() {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Bitmap bitmap = cropImageView.getCroppedImage();
            final int max = 700;
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // scale down to at most 700px on the longer side, keeping the aspect ratio
                if (width > max || height > max) {
                    final float ratio = (float) width / (float) height;
                    if (width > height) {
                        width = max;
                        height = Math.round((float) width / ratio);
                    } else {
                        height = max;
                        width = Math.round((float) height * ratio);
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
            }
            final Bitmap b = bitmap;
            // View changes are posted to the main looper, since views may only be touched on the
            // UI thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                sysInfoContainer.setVisibility(View.VISIBLE);
                cropImageView.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                // A null crop restores the views and stops the spinner without calling the host.
                if (b != null) {
                    callback.onImageCroppedClick(b);
                }
            });
        });
        executor.shutdown();
    }

    /**
     * Restores the info layout and re-enables swipe-to-refresh without calling the host, so the
     * shown picture does not change.
     */
    public void cancelCroppedImage() {
        sysInfoContainer.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Contract the hosting activity must implement; onAttach casts the context to it, and every
     * call from this fragment to the host goes through it.
     */
    public interface SystemInfoCallback {

        void onDisplaySystemInfoClicked();

        void onComponentNamesClicked();

        void onNotificationChannelClicked();

        void onFacilityFavoriteClicked(boolean isFavorite);

        void onTakePictureClicked();

        void onOpenGalleryClicked();

        void onImageCroppedClick(Bitmap croppedImage);
    }
}
