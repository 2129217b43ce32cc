package com.dradetro.bookexchange;

import android.content.Intent;
import android.widget.EditText;

import com.dradetro.bookexchange.ui.base.FragmentHostingActivity;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, the about page and FragmentRegister's refusal of unknown ids. */
public class FeedbackAboutTest extends AppTestCase {

    private static FragmentHostingActivity host(Intent intent) {
        return Robolectric.buildActivity(FragmentHostingActivity.class, intent).setup().get();
    }

    /** An empty feedback is refused; a written one is stored with the user's id. */
    @Test
    public void feedbackIsSent() throws Exception {
        ParseUser user = logInNewUser("fb", true);
        FragmentHostingActivity activity = host(new Intent().putExtra("fragment_id", 101));
        shadowOf(activity).clickMenuItem(R.id.action_send);
        assertEquals("你还没有填写反馈", ShadowToast.getTextOfLatestToast());
        String text = unique("建议");
        ((EditText) activity.findViewById(R.id.feedback)).setText(text);
        shadowOf(activity).clickMenuItem(R.id.action_send);
        ParseQuery<?> query = ParseQuery.getQuery("Feedback").whereEqualTo("user_id", user.getObjectId());
        waitFor(() -> query.count() > 0);
        assertEquals(text, query.getFirst().getString("feedback"));
        assertEquals(1, query.count());
    }

    /** The about page shows its title and the app's name. */
    @Test
    public void aboutPage() {
        FragmentHostingActivity activity = host(new Intent().putExtra("fragment_id", 102));
        assertEquals("关于", activity.getSupportActionBar().getTitle());
        assertTrue(screenTexts(activity).contains("换书坊"));
    }

    /** Rule: FragmentRegister refuses an unknown or missing fragment id. */
    @Test
    public void unknownFragmentIdIsRefused() {
        assertThrows(UnsupportedOperationException.class, () -> host(new Intent().putExtra("fragment_id", 999)));
        assertThrows(UnsupportedOperationException.class, () -> host(new Intent().putExtra("query", "书")));
    }
}
