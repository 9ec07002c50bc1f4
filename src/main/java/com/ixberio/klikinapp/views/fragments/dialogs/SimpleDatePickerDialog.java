/*
 * Shows a date picker that opens on the date given to setSelectedDate, or on 18 years before
 * today, and allows no date later than 14 years before today. The listener and the date are plain
 * fields read in onCreateDialog, so both setters must be called before the dialog is created. The
 * picked date goes straight to the OnDateSetListener.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog for date selection
 */
public class SimpleDatePickerDialog extends DialogFragment {

	private OnDateSetListener mListener;
	/**
	 * Boxed so null can mean no date was given; passing a null Date to setSelectedDate leaves them
	 * as they were.
	 */
	private Integer mSelectedYear, mSelectedMonth, mSelectedDay;

	public void setOnDateSetListener(OnDateSetListener listener) {
		this.mListener = listener;
	}

	public void setSelectedDate(Date date) {
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			mSelectedYear = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so the value is
			// passed on unchanged.
			mSelectedMonth = calendar.get(Calendar.MONTH);
			mSelectedDay = calendar.get(Calendar.DAY_OF_MONTH);
		}
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar defaultDate = Calendar.getInstance();
		defaultDate.add(Calendar.YEAR, -18); // default date when none was selected: 18 years ago

		int year = mSelectedYear != null ? mSelectedYear : defaultDate.get(Calendar.YEAR);
		int month = mSelectedMonth != null ? mSelectedMonth : defaultDate.get(Calendar.MONTH);
		int day = mSelectedDay != null ? mSelectedDay : defaultDate.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dialog = new DatePickerDialog(getContext(),
                DatePickerDialog.THEME_HOLO_LIGHT, mListener,
                year, month, day);
		final Calendar maxDate = Calendar.getInstance();
		// Example: opened on 10 May of year Y, the newest pickable date is 10 May of Y-14, and the
		// default opening date in Y-18 falls inside that range.
		maxDate.add(Calendar.YEAR, -14);
		dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

		return dialog;
	}

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
