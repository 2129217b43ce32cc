package com.dradetro.bookexchange.model;

import java.util.List;

/**
 * A book as the book-by-ISBN API's JSON gives it, plus the fields the app sets when it reads a
 * Book row. Field names equal the JSON keys, so Gson (and Hawk, which uses Gson) reads and writes
 * it whole.
 */
public class BookData {
    private String title;
    private List<String> author;
    private Images images;
    private String summary;
    private String author_intro;
    private String catalog;

    // Set from the Book row, not from the JSON.
    private String bookID;
    private String ownerID;
    private String bookOwnerName;
    private String bookOwnerAvatar;
    private String date;

    public String getTitle() {
        return title;
    }

    public List<String> getAuthor() {
        return author;
    }

    public Images getImages() {
        return images;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor_intro() {
        return author_intro;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public String getBookOwnerName() {
        return bookOwnerName;
    }

    public void setBookOwnerName(String bookOwnerName) {
        this.bookOwnerName = bookOwnerName;
    }

    public String getBookOwnerAvatar() {
        return bookOwnerAvatar;
    }

    public void setBookOwnerAvatar(String bookOwnerAvatar) {
        this.bookOwnerAvatar = bookOwnerAvatar;
    }

    /**
     * When the book was published in the app, already formatted.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The cover image URL.
     */
    public static class Images {
        private String large;

        public String getLarge() {
            return large;
        }
    }
}
