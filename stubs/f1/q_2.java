/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package f1;

import x1.b_2;

/** Told when the user earns a reward. */
public interface q_2
{
    void a(b_2 item);
}
