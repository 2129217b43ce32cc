/*
 * Collects string keys under which login state, intro and profile flags, book data and user
 * profile fields are stored or passed, plus two int codes for a book's status. Interface fields
 * are implicitly public static final, so callers use them as KEY.NAME.
 */
package com.dradetro.bookexchange.data;

/**
 * 统一管理配置Key
 */
public interface KEY {
    /**
     * 判断用户是否在登录状态
     */
    String HAS_LOGIN = "has_login";


    /**
     * 第一次使用此应用，展示APP介绍
     */
    String HAS_SHOW_INTRO = "has_show_intro";


    /**
     * 用户完善了个人信息
     */
    String USER_PROFILE_SAVED = "user_profile_saved";


    /**
     * 存储书籍的Json串
     */
    String BOOK_JSON = "book_json";

    /**
     * 存储书籍主人ID
     */
    String BOOK_OWNER_ID = "book_owner_id";

    /**
     * 存储书籍主人昵称
     */
    String BOOK_OWNER_NAME = "book_owner_name";

    /**
     * 存储书籍主人头像
     */
    String BOOK_OWNER_AVATAR = "book_owner_avatar";

    /**
     * 存储书籍主人
     */
    String BOOK_OWNER = "book_owner";



    /**
     * 书籍状态
     */
    String BOOK_STATUS = "book_status";

    /**
     * 书籍处于DEFAULT状态
     */
    int BOOK_STATUS_DEFAULT = 1;

    /**
     * 书籍已经被兑换
     */
    int BOOK_STATUS_EXCHANGED = 2;

    String USER_AVATAR = "user_avatar";

    /**
     * Unlike the other user keys, this one is camel-case with no user_ prefix.
     */
    String USER_EMAIL_VERIFIED = "emailVerified";

    String USER_CITY = "user_city";

    String USER_LOCATION = "user_location";

    String USER_QQ = "user_qq";

    String USER_WE_CHAT = "user_we_chat";

    String USER_PHONE = "user_phone";

}
