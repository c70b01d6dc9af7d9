/*
 * Reacts to a presented rewarded ad, reaching the unit map and the AdGAD instance through its
 * RewardLoadCallback; only the dismissal and failed-show methods do any work.
 */
package ex.ad;

import air.pool.App;

import ex.view.MainViewCocos;

import f1.a_2;
import f1.l_2;

class RewardShowCallback extends l_2
{
    final RewardLoadCallback loadCallback;

    RewardShowCallback(final RewardLoadCallback loadCallback)
    {
        this.loadCallback = loadCallback;
    }

    @Override
    public void a() {}

    /**
     * On dismissal the unit returns to loading with no instance, and MainViewCocos, if current,
     * gets 1 when an item was earned and -1 otherwise; the item is cleared before the new request
     * so it cannot carry over.
     */
    @Override
    public void b()
    {
        loadCallback.outer.showing = false;
        loadCallback.unitMap.put("load", 0);
        loadCallback.unitMap.put("ins", null);

        if (App.ins().currentActivity instanceof MainViewCocos)
        {
            MainViewCocos main = (MainViewCocos)App.ins().currentActivity;
            if (loadCallback.unitMap.get("rewarded") == null)
            {
                main.onRewardAd(loadCallback.outer.lastShownName, -1);
            }
            else
            {
                main.onRewardAd(loadCallback.outer.lastShownName, 1);
            }
        }
        loadCallback.unitMap.put("rewarded", null);

        loadCallback.outer.loadReward(loadCallback.unitMap, loadCallback.adId);
    }

    @Override
    public void c(final a_2 error)
    {
        // As for an interstitial: showing is freed and the unit marked failed, so the next load()
        // or show() requests a new ad.
        loadCallback.outer.showing = false;
        loadCallback.unitMap.put("load", -1);
        loadCallback.unitMap.put("ins", null);
    }

    @Override
    public void d() {}

    @Override
    public void e() {}
}
