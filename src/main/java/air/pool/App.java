package air.pool;

import android.app.Activity;
import android.app.Application;

/**
 * The app: reachable through ins() once created, and holding the activity that is in front.
 */
public class App extends Application
{
    /**
     * Set only in onCreate, so ins() gives null until the App has been created.
     */
    private static App instance;

    /**
     * Nothing here clears it, so it can still name an activity that has finished.
     */
    public Activity currentActivity;

    public static App ins()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }
}
