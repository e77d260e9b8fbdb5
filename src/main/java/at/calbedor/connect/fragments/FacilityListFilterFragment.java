/*
 * Panel of filter and sort choices for the facility list: a click on a row tells the host through
 * FacilityListFilterCallback and moves the mark image within its pair. In the all/favorites pair
 * and the status/name pair, only the chosen row's mark is shown afterwards. The host must
 * implement both FacilityListFilterCallback and FacilityListFragment.FacilityListServiceCallback.
 * onResume asks the service callback whether the service facility list is showing and, if so,
 * hides the llShow section.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FacilityListFilterFragment extends Fragment {

    private static final String TAG = FacilityListFilterFragment.class.getSimpleName();

    private FacilityListFilterCallback callback;
    /**
     * Same host object as callback, asked on each resume whether the service facility list is
     * showing.
     */
    private FacilityListFragment.FacilityListServiceCallback serviceCallback;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.rl_filter_all)
    RelativeLayout rlFilterAll;
    @BindView(R.id.rl_filter_favorites)
    RelativeLayout rlFilterFavorites;
    @BindView(R.id.rl_sort_status)
    RelativeLayout rlSortStatus;
    @BindView(R.id.rl_sort_name)
    RelativeLayout rlSortName;
    @BindView(R.id.iv_filter_all)
    ImageView ivFilterAll;
    @BindView(R.id.iv_filter_favorites)
    ImageView ivFilterFavorites;
    @BindView(R.id.iv_sort_status)
    ImageView ivSortStatus;
    @BindView(R.id.iv_sort_name)
    ImageView ivSortName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_facility_list_filter, container, false);
        ButterKnife.bind(this, v);

        rlFilterAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterAll();
            }
        });

        rlFilterFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterFavorites();
            }
        });

        rlSortStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortStatus();
            }
        });

        rlSortName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortName();
            }
        });

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts sit in one try, so a host that lacks either interface gets the same
        // ClassCastException message.
        try {
            callback = (FacilityListFilterCallback) context;
            serviceCallback = (FacilityListFragment.FacilityListServiceCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FacilityListFilterCallback");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only hides the section; this code never makes it visible again.
        if(serviceCallback.showServiceFacilityList()) {
            llShow.setVisibility(View.GONE);
        }
    }

    /**
     * Notifies the host first, then shows the mark on the all row and hides the one on the
     * favorites row.
     */
    private void filterAll() {
        callback.onAllFacilitySelected();
        ivFilterAll.setVisibility(View.VISIBLE);
        ivFilterFavorites.setVisibility(View.INVISIBLE);
    }

    private void filterFavorites() {
        callback.onFavoriteFacilitySelected();
        ivFilterFavorites.setVisibility(View.VISIBLE);
        ivFilterAll.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern as the filter pair: status mark shown, name mark hidden.
     */
    private void sortStatus() {
        callback.onSortByStatusSelected();
        ivSortStatus.setVisibility(View.VISIBLE);
        ivSortName.setVisibility(View.INVISIBLE);
    }

    private void sortName() {
        callback.onSortByNameSelected();
        ivSortName.setVisibility(View.VISIBLE);
        ivSortStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears both sort marks without telling the host.
     */
    private void sortNotification() {
        ivSortStatus.setVisibility(View.INVISIBLE);
        ivSortName.setVisibility(View.INVISIBLE);
    }

    /**
     * Each method maps to one row; the host applies the filter or sort to the list itself.
     */
    public interface FacilityListFilterCallback {
        public void onAllFacilitySelected();
        public void onFavoriteFacilitySelected();
        public void onSortByStatusSelected();
        public void onSortByNameSelected();
    }


}
