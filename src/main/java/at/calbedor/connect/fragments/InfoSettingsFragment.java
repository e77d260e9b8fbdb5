/*
 * Shows a fixed four-row menu of settings, info, terms of use and privacy, and forwards taps to
 * the hosting activity through InfoSettingsCallback. onAttach casts the context to the callback
 * before any view exists, so the callback is ready by the time rows can be tapped. onCreateView
 * binds the list, attaches an inner adapter that labels rows by position, and routes clicks by the
 * same position constants. On tablets the first row is marked selected shortly after the list is
 * shown.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class InfoSettingsFragment extends Fragment {

    private static final String TAG = "InfoSettingsFragment";

    /**
     * Row positions shared by the adapter's labels and the click handler; changing one value moves
     * both the label and the callback that row triggers.
     */
    private static final int SETTINGS_ITEM_POSITION = 0;
    private static final int INFO_ITEM_POSITION = 1;
    private static final int TOS_ITEM_POSITION = 2;
    private static final int PRIVACY_ITEM_POSITION = 3;

    @BindView(R.id.listview)
    ListView listView;

    private InfoSettingsAdapter mAdapter;

    private InfoSettingsCallback callback;

    private boolean isTablet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_settings, container, false);
        ButterKnife.bind(this, view);

        // Read from a boolean resource, so the value follows the resource qualifiers of the
        // current configuration.
        isTablet = getResources().getBoolean(R.bool.isTablet);

        mAdapter = new InfoSettingsAdapter(inflater);
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the tapped row marked as selected before the callback runs.
                view.setSelected(true);

                // A position outside 0 to 3 triggers no callback; with getCount fixed at four no
                // such row exists.
                if (position == SETTINGS_ITEM_POSITION) {
                    callback.onSettingsItem();
                } else if (position == INFO_ITEM_POSITION) {
                    callback.onInfoItem();
                } else if (position == TOS_ITEM_POSITION) {
                    callback.onToSItem();
                } else if (position == PRIVACY_ITEM_POSITION) {
                    callback.onPrivacyItem();
                }
            }
        });

        if (isTablet) {
            // Delayed by 300 ms so the list has laid out its children; getChildAt(0) is the first
            // visible row, which is the settings row while the list is unscrolled.
            listView.postDelayed(new Runnable() {
                public void run() {
                    listView.getChildAt(0).setSelected(true);
                }
            }, 300);
        }

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement InfoSettingsCallback; otherwise attaching fails
            // with a ClassCastException whose message names the context.
            callback = (InfoSettingsCallback) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString()
                    + " must implement InfoSettingsCallback");
        }
    }

    private class InfoSettingsAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public InfoSettingsAdapter(LayoutInflater inflater) {
            mInflater = inflater;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView, so no label or state
            // carries over between positions.
            View view = mInflater.inflate(R.layout.item_info_settings, parent, false);
            TextView tvName = view.findViewById(R.id.tv_name);

            if (position == SETTINGS_ITEM_POSITION) {
                tvName.setText(R.string.USER_PROFILE___SETTINGS_TITLE);
            } else if (position == INFO_ITEM_POSITION) {
                tvName.setText(R.string.infos);
            } else if (position == TOS_ITEM_POSITION) {
                tvName.setText(R.string.TERMS_OF_USE___TERMS_OF_USE_TITLE);
            } else if (position == PRIVACY_ITEM_POSITION) {
                tvName.setText(R.string.LINKS___INFO___LINK_PRIVACY);
            }

            return view;
        }

        @Override
        public int getCount() {
            // Fixed at four to match the four position constants above.
            return 4;
        }

        @Override
        public Object getItem(int position) {
            // Rows carry no data object; click handling works from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    public interface InfoSettingsCallback {
        void onSettingsItem();
        void onInfoItem();
        void onToSItem();
        void onPrivacyItem();
    }
}
