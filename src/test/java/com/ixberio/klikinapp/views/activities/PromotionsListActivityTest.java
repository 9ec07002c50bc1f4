/*
 * Robolectric tests open the promotions list from two screens, the single-commerce home and the
 * commerce details, and check what it shows and what it opens. Each test logs in through
 * HomeActivityTest, builds the entry screen, and uses TestBackend.await until data from the
 * backend has been drawn. It then clicks and takes the intent the screen started, using
 * PromotionDetailsActivityTest.started, to build or check the next screen. Rows are checked by
 * creating and binding adapter holders by hand. singleHome and details are the shared setup;
 * details also loads the customer into the IxberioSession singleton before the details screen is
 * built.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static com.ixberio.klikinapp.views.activities.PromotionDetailsActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A commerce's promotions (J13) and its check-in promotion (account J20, J10), from the single home and the details. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsListActivityTest {

    /** The single home's promotions button lists the commerce's promotions; one opens its details. */
    @Test
    public void singleHomeListsPromotions() {
        // singleHome returns only after the promotions button is visible, so the click below
        // reaches a home that has already loaded its commerce.
        SingleHomeActivity home = singleHome();
        home.findViewById(R.id.promotions_button).performClick();
        // The list is built from the intent the home really started, so it sees exactly the extras
        // the home put in rather than ones made by the test.
        Activity list = Robolectric.buildActivity(PromotionsListActivity.class, started(home, PromotionsListActivity.class)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.generic_recycler_view);
        assertEquals(1, recycler.getAdapter().getItemCount());
        // Creating and binding a holder directly tests the adapter's binding without needing the
        // RecyclerView to have laid out any child views.
        RecyclerView.ViewHolder row = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(row, 0);
        assertEquals("Free coffee", ((TextView) row.itemView.findViewById(R.id.adapter_promotion_title)).getText().toString());

        // The click listener is the one set while binding row 0; the details intent carries the
        // promotion as a string, so a substring check on its id is enough.
        row.itemView.performClick();
        assertTrue(started(list, PromotionDetailsActivity.class).getStringExtra("extra.promotion").contains("promo-coffee"));
    }

    /** The details' promotions button opens the same list; a commerce without promotions shows the message. */
    @Test
    public void detailsListPromotionsAndEmptyMessage() {
        Activity details = details();
        // The label reads "Promotions (1)" only once the details screen has its commerce's
        // promotions, so the click below happens after they arrive.
        TestBackend.await(() -> "Promotions (1)".equals(text(details, R.id.promotions_button)));
        details.findViewById(R.id.promotions_button).performClick();
        assertTrue(started(details, PromotionsListActivity.class).getStringExtra("promotions.list").contains("promo-coffee"));

        // An empty list goes straight into createIntent, with null as the last argument; the list
        // then shows the no-item text and hides the recycler.
        Activity empty = Robolectric.buildActivity(PromotionsListActivity.class, PromotionsListActivity.createIntent(
                RuntimeEnvironment.getApplication(), new ArrayList<>(), TRATTORIA, null)).setup().get();
        assertEquals("This commerce has no promotions right now.", text(empty, R.id.generic_no_item_text_view));
        assertEquals(View.GONE, empty.findViewById(R.id.generic_recycler_view).getVisibility());
    }

    /** A card reused for a promotion without photos drops the picture of the promotion it showed before. */
    @Test
    public void reusedCardDropsPicture() {
        // Logging in first matches the state the other tests reach through the homes before the
        // list is built.
        HomeActivityTest.logIn(TestBackend.EMAIL);
        // Gson reads these single-quoted strings; the first promotion has one photo and the second
        // has none, so binding both to one holder acts like a recycled card.
        List<PromotionDTO> promotions = Arrays.asList(new Gson().fromJson(
                "{'title':'Pizza night','photos':[{'url':'https://img.example/pizza.png'}]}", PromotionDTO.class),
                new Gson().fromJson("{'title':'Free coffee'}", PromotionDTO.class));
        Activity list = Robolectric.buildActivity(PromotionsListActivity.class, PromotionsListActivity.createIntent(
                RuntimeEnvironment.getApplication(), promotions, TRATTORIA, null)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.generic_recycler_view);
        RecyclerView.ViewHolder row = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(row, 0);
        ImageView image = row.itemView.findViewById(R.id.adapter_promotion_image);
        // The picture Picasso puts there once the photo is loaded
        image.setImageDrawable(new ColorDrawable(Color.RED));
        // The same holder is rebound to the promotion without photos; assertNull proves binding
        // clears the old drawable rather than keeping it.
        recycler.getAdapter().bindViewHolder(row, 1);
        assertNull(image.getDrawable());
    }

    /** The check-in promotion taken from the single home and from the details opens its details. */
    @Test
    public void checkinPromotionOpensItsDetails() {
        SingleHomeActivity home = singleHome();
        // mContentCheckinPromotion is read directly because the test is in the activity's package;
        // the check-in block turns visible only after the backend answers.
        TestBackend.await(() -> home.mContentCheckinPromotion.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.buttonGetCheckinPromotion).performClick();
        assertTrue(started(home, PromotionDetailsActivity.class).getStringExtra("extra.promotion").contains("promo-checkin"));

        // The same flow is repeated from the commerce details, whose check-in block is found by
        // id.
        Activity details = details();
        TestBackend.await(() -> details.findViewById(R.id.contentCheckinPromotion).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.buttonGetCheckinPromotion).performClick();
        assertTrue(started(details, PromotionDetailsActivity.class).getStringExtra("extra.promotion").contains("promo-checkin"));
    }

    /**
     * Logs in, opens the single home for TRATTORIA with true as the third argument, and waits for
     * the promotions button, which every caller relies on before clicking.
     */
    private static SingleHomeActivity singleHome() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), TRATTORIA, true)).setup().get();
        TestBackend.await(() -> home.mPromotionsButton.getVisibility() == View.VISIBLE);
        return home;
    }

    private static Activity details() {
        HomeActivityTest.logIn(TestBackend.EMAIL);
        // toBlocking().first() waits for the repository's first customer, so the session holds it
        // before the details screen is built.
        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        // Only the id is set on this commerce; whatever the tests then wait for on the details
        // screen has to arrive after it is built.
        CommerceDTO commerce = new Gson().fromJson("{\"id\":\"" + TRATTORIA + "\"}", CommerceDTO.class);
        return Robolectric.buildActivity(CommerceDetailsActivity.class,
                CommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), commerce)).setup().get();
    }
}
