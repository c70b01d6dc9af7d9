/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package q1;

import f1.m_2;

/** Interstitial load callback: a() failed, b() loaded. */
public abstract class b_2
{
    public void a(m_2 error) {}

    public void b(a_2 interstitial) {}
}
