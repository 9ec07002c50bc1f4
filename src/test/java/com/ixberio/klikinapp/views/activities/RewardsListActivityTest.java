package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static com.ixberio.klikinapp.views.activities.MyOrdersActivityTest.logInAna;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rewards: the homes' and details' buttons, the list against the balance, redeeming with kliks, how to get kliks. */
@RunWith(RobolectricTestRunner.class)
public class RewardsListActivityTest {

    /** Account J19 and J15: both rewards buttons open the list; affordable rewards are coloured, and only they can be redeemed. */
    @Test
    public void rewardsButtonsOpenListAgainstBalance() {
        // Runs first so every screen built below loads its balance and rewards for this customer.
        logInAna();
        // The commerce is parsed from JSON holding only its id, so the details screen must fetch
        // everything else itself.
        CommerceDetailsActivity details = Robolectric.buildActivity(CommerceDetailsActivity.class, CommerceDetailsActivity.newIntent(
                RuntimeEnvironment.getApplication(), new Gson().fromJson("{\"id\":\"" + TRATTORIA + "\"}", CommerceDTO.class))).setup().get();
        // The label counts the commerce's rewards only after the backend answers, so the test
        // waits for "Rewards (3)" before clicking.
        TestBackend.await(() -> "Rewards (3)".equals(text(details, R.id.rewards_button)));
        details.findViewById(R.id.rewards_button).performClick();
        assertEquals(RewardsListActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), TRATTORIA, true)).setup().get();
        // The home's info button turns visible last, so it signals that loading is done.
        TestBackend.await(() -> home.mInfoButton.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.rewards_button).performClick();
        // The list is built from the home's own started intent, so its extras come from the home.
        RewardsListActivity list = Robolectric.buildActivity(RewardsListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("You have 500 kliks", text(list, R.id.rewards_kliks_text_view));

        // Row 0 is the drink, priced at 100 kliks, within the 500 balance; row 2 is the dinner,
        // priced above it.
        View drink = row(list, 0);
        View dinner = row(list, 2);
        assertEquals("100 kliks", price(drink).getText().toString());
        // Affordable prices use colorAccent and unaffordable ones the semi-transparent dark
        // colour.
        assertEquals(list.getColor(R.color.colorAccent), price(drink).getCurrentTextColor());
        assertEquals("Dinner for two", ((TextView) dinner.findViewById(R.id.adapter_reward_description)).getText().toString());
        assertEquals(list.getColor(R.color.colorSemiTransparentDark), price(dinner).getCurrentTextColor());

        // Each row is tapped and its details screen built, so the redeem button's visibility
        // follows the balance the list passes on.
        assertEquals(View.GONE, redeemButton(list, dinner).getVisibility());
        assertEquals(View.VISIBLE, redeemButton(list, drink).getVisibility());
    }

    /** J16: redeeming spends the kliks and shows the reward at the counter; each refusal of the backend shows its message. */
    @Test
    public void redeemsWithKliksAndShowsEachRefusal() {
        logInAna();
        RewardDetailsActivity drink = open("reward-drink");
        assertEquals("You have 500 kliks", text(drink, R.id.promotions_kliks_counter));
        redeem(drink);
        // Redemption answers asynchronously; peeking waits without consuming the intent, and the
        // get on the next line consumes it.
        TestBackend.await(() -> shadowOf(drink).peekNextStartedActivityForResult() != null);
        Intent confirmation = shadowOf(drink).getNextStartedActivityForResult().intent;
        assertEquals(PromotionConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals("https://img.example/trattoria.png", confirmation.getStringExtra("extra.logo"));
        // The backend keeps kliks per commerce on the customer record: 500 minus the drink's 100
        // leaves 400.
        assertEquals(400, BackendStandIn.get().record("customers", ANA_CUSTOMER).getAsJsonObject("kliks").get(TRATTORIA).getAsInt());

        // Each reward id pairs with the message its backend refusal should produce; the drink,
        // just redeemed above, now hits its limit.
        String[][] refusals = {
                {"reward-drink", "You have already redeemed this reward as many times as allowed."},
                {"reward-pizza", "This reward has run out."},
                {"reward-manicure", "This reward is not available yet."},
                {"reward-calendar", "This reward is no longer available."},
                {"reward-dinner", "Something went wrong. Please try again."}};
        for (String[] refusal : refusals) {
            redeem(open(refusal[0]));
            // The null check skips dialogs that have no message view while the loop waits for the
            // refusal's message.
            TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                    && refusal[1].equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        }
    }

    /** J20: the list's button shows the kliks per currency and check-in of the customer's config, and the commerce's booking kliks. */
    @Test
    public void howToGetKliksShowsEachWay() {
        logInAna();
        // Only the commerce id is given; the other arguments are null.
        RewardsListActivity list = Robolectric.buildActivity(RewardsListActivity.class, RewardsListActivity.createIntent(
                RuntimeEnvironment.getApplication(), null, null, TRATTORIA, null)).setup().get();
        list.findViewById(R.id.how_to_get_kliks_button).performClick();
        HowToGetKliksActivity kliks = Robolectric.buildActivity(HowToGetKliksActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Both sections are read only once they are visible.
        TestBackend.await(() -> kliks.findViewById(R.id.booking_layout).getVisibility() == View.VISIBLE
                && kliks.findViewById(R.id.checkin_layout).getVisibility() == View.VISIBLE);
        assertEquals("You earn 10 kliks for every €1.00 you spend.", text(kliks, R.id.kliks_text_view));
        assertEquals("Check in once a day", text(kliks, R.id.checkin_title_text_view));
        assertEquals("You earn 5 kliks for checking in.", text(kliks, R.id.checkin_text_view));
        assertEquals("You earn 10 kliks for each booking.", text(kliks, R.id.booking_text_view));
    }

    /** The reward's screen as the scanner opens it, with a balance that covers the price, so redeem shows. */
    private static RewardDetailsActivity open(String rewardId) {
        // Blocks on the repository's first emission to get the reward's price.
        PromotionDTO reward = app().promotionsRepository().getPromotion(rewardId).toBlocking().first();
        BalanceDTO balance = new BalanceDTO();
        // A 100-klik reward gets a balance of 500, and an 800-klik one gets 800, so the balance
        // always covers the price and redeem shows.
        balance.setPoints(Math.max(reward.getKliks(), 500));
        return Robolectric.buildActivity(RewardDetailsActivity.class, RewardDetailsActivity.createIntent(
                RuntimeEnvironment.getApplication(), reward, balance, "https://img.example/trattoria.png")).setup().get();
    }

    /** Taps redeem and confirms the kliks. */
    private static void redeem(Activity reward) {
        // The tap opens a confirmation AlertDialog; its positive button sends the redemption.
        reward.findViewById(R.id.redeem_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The redeem button of the tapped row's reward, opened as the list opens it. */
    private static View redeemButton(RewardsListActivity list, View row) {
        row.performClick();
        return Robolectric.buildActivity(RewardDetailsActivity.class, shadowOf(list).getNextStartedActivityForResult().intent)
                .setup().get().findViewById(R.id.redeem_button);
    }

    /**
     * Binds the adapter's item at the position into a new holder of view type 0 without laying out
     * the RecyclerView; the rows used here are bound as type 0.
     */
    private static View row(RewardsListActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.generic_recycler_view);
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static TextView price(View row) {
        return row.findViewById(R.id.adapter_reward_kliks_number_text_view);
    }
}
