/*
 * Loads one error entry of a facility on every resume and on every pull-to-refresh. It shows the
 * entry as a header row followed by one row per cause-and-fix pair. Both fetch and quit read the
 * facility and error ids from the fragment arguments. The fetch callback stores the result in
 * mErrorDetail, from which the inner adapter renders directly. A successful quit goes to the host
 * through ErrorDetailCallback, failures open a dialog, and rejected credentials open the login
 * screen.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;
import at.calbedor.connect.databinding.FragmentErrorDetailBinding;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.ErrorDetail;
import at.calbedor.connect.services.GetErrorDetailService;
import at.calbedor.connect.services.QuitErrorService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Detail of one error or warning: message, causes and fixes, and a button to acknowledge it when
 * the server allows that. After a successful quit the host is told.
 */
public class ErrorDetailFragment extends Fragment {
    private static final String PARAM_FACILITY_ID = "facilityId";
    private static final String PARAM_ERROR_ID = "errorId";
    /**
     * One formatter shared by all instances, giving day.month.year and a 24-hour time.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    static {
        // Times are shown in Vienna time, whatever time zone the device uses.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("Europe/Vienna"));
    }

    /**
     * Set in onCreateView and used by the service callbacks to stop the refresh spinner.
     */
    private FragmentErrorDetailBinding binding;
    /**
     * Stays null until the first fetch succeeds; while it is null the adapter reports no rows.
     */
    private ErrorDetail mErrorDetail;
    private final ErrorDetailAdapter mAdapter = new ErrorDetailAdapter();
    private ErrorDetailCallback callback;

    /**
     * The ids are stored in the arguments so they are still there when the fragment is recreated.
     */
    public static ErrorDetailFragment newInstance(int facilityId, int errorId) {
        ErrorDetailFragment fragment = new ErrorDetailFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_FACILITY_ID, facilityId);
        args.putInt(PARAM_ERROR_ID, errorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the callback fails at attach time, with a message that
        // names the missing interface.
        try {
            callback = (ErrorDetailCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ErrorDetailCallback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentErrorDetailBinding.inflate(inflater, container, false);
        binding.listview.setAdapter(mAdapter);
        binding.swiperefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // Pull-to-refresh runs the same fetch as onResume.
        binding.swiperefresh.setOnRefreshListener(this::fetchErrorDetail);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume reloads the entry each time the user comes back to this screen.
        fetchErrorDetail();
    }

    private void fetchErrorDetail() {
        // The spinner keeps running until the success or failure callback turns it off.
        binding.swiperefresh.setRefreshing(true);
        new GetErrorDetailService(requireActivity()).getErrorDetail(requireArguments().getInt(PARAM_FACILITY_ID),
                requireArguments().getInt(PARAM_ERROR_ID), new GetErrorDetailService.GetErrorDetailCallback() {
            @Override
            public void onErrorDetailFetched(ErrorDetail errorDetail) {
                // The response can arrive after the fragment has been detached. Returning early
                // here prevents UI work that requires an attached fragment.
                if (!isAdded()) {
                    return;
                }
                binding.swiperefresh.setRefreshing(false);
                // Each fetch replaces the whole entry, and notifyDataSetChanged rebuilds every row
                // from it.
                mErrorDetail = errorDetail;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorDetailFetchError(String message) {
                if (!isAdded()) {
                    return;
                }
                binding.swiperefresh.setRefreshing(false);
                showError(message);
            }

            @Override
            public void onInvalidCredentials() {
                // Rejected credentials open the login screen with no isAdded check and no dialog.
                FragmentExtensionsKt.startLoginActivity(ErrorDetailFragment.this);
            }
        });
    }

    /**
     * Uses the same ids as the fetch. On success the fragment does not reload; it leaves the next
     * step to the host.
     */
    private void quitError() {
        binding.swiperefresh.setRefreshing(true);
        new QuitErrorService(requireActivity()).quitError(requireArguments().getInt(PARAM_FACILITY_ID),
                requireArguments().getInt(PARAM_ERROR_ID), new QuitErrorService.QuitErrorCallback() {
            @Override
            public void onQuitErrorSuccess() {
                if (!isAdded()) {
                    return;
                }
                binding.swiperefresh.setRefreshing(false);
                callback.onQuitError();
            }

            @Override
            public void onQuitErrorFailure(String message) {
                if (!isAdded()) {
                    return;
                }
                binding.swiperefresh.setRefreshing(false);
                showError(message);
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(ErrorDetailFragment.this);
            }
        });
    }

    /**
     * The only button is a close button without a listener, so pressing it just dismisses the
     * dialog.
     */
    private void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom);
        builder.setTitle(R.string.COMMON___ERROR);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.COMMON___CLOSE, null);
        builder.show();
    }

