/*
 * Builds the game screen: onCreate makes a RelativeLayout the content view, records the activity
 * in App, builds an AdGAD from the maps that definitions() returns, preloads, adds the banner and
 * paster views and shows the banner. The two callbacks at the end only write trace lines.
 */
package ex.view;

import air.pool.App;

import alib.Patch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import ex.ad.AD;
import ex.ad.AdGAD;

import java.util.HashMap;

/**
 * The game activity and launcher: sets up the ads and places the banner views. The game script
 * that takes the ad events is not part of this project, so they are traced.
 */
public class MainViewCocos extends Activity
{
    public AdGAD ad;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // App.ins() is set in Application.onCreate, which Android runs before any activity, so it
        // is not null here. onResume sets it again so the field follows the activity in front.
        App.ins().currentActivity = this;

        RelativeLayout layout = new RelativeLayout(this);
        setContentView(layout);

        ad = new AdGAD();
        ad.init(this, definitions());
        ad.preLoadAll();
        layout.addView(ad.getViewBy(AD.BANNER), ad.getLayoutBy(AD.BANNER));
        layout.addView(ad.getViewBy(AD.PASTER), ad.getLayoutBy(AD.PASTER));
        ad.show(AD.BANNER, false, false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        App.ins().currentActivity = this;
    }

    /**
     * A unit value is either a unit map or, as for revive, the name of another unit; AdGADTest
     * expects revive to resolve to the reward map. Rating keys are language_country, country or
     * language, with * as the fallback.
     */
    static HashMap definitions()
    {
        HashMap units = new HashMap();
        units.put(AD.BANNER, unit(AD.TYPE_BANNER, "pool/banner", 320, 50));
        units.put(AD.PASTER, unit(AD.TYPE_BANNER, "pool/paster", 300, -11));
        units.put("interstitial", unit(AD.TYPE_INTERSTITIAL, "pool/interstitial", 0, 0));
        units.put("reward", unit(AD.TYPE_REWARD, "pool/reward", 0, 0));
        units.put("revive", "reward");

        HashMap ratings = new HashMap();
        ratings.put("en_US", "T");
        ratings.put("DE", "PG");
        ratings.put("fr", "G");
        ratings.put("*", "MA");

        HashMap def = new HashMap();
        def.put("units", units);
        def.put("ratings", ratings);
        return def;
    }

    static HashMap unit(int type, String id, int dpW, int dpH)
    {
        HashMap unit = new HashMap();
        unit.put("type", type);
        unit.put("ids", new Object[] {id});
        unit.put("rand", 1.0);
        // Only banners keep a size, so the 0, 0 passed for full-screen units is dropped.
        if (type == AD.TYPE_BANNER)
        {
            unit.put("dpW", dpW);
            unit.put("dpH", dpH);
        }
        return unit;
    }

    /**
     * AdGADTest counts these log lines by prefix, so the message formats must stay as they are.
     */
    public void onLoadedAd(String id)
    {
        Patch.trace("[AD] onLoadedAd:%s", id);
    }

    public void onRewardAd(String name, int result)
    {
        Patch.trace("[AD] onRewardAd:%s, %d", name, result);
    }
}
