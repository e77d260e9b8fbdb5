/*
 * Lists the components of the currently selected facility that have a "componentName" entry among
 * their top views, and opens a rename dialog for a tapped row. onCreateView reads the facility
 * detail from the DataManager singleton and builds mComponents. It hands that same list to the
 * adapter, so a click position indexes both the same way. updateComponent changes no data; it only
 * asks the adapter to redraw.
 */
package at.calbedor.connect.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;
import at.calbedor.connect.adapter.EditComponentNamesAdapter;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class EditComponentNamesFragment extends Fragment {
	//~ Static fields/initializers ---------------------------------------------

	private static final String PARAM_COMPONENT_NAME = "componentName";
	private static final String TAG = "EditComponentNamesFragment";

	//~ Instance fields --------------------------------------------------------

	@BindView(R.id.listview) ListView listView;

	private EditComponentNamesAdapter mAdapter;
	/**
	 * Built once in onCreateView and shared with the adapter, so the click listener can use the
	 * row position directly as an index into it.
	 */
	private List<Component> mComponents;

	//~ Methods ----------------------------------------------------------------

	public static EditComponentNamesFragment newInstance() {
		EditComponentNamesFragment fragment = new EditComponentNamesFragment();

		return fragment;
	}

	public EditComponentNamesFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_edit_component_names, container, false);
		ButterKnife.bind(this, rootView);

		// With no facility detail loaded, the view is returned with no adapter or click listener,
		// and mComponents stays null.
		FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();

		if (facilityDetail != null) {
			List<Component> components = facilityDetail.getComponents();

			// filter components for editable components
			boolean showEditable = !DataManager.getInstance().getCurrentFacility().getRelation().equals("GUEST");
			mComponents = new ArrayList<>();

			if (showEditable) {
				for (Component component : components) {
					if (findParamWithName(PARAM_COMPONENT_NAME, component) != null) {
						mComponents.add(component);
					}
				}
			}

			mAdapter = new EditComponentNamesAdapter(inflater, mComponents);
			listView.setAdapter(mAdapter);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				//~ Methods ------------------------------------------------------------

				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					// The level and sub-level pair identifies the component for the rename dialog.
					// The default label needs the activity as context to be resolved.
					EditComponentNameDialogFragment.newInstance(mComponents.get(i).getLevel(), mComponents.get(i).getSubLevel(),
																mComponents.get(i).getLabel(), mComponents.get(i).getDefaultLabel(getActivity()))
												   .show(getParentFragmentManager(), "dialog");
				}
			});
		}

		return rootView;
	}

	/**
	 * Only redraws the rows from the Component objects already in mComponents; nothing is reloaded
	 * from DataManager.
	 */
	public void updateComponent() {
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Scans the component's top views in order and returns the first one whose name equals the
	 * given name exactly, case-sensitively. Returns null when none matches, including when
	 * getTop() is empty.
	 */
	protected Component.TopView findParamWithName(final String name, final Component component) {
		for (Component.TopView topView : component.getTop()) {
			if (topView.getName().equals(name)) {
				return topView;
			}
		}

		return null;
	}
}
