/*
 * Shows one buffer component as a list. The first row is a header that draws the tank with its
 * sensor temperatures, charge image, heating phase and pump state, and one row follows for each
 * detail entry of the component. onResume finds the component again from the level and sublevel
 * that newInstance stored, builds a fresh ListAdapter and asks the callback to refresh;
 * refreshComponent later pushes the component's current details into that adapter. When the header
 * is drawn, getView reads the charge level, the facility XML version and whether the component is
 * the primary buffer. It then hands off to one of three init methods, which choose a 2-, 3- or
 * 4-sensor layout from the number of sensor parameters and write into the same ViewHolderHeader
 * through setLoadValueImage.
 */
package at.calbedor.connect.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.HeatingTimesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.tablet.HeatingTimesTabActivity;
import at.calbedor.connect.utils.HeatingTimesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ComponentBufferFragment extends BaseComponentFragment {
    private static final String TAG = "ComponentPotFragment";

    /**
     * Bound in onCreateView, so it must not be used before that call.
     */
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Replaced on each resume that finds the component and null until the first such resume.
     */
    private ListAdapter mAdapter;

    /**
     * Argument keys written by newInstance; level and sublevel are read back in onResume to find
     * the component, and the heating-times screen is given the facility id read under the same key
     * as this constant.
     */
    private static final String PARAM_FACILITY_ID ="facilityId";
    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";

    /**
     * Names of top parameters looked up with findParamWithName: the pump control, the discrete
     * charge level and the named top, middle and bottom sensors.
     */
    private static final String PARAM_BUFFER_PUMP_ACTIVE = "pumpeAnsteuerung";

    private static final String PARAM_BUFFER_LOAD_VALUE = "Ladezustand diskret";
    private static final String PARAM_BUFFER_SENSOR_TOP = "fuehlerOben";
    private static final String PARAM_BUFFER_SENSOR_MIDDLE = "fuehlerMitte";
    private static final String PARAM_BUFFER_SENSOR_BOTTOM = "fuehlerUnten";

    /**
     * Numbered sensors read only by the primary-buffer layouts; which of them appear depends on
     * the sensor count.
     */
    private static final String PARAM_BUFFER_SENSOR2 = "fuehler2";
    private static final String PARAM_BUFFER_SENSOR3 = "fuehler3";
    private static final String PARAM_BUFFER_SENSOR4 = "fuehler4";
    private static final String PARAM_BUFFER_SENSOR5 = "fuehler5";
    private static final String PARAM_BUFFER_SENSOR6 = "fuehler6";

    private static final String PARAM_BUFFER_SENSOR_COUNT = "bufferSensorAmount";
    /**
     * Substring matched by filteredTop; every sensor name above contains it, so each of those
     * present in the component adds one to the sensor count.
     */
    private static final String PARAM_BUFFER_SENSOR_FILTER = "fuehler";

    /**
     * Fills the header for a primary buffer on XML version 3.1 or lower. With 2 sensors it shows
     * top and bottom, and with 3 it adds the middle sensor. With 4 or 5 it uses the 4-sensor
     * layout with fuehler2 and fuehler3 between top and bottom, and it draws the charge image for
     * count 4, which setLoadValueImage handles like any count of 4 or more. Any other count shows
     * no sensor layout and sets no image.
     */
    private void initBufferSensorViewPrimary_V31(ListAdapter.ViewHolderHeader viewHolderHeader, int bufferCharged, int sensorCount) {

        Component.TopView topSensorView = findParamWithName(PARAM_BUFFER_SENSOR_TOP);
        Component.TopView sensor2View = findParamWithName(PARAM_BUFFER_SENSOR2);
        Component.TopView sensor3View = findParamWithName(PARAM_BUFFER_SENSOR3);
        Component.TopView middleSensorView = findParamWithName(PARAM_BUFFER_SENSOR_MIDDLE);
        Component.TopView bottomSensorView = findParamWithName(PARAM_BUFFER_SENSOR_BOTTOM);

        if(sensorCount == 2) {
            setLoadValueImage(bufferCharged, sensorCount, viewHolderHeader);
            viewHolderHeader.rlBufferSensor2.setVisibility(View.VISIBLE);

            // A sensor is written only when both the entry and its parameter exist; otherwise that
            // text view is not touched.
            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor2Top.setText(topSensorView.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor2Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        } else if(sensorCount == 3) {
            setLoadValueImage(bufferCharged, sensorCount, viewHolderHeader);
            viewHolderHeader.rlBufferSensor3.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor3Top.setText(topSensorView.getParameter().getValue());
            }
            if(middleSensorView != null && middleSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor3Middle.setText(middleSensorView.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor3Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        } else if(sensorCount == 4 || sensorCount == 5) {
            setLoadValueImage(bufferCharged, 4, viewHolderHeader);
            viewHolderHeader.rlBufferSensor4.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Top.setText(topSensorView.getParameter().getValue());
            }
            if(sensor2View != null && sensor2View.getParameter() != null) {
                viewHolderHeader.tvSensor4Second.setText(sensor2View.getParameter().getValue());
            }
            if(sensor3View != null && sensor3View.getParameter() != null) {
                viewHolderHeader.tvSensor4Third.setText(sensor3View.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        }
    }

    /**
     * Fills the header for a primary buffer on XML version 3.2 or higher. Count 2 matches the 3.1
     * layout, and count 3 does too except that the middle row shows fuehler2 instead of
     * fuehlerMitte. Counts 4 to 8 all use the 4-sensor layout, keep top and bottom, and pick two
     * numbered sensors for the inner rows: 4 or 5 show 2 and 3, 6 shows 2 and 4, 7 shows 3 and 5,
     * and 8 shows 3 and 6. Counts outside 2 to 8 show no layout.
     */
    private void initBufferSensorViewPrimary_V32(ListAdapter.ViewHolderHeader viewHolderHeader, int bufferCharged, int sensorCount) {

        Component.TopView topSensorView = findParamWithName(PARAM_BUFFER_SENSOR_TOP);
        Component.TopView sensor2View = findParamWithName(PARAM_BUFFER_SENSOR2);
        Component.TopView sensor3View = findParamWithName(PARAM_BUFFER_SENSOR3);
        Component.TopView sensor4View = findParamWithName(PARAM_BUFFER_SENSOR4);
        Component.TopView sensor5View = findParamWithName(PARAM_BUFFER_SENSOR5);
        Component.TopView sensor6View = findParamWithName(PARAM_BUFFER_SENSOR6);
        Component.TopView bottomSensorView = findParamWithName(PARAM_BUFFER_SENSOR_BOTTOM);

        if(sensorCount == 2) {
            setLoadValueImage(bufferCharged, sensorCount, viewHolderHeader);
            viewHolderHeader.rlBufferSensor2.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor2Top.setText(topSensorView.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor2Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        } else if(sensorCount == 3) {
            setLoadValueImage(bufferCharged, sensorCount, viewHolderHeader);
            viewHolderHeader.rlBufferSensor3.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor3Top.setText(topSensorView.getParameter().getValue());
            }
            if(sensor2View != null && sensor2View.getParameter() != null) {
                viewHolderHeader.tvSensor3Middle.setText(sensor2View.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor3Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        } else if(sensorCount == 4 || sensorCount == 5) {
            // The image is drawn for count 4 even when more sensors exist, because all these
            // counts share the one 4-sensor drawing.
            setLoadValueImage(bufferCharged, 4, viewHolderHeader);
            viewHolderHeader.rlBufferSensor4.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Top.setText(topSensorView.getParameter().getValue());
            }
            if(sensor2View != null && sensor2View.getParameter() != null) {
                viewHolderHeader.tvSensor4Second.setText(sensor2View.getParameter().getValue());
            }
            if(sensor3View != null && sensor3View.getParameter() != null) {
                viewHolderHeader.tvSensor4Third.setText(sensor3View.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        } else if(sensorCount == 6) {
            // Example: six matching names such as fuehlerOben, fuehler2 to fuehler5 and
            // fuehlerUnten give the rows top, fuehler2, fuehler4 and bottom.
            setLoadValueImage(bufferCharged, 4, viewHolderHeader);
            viewHolderHeader.rlBufferSensor4.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Top.setText(topSensorView.getParameter().getValue());
            }
            if(sensor2View != null && sensor2View.getParameter() != null) {
                viewHolderHeader.tvSensor4Second.setText(sensor2View.getParameter().getValue());
            }
            if(sensor4View != null && sensor4View.getParameter() != null) {
                viewHolderHeader.tvSensor4Third.setText(sensor4View.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        } else if(sensorCount == 7) {
            setLoadValueImage(bufferCharged, 4, viewHolderHeader);
            viewHolderHeader.rlBufferSensor4.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Top.setText(topSensorView.getParameter().getValue());
            }
            if(sensor3View != null && sensor3View.getParameter() != null) {
                viewHolderHeader.tvSensor4Second.setText(sensor3View.getParameter().getValue());
            }
            if(sensor5View != null && sensor5View.getParameter() != null) {
                viewHolderHeader.tvSensor4Third.setText(sensor5View.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        } else if(sensorCount == 8) {
            setLoadValueImage(bufferCharged, 4, viewHolderHeader);
            viewHolderHeader.rlBufferSensor4.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Top.setText(topSensorView.getParameter().getValue());
            }
            if(sensor3View != null && sensor3View.getParameter() != null) {
                viewHolderHeader.tvSensor4Second.setText(sensor3View.getParameter().getValue());
            }
            if(sensor6View != null && sensor6View.getParameter() != null) {
                viewHolderHeader.tvSensor4Third.setText(sensor6View.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor4Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        }
    }

    /**
     * Used for every buffer that is not primary, and also for a primary buffer whose version lies
     * strictly between 3.1 and 3.2. Only counts 2 and 3 get a visible layout, with the middle row
     * taken from fuehlerMitte. setLoadValueImage is called before the count check, so it runs for
     * every count.
     */
    private void initBufferSensorViewSecondary(ListAdapter.ViewHolderHeader viewHolderHeader, int bufferCharged, int sensorCount) {
        Component.TopView topSensorView = findParamWithName(PARAM_BUFFER_SENSOR_TOP);
        Component.TopView middleSensorView = findParamWithName(PARAM_BUFFER_SENSOR_MIDDLE);
        Component.TopView bottomSensorView = findParamWithName(PARAM_BUFFER_SENSOR_BOTTOM);

        setLoadValueImage(bufferCharged, sensorCount, viewHolderHeader);

        if(sensorCount == 2) {
            viewHolderHeader.rlBufferSensor2.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor2Top.setText(topSensorView.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor2Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        } else if(sensorCount == 3) {
            viewHolderHeader.rlBufferSensor3.setVisibility(View.VISIBLE);

            if(topSensorView != null && topSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor3Top.setText(topSensorView.getParameter().getValue());
            }
            if(middleSensorView != null && middleSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor3Middle.setText(middleSensorView.getParameter().getValue());
            }
            if(bottomSensorView != null && bottomSensorView.getParameter() != null) {
                viewHolderHeader.tvSensor3Bottom.setText(bottomSensorView.getParameter().getValue());
            }
        }
    }

    // count the sensor parameters of the component
    private int getSensorCount() {

        // Matches by substring on the names of the component's top entries, so any name containing
        // the filter text counts, and an entry listed twice counts twice.
        int foundSensors = filteredTop(PARAM_BUFFER_SENSOR_FILTER).size();
        return foundSensors;
    }

    // set the load value image accordingly
    private void setLoadValueImage(int bufferChargedValue, int sensorCount, ListAdapter.ViewHolderHeader viewHolderHeader) {
        // Picks the image view by layout (count 2, count 3, or 4 and above) and the drawable by
        // charge level 0 to 4. A level outside 0 to 4 leaves the image as it was, and a count
        // below 2 changes nothing. For example, count 3 with level 2 sets ivBuffer3 to the puffer3
        // level-2 drawable.
        if(sensorCount == 2) {
            if(bufferChargedValue == 0) {
                viewHolderHeader.ivBuffer2.setImageResource(R.drawable.ic_component_puffer2_plain0);
            } else if(bufferChargedValue == 1) {
                viewHolderHeader.ivBuffer2.setImageResource(R.drawable.ic_component_puffer2_plain1);
            } else if(bufferChargedValue == 2) {
                viewHolderHeader.ivBuffer2.setImageResource(R.drawable.ic_component_puffer2_plain2);
            } else if(bufferChargedValue == 3) {
                viewHolderHeader.ivBuffer2.setImageResource(R.drawable.ic_component_puffer2_plain3);
            } else if(bufferChargedValue == 4) {
                viewHolderHeader.ivBuffer2.setImageResource(R.drawable.ic_component_puffer2_plain4);
            }
        } else if(sensorCount == 3) {
            if(bufferChargedValue == 0) {
                viewHolderHeader.ivBuffer3.setImageResource(R.drawable.ic_component_puffer3_plain0);
            } else if(bufferChargedValue == 1) {
                viewHolderHeader.ivBuffer3.setImageResource(R.drawable.ic_component_puffer3_plain1);
            } else if(bufferChargedValue == 2) {
                viewHolderHeader.ivBuffer3.setImageResource(R.drawable.ic_component_puffer3_plain2);
            } else if(bufferChargedValue == 3) {
                viewHolderHeader.ivBuffer3.setImageResource(R.drawable.ic_component_puffer3_plain3);
            } else if(bufferChargedValue == 4) {
                viewHolderHeader.ivBuffer3.setImageResource(R.drawable.ic_component_puffer3_plain4);
            }
        } else if(sensorCount >= 4) {
            if(bufferChargedValue == 0) {
                viewHolderHeader.ivBuffer4.setImageResource(R.drawable.ic_component_puffer4_plain0);
            } else if(bufferChargedValue == 1) {
                viewHolderHeader.ivBuffer4.setImageResource(R.drawable.ic_component_puffer4_plain1);
            } else if(bufferChargedValue == 2) {
                viewHolderHeader.ivBuffer4.setImageResource(R.drawable.ic_component_puffer4_plain2);
            } else if(bufferChargedValue == 3) {
                viewHolderHeader.ivBuffer4.setImageResource(R.drawable.ic_component_puffer4_plain3);
            } else if(bufferChargedValue == 4) {
                viewHolderHeader.ivBuffer4.setImageResource(R.drawable.ic_component_puffer4_plain4);
            }
        }
    }

    /**
     * Builds a new list of the component's top entries whose name contains the given text, in the
     * order getTop returns them and skipping entries with no name; String.contains makes the match
     * case sensitive.
     */
    private List<Component.TopView> filteredTop(String name){
        List<Component.TopView> list = new ArrayList<>();

        for (Component.TopView item: getComponent().getTop()){

            if (item.getName() == null)
                continue;

            if (item.getName().contains(name))
                list.add(item);
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared component layout and binds listView and swipeRefresh to it; a swipe
        // down asks the callback to refresh this component.
        View rootView = inflater.inflate(R.layout.fragment_base_component, container, false);
        ButterKnife.bind(this, rootView);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(() -> callback.onRefreshComponent(this, false));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The component is looked up again on every resume from the saved level and sublevel. If
        // none is found, mComponent becomes null, no adapter is set and mAdapter keeps its
        // previous value, but the refresh below is still requested.
        mComponent = findComponentByLevelSubLevel(getArguments().getInt(PARAM_COMPONENT_LEVEL),getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));

        if (mComponent != null) {
            // A new adapter on each resume, filled with the component's current detail list.
            mAdapter = new ListAdapter(getLayoutInflater());
            mAdapter.setItems(mComponent.getDetails());
            listView.setAdapter(mAdapter);
        }

        // trigger a component refresh
        callback.onRefreshComponent(this, false);
    }

    /**
     * Stores only level, sublevel and facility id, not the component itself; onResume uses level
     * and sublevel to find it again.
     */
    public static ComponentBufferFragment newInstance(Component component, int facilityId) {
        ComponentBufferFragment fragment = new ComponentBufferFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
        args.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
        args.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshComponent() {
        // Requires that onResume already created mAdapter and found mComponent. Resetting the
        // items notifies the list, so the header is drawn again together with the detail rows, and
        // then the spinner stops.
        mAdapter.setItems(mComponent.getDetails());
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Position 0 is always the header, and positions 1 to n map to details index position - 1.
     * With three details the count is 4, and position 2 shows details.get(1).
     */
    public class ListAdapter extends BaseAdapter {
        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_DETAIL = 1;

        private LayoutInflater mInflater;
        private List<Component.Details> mItems;

        public ListAdapter(LayoutInflater inflater) {
            mInflater = inflater;
        }

        /**
         * Keeps the given list reference and redraws the list; a null list leaves only the header
         * row.
         */
        public void setItems(List<Component.Details> items) {
            this.mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems != null ? mItems.size() + 1 : 1;
        }

        @Override
        public Object getItem(int position) {
            // The header has no data item, so position 0 returns null.
            return position == 0 ? null : mItems.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with getViewTypeCount; ListView uses these two types to recycle header
            // and detail views separately, so a recycled view is never of the wrong kind.
            return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_DETAIL;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // position = 0 contains Buffer header
            if(position == 0) {
                // Inflated only when no recycled view is given; because of the view types, a
                // recycled view at position 0 is always a header, so the tag cast below holds.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_component_buffer, parent, false);
                    convertView.setTag(new ViewHolderHeader(convertView));
                }

                ViewHolderHeader viewHolderHeader = (ViewHolderHeader) convertView.getTag();

                // get the buffer load state
                int bufferCharged = 0;
                // The charge level defaults to 0 when the parameter is missing; when it is
                // present, its value text must be an integer, otherwise parseInt throws
                // NumberFormatException.
                Component.TopView bufferChargedTopView = findParamWithName(PARAM_BUFFER_LOAD_VALUE);
                if(bufferChargedTopView != null) {
                    bufferCharged = Integer.parseInt(bufferChargedTopView.getParameter().getValueText());
                }

                FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                // Without a current facility detail the version is taken as 3.1. Otherwise the
                // version string must parse as a double, for example "3.2" gives 3.2, or
                // parseDouble throws.
                double xmlVersion = 3.1;
                if(facilityDetail != null) {
                    xmlVersion = Double.parseDouble(facilityDetail.getXmlVersion());
                }

                boolean isPrimaryBuffer = false;
                // Only level 400 with sublevel 4100 counts as the primary buffer; every other
                // buffer takes the secondary layout.
                if(mComponent.getLevel() == 400 && mComponent.getSubLevel() == 4100) {
                    isPrimaryBuffer = true;
                }

                // All three sensor layouts are hidden first because the header view may be
                // recycled; the chosen init method then makes at most one of them visible.
                viewHolderHeader.rlBufferSensor2.setVisibility(View.GONE);
                viewHolderHeader.rlBufferSensor3.setVisibility(View.GONE);
                viewHolderHeader.rlBufferSensor4.setVisibility(View.GONE);

                // The count is computed once and passed on. Primary buffers at 3.1 or lower go to
                // V31 and those at 3.2 or higher go to V32; a primary buffer at a version in
                // between, such as 3.15, falls to the secondary method like any other buffer.
                int sensorCount = getSensorCount();

                // if a primary buffer and xml version is smaller or equals 3.1
                if (xmlVersion <= 3.1 && isPrimaryBuffer) {
                    initBufferSensorViewPrimary_V31(viewHolderHeader, bufferCharged, sensorCount);
                } else if(xmlVersion >= 3.2 && isPrimaryBuffer){
                    initBufferSensorViewPrimary_V32(viewHolderHeader, bufferCharged, sensorCount);
                } else {
                    initBufferSensorViewSecondary(viewHolderHeader, bufferCharged, sensorCount);
                }

                // get the heating phase
                String currentHeatingPhase = new HeatingTimesUtils().getHeatingTimeStringForBuffer(getActivity(), mComponent);
                // A null heating phase leaves the text view unchanged.
                if(currentHeatingPhase != null) {
                    viewHolderHeader.tvHeatingPhase.setText(currentHeatingPhase);
                }

                // get the pump control
                Component.TopView pumpTopView = findParamWithName(PARAM_BUFFER_PUMP_ACTIVE);
                // Without a pump parameter, both the pump icon and the pump label keep their
                // current content.
                if(pumpTopView != null) {
                    // The raw value text "0" selects the inactive icon and any other text selects
                    // the active one, while the label shows the parameter's display value instead
                    // of the raw text.
                    if(pumpTopView.getParameter().getValueText().equals("0")) {
                        viewHolderHeader.ivHeatingActive.setImageResource(R.drawable.ic_pump_inactive);
                    } else {
                        viewHolderHeader.ivHeatingActive.setImageResource(R.drawable.ic_pump_active);
                    }

                    viewHolderHeader.tvPumpControl.setText(pumpTopView.getParameter().getValue());
                }

                // The edit area is shown only when the component has time windows; its click opens
                // the phone or the tablet heating-times screen, chosen by the isTablet resource.
                if (mComponent.getTimeWindows() != null) {
                    viewHolderHeader.rlHeatingEdit.setVisibility(View.VISIBLE);
                    viewHolderHeader.rlHeatingEdit.setOnClickListener(view -> {
                        Intent intent;
                        if (!getResources().getBoolean(R.bool.isTablet)) {
                            intent = new Intent(getActivity(), HeatingTimesActivity.class);
                        } else {
                            intent = new Intent(getActivity(), HeatingTimesTabActivity.class);
                        }
                        // The extras identify the component by level and sublevel and the facility
                        // by the id that newInstance stored. The title joins the facility name and
                        // the component label with " - ".
                        intent.putExtra("facilityName", callback.getFacilityName() + " - " + mComponent.getLabel());
                        intent.putExtra("componentLevel", mComponent.getLevel());
                        intent.putExtra("componentSubLevel", mComponent.getSubLevel());
                        intent.putExtra("facilityId", getArguments().getInt("facilityId"));
                        startActivity(intent);
                    });
                } else {
                    viewHolderHeader.rlHeatingEdit.setVisibility(View.GONE);
                }

                // A count of 1 means there are no detail rows, so the details heading is hidden.
                if (this.getCount() == 1) {
                    viewHolderHeader.tvDetails.setVisibility(View.GONE);
                } else {
                    viewHolderHeader.tvDetails.setVisibility(View.VISIBLE);
                }

            } else {
                // Detail rows are inflated from their own layout, and their holder is kept in the
                // tag for reuse.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_component_detail, parent, false);
                    convertView.setTag(new ViewHolderDetail(convertView));
                }

                // The details index is one less than the position because the header occupies
                // position 0.
                Component.Details item = mItems.get(position - 1);

                if (item != null) {
                    ViewHolderDetail vh = (ViewHolderDetail) convertView.getTag();

                    vh.tvName.setText(item.getLabelText());

                    String valueText = item.getValueText();
                    // The unit is appended with no separator, for example value "45.5" and unit
                    // "°C" give "45.5°C"; when there is no unit, only the value is shown.
                    String value = item.getUnitLabel() != null ? valueText + item.getUnitLabel() : valueText;

                    vh.tvValue.setText(value);
                    configureNotificationsConfigurationDialog(item, vh.notificationStateImageView);
                }
            }

            return convertView;
        }

        /**
         * Holds the header row's views. They are bound once when the row is inflated and the
         * holder is then stored as the row's tag. The layouts for 2, 3 and 4 sensors each have
         * their own image view and temperature text views, and only one layout is visible at a
         * time.
         */
        public class ViewHolderHeader {
            @BindView(R.id.iv_buffer2)
            ImageView ivBuffer2;

            @BindView(R.id.iv_buffer3)
            ImageView ivBuffer3;

            @BindView(R.id.iv_buffer4)
            ImageView ivBuffer4;

            @BindView(R.id.rl_buffer_sensor2)
            RelativeLayout rlBufferSensor2;

            @BindView(R.id.rl_buffer_sensor3)
            RelativeLayout rlBufferSensor3;

            @BindView(R.id.rl_buffer_sensor4)
            RelativeLayout rlBufferSensor4;

            @BindView(R.id.tv_buffer_temperature_top2)
            TextView tvSensor2Top;

            @BindView(R.id.tv_buffer_temperature_bottom2)
            TextView tvSensor2Bottom;

            @BindView(R.id.tv_buffer_temperature_top3)
            TextView tvSensor3Top;

            @BindView(R.id.tv_buffer_temperature_middle3)
            TextView tvSensor3Middle;

            @BindView(R.id.tv_buffer_temperature_bottom3)
            TextView tvSensor3Bottom;

            @BindView(R.id.tv_buffer_temperature_top4)
            TextView tvSensor4Top;

            @BindView(R.id.tv_buffer_temperature_sensor2)
            TextView tvSensor4Second;

            @BindView(R.id.tv_buffer_temperature_sensor3)
            TextView tvSensor4Third;

            @BindView(R.id.tv_buffer_temperature_bottom4)
            TextView tvSensor4Bottom;

            @BindView((R.id.iv_buffer_heating))
            ImageView ivHeatingActive;

            @BindView(R.id.tv_heating_phase)
            TextView tvHeatingPhase;

            @BindView(R.id.tv_buffer_pump_control)
            TextView tvPumpControl;

            @BindView(R.id.rl_heating_edit)
            RelativeLayout rlHeatingEdit;

            @BindView(R.id.tv_details)
            TextView tvDetails;

            public ViewHolderHeader(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Holds a detail row's name, value and notification icon views; the binding class fills
         * these fields in its constructor and clears them in unbind.
         */
        public class ViewHolderDetail {
            @BindView(R.id.tv_name)
            TextView tvName;

            @BindView(R.id.tv_value)
            TextView tvValue;

            @BindView(R.id.notification_state)
            ImageView notificationStateImageView;

            public ViewHolderDetail(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
