/*
 * Tests the swap-request screen. open puts the wanted book in Hawk and builds ExchangeBookActivity
 * while the asker is logged in. The screen lists the asker's books, and send fills the note and
 * presses the send menu item. Success or refusal is then read from toasts, from dialog titles
 * taken through dialogTitle, and from the Message rows on the server.
 */
package com.dradetro.bookexchange;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.ui.ExchangeBookActivity;
import com.orhanobut.hawk.Hawk;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Asking for a swap. */
public class ExchangeTest extends AppTestCase {

    /**
     * The book must be stored before setup(), which runs the activity's creation.
     */
    private static ExchangeBookActivity open(Book target) {
        Hawk.put("detail_book", bookData(target));
        return Robolectric.buildActivity(ExchangeBookActivity.class).setup().get();
    }

    /**
     * Returns null when no dialog has been shown or when it has no view with the alertTitle id, so
     * callers can poll it inside waitFor.
     */
    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null ? null : (TextView) dialog.findViewById(R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    /**
     * The note is typed before the send item is pressed, because the press acts on whatever text
     * the field holds at that moment.
     */
    private static void send(ExchangeBookActivity activity, String message) {
        ((EditText) activity.findViewById(R.id.message)).setText(message);
        shadowOf(activity).clickMenuItem(R.id.action_send);
    }

    /** Picking my book and leaving a note saves a swap request to the book's owner. */
    @Test
    public void requestIsSaved() throws Exception {
        ParseUser owner = logInNewUser("owner", false);
        Book target = saveBook(owner, unique("书"), 1);
        // The asker signs up last, so the screen lists the asker's one published book.
        ParseUser asker = logInNewUser("asker", true);
        Book mine = saveBook(asker, unique("书"), 1);
        ExchangeBookActivity activity = open(target);
        ListView list = activity.findViewById(R.id.list_view);
        // The adapter is set only after the asker's books load, and the item click below needs it.
        waitFor(() -> list.getAdapter() != null);
        // Position 0 is the asker's only book, "mine".
        list.performItemClick(null, 0, 0);
        send(activity, "换吗");
        waitFor(() -> "已发送你的换书请求".equals(dialogTitle()));
        ParseObject message = ParseQuery.getQuery("Message").whereEqualTo("receiverBookID", target.getObjectId()).getFirst();
        assertEquals(asker.getObjectId(), message.getString("senderID"));
        assertEquals(owner.getObjectId(), message.getString("receiverID"));
        assertEquals(mine.getObjectId(), message.getString("senderBookID"));
        assertEquals("换吗", message.getString("note"));
        // A new request is saved with status 1, the same status that MessageTest uses for an
        // unanswered request.
        assertEquals(1, message.getInt("status"));
    }

    /** A note, a picked book and a published book are each required; nothing is saved. */
    @Test
    public void incompleteRequestIsRefused() throws Exception {
        ParseUser owner = logInNewUser("owner", false);
        Book target = saveBook(owner, unique("书"), 1);
        saveBook(logInNewUser("asker", true), unique("书"), 1);
        ExchangeBookActivity activity = open(target);
        waitFor(() -> ((ListView) activity.findViewById(R.id.list_view)).getAdapter() != null);
        // A note of a single space counts as empty and is refused before the picked book is
        // checked.
        send(activity, " ");
        waitForToast("随便给对方说点什么吧");
        send(activity, "换吗");
        // The note is now accepted, but no book was picked, so the second check refuses the
        // request; no dialog has opened.
        waitForToast("请先选择一本书");
        assertNull(ShadowDialog.getLatestDialog());

        // This user has published nothing, so opening the screen brings up the "publish first"
        // dialog at once.
        logInNewUser("nobooks", true);
        ExchangeBookActivity empty = open(target);
        waitFor(() -> "请先发布一本书".equals(dialogTitle()));
        Dialog first = ShadowDialog.getLatestDialog();
        send(empty, "换吗");
        assertEquals("请先发布一本书", dialogTitle());
        // Pressing send shows a new dialog with the same title instead of saving a request.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        // Over both attempts, no message reached the owner.
        assertEquals(0, ParseQuery.getQuery("Message").whereEqualTo("receiverID", owner.getObjectId()).count());
    }
}
