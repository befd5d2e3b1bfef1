package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The application base: keeps the application context for code that has no context of its own.
 */
public abstract class BaseApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
