/*
 * Tests redeeming a promotion from PromotionDetailsActivity and the confirmation screens that
 * follow. Each test logs in and loads the session customer first, then opens the details for a
 * promotion fetched by id from the promotions repository. redeem clicks the redeem button, accepts
 * the question and returns the next dialog, where the positive button uses the coupon now and the
 * neutral one keeps it in the wallet. started waits for the next screen and checks it, and
 * assertClosesWithOk closes a confirmation. ResultAtFinish keeps the result the details had when
 * they first finished, for the wallet case.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Redeeming a promotion as a coupon (J14) and the screens shown at the counter (J19). */
@RunWith(RobolectricTestRunner.class)
public class PromotionDetailsActivityTest {

    /**
     * Runs before each test, so the login and the session customer are in place before any details
     * screen opens.
     */
    @Before
    public void logIn() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
    }

    /** Used now, a promotion with a QR code shows the code; closing returns RESULT_OK through the details. */
    @Test
    public void useNowShowsQrCode() {
        Activity details = open("promo-coffee");
        assertEquals("Free coffee", text(details, R.id.promotion_name));
        assertEquals("Conditions: One per visit.", text(details, R.id.promotion_conditions));
        // Redeem is accepted, then the positive button of the following dialog uses the coupon at
        // once.
        redeem(details).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = started(details, CouponConfirmationActivity.class);

        Activity confirmation = Robolectric.buildActivity(CouponConfirmationActivity.class, next).setup().get();
        assertEquals("Show this code at the counter.", text(confirmation, R.id.message));
        // The QR text joins a prefix, the promotion id and a further code with colons.
        assertEquals("PRM:promo-coffee:KL1001", text(confirmation, R.id.qr_text));
        assertEquals(View.VISIBLE, confirmation.findViewById(R.id.qr).getVisibility());
        // With a QR code the qr view shows and the no-QR layout is hidden.
        assertEquals(View.GONE, confirmation.findViewById(R.id.no_qr_layout).getVisibility());
        assertClosesWithOk(confirmation);

        // A RESULT_OK from the confirmation makes the details finish with RESULT_OK too.
        shadowOf(details).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    /** Used now, a promotion without a QR code is redeemed and the countdown screen shows the coupon. */
    @Test
    public void useNowWithoutQrShowsCountdown() {
        Activity details = open("promo-checkin");
        redeem(details).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = started(details, CouponConfirmationActivity.class);
        // This promotion has no QR code, so the code extra is empty.
        assertEquals("", next.getStringExtra("extra.code"));
        // The coupon travels as JSON in "extra.promotion", and its code is read from it.
        String code = new Gson().fromJson(next.getStringExtra("extra.promotion"), CouponDTO.class).getCode();
        // Used now, the coupon is no longer among the customer's coupons.
        assertTrue(app().promotionsRepository().getCoupons(ANA_CUSTOMER).toBlocking().first().stream()
                .noneMatch(c -> code.equals(c.getCode())));

        Activity confirmation = Robolectric.buildActivity(CouponConfirmationActivity.class, next).setup().get();
        // The countdown is awaited until it reads minutes and two-digit seconds, such as 4:59 or
        // 12:05.
        TestBackend.await(() -> text(confirmation, R.id.timer_text_view).matches("\\d+:\\d\\d"));
        assertEquals("Show this screen at the counter.", text(confirmation, R.id.message));
        assertEquals(code, text(confirmation, R.id.promo_id));
        assertEquals("Free dessert", text(confirmation, R.id.promo_name));
        assertEquals(View.VISIBLE, confirmation.findViewById(R.id.logo).getVisibility());
        // Without a code the QR text is hidden and the logo shows instead.
        assertEquals(View.GONE, confirmation.findViewById(R.id.qr_text).getVisibility());
        assertClosesWithOk(confirmation);
    }

    /** Kept in the wallet, the coupon stays unused and "go to my wallet" opens the coupons, finishing with RESULT_OK. */
    @Test
    public void keepInWalletOpensMyCoupons() {
        // Opened as the ResultAtFinish subclass so the result at the first finish can be checked.
        ResultAtFinish details = open(ResultAtFinish.class, "promo-coffee");
        AlertDialog useNow = redeem(details);
        // The neutral button keeps the coupon instead of using it now.
        useNow.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Waits for the wallet message dialog to replace the use-now question.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != useNow);
        AlertDialog stored = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your coupon is in your wallet.", ((TextView) stored.findViewById(android.R.id.message)).getText().toString());
        // The positive button of the wallet message goes to my coupons.
        stored.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        started(details, MyCouponsActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // The result recorded at the first finish call is RESULT_OK too, not only the final one.
        assertEquals(Activity.RESULT_OK, (int) details.mResultAtFinish);
        // Kept in the wallet, a coupon of promo-coffee is still among the customer's coupons.
        assertTrue(app().promotionsRepository().getCoupons(ANA_CUSTOMER).toBlocking().first().stream()
                .anyMatch(c -> "promo-coffee".equals(c.getPromotionId())));
    }

    /** A promotion the customer already holds a coupon of is refused with 409. */
    @Test
    public void alreadyRedeemed() {
        Activity details = open("promo-hair10");
        // The question is accepted by hand here, because the answer is an error dialog, not the
        // use-now question redeem expects.
        details.findViewById(R.id.redeem_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait holds until the latest dialog has a message view with the already-redeemed
        // text.
        TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "You have already redeemed this promotion.".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
    }

    /** A redeemed reward: "Reward" as title, its id and the commerce's logo, or its QR code when it has one. */
    @Test
    public void rewardConfirmationShowsLogoOrCode() {
        PromotionDTO reward = app().promotionsRepository().getPromotion("reward-drink").toBlocking().first();
        Activity withLogo = Robolectric.buildActivity(PromotionConfirmationActivity.class, PromotionConfirmationActivity.newIntent(
                RuntimeEnvironment.getApplication(), reward, "", "https://img.example/trattoria.png")).setup().get();
        assertEquals("Reward", String.valueOf(((PromotionConfirmationActivity) withLogo).getSupportActionBar().getTitle()));
        assertEquals("reward-drink", text(withLogo, R.id.promo_id));
        assertEquals(View.VISIBLE, withLogo.findViewById(R.id.image_logo).getVisibility());
        assertEquals(View.GONE, withLogo.findViewById(R.id.logo).getVisibility());

        Activity withCode = Robolectric.buildActivity(PromotionConfirmationActivity.class, PromotionConfirmationActivity.newIntent(
                RuntimeEnvironment.getApplication(), reward, "PRM:reward-drink:KL1001", "")).setup().get();
        assertEquals("PRM:reward-drink:KL1001", text(withCode, R.id.qr_text));
        assertEquals(View.VISIBLE, withCode.findViewById(R.id.qr).getVisibility());
        assertClosesWithOk(withCode);
    }

    /**
     * Opens the plain details screen for the given promotion.
     */
    private static Activity open(String promotionId) {
        return open(PromotionDetailsActivity.class, promotionId);
    }

    /**
     * Builds the details intent, then setClass points it at the given screen, so a subclass such
     * as ResultAtFinish gets the same extras.
     */
    private static <T extends Activity> T open(Class<T> screen, String promotionId) {
        PromotionDTO promotion = app().promotionsRepository().getPromotion(promotionId).toBlocking().first();
        return Robolectric.buildActivity(screen, PromotionDetailsActivity.createIntent(
                RuntimeEnvironment.getApplication(), promotion, null, "").setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The details screen, keeping the result it had when it first finished: the one its caller gets. */
    public static class ResultAtFinish extends PromotionDetailsActivity {
        /**
         * Null until the first finish; later finish calls leave the first value in place.
         */
        Integer mResultAtFinish;

        @Override
        public void finish() {
            if (mResultAtFinish == null) {
                // The result code is read before super.finish runs.
                mResultAtFinish = shadowOf(this).getResultCode();
            }
            super.finish();
        }
    }

    /** Confirms the redeem question and returns the "use now" question once the coupon is there. */
    private static AlertDialog redeem(Activity details) {
        details.findViewById(R.id.redeem_button).performClick();
        // The first dialog is kept so the wait below can tell when a new dialog replaces it.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((AlertDialog) ask).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != ask);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static Intent started(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda store the intent it takes, since locals used in a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent inside the wait, so a later call does not see
        // the same intent again.
        TestBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void assertClosesWithOk(Activity confirmation) {
        // Pressing close must finish the confirmation with RESULT_OK.
        confirmation.findViewById(R.id.close_button).performClick();
        assertTrue(confirmation.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).getResultCode());
    }
}
