/*
 * Robolectric tests feed codes to the QR screen's scanner page by calling handleResult with a
 * zxing Result, as the camera would, and check what follows: an activity started from the
 * scanner's activity, or an AlertDialog. Most tests begin with logIn, which logs in, puts the
 * customer into the IxberioSession singleton and grants the camera permission. scanner builds a
 * new QrOptionsActivity and finds its GenericScannerFragment. scan and scanTo hand it a code and
 * wait for the resulting dialog or started activity. Backend answers come asynchronously, so every
 * wait goes through TestBackend.await; awaitDialog ignores the dialog that was latest before the
 * scan, so an old dialog is not taken for the new one.
 */
package com.ixberio.klikinapp.views.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.PaymentScannerActivityTest.BILL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR screen: the homes' entries, the customer's code and each kind of code the scanner reads. */
@RunWith(RobolectricTestRunner.class)
public class QrOptionsActivityTest {

    /** Account J28: the single home opens the tabs in single mode, the franchise's home without; "my code" shows the customer's code. */
    @Test
    public void homesOpenScannerAndMyCode() {
        // Only login is needed here; this test never scans, so the camera permission is not
        // granted.
        HomeActivityTest.logIn(TestBackend.EMAIL);
        SingleHomeActivity single = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), TRATTORIA, true)).setup().get();
        // getNextStartedActivity takes each intent off the queue, so on the second pass it returns
        // the intent started by the my-code click, not the scan click.
        for (int id : new int[]{R.id.scan_button, R.id.my_code_button}) {
            single.findViewById(id).performClick();
            assertTrue(shadowOf(single).getNextStartedActivity().getBooleanExtra("extra.single_mode", false));
        }
        // The franchise's home starts the same QR screen but leaves the single-mode extra out
        // entirely, not set to false.
        HomeActivity home = HomeActivityTest.open(TestBackend.EMAIL);
        home.findViewById(R.id.scan_button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(QrOptionsActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("extra.single_mode"));

        // The customer must be in the session before the QR screen is built from the home's
        // intent, because the my-code page shows that customer's code.
        TestBackend.await(() -> IxberioSession.getInstance().getCustomer() != null);
        QrOptionsActivity qr = Robolectric.buildActivity(QrOptionsActivity.class, intent).setup().get();
        TabLayout tabs = qr.findViewById(R.id.tabs);
        assertEquals("My code", String.valueOf(tabs.getTabAt(1).getText()));
        // The my-code views exist only once that tab's fragment has made its view, so the test
        // waits for the view before reading it.
        TestBackend.await(() -> qr.findViewById(R.id.my_code_text) != null);
        assertEquals("KL1001", ((TextView) qr.findViewById(R.id.my_code_text)).getText().toString());
        assertNotNull(((ImageView) qr.findViewById(R.id.my_code_image)).getDrawable());
    }

    /** J21: a commerce's code opens its details, the simple ones in single mode. */
    @Test
    public void commerceCodeOpensCommerce() {
        logIn();
        // The same code leads to CommerceDetailsActivity without single mode and to
        // SimpleCommerceDetailsActivity with it.
        assertTrue(scanTo(scanner(false), "QR-TRATTORIA", CommerceDetailsActivity.class).getStringExtra("extra.commerce").contains(TRATTORIA));
        assertTrue(scanTo(scanner(true), "QR-TRATTORIA", SimpleCommerceDetailsActivity.class).getStringExtra("extra.commerce").contains(TRATTORIA));
    }

    /** J21 errors: another franchise's and an unknown code are refused, a used one is told apart. */
    @Test
    public void refusesForeignUnknownAndUsedCodes() {
        logIn();
        // One scanner takes every code; assertError clicks OK on each error dialog, so the next
        // scan starts from a dismissed dialog.
        GenericScannerFragment scanner = scanner(false);
        assertError(scan(scanner, "QR-NORTE"), R.string.error_qr);
        assertError(scan(scanner, "QR-UNKNOWN"), R.string.error_qr);
        String earnOnly = "8f14e45fceea167a5a36dedd4bea2543:T-1002:1:8,00:A";
        // The first scan of this code is accepted with its positive button; scanning it again must
        // then give the used-code error, not the general one.
        scan(scanner, earnOnly).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertError(scan(scanner, earnOnly), R.string.error_qr_used);
    }

    /** J22: a promotion's and a reward's codes open their details and close the scanner. */
    @Test
    public void promotionAndRewardCodesOpenDetails() {
        logIn();
        GenericScannerFragment promotion = scanner(false);
        scanTo(promotion, "QR-TRATTORIA-COFFEE", PromotionDetailsActivity.class);
        // Opening the promotion's details also finishes the QR screen.
        assertTrue(promotion.getActivity().isFinishing());
        GenericScannerFragment reward = scanner(false);
        scanTo(reward, "QR-TRATTORIA-DRINK", RewardDetailsActivity.class);
        assertTrue(reward.getActivity().isFinishing());
    }

    /** J23: a sign-up promotion's code gives its kliks at once; OK opens the commerce. */
    @Test
    public void signUpCodeGivesGift() {
        logIn();
        GenericScannerFragment scanner = scanner(false);
        AlertDialog gift = scan(scanner, "QR-TRATTORIA-WELCOME");
        // The gift is checked in two places: the dialog text and the balance stored in the points
        // repository, which is read synchronously.
        assertTrue(message(gift).startsWith("You have got 50 kliks"));
        assertEquals(550, app().pointsRepository().getBalance(TRATTORIA, ANA_CUSTOMER).toBlocking().first().getPoints());
        // The commerce opens only after OK, not when the gift is given.
        gift.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitStarted(scanner, CommerceDetailsActivity.class);
    }

    /** J24: a table's code asks the name and phone, then starts an order at that table. */
    @Test
    public void tableCodeStartsOrderAtTable() {
        logIn();
        GenericScannerFragment scanner = scanner(false);
        // The code goes straight to handleResult because the next dialog is the name-and-phone
        // form, which HomeActivityTest.dialog finds and confirms unchanged.
        scanner.handleResult(new Result("QR-TRATTORIA-TABLE-7", null, null, BarcodeFormat.QR_CODE));
        HomeActivityTest.dialog(scanner.getActivity(), "").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent order = awaitStarted(scanner, NewOrderActivity.class);
        // The order travels as a JSON string under "extras.order"; it is parsed here to check
        // delivery type, table number and the customer's full name.
        JsonObject json = new JsonParser().parse(order.getStringExtra("extras.order")).getAsJsonObject();
        assertEquals("ON_SITE", json.get("delivery").getAsString());
        assertEquals("7", json.get("tableNumber").getAsString());
        assertEquals("Ana Garcia", json.getAsJsonObject("customer").get("fullName").getAsString());
    }

    /** J25: a bill is paid or earns kliks, once: kliks asked for a second time are refused. */
    @Test
    public void billIsPaidOrEarnsKliksOnce() {
        logIn();
        GenericScannerFragment scanner = scanner(false);
        AlertDialog options = scan(scanner, BILL);
        // The dialog shows €12.50, while the payment below holds 1250, the same amount in cents.
        assertEquals("Your bill of €12.50 at La Trattoria: pay it in the app or earn kliks for it.", message(options));
        // The positive button is the pay choice; it starts PaymentOptionsActivity with the bill's
        // payment.
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PaymentDTO payment = PaymentScannerActivityTest.payment(awaitStarted(scanner, PaymentOptionsActivity.class));
        assertEquals(1250, payment.getAmount());
        assertEquals("T-1001", payment.getTicketReference());

        // Two dialogs for the same bill are open at once; the second earns kliks first, then the
        // first is refused, so a bill earns kliks once even with two prompts open.
        AlertDialog first = scan(scanner, BILL);
        AlertDialog second = scan(scanner, BILL);
        second.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // awaitDialog(second) waits for a dialog newer than second, which is the result of its
        // neutral button.
        assertEquals("You have earned 125 kliks.", message(awaitDialog(second)));
        first.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The latest dialog at this point is the success message, so the wait is for the refusal
        // shown after it.
        assertError(awaitDialog(ShadowDialog.getLatestDialog()), R.string.qr_points_error);
    }

    /** Paused and resumed, the scanner starts its camera again; a layout pass gives it the height to width ratio, a zero width too. */
    @Test
    public void scannerRestartsCameraAndFollowsLayout() {
        logIn();
        ActivityController<QrOptionsActivity> controller = Robolectric.buildActivity(QrOptionsActivity.class,
                QrOptionsActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup();
        View camera = scanner(controller.get()).getView();
        // After pause and resume, the camera wrapper is set again asynchronously; the field is
        // private to the scanner view, so it is read by reflection.
        controller.pause().resume();
        TestBackend.await(() -> ReflectionHelpers.getField(camera, "mCameraWrapper") != null);

        // A view 100 wide and 150 tall, after a layout pass, stores 150 / 100 = 1.5 in
        // mAspectTolerance.
        camera.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        camera.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1.5f, (float) ReflectionHelpers.getField(camera, "mAspectTolerance"), 0.001f);
        // With a width of 0 nothing is asserted; the test passes as long as the layout callback
        // returns without throwing.
        camera.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        camera.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    private static void logIn() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        // The scanner needs the camera permission granted to the application before any scanner
        // page is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The scanner page of a new QR screen. */
    private static GenericScannerFragment scanner(boolean singleMode) {
        return scanner(Robolectric.buildActivity(QrOptionsActivity.class,
                QrOptionsActivity.newIntent(RuntimeEnvironment.getApplication(), singleMode)).setup().get());
    }

    /**
     * Searches the fragments of the support fragment manager; if no scanner page is found, the
     * AssertionError fails the test with a clear reason.
     */
    private static GenericScannerFragment scanner(QrOptionsActivity qr) {
        for (Fragment fragment : qr.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GenericScannerFragment) return (GenericScannerFragment) fragment;
        }
        throw new AssertionError("no scanner page");
    }

    /** Hands the code to the scanner as the camera would; the dialog that follows. */
    private static AlertDialog scan(GenericScannerFragment scanner, String code) {
        // The latest dialog is noted before the scan, so the wait below can tell the new dialog
        // from it.
        Dialog before = ShadowDialog.getLatestDialog();
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        return awaitDialog(before);
    }

    private static AlertDialog awaitDialog(Dialog before) {
        // A dialog counts only if it is newer, is an AlertDialog and is showing; other dialog
        // kinds and ones already closed are passed over.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Intent scanTo(GenericScannerFragment scanner, String code, Class<?> screen) {
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        return awaitStarted(scanner, screen);
    }

    private static Intent awaitStarted(GenericScannerFragment scanner, Class<?> screen) {
        // peek leaves the intent queued so await can poll it; getNextStartedActivity then takes it
        // off, so later waits see only newer starts.
        TestBackend.await(() -> shadowOf(scanner.getActivity()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(scanner.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicking the positive button closes the error dialog, so the same scanner can take the next
     * code.
     */
    private static void assertError(AlertDialog dialog, int messageId) {
        assertEquals(RuntimeEnvironment.getApplication().getString(messageId), message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
