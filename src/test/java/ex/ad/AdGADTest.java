/*
 * Tests AdGAD under Robolectric through the real launch. Before each test, start() builds
 * MainViewCocos, takes its AdGAD and drains the main looper; each test then checks views, unit
 * lookups, loads or shows. Results that only reach the log are read back by filtering Patch trace
 * lines by prefix. The shown f1, q1 and x1 classes load at once, fail a load for an empty ad unit
 * id, fail a show when no activity is given, and post the dismissal to the main looper, so idling
 * the looper closes a shown ad.
 */
package ex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.pool.App;

import alib.Patch;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;

import ex.view.MainViewCocos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdGADTest
{
    private MainViewCocos main;
    private AdGAD ad;

    @Before
    public void start()
    {
        main = Robolectric.buildActivity(MainViewCocos.class).setup().get();
        ad = main.ad;
        // Runs what setup posted to the main looper before any test reads views or traces.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects lines from the whole test, setup included, so counts start with the loads and
     * callbacks that MainViewCocos caused.
     */
    private static List<String> traces(String prefix)
    {
        List<String> found = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Patch.TAG))
        {
            if (item.msg.startsWith(prefix))
            {
                found.add(item.msg);
            }
        }
        return found;
    }

    /**
     * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException at
     * pairs[i + 1].
     */
    private static HashMap map(Object... pairs)
    {
        HashMap map = new HashMap();
        for (int i = 0; i < pairs.length; i += 2)
        {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void startPlacesTheBannerAtTheBottom()
    {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("air.pool").getComponent().getClassName();
        assertEquals(MainViewCocos.class.getName(), launcher);

        View banner = ad.getViewBy(AD.BANNER);
        ViewGroup layout = (ViewGroup)((ViewGroup)main.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(layout, banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getHeight() > 0);
        // A bottom equal to the layout's height means the banner is flush with the layout's lower
        // edge.
        assertEquals(layout.getHeight(), banner.getBottom());
    }

    @Test
    public void initPicksTheRatingByLocale()
    {
        // Units are empty, so init only applies the rating, which is read back from MobileAds.a().
        // Traced: en_US matches its full key, giving T. fr_DE has no full key, and its country DE
        // wins over the language fr, giving PG. fr_CA has only the language key, giving G. ja_JP
        // matches nothing and gets *, giving MA.
        HashMap def = map("units", new HashMap(), "ratings", map("en_US", "T", "DE", "PG", "fr", "G", "*", "MA"));
        String[][] cases = {{"en", "US", "T"}, {"fr", "DE", "PG"}, {"fr", "CA", "G"}, {"ja", "JP", "MA"}};
        Locale before = Locale.getDefault();
        try
        {
            for (String[] c : cases)
            {
                Locale.setDefault(new Locale(c[0], c[1]));
                new AdGAD().init(main, def);
                assertEquals(c[2], MobileAds.a().maxAdContentRating);
            }
        }
        finally
        {
            // Restores the locale so later tests see the one they started with.
            Locale.setDefault(before);
        }
    }

    @Test
    public void lookUpResolvesAliasesAndRefusesUnknownNames()
    {
        // The alias gives back the same map object, so setting rand to 0.0 on reward also makes
        // revive not allowed.
        assertSame(ad.getUnit("reward"), ad.getUnit("revive"));
        assertEquals(AD.TYPE_REWARD, ad.getType("revive"));
        assertTrue(ad.isAllow("revive"));
        ad.getUnit("reward").put("rand", 0.0);
        assertFalse(ad.isAllow("revive"));

        // Unknown and null names give null, 0 or false instead of throwing.
        assertNull(ad.getUnit("nothing"));
        assertNull(ad.getUnit(null));
        assertNull(ad.getViewBy("nothing"));
        assertEquals(0, ad.getType("nothing"));
        assertFalse(ad.isAllow("nothing"));
        assertFalse(ad.getLoaded("nothing"));
        assertFalse(ad.show("nothing", false, false));
        assertFalse(ad.close("nothing"));
    }

    @Test
    public void preLoadAllLoadsEachUnitOnceAndFailedLoadsAskAgain()
    {
        List<String> loads = traces("[AD] load");
        // Sorted because the order of HashMap keys, and so of the loads, is not fixed.
        Collections.sort(loads);
        // Banners trace load-1 and full-screen units a plain load; revive counts as loaded through
        // its target.
        assertEquals("[[AD] load-1:banner, [AD] load-1:paster, [AD] load:interstitial, [AD] load:reward]", loads.toString());
        assertTrue(ad.getLoaded("revive"));
        ad.preLoadAll();
        // A second preLoadAll adds no load line for units already loaded.
        assertEquals(4, traces("[AD] load").size());

        AdGAD failing = new AdGAD();
        // An empty ad unit id makes each load fail at once.
        HashMap banner = map("type", AD.TYPE_BANNER, "ids", new Object[] {""}, "rand", 1.0, "dpW", 320, "dpH", 50);
        HashMap interstitial = map("type", AD.TYPE_INTERSTITIAL, "ids", new Object[] {""}, "rand", 1.0);
        failing.init(main, map("units", map("emptyBanner", banner, "emptyInterstitial", interstitial)));
        failing.preLoadAll();
        assertEquals(-1, banner.get("load"));
        assertEquals(-1, interstitial.get("load"));
        assertFalse(failing.getLoaded("emptyInterstitial"));

        // Showing the failed banner returns false and asks for a second load, traced as load-2.
        // Loading the interstitial again gives a second load line and a second failure.
        assertFalse(failing.show("emptyBanner", false, false));
        failing.load("emptyInterstitial");
        assertEquals(1, traces("[AD] load-2:emptyBanner").size());
        assertEquals(2, traces("[AD] load:emptyInterstitial").size());
        assertEquals(2, traces("[AD] interstitial load fail:").size());
    }

    @Test
    public void bannerShowsClosesAndPasterTakesHalfTheRealWidth()
    {
        View banner = ad.getViewBy(AD.BANNER);
        assertTrue(ad.close(AD.BANNER));
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(ad.show(AD.BANNER, false, false));
        assertEquals(View.VISIBLE, banner.getVisibility());

        View paster = ad.getViewBy(AD.PASTER);
        assertEquals(View.GONE, paster.getVisibility());
        assertTrue(ad.show(AD.PASTER, false, false));
        shadowOf(Looper.getMainLooper()).idle();

        View layout = (View)banner.getParent();
        DisplayMetrics real = new DisplayMetrics();
        main.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        assertEquals(0, banner.getLeft());
        assertEquals(layout.getWidth(), banner.getWidth());
        assertEquals(layout.getHeight(), banner.getBottom());
        assertEquals(0, paster.getLeft());
        // The paster is half the real display width, not half the layout's width, and is centred
        // vertically within one pixel.
        assertEquals(real.widthPixels / 2, paster.getWidth());
        assertEquals(layout.getHeight() / 2, (paster.getTop() + paster.getBottom()) / 2, 1);
    }

    @Test
    public void interstitialShowBlocksOthersUntilDismissed()
    {
        HashMap unit = ad.getUnit("interstitial");
        // Kept to prove that the dismissal replaces the ad with a fresh load.
        Object first = unit.get("ins");
        assertTrue(ad.show("interstitial", true, false));
        // With the second argument true, the call succeeds but leaves showing false.
        assertFalse(ad.showing);

        assertTrue(ad.show("interstitial", false, false));
        assertTrue(ad.showing);
        // While showing is true, another full-screen show is refused, whatever the second
        // argument, unless the third is true.
        assertFalse(ad.show("reward", false, false));
        assertFalse(ad.show("reward", true, false));
        assertTrue(ad.show("reward", true, true));

        // Idling runs the posted dismissal, which clears showing and loads the interstitial again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.showing);
        assertTrue(ad.getLoaded("interstitial"));
        assertNotSame(first, unit.get("ins"));
    }

    @Test
    public void fullScreenAdThatFailsToShowIsLoadedAgain()
    {
        for (String name : new String[] {"interstitial", "reward"})
        {
            // With no activity, l_2.show fails the show, yet show still returns true. The unit is
            // then not loaded, so the next show returns false and loads again.
            App.ins().currentActivity = null;
            assertTrue(ad.show(name, false, false));
            App.ins().currentActivity = main;
            assertFalse(ad.getLoaded(name));

            assertFalse(ad.show(name, false, false));
            assertEquals(2, traces("[AD] load:" + name).size());
            assertTrue(ad.show(name, false, false));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void rewardReachesTheGameUnderTheShownName()
    {
        assertEquals(1, traces("[AD] onLoadedAd:pool/reward").size());

        // Shown through the alias, the reward reaches the game as revive with result 1, and the
        // dismissal loads reward again.
        assertTrue(ad.show("revive", false, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[[AD] onRewardAd:revive, 1]", traces("[AD] onRewardAd:").toString());
        assertEquals(2, traces("[AD] onLoadedAd:pool/reward").size());

        // x1.c_2 earns the reward during show, while a plain Activity is current; the test expects
        // result -1 in that case.
        App.ins().currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ad.show("reward", false, false));
        App.ins().currentActivity = main;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[AD] onRewardAd:reward, -1", traces("[AD] onRewardAd:").get(1));
    }
}
