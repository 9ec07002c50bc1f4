package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.ixberio.klikinapp.views.activities.CartPromotionsActivityTest.failed;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static com.ixberio.klikinapp.views.activities.MyOrdersActivityTest.ORDER;
import static com.ixberio.klikinapp.views.activities.MyOrdersActivityTest.assertReorderCart;
import static com.ixberio.klikinapp.views.activities.MyOrdersActivityTest.logInAna;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    /** J23: the card shows the order: a take-away shows its pickup time and no delivery rows. */
    @Test
    public void showsTheOrderCard() {
        OrderDetailsActivity details = open();

        assertEquals(View.VISIBLE, details.findViewById(R.id.order_details_card_view).getVisibility());
        assertEquals("La Trattoria", text(details, R.id.commerce_name_text_view));
        assertEquals("K0001", text(details, R.id.order_reference_text_view));
        assertEquals("Take away", text(details, R.id.order_type_text_view));
        assertEquals("Finished", text(details, R.id.order_status_text_view));
        assertEquals("01/03/2024 13:45", text(details, R.id.pickup_time_text_view));
        assertEquals(View.GONE, details.findViewById(R.id.delivery_price_text_view).getVisibility());
        assertEquals("120 kliks", text(details, R.id.kliks_earned_text_view));
        assertEquals("€12.00", text(details, R.id.order_price_text_view));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.products_recycler_view)).getAdapter().getItemCount());
    }

    /** J6: repeating opens the cart in reorder mode; once that flow is done, this screen closes with RESULT_OK. */
    @Test
    public void repeatOpensTheCartAndClosesWhenDone() {
        OrderDetailsActivity details = open();
        details.findViewById(R.id.order_repeat_button).performClick();

        shadowOf(details).receiveResult(assertReorderCart(shadowOf(details)), Activity.RESULT_OK, null);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    /** J23: a refresh that fails keeps the order shown and tells the user. */
    @Test
    public void failedRefreshKeepsTheOrder() {
        Intent intent = intent();
        BackendStandIn.get().record("orders", ORDER).addProperty("id", "gone");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        failed(null);
        assertEquals("K0001", text(details, R.id.order_reference_text_view));
    }

    /** J6: a screen closed while the repeat loads are out opens nothing once they answer. */
    @Test
    public void closedScreenDropsTheRepeat() {
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class, intent());
        OrderDetailsActivity details = controller.setup().get();
        details.findViewById(R.id.order_repeat_button).performClick();
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1000;
        TestBackend.await(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** Opens ana's order as its row in the list hands it on. */
    private static OrderDetailsActivity open() {
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent()).setup().get();
    }

    /** Ana's order as its row hands it on, after a fresh login. */
    private static Intent intent() {
        logInAna();
        OrderDTO order = app().ordersRepository().getOrderById(ORDER).toBlocking().first();
        return OrderDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), order);
    }
}
