/*
 * Clears every Book row, then saves twelve published books and one exchanged book with known
 * publish dates. It opens MainActivity and checks the feed's paging. The first page holds ten
 * rows, and scrolling to the end loads the other two. A further load finds nothing, shows a toast
 * and keeps the twelve rows.
 */
package com.dradetro.bookexchange;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradetro.bookexchange.ui.MainActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The home feed lists published books by publish date, ten a page, and loads more. */
public class FeedTest extends AppTestCase {

    @Test
    public void feedShowsPagesOfPublishedBooksAndKeepsThemWhenNoMoreCome() throws Exception {
        ParseUser user = logInNewUser("feed", true);
        // Earlier tests leave books on the shared backend; deleting up to 1000 of them leaves only
        // this test's books in the feed.
        for (ParseObject book : ParseQuery.getQuery("Book").setLimit(1000).find()) {
            book.delete();
        }
        String title = unique("feed");
        // Book _i gets publish date 1000 + i, so _11 is saved first with 1011 and _0 is saved last
        // with 1000; the first row must be _0.
        for (int i = 11; i >= 0; i--) {
            saveBook(user, title + "_" + i, 1, 1000L + i);
        }
        // The exchanged book must stay out of the feed, or the count would reach 13.
        saveBook(user, title + "_exchanged", 2, 1L);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(title + "_0", ((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.book_name)).getText().toString());

        // Reaching row 9, the tenth, loads the next page, which has the 2 remaining books: 10 + 2
        // = 12.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // Reaching the end again asks for a third page, which is empty.
        list.scrollToPosition(11);
        waitForToast("没有更多了");
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
