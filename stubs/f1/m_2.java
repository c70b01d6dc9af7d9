/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package f1;

/** Why a load, or a show (a_2), failed. */
public class m_2
{
    private final String message;

    public m_2(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
