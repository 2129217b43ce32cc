/*
 * Tests the book detail screen against objects saved on the backend. Each test signs up users,
 * saves a book with AppTestCase.saveBook, then builds BookDetailActivity through open. It drives
 * the screen by clicking views or menu items and confirming dialogs. Between steps it idles the
 * main looper or polls with waitFor. It then checks the started intents, the activity's result,
 * and the Book rows that remain on the server.
 */
package com.dradetro.bookexchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.ui.BookDetailActivity;
import com.dradetro.bookexchange.ui.MainActivity;
import com.dradetro.bookexchange.ui.TextActivity;
import com.dradetro.bookexchange.ui.UserActivity;
import com.orhanobut.hawk.Hawk;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book detail, deleting one's own book and republishing an exchanged one. */
public class BookDetailTest extends AppTestCase {

    /**
     * Hawk is written before the build because setup() runs the activity's creation at once, so
     * the book must already be stored when the screen starts; the intent is handed straight to
     * buildActivity, and the tests that need no extras pass null.
     */
    private static BookDetailActivity open(Book book, Intent intent) {
        Hawk.put("detail_book", bookData(book));
        return Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
    }

    /** Another's book shows its texts; "more" opens the summary, the publisher row the owner. */
    @Test
    public void detailShowsBookAndOpensSummaryAndOwner() throws Exception {
        // The book is saved while its owner is logged in; the next signup makes "reader" the
        // current user, so the detail is of someone else's book.
        ParseUser owner = logInNewUser("owner", false);
        String title = unique("书");
        Book book = saveBook(owner, title, 1);
        logInNewUser("reader", false);
        BookDetailActivity activity = open(book, null);
        List<String> texts = screenTexts(activity);
        assertTrue(texts.contains(title));
        // Each author from the saved JSON is followed by ";", so 作者甲 and 作者乙 show as "作者甲;作者乙;".
        assertTrue(texts.contains("作者甲;作者乙;"));
        activity.findViewById(R.id.summary_more).performClick();
        assertTrue(screenTexts(next(activity, TextActivity.class)).contains("简介" + title));
        // Drains what the first click left queued before the publisher row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.publisher).performClick();
        // next() already took the TextActivity intent off the queue, so this returns the one the
        // publisher click started.
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(owner.getObjectId(), user.getStringExtra("owner_id"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The owner deletes the book after confirming; the caller is told to refresh. */
    @Test
    public void ownerDeletesBook() throws Exception {
        // logInNewUser leaves "del" logged in, so the book opened here is the viewer's own.
        Book book = saveBook(logInNewUser("del", false), unique("书"), 1);
        BookDetailActivity activity = open(book, null);
        activity.findViewById(R.id.check_book).performClick();
        confirm();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("should_refresh", false));
        // A count of 0 shows the row is gone on the server, not only from the screen.
        assertEquals(0, ParseQuery.getQuery("Book").whereEqualTo("objectId", book.getObjectId()).count());
    }

    /** An exchanged book is republished from the menu and the feed opens. */
    @Test
    public void exchangedBookIsRepublished() throws Exception {
        Book book = saveBook(logInNewUser("rep", false), unique("书"), 2);
        BookDetailActivity activity = open(book, new Intent().putExtra("book_exchanged", true));
        // Queued work runs before the toolbar's menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_republish));
        shadowOf(activity).clickMenuItem(R.id.action_republish);
        confirm();
        waitFor(activity::isFinishing);
        // Reloads the book from the server; status 1 is the published state that the other tests
        // save.
        book.fetch();
        assertEquals(1, book.getStatus());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
