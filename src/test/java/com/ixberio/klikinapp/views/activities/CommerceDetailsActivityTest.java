/*
 * Drives CommerceDetailsActivity and SimpleCommerceDetailsActivity under Robolectric against the
 * backend that TestBackend starts, checking what each screen shows, asks and starts for the
 * logged-in customer. Every test begins with logIn, which puts the login's id and token in the
 * IxberioSession singleton. open then loads the customer into the session, builds the screen's
 * intent from a commerce that holds only its id, and waits for the subtitle. Tests edit backend
 * records through mBackend to steer the screen, then poll with TestBackend.await because the
 * screen fills in asynchronously. Helpers at the end reach the map, date picker, favourite icon,
 * started intents and view visibility.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.stubs.BackendStandIn;
import com.ixberio.klikinapp.views.fragments.dialogs.SimpleDatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommerceDetailsActivityTest {

    /**
     * Id of a second commerce, used beside TRATTORIA; the first test expects it to show 150 kliks
     * and, of the action buttons, only booking.
     */
    private static final String BELLA = "5c8a1d5b0e2f4a0011a1b002";

    /**
     * Handle returned by TestBackend.start() in logIn. record(collection, id) gives a Gson
     * JsonObject that tests edit, and two tests synchronize on this object.
     */
    private BackendStandIn mBackend;

    /** Logged in as the home leaves it: token and customer in the session. */
    @Before
    public void logIn() {
        // Unlike HomeActivityTest.logIn, this sets no email in the session, and the customer is
        // left for open to load.
        mBackend = TestBackend.start();
        // toBlocking().first() blocks until the login answers, so the session holds the id and
        // token before any screen is built.
        SecurityDTO login = app().securityRepository().login(TestBackend.EMAIL, TestBackend.PASSWORD).toBlocking().first();
        IxberioSession.getInstance().setId(login.getId());
        IxberioSession.getInstance().setToken(login.getToken());
    }

    /** Name, address, kliks, counters, the buttons the configs allow, features and the map. */
    @Test
    public void showsCommerceAndButtonsPerConfig() {
        AppCompatActivity food = open(CommerceDetailsActivity.class, TRATTORIA).get();
        // open only waits for the subtitle, while kliks, buttons and counters arrive later. The
        // rewards label is plain "Rewards" until its count loads, so waiting for it to change
        // keeps the counter assertions below from reading a half-filled screen.
        TestBackend.await(() -> "500 kliks".equals(text(food, R.id.kliks_text_view)) && visible(food, R.id.pay_button)
                && visible(food, R.id.book_button) && visible(food, R.id.order_button) && !"Rewards".equals(text(food, R.id.rewards_button)));
        assertEquals("La Trattoria", String.valueOf(food.getSupportActionBar().getTitle()));
        assertEquals("Calle Mayor 10 - Madrid", String.valueOf(food.getSupportActionBar().getSubtitle()));
        assertEquals("Fresh pasta and wood-fired pizza.", text(food, R.id.details_description));
        assertEquals("Promotions (1)", text(food, R.id.promotions_button));
        assertEquals("Rewards (3)", text(food, R.id.rewards_button));
        assertVisible(food, View.VISIBLE, R.id.catalogue_button, R.id.web_button, R.id.mail_button, R.id.facebook_button,
                R.id.instagram_button, R.id.tripadvisor_button);
        assertVisible(food, View.GONE, R.id.twitter_button);
        // The features list is expected to hold two entries for this commerce.
        assertEquals(2, ((RecyclerView) food.findViewById(R.id.features_recycler_view)).getAdapter().getItemCount());
        // map waits for getMapAsync to hand over the map. The checks need an exact marker
        // longitude (delta 0), zoom 15, and scroll gestures turned off.
        GoogleMap map = map(food);
        assertEquals(-3.7038, map.getMarkers().get(0).getPosition().longitude, 0);
        assertEquals(15f, map.getCamera().zoom, 0);
        assertFalse(map.getUiSettings().isScrollGesturesEnabled());

        // Opened in the same test with the same session customer. Order, catalogue and pay are
        // GONE here but VISIBLE for the trattoria, which shows the buttons follow each commerce's
        // configuration.
        AppCompatActivity beauty = open(CommerceDetailsActivity.class, BELLA).get();
        TestBackend.await(() -> "150 kliks".equals(text(beauty, R.id.kliks_text_view)) && visible(beauty, R.id.book_button));
        assertVisible(beauty, View.GONE, R.id.order_button, R.id.catalogue_button, R.id.pay_button);
    }

    /** The simple screen shows the commerce's info and its catalogue button. */
    @Test
    public void simpleDetailsShowInfo() {
        AppCompatActivity food = open(SimpleCommerceDetailsActivity.class, TRATTORIA).get();
        // The catalogue button's visibility is the signal awaited before the timetable and phone
        // are read.
        TestBackend.await(() -> visible(food, R.id.catalogue_button));
        assertEquals("La Trattoria", String.valueOf(food.getSupportActionBar().getTitle()));
        assertEquals("Every day 12:00 - 24:00", text(food, R.id.details_time_table));
        assertEquals("+34910000001", text(food, R.id.details_phone));
        assertVisible(food, View.VISIBLE, R.id.web_button, R.id.mail_button);
    }

    /** An unknown birth date is asked first; once given, it is saved and the rest loads. */
    @Test
    public void asksUnknownBirthDateThenLoadsTheRest() {
        // This runs before open, and open reloads the session customer from the backend, so the
        // screen gets a customer with no birth date.
        mBackend.record("customers", ANA_CUSTOMER).remove("birthDate");
        AppCompatActivity food = open(CommerceDetailsActivity.class, TRATTORIA).get();
        // datePicker waits until the picker fragment exists and has built its dialog.
        DatePickerDialog picker = datePicker(food);
        // The kliks text stays empty while the date is pending, because the other loads wait for
        // it.
        assertEquals("", text(food, R.id.kliks_text_view));
        // DatePicker months are zero-based, so (1990, 4, 17) is 17 May 1990.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> "500 kliks".equals(text(food, R.id.kliks_text_view)));
        // Checks the backend record got birthDate back, so the date was stored and not only used
        // on screen.
        TestBackend.await(() -> mBackend.record("customers", ANA_CUSTOMER).has("birthDate"));
    }

    /** Below the commerce's minimum age the date is asked too, and booking is refused. */
    @Test
    public void tooYoungCannotBook() {
        // Ana's birthDate is left in place here. The commerce's minLegalAge of 99 alone makes the
        // screen ask for the date.
        mBackend.record("commerces", BELLA).addProperty("minLegalAge", 99);
        AppCompatActivity beauty = open(CommerceDetailsActivity.class, BELLA).get();
        // Accepts the date the picker was preset to. The test expects it to be under 99 years old,
        // so the check later fails.
        datePicker(beauty).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> visible(beauty, R.id.book_button));
        beauty.findViewById(R.id.book_button).performClick();
        // The refusal is expected as an AlertDialog. Its text is read through
        // android.R.id.message, the standard id of an AlertDialog's message view.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("You are not old enough for this commerce.", message.getText().toString());
    }

    /** Web, mail and phone open the browser, the mail app and the dialer. */
    @Test
    public void contactOpensBrowserMailAndDialer() {
        AppCompatActivity food = open(CommerceDetailsActivity.class, TRATTORIA).get();
        // No wait is needed before clicking: open has already waited for the commerce, which holds
        // the web and mail addresses.
        food.findViewById(R.id.web_button).performClick();
        // assertStarted removes each intent from the queue as it checks it, so the checks follow
        // the clicks in order.
        assertStarted(food, Intent.ACTION_VIEW, "http://www.trattoria.example");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through
        food.findViewById(R.id.mail_button).performClick();
        assertStarted(food, Intent.ACTION_SENDTO, "mailto:hola@trattoria.example");
        TextView phone = food.findViewById(R.id.details_phone);
        ((Spanned) phone.getText()).getSpans(0, phone.length(), URLSpan.class)[0].onClick(phone);
        assertStarted(food, Intent.ACTION_VIEW, "tel:+34910000001");
    }

    /** The favourite item's icon goes back when the change fails, and stays when it is stored. */
    @Test
    public void togglesFavouriteAndRevertsOnFailure() {
        AppCompatActivity food = open(CommerceDetailsActivity.class, TRATTORIA).get();
        // The commerce starts as a favourite once it has loaded (filled icon).
        TestBackend.await(() -> favoriteIcon(food) == R.drawable.ic_favorite);
        // The record is looked up by its id property, as the later record("customers", "gone")
        // shows. Renaming it therefore leaves Ana's id with no customer, so the favourite change
        // is expected to fail.
        mBackend.record("customers", ANA_CUSTOMER).addProperty("id", "gone");
        shadowOf(food).clickMenuItem(R.id.action_favorite);
        // The icon turns to the border right after the click, before the backend answers. The
        // await then sees it turn back when the request fails.
        assertEquals(R.drawable.ic_favorite_border, favoriteIcon(food));
        TestBackend.await(() -> favoriteIcon(food) == R.drawable.ic_favorite);

        // Restores the id so the second toggle succeeds. The border icon stays, and the backend's
        // favorites array empties.
        mBackend.record("customers", "gone").addProperty("id", ANA_CUSTOMER);
        shadowOf(food).clickMenuItem(R.id.action_favorite);
        assertEquals(R.drawable.ic_favorite_border, favoriteIcon(food));
        TestBackend.await(() -> mBackend.record("customers", ANA_CUSTOMER).getAsJsonArray("favorites").size() == 0);
    }

    /** The check-in promotion shows in its panel, which goes once the promotion is no longer offered. */
    @Test
    public void showsCheckinPanelWhileOffered() {
        // The controller is kept so the test can pause and resume the same activity later.
        ActivityController<CommerceDetailsActivity> controller = open(CommerceDetailsActivity.class, TRATTORIA);
        AppCompatActivity food = controller.get();
        TestBackend.await(() -> visible(food, R.id.contentCheckinPromotion));
        assertEquals("Free dessert", text(food, R.id.textViewCheckinPromotion));

        mBackend.record("promotions", "promo-checkin").addProperty("active", false);
        // The test expects the resume to fetch the check-in promotion again and hide the panel now
        // that it is inactive.
        controller.pause().resume();
        TestBackend.await(() -> !visible(food, R.id.contentCheckinPromotion));
    }

    /** Leaving the app while the kliks and configs load still shows them on return. */
    @Test
    public void loadsGoOnAcrossAPause() {
        // With no birth date, the kliks and configs load only after the date is given, as
        // asksUnknownBirthDateThenLoadsTheRest shows. That puts the loads after the click below.
        mBackend.record("customers", ANA_CUSTOMER).remove("birthDate");
        ActivityController<CommerceDetailsActivity> controller = open(CommerceDetailsActivity.class, TRATTORIA);
        AppCompatActivity food = controller.get();
        DatePickerDialog picker = datePicker(food);
        // The click, idle and pause all run while this thread holds mBackend's monitor. Any
        // backend code that synchronizes on the same object cannot answer until after the pause.
        synchronized (mBackend) {
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            // Runs the work the click posted, so the requests are issued before the screen pauses.
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause();
        }
        // The lock is released before the resume. The await then requires all three results to
        // have reached the screen.
        controller.resume();
        TestBackend.await(() -> "500 kliks".equals(text(food, R.id.kliks_text_view)) && visible(food, R.id.pay_button)
                && "Rewards (3)".equals(text(food, R.id.rewards_button)));
    }

    /** A screen closed before its commerce arrives leaves no commerce in the session. */
    @Test
    public void closedScreenDropsTheLateCommerce() throws InterruptedException {
        // The session customer is set the way open sets it, but the activity is built here so the
        // test controls its whole lifecycle.
        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        Intent intent = CommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"id\":\"" + TRATTORIA + "\"}", CommerceDTO.class));
        synchronized (mBackend) {
            // setup through destroy runs inside the lock, so the screen is gone before any backend
            // code synchronized on mBackend can return the commerce.
            Robolectric.buildActivity(CommerceDetailsActivity.class, intent).setup().pause().stop().destroy();
        }
        // settle delivers the answers that arrive late. The assertion then expects the destroyed
        // screen to have ignored the commerce.
        HomeActivityTest.settle();
        assertNull(IxberioSession.getInstance().getCommerce());
    }

    /** Opens the screen with the commerce as the home hands it on, and waits for it to load. */
    private static <T extends AppCompatActivity> ActivityController<T> open(Class<T> screen, String commerceId) {
        // The customer is fetched from the backend on every call, so record edits made before open
        // are what the screen sees.
        IxberioSession.getInstance().setCustomer(app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first());
        // The commerce carries only its id, which leaves the screen to fetch everything else.
        CommerceDTO commerce = new Gson().fromJson("{\"id\":\"" + commerceId + "\"}", CommerceDTO.class);
        // Any class other than CommerceDetailsActivity gets SimpleCommerceDetailsActivity's
        // intent.
        Intent intent = screen == CommerceDetailsActivity.class
                ? CommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), commerce)
                : SimpleCommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), commerce);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        TestBackend.await(() -> controller.get().getSupportActionBar().getSubtitle() != null); // the title is the app name at first
        return controller;
    }

    private static GoogleMap map(AppCompatActivity activity) {
        // The map fragment sits in the child manager of the fragment in fragment_container, not in
        // the activity's own manager.
        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A one-element array lets the callback lambda store the map, since captured locals must
        // be effectively final.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestBackend.await(() -> map[0] != null);
        return map[0];
    }

    private static DatePickerDialog datePicker(AppCompatActivity activity) {
        SimpleDatePickerDialog[] picker = new SimpleDatePickerDialog[1];
        // Each poll scans all fragments, and the last SimpleDatePickerDialog found wins. The wait
        // also needs getDialog() to be non-null, because the fragment is added before its dialog
        // is created.
        TestBackend.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SimpleDatePickerDialog) picker[0] = (SimpleDatePickerDialog) fragment;
            }
            return picker[0] != null && picker[0].getDialog() != null;
        });
        return (DatePickerDialog) picker[0].getDialog();
    }

    private static int favoriteIcon(AppCompatActivity activity) {
        // Robolectric's drawable shadow reports the resource the icon was created from, which the
        // tests compare with R.drawable ids.
        return shadowOf(shadowOf(activity).getOptionsMenu().findItem(R.id.action_favorite).getIcon()).getCreatedFromResId();
    }

    static void assertStarted(AppCompatActivity activity, String action, String data) {
        // getNextStartedActivity removes the intent it returns. If nothing was started, it returns
        // null and getAction() throws NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    private static boolean visible(AppCompatActivity activity, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void assertVisible(AppCompatActivity activity, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }
}
