/*
 * Exercises HomeActivity under Robolectric against TestBackend. It also holds fixtures that other
 * screen tests import statically: the customer and commerce ids, logIn, settle, app, text, dialog
 * and assertLogsOut. open logs in the way the login screen does and builds the home, and tests
 * then poll with TestBackend.await while the navigation, counters and commerce list fill in. rows
 * binds each list position into a new view holder, so rows can be read or clicked whatever the
 * RecyclerView has laid out. The tests cover the navigation header, customer creation, opening a
 * commerce, ordering and search, the survey flow and logout.
 */
package com.ixberio.klikinapp.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.injector.AppComponent;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Id of the test user's customer record. Other tests use it to edit that record, and the
     * survey test uses it to fetch the survey.
     */
    static final String ANA_CUSTOMER = "5d1e4a7b2c3d4e5f60718292";
    /**
     * Id of the commerce named La Trattoria. It is the first row of the home's list when no
     * position is known.
     */
    static final String TRATTORIA = "5c8a1d5b0e2f4a0011a1f001";

    /** The navigation shows the email and no "!" for a complete profile, and the counters. */
    @Test
    public void showsCustomerInNavigation() {
        HomeActivity home = open(TestBackend.EMAIL);
        // Both counters are awaited because they fill in separately from the customer.
        TestBackend.await(() -> "1".equals(text(home, R.id.coupons_count_text_view))
                && "1".equals(text(home, R.id.messages_count_text_view)));

        assertEquals(TestBackend.EMAIL, text(home, R.id.nav_email_text_view));
        assertEquals(View.GONE, home.findViewById(R.id.exclamation_mark_text_view).getVisibility());
    }

    /** A user without a customer gets one created, with an incomplete profile. */
    @Test
    public void createsCustomerForUserWithoutOne() {
        // The test expects the backend to hold no customer for this user, so the home has to
        // create one.
        HomeActivity home = open("leo@example.com");
        TestBackend.await(() -> "leo@example.com".equals(text(home, R.id.nav_email_text_view)));

        assertEquals(View.VISIBLE, home.findViewById(R.id.exclamation_mark_text_view).getVisibility());
        // Reading the customer back from the backend by the session id proves it was stored. The
        // session's customer must carry the same id.
        CustomerDTO created = app().customersRepository().getCustomer(IxberioSession.getInstance().getId()).toBlocking().first();
        assertEquals("leo@example.com", created.getEmail());
        assertEquals(created.getId(), IxberioSession.getInstance().getCustomer().getId());
    }

    /** J10: a commerce picked in the home's list opens its details. */
    @Test
    public void commerceOpensItsDetails() {
        HomeActivity home = open(TestBackend.EMAIL);
        // rows waits until all three commerces are listed before binding the first row.
        rows(home, 3).get(0).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CommerceDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The commerce goes in the "extra.commerce" string extra, which must contain its id.
        assertTrue(next.getStringExtra("extra.commerce").contains(TRATTORIA));
    }

    /** J5: with a known position the list is nearest first; a search keeps the franchise's matches, clearing it lists all. */
    @Test
    public void listsCommercesByDistanceAndSearches() {
        // The permission is granted and every provider gets the same last known location, so
        // whichever provider the home asks returns this point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location("gps");
        here.setLatitude(40.4101);
        here.setLongitude(-3.7001);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : lm.getAllProviders()) {
            shadowOf(lm).setLastKnownLocation(provider, here);
        }
        HomeActivity home = open(TestBackend.EMAIL);
        // Nearest first from (40.4101, -3.7001). The map tests place La Trattoria's marker at
        // (40.4168, -3.7038), and it is expected second.
        assertEquals(Arrays.asList("Papeleria Sol", "La Trattoria", "Studio Bella"), names(rows(home, 3)));

        SearchView search = home.findViewById(R.id.search_view);
        // Submitted (second argument true). "food" is expected to match only La Trattoria.
        search.setQuery("food", true);
        assertEquals(Arrays.asList("La Trattoria"), names(rows(home, 1)));
        // Clearing the query without submitting it brings back the whole list.
        search.setQuery("", false);
        assertEquals(Arrays.asList("Papeleria Sol", "La Trattoria", "Studio Bella"), names(rows(home, 3)));
    }

    /** Clearing the search and submitting a query while the full list loads shows only the query's commerces. */
    @Test
    public void searchDropsTheReloadItReplaces() throws InterruptedException {
        HomeActivity home = open(TestBackend.EMAIL);
        RecyclerView list = home.findViewById(R.id.generic_recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
        Set<Integer> shown = new HashSet<>();
        // Registered only after the list holds three items, so the starting count is not in the
        // set. From here on, each onChanged adds the item count the adapter shows.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(list.getAdapter().getItemCount());
            }
        });
        SearchView search = home.findViewById(R.id.search_view);
        // "fo" is typed without submitting. Clearing it then starts a reload of the full list, and
        // "food" is submitted while that reload may still be running.
        search.setQuery("fo", false);
        search.setQuery("", false);
        search.setQuery("food", true);
        TestBackend.await(() -> shown.contains(1));
        // settle lets late answers through before the final check. Had the replaced reload reached
        // the adapter, the set would also contain 3, not only {0, 1}.
        settle();
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), shown);
    }

    /** A top score is sent; the thanks dialog shows the points and opens Tripadvisor. */
    @Test
    public void submitsSurveyAndOffersTripadvisor() {
        HomeActivity home = open(TestBackend.EMAIL);
        // The survey dialog, tagged "survey", appears on its own once the home opens.
        AlertDialog survey = dialog(home, "survey");
        assertEquals("How was your visit to La Trattoria?", ((TextView) survey.findViewById(R.id.survey_title_text_view)).getText().toString());
        // high_button is the top score, which the thanks dialog rewards with 20 kliks.
        survey.findViewById(R.id.high_button).performClick();
        survey.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AlertDialog thanks = dialog(home, "tripadvisor");
        // Once the survey is sent, the backend is expected to have no pending survey for Ana, so
        // first() yields null.
        assertNull(app().notificationsRepository().getSurvey(ANA_CUSTOMER).toBlocking().first());
        assertEquals("You have earned 20 kliks.", ((TextView) thanks.findViewById(R.id.points_text_view)).getText().toString());
        assertEquals(View.VISIBLE, thanks.findViewById(R.id.tripadvisor_text_view).getVisibility());
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The browser intent can start after the click returns, so the wait peeks without
        // consuming it.
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.tripadvisor.com/trattoria", browser.getDataString());
    }

    /** Logout clears the credentials and the Facebook session and goes back to the login. */
    @Test
    public void logsOut() {
        HomeActivity home = open(TestBackend.EMAIL);
        assertLogsOut(home);
    }

    /** Logs the user in at the stand-in as LoginPresenter does, then opens the home. */
    static HomeActivity open(String email) {
        logIn(email);
        // createIntent's boolean is passed as true in every test here.
        return Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
    }

    /**
     * This sets the email too, as LoginPresenter does. CommerceDetailsActivityTest's own logIn
     * leaves the email out.
     */
    static void logIn(String email) {
        TestBackend.start();
        // Blocks until the login answers, so the session is filled before any screen is built.
        SecurityDTO login = app().securityRepository().login(email, TestBackend.PASSWORD).toBlocking().first();
        IxberioSession.getInstance().setId(login.getId());
        IxberioSession.getInstance().setToken(login.getToken());
        IxberioSession.getInstance().setEmail(email);
    }

    /** The list's rows, once it holds count commerces, each bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static List<View> rows(HomeActivity home, int count) {
        RecyclerView list = home.findViewById(R.id.generic_recycler_view);
        // The wait is for the exact count, so a list that never reaches count makes await decide
        // the outcome.
        TestBackend.await(() -> list.getAdapter().getItemCount() == count);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each row gets its own holder of view type 0 and is bound to position i. This gives
            // views that can be read or clicked without the RecyclerView's laid-out children.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static List<String> names(List<View> rows) {
        List<String> names = new ArrayList<>();
        for (View row : rows) {
            // Each row is expected to carry adapter_commerce_name_text_view, which the adapter
            // fills with the commerce name.
            names.add(((TextView) row.findViewById(R.id.adapter_commerce_name_text_view)).getText().toString());
        }
        return names;
    }

    /**
     * Runs what the answers to the requests made so far post: the stand-in answers in turn, so
     * once it has answered one more request, it has answered them too.
     */
    static void settle() throws InterruptedException {
        // Blocks on one more request, so by the rule in the comment above, the earlier requests
        // have been answered too.
        app().commercesRepository().getCommerce(TRATTORIA, null).toBlocking().first();
        // The 200 ms pause comes between that answer and the idle of the main looper, which then
        // runs what the answers posted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AppComponent app() {
        // Robolectric runs IxberioApplication, and its component gives the tests the same
        // repositories the screens use.
        return ((IxberioApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown dialog of the DialogFragment with the tag, once it is there. */
    static AlertDialog dialog(android.support.v4.app.FragmentActivity activity, String tag) {
        // Both the fragment and its dialog are awaited, since a DialogFragment creates its dialog
        // after it has been added.
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static void assertLogsOut(Activity home) {
        // A current Facebook token is set first, so the logout has a Facebook session to clear.
        // The arguments are the token, app id, user id, granted and declined permissions, with the
        // rest null.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "123456789012345", "fb-user",
                Collections.emptyList(), Collections.emptyList(), null, null, null, null));
        home.findViewById(R.id.logout_button).performClick();
        // Logout finishes the home, and the assertions below wait for that.
        TestBackend.await(home::isFinishing);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The token and the stored credential id are expected to become empty strings, not null.
        assertEquals("", IxberioSession.getInstance().getToken());
        assertEquals("", app().credentialsPreference().getId());
        assertNull(AccessToken.getCurrentAccessToken());
        // A splash built from the logout intent, with no credentials left, must go on to
        // LoginActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
