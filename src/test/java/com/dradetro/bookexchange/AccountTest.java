/*
 * Drives the sign-up and login screens under Robolectric. Each attempt builds a fresh activity,
 * types into fields by id, clicks the button and drains the main looper. Successful attempts wait
 * until the activity is finishing, then check has_login in Hawk and the next activity started.
 * Refused attempts check TextInputLayout errors, toasts, the absence of dialogs and that no Parse
 * user is logged in. User names are built with unique.
 */
package com.dradetro.bookexchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import com.dradetro.bookexchange.ui.LoginActivity;
import com.dradetro.bookexchange.ui.MainActivity;
import com.dradetro.bookexchange.ui.ProfileActivity;
import com.dradetro.bookexchange.ui.SignUpActivity;
import com.orhanobut.hawk.Hawk;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up and login, their field checks and server refusals. */
public class AccountTest extends AppTestCase {

    /**
     * idsAndTexts alternates a view id and its text, for example (R.id.name, "a", R.id.mail, "b"),
     * so an odd count fails on the last index. setup() brings the activity to resumed, and idling
     * the looper runs the work the click posted before the activity is returned.
     */
    private static <T extends Activity> T fill(Class<T> screen, int button, Object... idsAndTexts) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SignUpActivity signUp(String name, String mail, String password) {
        return fill(SignUpActivity.class, R.id.sign_up, R.id.name, name, R.id.mail, mail, R.id.password, password);
    }

    private static LoginActivity logIn(String name, String password) {
        return fill(LoginActivity.class, R.id.login, R.id.nick_name, name, R.id.password, password);
    }

    private static CharSequence error(Activity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    /**
     * Blocks until the activity is finishing, requires has_login to be true, and returns the
     * intent the activity started, as read from its shadow.
     */
    private static Intent finished(Activity activity) throws Exception {
        waitFor(activity::isFinishing);
        assertTrue(Hawk.get("has_login", false));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The profile must be opened with EDITING set to true. A missing extra reads as false and
     * fails the check.
     */
    private static void assertProfileEditing(Intent intent) {
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra(ProfileActivity.EDITING, false));
    }

    /** A new user on the server, has_login, then the profile in editing mode. */
    @Test
    public void signUpCreatesUserAndOpensProfile() throws Exception {
        String name = unique("su");
        // This 30-character password is accepted, while fieldChecksShowErrorsAndStayLocal refuses
        // 31 characters.
        Intent intent = finished(signUp(name, name + "@mail.example", "abcdefghijabcdefghijabcdefghij"));
        assertEquals(name, ParseUser.getCurrentUser().getUsername());
        // count() queries the server's users, so exactly one user may have the new name.
        assertEquals(1, ParseUser.getQuery().whereEqualTo("username", name).count());
        assertProfileEditing(intent);
    }

    /** A saved profile opens the feed, an unsaved one the profile in editing mode. */
    @Test
    public void logInOpensFeedOrProfile() throws Exception {
        String saved = logInNewUser("lis", true).getUsername();
        String fresh = logInNewUser("lif", false).getUsername();
        // Logging out and clearing Hawk before each login reset both the session and has_login, so
        // finished() proves that this login set the flag.
        ParseUser.logOut();
        Hawk.deleteAll();
        assertEquals(MainActivity.class.getName(),
                finished(logIn(saved, "secret1")).getComponent().getClassName());
        ParseUser.logOut();
        Hawk.deleteAll();
        assertProfileEditing(finished(logIn(fresh, "secret1")));
    }

    /** Rule: each refused field shows its error on its own layout and nothing reaches the server. */
    @Test
    public void fieldChecksShowErrorsAndStayLocal() {
        String name = unique("fc");
        String mail = name + "@mail.example";
        // Each call builds a new activity, so an error from one line cannot carry over to the
        // next. Here a name of a single space counts as empty.
        assertEquals("昵称不能为空", error(signUp(" ", mail, "secret1"), R.id.name_layer));
        assertEquals("你输入的不是正确的邮箱", error(signUp(name, "fc.mail", "secret1"), R.id.mail_layer));
        assertEquals("请输入密码", error(signUp(name, mail, ""), R.id.password_layer));
        // Five characters are refused as too short, while "secret1", with seven, passes elsewhere.
        assertEquals("你输入的密码太短了", error(signUp(name, mail, "12345"), R.id.password_layer));
        assertEquals("你输入的密码太长了",
                error(signUp(name, mail, "abcdefghijabcdefghijabcdefghij1"), R.id.password_layer));
        assertEquals("昵称不可以为空哦", error(logIn("", "secret1"), R.id.nick_name_layer));
        assertEquals("请输入密码", error(logIn(name, ""), R.id.password_layer));
        assertEquals("你输入的密码太短了", error(logIn(name, "12345"), R.id.password_layer));
        // Across all eight attempts, no dialog of any kind opened and no user was logged in.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ParseUser.getCurrentUser());
    }

    /** Rule: a taken name at sign-up and a wrong password at login show the server's refusal. */
    @Test
    public void takenNameAndWrongPasswordShowMessages() throws Exception {
        String name = logInNewUser("tk", false).getUsername();
        ParseUser.logOut();
        // A fresh mail address leaves the taken name as the only cause. The expected toast is the
        // text getErrorMessage gives for USERNAME_TAKEN.
        SignUpActivity signUp = signUp(name, unique("tk") + "@mail.example", "secret1");
        waitForToast("这个昵称已经被注册了");
        LoginActivity logIn = logIn(name, "wrong12");
        // getErrorMessage maps OBJECT_NOT_FOUND to this text.
        waitForToast("用户名或密码错误");
        // Neither screen finished, so a refusal keeps the user on the form.
        assertFalse(signUp.isFinishing() || logIn.isFinishing());
        assertNull(ParseUser.getCurrentUser());
    }
}
