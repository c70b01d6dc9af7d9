/*
 * Drives banner, interstitial and rewarded ads through the Google Mobile Ads SDK, keeping all
 * per-unit state inside the unit maps of the definition given to init, which must run before any
 * other method. A unit map holds its "type", its "ids", a "load" status, the live instance under
 * "ins" and, for rewards, the earned item under "rewarded". load starts a request whose callbacks
 * later set the status and instance; show reads that status, presents the instance and, when
 * nothing is ready, starts a load instead. The showing flag and lastShownName link show to the
 * show callbacks, which reset the unit after dismissal or a failed show.
 */
package ex.ad;

import air.pool.App;

import alib.Envir;
import alib.Patch;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;

import ex.view.MainViewCocos;

import f1.f_2;
import f1.g_2;
import f1.i_2;
import f1.m_2;
import f1.q_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import q1.a_2;

import x1.b_2;
import x1.c_2;

public class AdGAD implements AD
{
    private Context context;
    /**
     * Definition from init; "units" maps each name to a unit map or to another name, and the
     * optional "ratings" maps locale keys to a content rating string.
     */
    private HashMap def;
    /**
     * Name given to the last show that presented an ad; RewardShowCallback reports the reward
     * result under this name, so it may be an alias rather than the unit's own key.
     */
    String lastShownName = "";
    /**
     * Set while a full-screen ad is up and cleared only by its dismiss or failed-show callback, so a
     * callback that never arrives blocks further shows unless force is passed.
     */
    boolean showing = false;

    /**
     * Marks the unit as loading, then requests an ad for id; InterstitialLoadCallback later sets
     * "load" to 1 and stores the instance, or sets -1.
     */
    void loadInterstitial(final HashMap unit, final String id)
    {
        unit.put("load", 0);

        a_2.b(App.ins(), id, buildAdRequest(), new InterstitialLoadCallback(this, id, unit));
    }

