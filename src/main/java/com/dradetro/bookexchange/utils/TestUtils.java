/*
 * Prefills the login and sign-up fields with one fixed test account, but only when the installed
 * application carries the debuggable flag.
 */
package com.dradetro.bookexchange.utils;

import android.content.pm.ApplicationInfo;
import android.widget.EditText;

import com.dradetro.bookexchange.App;

/**
 * Fills in a test account on debuggable builds only; does nothing otherwise.
 */
public class TestUtils {

    private static final String NAME = "test";
    private static final String MAIL = "test@mail.example";
    private static final String PASSWORD = "123456";

    private static boolean isDebuggable() {
        // The bitwise AND is non-zero only when the FLAG_DEBUGGABLE bit is set in the
        // application's flags.
        return (App.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void testLogin(EditText nameET, EditText passwordET) {
        if (isDebuggable()) {
            nameET.setText(NAME);
            passwordET.setText(PASSWORD);
        }
    }

    /**
     * Sign-up also fills the mail field, and it uses the same name and password as testLogin.
     */
    public static void testSignUp(EditText nameET, EditText mailET, EditText passwordET) {
        if (isDebuggable()) {
            nameET.setText(NAME);
            mailET.setText(MAIL);
            passwordET.setText(PASSWORD);
        }
    }
}
