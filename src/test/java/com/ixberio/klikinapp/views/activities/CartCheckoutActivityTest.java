/*
 * Drives CartCheckoutActivity under Robolectric against BackendStandIn, with the test customer
 * logged in and loaded into the session, checking the shown subtotal, bags, delivery, discounts,
 * tip and total as options are picked. Helpers build the cart as JSON, fetch the Trattoria's order
 * config and promotions from the app's repositories, start the activity, and poll the main looper
 * for views and dialogs that appear only after answers arrive. Expected amounts are minor units
 * rendered with Currency.format for EUR, so assertions compare the very text the screen shows.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static com.ixberio.klikinapp.views.activities.CartPromotionsActivityTest.failed;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartCheckoutActivityTest {

    /**
     * Logs in, then blocks on the customer repository for the session's customer record and stores
     * it in the session, so each test starts with a full customer.
     */
    @Before
    public void logIn() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        IxberioSession.getInstance().setCustomer(app().customersRepository()
                .getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
    }

    /**
     * J9: 24.00 of take-away and two bags; the 5 % from 40.00 can't be picked, the first-order 15 %
     * can, and the 2x1 on drinks (2.50, known once the server answers) replaces it and comes off again.
     */
    @Test
    public void totalsAndAPickedDiscount() {
        // Two Margheritas and two colas: 2 × 950 + 2 × 250 = 2400, the subtotal shown below.
        CartCheckoutActivity checkout = open(order("TAKE_AWAY", null, 2, 2));
        assertEquals(Currency.format("EUR", 2400), text(checkout, R.id.cart_details_subtotal_text_view));
        assertEquals("Shopping bags (2)", text(checkout, R.id.cart_details_shopping_bags_count_label_text_view));
        assertEquals(Currency.format("EUR", 20), text(checkout, R.id.cart_details_shopping_bags_amount_text_view));
        assertEquals(View.GONE, checkout.findViewById(R.id.cart_details_delivery_text_view).getVisibility());
        // Take-away has no delivery line, so the total is the 2400 subtotal plus the 20 for bags.
        assertTotal(checkout, 2420);
        assertFalse(option(checkout, R.id.cart_discounts_radio_group, "5% off orders from").isEnabled());

        option(checkout, R.id.cart_discounts_radio_group, "15% off your first order").performClick();
        // 15 % of 2400 is 360, taking the total to 2060.
        assertTotal(checkout, 2420 - 360);
        View twoForOne = option(checkout, R.id.cart_discounts_radio_group, "2x1 drinks (-" + Currency.format("EUR", 250));
        twoForOne.performClick();
        // The options sit in one radio group, so picking the 2x1 drops the first-order discount:
        // one free cola, 2420 − 250 = 2170.
        assertTotal(checkout, 2420 - 250);
        // A second click on the picked option unselects it and the total returns to 2420.
        twoForOne.performClick();
        assertTotal(checkout, 2420);
    }

    /** J10: each refusal of the server has its message; a good code becomes a discount, once. */
    @Test
    public void discountCodes() {
        CartCheckoutActivity checkout = open(order("TAKE_AWAY", null, 2, 2));
        // Codes are sent only once the verify button has become visible.
        TestBackend.await(() -> checkout.findViewById(R.id.verify_discount_code_button).getVisibility() == View.VISIBLE);
        assertEquals("This code does not exist.", verify(checkout, "NOPE"));
        assertEquals("This code has expired.", verify(checkout, "SUMMER5"));
        assertEquals("This code is not valid yet.", verify(checkout, "FUTURE20"));
        // Marking the seeded order record with this code's id makes BackendStandIn answer that the
        // code was already used; the property is removed again right after.
        BackendStandIn.get().record("orders", "5e1000000000000000000001").addProperty("discountCodeId", "dc-welcome10");
        assertEquals("You have already used this code.", verify(checkout, "WELCOME10"));

        BackendStandIn.get().record("orders", "5e1000000000000000000001").remove("discountCodeId");
        // Null means no error, so the code was taken.
        assertNull(verify(checkout, "WELCOME10"));
        assertEquals("", text(checkout, R.id.cart_promotional_code_edit_text));
        // The accepted code appears as its own option; picking it takes 10 % of 2400, that is 240,
        // off.
        option(checkout, R.id.cart_discounts_radio_group, "10% off orders from " + Currency.format("EUR", 1500)).performClick();
        assertTotal(checkout, 2420 - 240);
        // Sending the same code again after it was taken is refused with its own message.
        assertEquals("This code is already applied.", verify(checkout, "WELCOME10"));
    }

    /** J11: the dialog offers the take-away's methods; cash shows and takes the tip away. */
    @Test
    public void paymentMethodDialog() {
        // The tip field's visibility is awaited before the dialog opens, so the later GONE comes
        // from picking cash.
        CartCheckoutActivity checkout = open(order("TAKE_AWAY", null, 2, 2));
        assertEquals("Card in the app", text(checkout, R.id.payment_method_text_view));
        TestBackend.await(() -> checkout.findViewById(R.id.tip_edit_text).getVisibility() == View.VISIBLE);
        checkout.findViewById(R.id.change_payment_method_button).performClick();
        MaterialDialog dialog = (MaterialDialog) shown(checkout, "payment_method");
        // For take-away the in-app card view shows while the dataphone view stays hidden.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.masterpassCardView).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dataphoneCardView).getVisibility());
        dialog.findViewById(R.id.cashCardView).performClick();
        // Cash is picked in the dialog and confirmed with the positive button before the checkout
        // is checked.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals("Cash", text(checkout, R.id.payment_method_text_view));
        assertEquals(View.GONE, checkout.findViewById(R.id.tip_edit_text).getVisibility());
    }

    /** J12: a card payment takes a tip of at most two decimals, counted in the total. */
    @Test
    public void tipAddsToTotal() {
        CartCheckoutActivity checkout = open(order("TAKE_AWAY", null, 2, 2));
        EditText tip = checkout.findViewById(R.id.tip_edit_text);
        TestBackend.await(() -> tip.getVisibility() == View.VISIBLE);
        // A third decimal is dropped as it is typed, so 1.505 stays 1.50 and adds 150.
        tip.setText("1.505");
        assertEquals("1.50", tip.getText().toString());
        assertTotal(checkout, 2420 + 150);
        // A comma works as the decimal separator too: 2,5 adds 250.
        tip.setText("2,5");
        assertEquals("2,5", tip.getText().toString());
        assertTotal(checkout, 2420 + 250);
    }

    /** J9: when the commerce's configs and the balance can't be had, the user is told. */
    @Test
    public void failedLoadsAreShown() {
        OrderDTO order = order("TAKE_AWAY", null, 2, 2);
        Intent intent = CartCheckoutActivity.newIntent(RuntimeEnvironment.getApplication(), order, payment(order), config(),
                null, null, null, null, null, null);
        // BackendStandIn is stopped before the activity is built, so the loads it starts fail.
        BackendStandIn.get().stop();
        Robolectric.buildActivity(CartCheckoutActivity.class, intent).setup();
        failed(null);
    }

    /**
     * J13: a delivery to Chamberi below its 15.00 once discounted stops at the minimum dialog; without
     * the discount it goes on to the promotions with the comments, amounts and method.
     */
    @Test
    public void commentsGoToPromotionsOrMinimumDialog() {
        // One Margherita and three colas to Chamberi: 950 + 750 = 1700.
        CartCheckoutActivity checkout = open(order("DELIVERY", "Chamberi", 1, 3));
        View firstOrder = option(checkout, R.id.cart_discounts_radio_group, "15% off your first order");
        firstOrder.performClick();
        ((EditText) checkout.findViewById(R.id.order_comments_edit_text)).setText("No onions");
        // The first-order 15 % takes 255, leaving 1445 under the 1500 minimum, so the dialog
        // appears and nothing starts.
        checkout.findViewById(R.id.check_promotions_and_pay_button).performClick();
        assertEquals("The minimum order for delivery is " + Currency.format("EUR", 1500) + ".",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(checkout).getNextStartedActivity());

        firstOrder.performClick();
        // Drains the main looper so the unselected discount is settled before the second try.
        shadowOf(getMainLooper()).idle();
        checkout.findViewById(R.id.check_promotions_and_pay_button).performClick();
        ShadowActivity.IntentForResult next = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(CartPromotionsActivity.class.getName(), next.intent.getComponent().getClassName());
        // The order travels as a JSON string extra, so it is parsed back with Gson to read its
        // fields.
        OrderDTO order = new Gson().fromJson(next.intent.getStringExtra("extras.order"), OrderDTO.class);
        assertEquals("No onions", order.getObservations());
        assertEquals(400, order.getDeliveryPrice());
        assertEquals(1700, next.intent.getLongExtra("extras.subtotal", 0));
        assertEquals(1700 + 400 + 10, next.intent.getLongExtra("extras.total", 0));
        assertEquals("APP", next.intent.getStringExtra("extras.payment_method"));

        // A RESULT_OK from the promotions screen is passed straight on: checkout finishes with the
        // same code.
        shadowOf(checkout).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(checkout.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
    }

    /** A discount counts for free delivery: 31.00 to Centro goes free, less 10 % it pays 2.50. */
    @Test
    public void discountMovesFreeDeliveryThreshold() {
        // Three Margheritas and a cola to Centro: 2850 + 250 = 3100, at or above the 3000
        // threshold, so delivery is free.
        CartCheckoutActivity checkout = open(order("DELIVERY", "Centro", 3, 1));
        assertEquals("Free delivery from " + Currency.format("EUR", 3000), text(checkout, R.id.cart_details_free_delivery_message_text_view));
        assertEquals(View.GONE, checkout.findViewById(R.id.cart_details_delivery_text_view).getVisibility());
        assertTotal(checkout, 3100 + 20);

        option(checkout, R.id.cart_discounts_radio_group, "10% off your order").performClick();
        assertEquals(View.GONE, checkout.findViewById(R.id.cart_details_free_delivery_message_text_view).getVisibility());
        assertEquals(Currency.format("EUR", 250), text(checkout, R.id.cart_details_delivery_text_view));
        // 10 % of 3100 is 310; the discounted 2790 is now under 3000, so Centro's 250 delivery is
        // charged: 3100 + 250 + 20 − 310 = 3060.
        assertTotal(checkout, 3100 + 250 + 20 - 310);
    }

    /** The checkout CartDetailsActivity starts, with the Trattoria's config and promotions. */
    static CartCheckoutActivity open(OrderDTO order) {
        // Each promotion is fetched by id and passed in its own list, the first-order one on its
        // own; setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(CartCheckoutActivity.class, CartCheckoutActivity.newIntent(
                RuntimeEnvironment.getApplication(), order, payment(order), config(),
                Collections.singletonList(promotion("promo-10off")), Collections.singletonList(promotion("promo-gift")),
                Arrays.asList(promotion("reward-drink"), promotion("reward-dinner")),
                Collections.singletonList(promotion("promo-coffee")), Collections.singletonList(promotion("promo-2x1")),
                promotion("promo-first"))).setup().get();
    }

    /** Ana's cart of Margheritas (9.50) and colas (2.50), as the cart screen hands it on. */
    static OrderDTO order(String type, String area, int pizzas, int colas) {
        // The subtotal is derived from the counts at 950 per pizza and 250 per cola, while product
        // prices stay in major units (9.5, 2.5); a null area becomes JSON null and an area carries
        // only its code.
        return new Gson().fromJson("{'commerceId':'" + TRATTORIA + "','commerce':{'id':'" + TRATTORIA
                + "','name':'La Trattoria'},'customerId':'" + HomeActivityTest.ANA_CUSTOMER + "','delivery':'" + type
                + "','deliveryArea':" + (area == null ? "null" : "{'code':'" + area + "'}")
                + ",'customer':{'fullName':'Ana'},'subtotal':" + (950 * pizzas + 250 * colas)
                + ",'products':[{'product':{'id':'prod-margherita','name':'Margherita','price':9.5},'amount':" + pizzas
                + "},{'product':{'id':'prod-cola','name':'Cola','price':2.5},'amount':" + colas + "}]}", OrderDTO.class);
    }

    static PaymentDTO payment(OrderDTO order) {
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerceId(TRATTORIA);
        payment.setCommerce(order.getCommerce());
        payment.setCurrency("EUR");
        // The payment starts at the bare subtotal in euros, before bags, delivery or discounts.
        payment.setAmount(order.getSubtotal());
        return payment;
    }

    static OrderConfigDTO config() {
        // Blocks on the first emission, so it returns only once the repository has answered.
        return app().ordersRepository().getOrderConfig(TRATTORIA).toBlocking().first();
    }

    static PromotionDTO promotion(String id) {
        return app().promotionsRepository().getPromotion(id).toBlocking().first();
    }

    /** The option of the group whose text starts so, once it is there. */
    static View option(Activity activity, int group, String start) {
        // Each child of the group is read as a TextView, and when several start with the text the
        // last one is kept; the one-slot array lets the lambda store its find.
        ViewGroup options = activity.findViewById(group);
        View[] found = new View[1];
        TestBackend.await(() -> {
            for (int i = 0; i < options.getChildCount(); i++) {
                if (((TextView) options.getChildAt(i)).getText().toString().startsWith(start)) {
                    found[0] = options.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The dialog of the DialogFragment with the tag, once it shows. */
    static android.app.Dialog shown(FragmentActivity activity, String tag) {
        // Both the fragment and its dialog are awaited, since getDialog stays null until the
        // fragment has created the dialog.
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void assertTotal(Activity activity, long total) {
        // The expected amount goes through the same formatter as the screen, so the check does not
        // depend on the currency's layout.
        assertEquals(Currency.format("EUR", total), text(activity, R.id.cart_price_text_view));
    }

    /** Sends the code and returns the error shown for it, null when it was taken. */
    private static String verify(CartCheckoutActivity checkout, String code) {
        // Pending main-looper work runs first so earlier changes are settled before the code is
        // typed; the answer is read once the progress bar is gone.
        shadowOf(getMainLooper()).idle();
        ((EditText) checkout.findViewById(R.id.cart_promotional_code_edit_text)).setText(code);
        checkout.findViewById(R.id.verify_discount_code_button).performClick();
        TestBackend.await(() -> checkout.findViewById(R.id.verify_discount_progress_bar).getVisibility() == View.GONE);
        // The error text lives on the TextInputLayout, which returns null when none is set.
        CharSequence error = ((TextInputLayout) checkout.findViewById(R.id.cart_promotional_code_text_input_layout)).getError();
        return error == null ? null : error.toString();
    }
}
