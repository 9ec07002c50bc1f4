/*
 * Robolectric tests for the map screen opened from the home's map button. openMap logs in, taps
 * the button, builds the map activity from the intent it started, and waits for the map and its
 * three franchise markers. It stores the activity and map in mActivity and mMap. Each test then
 * searches, taps or closes the screen and reads back the markers, their titles or the next started
 * activity.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.views.fragments.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapContainerActivityTest {

    /**
     * Both fields are set by each openMap call, and a second call replaces them, so a test that
     * still needs an earlier map must keep its own reference.
     */
    private MapContainerActivity mActivity;
    private GoogleMap mMap;

    /** J1: the home's map button opens the map with a marker per franchise commerce, framed by the camera. */
    @Test
    public void showsFranchiseCommerces() {
        openMap();

        // titles keeps the order of getMarkers, so this checks the markers' order as well as their
        // names.
        assertEquals(Arrays.asList("La Trattoria", "Studio Bella", "Papeleria Sol"), titles());
        // The camera bounds are checked corner by corner within 1e-9: southwest holds the smaller
        // latitude and longitude, northeast the larger ones.
        assertEquals(40.41, mMap.getCamera().bounds.southwest.latitude, 1e-9);
        assertEquals(-3.7038, mMap.getCamera().bounds.southwest.longitude, 1e-9);
        assertEquals(40.425, mMap.getCamera().bounds.northeast.latitude, 1e-9);
        assertEquals(-3.684, mMap.getCamera().bounds.northeast.longitude, 1e-9);
    }

    /** J2: a search keeps the franchise's matches ("food" also finds another franchise's cafe); clearing it shows all again. */
    @Test
    public void searchesByText() {
        openMap();
        SearchView search = mActivity.findViewById(R.id.search_view);
        // Passing true submits the query; the marker count is then polled because the filtered
        // result arrives asynchronously.
        search.setQuery("food", true);
        TestBackend.await(() -> mMap.getMarkers().size() == 1);
        assertEquals(Arrays.asList("La Trattoria"), titles());

        // Emptying the text without submitting it is enough to bring back all three markers.
        search.setQuery("", false);
        TestBackend.await(() -> mMap.getMarkers().size() == 3);
    }

    /** J3 and J4: a marker's info window opens the commerce's home; "show as list" opens the map screen again (S4). */
    @Test
    public void opensCommerceAndListFromMap() {
        openMap();
        // Index 1 is the second title checked in the first test; its info window should open that
        // commerce's home with the commerce id as an extra.
        mMap.clickInfoWindow(mMap.getMarkers().get(1));
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(SingleHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5c8a1d5b0e2f4a0011a1b002", next.getStringExtra("extra.commerce_id"));

        // The fab is expected to start the same map activity class again.
        mActivity.findViewById(R.id.fab).performClick();
        assertEquals(MapContainerActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A paused and resumed map still follows the search; once closed, another map's search leaves it as it was. */
    @Test
    public void mapFollowsSearchUntilClosed() {
        ActivityController<MapContainerActivity> first = openMap();
        // Pausing and resuming before the search checks that the screen still reacts to searches
        // after a resume.
        first.pause().resume();
        ((SearchView) mActivity.findViewById(R.id.search_view)).setQuery("food", true);
        TestBackend.await(() -> mMap.getMarkers().size() == 1);
        // Kept because the next openMap call overwrites mMap.
        GoogleMap closed = mMap;
        first.pause().stop().destroy();

        openMap();
        ((SearchView) mActivity.findViewById(R.id.search_view)).setQuery("food", true);
        TestBackend.await(() -> mMap.getMarkers().size() == 1);
        // The destroyed map still holds the single marker from its own search, so the new screen's
        // loading and search did not reach it.
        assertEquals(1, closed.getMarkers().size());
    }

    private ActivityController<MapContainerActivity> openMap() {
        HomeActivity home = HomeActivityTest.open(TestBackend.EMAIL);
        home.findViewById(R.id.map_button).performClick();
        ActivityController<MapContainerActivity> controller = Robolectric.buildActivity(MapContainerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        mActivity = controller.get();
        MapFragment fragment = (MapFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.map_layout);
        // The callback stores the map once it is ready; the main looper is idled so queued
        // main-thread work runs before the wait reads mMap.
        fragment.getMapAsync(map -> mMap = map);
        shadowOf(Looper.getMainLooper()).idle();
        // All three markers are awaited so every test starts from the unfiltered map.
        TestBackend.await(() -> mMap.getMarkers().size() == 3);
        return controller;
    }

    /**
     * Marker titles, in the order the map returns its markers.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Marker marker : mMap.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }
}
