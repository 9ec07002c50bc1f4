/*
 * Shows a calendar picker limited to a date range so the user can choose one day outside a list of
 * excluded days, then returns that day to the caller. Callers build the launching Intent with
 * newIntent, which sends the excluded days and optional slots as Gson JSON strings and the dates
 * as Serializable extras. onCreate reads these into fields before calling super.onCreate, and
 * initUi sets up the picker, its filter and decorators, and a preselected date. The current choice
 * is kept in mSelectedDate and is sent back with RESULT_OK when the done action is pressed.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.adapters.CustomDayViewAdapter;
import com.ixberio.klikinapp.views.custom.CustomDayDecorator;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarActivity extends BaseActivity implements CalendarPickerView.OnDateSelectedListener {

    private static final String INIT_DATE_EXTRA = "extras.init_date";
    private static final String END_DATE_EXTRA = "extras.end_date";
    private static final String SLOTS_EXTRA = "extras.slot";
    private static final String EXCEPTION_EXTRA = "extras.exception";

    /**
     * Public key used both for the preselected date passed in and for the chosen date in the
     * result Intent.
     */
    public static final String SELECTED_DATE_EXTRA = "com.ixberio.args.selected_date";

    @BindView(R.id.calendar)
    CalendarPickerView mCalendar;

    private Date mSelectedDate;
    private Date mInitDate;
    private Date mEndDate;
    private List<Date> mExceptionDates;
    private List<SlotDTO> mSlots;

    public static Intent newIntent(Context context, List<Date> exceptionDates, Date selectedDate, Date initDate, Date endDate) {
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra(EXCEPTION_EXTRA, new Gson().toJson(exceptionDates));
        intent.putExtra(SELECTED_DATE_EXTRA, selectedDate);
        intent.putExtra(INIT_DATE_EXTRA, initDate);
        intent.putExtra(END_DATE_EXTRA, endDate);
        return intent;
    }

    /**
     * Same as the other overload, plus a JSON list of slots that initUi hands to
     * CustomDayDecorator.
     */
    public static Intent newIntent(Context context, List<Date> exceptionDates, Date selectedDate, Date initDate, Date endDate, List<SlotDTO> slotList) {
        Intent intent = newIntent(context, exceptionDates, selectedDate, initDate, endDate);
        intent.putExtra(SLOTS_EXTRA, new Gson().toJson(slotList));
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        /// Asignar los parametros
        Type type = new TypeToken<ArrayList<Date>>(){}.getType();
        mExceptionDates = new Gson().fromJson(getIntent().getStringExtra(EXCEPTION_EXTRA), type);
        // A null list is sent as the JSON null, which Gson reads back as null: no exception days.
        if (mExceptionDates == null) mExceptionDates = new ArrayList<>();
        mInitDate = (Date) getIntent().getSerializableExtra(INIT_DATE_EXTRA);
        mEndDate = (Date) getIntent().getSerializableExtra(END_DATE_EXTRA);
        Type typeSlots = new TypeToken<ArrayList<SlotDTO>>(){}.getType();
        mSlots = new Gson().fromJson(getIntent().getStringExtra(SLOTS_EXTRA), typeSlots);

        // Equal start and end would give an empty range, so the end moves one minute later: start
        // and end both 10:00 become 10:00 to 10:01.
        if(mInitDate.getTime() == mEndDate.getTime()) {
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(mEndDate);
            endCalendar.add(Calendar.MINUTE, 1);
            mEndDate = endCalendar.getTime();
        }

        // The fields are filled before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set the end date one day later
        Calendar tempEndDate = Calendar.getInstance();
        // The picker's upper bound is a copy one day after mEndDate, while mEndDate itself stays
        // unchanged for the clamp below.
        tempEndDate.setTime(mEndDate);
        tempEndDate.add(Calendar.DATE, 1);

        // Set date error
        mCalendar.setCustomDayView(new CustomDayViewAdapter());
        // The filter rejects excluded days; taps on them reach the invalid-date listener, which
        // shows a toast.
        mCalendar.setDateSelectableFilter(this::isSelectable);
        mCalendar.setOnInvalidDateSelectedListener(date -> {
            Toast.makeText(CalendarActivity.this, getString(R.string.unselectable_date), Toast.LENGTH_SHORT).show();
        });

        // Decorators
        List<CalendarCellDecorator> decoratorList = new ArrayList<>();
        decoratorList.add(new CustomDayDecorator(mSlots));

        mCalendar.setDecorators(decoratorList);

        // Init the calendar
        try {
            mCalendar.init(mInitDate, tempEndDate.getTime());
        } catch (Exception e) {
            // If init rejects the range, it is retried with a bound one more day later; a second
            // failure is not caught.
            tempEndDate.add(Calendar.DATE, 1); // Add one day larger if is not correct
            mCalendar.init(mInitDate, tempEndDate.getTime());
        }
        mSelectedDate = (Date) getIntent().getSerializableExtra(SELECTED_DATE_EXTRA);

        // A missing selection, or one earlier than the range start, falls back to the start date,
        // and one later than the range end is clamped to the end date, so selectDate gets a date
        // inside the range.
        if (mSelectedDate == null || (mSelectedDate.getTime() < mInitDate.getTime())) {
            mSelectedDate = mInitDate;
        } else if (mSelectedDate.getTime() > mEndDate.getTime()) {
            mSelectedDate = mEndDate;
        }
        mCalendar.selectDate(mSelectedDate);
    }

    /**
     * Matches whole calendar days by year and day of year in the default time zone, so a date at
     * any time of an excluded day is refused. An empty exception list makes every date selectable.
     * A date that passes is also stored as mSelectedDate, so the field holds the last accepted
     * date the picker checked.
     */
    private boolean isSelectable (Date date){
        Calendar tempDate = Calendar.getInstance();
        tempDate.setTime(date);
        for (Date exceptionDay: mExceptionDates) {
            Calendar exceptionDate = Calendar.getInstance();
            exceptionDate.setTime(exceptionDay);
            if( exceptionDate.get(Calendar.YEAR) == tempDate.get(Calendar.YEAR) &&
                    exceptionDate.get(Calendar.DAY_OF_YEAR) == tempDate.get(Calendar.DAY_OF_YEAR)) return false;
        }
        mSelectedDate = date;
        return true;
    }

    @Override
    public void onDateSelected(Date date) {
        mSelectedDate = date;
    }

    @Override
    public void onDateUnselected(Date date) {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen without setting a result.
        if(item.getItemId() == android.R.id.home) finish();
        if(item.getItemId() == R.id.action_done) {
            Intent intent = new Intent();
            // This may be null if nothing was ever selected or accepted.
            intent.putExtra(SELECTED_DATE_EXTRA, mSelectedDate);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        // Every menu item is reported as handled, including unknown ones.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    Presenter getPresenter() {
        // The screen has no presenter, so the injector and presenter setup below do nothing.
        return null;
    }

    @Override
    void initInjector() {
    }

    @Override
    void initPresenter() {

    }
}