    /**
     * Row 0 is the header with the message; every further row is one cause and fix.
     */
    private class ErrorDetailAdapter extends BaseAdapter {
        /**
         * Null when nothing has been loaded yet or when the entry has no solution list.
         */
        private List<ErrorDetail.SolutionItem> solutions() {
            return mErrorDetail != null ? mErrorDetail.getSolutionList() : null;
        }

        @Override
        public int getCount() {
            if (mErrorDetail == null) {
                return 0;
            }
            // Example: an entry with 3 solutions gives 4 rows, and an entry with a null solution
            // list gives 1 row, the header.
            return 1 + (solutions() != null ? solutions().size() : 0);
        }

        @Override
        public Object getItem(int position) {
            // Row 0 returns the whole ErrorDetail; row n returns solution n-1.
            return position == 0 ? mErrorDetail : solutions().get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make the list recycle header views only for the header and solution
            // views only for solution rows, so a reused convertView always has the matching
            // layout.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_error_detail_header, parent, false);
                ErrorDetail.Message message = mErrorDetail.getMessage();
                ImageView ivType = view.findViewById(R.id.iv_type);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvSubject = view.findViewById(R.id.tv_subject);
                TextView tvDate = view.findViewById(R.id.tv_date);
                Button btQuit = view.findViewById(R.id.bt_quit_error);
                // With no message, the header keeps the texts and icon already in the view; the
                // quit button below is still set.
                if (message != null) {
                    ivType.setImageResource(message.isError() ? R.drawable.ic_notification_error : R.drawable.ic_notification_warning);
                    tvTitle.setText(message.isError() ? R.string.error_details : R.string.warning_details);
                    tvSubject.setText(message.getMessage());
                    // The timestamp is passed to Date(long), which reads it as milliseconds since
                    // the epoch.
                    tvDate.setText(DATE_FORMAT.format(new Date(message.getTimeStamp())));
                }
                // The server tells whether this entry may be acknowledged.
                btQuit.setVisibility("true".equalsIgnoreCase(mErrorDetail.getQuitable()) ? View.VISIBLE : View.GONE);
                // The click listener is set again on every bind, so a recycled header view also
                // starts a quit.
                btQuit.setOnClickListener(v -> quitError());
                return view;
            }

            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_error_detail_solution, parent, false);
            // A null solution or a null field shows an empty line under its label rather than
            // failing.
            ErrorDetail.SolutionItem solution = solutions().get(position - 1);
            // Builds the text as: reason label, reason, a blank line, solution label, solution.
            StringBuilder text = new StringBuilder();
            text.append(getString(R.string.NOTIFICATIONS___LABEL_ERROR_REASON)).append("\n");
            text.append(solution != null && solution.getErrorReason() != null ? solution.getErrorReason() : "").append("\n\n");
            text.append(getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___LABEL_SOLUTION)).append("\n");
            text.append(solution != null && solution.getErrorSolution() != null ? solution.getErrorSolution() : "");
            ((TextView) view.findViewById(R.id.tv_body)).setText(text.toString());
            return view;
        }
    }

    /**
     * Implemented by the host; called after the error was acknowledged on the server.
     */
    public interface ErrorDetailCallback {
        /**
         * Called on the main thread after the server has accepted the acknowledgement and the
         * spinner has stopped.
         */
        void onQuitError();
    }
}
