package ex.ad;

import f1.a_2;
import f1.l_2;

/**
 * Keeps the interstitial cycle going: each dismissal frees showing and starts loading the next ad.
 */
class InterstitialShowCallback extends l_2
{
    final InterstitialLoadCallback loadCallback;

    InterstitialShowCallback(final InterstitialLoadCallback loadCallback)
    {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b()
    {
        loadCallback.outer.showing = false;
        // 0 is set before the reload so getLoaded reports false in between.
        loadCallback.unitMap.put("load", 0);
        loadCallback.unitMap.put("ins", null);
        loadCallback.outer.loadInterstitial(loadCallback.unitMap, loadCallback.adId);
    }

    @Override
    public void c(final a_2 error)
    {
        // Showing is freed, the instance dropped and the unit marked failed, so getLoaded reports
        // false and the next load() or show() requests a new ad.
        loadCallback.outer.showing = false;
        loadCallback.unitMap.put("load", -1);
        loadCallback.unitMap.put("ins", null);
    }

    @Override
    public void e() {}
}
