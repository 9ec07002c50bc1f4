/*
 * Runs the same booking form as NewBookingFragment, driven by NewExternalBookingPresenter and
 * hosted in NewExternalBookingActivity. Only the commerce JSON travels in the arguments, and
 * setConfig receives the pax picker without any config object. The calendar intent carries no slot
 * list, the slot callback passes only the chosen date-time, showAdditionalInfo does nothing, and
 * no phone text watcher is attached. showCheckScreen opens ExternalBookingSuccessActivity under
 * request code 0, whose OK result finishes the host with RESULT_OK, while request code 5 brings
 * the calendar date back.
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
import com.ixberio.klikinapp.mvp.presenters.NewExternalBookingPresenter;
import com.ixberio.klikinapp.mvp.views.NewBookingView;
import com.ixberio.klikinapp.views.activities.CalendarActivity;
import com.ixberio.klikinapp.views.activities.ExternalBookingSuccessActivity;
import com.ixberio.klikinapp.views.activities.NewExternalBookingActivity;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NewExternalBookingFragment extends BaseFragment implements NewBookingView, SlotSelectionDialog.SlotSelectionListener {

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
  @BindView(R.id.general_conditions_text)
      TextView mGeneralConditionsText;

  private static final int REQUEST_DATE = 0;
  private static final int REQUEST_TIME = 1;
  private static final String ARG_COMMERCE = "arg.commerce";

  @Inject
  NewExternalBookingPresenter mPresenter;

  /**
   * The commerce string is stored unparsed and turned into a CommerceDTO by Gson in initPresenter,
   * so it must be JSON for that type.
   */
  public static NewExternalBookingFragment newInstance(String commerce) {
    Bundle args = new Bundle();
    NewExternalBookingFragment fragment = new NewExternalBookingFragment();
    args.putString(ARG_COMMERCE, commerce);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  void initInjector() {
    // The cast only works when the application class is IxberioApplication; the component built
    // below fills mPresenter, which stays null until this runs.
    IxberioApplication application = (IxberioApplication) getActivity().getApplication();

    DaggerFragmentsComponent.builder().activityModule(new ActivityModule(getActivity()))
        .appComponent(application.getAppComponent()).build().inject(this);
  }

  @Override
  void initPresenter() {
    // The view is attached and onCreate is called before setCommerce, so any callbacks the
    // presenter makes while it receives the commerce reach this fragment.
    mPresenter.attachView(this);
    mPresenter.onCreate();
    CommerceDTO commerce = new Gson().fromJson(getArguments().getString(ARG_COMMERCE), CommerceDTO.class);
    mPresenter.setCommerce(commerce);
    // Only the picker is passed; no booking config exists on this path.
    mPresenter.setConfig(mPaxPicker);
  }

  @Override
  NewExternalBookingPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The cast assumes the host is NewExternalBookingActivity; under any other activity it throws
   * ClassCastException.
   */
  @Override
  public void setToolbar() {
    ((NewExternalBookingActivity) getActivity()).getSupportActionBar().setTitle(R.string.booking_book);
  }

  @OnClick(R.id.book_date_edit_text)
  public void onShowCalendarClicked() {
    mPresenter.showCalendar();
  }

  @Override
  public void showCalendar(List<Date> exceptionDates, Date selectedDate, Date initDate, Date endDate, List<SlotDTO>
      slots) {
    // This newIntent overload takes no slot list, so the slots argument goes no further than this
    // method; the null third argument means no options Bundle, and request code 5 is the value
    // onActivityResult checks.
    startActivityForResult(CalendarActivity.newIntent(getActivity(), exceptionDates, selectedDate, initDate, endDate),
        5, null);
  }

  @OnClick(R.id.book_time_edit_text)
  public void onShowTimesClicked() {
    mPresenter.showTimes();
  }

  @Override
  public void showTimePickerDialog(List<SlotTimeValueDTO> timeValues, String timezone) {
    FragmentManager fragmentManager = getFragmentManager();
    // PARENT_TYPE_FRAGMENT together with setTargetFragment sends the chosen slot back to this
    // fragment's onSlotSelected.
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
    // Name and phone errors go through their TextInputLayout, while date and time errors are set
    // on the EditText and cleared with null.
    mNameLayout.setErrorEnabled(true);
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
    // Only the booking reaches the success screen, and the config argument is not used here;
    // request code 0 matches the branch in onActivityResult that closes the host.
    startActivityForResult(ExternalBookingSuccessActivity.newIntent(getActivity(), booking), 0);
  }

  @Override
  int getFragmentLayout() {
    return R.layout.fragment_new_booking;
  }

  @OnClick(R.id.new_booking_button)
  void reserve() {
    // The text is passed untrimmed; any empty-field errors come back from the presenter through
    // the show error methods.
    String name = mNameEditText.getText().toString();
    String phone= mPhoneEditText.getText().toString();
    String comments= mCommentsEditText.getText().toString();
    mPresenter.createBooking(name, phone, comments);
  }

  /**
   * Gets the time selected from the slot selection dialog
   * @param slot Time Slot
   * @param selectedDateTime Time selected
   */
  @Override
  public void onSlotSelected(SlotTimeValueDTO slot, Date selectedDateTime) {
    // Only the date-time goes on to the presenter; the slot object stops here.
    mPresenter.setBookingTime(selectedDateTime);
  }

  /**
   * Handles the results from ExternalBookingSuccessActivity (request 0) and CalendarActivity (request 5)
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // An OK from the success screen is handed on to whatever started the host activity, and then
    // the host closes.
    if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    }
    if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
      // A cancel or any other result code leaves the date unchanged; on OK the Serializable extra
      // is cast to Date and handed to the presenter.
      Date date = (Date) data.getSerializableExtra(CalendarActivity.SELECTED_DATE_EXTRA);
      mPresenter.setDate(date);
    }
  }

  @Override
  public void showGeneralConditions(String text) {
    mGeneralConditionsText.setText(text);
    mGeneralConditionsText.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideGeneralConditions() {
    mGeneralConditionsText.setVisibility(View.GONE);
  }

  /**
   * Left empty, so any text the presenter passes is never displayed on this form.
   */
  @Override
  public void showAdditionalInfo(String text) {
  }
}
