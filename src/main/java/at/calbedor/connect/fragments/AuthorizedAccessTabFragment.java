/*
 * Shows the same facility access list inside a dialog that has a title and a close button.
 * newInstance puts the facility id into the arguments bundle. onCreateDialog inflates the shared
 * layout, binds its views, starts the fetch and returns the finished dialog, which may happen
 * before the list arrives. The fetch callback then drops "BESITZER" entries, fills the list and
 * toggles the empty-state text. On failure it shows an error dialog instead, and on rejected
 * credentials it opens a login screen.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.LoginActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.adapter.AuthorizedAccessAdapter;
import at.calbedor.connect.model.FacilityPermission;
import at.calbedor.connect.services.FacilityPermissionService;
import at.calbedor.connect.tablet.LoginTabActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AuthorizedAccessTabFragment extends DialogFragment {
    @BindView(R.id.listview)
    ListView listView;
    private AuthorizedAccessAdapter mAdapter;

    @BindView(R.id.tv_no_more_access)
    TextView tvNoMoreAccess;

    /**
     * Must match the key written in newInstance and read in onCreateDialog.
     */
    private static final String PARAM_FACILITY_ID = "facilityId";

    /**
     * The empty public constructor lets the framework recreate the dialog; all of its state
     * travels in the arguments.
     */
    public AuthorizedAccessTabFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_authorized_access, null);

        // Views must be bound before loadPermissions so the callback can reach listView and
        // tvNoMoreAccess.
        ButterKnife.bind(this, v);
        Gson gson = new Gson();

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        alert.setView(v);

        // The listener does nothing itself. The button still closes the dialog, because
        // AlertDialog buttons dismiss it after their listener runs.
        alert.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        alert.setTitle(R.string.authorized_acccess);
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID);
        // The fetch starts while the dialog is still being built, so the list may arrive after
        // create returns; the callback then fills views that are already inside the dialog.
        loadPermissions(facilityId);
        return alert.create();
    }


    private void loadPermissions(int facilityId) {
        new FacilityPermissionService(getActivity()).fetchFacilityPermissions(facilityId, new FacilityPermissionService.FacilityPermissionCallback() {
            @Override
            public void onFacilityPermissionList(List<FacilityPermission> permissionList) {
                // Discards the result if the dialog was detached before the fetch finished, since
                // getLayoutInflater and the bound views need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                List<FacilityPermission> filtered = new ArrayList<>();
                for (FacilityPermission permis : permissionList) {
                    // For example, with four entries where one has relation "BESITZER", three
                    // reach the adapter and the empty-state text is hidden.
                    if (!permis.getRelation().equals("BESITZER")) {
                        filtered.add(permis);
                    }
                }
                // A new adapter replaces any earlier one each time a list arrives.
                mAdapter = new AuthorizedAccessAdapter(getLayoutInflater(), filtered);
                listView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                // The empty-state text appears only when nothing is left after filtering;
                // INVISIBLE keeps its space in the layout.
                tvNoMoreAccess.setVisibility(filtered.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onFacilityPermissionError(String message) {
                // Shows no error dialog once the fragment is detached, because there is then no
                // activity to build it with.
                if (!isAdded()) {
                    return;
                }
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                alertDialog.setTitle(R.string.title_error_msg);
                alertDialog.setMessage(message);
                alertDialog.setNegativeButton(R.string.close, null);
                alertDialog.show();
            }

            @Override
            public void onInvalidCredentials() {
                if (!isAdded()) {
                    return;
                }
                Intent login;
                // The isTablet resource decides which login screen opens, following the device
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

    public static AuthorizedAccessTabFragment newInstance(int facilityId) {
        AuthorizedAccessTabFragment fragment = new AuthorizedAccessTabFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(arguments);
        return fragment;
    }
}
