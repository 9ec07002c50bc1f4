/*
 * Checks the tutorial screen end to end under Robolectric. The home screen, opened signed in,
 * starts the tutorial, and the test builds it from that same intent. It then reads the pager's
 * pages through its adapter to check their texts, the first page's hidden button, and that the
 * last page's button finishes the activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /** J29: from the home, the pages in order; only the last one's button, which ends the tutorial OK. */
    @Test
    public void goesThroughTheTutorial() {
        HomeActivity home = HomeActivityTest.open(TestBackend.EMAIL);
        home.findViewById(R.id.tutorial_button).performClick();
        // setup() takes the activity through create, start and resume, so the pager and its
        // adapter exist before the checks below.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.tutorial_pager);
        assertEquals(3, pager.getAdapter().getCount());

        View first = page(pager, 0);
        assertEquals("Find your places", text(first, R.id.header));
        assertEquals("See the commerces near you on the list or the map.", text(first, R.id.subtext));
        assertEquals(View.GONE, first.findViewById(R.id.button).getVisibility());
        // Without a smooth scroll, the pager builds the last page right away instead of after an
        // animation, so page() can find it next.
        pager.setCurrentItem(2, false);
        View last = page(pager, 2);
        assertEquals("Earn kliks", text(last, R.id.header));
        last.findViewById(R.id.button).performClick();

        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());
    }

    /** The page's fragment that the pager holds, found as the pager finds it. */
    private static View page(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static String text(View page, int id) {
        // Throws if the page has no view with that id, or if that view is not a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
