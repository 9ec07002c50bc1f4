/*
 * Checks the payments list for a user with one payment and for a user with none. Both tests go
 * through open, which logs in, creates a customer for the email, puts it in the session and builds
 * the screen from its own intent. The list fills asynchronously, so each test waits with
 * TestBackend.await before reading. Rows are read by creating and binding a view holder directly
 * and taking its text views through the local text helper.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.logIn;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyPaymentsActivityTest {

    /** J24: the user's payment is listed with its commerce, date, amount and kliks. */
    @Test
    public void listsMyPayments() {
        // TestBackend.EMAIL is the user whose stored payment is listed below.
        MyPaymentsActivity payments = open(TestBackend.EMAIL);
        RecyclerView list = payments.findViewById(R.id.generic_recycler_view);
        TestBackend.await(() -> list.getAdapter() != null);

        // Exactly one row: one payment is stored for this user, so a second would mean payments
        // from other users leak in.
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        // The header shows the commerce's name, not its id.
        assertEquals("La Trattoria", text(row, R.id.adapter_payments_header_text_view));
        assertEquals("Date: 01/03/2024 13:11", text(row, R.id.adapter_payments_date_text_view));
        assertEquals("Amount: €12.00", text(row, R.id.adapter_payments_price_text_view));
        assertEquals("Kliks earned: 120", text(row, R.id.adapter_payments_kliks_text_view));
        // A filled list hides the empty message.
        assertEquals(View.GONE, payments.findViewById(R.id.generic_no_item_text_view).getVisibility());
    }

    /** A user who never paid sees the empty message instead of the list. */
    @Test
    public void showsEmptyMessageForUserWithNone() {
        // This email has no payments, so the screen must take the empty path.
        MyPaymentsActivity payments = open("leo@example.com");
        // The empty message shows only once the load has answered, so the test waits on it before
        // checking the list.
        TestBackend.await(() -> payments.findViewById(R.id.generic_no_item_text_view).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, payments.findViewById(R.id.generic_recycler_view).getVisibility());
    }

    /** Logs in with the user's customer in the session, as the home leaves it (created for a user without one). */
    private static MyPaymentsActivity open(String email) {
        // createCustomer is called for every email, and the customer it returns, read
        // synchronously with toBlocking().first(), becomes the session's customer. The new record
        // carries only the session's user id and the email.
        logIn(email);
        CustomerDTO customer = new CustomerDTO();
        customer.setUserId(IxberioSession.getInstance().getId());
        customer.setEmail(email);
        IxberioSession.getInstance().setCustomer(app().customersRepository().createCustomer(customer).toBlocking().first());
        return Robolectric.buildActivity(MyPaymentsActivity.class, MyPaymentsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * Reads from a holder's item view; unlike HomeActivityTest.text, which takes an activity, this
     * works on a row bound by hand.
     */
    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
