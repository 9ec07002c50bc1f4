/*
 * Tests the payment scanner: a camera reading goes to handleResult, and a bill of the commerce
 * whose payment the scanner holds starts PaymentOptionsActivity with that payment in its extras,
 * while other codes raise an error dialog and start nothing. A bill can also be typed through the
 * action bar's dialog. scannerFromHome, scan and payment are the shared steps that
 * PaymentOptionsActivityTest and PaymentWebViewActivityTest build on: scannerFromHome logs in and
 * opens the scanner the way the home's pay button does, scan feeds a code and takes the started
 * intent, and payment reads the PaymentDTO back from that intent.
 */
package com.ixberio.klikinapp.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentScannerActivityTest {

    /**
     * A Trattoria bill with colon-separated fields; the price "12,50" uses a decimal comma and
     * becomes an amount of 1250, and T-1001 is the ticket reference read back later.
     */
    static final String BILL = TRATTORIA + ":T-1001:2:12,50:A";

    /** A bill of the payment's commerce, by its id or its old one, opens its payment with the share options. */
    @Test
    public void billOfTheCommerceOpensPaymentOptions() {
        PaymentScannerActivity scanner = scannerFromHome();
        PaymentDTO payment = payment(scan(scanner, BILL));
        assertEquals(1250, payment.getAmount());
        assertEquals("T-1001", payment.getTicketReference());

        // A second bill with a different commerce identifier in front and price 8,00 must still be
        // accepted by this scanner, giving an amount of 800.
        Intent options = scan(scanner, "8f14e45fceea167a5a36dedd4bea2543:T-1002:1:8,00:A");
        assertEquals(PaymentOptionsActivity.class.getName(), options.getComponent().getClassName());
        // Scanned bills ask the options screen to show the share options through this boolean
        // extra.
        assertTrue(options.getBooleanExtra("extra.show_share_options", false));
        assertEquals(800, payment(options).getAmount());

        // When the options screen reports RESULT_OK, the scanner finishes itself as well.
        shadowOf(scanner).receiveResult(options, Activity.RESULT_OK, null);
        assertTrue(scanner.isFinishing());
    }

    /** The action bar's action asks for the bill: an empty price or a lone separator is refused, a typed one closes it and opens its payment as a scan does. */
    @Test
    public void typedBillOpensPaymentOptions() {
        PaymentScannerActivity scanner = scannerFromHome();
        // The menu is built through onCreateOptionsMenu on a RoboMenu so that action_bill can be
        // found and selected directly.
        Menu menu = new RoboMenu(scanner);
        scanner.onCreateOptionsMenu(menu);
        scanner.onOptionsItemSelected(menu.findItem(R.id.action_bill));
        AlertDialog bill = HomeActivityTest.dialog(scanner, "bill");
        // The first click has an empty price field, the second a lone "."; neither may start a
        // screen or close the dialog.
        bill.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((EditText) bill.findViewById(R.id.dialog_price_edit_text)).setText(".");
        bill.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A null next intent proves that neither refused click started a payment screen.
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertTrue(bill.isShowing());

        ((EditText) bill.findViewById(R.id.dialog_price_edit_text)).setText("18.75");
        ((EditText) bill.findViewById(R.id.dialog_reference_edit_text)).setText("T-55");
        // With price 18.75 and reference T-55 the dialog closes and the payment carries 1875 and
        // T-55, just as a scanned bill would.
        bill.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(bill.isShowing());
        Intent options = shadowOf(scanner).getNextStartedActivity();
        assertEquals(PaymentOptionsActivity.class.getName(), options.getComponent().getClassName());
        assertEquals(1875, payment(options).getAmount());
        assertEquals("T-55", payment(options).getTicketReference());
    }

    /** A bill of another commerce and a code that isn't a bill are refused. */
    @Test
    public void refusesOtherCommercesBillAndMalformedCode() {
        PaymentScannerActivity scanner = scannerFromHome();
        // Three refused codes: a bill naming another commerce, a text with no colon-separated
        // fields, and a Trattoria bill whose price "abc" is not a number.
        for (String code : new String[]{"5c8a1d5b0e2f4a0011a1d004:T-9:1:3,00:A", "QR-TRATTORIA", TRATTORIA + ":T-1:1:abc:A"}) {
            scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
            // The error dialog is awaited rather than read at once, and it must be showing, not
            // merely created.
            TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("This code is not valid here.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
            // Dismissing it before the next code keeps the next wait from being met by this
            // dialog, which would still be showing.
            error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    /** The commerce details' pay button opens the scanner for the commerce (the home's: scannerFromHome). */
    @Test
    public void detailsPayButtonOpensScanner() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        // The session's customer is filled from the customers repository before the details screen
        // is built.
        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        // A commerce carrying only its id is all the details intent is given here.
        CommerceDTO commerce = new Gson().fromJson("{\"id\":\"" + TRATTORIA + "\"}", CommerceDTO.class);
        Activity details = Robolectric.buildActivity(CommerceDetailsActivity.class,
                CommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), commerce)).setup().get();
        // The click waits until the pay button is visible, so it lands on a loaded screen.
        TestBackend.await(() -> details.findViewById(R.id.pay_button).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.pay_button).performClick();
        // The details screen must start the scanner with the same payment extras the home uses.
        assertScannerFor(shadowOf(details).getNextStartedActivity());
    }

    /** Logs in, opens the commerce's home and presses pay: the scanner the home starts. */
    static PaymentScannerActivity scannerFromHome() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), TRATTORIA, true)).setup().get();
        // Both the info button and the payments button must be visible before the click.
        TestBackend.await(() -> home.mInfoButton.getVisibility() == View.VISIBLE
                && home.findViewById(R.id.payments_button).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.payments_button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertScannerFor(intent);
        // Camera permission is granted before the scanner is built, so its setup runs with the
        // permission in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(PaymentScannerActivity.class, intent).setup().get();
    }

    /** Hands the camera's reading to the scanner; the payment screen it then starts. */
    static Intent scan(PaymentScannerActivity scanner, String code) {
        // The Result carries only the text and the QR_CODE format; raw bytes and result points are
        // null.
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // peek waits without consuming; get then takes the intent off the queue, so a later scan
        // does not read this one again.
        TestBackend.await(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        return shadowOf(scanner).getNextStartedActivity();
    }

    /**
     * Checks that the intent targets the scanner and that its payment, kept as JSON under
     * "extras.payment", is for TRATTORIA in EUR.
     */
    private static void assertScannerFor(Intent intent) {
        assertEquals(PaymentScannerActivity.class.getName(), intent.getComponent().getClassName());
        PaymentDTO payment = new Gson().fromJson(intent.getStringExtra("extras.payment"), PaymentDTO.class);
        assertEquals(TRATTORIA, payment.getCommerceId());
        assertEquals("EUR", payment.getCurrency());
    }

    static PaymentDTO payment(Intent intent) {
        // Screens after the scanner carry the payment as JSON under "extra.payment"; Gson turns it
        // back into a PaymentDTO.
        return new Gson().fromJson(intent.getStringExtra("extra.payment"), PaymentDTO.class);
    }
}
