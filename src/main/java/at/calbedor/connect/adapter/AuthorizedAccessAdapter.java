/*
 * Adapts a list of FacilityPermission objects to list rows, holding the list by reference, so the
 * caller owns it and must notify the adapter after changing it. Each row shows the trimmed full
 * name, the relation text and the mail contacts marked for app display, one per line.
 */
package at.calbedor.connect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import at.calbedor.connect.R;
import at.calbedor.connect.model.FacilityPermission;

import java.util.List;

/**
 * Rows of the authorized access list: name, relation to the facility, and the e-mail addresses
 * the person shows in the app.
 */
public class AuthorizedAccessAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<FacilityPermission> mPermissions;

    public AuthorizedAccessAdapter(LayoutInflater inflater, List<FacilityPermission> permissions) {
        mInflater = inflater;
        mPermissions = permissions;
    }

    @Override
    public int getCount() {
        return mPermissions.size();
    }

    @Override
    public FacilityPermission getItem(int position) {
        return mPermissions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused without a holder, so every field below is set on each call to
        // overwrite its old content.
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_authorized_access, parent, false);
        FacilityPermission permission = getItem(position);

        String firstName = permission.getFirstName() != null ? permission.getFirstName() : "";
        // A missing part becomes empty and trim drops the spare space: a first name with a null
        // last name gives "First " and then "First", and both null give an empty name.
        String lastName = permission.getLastName() != null ? permission.getLastName() : "";
        ((TextView) view.findViewById(R.id.tv_name)).setText((firstName + " " + lastName).trim());
        ((TextView) view.findViewById(R.id.tv_role)).setText(permission.getRelation());

        StringBuilder mails = new StringBuilder();
        if (permission.getContactInfos() != null) {
            for (FacilityPermission.ContactInfo contactInfo : permission.getContactInfos()) {
                if (contactInfo.isMail() && contactInfo.getShowInApp()) {
                    if (mails.length() > 0) {
                        mails.append("\n");
                    }
                    mails.append(contactInfo.getValue());
                }
            }
        }
        ((TextView) view.findViewById(R.id.tv_mail)).setText(mails.toString());
        return view;
    }
}
