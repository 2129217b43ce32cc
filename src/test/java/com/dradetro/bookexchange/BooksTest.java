/*
 * Tests the book lists in three places: the main drawer's own-book entries, a user's page with two
 * tabs, and the search host. Each test saves books for fresh users and builds the screen. It waits
 * with shows until the rows' titles match, then taps rows or owner views and checks which activity
 * starts. The helpers find the list under whichever root they are given, so the same checks work
 * for every screen.
 */
package com.dradetro.bookexchange;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dradetro.bookexchange.ui.BookDetailActivity;
import com.dradetro.bookexchange.ui.MainActivity;
import com.dradetro.bookexchange.ui.UserActivity;
import com.dradetro.bookexchange.ui.base.FragmentHostingActivity;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My books, a user's books, search and the card adapter's click rules. */
public class BooksTest extends AppTestCase {

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    /** Waits until the list's rows show exactly these titles. */
    private static void shows(View root, String... expected) throws Exception {
        // The lists are compared in order and by size, so a missing, extra or reordered row keeps
        // waitFor polling until it fails.
        waitFor(() -> titles(root).equals(java.util.Arrays.asList(expected)));
    }

    /**
     * Only the RecyclerView's attached children are read, so rows scrolled out of view are not
     * counted; the lists here hold one row.
     */
    private static List<String> titles(View root) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(root).getChildCount(); i++) {
            titles.add(((TextView) list(root).getChildAt(i).findViewById(R.id.book_name)).getText().toString());
        }
        return titles;
    }

    private static UserActivity user(ParseUser owner) {
        Intent i = new Intent().putExtra("owner_id", owner.getObjectId())
                .putExtra("owner_name", owner.getUsername()).putExtra("owner_avatar", "");
        return Robolectric.buildActivity(UserActivity.class, i).setup().get();
    }

    /**
     * fragment_id 103 with a query extra makes the host show search results for that query.
     */
    private static FragmentHostingActivity search(String query) {
        Intent i = new Intent().putExtra("fragment_id", 103).putExtra("query", query);
        return Robolectric.buildActivity(FragmentHostingActivity.class, i).setup().get();
    }

    /**
     * Fragments come back in the fragment manager's order; the tests treat index 0 as the
     * published tab and index 1 as the exchanged tab.
     */
    private static View page(UserActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The drawer lists my published and my exchanged books; an exchanged one opens its detail with republish. */
    @Test
    public void myBooks() throws Exception {
        // Another user's published and exchanged books are saved first, so the drawer lists must
        // filter by owner as well as by status.
        ParseUser other = logInNewUser("other", true);
        saveBook(other, unique("他发"), 1);
        saveBook(other, unique("他换"), 2);
        ParseUser me = logInNewUser("me", true);
        String pub = unique("我发"), exch = unique("我换");
        saveBook(me, pub, 1);
        saveBook(me, exch, 2);
        // MainActivity is built after "me" has logged in, so its lists belong to that user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);

        // Runs the drawer item as a tap would, with no drawer animation.
        nav.getMenu().performIdentifierAction(R.id.nav_published, 0);
        shows(main.findViewById(R.id.container), pub);
        nav.getMenu().performIdentifierAction(R.id.nav_exchanged, 0);
        shows(main.findViewById(R.id.container), exch);

        list(main.findViewById(R.id.container)).getChildAt(0).performClick();
        BookDetailActivity detail = next(main, BookDetailActivity.class);
        assertTrue(detail.getIntent().getBooleanExtra("book_exchanged", false));
        assertEquals(exch, detail.getSupportActionBar().getTitle());
        // The republish item appears only after the detail screen finishes its own loading, so it
        // is polled for.
        waitFor(() -> ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_republish) != null);
    }

    /** A user's page shows the name and two tabs with that user's published and exchanged books. */
    @Test
    public void aUsersBooks() throws Exception {
        ParseUser owner = logInNewUser("owner", true);
        String pub = unique("发"), exch = unique("换");
        saveBook(owner, pub, 1);
        saveBook(owner, exch, 2);
        // The viewer logs in last, so the owner's page is seen by another user.
        logInNewUser("viewer", true);
        UserActivity activity = user(owner);
        assertTrue(screenTexts(activity).contains(owner.getUsername()));
        shows(page(activity, 0), pub);
        shows(page(activity, 1), exch);
    }

    /** A search lists the published books whose titles hold the query, only those. */
    @Test
    public void searchFindsPublishedTitles() throws Exception {
        ParseUser owner = logInNewUser("owner", true);
        String word = unique("词");
        // Of the three books, only the first both holds the word and has status 1; the second has
        // status 2, and the third's unique title does not contain the word.
        saveBook(owner, "甲" + word + "书", 1);
        saveBook(owner, "乙" + word + "书", 2);
        saveBook(owner, unique("丙书"), 1);
        FragmentHostingActivity host = search(word);
        shows(host.findViewById(R.id.container), "甲" + word + "书");
    }

    /** Rule: the card type decides what a tap on a card or on its owner opens. */
    @Test
    public void cardTypeDecidesWhatATapOpens() throws Exception {
        ParseUser owner = logInNewUser("owner", true);
        String word = unique("卡");
        saveBook(owner, word, 1);
        String exch = unique("换");
        saveBook(owner, exch, 2);
        logInNewUser("viewer", true);
        UserActivity activity = user(owner);
        shows(page(activity, 0), word);
        shows(page(activity, 1), exch);
        // A tap on an exchanged card gives a toast and opens no screen.
        list(page(activity, 1)).getChildAt(0).performClick();
        waitForToast("这本书已经交换出去啦");
        // On that owner's own page, a tap on the owner view starts nothing.
        list(page(activity, 0)).getChildAt(0).findViewById(R.id.book_owner).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        FragmentHostingActivity host = search(word);
        shows(host.findViewById(R.id.container), word);
        View card = list(host.findViewById(R.id.container)).getChildAt(0);
        card.performClick();
        assertEquals(word, next(host, BookDetailActivity.class).getSupportActionBar().getTitle());
        // The same card is reused: next() consumed the detail intent, so the owner tap's intent is
        // the next one.
        card.findViewById(R.id.book_owner).performClick();
        assertEquals(owner.getObjectId(), next(host, UserActivity.class).getIntent().getStringExtra("owner_id"));
    }
}
