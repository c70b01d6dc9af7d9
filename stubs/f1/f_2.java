/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package f1;

/** An ad request; its builder a_2 builds one with c(). */
public class f_2
{
    public static class a_2
    {
        public f_2 c()
        {
            return new f_2();
        }
    }
}
