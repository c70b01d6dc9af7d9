/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package f1;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A banner view, drawn as a solid box of its ad size. */
public class i_2 extends View
{
    private String adUnitId;
    private g_2 adSize;
    private c_2 listener;

    public i_2(Context context)
    {
        super(context);
        setBackgroundColor(Color.rgb(255, 160, 0));
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize)
    {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener)
    {
        this.listener = listener;
    }

    /** Loads at once: an ad for a non-empty ad unit id, a failure for an empty one. */
    public void b(f_2 request)
    {
        // The listener is called at once here; the SDK's banner load answers later, on the main
        // thread.
        if (adUnitId == null || adUnitId.isEmpty())
        {
            listener.e(new m_2("no ad unit id"));
        }
        else
        {
            listener.i();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? MeasureSpec.getSize(widthSpec) : Math.round(adSize.width * density);
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(Math.round(adSize.height * density), heightSpec));
    }
}
