/*
 * Drives the coupon wallet under Robolectric against the test backend. One test opens the wallet
 * from the home's coupon counter and checks its first row. The other redeems the stored coupon
 * through the details and confirmation screens, then finds the wallet empty. No screen is launched
 * on its own: each next activity is built from the intent the previous one recorded, and results
 * go back through receiveResult. Data arrives asynchronously, so every check on loaded content
 * first waits with TestBackend.await.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static com.ixberio.klikinapp.views.activities.MyOrdersActivityTest.logInAna;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: the home's coupon counter, the stored coupons, redeeming one at the counter. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsActivityTest {

    /** J17: the home's coupon counter opens the wallet, which lists ana's coupon with its commerce. */
    @Test
    public void couponCounterOpensWallet() {
        HomeActivity home = HomeActivityTest.open(TestBackend.EMAIL);
        // The counter is filled by an asynchronous load, so the click waits until it shows one
        // coupon; clicking earlier would open the wallet before the home had read the coupons.
        TestBackend.await(() -> "1".equals(text(home, R.id.coupons_count_text_view)));
        home.findViewById(R.id.coupons_count_text_view).performClick();
        // getNextStartedActivity consumes the intent the counter's click recorded, and the wallet
        // is built from that same intent, so it gets exactly the extras the home passed.
        MyCouponsActivity wallet = Robolectric.buildActivity(MyCouponsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // row waits for the adapter before binding, so these reads happen only after the coupons
        // have loaded.
        View row = row(wallet);
        assertEquals("10% off a haircut", ((TextView) row.findViewById(R.id.adapter_coupon_title)).getText().toString());
        assertEquals("Studio Bella", ((TextView) row.findViewById(R.id.adapter_coupon_commerce)).getText().toString());
        // With a row present, the empty message must stay hidden; this checks the two states don't
        // show together.
        assertEquals(View.GONE, wallet.findViewById(R.id.generic_no_item_text_view).getVisibility());
    }

    /** J18 and J17: a stored coupon is redeemed and shown at the counter, which closes the screens; the wallet is then empty. */
    @Test
    public void redeemsStoredCouponThenWalletIsEmpty() {
        // This test opens the wallet directly rather than through the home, so the session is
        // first given ana's login and customer by the shared helper.
        logInAna();
        MyCouponsActivity wallet = open();
        row(wallet).performClick();
        // The details screen is started for a result, so its intent is taken with
        // getNextStartedActivityForResult; getNextStartedActivity would not return it.
        CouponDetailsActivity coupon = Robolectric.buildActivity(CouponDetailsActivity.class,
                shadowOf(wallet).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Studio Bella", text(coupon, R.id.coupon_commerce));
        assertEquals("10% off a haircut", text(coupon, R.id.coupon_title));
        assertEquals("On any haircut.", text(coupon, R.id.coupon_description));

        coupon.findViewById(R.id.redeem_button).performClick();
        // Redeeming waits on the backend before starting the confirmation, so the test polls with
        // peek, which leaves the intent in place for the get on the next line.
        TestBackend.await(() -> shadowOf(coupon).peekNextStartedActivityForResult() != null);
        Intent confirmation = shadowOf(coupon).getNextStartedActivityForResult().intent;
        assertEquals(CouponConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals("", confirmation.getStringExtra("extra.code"));
        assertEquals("https://img.example/bella.png", confirmation.getStringExtra("extra.logo"));
        // Handing RESULT_OK back to the details screen is what makes it finish, as asserted next.
        shadowOf(coupon).receiveResult(confirmation, Activity.RESULT_OK, null);
        assertTrue(coupon.isFinishing());

        // A fresh wallet reloads from the backend, so the redeemed coupon's absence shows that
        // redeeming removed it from storage, not just from the old screen.
        MyCouponsActivity empty = open();
        // The empty state appears only after the asynchronous load answers with no coupons, hence
        // the wait before reading the message.
        TestBackend.await(() -> empty.findViewById(R.id.generic_no_item_text_view).getVisibility() == View.VISIBLE);
        assertEquals("You have no coupons in your wallet.", text(empty, R.id.generic_no_item_text_view));
        assertEquals(View.GONE, empty.findViewById(R.id.generic_recycler_view).getVisibility());
    }

    /**
     * Builds the wallet from its own newIntent, without the home, so the caller must already have
     * logged in.
     */
    private static MyCouponsActivity open() {
        return Robolectric.buildActivity(MyCouponsActivity.class, MyCouponsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The wallet's first row, bound as the list binds it, once the coupons are there. */
    private static View row(MyCouponsActivity wallet) {
        RecyclerView list = wallet.findViewById(R.id.generic_recycler_view);
        TestBackend.await(() -> list.getAdapter() != null);
        // Creating and binding the holder directly yields a filled item view without waiting for
        // the RecyclerView to lay out its children.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }
}
