package com.dradetro.bookexchange;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.BookData;
import com.dradetro.bookexchange.model.UserWrapper;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.orhanobut.hawk.Hawk;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseTestHelper;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric against the Parse Server and the book
 * API stand-in that scripts/backend.sh starts. Each test makes its own users and books.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void resetParse() {
        // Runs what the test left queued, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        ParseTestHelper.destroy();
    }

    /** Idles the main looper, where Parse and AsyncTask answers arrive, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the latest toast shows the text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** Signs up a new user, who is then the logged-in user, with the intro seen. */
    public static ParseUser logInNewUser(String prefix, boolean profileSaved) throws ParseException {
        ParseUser user = new ParseUser();
        user.setUsername(unique(prefix));
        user.setPassword("secret1");
        user.setEmail(user.getUsername() + "@mail.example");
        user.signUp();
        if (profileSaved) {
            UserWrapper wrapper = new UserWrapper();
            wrapper.setQQ("10001");
            wrapper.setWeChat("wx_" + prefix);
            wrapper.setPhone("13800000000");
            wrapper.setCity("杭州市");
            wrapper.setProfileSaved(true);
            user.save();
        }
        Hawk.put("has_show_intro", true);
        Hawk.put("has_login", true);
        return user;
    }

    /** Saves a book of the user with the given title and status, as the scan screen does. */
    public static Book saveBook(ParseUser owner, String title, int status, long publishDate) throws ParseException {
        Book book = new Book();
        book.setOwnerId(owner.getObjectId());
        book.setOwnerName(owner.getUsername());
        book.setOwnerAvatar("");
        book.setTitle(title);
        book.setBookJson("{\"title\":\"" + title + "\",\"author\":[\"作者甲\",\"作者乙\"],"
                + "\"images\":{\"large\":\"http://127.0.0.1:8089/images/cover.png\"},"
                + "\"summary\":\"简介" + title + "\",\"author_intro\":\"作者简介\",\"catalog\":\"目录\"}");
        book.setISBN("9787000000016");
        book.setStatus(status);
        book.setPublishDate(publishDate);
        book.save();
        return book;
    }

    public static Book saveBook(ParseUser owner, String title, int status) throws ParseException {
        return saveBook(owner, title, status, System.currentTimeMillis());
    }

    /** The book as the app passes it between screens. */
    public static BookData bookData(ParseObject book) {
        return ParseUtils.parseBooks(Collections.singletonList(book)).get(0);
    }

    /** Opens the activity that the given one started last, as the system would, and checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    public static List<String> screenTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
