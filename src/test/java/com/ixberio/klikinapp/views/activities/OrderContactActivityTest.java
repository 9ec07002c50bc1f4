/*
 * Tests the contact step that comes before payment for a delivery order. open logs in, puts the
 * customer in the session and builds OrderContactActivity from an order and payment made with
 * CartCheckoutActivityTest's helpers. fill types the six fields in a fixed order and presses
 * continue, and error reads a field's TextInputLayout error. Outcomes are read from the "slots"
 * dialog, the next started activity and the records in BackendStandIn.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static android.os.Looper.getMainLooper;
import static com.ixberio.klikinapp.views.activities.CartCheckoutActivityTest.shown;
import static com.ixberio.klikinapp.views.activities.CartPromotionsActivityTest.failed;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderContactActivityTest {

    /**
     * J16: the form comes filled from Ana's profile; each wrong field is marked and nothing is sent.
     * Put right, the address is saved, a delivery time is asked and the order is placed and goes to
     * the card page.
     */
    @Test
    public void contactErrorsThenDeliveryOrderPlaced() {
        OrderContactActivity contact = open();
        // The prefilled values come from the customer that open puts in the session before the
        // screen starts.
        assertEquals("Ana Garcia", text(contact, R.id.order_contact_name_edit_text));
        assertEquals("28013", text(contact, R.id.order_contact_zip_edit_text));

        // Six bad values, one per field in fill's order: an empty name, an email with no domain, a
        // two-digit phone, an empty address, an empty city and "#" as the zip.
        fill(contact, "", "ana@", "12", "", "", "#");
        assertEquals("This field is required", error(contact, R.id.order_contact_name_layout));
        assertEquals("Enter a valid email address", error(contact, R.id.order_contact_email_layout));
        assertEquals("Enter a valid phone number", error(contact, R.id.order_contact_phone_layout));
        assertEquals("This field is required", error(contact, R.id.order_contact_address_layout));
        assertEquals("This field is required", error(contact, R.id.order_contact_city_layout));
        assertEquals("Enter a valid zip code", error(contact, R.id.order_contact_zip_layout));
        // No "slots" fragment means validation stopped the flow before any delivery time was asked
        // for.
        assertNull(contact.getSupportFragmentManager().findFragmentByTag("slots"));

        fill(contact, "Ana Garcia", "ana@example.com", "+34600111222", "Calle Luna 4", "Madrid", "28004");
        // The errors from the first attempt are cleared once a field is valid.
        assertNull(error(contact, R.id.order_contact_name_layout));
        ((AlertDialog) shown(contact, "slots")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The payment page starts only after the order is placed, so the test waits for it.
        TestBackend.await(() -> shadowOf(contact).peekNextStartedActivity() != null);
        Intent page = shadowOf(contact).getNextStartedActivity();
        assertEquals(PaymentWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The payment page gets the order under "extra.order", and its id is the key of the placed
        // record checked below.
        String id = new Gson().fromJson(page.getStringExtra("extra.order"), OrderDTO.class).getId();
        JsonObject placed = BackendStandIn.get().record("orders", id);
        assertEquals("DELIVERY", placed.get("delivery").getAsString());
        assertEquals("Calle Luna 4", placed.getAsJsonObject("customer").getAsJsonObject("address").get("street").getAsString());
        // The new address is also written to the customer's record, as the first entry of its
        // address array.
        assertEquals("Calle Luna 4", BackendStandIn.get().record("customers", ANA_CUSTOMER)
                .getAsJsonArray("address").get(0).getAsJsonObject().get("street").getAsString());
    }

    /**
     * J16: the slots asked for again after a delivery time that has passed, and those asked for on
     * continuing again, fail: each time the user is told.
     */
    @Test
    public void failedSlotRequestsAreShown() {
        OrderContactActivity contact = open();
        fill(contact, "Ana Garcia", "ana@example.com", "+34600111222", "Calle Luna 4", "Madrid", "28004");
        shown(contact, "slots");
        // An unknown timezone name in the commerce's config makes the slot requests that follow
        // fail.
        BackendStandIn.get().record("commerces", TRATTORIA).getAsJsonObject("ordersConfig").addProperty("timezone", "Nowhere/Else");
        // A time 120000 ms (two minutes) in the past is chosen, so the screen asks for slots again
        // instead of going on.
        contact.onSlotSelected(null, new Date(System.currentTimeMillis() - 120000));
        AlertDialog error = failed(null);
        // Dismissing the error returns to the form, where pressing continue asks for slots a
        // second time.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        fill(contact, "Ana Garcia", "ana@example.com", "+34600111222", "Calle Luna 4", "Madrid", "28004");
        // The second failure is checked with the first error dialog passed to failed.
        failed(error);
    }

    /** Ana's delivery to Centro paid in the app, with her customer in the session. */
    private static OrderContactActivity open() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        IxberioSession.getInstance().setCustomer(app().customersRepository()
                .getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        // The helper's delivery order is then switched to in-app payment.
        OrderDTO order = CartCheckoutActivityTest.order("DELIVERY", "Centro", 2, 2);
        order.setPaymentMethod("APP");
        // The sum is 2400 + 250 + 20 = 2670, and the payment copies this amount so the two agree.
        order.setAmount(2400 + 250 + 20);
        PaymentDTO payment = CartCheckoutActivityTest.payment(order);
        payment.setAmount(order.getAmount());
        payment.setMethod("APP");
        // The payment is tied to Ana's customer id.
        payment.setCustomerId(ANA_CUSTOMER);
        return Robolectric.buildActivity(OrderContactActivity.class, OrderContactActivity.newIntent(
                RuntimeEnvironment.getApplication(), order, payment, CartCheckoutActivityTest.config())).setup().get();
    }

    private static void fill(OrderContactActivity contact, String... values) {
        // Values are matched to these ids by position, so callers must pass all six in this order.
        // Passing fewer throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.order_contact_name_edit_text, R.id.order_contact_email_edit_text, R.id.order_contact_phone_edit_text,
                R.id.order_contact_address_edit_text, R.id.order_contact_city_edit_text, R.id.order_contact_zip_edit_text};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) contact.findViewById(ids[i])).setText(values[i]);
        }
        // The main looper is idled before the click, so a second call to fill in the same test
        // still gets its continue press through.
        shadowOf(getMainLooper()).idle();
        contact.findViewById(R.id.order_contact_continue_button).performClick();
    }

    private static String error(OrderContactActivity contact, int layout) {
        CharSequence error = ((TextInputLayout) contact.findViewById(layout)).getError();
        // Returns null when the layout shows no error, which the assertNull checks rely on.
        return error == null ? null : error.toString();
    }
}
