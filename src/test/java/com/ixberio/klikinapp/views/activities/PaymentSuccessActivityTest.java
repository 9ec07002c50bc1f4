/*
 * Tests the screen shown after an order is paid or placed, opened through
 * PaymentSuccessActivity.newIntent with a payment id and an order fetched from the orders
 * repository. Tests edit the order record in BackendStandIn before fetching or opening, so the
 * screen sees a card payment, a cash payment or a delivery order with a duration. Each then checks
 * the title, the message, the kliks and the order card. The cash cases are opened with an empty
 * payment id.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.logIn;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentSuccessActivityTest {

    /**
     * Payment id handed to the screen when the order is paid in the app; the kliks it earned are
     * what the screen shows.
     */
    private static final String PAYMENT = "5e2000000000000000000001";
    /**
     * The order record that every test fetches, and that some edit first.
     */
    private static final String ORDER = "5e1000000000000000000001";

    /** J19: a paid order shows the kliks its payment earned and the order's card; closing returns RESULT_OK. */
    @Test
    public void showsKliksAndOrderAndClosesOk() {
        logIn(TestBackend.EMAIL);
        PaymentSuccessActivity success = open(PAYMENT);
        // The earned kliks are awaited first; the rest of the screen is then read as it stands.
        TestBackend.await(() -> "120 kliks".equals(text(success, R.id.success_booking_kliks_text_view)));

        assertEquals("Payment done", text(success, R.id.title));
        assertEquals(View.VISIBLE, success.findViewById(R.id.order_details_card_view).getVisibility());
        assertEquals("La Trattoria", text(success, R.id.commerce_name_text_view));
        assertEquals("K0001", text(success, R.id.order_reference_text_view));
        assertEquals("Card in the app", text(success, R.id.payment_method_text_view));
        assertEquals("120 kliks", text(success, R.id.kliks_earned_text_view));
        // The order price is shown with the euro sign and two decimals.
        assertEquals("€12.00", text(success, R.id.order_price_text_view));
        // The order card lists two products.
        assertEquals(2, ((RecyclerView) success.findViewById(R.id.products_recycler_view)).getAdapter().getItemCount());

        success.findViewById(R.id.button_home).performClick();
        assertTrue(success.isFinishing());
        // Pressing home finishes the screen with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
    }

    /** An order paid other than in the app is done but not paid: the message shows, no kliks. */
    @Test
    public void cashOrderIsNotPaid() {
        logIn(TestBackend.EMAIL);
        // The record is changed before open fetches the order, so the fetched order carries CASH.
        BackendStandIn.get().record("orders", ORDER).addProperty("paymentMethod", "CASH");
        PaymentSuccessActivity success = open("");

        assertEquals("Order done", text(success, R.id.title));
        assertEquals("Order done", String.valueOf(success.getSupportActionBar().getTitle()));
        assertEquals("Your order is not paid yet: pay it at the commerce.", text(success, R.id.message));
        assertEquals(View.VISIBLE, success.findViewById(R.id.message).getVisibility());
        // The kliks line is INVISIBLE rather than GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, success.findViewById(R.id.success_booking_kliks_text_view).getVisibility());
        assertEquals("Cash", text(success, R.id.payment_method_text_view));
    }

    /**
     * A delivery order tells when it arrives: paid in the app, from the refreshed order that has the
     * duration; paid otherwise, in place of the not-paid message.
     */
    @Test
    public void deliveryOrderShowsArrivalTime() {
        logIn(TestBackend.EMAIL);
        JsonObject record = BackendStandIn.get().record("orders", ORDER);
        record.addProperty("delivery", "DELIVERY");
        // This copy is fetched before the duration is added, so the intent's order has delivery
        // but no duration; the arrival time can then only come from a fresh fetch.
        OrderDTO paid = app().ordersRepository().getOrderById(ORDER).toBlocking().first();
        JsonObject duration = new JsonObject();
        duration.addProperty("qty", 45);
        duration.addProperty("unit", "minutes");
        record.add("deliveryDuration", duration);
        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class, PaymentSuccessActivity.newIntent(
                RuntimeEnvironment.getApplication(), PAYMENT, paid, null)).setup().get();
        // The paid message is awaited because it depends on that refreshed order, with 45 and
        // minutes joined into the sentence.
        TestBackend.await(() -> "Paid. Your order arrives in about 45 minutes.".equals(text(success, R.id.message)));

        // Now the record has delivery, a duration and CASH, and open fetches all of it.
        record.addProperty("paymentMethod", "CASH");
        PaymentSuccessActivity cash = open("");
        assertEquals("Order done", text(cash, R.id.title));
        // Unpaid, the average delivery time takes the place of the not-paid message.
        assertEquals("Average delivery time: 45 minutes", text(cash, R.id.message));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.message).getVisibility());
    }

    /** Opens the confirmation as the payment flow hands it on: the payment id, the order and its config. */
    private static PaymentSuccessActivity open(String paymentId) {
        // Each open fetches the order afresh, so record edits made before the call are in it; the
        // last newIntent argument is null.
        OrderDTO order = app().ordersRepository().getOrderById(ORDER).toBlocking().first();
        return Robolectric.buildActivity(PaymentSuccessActivity.class, PaymentSuccessActivity.newIntent(
                RuntimeEnvironment.getApplication(), paymentId, order, null)).setup().get();
    }
}
