package com.dradetro.bookexchange.utils;

import com.parse.ParseException;
import com.parse.ParseFile;

/**
 * Stores images as files on the Parse Server. Blocks: call it off the main thread.
 */
public class CloudImageManager {

    /**
     * Returns the stored image's URL, or null when the upload fails.
     */
    public String uploadImage(byte[] bytes, String name) {
        ParseFile file = new ParseFile(name, bytes);
        try {
            file.save();
            return file.getUrl();
        } catch (ParseException e) {
            ParseUtils.handlerError(e);
            return null;
        }
    }
}
