package com.dradetro.reusable;

import android.app.Application;
import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Base application: keeps the application context for static helpers and sets up Hawk and Logger.
 */
public class BaseApplication extends Application {

    protected static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Hawk.init(this).build();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * The application context, for helpers outside this package (Tip).
     */
    public static Context getAppContext() {
        return context;
    }
}
