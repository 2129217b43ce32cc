/*
 * Robolectric tests of the profile screen in editing mode, where each test logs in a new user,
 * opens ProfileActivity with the EDITING extra, fills it in and saves through the menu. The save
 * helper waits for the screen to finish, checks that MainActivity opens next, then refetches the
 * current user so that the checks read what the server stored. One test checks the contact fields
 * and the profile-saved flag, both on the user and in Hawk. The other feeds an in-memory PNG
 * through the picker result and checks that the uploaded avatar URL can be fetched.
 */
package com.dradetro.bookexchange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.dradetro.bookexchange.model.UserWrapper;
import com.dradetro.bookexchange.ui.MainActivity;
import com.dradetro.bookexchange.ui.ProfileActivity;
import com.orhanobut.hawk.Hawk;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile page. */
public class ProfileTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start and resume, so its views and menu are ready
     * to use.
     */
    private static ProfileActivity editProfile() {
        return Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.EDITING, true)).setup().get();
    }

    private static ParseUser save(ProfileActivity profile) throws Exception {
        shadowOf(profile).clickMenuItem(R.id.action_save);
        // Saving is asynchronous, so the check on the next activity would run too early without
        // this wait.
        waitFor(profile::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        ParseUser user = ParseUser.getCurrentUser();
        // fetch() reloads the user from the server, so the assertions below check stored values
        // and not only the local object's fields.
        user.fetch();
        return user;
    }

    /** Typed contacts are saved on the server with the profile-saved flag, then the feed opens. */
    @Test
    public void saveStoresContactsAndOpensFeed() throws Exception {
        logInNewUser("pf", false);
        ProfileActivity profile = editProfile();
        ((EditText) profile.findViewById(R.id.qq)).setText("12345");
        ((EditText) profile.findViewById(R.id.we_chat)).setText("wx_pf");
        ((EditText) profile.findViewById(R.id.phone)).setText("13900000000");
        ParseUser user = save(profile);
        assertEquals("12345", user.getString(UserWrapper.QQ));
        assertEquals("wx_pf", user.getString(UserWrapper.WE_CHAT));
        assertEquals("13900000000", user.getString(UserWrapper.PHONE));
        assertTrue(user.getBoolean(UserWrapper.PROFILE_SAVED));
        // The default of false makes a missing Hawk key fail the check.
        assertTrue(Hawk.get("user_profile_saved", false));
    }

    /** A picked image is uploaded to the server's files and its URL saved as the avatar. */
    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        logInNewUser("av", false);
        ProfileActivity profile = editProfile();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 bitmap compressed to PNG gives real image bytes that the activity can decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/avatar.png");
        // Opening this content URI through the activity's resolver now returns those bytes.
        shadowOf(profile.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Clearing earlier starts lets the next lookup return the pick intent from the click.
        shadowOf(profile).clearNextStartedActivities();
        profile.findViewById(R.id.avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // This delivers RESULT_OK with the URI as data, the way a picker would.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The wait also ends when a toast appears, so a failed upload stops the wait and fails at
        // the URL check.
        waitFor(() -> new UserWrapper().getAvatar() != null || ShadowToast.getTextOfLatestToast() != null);
        String url = save(profile).getString(UserWrapper.AVATAR);
        assertTrue(url, url.contains("127.0.0.1:1337/parse/files/"));
        // A 200 response shows the uploaded file is being served.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
