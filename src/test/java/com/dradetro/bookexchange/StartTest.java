/*
 * One test launches MainActivity three times and adds state before each launch: first nothing,
 * then the intro flag in Hawk, then a logged-in user. After each launch it checks the screen that
 * MainActivity moves to. The steps must run in this order because each launch depends on the state
 * the earlier steps added.
 */
package com.dradetro.bookexchange;

import com.dradetro.bookexchange.ui.IntroActivity;
import com.dradetro.bookexchange.ui.LoginActivity;
import com.dradetro.bookexchange.ui.MainActivity;
import com.dradetro.bookexchange.ui.fragment.MainFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** The launcher opens the intro, then login, then the feed. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensIntroThenLoginThenFeed() throws Exception {
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        next(fresh, IntroActivity.class);
        // On a first launch MainActivity finishes after it starts the intro.
        assertTrue(fresh.isFinishing());

        // With this flag set, the next launch skips the intro and goes to login.
        Hawk.put("has_show_intro", true);
        MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        next(loggedOut, LoginActivity.class);

        logInNewUser("start", true);
        final MainActivity loggedIn = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed fragment is attached asynchronously, so the text check waits until it is in the
        // container.
        waitFor(() -> loggedIn.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        assertTrue(screenTexts(loggedIn).contains("换书坊"));
    }
}
