/*
 * Robolectric tests for the my-bookings screen, whose pager shows active bookings on tab 0 and old
 * ones on tab 1. seedBooking logs the seeded customer in and sets the status and time of her one
 * seeded booking relative to now; open starts the screen. page, row and emptyMessage wait for a
 * tab's fragment view, then read its first card or its empty text. The tests cover the half-hour
 * cutoff between active and old, cancelling with and without a working backend, leaving the event
 * bus on destroy, and rebinding a reused card.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;
import com.ixberio.klikinapp.views.adapters.BookingsListAdapter;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MyBookingsActivityTest {

    /** J4: a pending booking is active until half an hour past its time, then it is an old one; an empty tab says which list is empty. */
    @Test
    public void activeUntilHalfAnHourPast() {
        // Twenty minutes past is still within the half hour, so the booking counts as active.
        JsonObject booking = seedBooking("PENDING", -20);
        MyBookingsActivity bookings = open();
        assertEquals("Pending", text(row(bookings, 0), R.id.booking_status));
        assertEquals("You have no previous bookings.", emptyMessage(bookings, 1));

        // The returned record is edited in place; the next screen's load sees the booking forty
        // minutes past, beyond the half hour, so it moves to the old tab.
        booking.add("date", new Gson().toJsonTree(new Date(System.currentTimeMillis() - 40 * 60000)));
        MyBookingsActivity later = open();
        assertEquals("You have no active bookings.", emptyMessage(later, 0));
        assertEquals("Haircut", text(row(later, 1), R.id.booking_treatment));
    }

    /** J5: cancelling an active booking, once confirmed, reloads both tabs: the booking is now an old, cancelled one. */
    @Test
    public void cancelMovesBookingToOld() {
        // A day ahead, so the booking is active and has a cancel button.
        seedBooking("AUTO_CONFIRMED", 24 * 60);
        MyBookingsActivity bookings = open();
        row(bookings, 0).findViewById(R.id.booking_cancel_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The confirmation is searched among all shown dialogs; both tabs are then read again.
        TestBackend.await(() -> shownDialog("Your booking has been cancelled."));
        assertEquals("You have no active bookings.", emptyMessage(bookings, 0));
        View old = row(bookings, 1);
        assertEquals("Cancelled by you", text(old, R.id.booking_status));
        // An old, cancelled booking can't be cancelled again, so its button is hidden.
        assertEquals(View.GONE, old.findViewById(R.id.booking_cancel_button).getVisibility());
    }

    /** A cancel that fails ends its progress with the error; the closed screen's tabs leave the bus. */
    @Test
    public void failedCancelEndsProgressAndClosedScreenLeavesTheBus() throws Exception {
        seedBooking("AUTO_CONFIRMED", 24 * 60);
        // The controller is kept so the screen can be destroyed later.
        ActivityController<MyBookingsActivity> controller = Robolectric.buildActivity(MyBookingsActivity.class,
                MyBookingsActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        MyBookingsActivity bookings = controller.get();
        row(bookings, 0).findViewById(R.id.booking_cancel_button).performClick();
        // Stopping the backend before confirming makes the cancel request fail.
        BackendStandIn.get().stop();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> shownDialog(bookings.getString(R.string.error_default)));
        // No progress dialog may still be showing after the error.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));

        // The tag has the form the pager's fragment adapter gives each page: switcher, container
        // id and position, where 0 is the active tab.
        Fragment tab = bookings.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":0");
        // The tab's presenter is private, so it is read by reflection to check its bus
        // registration.
        Field field = tab.getClass().getDeclaredField("mPresenter");
        field.setAccessible(true);
        Object presenter = field.get(tab);
        controller.pause().stop().destroy();
        // Destroying the screen must unregister the presenter from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(presenter));
    }

    /** A card reused for a booking with no professional and no people drops the service's lines, and a confirmed one the pending note. */
    @Test
    public void reusedCardShowsOnlyItsBooking() {
        seedBooking("PENDING", 24 * 60);
        MyBookingsActivity bookings = open();
        // The seeded booking as the app loads it, with its service lines and pending status.
        BookingDTO service = app().bookingsRepository().getBookings(ANA_CUSTOMER).toBlocking().first().get(0);
        // Gson's reader accepts the single-quoted JSON; this booking has only a commerce name and
        // a confirmed status.
        BookingDTO table = new Gson().fromJson("{'commerce':{'name':'La Trattoria'},'status':'AUTO_CONFIRMED'}", BookingDTO.class);
        RecyclerView.Adapter adapter = new BookingsListAdapter(bookings, Arrays.asList(service, table));
        // One holder, parented to tab 0's list, is bound twice to check that the second bind hides
        // what the first one showed.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(page(bookings, 0).findViewById(R.id.generic_recycler_view), 0);
        adapter.bindViewHolder(holder, 0);
        // The pending booking shows its pending note.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.pending_bookings_layout).getVisibility());
        adapter.bindViewHolder(holder, 1);
        for (int id : new int[]{R.id.booking_people, R.id.booking_treatment, R.id.booking_professional, R.id.booking_price,
                R.id.pending_bookings_layout}) {
            assertEquals(View.GONE, holder.itemView.findViewById(id).getVisibility());
        }
    }

    /** Ana's seed booking with the status, minutes from now. */
    private static JsonObject seedBooking(String status, int minutes) {
        MyOrdersActivityTest.logInAna();
        // The seeded booking's record, looked up by id; later edits to this same object reach the
        // next load.
        JsonObject booking = BackendStandIn.get().record("bookings", "5e3000000000000000000001");
        booking.addProperty("status", status);
        // The long factor keeps the millisecond offset in long arithmetic; negative minutes put
        // the booking in the past.
        booking.add("date", new Gson().toJsonTree(new Date(System.currentTimeMillis() + minutes * 60000L)));
        return booking;
    }

    private static MyBookingsActivity open() {
        return Robolectric.buildActivity(MyBookingsActivity.class, MyBookingsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The tab's page (0 active, 1 old) once its fragment's view is there. */
    private static View page(MyBookingsActivity bookings, int tab) {
        String tag = "android:switcher:" + R.id.container + ":" + tab;
        // Pages are created by the pager, so both the fragment and its view are awaited.
        TestBackend.await(() -> bookings.getSupportFragmentManager().findFragmentByTag(tag) != null
                && bookings.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        Fragment fragment = bookings.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }

    /** The tab's first card, bound as the list binds it, once the list shows. */
    private static View row(MyBookingsActivity bookings, int tab) {
        RecyclerView list = page(bookings, tab).findViewById(R.id.generic_recycler_view);
        // Waits until the list shows exactly one booking; with any other count, the wait is not
        // met.
        TestBackend.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        // The card is created and bound straight from the adapter, as the list binds it, without
        // relying on layout.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String emptyMessage(MyBookingsActivity bookings, int tab) {
        TextView message = page(bookings, tab).findViewById(R.id.generic_no_item_text_view);
        // The empty text only shows once the tab has loaded with no bookings.
        TestBackend.await(() -> message.getVisibility() == View.VISIBLE);
        return message.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether a dialog with the message was shown; the list's progress dialog may have been shown after it. */
    private static boolean shownDialog(String text) {
        // Every shown dialog is searched, and dialogs without a message view are skipped.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.findViewById(android.R.id.message) != null
                && text.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()));
    }
}
