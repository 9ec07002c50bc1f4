package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: a service booked with a professional at a BEAUTY commerce, from the single home's booking button. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailsActivityTest {

    private static final String BELLA = "5c8a1d5b0e2f4a0011a1b002";

    /** The chosen professional, day and time go to the confirmation, whose booking reaches the stand-in before the success screen. */
    @Test
    public void booksServiceWithProfessional() {
        ServiceDetailsActivity details = details();
        assertEquals("Haircut", text(details, R.id.service_details_name));
        assertEquals("45 minutes", text(details, R.id.service_details_duration));
        assertEquals("Laura", text(details, R.id.services_details_professional_message));
        click(details, R.id.services_details_professional_picker);
        AlertDialog professionals = pickerDialog(details);
        professionals.getListView().performItemClick(null, 1, 1);
        confirm(professionals);
        assertEquals("Marta", text(details, R.id.services_details_professional_message));

        ServiceConfirmationActivity confirmation = confirmation(details);
        assertEquals("Ana Garcia", text(confirmation, R.id.name_edit_text));
        assertEquals("Professional: Marta", text(confirmation, R.id.professional_text_view));
        click(confirmation, R.id.check_booking_button);

        TestBackend.await(() -> shadowOf(confirmation).peekNextStartedActivityForResult() != null
                && BookingSuccessActivity.class.getName().equals(shadowOf(confirmation).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        List<BookingDTO> bookings = app().bookingsRepository().getBookings(ANA_CUSTOMER).toBlocking().first();
        BookingDTO booked = bookings.get(bookings.size() - 1);
        assertEquals("Marta", booked.getTreatment().getResource().getName());
        assertEquals("Haircut", booked.getTreatment().getService().getName());
    }

    /** A time before a day, a day without free times and continuing without a time are refused; the days offered follow the config's advance. */
    @Test
    public void asksForDayAndTime() {
        ServiceDetailsActivity details = details();
        click(details, R.id.service_details_time_message);
        assertTrue(shown(details.getString(R.string.no_date_error)));
        click(details, R.id.service_details_continue_button);
        assertTrue(shown(details.getString(R.string.complete_date_time)));

        Intent calendar = pickDay(details, DateTimeConstants.SUNDAY);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 2);
        assertEquals(System.currentTimeMillis() + 3600000, ((Date) calendar.getSerializableExtra("extras.init_date")).getTime(), 60000);
        assertEquals(end.getTimeInMillis(), ((Date) calendar.getSerializableExtra("extras.end_date")).getTime(), 60000);
        click(details, R.id.service_details_time_message);
        assertTrue(shown(details.getString(R.string.no_hours)));
    }

    /** The confirmation refuses an empty name and an invalid phone, and tells a refused booking. */
    @Test
    public void confirmationChecksNameAndPhone() {
        ServiceConfirmationActivity confirmation = confirmation(details());
        ((EditText) confirmation.findViewById(R.id.name_edit_text)).setText("");
        click(confirmation, R.id.check_booking_button);
        assertEquals("This field is required", String.valueOf(((TextInputLayout) confirmation.findViewById(R.id.name_layout)).getError()));

        ((EditText) confirmation.findViewById(R.id.name_edit_text)).setText("Ana");
        ((EditText) confirmation.findViewById(R.id.phone_edit_text)).setText("12");
        click(confirmation, R.id.check_booking_button);
        assertEquals("This field is required", String.valueOf(((TextInputLayout) confirmation.findViewById(R.id.phone_layout)).getError()));

        BackendStandIn.get().record("commerces", BELLA).getAsJsonObject("bookingConfig").addProperty("active", false);
        ((EditText) confirmation.findViewById(R.id.phone_edit_text)).setText("+34600111222");
        click(confirmation, R.id.check_booking_button);
        TestBackend.await(() -> shown(confirmation.getString(R.string.error_booking)));
    }

    /** Logs in, opens Studio Bella's home, taps its booking button and picks the first service of the list. */
    private static ServiceDetailsActivity details() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), BELLA, true)).setup().get();
        TestBackend.await(() -> home.mInfoButton.getVisibility() == View.VISIBLE);
        click(home, R.id.bookings_button);
        ServicesListActivity services = Robolectric.buildActivity(ServicesListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        RecyclerView list = services.findViewById(R.id.generic_recycler_view);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals("€25.00", ((TextView) holder.itemView.findViewById(R.id.product_item_price)).getText().toString());
        holder.itemView.performClick();
        ShadowActivity.IntentForResult next = shadowOf(services).getNextStartedActivityForResult();
        assertEquals(0, next.requestCode);
        return Robolectric.buildActivity(ServiceDetailsActivity.class, next.intent).setup().get();
    }

    /** Picks the next Monday and its first free time, then continues to the confirmation. */
    private static ServiceConfirmationActivity confirmation(ServiceDetailsActivity details) {
        pickDay(details, DateTimeConstants.MONDAY);
        click(details, R.id.service_details_time_message);
        confirm(pickerDialog(details));
        assertTrue(text(details, R.id.service_details_time_message).contains("9:00"));
        click(details, R.id.service_details_continue_button);
        ShadowActivity.IntentForResult next = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(ServiceConfirmationActivity.class.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(ServiceConfirmationActivity.class, next.intent).setup().get();
    }

    /** Plays the calendar's part: the first such weekday at least two days ahead comes back as the picked day. */
    private static Intent pickDay(ServiceDetailsActivity details, int weekday) {
        click(details, R.id.service_details_day_message);
        ShadowActivity.IntentForResult calendar = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(5, calendar.requestCode);
        LocalDate day = LocalDate.now().plusDays(2);
        while (day.getDayOfWeek() != weekday) {
            day = day.plusDays(1);
        }
        shadowOf(details).receiveResult(calendar.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.ixberio.args.selected_date", day.toDate()));
        return calendar.intent;
    }

    /** Taps the view with the looper idle before and after, so ButterKnife's click guard is on and what the tap shows is there. */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog of the picker last shown by the screen. */
    private static AlertDialog pickerDialog(ServiceDetailsActivity details) {
        List<Fragment> fragments = details.getSupportFragmentManager().getFragments();
        return (AlertDialog) ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog();
    }

    /** Taps the dialog's positive button; its answer comes through the looper. */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a dialog with the message was shown (the home's survey may show after it). */
    private static boolean shown(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.findViewById(android.R.id.message) != null
                && text.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()));
    }
}
