/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package f1;

/** Banner listener: e() when a load fails, i() when it succeeds. */
public abstract class c_2
{
    public void e(m_2 error) {}

    public void i() {}
}
