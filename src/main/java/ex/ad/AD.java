/*
 * Declares the contract for named ad units: a definition map is set up once with init, and each
 * unit is then loaded, checked, shown, hidden or queried by name, with four type codes and two
 * fixed unit names.
 */
package ex.ad;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

public interface AD
{
    int TYPE_BANNER = 1;
    int TYPE_INTERSTITIAL = 2;
    int TYPE_REWARD = 3;
    int TYPE_SPLASH = 4;

    String BANNER = "banner";
    String PASTER = "paster";

    void init(Context context, HashMap def);
    boolean close(String name);
    RelativeLayout.LayoutParams getLayoutBy(String name);
    boolean getLoaded(String name);
    int getType(String name);
    HashMap getUnit(String name);
    View getViewBy(String name);
    boolean isAllow(String name);
    void load(String name);
    void preLoadAll();
    boolean show(String name, boolean check, boolean force);
}
