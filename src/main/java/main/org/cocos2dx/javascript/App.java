package main.org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

/**
 * The application; it keeps its context so that classes without one, such as SettingsStore, can
 * reach it.
 */
public class App extends Application {

    /**
     * Null until onCreate runs; AppStartTest checks that it is the application itself.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
