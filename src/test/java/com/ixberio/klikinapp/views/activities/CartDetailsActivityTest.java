/*
 * Robolectric tests for the cart details screen. Each test builds the screen from an order parsed
 * from JSON and the commerce's order config, read from the test backend when the screen is opened.
 * It then clicks list rows and buttons and checks the shown texts, the activities started and the
 * order serialized into their extras. Because the config is read at open time, backend edits made
 * with onlyCash before open take effect; edits made after an open do not reach a screen already
 * built. Money values are in cents, so 1550 is passed to Currency.format for 15.50.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities, dialogs and main looper inside the JVM, so clicks and started
 * intents can be checked without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CartDetailsActivityTest {

    /** A Margherita with extra cheese (10.50) and two colas (5.00), as the Trattoria's menu sells them. */
    private static final String LINES = "[{'product':{'id':'prod-margherita','commerceId':'" + TRATTORIA
            + "','categoryId':'cat-pizza','name':'Margherita','price':9.5,'extras':['ex-cheese'],"
            + "'extrasDetails':['Extra cheese'],'extrasPrices':1.0},'amount':1},{'product':{'id':'prod-cola','commerceId':'"
            + TRATTORIA + "','categoryId':'cat-drinks','name':'Cola','price':2.5},'amount':2}]";

    /**
     * Runs before every test, so the session holds a logged-in customer before any screen is
     * built.
     */
    @Before
    public void logIn() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        // Must follow the log-in, because the customer is looked up by the session id that the
        // log-in sets; toBlocking().first() waits for the repository's first value.
        IxberioSession.getInstance().setCustomer(app().customersRepository()
                .getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
    }

    /** J5: each amount changes the subtotal; delivery to Centro costs 2.50 below 30.00, then nothing. */
    @Test
    public void amountsChangeSubtotalAndDeliveryPrice() {
        // A delivery cart for the area code used below; false means it is not a reorder.
        CartDetailsActivity cart = open(cartOrder("DELIVERY", "Centro"), false);
        assertEquals("Delivery", text(cart, R.id.cart_details_change_type_button));
        // Subtotal trace: Margherita 9.50 plus 1.00 of extras gives 10.50, plus two colas at 2.50
        // gives 5.00, for 15.50.
        assertEquals(Currency.format("EUR", 1550), text(cart, R.id.cart_details_subtotal_text_view));
        assertEquals("Delivery: " + Currency.format("EUR", 250), text(cart, R.id.delivery_price_text_view));
        assertEquals("Average delivery time: 45 minutes", text(cart, R.id.delivery_time_text_view));
        // The row is a new view holder bound to position 0, not a laid-out child, but its picker
        // still changes the cart that the subtotal reads.
        View margherita = row(cart, 0);
        assertEquals("Margherita", ((TextView) margherita.findViewById(R.id.cart_item_name)).getText().toString());
        assertEquals("extra cheese", ((TextView) margherita.findViewById(R.id.cart_item_extras)).getText().toString());

        // A second Margherita gives 2 × 10.50 = 21.00 for the row and 21.00 + 5.00 = 26.00 in
        // total, still under 30.00, so delivery stays 2.50.
        margherita.findViewById(R.id.number_picker_plus).performClick();
        assertEquals(Currency.format("EUR", 21, false), ((TextView) margherita.findViewById(R.id.cart_item_price)).getText().toString());
        assertEquals(Currency.format("EUR", 2600), text(cart, R.id.cart_details_subtotal_text_view));
        assertEquals("Delivery: " + Currency.format("EUR", 250), text(cart, R.id.delivery_price_text_view));
        // A third gives 31.50 + 5.00 = 36.50, which reaches 30.00, so delivery drops to 0.
        margherita.findViewById(R.id.number_picker_plus).performClick();
        assertEquals(Currency.format("EUR", 3650), text(cart, R.id.cart_details_subtotal_text_view));
        assertEquals("Delivery: " + Currency.format("EUR", 0), text(cart, R.id.delivery_price_text_view));
    }

    /** J6, the cart's side: a past order comes back as a new order with its products, which "add products" hands to the menu. */
    @Test
    public void reorderRecreatesTheCart() {
        // A stored past order fetched by id and opened with reorder set to true.
        OrderDTO past = app().ordersRepository().getOrderById("5e1000000000000000000001").toBlocking().first();
        CartDetailsActivity cart = open(past, true);
        assertEquals("Take away", text(cart, R.id.cart_details_change_type_button));
        assertEquals(Currency.format("EUR", 1200), text(cart, R.id.cart_details_subtotal_text_view));
        assertEquals("Cola", ((TextView) row(cart, 1).findViewById(R.id.cart_item_name)).getText().toString());

        // The add button starts the menu screen and finishes the cart, as the isFinishing check
        // below confirms.
        cart.findViewById(R.id.cart_details_add_button).performClick();
        Intent menu = shadowOf(cart).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), menu.getComponent().getClassName());
        // The handed-on order loses its id, reference and status but keeps the logged-in customer,
        // both products and the 12.00 subtotal.
        OrderDTO order = sent(menu);
        assertNull(order.getId());
        assertNull(order.getReference());
        assertNull(order.getStatus());
        assertEquals(ANA_CUSTOMER, order.getCustomerId());
        assertEquals(2, order.getProducts().size());
        assertEquals(1200, order.getSubtotal());
        assertTrue(cart.isFinishing());
    }

    /** J7: the type button opens the type screen for result 12; the type, table and name it returns go into the order. */
    @Test
    public void changeTypeUpdatesTheOrder() {
        CartDetailsActivity cart = open(cartOrder("DELIVERY", "Centro"), false);
        cart.findViewById(R.id.cart_details_change_type_button).performClick();
        ShadowActivity.IntentForResult type = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(OrderTypeActivity.class.getName(), type.intent.getComponent().getClassName());
        assertEquals(12, type.requestCode);

        // Simulates the type screen returning: the screen reads the type, table and name from
        // these extra keys.
        shadowOf(cart).receiveResult(type.intent, Activity.RESULT_OK, new Intent().putExtra("extra_type", "ON_SITE")
                .putExtra("extra_table", "7").putExtra("extra_name", "Ana"));
        assertEquals("On site", text(cart, R.id.cart_details_change_type_button));
        // The order is read from the intent that the finish button starts.
        OrderDTO order = sent(finish(cart).intent);
        assertEquals("ON_SITE", order.getDelivery());
        // An on-site order carries no delivery price, although the cart started as a delivery.
        assertEquals(0, order.getDeliveryPrice());
        assertEquals("Ana", order.getCustomer().getFullName());
        // The table number is checked in the order's Gson form under the tableNumber key.
        assertTrue(new Gson().toJson(order).contains("\"tableNumber\":\"7\""));
    }

    /**
     * J8: below the delivery minimum (10.00 for Centro) a dialog stops the order; above it the order
     * goes to checkout, or, paid only in cash, on to the delivery contact with delivery and a bag in
     * its amount.
     */
    @Test
    public void endOrderFollowsMinimumAndPayment() {
        CartDetailsActivity cart = open(cartOrder("DELIVERY", "Centro"), false);
        // Removing the only Margherita leaves 5.00, under the 10.00 delivery minimum.
        row(cart, 0).findViewById(R.id.number_picker_minus).performClick();
        cart.findViewById(R.id.cart_details_finish_button).performClick();
        assertEquals("The minimum order for delivery is " + Currency.format("EUR", 1000) + ".",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The minimum dialog blocks the order, so no screen is started.
        assertNull(shadowOf(cart).getNextStartedActivity());

        row(cart, 0).findViewById(R.id.number_picker_plus).performClick();
        // Back at 15.50 the order goes to checkout with request code 1. The payment there carries
        // only the subtotal, 1550, with no delivery or bag.
        ShadowActivity.IntentForResult checkout = finish(cart);
        assertEquals(CartCheckoutActivity.class.getName(), checkout.intent.getComponent().getClassName());
        assertEquals(1, checkout.requestCode);
        assertEquals(1550, new Gson().fromJson(checkout.intent.getStringExtra("extras.payment"), PaymentDTO.class).getAmount());

        // Changes the backend config before a fresh cart is opened, since open reads the config at
        // that point.
        onlyCash("delivery");
        ShadowActivity.IntentForResult contact = finish(open(cartOrder("DELIVERY", "Centro"), false));
        assertEquals(OrderContactActivity.class.getName(), contact.intent.getComponent().getClassName());
        assertEquals("CASH", new Gson().fromJson(contact.intent.getStringExtra("extra.payment"), PaymentDTO.class).getMethod());
        // Cash-only delivery trace: 1550 subtotal plus 250 delivery plus 10 for the bag gives
        // 1810.
        assertEquals(1550 + 250 + 10, sent(contact.intent).getAmount());
    }

    /**
     * J8, J25: a take-away paid only in cash is placed from the cart, and the confirmation shows it
     * with its bag; closing it ends the cart with RESULT_OK.
     */
    @Test
    public void takeAwayPaidInCashIsPlacedAndConfirmed() {
        onlyCash("takeAway");
        CartDetailsActivity cart = open(cartOrder("TAKE_AWAY", null), false);
        cart.findViewById(R.id.cart_details_finish_button).performClick();
        // Placing the order runs asynchronously, so the test waits until a screen has been started
        // for a result.
        TestBackend.await(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(1, next.requestCode);
        OrderDTO placed = sent(next.intent);
        assertEquals("CONFIRMED", BackendStandIn.get().record("orders", placed.getId()).get("status").getAsString());
        assertEquals(1550, BackendStandIn.get().record("orders", placed.getId()).get("subtotal").getAsLong());

        // Builds the confirmation from the very intent the cart started.
        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, next.intent).setup().get();
        assertEquals("La Trattoria", text(confirmation, R.id.confirmation_commerce_text_view));
        assertEquals("K0002", text(confirmation, R.id.confirmation_reference_text_view));
        assertEquals("Take away", text(confirmation, R.id.confirmation_type_text_view));
        // Take-away total trace: 1550 plus the 10 bag, with no delivery, gives 1560; the delivery
        // block is hidden.
        assertEquals(Currency.format("EUR", 1560), text(confirmation, R.id.confirmation_total_text_view));
        assertEquals(View.GONE, confirmation.findViewById(R.id.confirmation_delivery_layout).getVisibility());
        confirmation.findViewById(R.id.close_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).getResultCode());

        // Feeding RESULT_OK back to the cart makes it finish with RESULT_OK as well.
        shadowOf(cart).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(cart.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
    }

    /** The cart as the menu hands it on, with the Trattoria's current order config. */
    private static CartDetailsActivity open(OrderDTO order, boolean reorder) {
        // Read on every open, so backend changes made earlier in a test are picked up.
        OrderConfigDTO config = app().ordersRepository().getOrderConfig(TRATTORIA).toBlocking().first();
        return Robolectric.buildActivity(CartDetailsActivity.class, CartDetailsActivity.createIntent(
                RuntimeEnvironment.getApplication(), order, config, null, null, null, null, null, null, reorder))
                .setup().get();
    }

    private static OrderDTO cartOrder(String type, String area) {
        // Single-quoted JSON, which Gson reads in its lenient mode; a null area becomes a JSON
        // null deliveryArea.
        return new Gson().fromJson("{'commerceId':'" + TRATTORIA + "','commerce':{'id':'" + TRATTORIA
                + "','name':'La Trattoria'},'delivery':'" + type + "','deliveryArea':"
                + (area == null ? "null" : "{'code':'" + area + "'}") + ",'customer':{'fullName':'Ana'},'products':" + LINES + "}", OrderDTO.class);
    }

    private static View row(CartDetailsActivity cart, int position) {
        RecyclerView list = cart.findViewById(R.id.cart_details_products_list);
        // Each call creates a new holder of view type 0, so two calls for one position give two
        // separate views.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Presses the finish button, once the click guard is open again, and takes the screen it starts. */
    private static ShadowActivity.IntentForResult finish(CartDetailsActivity cart) {
        // Runs posted main-looper work first, which lets the finish button accept a click again.
        shadowOf(getMainLooper()).idle();
        cart.findViewById(R.id.cart_details_finish_button).performClick();
        // Returns null if the click started nothing for a result.
        return shadowOf(cart).getNextStartedActivityForResult();
    }

    private static void onlyCash(String type) {
        JsonArray cash = new JsonArray();
        cash.add("CASH");
        // Replaces that order type's payment methods in the stored commerce record with a list
        // holding only CASH.
        BackendStandIn.get().record("commerces", TRATTORIA).getAsJsonObject("ordersConfig")
                .getAsJsonObject("paymentMethods").add(type, cash);
    }

    /** The order a started screen was given. */
    private static OrderDTO sent(Intent intent) {
        // Screens use either "extras.order" or "extra.order" as the key, so the first one present
        // is read.
        return new Gson().fromJson(intent.hasExtra("extras.order") ? intent.getStringExtra("extras.order")
                : intent.getStringExtra("extra.order"), OrderDTO.class);
    }
}
