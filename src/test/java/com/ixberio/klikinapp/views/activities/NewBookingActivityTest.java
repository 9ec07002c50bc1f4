/*
 * Exercises table booking from a commerce's single home through the booking form, calendar, time
 * dialog, check and success screens, plus the external booking path and the success screen's
 * calendar event. No screen is launched by Robolectric: started waits for the intent a screen
 * recorded for a result, the next activity is built from it, and results go back through
 * receiveResult. So each screen's finishing is checked only after its child's result arrives.
 * Commerce records are edited in place through BackendStandIn.get().record before the form loads
 * them. Every click idles the main looper so posted handlers run before the assertions. Dates come
 * from day and inDays, relative to today.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubs.BackendStandIn;
import com.ixberio.klikinapp.views.fragments.NewBookingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 a table booked from the single home, J2 the external path, J6 the booking confirmation. */
@RunWith(RobolectricTestRunner.class)
public class NewBookingActivityTest {

    /**
     * Commerce id used by booksExternally; its record holds an external entry that the test
     * removes and then puts back.
     */
    private static final String SOL = "5c8a1d5b0e2f4a0011a1c003";

    /**
     * Runs before each test, so every form opens for a logged-in user. detailsOpenTableBooking
     * also fills the session's customer itself.
     */
    @Before
    public void logIn() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
    }

    /** The calendar keeps to the config's advance and refuses exception days; the time list holds the day's free slots;
     * the check screen creates the booking, and the success screen's OK unwinds to the home. */
    @Test
    public void booksTable() {
        // day returns midnight dates at least two days ahead, so both picks fall within the
        // calendar's range. The Tuesday is made an exception day, and the Monday is a normal
        // bookable day.
        Date exception = day(Calendar.TUESDAY);
        Date monday = day(Calendar.MONDAY);
        // The exception is written into the commerce's bookingConfig before the form is opened, so
        // the config the form hands to the calendar includes it.
        BackendStandIn.get().record("commerces", TRATTORIA).getAsJsonObject("bookingConfig")
                .add("exceptionDays", new Gson().toJsonTree(Collections.singletonList(exception)));
        NewBookingActivity form = form(TRATTORIA, NewBookingActivity.class);

        click(form, R.id.book_date_edit_text);
        Intent request = started(form, CalendarActivity.class);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, request).setup().get();
        // selectDate reports an exception day with false instead of throwing.
        assertFalse(calendar.mCalendar.selectDate(exception));
        // A day 40 days ahead lies past the calendar's range and throws, unlike an exception day.
        assertThrows(IllegalArgumentException.class, () -> calendar.mCalendar.selectDate(inDays(40)));
        assertTrue(calendar.mCalendar.selectDate(monday));
        // The done action sets RESULT_OK with the picked day, and that result intent is fed back
        // to the form under the same request.
        calendar.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());

        // With a day chosen, the time field opens the dialog of that day's free slots.
        click(form, R.id.book_time_edit_text);
        AlertDialog times = latestDialog();
        // Monday: lunch 13:00-15:30 and dinner 20:00-23:00, every 15 minutes
        assertEquals(24, ((RecyclerView) times.findViewById(R.id.generic_recycler_view)).getAdapter().getItemCount());
        // OK is pressed without touching a row, and the form then shows the lunch's first slot.
        click(times.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("1:00 PM", text(form, R.id.book_time_edit_text));
        // One tap on plus raises the people count to 2, as the check screen shows.
        click(form, R.id.number_picker_plus);
        click(form, R.id.new_booking_button);

        Intent check = started(form, CheckBookingActivity.class);
        CheckBookingActivity checkScreen = Robolectric.buildActivity(CheckBookingActivity.class, check).setup().get();
        assertEquals("Time: 1:00 PM", text(checkScreen, R.id.book_time_text_view));
        assertEquals("People: 2", text(checkScreen, R.id.book_people_text_view));
        assertEquals("Name: Ana Garcia", text(checkScreen, R.id.book_name_text_view));
        // The check button creates the booking in the backend and then starts the success screen,
        // so lastBooking read after started sees the new booking.
        click(checkScreen, R.id.check_booking_button);
        Intent success = started(checkScreen, BookingSuccessActivity.class);
        BookingDTO booked = lastBooking();
        assertEquals(2, booked.getPax());
        assertEquals("La Trattoria", booked.getCommerce().getName());

        // Unwinding goes child first: the success screen's OK finishes the check screen, and the
        // check screen's OK then finishes the form.
        shadowOf(checkScreen).receiveResult(success, Activity.RESULT_OK, null);
        assertTrue(checkScreen.isFinishing());
        shadowOf(form).receiveResult(check, Activity.RESULT_OK, null);
        assertTrue(form.isFinishing());
    }

    /** A time before a day, a missing time, an empty name, an invalid phone, a day without free times and an empty time list. */
    @Test
    public void refusesIncompleteForm() {
        // Opening the time list before any day is picked gives the no-date error.
        NewBookingActivity form = form(TRATTORIA, NewBookingActivity.class);
        click(form, R.id.book_time_edit_text);
        assertEquals(form.getString(R.string.no_date_error), message(latestDialog()));
        pickDay(form, day(Calendar.MONDAY));
        // A day without a time is refused at submit with the complete-date-time message.
        click(form, R.id.new_booking_button);
        assertEquals(form.getString(R.string.complete_date_time), message(latestDialog()));

        ((EditText) form.findViewById(R.id.name_edit_text)).setText("");
        // An emptied name sets the error on its layout and blocks the submit.
        click(form, R.id.new_booking_button);
        assertEquals("This field is required", String.valueOf(((TextInputLayout) form.findViewById(R.id.name_layout)).getError()));
        ((EditText) form.findViewById(R.id.name_edit_text)).setText("Ana");
        ((EditText) form.findViewById(R.id.phone_edit_text)).setText("12");
        // The name is valid again, so only the two-digit phone can cause this error.
        click(form, R.id.new_booking_button);
        assertEquals("This field is required", String.valueOf(((TextInputLayout) form.findViewById(R.id.phone_layout)).getError()));

        // pickDay answers the calendar request by hand, so a day past the calendar's range still
        // reaches the form, and that day has no free times.
        pickDay(form, inDays(40));
        click(form, R.id.book_time_edit_text);
        assertEquals(form.getString(R.string.no_hours), message(latestDialog()));

        ((NewBookingFragment) form.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .showTimePickerDialog(new ArrayList<>(), "Europe/Madrid");
        // With an empty slot list, OK leaves the time field empty instead of picking anything.
        click(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", text(form, R.id.book_time_edit_text));
    }

    /** A config without exception days, and a picked day past the calendar's end, still open the calendar at its last day. */
    @Test
    public void calendarOpensWithoutExceptionsAndLateDay() {
        // The exceptionDays key is removed entirely, so the calendar must cope with it absent, not
        // just empty.
        BackendStandIn.get().record("commerces", TRATTORIA).getAsJsonObject("bookingConfig").remove("exceptionDays");
        NewBookingActivity form = form(TRATTORIA, NewBookingActivity.class);
        // This day lies past the calendar's end, and the calendar still opens.
        pickDay(form, inDays(40));
        click(form, R.id.book_date_edit_text);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, started(form, CalendarActivity.class)).setup().get();
        Calendar last = Calendar.getInstance();
        // The calendar's selection after opening is taken as its last day. The next line's step
        // one day further must then be refused.
        last.setTime(calendar.mCalendar.getSelectedDate());
        last.add(Calendar.DAY_OF_MONTH, 1);
        assertThrows(IllegalArgumentException.class, () -> calendar.mCalendar.selectDate(last.getTime()));
        // Without exception days the Tuesday, refused in booksTable, becomes selectable.
        assertTrue(calendar.mCalendar.selectDate(day(Calendar.TUESDAY)));
    }

    /** A commerce with an external "cover" entry books through the external path; a refused request is told. */
    @Test
    public void booksExternally() {
        // form returns whichever screen the home started, here the external booking form, because
        // this commerce has an external entry.
        NewExternalBookingActivity form = form(SOL, NewExternalBookingActivity.class);
        pickDay(form, day(Calendar.MONDAY));
        click(form, R.id.book_time_edit_text);
        // OK without choosing a row takes a slot, as in booksTable.
        click(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        JsonObject sol = BackendStandIn.get().record("commerces", SOL);
        // With the external entry gone, the request is refused. The removed element is kept so it
        // can be restored unchanged.
        JsonElement external = sol.remove("external");
        click(form, R.id.new_booking_button);
        // The refusal arrives asynchronously, so the test waits for an alert dialog that carries
        // the booking error.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && form.getString(R.string.error_booking).equals(message((AlertDialog) ShadowDialog.getLatestDialog())));

        // With the entry restored, the same form's next submit succeeds without being rebuilt.
        sol.add("external", external);
        click(form, R.id.new_booking_button);
        ExternalBookingSuccessActivity success = Robolectric.buildActivity(ExternalBookingSuccessActivity.class,
                started(form, ExternalBookingSuccessActivity.class)).setup().get();
        assertEquals(success.getString(R.string.external_booking_message), text(success, R.id.message));
        // The external success screen hides the add-to-calendar button.
        assertEquals(View.GONE, success.findViewById(R.id.add_to_calendar_button).getVisibility());
        // lastBooking reads ana's newest booking, which the external path leaves PENDING.
        assertEquals("PENDING", lastBooking().getStatus());
    }

    /** The commerce details' book button opens the table booking for a commerce without an external entry. */
    @Test
    public void detailsOpenTableBooking() {
        // Puts ana's customer, fetched synchronously, into the session before the details screen
        // opens.
        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        // Only the id is given, so the screen loads the rest of the commerce from the backend.
        CommerceDTO commerce = new Gson().fromJson("{\"id\":\"" + TRATTORIA + "\"}", CommerceDTO.class);
        CommerceDetailsActivity details = Robolectric.buildActivity(CommerceDetailsActivity.class,
                CommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), commerce)).setup().get();
        // The book button shows only after that load, so the click waits for it.
        TestBackend.await(() -> details.findViewById(R.id.book_button).getVisibility() == View.VISIBLE);
        click(details, R.id.book_button);
        // The test passes once started finds a NewBookingActivity intent recorded by the details
        // screen.
        started(details, NewBookingActivity.class);
    }

    /** J6: the kliks the booking earns, the event handed to the calendar app, and OK on close. */
    @Test
    public void successScreenAddsToCalendar() {
        // The first of ana's stored bookings, whose commerce's name and address the event must
        // carry.
        BookingDTO booking = app().bookingsRepository().getBookings(ANA_CUSTOMER).toBlocking().first().get(0);
        BookingSuccessActivity success = Robolectric.buildActivity(BookingSuccessActivity.class,
                BookingSuccessActivity.newIntent(RuntimeEnvironment.getApplication(), 10, booking)).setup().get();
        assertEquals("You will earn 10 kliks with it.", text(success, R.id.success_booking_kliks_text_view));
        click(success, R.id.add_to_calendar_button);
        // The calendar insert is not started for a result, so getNextStartedActivity is used here.
        Intent event = shadowOf(success).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        // The event's begin time is the booking date in epoch milliseconds.
        assertEquals(booking.getDate().getTime(), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals("Studio Bella", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Calle Goya 5, Madrid", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        click(success, R.id.success_booking_button);
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());

        // With 0 kliks the kliks line is hidden rather than saying 0.
        BookingSuccessActivity noKliks = Robolectric.buildActivity(BookingSuccessActivity.class,
                BookingSuccessActivity.newIntent(RuntimeEnvironment.getApplication(), 0, booking)).setup().get();
        assertEquals(View.GONE, noKliks.findViewById(R.id.success_booking_kliks_text_view).getVisibility());
    }

    /** Opens the commerce's home and taps its booking button: the form it starts. */
    private static <T extends AppCompatActivity> T form(String commerceId, Class<T> screen) {
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), commerceId, true)).setup().get();
        // The info button becomes visible once the commerce has loaded, so bookings is tapped only
        // then.
        TestBackend.await(() -> home.mInfoButton.getVisibility() == View.VISIBLE);
        click(home, R.id.bookings_button);
        // The class argument both names the screen to wait for and types the result, so one helper
        // serves the table and external forms.
        return Robolectric.buildActivity(screen, started(home, screen)).setup().get();
    }

    /** Plays the calendar's part: the day comes back as the picked one. */
    private static void pickDay(Activity form, Date day) {
        // Taps the date field so the form records its calendar request, then answers that request
        // directly, without building CalendarActivity or checking its range.
        click(form, R.id.book_date_edit_text);
        shadowOf(form).receiveResult(started(form, CalendarActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(CalendarActivity.SELECTED_DATE_EXTRA, day));
    }

    /** The screen's intent, once it is the last one started (the stand-in answers first). */
    private static Intent started(Activity from, Class<?> screen) {
        // The wait only peeks, so the intent is consumed once it targets the wanted screen. If the
        // next recorded intent is for another screen, this wait does not pass.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivityForResult() != null
                && screen.getName().equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** Midnight of the first such weekday at least two days ahead. */
    private static Date day(int weekday) {
        // Starts at midnight two days ahead and steps forward at most six days. From a Monday,
        // day(MONDAY) starts at Wednesday and lands 7 days ahead, and day(TUESDAY) lands 8 days
        // ahead.
        Calendar day = Calendar.getInstance();
        day.setTime(inDays(2));
        while (day.get(Calendar.DAY_OF_WEEK) != weekday) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day.getTime();
    }

    private static Date inDays(int days) {
        Calendar day = Calendar.getInstance();
        // Zeroing the time fields gives midnight, so equal day counts give equal dates within a
        // test. inDays(0) is today's midnight.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTime();
    }

    private static BookingDTO lastBooking() {
        // The last element is taken as the newest booking. An empty list makes get(-1) throw
        // IndexOutOfBoundsException.
        List<BookingDTO> bookings = app().bookingsRepository().getBookings(ANA_CUSTOMER).toBlocking().first();
        return bookings.get(bookings.size() - 1);
    }

    /** Clicks, then runs what the click posted (the dialog's button handler, the click guard's reset). */
    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static AlertDialog latestDialog() {
        // Idles first, so a dialog shown by a posted task exists before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the standard message view of an AlertDialog's default layout.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
