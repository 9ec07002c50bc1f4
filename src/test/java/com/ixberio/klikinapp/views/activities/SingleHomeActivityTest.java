package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixberio.klikinapp.R;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SingleHomeActivityTest {

    private static final String BELLA = "5c8a1d5b0e2f4a0011a1b002";
    private static final String SOL = "5c8a1d5b0e2f4a0011a1c003";
    private static final String NORTE = "5c8a1d5b0e2f4a0011a1d004";

    /** Kliks, address and the buttons each commerce's configs allow, labelled by its category. */
    @Test
    public void showsButtonsTheConfigsAllow() {
        SingleHomeActivity food = open(TRATTORIA);
        assertEquals("500 kliks", text(food, R.id.kliks_text_view));
        assertEquals("Calle Mayor 10 - Madrid", String.valueOf(food.getSupportActionBar().getSubtitle()));
        assertEquals("Order food", text(food, R.id.order_text));
        assertEquals("Book a table", text(food, R.id.book_text));
        assertEquals("More info and menu", text(food, R.id.info_text));
        assertVisible(food, View.VISIBLE, R.id.payments_button, R.id.promotions_button, R.id.rewards_button);
        assertEquals(2, food.mGridLayout.getColumnCount());

        SingleHomeActivity beauty = open(BELLA);
        assertEquals("Book an appointment", text(beauty, R.id.book_text));
        assertEquals("More info and catalogue", text(beauty, R.id.info_text));
        assertVisible(beauty, View.GONE, R.id.order_button, R.id.payments_button);

        SingleHomeActivity shopping = open(SOL);
        assertEquals("Book a table", text(shopping, R.id.book_text));
        assertVisible(shopping, View.VISIBLE, R.id.payments_button, R.id.promotions_button);
        assertVisible(shopping, View.GONE, R.id.order_button);
    }

    /** A commerce with few actions gets the small grid. */
    @Test
    public void smallGridForFewActions() {
        SingleHomeActivity norte = open(NORTE);
        assertEquals(1, norte.mGridLayout.getColumnCount());
        assertVisible(norte, View.GONE, R.id.bookings_button, R.id.order_button, R.id.rewards_button);
    }

    /** The check-in promotion shows in a banner that "Not now" closes. */
    @Test
    public void showsCheckinBanner() {
        SingleHomeActivity food = open(TRATTORIA);
        TestBackend.await(() -> food.mContentCheckinPromotion.getVisibility() == View.VISIBLE);
        assertEquals("Free dessert", text(food, R.id.textViewCheckinPromotion));

        food.findViewById(R.id.button_not_now).performClick();
        assertVisible(food, View.GONE, R.id.contentCheckinPromotion);
    }

    /** Back leaves the survey up; skipping it reaches the stand-in: the survey is no longer pending. */
    @Test
    public void skipsSurvey() {
        SingleHomeActivity food = open(TRATTORIA);
        AlertDialog survey = HomeActivityTest.dialog(food, "survey");
        survey.onBackPressed();
        assertTrue(survey.isShowing());
        survey.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestBackend.await(() -> app().notificationsRepository().getSurvey(ANA_CUSTOMER).toBlocking().first() == null);
    }

    /** A user without a customer gets one created, and the commerce's home runs on its id. */
    @Test
    public void createsCustomerForUserWithoutOne() {
        HomeActivityTest.logIn("leo@example.com");
        show(TRATTORIA);
        assertEquals(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first().getId(),
                IxberioSession.getInstance().getCustomer().getId());
    }

    /** A commerce without a category gets the catalogue label, and its bookings button opens the booking. */
    @Test
    public void commerceWithoutCategoryOpensBookings() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        BackendStandIn.get().record("commerces", SOL).remove("category");
        SingleHomeActivity shopping = show(SOL);
        assertEquals("More info and catalogue", text(shopping, R.id.info_text));
        shopping.findViewById(R.id.bookings_button).performClick();
        TestBackend.await(() -> shadowOf(shopping).peekNextStartedActivity() != null);
        assertEquals(NewExternalBookingActivity.class.getName(), shadowOf(shopping).getNextStartedActivity().getComponent().getClassName());
    }

    /** A failed rewards request hides rewards and still shows the info button. */
    @Test
    public void failedRewardsStillShowInfo() throws InterruptedException {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        BackendStandIn backend = BackendStandIn.get();
        SingleHomeActivity shopping;
        // The main looper runs only while the stand-in waits, so the commerce's answer, which asks
        // for the rewards, is handled there and the stand-in fails the rewards before it answers.
        synchronized (backend) {
            shopping = Robolectric.buildActivity(SingleHomeActivity.class,
                    SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), SOL, true)).setup().get();
        }
        long end = System.currentTimeMillis() + 10000;
        while (shopping.getSupportActionBar().getSubtitle() == null && System.currentTimeMillis() < end) {
            synchronized (backend) {
                shadowOf(Looper.getMainLooper()).idle();
                if (shopping.getSupportActionBar().getSubtitle() != null) {
                    backend.record("promotions", "reward-calendar").add("active", new JsonObject());
                }
            }
            Thread.sleep(10);
        }
        TestBackend.await(() -> shopping.mInfoButton.getVisibility() == View.VISIBLE);
        assertVisible(shopping, View.GONE, R.id.rewards_button);
    }

    @Test
    public void logsOut() {
        HomeActivityTest.assertLogsOut(open(TRATTORIA));
    }

    private static SingleHomeActivity open(String commerceId) {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        return show(commerceId);
    }

    /** Opens the commerce's home as the splash does and waits for its last button, info. */
    private static SingleHomeActivity show(String commerceId) {
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), commerceId, true)).setup().get();
        TestBackend.await(() -> home.mInfoButton.getVisibility() == View.VISIBLE);
        return home;
    }

    private static void assertVisible(Activity activity, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }
}
