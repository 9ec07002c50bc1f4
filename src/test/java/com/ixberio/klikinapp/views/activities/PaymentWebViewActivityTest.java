/*
 * Tests the card payment page: open takes the whole Trattoria bill through the options screen with
 * a 500-klik balance, presses pay and builds PaymentWebViewActivity from the intent that was
 * started. Each test then calls the web view client's onLoadResource with the payment's ok or ko
 * URL, as the page would on its redirect. It then checks the status written to the payments record
 * and what the screen does next.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentWebViewActivityTest {

    /** The page's ok redirect verifies the payment: PAID at the stand-in opens the confirmation. */
    @Test
    public void okRedirectVerifiesAndConfirms() {
        PaymentWebViewActivity page = open();
        PaymentDTO payment = PaymentScannerActivityTest.payment(page.getIntent());
        WebView webView = page.findViewById(R.id.payment_web_view);
        // The page first loads the payment's hpp URL.
        assertEquals(payment.getHppUrl(), shadowOf(webView).getLastLoadedUrl());

        // Loading the ok URL through the client is what sets off the verification.
        shadowOf(webView).getWebViewClient().onLoadResource(webView, payment.getOkUrl());
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent confirmation = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), confirmation.getComponent().getClassName());
        // Here "extra.payment" holds only the payment id, not the JSON the options screen passes.
        assertEquals(payment.getId(), confirmation.getStringExtra("extra.payment"));
        assertEquals("PAID", BackendStandIn.get().record("payments", payment.getId()).get("status").getAsString());
        // After the ok redirect the web view is hidden.
        assertEquals(View.GONE, webView.getVisibility());

        shadowOf(page).receiveResult(confirmation, Activity.RESULT_OK, null);
        // A RESULT_OK from the confirmation makes the page finish as well.
        assertTrue(page.isFinishing());
    }

    /** The page's error redirect refuses the payment: an error, then the screen closes. */
    @Test
    public void errorRedirectShowsErrorAndCancels() {
        PaymentWebViewActivity page = open();
        PaymentDTO payment = PaymentScannerActivityTest.payment(page.getIntent());
        WebView webView = page.findViewById(R.id.payment_web_view);
        shadowOf(webView).getWebViewClient().onLoadResource(webView, payment.getKoUrl());
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The payment could not be completed.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // The ko URL leaves the payment record REFUSED.
        assertEquals("REFUSED", BackendStandIn.get().record("payments", payment.getId()).get("status").getAsString());

        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(page::isFinishing);
        // Even after the error, pressing the dialog's button finishes the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** The card page the payment options open for the whole Trattoria bill. */
    private static PaymentWebViewActivity open() {
        PaymentOptionsActivity options = PaymentOptionsActivityTest.open(500);
        // No people count, tip or kliks are changed, so the payment covers the whole bill.
        options.findViewById(R.id.pay_button).performClick();
        TestBackend.await(() -> shadowOf(options).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(PaymentWebViewActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
    }
}
