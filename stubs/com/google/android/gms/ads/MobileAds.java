/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;

public class MobileAds
{
    private static RequestConfiguration configuration = new RequestConfiguration(new ArrayList<String>(), null);

    /** Initialise: nothing to set up here. */
    public static void b(Context context) {}

    /** App volume: no ad here plays sound. */
    public static void c(float volume) {}

    public static void d(RequestConfiguration configuration)
    {
        MobileAds.configuration = configuration;
    }

    public static RequestConfiguration a()
    {
        return configuration;
    }
}
