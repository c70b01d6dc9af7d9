/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package x1;

import f1.m_2;

/** Rewarded load callback: a() failed, b() loaded. */
public abstract class d_2
{
    public void a(m_2 error) {}

    public void b(c_2 reward) {}
}
