package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.logIn;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest {

    static final String ORDER = "5e1000000000000000000001";

    /** J22: the finished order is not active, so the first tab says so; the second tab lists it. */
    @Test
    public void finishedOrderIsListedAmongThePreviousOnes() {
        logInAna();
        MyOrdersActivity orders = open();
        TestBackend.await(() -> orders.findViewById(R.id.generic_no_item_text_view).getVisibility() == View.VISIBLE);
        assertEquals("You have no orders in progress.", text(orders, R.id.generic_no_item_text_view));
        assertEquals(View.GONE, orders.findViewById(R.id.generic_recycler_view).getVisibility());

        View row = previousRow(orders);
        assertEquals("K0001", ((TextView) row.findViewById(R.id.order_reference_text_view)).getText().toString());
        assertEquals("Finished", ((TextView) row.findViewById(R.id.order_status_text_view)).getText().toString());
        assertEquals(View.GONE, orders.findViewById(R.id.generic_no_item_text_view).getVisibility());
    }

    /** J22: a confirmed take-away order before its pickup time is active; one pending payment is not a previous one either. */
    @Test
    public void confirmedOrderInItsWindowIsActiveAndPendingPaymentIsHidden() {
        JsonObject order = seedOrder();
        order.addProperty("status", "CONFIRMED");
        order.add("pickupTime", new Gson().toJsonTree(new Date(System.currentTimeMillis() + 3600000)));
        MyOrdersActivity orders = open();
        RecyclerView list = orders.findViewById(R.id.generic_recycler_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        order.addProperty("status", "PENDING_PAYMENT");
        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(1).select();
        TestBackend.await(() -> "You have no previous orders.".equals(text(orders, R.id.generic_no_item_text_view)));
        assertEquals(View.GONE, list.getVisibility());
    }

    /** J23: a row's details button opens the order's details for a result. */
    @Test
    public void detailsButtonOpensTheOrder() {
        logInAna();
        MyOrdersActivity orders = open();
        previousRow(orders).findViewById(R.id.order_details_button).performClick();

        ShadowActivity.IntentForResult next = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals(14, next.requestCode);
        assertEquals(OrderDetailsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("K0001", new Gson().fromJson(next.intent.getStringExtra("extra.order"), OrderDTO.class).getReference());
    }

    /** J6: a row's repeat button opens the cart in reorder mode with the order and the commerce's config; done, the list closes. */
    @Test
    public void repeatButtonOpensTheCartInReorderMode() {
        logInAna();
        MyOrdersActivity orders = open();
        previousRow(orders).findViewById(R.id.order_repeat_button).performClick();

        shadowOf(orders).receiveResult(assertReorderCart(shadowOf(orders)), Activity.RESULT_OK, null);
        assertTrue(orders.isFinishing());
    }

    /** J6: when the commerce's config can't be had, the generic error shows. */
    @Test
    public void repeatFailureShowsError() {
        seedOrder().addProperty("commerceId", "5c8a1d5b0e2f4a0011a1ffff");
        MyOrdersActivity orders = open();
        previousRow(orders).findViewById(R.id.order_repeat_button).performClick();

        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Something went wrong. Please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Logs ana in with her customer in the session, as the home leaves it. */
    static void logInAna() {
        logIn(TestBackend.EMAIL);
        IxberioSession.getInstance().setCustomer(app().customersRepository()
                .getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
    }

    private static MyOrdersActivity open() {
        return Robolectric.buildActivity(MyOrdersActivity.class, MyOrdersActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The seed's order of ana in the stand-in's store, after a fresh login. */
    private static JsonObject seedOrder() {
        logInAna();
        return BackendStandIn.get().record("orders", ORDER);
    }

    /** The first row of the previous orders' tab, bound as the list binds it, once the active ones are shown. */
    private static View previousRow(MyOrdersActivity orders) {
        TestBackend.await(() -> orders.findViewById(R.id.generic_no_item_text_view).getVisibility() == View.VISIBLE
                || orders.findViewById(R.id.generic_recycler_view).getVisibility() == View.VISIBLE);
        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView list = orders.findViewById(R.id.generic_recycler_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }

    /** The next started screen is the cart for result, in reorder mode with the seed's order and the commerce's config. */
    static Intent assertReorderCart(ShadowActivity screen) {
        TestBackend.await(() -> screen.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = screen.getNextStartedActivityForResult();
        assertEquals(CartDetailsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(next.intent.getBooleanExtra("extras.reorder_mode", false));
        assertEquals(ORDER, new Gson().fromJson(next.intent.getStringExtra("extras.order"), OrderDTO.class).getId());
        assertTrue(next.intent.getStringExtra("extras.config").contains(HomeActivityTest.TRATTORIA));
        return next.intent;
    }
}
