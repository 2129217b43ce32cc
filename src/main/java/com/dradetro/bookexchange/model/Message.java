/*
 * Models an exchange request and its reply as one Parse object of class "Message": the sender
 * offers one of their books for one of the receiver's, and a status records the receiver's answer.
 * Each accessor maps to one column named by a string constant. The public constants can serve as
 * query keys, while the name, book id and note keys stay private to this class. getRequestContent
 * and getResponseContent build the Chinese notification texts from the stored names and titles, so
 * those columns should be set before the texts are read.
 */
package com.dradetro.bookexchange.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.dradetro.bookexchange.utils.ParseUtils;

/**
 * 请求 和 回应 类。
 */

@ParseClassName("Message")
public class Message extends ParseObject {

    public static final String senderID = "senderID";
    public static final String senderInfo = "senderInfo";
    public static final String receiverID = "receiverID";
    public static final String receiverInfo = "receiverInfo";
    public static final String response = "response";
    public static final String requestHasRead = "requestHasRead";
    public static final String responseHasRead = "responseHasRead";
    public static final String status = "status";

    public static final String senderAvatar = "senderAvatar";
    public static final String receiverAvatar = "receiverAvatar";

    /**
     * getResponseContent turns REJECTED and AGREED into text; DEFAULT produces no response text.
     */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_REJECTED = 2;
    public static final int STATUS_AGREED = 3;

    private static final String senderName = "senderName";
    private static final String senderBookName = "senderBookName";
    private static final String receiverName = "receiverName";
    private static final String receiverBookName = "receiverBookName";
    private static final String receiverBookID = "receiverBookID";
    private static final String senderBookID = "senderBookID";
    private static final String note = "note";


    public void setSenderID(String value) {
        put(senderID, value);
    }

    public void setSenderAvatar(String url) {
        put(senderAvatar, url);
    }

    public String getSenderAvatar() {
        return getString(senderAvatar);
    }

    public void setReceiverAvatar(String url) {
        put(receiverAvatar, url);
    }

    public String getReceiverAvatar() {
        return getString(receiverAvatar);
    }

    public String getSenderID() {
        return getString(senderID);
    }

    public void setSenderInfo(String str) {
        put(senderInfo, ParseUtils.buildUserInfo());
    }

    public String getSenderInfo() {
        return getString(senderInfo);
    }

    public void setSenderName(String value) {
        put(senderName, value);
    }

    public String getSenderName() {
        return getString(senderName);
    }

    public void setSenderBookID(String value) {
        put(senderBookID, value);
    }

    public String getSenderBookID() {
        return getString(senderBookID);
    }

    public void setSenderBookName(String value) {
        put(senderBookName, value);
    }

    public String getSenderBookName() {
        return getString(senderBookName);
    }

    public void setReceiverID(String value) {
        put(receiverID, value);
    }

    public String getReceiverID() {
        return getString(receiverID);
    }

    public void setReceiverName(String value) {
        put(receiverName, value);
    }

    public String getReceiverName() {
        return getString(receiverName);
    }

    public void setReceiverBookID(String value) {
        put(receiverBookID, value);
    }

    public String getReceiverBookID() {
        return getString(receiverBookID);
    }

    public void setReceiverBookName(String value) {
        put(receiverBookName, value);
    }

    public String getReceiverBookName() {
        return getString(receiverBookName);
    }

    public void setNote(String value) {
        put(note, value);
    }

    public String getNote() {
        return getString(note);
    }

    /**
     * Returns 0 when the status column was never set, which is none of the STATUS constants.
     */
    public int getStatus() {
        return getInt(status);
    }

    public void setStatus(int value) {
        put(status, value);
    }

    public void setResponse(String res) {
        put(response, res);
    }

    public String getResponse() {
        return getString(response);
    }

    /**
     * Joins the sender name and both book titles into the request sentence; an unset column
     * appears as the text "null", because Java string concatenation prints null references that
     * way.
     */
    public String getRequestContent() {
        return getSenderName() + "想用TA的《" + getSenderBookName() +
                "》跟你的《" + getReceiverBookName() +
                "》交换。";
    }

    /**
     * Only AGREED and REJECTED produce text, and both name the receiver. DEFAULT, an unset status
     * (0) or any other code returns null, so callers must handle null.
     */
    public String getResponseContent() {

        if (getStatus() == STATUS_AGREED) {
            return getReceiverName() + "同意跟你换书啦";
        } else if (getStatus() == STATUS_REJECTED) {
            return "非常抱歉" + getReceiverName() + "拒绝了你的换书请求";
        }
        return null;
    }

    /**
     * The request and the response carry separate read flags, so each can be marked read on its
     * own; neither flag has a getter here.
     */
    public void setRequestHasRead(boolean value) {
        put(requestHasRead, value);
    }

    public void setResponseHasRead(boolean value) {
        put(responseHasRead, value);
    }
}
