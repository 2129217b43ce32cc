/*
 * Adapts the Parse SaveCallback to two abstract hooks: done calls saveSucceed when no exception
 * arrives, otherwise saveFailed followed by ParseUtils.handlerError with the exception.
 */
package com.dradetro.bookexchange.data;

import com.parse.ParseException;
import com.parse.SaveCallback;
import com.dradetro.bookexchange.utils.ParseUtils;

public abstract class MySaveCallback implements SaveCallback {
    @Override
    public void done(ParseException e) {
        if (e == null) {
            saveSucceed();
        } else {
            saveFailed();
            ParseUtils.handlerError(e);
        }
    }


    /**
     * 保存成功
     */
    public abstract void saveSucceed();

    /**
     * 保存失败
     */
    public abstract void saveFailed();
}
