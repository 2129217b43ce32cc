package com.dradetro.bookexchange.utils;

import com.dradetro.bookexchange.model.UserWrapper;

public class UserUtils {

    /**
     * Whether the logged-in user has saved a profile. Someone must be logged in.
     */
    public static boolean profileSaved() {
        return new UserWrapper().hasProfile();
    }
}
