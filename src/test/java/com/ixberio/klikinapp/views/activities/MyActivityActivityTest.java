package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J27 and bookings J7: "my activity", from the single home, for the commerce's category. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityActivityTest {

    private static final String BELLA = "5c8a1d5b0e2f4a0011a1b002";

    /** A FOOD commerce's hub shows its images; its three entries open my bookings, orders and payments. */
    @Test
    public void foodHubOpensTheThreeLists() {
        MyActivityActivity hub = hubOf(TRATTORIA);
        assertEquals(R.drawable.booking_background, drawable(hub, R.id.books_bg));
        assertEquals(R.drawable.orders_background, drawable(hub, R.id.orders_bg));
        assertEquals("My bookings", text(hub, R.id.books_button));

        Intent bookings = click(hub, R.id.books_button);
        assertEquals(MyBookingsActivity.class.getName(), bookings.getComponent().getClassName());
        assertEquals(MyOrdersActivity.class.getName(), click(hub, R.id.orders_bg).getComponent().getClassName());
        assertEquals(MyPaymentsActivity.class.getName(), click(hub, R.id.payments_button).getComponent().getClassName());

        // My bookings' up arrow leads back to the hub.
        MyBookingsActivity list = Robolectric.buildActivity(MyBookingsActivity.class, bookings).setup().get();
        assertEquals(MyActivityActivity.class.getName(), list.getSupportParentActivityIntent().getComponent().getClassName());
    }

    /** A BEAUTY commerce's hub names its bookings appointments and keeps the plain images. */
    @Test
    public void beautyHubNamesAppointments() {
        MyActivityActivity hub = hubOf(BELLA);
        assertEquals("My appointments", text(hub, R.id.books_button));
        assertNull(((ImageView) hub.findViewById(R.id.books_bg)).getDrawable());
    }

    /** Opens the commerce's home, waits for its commerce and taps its my-activity entry. */
    private static MyActivityActivity hubOf(String commerceId) {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), commerceId, true)).setup().get();
        TestBackend.await(() -> home.mInfoButton.getVisibility() == View.VISIBLE);
        return Robolectric.buildActivity(MyActivityActivity.class, click(home, R.id.my_activity_button)).setup().get();
    }

    /** Clicks the view and returns the activity it starts; the looper idles first to re-arm ButterKnife's click guard. */
    private static Intent click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int drawable(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
