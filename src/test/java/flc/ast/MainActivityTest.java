/*
 * Drives MainActivity through its bottom bar and checks, after each tap, which single fragment the
 * fragment manager reports as visible. It also checks that a view from that page is on screen. One
 * controller per test instance builds the activity, and tearDown destroys it.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.activity.MainActivity;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.fragment.HomeFragment;
import hncs.tapta.play.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    @After
    public void tearDown() {
        // Destroying the controller after each test ends the activity's lifecycle, so no fragments
        // or views carry over into the next test.
        controller.destroy();
    }

    /** The app opens on the home page, and the bottom bar shows each of the three pages. */
    @Test
    public void bottomBarShowsEachPage() {
        MainActivity activity = controller.setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.tvHome).isSelected());

        activity.findViewById(R.id.tvQuotes).performClick();
        // Idling the main looper lets queued main-thread work, such as a pending fragment
        // transaction, run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof Fragment2);
        assertTrue(activity.findViewById(R.id.tabLayout).isShown());

        activity.findViewById(R.id.tvTools).performClick();
        assertTrue(shown(activity) instanceof Fragment3);
        assertTrue(activity.findViewById(R.id.ivStickers).isShown());

        activity.findViewById(R.id.tvHome).performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    /**
     * Returns the one visible fragment, or null when none is visible; two visible fragments fail
     * the assertion inside the loop.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertTrue("one page at a time", visible == null);
                visible = fragment;
            }
        }
        return visible;
    }
}
