/*
 * Tests for publishing a book by ISBN, which skip the camera by passing ScanBarCodeActivity a
 * zxing Result directly. booksOf limits the queries to the given user's books by matching the
 * owner id to that user's object id. The first test expects one saved book carrying the owner,
 * ISBN, looked-up title and location, and status 1. The second expects an unknown ISBN to show a
 * toast, open no dialog and save nothing.
 */
package com.dradetro.bookexchange;

import android.app.Activity;

import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.ui.ScanBarCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a book by scanning its ISBN. */
public class ScanTest extends AppTestCase {

    private static ScanBarCodeActivity scan(String isbn) {
        ScanBarCodeActivity activity = Robolectric.buildActivity(ScanBarCodeActivity.class).setup().get();
        // Only the text and the EAN_13 format are set, and the raw bytes and result points are
        // null.
        activity.handleResult(new Result(isbn, null, null, BarcodeFormat.EAN_13));
        return activity;
    }

    private static ParseQuery<Book> booksOf(ParseUser user) {
        return ParseQuery.getQuery(Book.class).whereEqualTo(Book.BOOK_OWNER_ID, user.getObjectId());
    }

    /** A scanned ISBN is looked up and saved as the user's published book. */
    @Test
    public void scannedBookIsPublished() throws Exception {
        ParseUser user = logInNewUser("scan", true);
        ScanBarCodeActivity activity = scan("9787000000023");
        // The lookup and the save run asynchronously, and the activity finishes once they are
        // done.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<Book> books = booksOf(user).find();
        // Exactly one book must exist, so a doubled save also fails the test.
        assertEquals(1, books.size());
        Book book = books.get(0);
        assertEquals(user.getUsername(), book.getOwnerName());
        assertEquals(1, book.getStatus());
        assertEquals("9787000000023", book.getISBN());
        assertEquals("算法入门十二讲", book.getTitle());
        assertEquals("杭州市", book.getLocation());
    }

    /** An ISBN the book API doesn't know shows a tip and saves nothing. */
    @Test
    public void unknownIsbnSavesNothing() throws Exception {
        ParseUser user = logInNewUser("scan", true);
        scan("9787000000999");
        waitForToast("没有找到这本书");
        // No dialog may have been shown for an ISBN that was not found.
        assertNull(ShadowDialog.getLatestDialog());
        // The count covers only this user's books, so books from other tests don't affect it.
        assertEquals(0, booksOf(user).count());
    }
}
