/*
 * Receives the result of one rewarded request: failure marks the unit -1, while success marks it
 * 1, stores the instance, tells MainViewCocos when it is the current activity, and attaches a
 * RewardShowCallback that reads this object's fields to reset and reload the unit.
 */
package ex.ad;

import air.pool.App;

import alib.Patch;

import ex.view.MainViewCocos;

import f1.m_2;

import java.util.HashMap;

import x1.c_2;
import x1.d_2;

class RewardLoadCallback extends d_2
{
    final AdGAD outer;
    final String adId;
    final HashMap unitMap;

    public void a(m_2 error)
    {
        Patch.trace("[AD] reward load fail:%s, %s", adId, error);
        unitMap.put("load", -1);
    }

    public void b(c_2 reward)
    {
        Patch.trace("[AD] reward load success:%s", adId);
        unitMap.put("load", 1);
        unitMap.put("ins", reward);

        if (App.ins().currentActivity instanceof MainViewCocos)
        {
            ((MainViewCocos)App.ins().currentActivity).onLoadedAd(adId);
        }

        reward.c(new RewardShowCallback(this));
    }

    RewardLoadCallback(final AdGAD outer, final String adId, final HashMap unitMap)
    {
        this.outer = outer;
        this.adId = adId;
        this.unitMap = unitMap;
    }
}
