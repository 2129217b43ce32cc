package com.dradetro.bookexchange.utils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.BookData;
import com.dradetro.bookexchange.model.UserWrapper;
import com.dradetro.reusable.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ParseUtils {

    /**
     * Reads each Book row's JSON into a BookData and adds the row's id, owner and publish date.
     * The order of the rows is kept.
     */
    public static List<BookData> parseBooks(List<ParseObject> objects) {
        Gson gson = new Gson();
        List<BookData> books = new ArrayList<>();
        for (ParseObject object : objects) {
            BookData book = gson.fromJson(object.getString(Book.BOOK_JSON), BookData.class);
            book.setBookID(object.getObjectId());
            book.setOwnerID(object.getString(Book.BOOK_OWNER_ID));
            book.setBookOwnerName(object.getString(Book.BOOK_OWNER_NAME));
            book.setBookOwnerAvatar(object.getString(Book.BOOK_OWNER_AVATAR));
            book.setDate(DateUtils.dateToString(new Date(object.getLong(Book.PUBLISH_DATE))));
            books.add(book);
        }
        return books;
    }

    /**
     * The logged-in user's contacts, one per line, ending with a line break.
     */
    public static String buildUserInfo() {
        UserWrapper user = new UserWrapper();
        return "QQ：" + user.getQQ() + "\n"
                + "微信：" + user.getWeChat() + "\n"
                + "电话：" + user.getPhone() + "\n";
    }

    /**
     * Only logs the error; e may be null. Callers show their own text.
     */
    public static void handlerError(ParseException e) {
        Logger.e(e, "Parse error");
    }

    public static String getErrorMessage(int code) {
        switch (code) {
            case ParseException.OBJECT_NOT_FOUND:
                return "用户名或密码错误";
            case ParseException.USERNAME_TAKEN:
                return "这个昵称已经被注册了";
            case ParseException.EMAIL_TAKEN:
                return "这个邮箱已经被注册了";
            case ParseException.INVALID_EMAIL_ADDRESS:
                return "邮箱地址不正确";
            case ParseException.CONNECTION_FAILED:
                return "网络连接失败，请检查你的网络";
            default:
                return "出错了，请稍后再试";
        }
    }
}
