/*
 * Shows a tablet layout in which only the version line is filled in code, when the view is
 * created, from a localized label and the installed app's version name.
 */
package at.calbedor.connect.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;
import at.calbedor.connect.utils.CommonUtils;

/**
 * App info pane of InfoSettingsTabActivity on tablets: version and imprint. Terms and privacy are
 * separate entries of the InfoSettings menu there.
 */
public class AppInfoTabFragment extends Fragment {

    /**
     * No arguments are set, because everything the fragment shows is read when its view is
     * created.
     */
    public static AppInfoTabFragment newInstance() {
        return new AppInfoTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_info_tablet, container, false);
        TextView tvVersion = view.findViewById(R.id.tv_version);
        // The label and the version name are joined by one space, so a version name such as 1.4.0
        // follows the label directly on the same line.
        tvVersion.setText(getString(R.string.app_version) + " " + CommonUtils.getAppVersionName(requireContext().getApplicationContext()));
        return view;
    }
}
