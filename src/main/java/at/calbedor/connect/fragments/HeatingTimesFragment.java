/*
 * Shows a week of heating time windows for one component, with one HeatingTimesView and one edit
 * icon for each day from Monday to Sunday. In onResume the component is found again by the level
 * and sublevel arguments in DataManager's current facility detail, and the views are filled from
 * it. A click on a day's edit icon passes that day's index and window and the whole list to the
 * host through HeatingTimesCallback, which onAttach requires. On tablets the edit icons show a
 * chevron.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.views.HeatingTimesView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HeatingTimesFragment extends Fragment {


    private static final String TAG = HeatingTimesFragment.class.getSimpleName();

    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSubLevel";
    private static final String PARAM_OPERATING_MODE = "operatingMode";
    private static final String PARAM_FACILITY_NAME = "facilityName";

    private HeatingTimesCallback callback;

    /**
     * Null when no component matches, and the day views are then left unfilled.
     */
    private Component mComponent;

    @BindView(R.id.ht_monday)
    HeatingTimesView htMonday;
    @BindView(R.id.ht_tuesday)
    HeatingTimesView htTuesday;
    @BindView(R.id.ht_wednesday)
    HeatingTimesView htWednesday;
    @BindView(R.id.ht_thursday)
    HeatingTimesView htThursday;
    @BindView(R.id.ht_friday)
    HeatingTimesView htFriday;
    @BindView(R.id.ht_saturday)
    HeatingTimesView htSaturday;
    @BindView(R.id.ht_sunday)
    HeatingTimesView htSunday;
    @BindView(R.id.tv_facility_name)
    TextView tvFacilityName;

    @BindView(R.id.iv_edit_monday)
    ImageView ivEditMonday;
    @BindView(R.id.iv_edit_tuesday)
    ImageView ivEditTuesday;
    @BindView(R.id.iv_edit_wednesday)
    ImageView ivEditWednesday;
    @BindView(R.id.iv_edit_thursday)
    ImageView ivEditThursday;
    @BindView(R.id.iv_edit_friday)
    ImageView ivEditFriday;
    @BindView(R.id.iv_edit_saturday)
    ImageView ivEditSaturday;
    @BindView(R.id.iv_edit_sunday)
    ImageView ivEditSunday;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_heating_times, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Find component by level and sublevel
        int level = getArguments().getInt(PARAM_COMPONENT_LEVEL);
        // Bundle.getInt returns 0 for an absent key, so missing arguments search for level 0,
        // sublevel 0.
        int subLevel = getArguments().getInt(PARAM_COMPONENT_SUBLEVEL);

        // Looked up on every resume rather than once, so the views follow the facility detail
        // currently held by DataManager.
        mComponent = findComponentByLevelSubLevel(level, subLevel);

        if (mComponent != null) {
            initTimeWindows();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (HeatingTimesCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement HeatingTimesCallback");
        }
    }

    private void initTimeWindows() {
        // A null or empty name hides the title view instead of showing blank text.
        String facilityName = getArguments().getString(PARAM_FACILITY_NAME);
        if (!TextUtils.isEmpty(facilityName)) {
            tvFacilityName.setText(facilityName);
        } else {
            tvFacilityName.setVisibility(View.GONE);
        }

        // The list is read by position, index 0 as Monday through 6 as Sunday, so it needs at
        // least seven entries or get throws IndexOutOfBoundsException.
        List<Component.TimeWindows> timeWindows = mComponent.getTimeWindows();

        // A null list leaves the day views unset and the edit icons without listeners.
        if (timeWindows != null) {
            htMonday.setTimeWindow(timeWindows.get(0));
            htTuesday.setTimeWindow(timeWindows.get(1));
            htWednesday.setTimeWindow(timeWindows.get(2));
            htThursday.setTimeWindow(timeWindows.get(3));
            htFriday.setTimeWindow(timeWindows.get(4));
            htSaturday.setTimeWindow(timeWindows.get(5));
            htSunday.setTimeWindow(timeWindows.get(6));

            // Each listener reads its entry from the list at click time, so changes made in place
            // to the list after binding are passed on.
            ivEditMonday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onEditTimeWindow(0, timeWindows.get(0), timeWindows);
                }
            });

            ivEditTuesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onEditTimeWindow(1, timeWindows.get(1), timeWindows);
                }
            });

            ivEditWednesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onEditTimeWindow(2, timeWindows.get(2), timeWindows);
                }
            });

            ivEditThursday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onEditTimeWindow(3, timeWindows.get(3), timeWindows);
                }
            });

            ivEditFriday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onEditTimeWindow(4, timeWindows.get(4), timeWindows);
                }
            });

            ivEditSaturday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onEditTimeWindow(5, timeWindows.get(5), timeWindows);
                }
            });

            ivEditSunday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onEditTimeWindow(6, timeWindows.get(6), timeWindows);
                }
            });

            // R.bool.isTablet is a resource value chosen by the device configuration.
            if (getResources().getBoolean(R.bool.isTablet)) {
                ivEditMonday.setImageResource(R.drawable.ic_chevron_right);
                ivEditTuesday.setImageResource(R.drawable.ic_chevron_right);
                ivEditWednesday.setImageResource(R.drawable.ic_chevron_right);
                ivEditThursday.setImageResource(R.drawable.ic_chevron_right);
                ivEditFriday.setImageResource(R.drawable.ic_chevron_right);
                ivEditSaturday.setImageResource(R.drawable.ic_chevron_right);
                ivEditSunday.setImageResource(R.drawable.ic_chevron_right);
            }
        }
    }

    /**
     * level and sublevel are unboxed by putInt, so passing null throws NullPointerException.
     */
    public static HeatingTimesFragment newInstance(Integer level, Integer sublevel, String operatingMode, String facilityName) {
        HeatingTimesFragment fragment = new HeatingTimesFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_COMPONENT_LEVEL, level);
        args.putInt(PARAM_COMPONENT_SUBLEVEL, sublevel);
        args.putString(PARAM_OPERATING_MODE, operatingMode);
        args.putString(PARAM_FACILITY_NAME, facilityName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the first component in list order that matches both level and sublevel, or null when
     * there is no facility detail or no match.
     */
    private Component findComponentByLevelSubLevel(int level, int subLevel) {
        FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();

        if (facilityDetail != null) {
            for (Component component : facilityDetail.getComponents()) {

                if (component.getLevel() == level && component.getSubLevel() == subLevel) {
                    return component;
                }
            }
        }

        return null;
    }

    /**
     * index is the day position 0 to 6 used above, and allTimeWindows is the component's full
     * list.
     */
    public interface HeatingTimesCallback {
        public void onEditTimeWindow(int index, Component.TimeWindows timeWindows, List<Component.TimeWindows> allTimeWindows);
    }


}
