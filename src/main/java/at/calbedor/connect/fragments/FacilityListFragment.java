/*
 * Loads the facility list through the injected FacilityListService and shows it in a ListView with
 * a non-selectable status header. Loading starts on every resume and on pull-to-refresh. A result
 * is not shown directly: it goes to the host through FacilityListServiceCallback, which then calls
 * setFacilityList with the list it wants shown. The adapter reads the field mFacilities, so that
 * call plus notifyDataSetChanged is the route to new rows. The host context must implement both
 * callback interfaces, and a long tap opens an option dialog whose choices lead to the rename
 * dialog or back to the host.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;
import at.calbedor.connect.databinding.DialogFacilityListOptionBinding;
import at.calbedor.connect.databinding.FragmentFacilityListBinding;
import at.calbedor.connect.databinding.ItemFacilityListBinding;
import at.calbedor.connect.databinding.ItemFacilityListHeaderBinding;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.Address;
import at.calbedor.connect.prefs.FavoritesManager;
import at.calbedor.connect.services.interfaces.FacilityListService;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Facility list of FacilityListActivity (in its layout as R.id.facility_list). The fragment loads
 * the list and hands it to the host, which sorts or filters it and sets it back with
 * setFacilityList. A tap opens a facility; a long tap offers rename and favorite.
 */
public class FacilityListFragment extends Fragment {

    /**
     * Koin resolves the service on the first getValue call, not when the fragment is created.
     */
    private final Lazy<FacilityListService> facilityListServiceLazy = KoinJavaComponent.inject(FacilityListService.class);

    private FragmentFacilityListBinding binding;
    private ItemFacilityListHeaderBinding headerBinding;
    private final FacilityListAdapter mAdapter = new FacilityListAdapter();
    /**
     * Replaced, not copied, by setFacilityList; it starts empty so the adapter counts zero rows
     * before the first load.
     */
    private List<AbstractFacility> mFacilities = new ArrayList<>();

