/*
 * Loads the error list of one facility on every resume and on every pull-to-refresh, and shows one
 * row per entry with type icon, message, time and an unacknowledged marker. The fetch callback
 * replaces mErrors, which is the adapter's only data source, and then passes the same list to the
 * host. Tapping a row hands the matching entry to the host; onAttach requires the host to
 * implement ErrorListCallback. A failed fetch shows a dialog, and rejected credentials open the
 * login screen.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;
import at.calbedor.connect.databinding.FragmentErrorListBinding;
import at.calbedor.connect.databinding.ItemErrorListBinding;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.Error;
import at.calbedor.connect.services.GetErrorService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Errors and warnings of one legacy facility. The host is told about the loaded list and about
 * the error the user taps.
 */
public class ErrorListFragment extends Fragment {
    /**
     * Key under which newInstance stores the facility id and fetchErrors reads it back.
     */
    private static final String PARAM_FACILITY_ID = "facilityId";
    /**
     * Shared formatter for day.month.year and a 24-hour time.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    static {
        // Pinned to Vienna time, so the same timestamp shows the same time on every device.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("Europe/Vienna"));
    }

    private FragmentErrorListBinding binding;
    private final ErrorListAdapter mAdapter = new ErrorListAdapter();
    /**
     * Never null: it starts empty and a null result is replaced by an empty list, so the adapter
     * can always call size.
     */
    private List<Error> mErrors = new ArrayList<>();
    private ErrorListCallback callback;

    public static ErrorListFragment newInstance(int facilityId) {
        ErrorListFragment fragment = new ErrorListFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time if the host does not implement ErrorListCallback, and names the
            // interface in the message.
            callback = (ErrorListCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ErrorListCallback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentErrorListBinding.inflate(inflater, container, false);
        binding.listview.setAdapter(mAdapter);
        // The list has no header rows, so the clicked position is the index into mErrors.
        binding.listview.setOnItemClickListener((parent, view, position, id) -> callback.onItemSelected(mErrors.get(position)));
        binding.swiperefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        binding.swiperefresh.setOnRefreshListener(this::fetchErrors);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from an error detail.
        fetchErrors();
    }

    private void fetchErrors() {
        // The spinner stays on until the success or failure callback stops it.
        binding.swiperefresh.setRefreshing(true);
        new GetErrorService(requireActivity()).getErrorList(requireArguments().getInt(PARAM_FACILITY_ID), new GetErrorService.GetErrorCallback() {
            @Override
            public void onErrorListRetrieved(List<Error> errors) {
                // A response that arrives after the fragment was detached is dropped, since UI
                // work needs an attached fragment.
                if (!isAdded()) {
                    return;
                }
                binding.swiperefresh.setRefreshing(false);
                // Example: a null result becomes an empty list, so the list shows 0 rows and the
                // host receives an empty list, not null.
                mErrors = errors != null ? errors : new ArrayList<>();
                mAdapter.notifyDataSetChanged();
                // The host is told only after the adapter has been refreshed, and gets the same
                // list instance that the adapter reads.
                callback.onListRetrieved(mErrors);
            }

            @Override
            public void onErrorListFailure(String errorMessage) {
                if (!isAdded()) {
                    return;
                }
                binding.swiperefresh.setRefreshing(false);
                // Each failure opens a new dialog with the server's message and a single close
                // button.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(errorMessage);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                // Rejected credentials open the login screen without an isAdded check.
                FragmentExtensionsKt.startLoginActivity(ErrorListFragment.this);
            }
        });
    }

    private class ErrorListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mErrors.size();
        }

        @Override
        public Error getItem(int position) {
            return mErrors.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the server's error id, not the row position.
            return mErrors.get(position).getErrorId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemErrorListBinding item;
            if (convertView == null) {
                item = ItemErrorListBinding.inflate(getLayoutInflater(), parent, false);
                // The row binding is stored in the root view's tag, so a recycled row reuses it
                // without looking its views up again.
                item.getRoot().setTag(item);
            } else {
                item = (ItemErrorListBinding) convertView.getTag();
            }
            Error error = getItem(position);
            item.ivType.setImageResource(error.isError() ? R.drawable.ic_notification_error : R.drawable.ic_notification_warning);
            item.tvErrorName.setText(error.getMessage());
            // The timestamp is read as milliseconds since the epoch and formatted in Vienna time.
            item.tvDate.setText(DATE_FORMAT.format(new Date(error.getTimeStamp())));
            // The indicator marks entries that are not acknowledged yet.
            item.ivIndicator.setVisibility(error.isUnquit() ? View.VISIBLE : View.INVISIBLE);
            // Returns the root view, which still carries its binding in the tag for the next
            // reuse.
            return item.getRoot();
        }
    }

    /**
     * Implemented by the host activity.
     */
    public interface ErrorListCallback {
        void onItemSelected(Error error);

        void onListRetrieved(List<Error> errors);
    }
}
