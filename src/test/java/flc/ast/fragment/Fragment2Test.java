/*
 * Tests the quotes page reached through the main screen's tvQuotes button: seven tabs, seven drawn
 * quotes for today, a fixed tab that shows its array without the first entry, copying to the
 * clipboard and sharing through ACTION_SEND. Each openQuotes() call builds a new MainActivity and
 * records its controller so that tearDown destroys every one. Today's picks are stored through
 * SPUtil under the date string, so reopening the page on the same day shows them again. The second
 * test empties that key before each new page to force a fresh draw.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import flc.ast.activity.MainActivity;
import flc.ast.adapter.YuLuAdapter;
import hncs.tapta.play.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

/** The quotes page (page 2 of the main screen). */
@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller a test creates, since one test can open the page more than once.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> c : started) c.destroy();
    }

    @Test
    public void todayTabsCopyAndShare() {
        Fragment2 page = openQuotes();
        TabLayout tabs = page.mDataBinding.tabLayout;
        assertEquals(7, tabs.getTabCount());
        assertEquals("今日", tabs.getTabAt(0).getText());
        // Copied so that a later tab switch, which changes the adapter's data, leaves this
        // snapshot as it is.
        List<String> today = new ArrayList<>(shown(page));
        assertEquals(7, today.size());
        // Today's quotes must come from the six arrays with the title entries left out.
        assertTrue(quotes().containsAll(today));
        // leaving and opening the page again the same day shows the same seven
        assertEquals(today, shown(openQuotes()));

        // Entry 0 of each array is the tab's title; the rest are its quotes.
        String[] tab3 = app.getResources().getStringArray(R.array.tab3);
        assertEquals(tab3[0], tabs.getTabAt(3).getText());
        tabs.getTabAt(3).select();
        // Choosing tab 3 shows the array from index 1 on, so the title is not listed.
        assertEquals(Arrays.asList(tab3).subList(1, tab3.length), shown(page));

        idle();
        // Position 1 holds tab3[2], because the title at index 0 is dropped.
        View row = page.mDataBinding.rvList.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.ivCopy).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(tab3[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        View toast = ShadowToast.getLatestToast().getView();
        // The copy button's expected toast text, read from the view utilcode's toast puts its text
        // in.
        assertEquals("复制成功", ((TextView) toast.findViewById(android.R.id.message)).getText().toString());

        row.findViewById(R.id.ivShare).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text is exactly the row's quote.
        assertEquals(tab3[2], sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawnTitleIsNeverOneOfTodaysQuotes() {
        MainActivity main = (MainActivity) openQuotes().requireActivity();
        // The same date string the page uses as its storage key for today's picks.
        String today = TimeUtil.timeByPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        // twenty fresh draws of seven: a title entry comes up many times and must be drawn again
        for (int k = 0; k < 20; k++) {
            // Storing an empty list under today's key discards the saved picks, so the next page
            // has to draw seven again.
            SPUtil.putStringList(app, today, new ArrayList<>());
            Fragment2 page = new Fragment2();
            // commitNow creates the fragment synchronously, so its list is filled before the
            // asserts run.
            main.getSupportFragmentManager().beginTransaction().add(R.id.container, page).commitNow();
            assertEquals(7, shown(page).size());
            assertTrue(quotes().containsAll(shown(page)));
        }
    }

    private Fragment2 openQuotes() {
        // setup() takes the activity through create, start, resume and becomes visible, so its
        // views can be clicked at once.
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity main = started.get(started.size() - 1).get();
        main.findViewById(R.id.tvQuotes).performClick();
        idle();
        // Returns the first Fragment2 the manager holds; the assertion error means the tap did not
        // add one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment2) return (Fragment2) f;
        }
        throw new AssertionError("no quotes page");
    }

    private static List<String> shown(Fragment2 page) {
        // Casts to YuLuAdapter and returns its data list.
        return ((YuLuAdapter) page.mDataBinding.rvList.getAdapter()).getData();
    }

    /** Every quote of the six arrays, titles left out. */
    private List<String> quotes() {
        List<String> all = new ArrayList<>();
        // Six quote arrays; tab 0, today, has no array of its own.
        int[] ids = {R.array.tab1, R.array.tab2, R.array.tab3, R.array.tab4, R.array.tab5, R.array.tab6};
        for (int id : ids) {
            String[] tab = app.getResources().getStringArray(id);
            all.addAll(Arrays.asList(tab).subList(1, tab.length));
        }
        return all;
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs whatever comes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
