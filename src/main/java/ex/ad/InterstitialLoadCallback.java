/*
 * Receives the result of one interstitial request: failure marks the unit -1, while success marks
 * it 1, stores the instance and attaches a show callback that reuses this object's outer, adId and
 * unitMap.
 */
package ex.ad;

import alib.Patch;

import f1.m_2;

import java.util.HashMap;

import q1.a_2;
import q1.b_2;

class InterstitialLoadCallback extends b_2
{
    final AdGAD outer;
    final String adId;
    final HashMap unitMap;

    public void a(m_2 error)
    {
        Patch.trace("[AD] interstitial load fail:%s, %s", adId, error);
        unitMap.put("load", -1);
    }

    public void b(a_2 interstitial)
    {
        Patch.trace("[AD] interstitial load success:%s", adId);
        unitMap.put("load", 1);
        unitMap.put("ins", interstitial);
        interstitial.c(new InterstitialShowCallback(this));
    }

    InterstitialLoadCallback(final AdGAD outer, final String adId, final HashMap unitMap)
    {
        this.outer = outer;
        this.adId = adId;
        this.unitMap = unitMap;
    }
}
