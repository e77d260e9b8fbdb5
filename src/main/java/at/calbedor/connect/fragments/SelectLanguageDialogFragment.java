/*
 * Lets the user pick an app language from a list passed in as Gson JSON. newInstance serializes
 * the languages into the arguments. onCreateDialog deserializes them into mLanguages, binds the
 * list view and shows each entry through SelectLanguageAdapter. Tapping a row applies and stores
 * that language's ISO code, dismisses the dialog and notifies the host. The adapter and the click
 * listener both index mLanguages by row position, so they rely on the same list order.
 */
package at.calbedor.connect.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Language;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.utils.LanguageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link SelectLanguageDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SelectLanguageDialogFragment extends DialogFragment  {

    private static final String TAG = "SelectLanguageDialogFragment";
    /**
     * Argument key holding the JSON string of the language list.
     */
    private static final String PARAM_LANGUAGES = "languages";

    /**
     * Filled by ButterKnife.bind in onCreateDialog; null before then.
     */
    @BindView(R.id.listview)
    ListView listView;

    private SelectLanguageAdapter mAdapter;

    /**
     * Rebuilt from the arguments on each onCreateDialog; the adapter and the click listener read
     * it by position.
     */
    private List<Language> mLanguages;
    private SelectLanguageCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.fragment_select_language, null);

        // Must run before listView is used on the adapter line below, or listView is still null.
        ButterKnife.bind(this, view);

        String languagesString = getArguments().getString(PARAM_LANGUAGES);
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds Language objects rather than
        // generic maps; an empty JSON array gives an empty list with no rows.
        mLanguages = gson.fromJson(languagesString, new TypeToken<List<Language>>(){}.getType());

        mAdapter = new SelectLanguageAdapter();
        listView.setAdapter(mAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setView(view);
        // Close only dismisses the dialog; a language changes only when a row is tapped.
        builder.setPositiveButton(R.string.COMMON___CLOSE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setTitle(R.string.NAVIGATION___USER_MENU___BUTTON_LANGUAGE);

        AlertDialog dialog = builder.create();

        // Set after create() because the listener dismisses the dialog variable declared above.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Language language = mLanguages.get(position);

                // Order: apply the locale, persist the ISO code, close the dialog, then tell the
                // host, so the host runs after the new language is stored.
                LanguageUtils.changeLanguage(getActivity().getBaseContext(), language.getIsoCode());
                AppConfigManager.getInstance(getActivity()).setAppLanguage(language.getIsoCode());

                dialog.dismiss();

                callback.onLanguageSelected(language.getIsoCode());
            }
        });

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (SelectLanguageCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OperatingModeCallback");
        }
    }

    private class SelectLanguageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mLanguages.size();
        }

        @Override
        public Object getItem(int position) {
            return mLanguages.get(position);
        }

        @Override
        public long getItemId(int position) {

            // Row ids are positions, so they change if the list order changes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            ViewHolder holder;

            // A new row gets its holder stored as the tag; a recycled row already carries one, and
            // the cast below reads it in both cases.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_select_language, parent, false);
                holder = new ViewHolder(view);

                view.setTag(holder);
            }

            holder = (ViewHolder) view.getTag();

            Language language = mLanguages.get(position);

            holder.tvLanguage.setText(language.getLanguage());

            return view;
        }
    }

    /**
     * Example: a list of two Language objects becomes a JSON array string, and onCreateDialog
     * reads it back using the same TypeToken.
     */
    public static SelectLanguageDialogFragment newInstance(List<Language> languages) {
        Gson gson = new Gson();
        String languageString = gson.toJson(languages, new TypeToken<List<Language>>(){}.getType());

        SelectLanguageDialogFragment fragment = new SelectLanguageDialogFragment();

        Bundle args = new Bundle();
        args.putString(PARAM_LANGUAGES, languageString);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Implemented by the host activity, which receives the ISO code of the chosen language.
     */
    public interface SelectLanguageCallback {
        void onLanguageSelected(String isoCode);
    }


    /**
     * Row holder whose tvLanguage is bound by ButterKnife in its constructor; the adapter creates
     * one per inflated row.
     */
    public class ViewHolder {

        @BindView(R.id.tv_language)
        TextView tvLanguage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
