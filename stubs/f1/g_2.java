/* Stand-in for the mobile-ads SDK: a plain replacement under the shrunk name the code calls. */
package f1;

/** An ad size in dp; a width of -1 fills the parent's width. */
public class g_2
{
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 o = new g_2(-1, 50);
    public static final g_2 m = new g_2(300, 250);

    final int width;
    final int height;

    g_2(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
