/*
 * Shows the booking form for one commerce and passes its clicks to NewBookingPresenter, which
 * calls back through the NewBookingView methods to fill fields, show or clear errors and open
 * further screens. The commerce and booking config travel as JSON strings in the fragment
 * arguments and are parsed with Gson in initPresenter, so the fragment has to be built through
 * newInstance. Tapping the date opens CalendarActivity under request code 5, and the chosen Date
 * goes back to the presenter. Tapping the time opens SlotSelectionDialog, whose choice arrives in
 * onSlotSelected. showCheckScreen opens CheckBookingActivity under request code 0, and an OK
 * result from it finishes the host activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.NewBookingPresenter;
import com.ixberio.klikinapp.mvp.views.NewBookingView;
import com.ixberio.klikinapp.views.activities.CalendarActivity;
import com.ixberio.klikinapp.views.activities.CheckBookingActivity;
import com.ixberio.klikinapp.views.activities.NewBookingActivity;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NewBookingFragment extends BaseFragment implements NewBookingView, SlotSelectionDialog.SlotSelectionListener {

  @BindView(R.id.name_edit_text)
      EditText mNameEditText;
  @BindView(R.id.book_date_edit_text)
      EditText mDateEditText;
  @BindView(R.id.book_time_edit_text)
      EditText mTimeEditText;
  @BindView(R.id.phone_edit_text)
      EditText mPhoneEditText;
  @BindView(R.id.comments_edit_text)
      EditText mCommentsEditText;
  @BindView(R.id.name_layout)
      TextInputLayout mNameLayout;
  @BindView(R.id.phone_layout)
      TextInputLayout mPhoneLayout;
  @BindView(R.id.pax_picker)
      NumberPicker mPaxPicker;
  @BindView(R.id.additional_info_text_view)
      TextView mAdditionalInfoTextView;
  @BindView(R.id.general_conditions_text)
      TextView mGeneralConditionsText;
  private static final int REQUEST_DATE = 0;
  private static final int REQUEST_TIME = 1;
  private static final String ARG_COMMERCE = "arg.commerce";
  private static final String ARG_CONFIG = "arg.config";

  @Inject
  NewBookingPresenter mPresenter;

  /**
   * Kept in a final field so that onStart removes the exact object it attached earlier; a new
   * watcher made on each start could not be removed that way.
   */
  private final PhoneTextWatcher mPhoneTextWatcher = new PhoneTextWatcher();

  /**
   * @param commerce CommerceDTO json object
   * @param config BookingConfigDTO json object
   * @return an instance of this fragment
   */
  public static NewBookingFragment newInstance(String commerce, String config) {
    // The strings are stored as they come and parsed only in initPresenter, so they must be JSON
    // that Gson can map to CommerceDTO and BookingConfigDTO; a null string gives the presenter a
    // null DTO.
    Bundle args = new Bundle();
    NewBookingFragment fragment = new NewBookingFragment();
    args.putString(ARG_COMMERCE, commerce);
    args.putString(ARG_CONFIG, config);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The same watcher is taken off before it is attached, so coming back to this screen leaves
    // one watcher on the phone field.
    mPhoneEditText.removeTextChangedListener(mPhoneTextWatcher);
    mPhoneTextWatcher.attachEditText(mPhoneEditText);
  }

  @Override
  void initInjector() {
    // The cast only works when the application class is IxberioApplication; any other application
    // class throws ClassCastException here.
    IxberioApplication application = (IxberioApplication) getActivity().getApplication();

    // Fills mPresenter from the component built on the activity module and the app component;
    // mPresenter stays null until this runs, so initPresenter depends on it having run first.
    DaggerFragmentsComponent.builder().activityModule(new ActivityModule(getActivity()))
        .appComponent(application.getAppComponent()).build().inject(this);
  }

  @Override
  void initPresenter() {
    // The view is attached and onCreate is called before the commerce and config are handed over,
    // so any view callbacks the presenter makes while receiving them reach this fragment.
    mPresenter.attachView(this);
    mPresenter.onCreate();
    CommerceDTO commerce = new Gson().fromJson(getArguments().getString(ARG_COMMERCE), CommerceDTO.class);
    BookingConfigDTO config = new Gson().fromJson(getArguments().getString(ARG_CONFIG), BookingConfigDTO.class);
    mPresenter.setCommerce(commerce);
    // The pax picker itself goes to the presenter with the config, so the presenter works on that
    // widget directly and not through a NewBookingView method.
    mPresenter.setConfig(config, mPaxPicker);
  }

  @Override
  NewBookingPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The cast assumes the host is NewBookingActivity; under any other activity it throws
   * ClassCastException.
   */
  @Override
  public void setToolbar() {
    ((NewBookingActivity) getActivity()).getSupportActionBar().setTitle(R.string.booking_book);
  }

  @OnClick(R.id.book_date_edit_text)
  public void onShowCalendarClicked() {
    mPresenter.showCalendar();
  }

  @Override
  public void showCalendar(List<Date> exceptionDates, Date selectedDate, Date initDate, Date endDate, List<SlotDTO>
      slots) {
    // Request code 5 is the value onActivityResult checks to read the chosen date; the slots go
    // along with the date range and the exception dates.
    startActivityForResult(CalendarActivity.newIntent(getActivity(), exceptionDates, selectedDate, initDate, endDate, slots), 5);
  }

  @OnClick(R.id.book_time_edit_text)
  public void onShowTimesClicked() {
    mPresenter.showTimes();
  }

  @Override
  public void showTimePickerDialog(List<SlotTimeValueDTO> timeValues, String timezone) {
    FragmentManager fragmentManager = getFragmentManager();
    // PARENT_TYPE_FRAGMENT together with setTargetFragment sends the dialog's choice back to this
    // fragment, where it arrives in onSlotSelected.
    SlotSelectionDialog slotTimeDialog = SlotSelectionDialog.newInstance(SlotSelectionDialog.PARENT_TYPE_FRAGMENT,
        R.string.select_time, timeValues, timezone);
    slotTimeDialog.setTargetFragment(this, -1);

    slotTimeDialog.show(fragmentManager, null);
  }

  @Override
  public void setDate(String date) {
    mDateEditText.setText(date);
  }

  @Override
  public void setTime(String time) {
    mTimeEditText.setText(time);
  }

  @Override
  public void setName(String name) {
    mNameEditText.setText(name);
  }

  @Override
  public void setPhone(String phone) {
    mPhoneEditText.setText(phone);
  }

  @Override
  public void showNameError() {
    mNameLayout.setErrorEnabled(true);
    // Name and phone errors go through their TextInputLayout and are cleared by turning the error
    // off, while date and time errors are set on the EditText and cleared by passing null.
    mNameLayout.setError(getString(R.string.error_empty_field));
  }

  @Override
  public void hideNameError() {
    mNameLayout.setErrorEnabled(false);
  }

  @Override
  public void showDateError() {
    mDateEditText.setError(getString(R.string.error_empty_field));
  }

  @Override
  public void hideDateError() {
    mDateEditText.setError(null);
  }

  @Override
  public void showTimeError() {
    mTimeEditText.setError(getString(R.string.error_empty_field));
  }

  @Override
  public void hideTimeError() {
    mTimeEditText.setError(null);
  }

  @Override
  public void showPhoneError() {
    mPhoneLayout.setErrorEnabled(true);
    mPhoneLayout.setError(getString(R.string.error_empty_field));
  }

  @Override
  public void hidePhoneError() {
    mPhoneLayout.setErrorEnabled(false);
  }

  @Override
  public void showCheckScreen(BookingDTO booking, BookingConfigDTO config) {
    // Request code 0 is the value that onActivityResult treats as the end of the booking flow.
    startActivityForResult(CheckBookingActivity.newIntent(getActivity(), booking, config), 0);
  }

  @Override
  int getFragmentLayout() {
    return R.layout.fragment_new_booking;
  }

  @OnClick(R.id.new_booking_button)
  void reserve() {
    // The text is passed untrimmed and this fragment runs no checks of its own, so every error
    // shown here comes from the presenter calling the show error methods.
    String name = mNameEditText.getText().toString();
    String phone= mPhoneEditText.getText().toString();
    String comments= mCommentsEditText.getText().toString();
    mPresenter.createBooking(name, phone, comments);
  }

  @Override
  public void showAdditionalInfo(String additionalInfo) {
    // A null or "" text hides the view; a text of only spaces is not empty and is shown.
    if(additionalInfo != null && !additionalInfo.isEmpty()) {
      mAdditionalInfoTextView.setVisibility(View.VISIBLE);
      mAdditionalInfoTextView.setText(additionalInfo);
    }
    else {
      mAdditionalInfoTextView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onSlotSelected(SlotTimeValueDTO slot, Date selectedDateTime) {
    // Both the slot and the selected date-time go to the presenter, so the presenter can use the
    // slot along with the moment chosen.
    mPresenter.setBookingTime(slot, selectedDateTime);
  }

  /**
   * Handles the results from CheckBookingActivity (request 0) and CalendarActivity (request 5)
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // An OK from the check screen is handed on to whatever started the host activity, and then the
    // host closes.
    if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    }
    if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
      // Any other result code, a cancel included, leaves the presenter's date unchanged; on OK the
      // date comes as a Serializable extra under CalendarActivity.SELECTED_DATE_EXTRA and is cast
      // to Date.
      Date date = (Date) data.getSerializableExtra(CalendarActivity.SELECTED_DATE_EXTRA);
      mPresenter.setDate(date);
    }
  }

  @Override
  public void showGeneralConditions(String text) {
    // The text is set first and the view is made visible afterwards, so it never appears showing
    // the old text.
    mGeneralConditionsText.setText(text);
    mGeneralConditionsText.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideGeneralConditions() {
    mGeneralConditionsText.setVisibility(View.GONE);
  }

}
