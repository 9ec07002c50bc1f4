/*
 * Follows the single home's info button to CommerceMoreInfoActivity and checks the page it builds
 * for the trattoria: action bar, description, phone, features, map marker and web link. It then
 * checks that recreating the activity leaves exactly one map fragment. The test logs in through
 * HomeActivityTest.logIn, takes the intent the home started, and builds the info activity from it
 * by hand. maps gathers SupportMapFragment instances from both the activity's manager and its
 * content fragment's child manager, so a duplicate in either place is counted.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.ixberio.klikinapp.views.activities.CommerceDetailsActivityTest.assertStarted;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.TRATTORIA;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommerceMoreInfoActivityTest {

    /** The single home's info button opens the commerce's page: info, features, map, contact; recreated, it keeps one map. */
    @Test
    public void singleHomeInfoOpensMoreInfo() {
        // This class has no @Before, so logIn here starts the backend and fills the session.
        HomeActivityTest.logIn(TestBackend.EMAIL);
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), TRATTORIA, true)).setup().get();
        TestBackend.await(() -> home.mInfoButton.getVisibility() == View.VISIBLE);
        home.mInfoButton.performClick();

        // Robolectric records the intent without launching it, so the info page is built from that
        // intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<CommerceMoreInfoActivity> controller = Robolectric.buildActivity(CommerceMoreInfoActivity.class, next).setup();
        CommerceMoreInfoActivity info = controller.get();
        assertEquals("La Trattoria", String.valueOf(info.getSupportActionBar().getTitle()));
        assertEquals("Calle Mayor 10 - Madrid", String.valueOf(info.getSupportActionBar().getSubtitle()));
        assertEquals("Fresh pasta and wood-fired pizza.", text(info, R.id.more_info_description_text_view));
        assertEquals("+34910000001", text(info, R.id.phone_button));
        assertEquals(View.GONE, info.findViewById(R.id.twitter_button).getVisibility());
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.features_recycler_view)).getAdapter().getItemCount());
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps(info).get(0)).getMapAsync(m -> map[0] = m);
        // The wait also needs the marker, since the map can be handed over before the marker is
        // added.
        TestBackend.await(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        assertEquals(40.4168, map[0].getMarkers().get(0).getPosition().latitude, 0);

        info.findViewById(R.id.web_button).performClick();
        assertStarted(info, Intent.ACTION_VIEW, "http://www.trattoria.example");

        // recreate destroys the activity and rebuilds it from saved state. A count of 1 means the
        // restored map fragment was not joined by a second new one.
        assertEquals(1, maps(controller.recreate().get()).size());
    }

    /** The map fragments held by the page's activity and by its fragment. */
    private static List<Fragment> maps(CommerceMoreInfoActivity info) {
        // Copied into a new list so that addAll and removeIf do not touch the manager's own list.
        List<Fragment> maps = new ArrayList<>(info.getSupportFragmentManager().getFragments());
        maps.addAll(info.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments());
        maps.removeIf(fragment -> !(fragment instanceof SupportMapFragment));
        return maps;
    }
}
