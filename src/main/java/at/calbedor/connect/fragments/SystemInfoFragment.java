/*
 * Shows one facility's details and lets the user act on them: name, favourite star, picture,
 * address, contact block, the owner permission's contact entries, and a list of extra properties.
 * Every value is read from the arguments Bundle built by newInstance, and the host activity must
 * implement SystemInfoCallback, which onAttach enforces. The data loads as a chain of requests.
 * onResume or a swipe-to-refresh calls downloadFacilityPicture, which then calls
 * fetchFacilityList, which then calls fetchAuthorizedAccessList, and that last step clears the
 * refresh spinner. Which controls are shown depends on the relation string of the current facility
 * held in DataManager.
 */
package at.calbedor.connect.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.AccessActivty;
import at.calbedor.connect.ChangeFacilityInfosActivity;
import at.calbedor.connect.ControlsActivity;
import at.calbedor.connect.LoginActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Address;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityAdditionalProp;
import at.calbedor.connect.model.FacilityInfo;
import at.calbedor.connect.model.FacilityPermission;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.prefs.FacilityImageManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.DeleteFacilityPictureService;
import at.calbedor.connect.services.DownloadFacilityPictureService;
import at.calbedor.connect.services.FacilityInfoService;
import at.calbedor.connect.services.FacilityPermissionService;
import at.calbedor.connect.services.interfaces.FacilityListService;
import at.calbedor.connect.tablet.AccessTabActivity;
import at.calbedor.connect.tablet.ChangeFacilityInfosTabActivity;
import at.calbedor.connect.tablet.ControlsTabActivity;
import at.calbedor.connect.tablet.LoginTabActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * The fields annotated with BindView are filled by ButterKnife.bind in onCreateView, so they are
 * null before the view is created.
 */
public class SystemInfoFragment extends Fragment {

    private static final String TAG = "SystemInfoFragment";


    /**
     * These keys are written by newInstance and read back from getArguments, so a key must match
     * on both sides.
     */
    private static final String PARAM_FACILITY_NAME = "facilityName";
    private static final String PARAM_COMPONENT_NAME = "componentName";
    private static final String PARAM_FACILITY_FAVORITE = "isFavorite";
    private static final String PARAM_FACILITY_ID = "facilityId";
    private static final String PARAM_FACILITY_DESCRIPTION = "facilityDescription";
    private static final String PARAM_FACILITY_RELATION = "facilityRelation";
    private static final String PARAM_NEW_FACILITYNAME = "newFacilityName";
    /**
     * This key is public, unlike the others, so other classes can refer to the same argument key.
     */
    public static final String PARAM_FACILITY_SERVICE = "isServiceFacility";

    /**
     * The request code goes to the host activity's startActivityForResult in editFacilityInfos, so
     * the result is delivered to that activity, not to this fragment.
     */
    private static final int REQUEST_CHANGE_FACILITYINFOS = 5;

    @BindView(R.id.rv_facility_info)
    RecyclerView rvFacilityInfo;

    @BindView(R.id.tv_facility_name)
    TextView tvFacilityName;

    @BindView(R.id.ll_contact_infos)
    LinearLayout llContactInfos;

    @BindView(R.id.tv_facility_address)
    TextView tvFacilityAddress;

    @BindView(R.id.tv_facility_owner)
    TextView tvFacilityOwner;

