// Stand-in for supported-picker-dialogs (com.ibotta.android.support.pickerdialogs), which the registry
// here does not serve: only the members this app calls, written from its call sites.
package com.ibotta.android.support.pickerdialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/** The platform DatePickerDialog with this library's constructor and listener type. */
public class SupportedDatePickerDialog extends DatePickerDialog {

    /** Called with the chosen date; month is 0-based, as in DatePicker. */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }

    public SupportedDatePickerDialog(Context context, int themeResId, OnDateSetListener listener,
                                     int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId,
                listener == null ? null : (view, y, m, d) -> listener.onDateSet(view, y, m, d),
                year, monthOfYear, dayOfMonth);
    }
}
