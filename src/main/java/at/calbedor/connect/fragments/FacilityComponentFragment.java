/*
 * Shows one tab and one pager page for each component of the facility detail held by DataManager,
 * and keeps the TabLayout and ViewPager selections in step. onCreateView reads the component list
 * once into mComponents, and the inner PagerAdapter reads that same list to build a page fragment
 * chosen by component type for each position. Selecting a tab moves the pager and reports the
 * index to the host through FacilityComponentCallback, which onAttach requires. Changing the page
 * selects the matching tab, so either control drives the other. The first tab comes from the
 * componentIndex argument and is selected after the tab strip's next global layout.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class FacilityComponentFragment extends Fragment {

    private static final String TAG = FacilityComponentFragment.class.getSimpleName();

    private static final String PARAM_COMPONENT_NAME = "componentName";
    private static final String PARAM_COMPONENT_INDEX = "componentIndex";
    private static final String PARAM_FACILITY_ID = "facilityId";

    private static final String HEATING_CIRCUIT_PARAM_TEMPERATURE = "raumIstTemp";

    /**
     * Set in onAttach from the host context and used by the tab listener to report each newly
     * selected index.
     */
    private FacilityComponentCallback callback;
    /**
     * Stays null when DataManager holds no current facility detail, and onCreateView then adds no
     * tabs, listeners or adapter; PagerAdapter and updateComponentName read this list by position.
     */
    private List<Component> mComponents;
    private int mFacilityId;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private PagerAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_facility_component, container, false);
        ButterKnife.bind(this, v);

        // Arguments come from newInstance; the facility id is handed on to every page fragment
        // that getItem creates.
        mFacilityId = getArguments().getInt(PARAM_FACILITY_ID);

        FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();

        if (facilityDetail != null) {
            mComponents = facilityDetail.getComponents();
        }

        if (mComponents != null) {

            for (Component component : mComponents) {
                tabLayout.addTab(tabLayout.newTab().setText(component.getLabel()));
            }

            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The pager is moved before the host is told, so the page is already showing
                    // when onComponentSelected runs.
                    viewPager.setCurrentItem(tab.getPosition());
                    callback.onComponentSelected(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // The limit equals the component count, so with 5 components every page stays created
            // while the user switches between them.
            viewPager.setOffscreenPageLimit(mComponents.size());

            mAdapter = new PagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(mAdapter);

            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // When the tab listener moved the pager, this selects a tab that is already
                    // selected, which only reaches the empty onTabReselected, so the two listeners
                    // do not keep calling each other.
                    tabLayout.getTabAt(position).select();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Defaults to the first component when the argument is absent.
            int selectedComponentIndex = requireArguments().getInt(PARAM_COMPONENT_INDEX, 0);

            // Select component for phone
            selectComponentForPhone(selectedComponentIndex);
        }

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement FacilityComponentCallback; a failed cast is rethrown with a
            // message naming the host context.
            callback = (FacilityComponentCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FacilityDetailCallback");
        }
    }

    /**
     * Packs the values into the arguments Bundle that onCreateView reads, so they are restored
     * with the fragment.
     */
    public static FacilityComponentFragment newInstance(String componentName, int componentIndex, int facilityId) {
        FacilityComponentFragment fragment = new FacilityComponentFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_COMPONENT_NAME, componentName);
        args.putInt(PARAM_COMPONENT_INDEX, componentIndex);
        args.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True when the component's top entries include one named HEATING_CIRCUIT_PARAM_TEMPERATURE;
     * getItem uses this to pick between the two heating circuit pages.
     */
    public boolean isHeatingCircuitWithInfluence(Component component) {
        return findParamWithName(component, HEATING_CIRCUIT_PARAM_TEMPERATURE) != null;
    }

    /**
     * Linear scan of component.getTop() that returns the first entry whose name equals paramName,
     * or null when none does.
     */
    private Component.TopView findParamWithName(Component component, String paramName) {

        for (Component.TopView tv : component.getTop()) {
            if (paramName.equals(tv.getName())) {
                return tv;
            }
        }
        return null;
    }

    /**
     * Finds the tab position with indexOf on the current facility detail's components, which uses
     * equals; scrolls the tab strip by its own width, then selects that tab when getTabAt finds
     * one.
     */
    public void selectComponent(Component component) {
        if (component != null && DataManager.getInstance().getCurrentFacilityDetail() != null) {
            Integer compIndex = DataManager.getInstance().getCurrentFacilityDetail().getComponents().indexOf(component);
            tabLayout.setScrollX(tabLayout.getWidth());
            Log.e("FOO", compIndex.toString());
            TabLayout.Tab tab = tabLayout.getTabAt(compIndex);
            if (tab != null)
                tab.select();
            else {
                Log.e("FOO", "was null!!!!!");
            }
        }
    }

    /**
     * Selects the tab at the given position once the tab layout has been laid out.
     */
    private void selectComponentForPhone(int position) {
        // Defers to scrollToTabAfterLayout so the tab is selected once the tab strip has been
        // measured.
        scrollToTabAfterLayout(position);
    }

    /**
     * Adds a one-shot global layout listener that selects the tab at tabPosition; a position
     * outside the tab range finds no tab and selects nothing.
     */
    private void scrollToTabAfterLayout(final int tabPosition) {
        if (tabLayout != null) {
            final ViewTreeObserver observer = tabLayout.getViewTreeObserver();
            // A ViewTreeObserver that is no longer alive throws IllegalStateException when used,
            // so listeners are only added to a live one.
            if (observer.isAlive()) {
                observer.dispatchOnGlobalLayout();
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so later layouts of the tab strip do
                        // not select the tab again.
                        tabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                });
            }
        }
    }

    /**
     * One page per entry of the outer mComponents list; getCount and getItem both index that list,
     * so it must not be null when the adapter is set.
     */
    private class PagerAdapter extends FragmentPagerAdapter {


        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Component component = mComponents.get(position);

            switch (component.getType()) {
                // POT and HUR components share the same page fragment.
                case POT:
                case HUR:
                    return ComponentPotFragment.newInstance(component, mFacilityId);

                case HEATING_CIRCUIT:
                    // Heating circuits whose top entries carry the temperature parameter get the
                    // influence page; all others get the plain heating circuit page.
                    if (isHeatingCircuitWithInfluence(component)) {
                        return ComponentHeatingCircuitInfluenceFragment.newInstance(component, mFacilityId);
                    }

                    return ComponentHeatingCircuitFragment.newInstance(component, mFacilityId);

                case BUFFER:
                    return ComponentBufferFragment.newInstance(component, mFacilityId);

                case DEPLOYMENT:
                    return ComponentDeploymentFragment.newInstance(component, mFacilityId);

                case SOLAR:
                    return ComponentSolarFragment.newInstance(component, mFacilityId);

                case SECONDARY_POT:
                    return ComponentSecondPotFragment.newInstance(component, mFacilityId);

                case BOILER:
                    return ComponentBoilerFragment.newInstance(component, mFacilityId);

                case DIFF_REGULATOR:
                    return ComponentDifferentialControlFragment.newInstance(component, mFacilityId);

                case CIRCULATION_PUMP:
                    return ComponentCirculationPumpFragment.newInstance(component, mFacilityId);

                case CASCADE:
                    return ComponentCascadeFragment.newInstance(component, mFacilityId);

                // Any type not listed above gets a page that takes no component.
                default:
                    return ComponentUnknownFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return mComponents.size();
        }
    }

    /**
     * Builds a tag such as "android:switcher:42:3" for pager id 42 and index 3, the same pattern
     * FragmentPagerAdapter uses when it adds page fragments, so the result can be passed to
     * findFragmentByTag.
     */
    public String makeFragmentName(int viewPagerId, long index) {
        return "android:switcher:" + viewPagerId + ":" + index;
    }

    /**
     * Renames both the tab and the model component so the two agree; position must be a valid
     * index into both.
     */
    public void updateComponentName(int position, final String componentName) {
        tabLayout.getTabAt(position).setText(componentName);
        mComponents.get(position).setLabel(componentName);
    }

    public interface FacilityComponentCallback {
        public void onComponentSelected(int index);
    }
}
