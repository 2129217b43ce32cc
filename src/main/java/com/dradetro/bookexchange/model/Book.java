/*
 * Models a book listing stored as a Parse object of class "Book". Each getter and setter reads or
 * writes one column, and the string constants name those columns, so the same keys can be used in
 * queries. Setters only change the object locally through put; nothing here saves it. Status
 * values come from the nested Status interface.
 */
package com.dradetro.bookexchange.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Book")
public class Book extends ParseObject {
    public static final String TITLE = "book_title";

    public static final String BOOK_OWNER_ID = "book_owner_id";
    public static final String BOOK_OWNER_NAME = "book_owner_name";
    public static final String BOOK_OWNER_AVATAR = "book_owner_avatar";
    public static final String BOOK_LOCATION = "book_location";
    public static final String BOOK_JSON = "book_json";
    public static final String BOOK_ISBN = "book_isbn";
    public static final String BOOK_STATUS = "book_status";
    public static final String PUBLISH_DATE = "book_publish_date";

    public void setOwnerId(String id) {
        put(BOOK_OWNER_ID, id);
    }

    public String getOwnerId() {
        return getString(BOOK_OWNER_ID);
    }

    public void setOwnerName(String name) {
        put(BOOK_OWNER_NAME, name);
    }

    public String getOwnerName() {
        return getString(BOOK_OWNER_NAME);
    }

    public void setOwnerAvatar(String avatar) {
        put(BOOK_OWNER_AVATAR, avatar);
    }

    public String getOwnerAvatar() {
        return getString(BOOK_OWNER_AVATAR);
    }

    public void setLocation(String location) {
        put(BOOK_LOCATION, location);
    }

    public String getLocation() {
        return getString(BOOK_LOCATION);
    }

    /**
     * Holds the book's details as a raw JSON string; nothing here parses or validates it.
     */
    public void setBookJson(String json) {
        put(BOOK_JSON, json);
    }

    public String getBookJson() {
        return getString(BOOK_JSON);
    }

    public void setISBN(String isbn) {
        put(BOOK_ISBN, isbn);
    }

    public String getISBN() {
        return getString(BOOK_ISBN);
    }

    /**
     * Meant to take Status.DEFAULT or Status.EXCHANGED, but any integer is stored as given.
     */
    public void setStatus(int status) {
        put(BOOK_STATUS, status);
    }

    /**
     * Parse's getInt yields 0 when the column is absent, which matches neither Status constant.
     */
    public int getStatus() {
        return getInt(BOOK_STATUS);
    }


    public void setPublishDate(long date) {
        put(PUBLISH_DATE, date);
    }

    /**
     * getLong likewise yields 0 for a book whose publish date was never set.
     */
    public long getPublishDate() {
        return getLong(PUBLISH_DATE);
    }

    public void setTitle(String title) {
        put(TITLE, title);
    }

    public String getTitle() {
        return getString(TITLE);
    }

    public interface Status {
        int DEFAULT = 1;
        int EXCHANGED = 2;
    }
}
