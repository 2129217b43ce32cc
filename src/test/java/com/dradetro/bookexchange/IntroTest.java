/*
 * Tests the intro's pager. Each fab press moves one page, and only the press on the last page
 * stores has_show_intro, finishes the intro and starts MainActivity.
 */
package com.dradetro.bookexchange;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.dradetro.bookexchange.ui.IntroActivity;
import com.dradetro.bookexchange.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intro. */
public class IntroTest extends AppTestCase {

    /** The fab steps through the 4 pages, then stores has_show_intro and opens MainActivity. */
    @Test
    public void fabStepsPagesThenOpensMain() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        // Pages are 0 to 3, so three presses move to pages 1, 2 and 3; idling lets each page
        // change finish before the pager is read.
        for (int page = 1; page < 4; page++) {
            intro.findViewById(R.id.fab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            // Before the last page, the flag is not stored and the intro is still running.
            assertFalse(Hawk.contains("has_show_intro") || intro.isFinishing());
        }
        // The fourth press, made on page 3.
        intro.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Hawk.get("has_show_intro", false));
        assertTrue(intro.isFinishing());
        next(intro, MainActivity.class);
    }
}
