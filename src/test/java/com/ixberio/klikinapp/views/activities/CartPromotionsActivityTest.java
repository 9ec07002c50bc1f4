package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;
import com.ixberio.klikinapp.views.adapters.OrderPromotionsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.ixberio.klikinapp.views.activities.CartCheckoutActivityTest.option;
import static com.ixberio.klikinapp.views.activities.CartCheckoutActivityTest.promotion;
import static com.ixberio.klikinapp.views.activities.CartCheckoutActivityTest.shown;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Run by Robolectric so dialogs, fragments and started intents can be inspected in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CartPromotionsActivityTest {

    /**
     * Logs in and stores the customer in the session before each test; the lookup depends on the
     * session id that the log-in sets.
     */
    @Before
    public void logIn() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        IxberioSession.getInstance().setCustomer(app().customersRepository()
                .getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
    }

    /**
     * J14, J15: of Ana's 500 kliks, half of 24.00 would allow 1200, so the balance caps the slider; a
     * 100-klik reward leaves 400. 200 kliks take 2.00 off. The tiramisu needs 25.00, so it stops the
     * order; without it the cash order on site is placed with the kliks, the reward and the coffee.
     */
    @Test
    public void kliksAndPromotionPicks() {
        // An on-site cash order totalling 24.00.
        CartPromotionsActivity promotions = open("ON_SITE", "CASH", 2400);
        SeekBar kliks = promotions.findViewById(R.id.cart_promotions_seekbar);
        // Half of 24.00 allows 1200 kliks, at one klik per cent, but the balance of 500 is lower,
        // so the slider stops at 500.
        assertEquals(500, kliks.getMax());
        option(promotions, R.id.cart_promotions_rewards_linear_layout, "Free drink").performClick();
        // The reward costs 100 kliks, leaving 500 − 100 = 400 as the new maximum.
        assertEquals(400, kliks.getMax());
        assertEquals("400 kliks left", text(promotions, R.id.cart_promotions_total_kliks_text_view));
        kliks.setProgress(200);
        assertEquals("200 kliks used", text(promotions, R.id.cart_promotions_kliks_text_view));
        assertEquals("-" + Currency.format("EUR", 200), text(promotions, R.id.cart_promotions_kliks_value_text_view));
        // 200 kliks take 2.00 off, so 24.00 − 2.00 = 22.00.
        assertEquals(Currency.format("EUR", 2200), text(promotions, R.id.cart_price_text_view));

        option(promotions, R.id.cart_regular_promotions_radio_group, "Free coffee").performClick();
        option(promotions, R.id.cart_gift_promotions_radio_group, "Free tiramisu").performClick();
        // The gift needs 25.00 and the order is 24.00, so paying shows the minimum dialog instead
        // of placing the order.
        pay(promotions);
        assertEquals("Your order does not reach the gift's minimum.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A second click on the gift unpicks it, so the next pay goes through.
        option(promotions, R.id.cart_gift_promotions_radio_group, "Free tiramisu").performClick();
        pay(promotions);
        JsonObject order = placed(promotions, PaymentSuccessActivity.class);
        assertEquals(200, order.get("kliks").getAsLong());
        assertEquals(2200, order.get("amount").getAsLong());
        // The ids are stored in this order: the reward first, then the regular promotion.
        assertEquals("[\"reward-drink\",\"promo-coffee\"]", order.get("promotionIds").toString());
        assertEquals("CONFIRMED", order.get("status").getAsString());
    }

    /**
     * The order's promotion list: the tiramisu's card, out of reach at 24.00, stays off the order; a tap on the coffee's own
     * button picks it; the coffee's row reused for the tiramisu shows it unpicked.
     */
    @Test
    public void orderPromotionsListSelection() {
        CartPromotionsActivity promotions = open("ON_SITE", "CASH", 2400);
        OrderDTO order = CartCheckoutActivityTest.order("ON_SITE", null, 2, 2);
        order.setAmount(2400);
        // A detached list only gives the adapter a parent and a layout manager for its holders.
        RecyclerView list = new RecyclerView(promotions);
        list.setLayoutManager(new LinearLayoutManager(promotions));
        RecyclerView.Adapter adapter = new OrderPromotionsListAdapter(promotions, order,
                Arrays.asList(promotion("promo-coffee"), promotion("promo-gift")));
        RecyclerView.ViewHolder coffee = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(coffee, 0);
        RecyclerView.ViewHolder gift = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(gift, 1);

        // The gift is out of reach at 24.00, so tapping its card adds nothing; the check accepts
        // either a null or an empty id list.
        gift.itemView.performClick();
        assertTrue(order.getPromotionIds() == null || order.getPromotionIds().isEmpty());
        RadioButton coffeeButton = coffee.itemView.findViewById(R.id.radioButton);
        // Picks the regular promotion through its radio button and checks both the order's list
        // and the button state.
        coffeeButton.performClick();
        assertEquals(Collections.singletonList("promo-coffee"), order.getPromotionIds());
        assertTrue(coffeeButton.isChecked());

        // Rebinding the coffee's holder to the gift's position must clear the check it held
        // before.
        adapter.bindViewHolder(coffee, 1);
        assertFalse(coffeeButton.isChecked());
    }

    /** J15: a take-away asks for its pickup time; paid by Masterpass it opens the card page, which returns to this app. */
    @Test
    public void takeAwayPickupThenMasterpassPage() {
        // A take-away order of 24.20 paid on the card payment page.
        CartPromotionsActivity promotions = open("TAKE_AWAY", "MASTERPASS", 2420);
        pay(promotions);
        // The pickup dialog is the fragment tagged "slots"; its positive button continues with the
        // dialog's default time.
        AlertDialog pickup = (AlertDialog) shown(promotions, "slots");
        pickup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // A page payment leaves the order as PENDING_PAYMENT with a pickup time stored.
        JsonObject order = placed(promotions, PaymentWebViewActivity.class);
        assertEquals("PENDING_PAYMENT", order.get("status").getAsString());
        assertNotNull(order.get("pickupTime"));
        // placed only peeked, so the started intent is still queued and this call returns that
        // same intent.
        PaymentDTO payment = PaymentScannerActivityTest.payment(shadowOf(promotions).getNextStartedActivity());
        JsonObject stored = BackendStandIn.get().record("payments", payment.getId());
        // The stored return links use the app's own scheme, which masterpassReturnLink resolves
        // back to this screen.
        assertEquals("ixberioapp://payments/masterpass/ok", stored.get("okUrl").getAsString());
        assertEquals("ixberioapp://payments/masterpass/error", stored.get("koUrl").getAsString());
        assertEquals(2420, stored.get("amount").getAsLong());
    }

    /** J15: a pickup time taken meanwhile is refused; the user is told and offered the free times again. */
    @Test
    public void slotErrorOffersNewTime() {
        CartPromotionsActivity promotions = open("TAKE_AWAY", "CASH", 2420);
        pay(promotions);
        AlertDialog pickup = (AlertDialog) shown(promotions, "slots");
        Fragment first = promotions.getSupportFragmentManager().findFragmentByTag("slots");
        // The dialog's own first time, which it sends when none is picked: asking again could land past a slot boundary.
        String time = new Gson().fromJson(first.getArguments().getString("extra.slots"), OrderSlotsDTO.class).getSlots().get(0);
        // Takes the hour and minute at offsets 11 to 16 of the slot string; a time of 13:45 gives
        // 13 × 60 + 45 = 825.
        int minute = Integer.parseInt(time.substring(11, 13)) * 60 + Integer.parseInt(time.substring(14, 16));
        JsonObject slot = BackendStandIn.get().record("commerces", TRATTORIA).getAsJsonObject("ordersConfig")
                .getAsJsonArray("slots").get(0).getAsJsonObject();
        // Splits the first slot's ranges around that minute, so 825 gives 0:00–13:44 and
        // 13:46–23:59 and the default time is no longer free.
        slot.add("timeRanges", new Gson().fromJson("[{'start':'0:00','end':'" + hm(minute - 1) + "'},{'start':'"
                + hm(minute + 1) + "','end':'23:59'}]", JsonArray.class));
        // Continuing sends the now-unavailable time, and the backend refuses it.
        pickup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits until the latest dialog shows the taken-time message.
        TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "The chosen time is no longer free. Choose another one.".equals(((TextView) ShadowDialog
                .getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for a new slots fragment, distinct from the first, which shows that free times
        // were requested again.
        TestBackend.await(() -> promotions.getSupportFragmentManager().findFragmentByTag("slots") != first);
        ((AlertDialog) shown(promotions, "slots")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("CONFIRMED", placed(promotions, PaymentSuccessActivity.class).get("status").getAsString());
    }

    /** With kliks to spare, the half cap counts the total before their own discount: picking a reward keeps 1000 of 1200. */
    @Test
    public void kliksCapKeptWhenARewardIsPicked() {
        // Raises the stored balance to 5000 before opening, so the half cap rather than the
        // balance limits the slider.
        BackendStandIn.get().record("customers", ANA_CUSTOMER).getAsJsonObject("kliks").addProperty(TRATTORIA, 5000);
        CartPromotionsActivity promotions = open("ON_SITE", "CASH", 2400);
        SeekBar kliks = promotions.findViewById(R.id.cart_promotions_seekbar);
        assertEquals(1200, kliks.getMax());
        kliks.setProgress(1000);
        option(promotions, R.id.cart_promotions_rewards_linear_layout, "Free drink").performClick();
        // The reward's 100 kliks leave 4900, still above the 1200 cap, so the maximum and the
        // chosen 1000 are both kept.
        assertEquals(1200, kliks.getMax());
        assertEquals(1000, kliks.getProgress());
    }

    /** Without a gift list, an order with a picked reward is still placed. */
    @Test
    public void noGiftListStillPays() {
        // Passes a null gift list.
        CartPromotionsActivity promotions = open("ON_SITE", "CASH", 2400, null);
        option(promotions, R.id.cart_promotions_rewards_linear_layout, "Free drink").performClick();
        pay(promotions);
        assertEquals("[\"reward-drink\"]", placed(promotions, PaymentSuccessActivity.class).get("promotionIds").toString());
    }

    /**
     * J15: the slots asked for again after a pickup time that has passed, and those asked for on
     * paying again, fail: each time the user is told and can pay again.
     */
    @Test
    public void failedSlotRequestsAreShown() {
        CartPromotionsActivity promotions = open("TAKE_AWAY", "CASH", 2420);
        pay(promotions);
        shown(promotions, "slots");
        // An invalid timezone in the stored config makes the following slot requests fail.
        BackendStandIn.get().record("commerces", TRATTORIA).getAsJsonObject("ordersConfig").addProperty("timezone", "Nowhere/Else");
        // Calls the slot callback directly with a time two minutes (120000 ms) in the past, so the
        // slots are asked for again.
        promotions.onSlotSelected(null, new Date(System.currentTimeMillis() - 120000));
        AlertDialog error = failed(null);
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pay(promotions);
        // Paying again fails too; passing the first dialog makes the wait hold out for a new one.
        failed(error);
        // After both failures the pay button is enabled again.
        assertTrue(promotions.findViewById(R.id.check_promotions_and_pay_button).isEnabled());
    }

    /** A pickup time list without free times sends nothing on continue. */
    @Test
    public void pickupWithoutTimesSendsNothing() {
        CartPromotionsActivity promotions = open("TAKE_AWAY", "CASH", 2420);
        // Shows the pickup dialog directly with an available response that holds no times.
        promotions.showPickupDialog(new Gson().fromJson("{'available':true,'slots':[]}", OrderSlotsDTO.class), "Europe/Madrid", "TAKE_AWAY");
        ((AlertDialog) shown(promotions, "slots")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // After idling, peeking finds no started screen, so continuing sent nothing.
        assertNull(shadowOf(promotions).peekNextStartedActivity());
    }

    /** J18: the Masterpass page's return link opens this screen, which shows how the payment ended. */
    @Test
    public void masterpassReturnLink() {
        String scheme = RuntimeEnvironment.getApplication().getString(R.string.payment_scheme);
        // Runs once for the success link and once for the error link.
        for (String result : Arrays.asList("ok", "error")) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://payments/masterpass/" + result));
            // Resolving the implicit link through the package manager shows that the manifest
            // routes it to this screen.
            assertEquals(CartPromotionsActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(link, 0).activityInfo.name);
            // Makes the link explicit so Robolectric builds this activity from it.
            link.setClass(RuntimeEnvironment.getApplication(), CartPromotionsActivity.class);
            Activity promotions = Robolectric.buildActivity(CartPromotionsActivity.class, link).setup().get();
            Intent next = shadowOf(promotions).getNextStartedActivity();
            assertEquals(MasterpassPaymentFinishedActivity.class.getName(), next.getComponent().getClassName());
            // The default value is the opposite of the expected one, so a missing extra fails the
            // check.
            assertEquals("ok".equals(result), next.getBooleanExtra("extra.confirmed", !"ok".equals(result)));
        }
    }

    /** The promotions screen as the checkout opens it: no discount or tip, Ana's balance and the Trattoria's configs. */
    static CartPromotionsActivity open(String type, String method, long total) {
        // Uses a one-item gift list holding only the gift promotion.
        return open(type, method, total, Collections.singletonList(promotion("promo-gift")));
    }

    private static CartPromotionsActivity open(String type, String method, long total, List<PromotionDTO> gifts) {
        OrderDTO order = CartCheckoutActivityTest.order(type, null, 2, 2);
        order.setPaymentMethod(method);
        order.setAmount(total);
        PaymentDTO payment = CartCheckoutActivityTest.payment(order);
        // The subtotal and total are passed separately; the three zeros give no discount or tip.
        return Robolectric.buildActivity(CartPromotionsActivity.class, CartPromotionsActivity.newIntent(
                RuntimeEnvironment.getApplication(), order, payment, CartCheckoutActivityTest.config(),
                app().paymentsRepository().getPaymentConfig(TRATTORIA).toBlocking().first(),
                app().pointsRepository().getPointsConfig(TRATTORIA).toBlocking().first(),
                app().pointsRepository().getBalance(TRATTORIA, ANA_CUSTOMER).toBlocking().first(),
                gifts, Collections.singletonList(promotion("reward-drink")),
                Collections.singletonList(promotion("promo-coffee")), order.getSubtotal(), total, 0, 0, 0, method))
                .setup().get();
    }

    private static void pay(CartPromotionsActivity promotions) {
        // Idles the main looper first so pending posted work runs before the click.
        shadowOf(getMainLooper()).idle();
        promotions.findViewById(R.id.check_promotions_and_pay_button).performClick();
    }

    /** The stored order of the screen started once the order is placed, which is of that class. */
    private static JsonObject placed(CartPromotionsActivity promotions, Class<?> next) {
        // Waits for the asynchronous placement, and peeks so the intent stays queued for later
        // reads.
        TestBackend.await(() -> shadowOf(promotions).peekNextStartedActivity() != null);
        Intent intent = shadowOf(promotions).peekNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Placing the order must not close the promotions screen.
        assertFalse(promotions.isFinishing());
        String id = new Gson().fromJson(intent.getStringExtra("extra.order"), OrderDTO.class).getId();
        assertNotNull(id);
        return BackendStandIn.get().record("orders", id);
    }

    /** The generic error dialog, once it is not the one given. */
    static AlertDialog failed(Dialog before) {
        // Waits for an AlertDialog other than the given one that shows the generic error text;
        // null accepts any such dialog.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "Something went wrong. Please try again.".equals(((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String hm(int minute) {
        // Formats minutes of the day as hours and zero-padded minutes, so 825 gives "13:45" and 5
        // gives "0:05".
        return minute / 60 + ":" + String.format("%02d", minute % 60);
    }
}
