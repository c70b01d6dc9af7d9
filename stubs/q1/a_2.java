/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package q1;

import android.app.Activity;
import android.content.Context;

import f1.f_2;
import f1.l_2;
import f1.m_2;

/** An interstitial ad. */
public class a_2
{
    private l_2 callback;

    /** Loads at once: an ad for a non-empty ad unit id, a failure for an empty one. */
    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback)
    {
        // The callback runs at once here; the SDK's interstitial load answers later.
        if (adUnitId == null || adUnitId.isEmpty())
        {
            loadCallback.a(new m_2("no ad unit id"));
        }
        else
        {
            loadCallback.b(new a_2());
        }
    }

    public void c(l_2 callback)
    {
        this.callback = callback;
    }

    public void e(Activity activity)
    {
        l_2.show(callback, activity, null);
    }
}
