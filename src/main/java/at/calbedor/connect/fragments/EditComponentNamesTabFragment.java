/*
 * Shows the same editable component list inside an AlertDialog, but fed from a JSON array passed
 * as an argument instead of from the stored facility detail. newInstance stores the JSON text;
 * onCreateDialog parses it with Gson, filters the result into mComponents and binds that list to
 * the adapter. Tapping a row opens the rename dialog. updateComponent writes a new label into the
 * matching entry of mComponents and redraws, so the change shows without parsing the arguments
 * again.
 */
package at.calbedor.connect.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;
import at.calbedor.connect.adapter.EditComponentNamesAdapter;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.prefs.DataManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EditComponentNamesTabFragment extends DialogFragment {
	//~ Static fields/initializers ---------------------------------------------

	private static final String PARAM_COMPONENT_NAME = "componentName";
	/**
	 * Bundle key for the JSON text of a List<Component>.
	 */
	private static final String PARAM_COMPONENTS = "components";
	private static final String TAG = "EditComponentNamesTabFragment";

	//~ Instance fields --------------------------------------------------------

	@BindView(R.id.listview) ListView listView;

	private EditComponentNamesAdapter mAdapter;
	private List<Component> mComponents;

	//~ Methods ----------------------------------------------------------------

	public static EditComponentNamesTabFragment newInstance(String components) {
		EditComponentNamesTabFragment fragment = new EditComponentNamesTabFragment();

		Bundle args = new Bundle();
		args.putString(PARAM_COMPONENTS, components);
		fragment.setArguments(args);

		return fragment;
	}

	public EditComponentNamesTabFragment() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		// Inflated with no parent because the AlertDialog, not a container, hosts this view.
		final View rootView = layoutInflater.inflate(R.layout.fragment_edit_component_names, null);
		ButterKnife.bind(this, rootView);

		Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
		// Component objects instead of untyped maps.
		Type componentListType = new TypeToken<List<Component>>() {
			}.getType();

		// Parsed from the arguments each time the dialog is created, so labels changed through
		// updateComponent live only in this instance's mComponents.
		List<Component> components = gson.fromJson(getArguments().getString(PARAM_COMPONENTS), componentListType);

		// filter components for editable components
		boolean showEditable = DataManager.getInstance().getCurrentFacility().getRelation().equals("BESITZER");
		mComponents = new ArrayList<>();

		if (showEditable) {
			for (Component component : components) {
				if (findParamWithName(PARAM_COMPONENT_NAME, component) != null) {
					mComponents.add(component);
				}
			}
		}

		mAdapter = new EditComponentNamesAdapter(layoutInflater, mComponents);
		listView.setAdapter(mAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			//~ Methods ------------------------------------------------------------

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// i is the row position, which matches the index in mComponents because the
				// adapter was given that same list.
				EditComponentNameDialogFragment.newInstance(mComponents.get(i).getLevel(), mComponents.get(i).getSubLevel(),
															mComponents.get(i).getLabel(), mComponents.get(i).getDefaultLabel(getActivity()))
											   .show(getParentFragmentManager(), "dialog");
			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
		builder.setView(rootView);
		// An empty listener is enough, because AlertDialog dismisses itself after a button click.
		builder.setPositiveButton(R.string.COMMON___CLOSE, new Dialog.OnClickListener() {
			//~ Methods ------------------------------------------------------------

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.setTitle(R.string.component_names);

		return builder.create();
	}

	/**
	 * Changes only the first component whose level and sub-level both match. For example, level 2,
	 * sublevel 0 and "Pump" relabel the first entry with level 2 and sub-level 0. With no match
	 * nothing changes, but the list is still redrawn.
	 */
	public void updateComponent(int level, int sublevel, String label) {
		for (Component component : mComponents) {
			if (component.getLevel() == level && component.getSubLevel() == sublevel) {
				component.setLabel(label);

				break;
			}
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns the first top view whose name equals the given name exactly, or null when none
	 * matches or getTop() is empty.
	 */
	protected Component.TopView findParamWithName(final String name, final Component component) {
		for (Component.TopView topView : component.getTop()) {
			if (topView.getName().equals(name)) {

				return topView;
			}
		}

		return null;
	}

	/**
	 * Redraws the rows from the current mComponents without changing any data.
	 */
	public void refreshList() {
		mAdapter.notifyDataSetChanged();
	}
}
