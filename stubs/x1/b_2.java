/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package x1;

/** The reward that was earned. */
public class b_2
{
}
