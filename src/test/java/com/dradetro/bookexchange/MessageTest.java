/*
 * Tests the message lists. users() signs up receiver a and sender b, each with one published book.
 * send saves requests from b's book to a's book with a chosen status. open logs a user back in and
 * builds the message fragment for one type, then waits for rows. The tests press the agree and
 * reject buttons and their dialogs, then read the statuses from the server with status.
 */
package com.dradetro.bookexchange;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.Message;
import com.dradetro.bookexchange.ui.base.FragmentHostingActivity;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** Answering requests and seeing the replies. */
public class MessageTest extends AppTestCase {
    /**
     * Set again by users() at the start of every test; a receives the requests and b sends them.
     */
    private ParseUser a, b;
    private Book bookA, bookB;

    /**
     * b is logged in at the end; open logs in whichever user must view the list.
     */
    private void users() throws Exception {
        a = logInNewUser("recv", true);
        bookA = saveBook(a, unique("收"), 1);
        b = logInNewUser("send", true);
        bookB = saveBook(b, unique("送"), 1);
    }

    /**
     * The note is also saved as the response, so the sender's list has text to show for each
     * status.
     */
    private Message send(int status, String note) throws Exception {
        Message m = new Message();
        m.setSenderID(b.getObjectId());
        m.setSenderInfo(null);
        m.setSenderName(b.getUsername());
        m.setSenderBookID(bookB.getObjectId());
        m.setSenderBookName(bookB.getTitle());
        m.setReceiverID(a.getObjectId());
        m.setReceiverName(a.getUsername());
        m.setReceiverBookID(bookA.getObjectId());
        m.setReceiverBookName(bookA.getTitle());
        m.setNote(note);
        m.setResponse(note);
        m.setStatus(status);
        m.save();
        return m;
    }

    private RecyclerView open(ParseUser user, int type) throws Exception {
        // Uses the password that logInNewUser gives every user.
        ParseUser.logIn(user.getUsername(), "secret1");
        // fragment_id 100 opens the message list; message_type 1 is the received list and 2 the
        // sender's replies, as the tests use them.
        Intent i = new Intent().putExtra("fragment_id", 100).putExtra("message_type", type);
        RecyclerView list = Robolectric.buildActivity(FragmentHostingActivity.class, i).setup().get()
                .findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Reads the status from the server, not from the local object.
     */
    private static int status(Message m) throws Exception {
        return ParseQuery.getQuery(Message.class).get(m.getObjectId()).getStatus();
    }

    /**
     * Returns the latest dialog, which is the one the click just opened.
     */
    private static AlertDialog click(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Agree gives status 3, both books exchanged and the sender's contacts; a row reused for a pending request shows its actions again; a reject with a reply gives status 2 and drops the row. */
    @Test
    public void receiverAgreesAndRejects() throws Exception {
        users();
        Message agreed = send(1, "换吗");
        Message rejected = send(1, "换不换");
        RecyclerView list = open(a, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 holds the first request, "agreed", as the agree step below shows.
        TextView desc = list.getChildAt(1).findViewById(R.id.message_description);
        assertTrue(desc.getText().toString().contains(b.getUsername() + "想用TA的《" + bookB.getTitle()));

        click(list, 1, R.id.agree).getButton(Dialog.BUTTON_POSITIVE).performClick();
        TextView top = list.getChildAt(1).findViewById(R.id.top_view);
        waitFor(() -> top.getVisibility() == View.VISIBLE);
        // b signed up with prefix "send", so the WeChat id logInNewUser saved is wx_send.
        assertTrue(top.getText().toString().contains("微信：wx_send"));
        assertEquals(3, status(agreed));
        // Agreeing marks both books with status 2; this is polled because it may land after the
        // message update.
        waitFor(() -> ParseQuery.getQuery("Book").whereContainedIn("objectId",
                java.util.Arrays.asList(bookA.getObjectId(), bookB.getObjectId()))
                .whereEqualTo("book_status", 2).count() == 2);

        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(1);
        // Binding the agreed row's holder to position 0, which is still pending, must reset the
        // views that agreeing changed.
        list.getAdapter().onBindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.bottom_menu).getVisibility());
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.top_view).getVisibility());

        // Row 0 is now the request that is still pending.
        AlertDialog reject = click(list, 0, R.id.rejected);
        ((EditText) reject.findViewById(R.id.edit_text)).setText("不换了");
        reject.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The answered row drops out of the list.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(2, status(rejected));
    }

    /** Rule: a reject with an empty reply is refused and leaves the request as it was. */
    @Test
    public void emptyReplyIsRefused() throws Exception {
        users();
        Message m = send(1, "换吗");
        AlertDialog reject = click(open(a, 1), 0, R.id.rejected);
        reject.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitForToast("随便说点什么吧");
        // Still 1: the refused reply did not change the request.
        assertEquals(1, status(m));
    }

    /** The sender sees the replies (status 2 and 3) and not an unanswered request. */
    @Test
    public void senderSeesReplies() throws Exception {
        users();
        // Only statuses 2 and 3 count as replies that b sees; the pending one must not show.
        send(2, "拒绝回复");
        send(3, "同意回复");
        send(1, "未回复");
        RecyclerView list = open(b, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list's context is the hosting activity, whose visible texts are read.
        String texts = screenTexts((android.app.Activity) list.getContext()).toString();
        assertTrue(texts.contains("拒绝回复") && texts.contains("同意回复") && !texts.contains("未回复"));
    }
}
