/*
 * Fallback component screen that shows the shared base layout with a list and a pull-to-refresh
 * control; a swipe asks the host for a non-silent refresh of this fragment.
 */
package at.calbedor.connect.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ComponentUnknownFragment extends BaseComponentFragment {

    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.swiperefresh)
    CustomSwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_component, container, false);

        ButterKnife.bind(this, v);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callback.onRefreshComponent(ComponentUnknownFragment.this, false);
            }
        });

        return v;
    }

    /**
     * Creates the fragment with no component, so onResume skips its immediate refresh until
     * setComponent is called.
     */
    static BaseComponentFragment newInstance() {
        ComponentUnknownFragment fragment = new ComponentUnknownFragment();
        return fragment;
    }

    /**
     * Empty, like stopRefreshing, so refresh results change nothing on this screen.
     */
    @Override
    public void refreshComponent() {

    }

    @Override
    public void stopRefreshing() {

    }
}
