/*
 * Robolectric tests for the messages list opened by tapping the home's unread count. home logs in
 * and opens the home; openMessages waits for the expected count, taps it and builds the messages
 * screen from the intent it started. The first test follows one unread message through its details
 * and back to a count of zero. The second checks that a new customer with no messages gets the
 * empty text.
 */
package com.ixberio.klikinapp.views.activities;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J26: the messages, from the home's unread count, and one message's details. */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

    /** The unread message is listed in bold; its details mark it read, and the home's count drops. */
    @Test
    public void readsMessageFromHome() {
        ActivityController<HomeActivity> controller = home(TestBackend.EMAIL);
        HomeActivity home = controller.get();
        // The seeded customer has one unread message, so the count must read 1 before it is
        // tapped.
        MessagesActivity messages = openMessages(home, "1");

        RecyclerView list = messages.findViewById(R.id.generic_recycler_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A row is created and bound straight from the adapter, so the test does not rely on the
        // list laying out its children.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        TextView title = row.itemView.findViewById(R.id.adapter_message_title);
        assertEquals("Welcome!", title.getText().toString());
        // Bold is how the list marks the message as unread.
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());

        row.itemView.performClick();
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        assertEquals("Welcome!", text(details, R.id.message_title));
        assertEquals("10/01/2024", text(details, R.id.message_date));
        assertEquals("Thanks for joining. Scan your tickets to earn kliks.", text(details, R.id.message_text));
        // Opening the details marks the message read at the backend; the wait polls the repository
        // until the first message has a read value.
        TestBackend.await(() -> app().notificationsRepository().getMessages(ANA_CUSTOMER).toBlocking().first().get(0).getRead() != null);

        // Pause and resume make the home load its count again, which should now be zero.
        controller.pause().resume();
        TestBackend.await(() -> "0".equals(text(home, R.id.messages_count_text_view)));
    }

    /** A customer without messages sees the empty message instead of the list. */
    @Test
    public void showsEmptyMessage() {
        // Leo's first home creates his customer, whose id the session gets from the next load.
        ActivityController<HomeActivity> controller = home("leo@example.com");
        // The email in the nav header shows that the home has loaded the newly created customer.
        TestBackend.await(() -> "leo@example.com".equals(text(controller.get(), R.id.nav_email_text_view)));
        controller.pause().resume();
        TestBackend.await(() -> IxberioSession.getInstance().getCustomer().getId() != null);
        // A new customer has no messages, so the count reads 0.
        MessagesActivity messages = openMessages(controller.get(), "0");

        // The empty text only appears once the load has finished with no messages.
        TestBackend.await(() -> messages.findViewById(R.id.generic_no_item_text_view).getVisibility() == View.VISIBLE);
        assertEquals("You have no messages.", text(messages, R.id.generic_no_item_text_view));
        assertEquals(View.GONE, messages.findViewById(R.id.generic_recycler_view).getVisibility());
    }

    private static ActivityController<HomeActivity> home(String email) {
        HomeActivityTest.logIn(email);
        // setup takes the home through create, start and resume, which starts its loads.
        return Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup();
    }

    /** Taps the home's unread count once it shows count, and opens the screen it starts. */
    private static MessagesActivity openMessages(HomeActivity home, String count) {
        // The wait also ensures the count view is filled before it is clicked.
        TestBackend.await(() -> count.equals(text(home, R.id.messages_count_text_view)));
        home.findViewById(R.id.messages_count_text_view).performClick();
        return Robolectric.buildActivity(MessagesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
