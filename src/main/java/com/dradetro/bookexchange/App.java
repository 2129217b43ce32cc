/*
 * Starts the Parse SDK when the application is created: it enables the local datastore, registers
 * the Book and Message subclasses, then initializes Parse, and it exposes a static Context getter.
 */
package com.dradetro.bookexchange;

import android.content.Context;

import com.parse.Parse;
import com.parse.ParseObject;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.Message;
import com.dradetro.reusable.BaseApplication;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Parse needs the local datastore enabled and the subclasses registered before
        // Parse.initialize runs, so these steps come first.
        Parse.enableLocalDatastore(this);
        registerParseClass();
        Parse.initialize(this,
                "YOUR_PARSE_APPLICATION_ID",
                "YOUR_PARSE_CLIENT_KEY");
    }

    private void registerParseClass() {
        ParseObject.registerSubclass(Message.class);
        ParseObject.registerSubclass(Book.class);
    }

    /**
     * Static access to the application context for code that holds no Context of its own;
     * MyRequestAdapter uses it to inflate the reject dialog's input view.
     */
    public static Context getContext(){
        return context;
    }


}
