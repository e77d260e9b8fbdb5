/*
 * Adapts a list of Component objects to rename rows, holding the list by reference. Each row is an
 * ItemEditComponentNameBinding kept in the root view's tag, so recycled rows skip both inflation
 * and id lookups.
 */
package at.calbedor.connect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import at.calbedor.connect.databinding.ItemEditComponentNameBinding;
import at.calbedor.connect.model.Component;

import java.util.List;

/**
 * Rows of the component rename list: the component's standard name and its current label.
 */
public class EditComponentNamesAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<Component> mComponents;

    public EditComponentNamesAdapter(LayoutInflater inflater, List<Component> components) {
        mInflater = inflater;
        mComponents = components;
    }

    @Override
    public int getCount() {
        return mComponents.size();
    }

    @Override
    public Component getItem(int position) {
        return mComponents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemEditComponentNameBinding item;
        if (convertView == null) {
            item = ItemEditComponentNameBinding.inflate(mInflater, parent, false);
            item.getRoot().setTag(item);
        } else {
            // Assumes every convertView came from this adapter; a row without the binding tag
            // would give null here and fail on the lines below.
            item = (ItemEditComponentNameBinding) convertView.getTag();
        }
        Component component = getItem(position);
        // The default label is resolved with the inflater's context, while getLabel returns the
        // current label without needing one.
        item.tvName.setText(component.getDefaultLabel(mInflater.getContext()));
        item.tvComponentName.setText(component.getLabel());
        return item.getRoot();
    }
}
