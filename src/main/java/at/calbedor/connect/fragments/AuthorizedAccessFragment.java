/*
 * Shows the people who may access one facility, leaving out every entry whose relation is
 * "BESITZER". newInstance puts the facility id into the arguments bundle, onCreateView reads it
 * back, and loadPermissions passes it to FacilityPermissionService. The service answers through
 * one of three callbacks: a list to show, an error message for a dialog, or rejected credentials,
 * which open a login screen. The inflater kept from onCreateView is used to build the adapter once
 * the list arrives.
 */
package at.calbedor.connect.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.LoginActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.adapter.AuthorizedAccessAdapter;
import at.calbedor.connect.model.FacilityPermission;
import at.calbedor.connect.services.FacilityPermissionService;
import at.calbedor.connect.tablet.LoginTabActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AuthorizedAccessFragment extends Fragment {

    private static final String TAG = AuthorizedAccessFragment.class.getSimpleName();

    /**
     * Bundle key that both newInstance and onCreateView use, so the id written is the id read
     * back.
     */
    private static final String PARAM_FACILITY_ID = "facilityId";

    @BindView(R.id.listview)
    ListView listView;
    private AuthorizedAccessAdapter mAdapter;
    /**
     * Kept from onCreateView because the list callback runs later and needs an inflater to build
     * the adapter rows.
     */
    private LayoutInflater mInflater;
    @BindView(R.id.tv_no_more_access)
    TextView tvNoMoreAccess;


    /**
     * Keeps the id in the arguments bundle rather than a field, so the framework can restore it
     * when it recreates the fragment.
     */
    public static AuthorizedAccessFragment newInstance(int facilityId) {
        AuthorizedAccessFragment fragment = new AuthorizedAccessFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authorized_access, container, false);
        // Binding has to happen before loadPermissions, because the callback writes into listView
        // and tvNoMoreAccess.
        ButterKnife.bind(this, view);
        mInflater = inflater;
        // Expects the fragment to have been made through newInstance. The fetch starts on every
        // view creation, so a rebuilt view loads the list again.
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID);
        loadPermissions(facilityId);
        return view;
    }

    /**
     * Each call starts one fetch, and its result reaches the screen only through the callback
     * methods below.
     */
    private void loadPermissions(int facilityId) {
        new FacilityPermissionService(getActivity()).fetchFacilityPermissions(facilityId, new FacilityPermissionService.FacilityPermissionCallback() {
            @Override
            public void onFacilityPermissionList(List<FacilityPermission> permissionList) {
                List<FacilityPermission> filtered = new ArrayList<>();
                for (FacilityPermission permis : permissionList) {
                    // For example, with three entries where one has relation "BESITZER", two are
                    // kept and shown and the empty-state text is hidden.
                    if (!permis.getRelation().equals("BESITZER")) {
                        filtered.add(permis);
                    }
                }
                // Each arriving list gets a new adapter that replaces the previous one.
                mAdapter = new AuthorizedAccessAdapter(mInflater, filtered);
                listView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // INVISIBLE, unlike GONE, keeps the text's space in the layout while rows are
                // shown.
                tvNoMoreAccess.setVisibility(filtered.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onFacilityPermissionError(String message) {
                // Shows no dialog once the fragment is detached, because getActivity then returns
                // null and there is no context to build the dialog with.
                if (!isAdded()) {
                    return;
                }
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                confirmBuilder.setTitle(R.string.title_error_msg);
                confirmBuilder.setMessage(message);
                confirmBuilder.setNegativeButton(R.string.close, null);
                confirmBuilder.show();
            }

            @Override
            public void onInvalidCredentials() {
                if (!isAdded()) {
                    return;
                }
                Intent login;
                // isTablet is a boolean resource, so which login screen opens follows the device
                // configuration.
                if(getResources().getBoolean(R.bool.isTablet)){
                    login = new Intent(getActivity(), LoginTabActivity.class);
                }else{
                    login = new Intent(getActivity(), LoginActivity.class);
                }

                // CLEAR_TOP closes activities that sit above an existing login screen instead of
                // stacking another one; NEW_TASK lets the login open as a new task.
                login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(login);
            }
        });
    }
}