    private FacilityListFragmentCallback callback;
    private FacilityListServiceCallback serviceCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts run on the same host context, so one activity must implement both interfaces;
        // either failure is rethrown with a message naming them.
        try {
            callback = (FacilityListFragmentCallback) context;
            serviceCallback = (FacilityListServiceCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FacilityListFragmentCallback and FacilityListServiceCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * The host's options (FacilityListActivity.onOptionsItemSelected): sort and add on phones; on
     * tablets the filter fragment beside the list sorts, so only add.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(getResources().getBoolean(R.bool.isTablet) ? R.menu.facility_list_default : R.menu.facility_list, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFacilityListBinding.inflate(inflater, container, false);
        // Inflated with the list as parent so its layout params fit the list, but not attached;
        // addHeaderView attaches it.
        headerBinding = ItemFacilityListHeaderBinding.inflate(inflater, binding.listview, false);
        // The header takes list position 0, so row positions are one higher than adapter
        // positions; its data is null and isSelectable is false.
        binding.listview.addHeaderView(headerBinding.getRoot(), null, false);
        binding.listview.setAdapter(mAdapter);

        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition accounts for the header offset; the instanceof check skips the
            // header, whose item is null.
            Object item = parent.getItemAtPosition(position);
            if (item instanceof AbstractFacility) {
                callback.onFacilitySelected((AbstractFacility) item);
            }
        });
        binding.listview.setOnItemLongClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof AbstractFacility) {
                showOptionDialog((AbstractFacility) item);
                // Returning true consumes the long press so no normal click follows; the header
                // returns false.
                return true;
            }
            return false;
        });

        binding.swiperefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        binding.swiperefresh.setOnRefreshListener(() -> fetchFacilityList(true, true));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, with spinner and retry, so the list is current
        // whenever it becomes visible again.
        fetchFacilityList(true, true);
    }

    /**
     * Loads the facilities (the service facilities when the host shows that list) and passes them
     * to the host.
     */
    public void fetchFacilityList(boolean showProgress, boolean doRetry) {
        // binding is null before onCreateView, so a host call made that early loads without a
        // spinner.
        if (binding != null && showProgress) {
            binding.swiperefresh.setRefreshing(true);
        }
        // The arguments after the callback pass the host's current choice of the service list and
        // doRetry unchanged.
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> facilityList) {
                // getString and requireContext would throw once the fragment is no longer added,
                // so late answers are dropped.
                if (!isAdded()) {
                    return;
                }
                binding.swiperefresh.setRefreshing(false);
                // The header shows the local time of this successful load in short format.
                headerBinding.tvLoadStatus.setText(getString(R.string.format_loaded_data,
                        DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date())));
                serviceCallback.onFacilityListFetched(facilityList);
            }

            @Override
            public void onFacilityListError(String errorMsg) {
                if (!isAdded()) {
                    return;
                }
                binding.swiperefresh.setRefreshing(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(errorMsg);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(FacilityListFragment.this);
            }
        }, serviceCallback.showServiceFacilityList(), doRetry);
    }

    /**
     * Shows the given list in the given order.
     */
    public void setFacilityList(List<AbstractFacility> facilities) {
        // The list is kept by reference; a later change to it by the host shows only after another
        // notifyDataSetChanged.
        mFacilities = facilities;
        mAdapter.notifyDataSetChanged();
    }

    private void showOptionDialog(AbstractFacility facility) {
        DialogFacilityListOptionBinding optionBinding = DialogFacilityListOptionBinding.inflate(getLayoutInflater());
        // Read once when the dialog opens; the favorite row toggles from that value, so the host
        // receives the opposite state.
        final boolean favorite = FavoritesManager.getInstance(requireContext()).isFavorite(facility.getId());
        optionBinding.tvFavorite.setText(favorite ? R.string.FACILITY___DASHBOARD___FACILITY_REMOVE_FAVORITE : R.string.FACILITY___DASHBOARD___FACILITY_MARK_FAVORITE);

        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
                .setTitle(getFacilityName(facility))
                .setView(optionBinding.getRoot())
                .setNegativeButton(R.string.COMMON___CLOSE, null)
                .create();

        optionBinding.tvEditFacilityName.setOnClickListener(v -> {
            dialog.dismiss();
            // Shown on the parent fragment manager with the facility's id and current description.
            EditFacilityNameDialogFragment.newInstance(facility.getId(), facility.getDescription())
                    .show(getParentFragmentManager(), "EditFacilityNameDialogFragment");
        });
        optionBinding.tvFavorite.setOnClickListener(v -> {
            dialog.dismiss();
            // The fragment does not store the favorite itself; the host receives the facility and
            // the new state.
            callback.onFacilityFavorite(facility, !favorite);
        });
        dialog.show();
    }

    /**
     * Prefers the contact's last name and appends the description after a slash: last name North
     * and description Boiler give North / Boiler, while an empty description gives North alone.
     * Without a contact or last name, the description alone is returned, possibly null or empty.
     */
    private static String getFacilityName(AbstractFacility facility) {
        String facilityName;
        AbstractFacility.Contact contact = facility.getContact();
        if (contact != null && !TextUtils.isEmpty(contact.getLastName())) {
            facilityName = contact.getLastName();
            if (!TextUtils.isEmpty(facility.getDescription())) {
                facilityName += " / " + facility.getDescription();
            }
        } else {
            facilityName = facility.getDescription();
        }
        return facilityName;
    }

    /**
     * Joins the trimmed street, postal code and city and skips empty parts: Main St 1, 1010 and
     * Town give Main St 1, 1010 Town. Each separator belongs to the preceding part, so a missing
     * city leaves a trailing space; no address gives an empty string.
     */
    private static String getFacilityAddress(AbstractFacility facility) {
        StringBuilder builder = new StringBuilder();
        Address address = facility.getFacilityAddress();
        if (address != null) {
            if (!TextUtils.isEmpty(address.getStreetLine1()))
                builder.append(address.getStreetLine1().trim()).append(", ");
            if (!TextUtils.isEmpty(address.getPlz()))
                builder.append(address.getPlz().trim()).append(" ");
            if (!TextUtils.isEmpty(address.getCity()))
                builder.append(address.getCity().trim());
        }
        return builder.toString();
    }

    /**
     * Maps a state index to its icon; any index not listed, including unknown values, shows the
     * offline icon.
     */
    private static int getStateIcon(int stateIndex) {
        switch (stateIndex) {
            case AbstractFacility.STATE_INDEX_READY:
                return R.drawable.ic_state_ready;
            case AbstractFacility.STATE_INDEX_WARNING:
                return R.drawable.ic_state_warning;
            case AbstractFacility.STATE_INDEX_ERROR:
                return R.drawable.ic_state_error;
            case AbstractFacility.STATE_INDEX_LOCKED:
                return R.drawable.ic_lock;
            case AbstractFacility.STATE_INDEX_UNSUPPORTED:
                return R.drawable.ic_lan_offline;
            default:
                return R.drawable.ic_state_offline;
        }
    }

    private class FacilityListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Tolerates null, so a host passing null to setFacilityList gets an empty list instead
            // of a crash.
            return mFacilities == null ? 0 : mFacilities.size();
        }

        @Override
        public AbstractFacility getItem(int position) {
            return mFacilities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mFacilities.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemFacilityListBinding item;
            // Rows are recycled. A new row stores its binding as the view tag, and a reused row
            // gets its binding back from that tag instead of inflating again.
            if (convertView == null) {
                item = ItemFacilityListBinding.inflate(getLayoutInflater(), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (ItemFacilityListBinding) convertView.getTag();
            }
            AbstractFacility facility = getItem(position);
            item.tvName.setText(getFacilityName(facility));
            item.tvAddress.setText(getFacilityAddress(facility));
            // The generation enum name loses its GEN_ prefix, so a constant GEN_2 would show as 2;
            // no generation shows empty text.
            item.tvGeneration.setText(facility.getFacilityGeneration() != null
                    ? facility.getFacilityGeneration().name().replace("GEN_", "") : "");
            // The state index needs a Context, so the fragment must be attached while rows are
            // drawn.
            item.ivStatus.setImageResource(getStateIcon(facility.getFacilityStateIndex(requireContext())));
            return item.getRoot();
        }
    }

    /**
     * Implemented by the host: a facility was tapped, or its favorite state should change.
     */
    public interface FacilityListFragmentCallback {
        void onFacilitySelected(AbstractFacility facility);

        void onFacilityFavorite(AbstractFacility facility, boolean favorite);
    }

    /**
     * Implemented by the host: receives each loaded list and tells whether the service facilities
     * are shown.
     */
    public interface FacilityListServiceCallback {
        void onFacilityListFetched(List<AbstractFacility> facilityList);

        boolean showServiceFacilityList();
    }
}
