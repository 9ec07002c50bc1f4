/*
 * Drives the payment options screen reached by scanning the Trattoria bill, checking how the
 * people count, the tip field and the kliks seek bar change the shown total and what the pay
 * button stores. Each test goes through open, which reuses the scanner helpers of
 * PaymentScannerActivityTest: log in, open the scanner from the home, write the customer's klik
 * balance in BackendStandIn, then scan BILL. The balance is written before the scan so the options
 * screen opened from it reads that value. PaymentWebViewActivityTest also uses open as its way
 * into the payment flow.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsActivityTest {

    /**
     * Half of the 12.50 bill, a 1.50 tip and 100 kliks: 1250 × 1 / 2 + 150 − 100 = 675 goes to the
     * card page. Kliks may cover 50 % of the share (312), less than the 500 held.
     */
    @Test
    public void paysShareWithTipAndKliks() {
        PaymentOptionsActivity options = open(500);
        // Before the people picker is touched, the subtotal is the whole bill: "12,50" in the
        // scanned code, read as 1250 cents.
        assertEquals(Currency.format("EUR", 1250), text(options, R.id.subtotal_text_view));
        options.findViewById(R.id.people_picker).findViewById(R.id.number_picker_plus).performClick();
        EditText tip = options.findViewById(R.id.tip_edit_text);
        // A comma decimal is accepted: "2,5" becomes 250 cents, so the total is the 625 share plus
        // 250.
        tip.setText("2,5");
        assertEquals(Currency.format("EUR", 625 + 250), text(options, R.id.total_text_view));
        // A dot decimal works as well; "1.50" gives the 150 tip that the stored record is checked
        // for below.
        tip.setText("1.50");
        SeekBar kliks = options.findViewById(R.id.kliks_seek_bar);
        // The bar's maximum is awaited, not read at once: 50 % of the 625 share is 312.5, kept as
        // 312.
        TestBackend.await(() -> kliks.getMax() == 312);
        kliks.setProgress(100);
        assertEquals("100 kliks used", text(options, R.id.selected_kliks_text_view));
        assertEquals(Currency.format("EUR", 675), text(options, R.id.total_text_view));

        options.findViewById(R.id.pay_button).performClick();
        TestBackend.await(() -> shadowOf(options).peekNextStartedActivity() != null);
        Intent page = shadowOf(options).getNextStartedActivity();
        assertEquals(PaymentWebViewActivity.class.getName(), page.getComponent().getClassName());
        PaymentDTO payment = PaymentScannerActivityTest.payment(page);
        // Amount, tip, kliks and percent are read back from the payments record with the id the
        // card page received.
        JsonObject stored = BackendStandIn.get().record("payments", payment.getId());
        assertEquals(675, stored.get("amount").getAsLong());
        assertEquals(150, stored.get("tip").getAsLong());
        assertEquals(100, stored.get("kliks").getAsLong());
        assertEquals(50, stored.get("percent").getAsInt());
        assertEquals(payment.getHppUrl(), stored.get("hppUrl").getAsString());
    }

    /** Kliks go no further than the balance; with none they are hidden. */
    @Test
    public void kliksLimitedByBalance() {
        PaymentOptionsActivity options = open(50);
        TestBackend.await(() -> "You have 50 kliks".equals(text(options, R.id.total_kliks_text_view)));
        // With 50 held, below the 312 cap, the bar stops at the balance instead.
        assertEquals(50, ((SeekBar) options.findViewById(R.id.kliks_seek_bar)).getMax());

        // A second open in the same test logs in and scans again, this time with a zero balance.
        PaymentOptionsActivity none = open(0);
        TestBackend.await(() -> none.findViewById(R.id.kliks_layout).getVisibility() == View.GONE);
    }

    /** The options the scanner opens for the Trattoria bill, with the customer holding these kliks. */
    static PaymentOptionsActivity open(long kliks) {
        PaymentScannerActivity scanner = PaymentScannerActivityTest.scannerFromHome();
        // The balance goes under the TRATTORIA key of the customer's kliks object, so it is the
        // amount held at this commerce.
        BackendStandIn.get().record("customers", ANA_CUSTOMER).getAsJsonObject("kliks").addProperty(TRATTORIA, kliks);
        Intent intent = PaymentScannerActivityTest.scan(scanner, PaymentScannerActivityTest.BILL);
        PaymentOptionsActivity options = Robolectric.buildActivity(PaymentOptionsActivity.class, intent).setup().get();
        // The tip layout turning visible marks the screen as loaded, so every caller starts from a
        // ready screen.
        TestBackend.await(() -> options.findViewById(R.id.tip_layout).getVisibility() == View.VISIBLE);
        return options;
    }
}
