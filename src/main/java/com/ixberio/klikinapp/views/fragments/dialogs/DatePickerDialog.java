/*
 * Shows a date picker set to a given date and reports the chosen day to the hosting activity or
 * the target fragment, as chosen by newInstance. Selection is capped at the date fourteen years
 * before today. The picked day is sent as a Date at midnight in the device's default time zone.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePickerDialog extends DialogFragment {
  public static final String EXTRA_DATE = "com.ixberio.extras.date";

  public static final int PARENT_TYPE_ACTIVITY = 0;
  public static final int PARENT_TYPE_FRAGMENT = 1;

  private static final String ARG_TYPE = "type";
  /**
   * The date is stored as a Serializable in the arguments, so it is restored with the fragment.
   */
  private static final String ARG_DATE = "date";

  @BindView(R.id.dialog_date_date_picker) DatePicker mDatePicker;

  private int mType;

  public static DatePickerDialog newInstance(int parentType, Date dateToShow) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, parentType);
    args.putSerializable(ARG_DATE, dateToShow);
    DatePickerDialog fragment = new DatePickerDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    mType = getArguments().getInt(ARG_TYPE);
    // A null date would make calendar.setTime throw, so newInstance must be given a date.
    Date showDate = (Date) getArguments().getSerializable(ARG_DATE);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(showDate);
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View datePickerView = inflater.inflate(R.layout.dialog_date_picker, null);
    ButterKnife.bind(this, datePickerView);

    // Subtracting 14 years from now limits selection to dates at least 14 years ago.
    Calendar maxDate = Calendar.getInstance();
    maxDate.add(Calendar.YEAR, -14);

    // Calendar months are zero-based, and so are DatePicker months, so the values pass through
    // unchanged; March is 2 on both sides.
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    mDatePicker.setMaxDate(maxDate.getTimeInMillis());
    // With a null listener, changes in the picker are read only when OK is pressed.
    mDatePicker.init(year, month, day, null);

    // Only an OK button is offered; closing the dialog any other way sends nothing.
    return new AlertDialog.Builder(getActivity()).setTitle(R.string.date_picker_title)
        .setView(datePickerView)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          int readYear = mDatePicker.getYear();
          int readMonth = mDatePicker.getMonth();
          int readDay = mDatePicker.getDayOfMonth();
          // A GregorianCalendar built from year, month and day alone sets the time to 00:00, so
          // the time of day of the starting date is not carried into the result.
          sendResult(new GregorianCalendar(readYear, readMonth, readDay).getTime());
        })
        .create();
  }

  private void sendResult(Date date) {
    if (mType == PARENT_TYPE_ACTIVITY) {
      ((DatePickedListener) getActivity()).onDateSelected(date);
    } else {
      ((DatePickedListener) getTargetFragment()).onDateSelected(date);
    }
  }

  public interface DatePickedListener {
    void onDateSelected(Date date);
  }
}