    @BindView(R.id.ll_edit_facility_infos)
    LinearLayout ll_edit_facility_infos;
    @BindView(R.id.iv_facility)
    ImageView ivFacility;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.iv_folder)
    ImageView ivFolder;
    @BindView(R.id.iv_take_picture)
    ImageView ivTakePicture;
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;
    @BindView(R.id.ll_notification_channels)
    LinearLayout llNotificationChannels;
    @BindView(R.id.ll_edit_component_names)
    LinearLayout llEditComponentNames;
    @BindView(R.id.ll_change_display_password)
    LinearLayout llchangeDisplayPassword;
    @BindView(R.id.rl_edit_component_names)
    RelativeLayout rlComponentNames;
    @BindView(R.id.rl_notification_channels)
    RelativeLayout rlNotificationChannels;
    @BindView(R.id.ll_remove_facility)
    LinearLayout llRemoveFacility;
    @BindView(R.id.ll_change_authorized_access)
    LinearLayout llChangeAuthorizedAccess;
    @BindView(R.id.ll_change_facility_controls)
    LinearLayout llChangeFacilityControls;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_delete)
    ImageView ivDeletePhoto;

    /**
     * This field is set from the arguments and replaced by onFacilityNameSet. Nothing shown here
     * reads it.
     */
    private String mFacilityDescription;
    /**
     * This flag is read from the PARAM_FACILITY_SERVICE argument and passed to fetchFacilities in
     * fetchFacilityList.
     */
    private boolean mIsFavorite, serviceFacilitList = false;

    /**
     * The host activity, cast in onAttach. Every click handler that delegates calls through it.
     */
    private SystemInfoCallback callback;

    /**
     * This adapter is created in initSystemInfo before the info request is sent, so the list stays
     * empty until the response arrives.
     */
    private FacilityInfoAdapter infoAdapter;

    /**
     * Koin resolves the service only on the first getValue call. Both fetchFacilityList and
     * loadFacility share that one instance.
     */
    private final Lazy<FacilityListService> facilityListServiceLazy = KoinJavaComponent.inject(FacilityListService.class);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_system_info, container, false);
        ButterKnife.bind(this, fragView);

        // If a current facility is already known, permissions are applied at once. Otherwise
        // loadFacility fetches the list asynchronously and applies them when it finds the matching
        // id.
        AbstractFacility facility = DataManager.getInstance().getCurrentFacility();

        if(facility != null) {
            setupViewBasedOnPermission(facility);
        }
        else {
            loadFacility();
        }

        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        mFacilityDescription = getArguments().getString(PARAM_FACILITY_DESCRIPTION);
        serviceFacilitList = getArguments().getBoolean(PARAM_FACILITY_SERVICE);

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

        llchangeDisplayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets only the facility id from the arguments.
                EditDisplayPasswordDialogFragment.newInstance(getArguments().getInt(PARAM_FACILITY_ID))
                        .show(getFragmentManager(), "dialog");
            }
        });

        llRemoveFacility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoveFacilityDialogFragment.newInstance(getArguments().getInt(PARAM_FACILITY_ID))
                        .show(getFragmentManager(), "dialog");
            }
        });


        llChangeAuthorizedAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tablet layouts open the tablet variant of the access screen, chosen from the
                // isTablet boolean resource. The same choice is made for every activity this
                // fragment starts.
                Intent i;
                if (getResources().getBoolean(R.bool.isTablet)) {
                    i = new Intent(getActivity(), AccessTabActivity.class);

                } else {
                    i = new Intent(getActivity(), AccessActivty.class);
                }

                // The captured local facility is the one from view creation. If it was null then
                // and loadFacility filled DataManager later, the relation extra is still left out.
                if(facility != null) {
                    i.putExtra(PARAM_FACILITY_RELATION, facility.getRelation());
                }

                if(getArguments() != null) {
                    i.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));
                }

                startActivity(i);
            }
        });

        llChangeFacilityControls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                if (getResources().getBoolean(R.bool.isTablet)) {
                    i = new Intent(getActivity(), ControlsTabActivity.class);

                } else {
                    i = new Intent(getActivity(), ControlsActivity.class);
                }
                i.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));
                startActivity(i);
            }
        });

        // The star's first state comes from the arguments. After that, clicks and updateFavorite
        // keep mIsFavorite and the icon in step.
        mIsFavorite = getArguments().getBoolean(PARAM_FACILITY_FAVORITE);

        if (mIsFavorite) {
            ivFavorite.setImageResource(R.drawable.ic_menu_star);
        } else {
            ivFavorite.setImageResource(R.drawable.ic_star_outline);
        }

        // Toggling a favourite only makes sense with more than one facility. With a count of 0 or
        // 1 the star is hidden and gets no listener.
        if (UserDataManager.getInstance(getActivity()).getUserData().getFacilityCount() > 1) {
            ivFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and icon flip locally first, then the callback reports the new
                    // value. The fragment itself stores nothing else.
                    mIsFavorite = !mIsFavorite;

                    if (mIsFavorite) {
                        ivFavorite.setImageResource(R.drawable.ic_menu_star);
                    } else {
                        ivFavorite.setImageResource(R.drawable.ic_star_outline);
                    }

                    callback.onFacilityFavoriteClicked(mIsFavorite);
                }
            });
        } else {
            ivFavorite.setVisibility(View.GONE);
        }

        ivTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onTakePictureClicked();
            }
        });


        ivFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onOpenGalleryClicked();
            }
        });

        // Resources.getColor without a theme is used for the spinner colour. It needs the fragment
        // to be attached, which holds during onCreateView.
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimary));


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh restarts the whole load chain, starting with the picture.
                downloadFacilityPicture(getArguments().getInt(PARAM_FACILITY_ID));
            }
        });

        ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                builder.setMessage(R.string.msg_delete_facility_picture);
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request is sent only after the user confirms with the
                        // positive button. The negative button just dismisses the dialog.
                        deleteFacilityPhoto();
                    }
                });
                builder.setNegativeButton(android.R.string.no, null);

                builder.show();
            }
        });

        // The extra property list loads independently of the picture, facility and permission
        // chain started in onResume.
        initSystemInfo();

        return fragView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The load chain runs on every resume, so returning from the edit, access or controls
        // screens shows fresh data.
        downloadFacilityPicture(getArguments().getInt(PARAM_FACILITY_ID));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast fails with ClassCastException for hosts that do not implement
        // SystemInfoCallback. It is rethrown with a clearer message so the misconfiguration shows
        // up at attach time.
        try {
            this.callback = (SystemInfoCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SystemInfoCallback");
        }
    }

    /**
     * Packs all inputs into the arguments Bundle. The framework keeps that Bundle when it
     * recreates the fragment, so the values survive a recreation where constructor fields would
     * not.
     */
    public static SystemInfoFragment newInstance(String facilityName, String description, int facilityId, boolean isFavorite, boolean isServiceFacility) {
        SystemInfoFragment systemInfoFragment = new SystemInfoFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_FACILITY_NAME, facilityName);
        args.putString(PARAM_FACILITY_DESCRIPTION, description);
        args.putBoolean(PARAM_FACILITY_FAVORITE, isFavorite);
        args.putInt(PARAM_FACILITY_ID, facilityId);
        args.putBoolean(PARAM_FACILITY_SERVICE, isServiceFacility);

        systemInfoFragment.setArguments(args);

        return systemInfoFragment;
    }

    private void initSystemInfo() {
        infoAdapter = new FacilityInfoAdapter();
        rvFacilityInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFacilityInfo.setAdapter(infoAdapter);

        // The user data must already be loaded, because getUserData().getId() is dereferenced
        // without a check.
        int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID);

        FacilityInfoService infoService = new FacilityInfoService(getContext());
        infoService.getFacilityInfoData(userId, facilityId, new FacilityInfoService.GetFacilityInfoCallback() {
            @Override
            public void onFacilityInfoDataRetrieved(JSONObject jsonObject) {
                try {
                    Gson gson = new Gson();
                    // The JSON is round-tripped through a string so Gson can map it to
                    // FacilityInfo. Any failure in mapping or in setting the props, including a
                    // null info, is caught and shown as a generic toast.
                    FacilityInfo info = gson.fromJson(jsonObject.toString(), FacilityInfo.class);
                    infoAdapter.setAdditionalProps(info.getAdditionalProps());
                    infoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(getContext(), getContext().getString(R.string.get_facility_infos_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFacilityInfoDataError(String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            // An invalid-credentials answer to this request is ignored. The picture chain in
            // onResume redirects to login on its own.
            @Override
            public void onInvalidCredentials() {

            }
        });
    }


    /**
     * Asks the server to delete the picture. Only on success is the local state cleared: the
     * stored hash, the cached PNG and the image view.
     */
    public void deleteFacilityPhoto() {
        DeleteFacilityPictureService deleteFacilityPictureService = new DeleteFacilityPictureService(getActivity());
        deleteFacilityPictureService.deletePicture(getArguments().getInt(PARAM_FACILITY_ID), new DeleteFacilityPictureService.DeleteFacilityPictureCallback() {
            @Override
            public void onFacilityPictureDeleted() {
                // The answer arrives asynchronously. If the fragment was detached meanwhile,
                // getContext and getResources would fail, so the callback returns early.
                if (!isAdded()) {
                    return;
                }
                File cacheDir = getContext().getCacheDir();
                // The cache file name must match the one used in downloadFacilityPicture. For id
                // 42 that is facility_42.png in the app cache directory.
                File cacheFile = new File(cacheDir, "facility_" + Integer.toString(getArguments().getInt(PARAM_FACILITY_ID)) + ".png");

                // Resetting the stored hash to an empty string makes the next download send no
                // known hash. The server's reply is then no longer treated as matching the cache.
                FacilityImageManager.getInstance(getActivity()).setFacilityHashcode(getArguments().getInt(PARAM_FACILITY_ID), "");

                if (cacheFile.exists()) {
                    cacheFile.delete();
                }

                ivFacility.setImageResource(R.drawable.ic_component_pot);
                ivFacility.setBackgroundColor(getResources().getColor(R.color.colorGray));
                // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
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
                // When the session is rejected, the login screen is started with CLEAR_TOP and
                // NEW_TASK. The same pattern is repeated in every service callback below.
                Intent i;
                if (getResources().getBoolean(R.bool.isTablet)) {
                    i = new Intent(getActivity(), LoginTabActivity.class);

                } else {
                    i = new Intent(getActivity(), LoginActivity.class);

                }
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
    }

    /**
     * Lets the host set the star from outside. Unlike the click handler, it does not call
     * onFacilityFavoriteClicked back, so it cannot start a loop.
     */
    public void updateFavorite(boolean isFavorite) {
        this.mIsFavorite = isFavorite;
        if (mIsFavorite) {
            ivFavorite.setImageResource(R.drawable.ic_menu_star);
        } else {
            ivFavorite.setImageResource(R.drawable.ic_star_outline);
        }
    }

    /**
     * Only turns views to VISIBLE and never hides any, so each control keeps its layout default
     * unless the relation unlocks it. The notification channels row is shown for every relation.
     */
    private void setupViewBasedOnPermission(AbstractFacility facility) {
        llNotificationChannels.setVisibility(View.VISIBLE);

        // The relations "GAST" and "INSTALLATEUR" get no editing controls. Any other relation
        // string, including "BESITZER", gets all of them. getRelation must be non-null or equals
        // throws.
        if (facility.getRelation().equals("GAST") || facility.getRelation().equals("INSTALLATEUR")) {
        } else {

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

        // Only the relation "BESITZER" gets the remove option, on top of the controls above.
        if (facility.getRelation().equals("BESITZER")) {
            llRemoveFacility.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear search over component.getTop() that returns the first TopView whose name equals the
     * given name, or null when none matches or the list is empty.
     */
    protected Component.TopView findParamWithName(String name, Component component) {
        for (Component.TopView param : component.getTop()) {
            if (param.getName().equals(name)) {
                return param;
            }
        }

        return null;
    }

    /**
     * Fills the address and contact text views from one facility. Either view is hidden with GONE
     * when its source object is null.
     */
    private void initSystemAddressAndOwner(AbstractFacility facility) {
        if (facility.getFacilityAddress() != null) {
            Address address = facility.getFacilityAddress();

            final String street = address.getStreetLine1();
            final String plz = address.getPlz();
            final String city = address.getCity();

            // For example, street "Main St", plz "1234" and city "Town" become "Main St\n1234
            // Town". With no plz, the second line is the city alone; with no street, no first line.
            String completeAddress = street != null ? street + "\n" : "";

            if (plz != null) {
                completeAddress += plz;

                if (city != null) {
                    completeAddress += " " + city;
                }
            } else {
                if (city != null) {
                    completeAddress += city;
                }
            }

            tvFacilityAddress.setText(completeAddress);

            ivMap.setVisibility(View.VISIBLE);
            ivMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map query is built from street and city only, leaving out the postal
                    // code. setPackage restricts the intent to the Google Maps app, so
                    // startActivity needs that app to be installed.
                    Uri gmmIntentUri = Uri.parse(String.format("geo:0,0?q=%s, %s",street, city));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                }
            });


        } else {
            tvFacilityAddress.setVisibility(View.GONE);
        }

        if (facility.getContact() != null) {

            // Builds the contact block. The first line is the first and last name, then the street
            // on its own line, then "plz city country" on the last line. Each part is left out
            // when null, and the country follows after one space.
            StringBuffer buffer = new StringBuffer();

            // The name line is always written when a contact exists, so a null name part appears
            // as the text "null".
            buffer.append(facility.getContact().getFirstName() + " " + facility.getContact().getLastName() + "\n");

            if (facility.getContact().getAddress() != null) {
                String street = facility.getContact().getAddress().getStreetLine1();
                String plz = facility.getContact().getAddress().getPlz();
                String city = facility.getContact().getAddress().getCity();
                String country = null;
                if (facility.getContact().getAddress().getCountry() != null) {
                    country = facility.getContact().getAddress().getCountry().getName();
                }

                if (street != null) {
                    buffer.append(street + "\n");
                }

                if (plz != null) {
                    buffer.append(plz);

                    if (city != null) {
                        buffer.append(" " + city);
                    }
                } else {
                    if (city != null) {
                        buffer.append(city);
                    }

                }

                if (country != null) {
                    buffer.append(" " + country);
                }
            }

            tvFacilityOwner.setText(buffer.toString());

        } else {
            tvFacilityOwner.setVisibility(View.GONE);
        }
    }

    private void processFacilityPermission(FacilityPermission permission) {
        // Clearing the container first stops entries from being duplicated when the chain runs
        // again on refresh or resume.
        llContactInfos.removeAllViews();

        if (permission.getContactInfos() != null) {
            // The check is needed because getLayoutInflater and startActivity require an attached
            // fragment, and this runs from an asynchronous callback.
            if (isAdded()) {
                for (FacilityPermission.ContactInfo contactInfo : permission.getContactInfos()) {

                    // An entry that is both mail and mobile takes the mail branch only. Entries
                    // whose getShowInApp is false are skipped entirely.
                    if (contactInfo.isMail() && contactInfo.getShowInApp()) {
                        View entryView = getLayoutInflater().inflate(R.layout.item_authorized_access_contact, null);

                        ImageView ivType = entryView.findViewById(R.id.iv_type);
                        TextView tvName = entryView.findViewById(R.id.tv_name);
                        // The address is stored as the view tag so the shared click listener can
                        // read it back from the clicked view, not from the loop variable.
                        entryView.setTag(contactInfo.getValue());

                        ivType.setImageResource(R.drawable.ic_menu_notification);
                        tvName.setText(contactInfo.getValue());

                        entryView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String sendTo = (String) v.getTag();
                                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                emailIntent.setType("vnd.android.cursor.item/email");
                                // The chooser has an empty title, and the subject and body are
                                // empty, so only the recipient is filled in.
                                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{sendTo});
                                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                                startActivity(Intent.createChooser(emailIntent, ""));
                            }
                        });

                        llContactInfos.addView(entryView);
                    } else if (contactInfo.isMobile() && contactInfo.getShowInApp()) {
                        View entryView = getLayoutInflater().inflate(R.layout.item_authorized_access_contact, null);

                        ImageView ivType = entryView.findViewById(R.id.iv_type);
                        TextView tvName = entryView.findViewById(R.id.tv_name);


                        ivType.setImageResource(R.drawable.ic_phone);
                        tvName.setText(contactInfo.getValue());
                        entryView.setTag(contactInfo.getValue());
                        entryView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On tablets a tap on a phone entry does nothing. On other devices
                                // it opens the dialler with the number filled in but does not
                                // place the call.
                                if (!v.getContext().getResources().getBoolean(R.bool.isTablet)) {
                                    String phone = (String) v.getTag();
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + phone));
                                    startActivity(callIntent);
                                }
                            }
                        });
                        llContactInfos.addView(entryView);
                    }
                }
            }
        }
    }

    /**
     * Last step of the load chain, so both of its result callbacks stop the refresh spinner.
     */
    private void fetchAuthorizedAccessList(int facilityId) {
        FacilityPermissionService service = new FacilityPermissionService(getActivity());
        service.fetchFacilityPermissions(facilityId, new FacilityPermissionService.FacilityPermissionCallback() {
            @Override
            public void onFacilityPermissionList(List<FacilityPermission> facilityPermissions) {
                swipeRefreshLayout.setRefreshing(false);
                List<FacilityPermission> permissions = new ArrayList<>();
                // Only the first permission with relation "BESITZER" feeds the contact list. If
                // none matches, processFacilityPermission is not called and the old entries stay.
                for (FacilityPermission permission : facilityPermissions) {
                    if (permission.getRelation().equals("BESITZER")) {
                        processFacilityPermission(permission);
                        break;
                    }
                }
            }

            @Override
            public void onFacilityPermissionError(String message) {
                swipeRefreshLayout.setRefreshing(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                builder.setTitle(R.string.title_error_msg);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.close, null);


                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                Intent i;
                if (getResources().getBoolean(R.bool.isTablet)) {
                    i = new Intent(getActivity(), LoginTabActivity.class);

                } else {
                    i = new Intent(getActivity(), LoginActivity.class);

                }
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
    }

    /**
     * Middle step of the chain. It fills address and contact from the facility whose id matches,
     * then always moves on to the permission fetch, on success or error.
     */
    private void fetchFacilityList(int facilityId) {
        facilityListServiceLazy.getValue()
        .fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilityList) {

                // Ids are compared as ints. If no facility matches, the address and contact views
                // keep their earlier content.
                for (AbstractFacility f : facilityList) {
                    if (f.getId() == facilityId) {
                        initSystemAddressAndOwner(f);
                        break;
                    }
                }

                fetchAuthorizedAccessList(facilityId);
            }

            @Override
            public void onFacilityListError(String message) {
                // The permission fetch starts before the error dialog so the chain still completes
                // and the spinner is cleared.
                fetchAuthorizedAccessList(facilityId);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                builder.setTitle(R.string.title_error_msg);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.close, null);

                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                Intent i;
                if (getResources().getBoolean(R.bool.isTablet)) {
                    i = new Intent(getActivity(), LoginTabActivity.class);

                } else {
                    i = new Intent(getActivity(), LoginActivity.class);

                }
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        }, serviceFacilitList, true);
    }

    /**
     * First step of the chain. It shows the spinner and sends the stored picture hash, so the
     * server reply can be compared against the cached file.
     */
    private void downloadFacilityPicture(int facilityId) {
        swipeRefreshLayout.setRefreshing(true);

        FacilityImageManager facilityImageManager = FacilityImageManager.getInstance(getActivity());

        File cacheDir = getContext().getCacheDir();
        File cacheFile = new File(cacheDir, "facility_" + Integer.toString(facilityId) + ".png");

        // Without a cache file, a stored hash could match the server's and lead to decoding a file
        // that does not exist. Resetting it to an empty string forces the server's picture to be
        // decoded instead.
        if (!cacheFile.exists()) {
            facilityImageManager.setFacilityHashcode(facilityId, "");
        }

        String facilityHashCode = facilityImageManager.getFacilityHashcode(facilityId);
        DownloadFacilityPictureService service = new DownloadFacilityPictureService(getActivity());
        service.downloadPicture(facilityId, facilityHashCode, new DownloadFacilityPictureService.DownloadFacilityPictureCallback() {
            @Override
            public void onPictureDownloaded(String pictureBase64String, String newHashCode) {
                if (!isAdded()) {
                    return;
                }
                // A non-empty hash equal to the one sent means the cached file is current. For
                // example, if "abc" is sent and "abc" is returned, the local PNG is decoded; if
                // "def" is returned, the else branch stores "def" and decodes the payload.
                if (!TextUtils.isEmpty(newHashCode) && facilityHashCode.equals(newHashCode)) {
                    Bitmap bmp = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());

                    // A cache file that cannot be decoded falls back to the placeholder drawable
                    // on a gray background.
                    if (bmp == null) {
                        ivFacility.setImageResource(R.drawable.ic_component_pot);
                        ivFacility.setBackgroundColor(getResources().getColor(R.color.colorGray));
                    } else {
                        ivFacility.setImageBitmap(bmp);
                        ivFacility.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                        AbstractFacility currentFacility = DataManager.getInstance().getCurrentFacility();

                        if (currentFacility != null) {
                            if (currentFacility.getRelation().equals("BESITZER")) {
                                ivDeletePhoto.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // The new hash is stored before decoding. If the payload does not decode to a
                    // bitmap, the view keeps its current image and the cache file is not
                    // rewritten.
                    facilityImageManager.setFacilityHashcode(facilityId, newHashCode);
                    byte[] decodedPicData = Base64.decode(pictureBase64String, Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(decodedPicData, 0, decodedPicData.length);

                    if (bmp != null) {
                        AbstractFacility currentFacility = DataManager.getInstance().getCurrentFacility();
                        if (currentFacility != null) {
                            if (currentFacility.getRelation().equals("BESITZER")) {
                                ivDeletePhoto.setVisibility(View.VISIBLE);
                            }
                        }

                        ivFacility.setImageBitmap(bmp);
                        ivFacility.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                        try {
                            // The bitmap is saved as PNG at quality 100, which PNG ignores because
                            // it is lossless. The try-with-resources closes the stream even when
                            // compress fails.
                            try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                            }
                        } catch (IOException e) {
                            Log.e(TAG, "file not found: ", e);
                        }
                    }
                }

                // Whichever branch ran, the chain goes on to the facility list. An
                // invalid-credentials answer stops it there.
                fetchFacilityList(getArguments().getInt(PARAM_FACILITY_ID));
            }

            @Override
            public void onPictureDownloadedError(String message) {
                // The chain continues even when the picture request fails, so address and contacts
                // still load.
                fetchFacilityList(getArguments().getInt(PARAM_FACILITY_ID));

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                builder.setTitle(R.string.title_error_msg);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.close, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                Intent i;
                if (getResources().getBoolean(R.bool.isTablet)) {
                    i = new Intent(getActivity(), LoginTabActivity.class);

                } else {
                    i = new Intent(getActivity(), LoginActivity.class);

                }
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

    }


    /**
     * Shows a bitmap handed in by the host. DataManager must hold a current facility here, because
     * its relation is read without a null check.
     */
    public void updateFacilityImage(Bitmap bmp) {
        ivFacility.setImageBitmap(bmp);
        ivFacility.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        if (DataManager.getInstance().getCurrentFacility().getRelation().equals("BESITZER")) {
            ivDeletePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates only the title text and the stored description. The name in the arguments keeps its
     * old value, so a recreated view shows the name from the arguments again.
     */
    public void onFacilityNameSet(String newName, String description) {
        tvFacilityName.setText(newName);
        this.mFacilityDescription = description;
    }

    /**
     * Bound by ButterKnife to the edit row. The row is visible only for relations that
     * setupViewBasedOnPermission unlocks.
     */
    @OnClick(R.id.ll_edit_facility_infos)
    public void editFacilityInfos() {
        Intent i;

        if (getResources().getBoolean(R.bool.isTablet)) {
            i = new Intent(getActivity(), ChangeFacilityInfosTabActivity.class);
            // This extra key differs from the PARAM_ keys, so the started activity must read
            // "FACILITY_ID".
            i.putExtra("FACILITY_ID", getArguments().getInt(PARAM_FACILITY_ID));

        } else {
            i = new Intent(getActivity(), ChangeFacilityInfosActivity.class);
            i.putExtra("FACILITY_ID", getArguments().getInt(PARAM_FACILITY_ID));

        }

        getActivity().startActivityForResult(i, REQUEST_CHANGE_FACILITYINFOS);
    }


    /**
     * Fallback used when DataManager has no current facility at view creation. It stores the match
     * as the current facility and then applies the permission-based visibility.
     */
    private void loadFacility() {
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilityList) {
                // The loop has no break, so every facility with the matching id is stored and
                // applied in turn, and the last one wins.
                for (AbstractFacility f : facilityList) {

                    if (f.getId() == getArguments().getInt(PARAM_FACILITY_ID)) {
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
                FragmentActivity activity = getActivity();
                // Guards against starting the login screen after the fragment is gone, because
                // getResources and startActivity both need an attached fragment.
                if(activity != null && isAdded()) {
                    Intent i;
                    if (getResources().getBoolean(R.bool.isTablet)) {
                        i = new Intent(activity, LoginTabActivity.class);

                    } else {
                        i = new Intent(activity, LoginActivity.class);

                    }
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }
        }, getArguments().getBoolean(PARAM_FACILITY_SERVICE), true);
    }

    /**
     * Holds one text line per extra property, showing the text already formatted by the adapter.
     */
    private static class FacilityInfoViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvFacilityInfo;

        public FacilityInfoViewHolder(View itemView) {
            super(itemView);

            this.tvFacilityInfo = itemView.findViewById(R.id.tv_facility_info_content);
        }

        void setFacilityInfo(String facilityInfo) {
            this.tvFacilityInfo.setText(facilityInfo);
        }

    }

    /**
     * Shows each FacilityAdditionalProp as "displayName: value", reformatting the value as a
     * timestamp when one of two patterns parses it.
     */
    private static class FacilityInfoAdapter extends RecyclerView.Adapter<FacilityInfoViewHolder> {

        private List<FacilityAdditionalProp> additionalProps = new ArrayList<>();

        @Override
        public FacilityInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_facility_info, parent, false);

            return new FacilityInfoViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FacilityInfoViewHolder holder, int position) {
            FacilityAdditionalProp facilityAdditionalProp = this.additionalProps.get(position);

            // The display name must be non-null, since concat is called on it directly.
            String formattedAdditionalProp = facilityAdditionalProp.getDisplayName().concat(": ");

            // Output pattern for values that parse as timestamps. The Date is formatted in the
            // device's default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT);

            boolean dateParsed = false;

            try {
                // The first attempt expects a 'T' between date and time, and the parsed fields are
                // read as UTC.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss", Locale.ROOT);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date parsedDate = sdf.parse(facilityAdditionalProp.getValue());
                if (parsedDate != null) {
                    dateParsed = true;
                    holder.setFacilityInfo(formattedAdditionalProp.concat(formatter.format(parsedDate)));
                }
            } catch (ParseException e) {
                Log.e(TAG, "parse exception: ", e);
            }

            // The second attempt expects a space instead of 'T'. If it also fails, the raw value
            // is shown after the display name.
            if(!dateParsed) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss", Locale.ROOT);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                    Date parsedDate = sdf.parse(facilityAdditionalProp.getValue());
                    if (parsedDate != null) {
                        holder.setFacilityInfo(formattedAdditionalProp.concat(formatter.format(parsedDate)));
                    }
                    else {
                        holder.setFacilityInfo(formattedAdditionalProp.concat(facilityAdditionalProp.getValue()));
                    }
                } catch (ParseException e) {
                    Log.e(TAG, "parse exception: ", e);
                    holder.setFacilityInfo(formattedAdditionalProp.concat(facilityAdditionalProp.getValue()));
                }
            }
        }

        @Override
        public int getItemCount() {
            return this.additionalProps.size();
        }

        /**
         * Replaces the list reference without notifying. The caller must call notifyDataSetChanged
         * afterwards, as initSystemInfo does. Passing null makes getItemCount throw.
         */
        public void setAdditionalProps(List<FacilityAdditionalProp> additionalProps) {
            this.additionalProps = additionalProps;
        }

    }

    /**
     * Contract the host activity must implement. The fragment forwards taps on component names,
     * notification channels, the favourite star, the camera and the gallery through it.
     */
    public interface SystemInfoCallback {
        void onComponentNamesClicked();

        void onAuthorizedAccessClicked();

        void onFacilityFavoriteClicked(boolean newFavoriteValue);

        void onTakePictureClicked();

        void onOpenGalleryClicked();

        void onNotificationChannelClicked();
    }

}
