package com.dradetro.reusable.utils;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Checks on user input and a null-safe text setter.
 */
public class InputUtils {

    /**
     * True when the field's text is empty after trimming.
     */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Sets the text; a null text leaves the view as it is.
     */
    public static void setText(String text, TextView textView) {
        if (text != null) {
            textView.setText(text);
        }
    }
}
