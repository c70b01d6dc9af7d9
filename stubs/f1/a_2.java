/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package f1;

/** Why a full-screen ad failed to show. */
public class a_2 extends m_2
{
    public a_2(String message)
    {
        super(message);
    }
}
