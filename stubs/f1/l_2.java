/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package f1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Full-screen callback: b() dismissed, c() failed to show, e() shown. */
public abstract class l_2
{
    public void a() {}

    public void b() {}

    public void c(a_2 error) {}

    public void d() {}

    public void e() {}

    /**
     * Shows a full-screen ad: with no activity it fails to show; else it is shown, the reward (if
     * any) is earned, and the dismissal is posted to the main looper, as a person closing the ad.
     */
    public static void show(final l_2 callback, Activity activity, Runnable reward)
    {
        if (activity == null)
        {
            callback.c(new a_2("no activity in front"));
            return;
        }
        callback.e();
        if (reward != null)
        {
            reward.run();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run()
            {
                callback.b();
            }
        });
    }
}