    /**
     * Acts only on banner units, hiding the view if it exists; any banner returns true even when
     * no view was created yet, while unknown names and other types return false and are left
     * untouched.
     */
    @Override
    public boolean close(String name)
    {
        HashMap unit = getUnit(name);
        if (unit == null)
        {
            return false;
        }

        int type = (Integer)unit.get("type");
        if (type == AD.TYPE_BANNER)
        {
            Object ins = unit.get("ins");
            if (ins != null)
            {
                i_2 banner = (i_2)ins;
                if (banner.getVisibility() != View.GONE)
                {
                    banner.setVisibility(View.GONE);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the earned item before requesting, so an item from a previous show cannot be reported
     * for the next ad.
     */
    void loadReward(final HashMap unit, final String id)
    {
        unit.put("load", 0);
        unit.put("rewarded", null);

        c_2.b(App.ins(), id, buildAdRequest(), new RewardLoadCallback(this, id, unit));
    }

    /**
     * Builds a banner view for id and starts its first request; the size is chosen from h alone:
     * -11 picks g_2.m, 0 picks g_2.o and any other height picks g_2.i.
     */
    i_2 createBanner(final HashMap unit, String id, int w, int h)
    {
        unit.put("load", 0);

        i_2 banner = new i_2(App.ins());
        banner.setAdUnitId(id);
        if (h == -11)
        {
            banner.setAdSize(g_2.m);
        }
        else if (h == 0)
        {
            banner.setAdSize(g_2.o);
        }
        else
        {
            banner.setAdSize(g_2.i);
        }

        // Only the failure and success methods change state, setting "load" to -1 or 1 on the same
        // unit map the caller holds.
        banner.setAdListener(new f1.c_2() {
            public void d() {}
            public void e(m_2 error) {
                Patch.trace("[AD] banner load fail:%s, %s", id, error);
                unit.put("load", -1);
            }
            public void h() {}
            public void i() {
                Patch.trace("[AD] banner load success:%s", id);
                unit.put("load", 1);
            }
            public void m() {}
        });

        // The request starts here, before load() hides the view and stores it, so the view stays
        // hidden until show reveals it.
        banner.b(buildAdRequest());

        return banner;
    }

    /**
     * A new request from a default builder is made for every load and reload.
     */
    f_2 buildAdRequest()
    {
        return new f_2.a_2().c();
    }

    /**
     * Decided by the literal name, not by the unit's type or alias target: "banner" spans the
     * parent width at the bottom, anything else gets half the real screen width pinned left and
     * centred vertically, e.g. a 1080-pixel-wide display gives 540. name must not be null.
     */
    @Override
    public RelativeLayout.LayoutParams getLayoutBy(String name)
    {
        RelativeLayout.LayoutParams layout;
        if (name.equals(AD.BANNER))
        {
            layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        else
        {
            layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics measures the whole display of the current activity's window,
            // including system bars.
            App.ins().currentActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            layout.width = displayMetrics.widthPixels / 2;
            layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layout.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        return layout;
    }

    /**
     * True only when the resolved unit's status is exactly 1; loading, failed and never-requested
     * units all give false.
     */
    @Override
    public boolean getLoaded(String name)
    {
        HashMap unit = getUnit(name);
        if (unit == null)
        {
            return false;
        }

        // "load": null = never requested, 0 = loading, 1 = loaded, -1 = failed
        Object load = unit.get("load");
        if (load == null || (Integer)load != 1)
        {
            return false;
        }

        return true;
    }

    /**
     * Unknown names give 0, which matches none of the TYPE_ codes.
     */
    @Override
    public int getType(String name)
    {
        HashMap unit = getUnit(name);
        if (unit == null)
        {
            return 0;
        }

        return (Integer)unit.get("type");
    }

    /**
     * Follows aliases until a unit map is reached, e.g. with units {"paster": "reward1",
     * "reward1": {...}} getUnit("paster") returns reward1's map; a null name or any missing link
     * gives null.
     */
    @Override
    public HashMap getUnit(String name)
    {
        if (name == null)
        {
            return null;
        }
        HashMap units = (HashMap)this.def.get("units");
        while (true)
        {
            Object obj = units.get(name);
            if (obj == null)
            {
                return null;
            }
            // a string entry is an alias pointing to another unit name
            if (obj instanceof String)
            {
                name = (String)obj;
                continue;
            }
            return (HashMap)obj;
        }
    }

    /**
     * Only a banner unit already created by load has a view; every other case gives null.
     */
    @Override
    public View getViewBy(String name)
    {
        HashMap unit = getUnit(name);
        if (unit == null)
        {
            return null;
        }
        int type = (Integer)unit.get("type");
        if (type == AD.TYPE_BANNER)
        {
            Object ins = unit.get("ins");
            if (ins != null)
            {
                return (i_2)ins;
            }
        }
        return null;
    }

    @Override
    public void init(Context context, HashMap def)
    {
        this.context = context;
        this.def = def;

        // Fixed device ids handed to the request configuration below.
        List<String> testDeviceIds = new ArrayList<String>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDeviceIds.add("B0F9EE1168861E36783EA04E514437FB");

        // content rating lookup: language_country, country, language, then wildcard
        String rating = null;
        Object ratings = this.def.get("ratings");
        if (ratings != null)
        {
            HashMap maxRatings = (HashMap)ratings;
            // The most specific key is tried first, e.g. a map holding only a country entry and
            // "*" yields the country entry, because the language_country key misses; with no match
            // or no map the rating stays null.
            Object maxRating = maxRatings.get(Envir.getISO_639_3166());
            if (maxRating == null)
            {
                maxRating = maxRatings.get(Envir.getISO_3166());
            }
            if (maxRating == null)
            {
                maxRating = maxRatings.get(Envir.getISO_639());
            }
            if (maxRating == null)
            {
                maxRating = maxRatings.get("*");
            }
            if (maxRating != null)
            {
                rating = (String)maxRating;
            }
        }

        // The SDK is initialised with the stored context before the request configuration is
        // applied.
        MobileAds.b(this.context);
        MobileAds.c(0.5f);
        MobileAds.d(MobileAds.a().f().
            e(testDeviceIds).
            b(rating).
            a());
    }

    /**
     * A unit is allowed unless its "rand" value is exactly 0; "rand" must be present as a Double,
     * since it is unboxed directly.
     */
    @Override
    public boolean isAllow(String name)
    {
        HashMap unit = getUnit(name);
        if (unit == null)
        {
            return false;
        }
        double rand = (Double)unit.get("rand");
        if (rand == 0)
        {
            return false;
        }
        return true;
    }

    /**
     * Starts a request only when the unit was never requested or its last request failed, so a
     * unit still loading or already loaded is left alone and repeated calls do not stack requests;
     * only the first entry of "ids" is used.
     */
    @Override
    public void load(String name)
    {
        HashMap unit = getUnit(name);
        if (unit == null)
        {
            return;
        }

        Object[] ids = (Object[])unit.get("ids");
        String id = (String)ids[0];
        int type = (Integer)unit.get("type");

        switch (type)
        {
        case AD.TYPE_BANNER:
            if (unit.get("load") == null)
            {
                Patch.trace("[AD] load-1:%s", name);
                i_2 banner = createBanner(unit, id, (Integer)unit.get("dpW"), (Integer)unit.get("dpH"));
                banner.setVisibility(View.GONE);
                unit.put("ins", banner);
            }
            else if ((Integer)unit.get("load") == -1)
            {
                Patch.trace("[AD] load-2:%s", name);
                i_2 banner = (i_2)unit.get("ins");
                banner.setVisibility(View.GONE);
                banner.b(buildAdRequest());
            }
            break;

        case AD.TYPE_INTERSTITIAL:
            if (unit.get("load") == null || (Integer)unit.get("load") == -1)
            {
                Patch.trace("[AD] load:%s", name);
                loadInterstitial(unit, id);
            }
            break;

        case AD.TYPE_REWARD:
            if (unit.get("load") == null || (Integer)unit.get("load") == -1)
            {
                Patch.trace("[AD] load:%s", name);
                loadReward(unit, id);
            }
            break;
        }
    }

    /**
     * Calls load for every unit entry under its own key, skipping alias entries and units that
     * already hold an instance.
     */
    @Override
    public void preLoadAll()
    {
        Iterator<Map.Entry> it = ((HashMap)this.def.get("units")).entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry me = it.next();
            String name = (String)me.getKey();
            Object obj = me.getValue();
            // The instanceof test comes first so the HashMap cast is reached only for unit maps.
            if (obj instanceof String || ((HashMap)obj).get("ins") != null)
            {
                continue;
            }
            load(name);
        }
    }

    /**
     * With check true it only reports whether the unit could be shown now and changes nothing;
     * with check false it presents a loaded ad and returns true, or starts a load and returns
     * false. The showing guard applies to checks too, so while a full-screen ad is up every call
     * returns false unless force is set.
     */
    @Override
    public boolean show(String name, boolean check, boolean force)
    {
        if (showing && !force)
        {
            return false;
        }

        HashMap unit = getUnit(name);
        if (unit == null)
        {
            return false;
        }

        if (!check)
        {
            Patch.trace("[AD] show:%s", name);
        }

        int type = (Integer)unit.get("type");
        switch (type)
        {
        case AD.TYPE_BANNER:
            if (getLoaded(name))
            {
                i_2 banner = (i_2)unit.get("ins");
                // A banner that is already visible still counts as shown, but lastShownName is not
                // updated.
                if (banner.getVisibility() != View.VISIBLE && !check)
                {
                    lastShownName = name;
                    banner.setVisibility(View.VISIBLE);
                    banner.bringToFront();
                }
                return true;
            }
            if (!check)
            {
                load(name);
            }
            break;

        case AD.TYPE_INTERSTITIAL:
            if (getLoaded(name))
            {
                if (!check)
                {
                    // showing is set before the ad is presented so another show is refused until
                    // InterstitialShowCallback clears it.
                    showing = true;
                    lastShownName = name;

                    a_2 ins = (a_2)unit.get("ins");
                    ins.e(App.ins().currentActivity);
                }
                return true;
            }
            if (!check)
            {
                load(name);
            }
            break;

        case AD.TYPE_REWARD:
            if (getLoaded(name))
            {
                if (!check)
                {
                    showing = true;
                    lastShownName = name;

                    c_2 ins = (c_2)unit.get("ins");
                    // The earned item is stored only while MainViewCocos is the current activity;
                    // RewardShowCallback turns its presence into a result of 1 or -1.
                    ins.d(App.ins().currentActivity, new q_2() {
                        public void a(b_2 item)
                        {
                            if (App.ins().currentActivity instanceof MainViewCocos)
                            {
                                unit.put("rewarded", item);
                            }
                        }
                    });
                }
                return true;
            }
            if (!check)
            {
                load(name);
            }
            break;
        }
        // Reached when the unit was not loaded or its type matched no case.
        return false;
    }
}
