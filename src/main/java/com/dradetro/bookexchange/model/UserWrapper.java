/*
 * Wraps the Parse user who is logged in when the wrapper is created and exposes the profile
 * contact fields as columns on that user object. Setters only change the in-memory ParseUser, and
 * saving it is left to the caller. The user is captured once, so a wrapper made before a logout or
 * login still points at the earlier user.
 */
package com.dradetro.bookexchange.model;

import com.parse.ParseUser;

/**
 * 包装会话用户的信息
 */

public class UserWrapper {
    private ParseUser user;


    public static final String QQ = "user_qq";
    public static final String WE_CHAT = "user_we_chat";
    public static final String PHONE = "user_phone";
    public static final String AVATAR = "user_avatar";
    public static final String CITY = "user_city";
    public static final String PROFILE_SAVED = "user_profile_saved";


    /**
     * Throws IllegalArgumentException when nobody is logged in, so the other methods can use user
     * without a null check.
     */
    public UserWrapper() {
        user = ParseUser.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("UserWrapper require user to not be null");
        }
    }

    public String getId() {
        return user.getObjectId();
    }

    public String getName() {
        return user.getUsername();
    }

    public void setQQ(String qq) {
        user.put(QQ, qq);
    }

    public String getQQ() {
        return user.getString(QQ);
    }

    public void setWeChat(String weChat) {
        user.put(WE_CHAT, weChat);
    }

    public String getWeChat() {
        return user.getString(WE_CHAT);
    }

    public void setPhone(String phone) {
        user.put(PHONE, phone);
    }

    public String getPhone() {
        return user.getString(PHONE);
    }

    public void setAvatar(String avatar) {
        user.put(AVATAR, avatar);
    }

    public String getAvatar() {
        return user.getString(AVATAR);
    }

    public void setCity(String city) {
        user.put(CITY, city);
    }

    public String getCity() {
        return user.getString(CITY);
    }

    public void setProfileSaved(boolean saved) {
        user.put(PROFILE_SAVED, saved);
    }

    /**
     * Reads the flag written by setProfileSaved; Parse's getBoolean returns false when the column
     * is absent.
     */
    public boolean hasProfile() {
        return user.getBoolean(PROFILE_SAVED);
    }
}
