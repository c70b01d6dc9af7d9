package alib;

import java.util.Locale;

/**
 * The device's language and country codes, from the default locale.
 */
public class Envir
{
    public static String getISO_639()
    {
        return Locale.getDefault().getLanguage();
    }

    public static String getISO_3166()
    {
        return Locale.getDefault().getCountry();
    }

    /**
     * For example, language en and country US give en_US; with no country it gives en_.
     */
    public static String getISO_639_3166()
    {
        return getISO_639() + "_" + getISO_3166();
    }
}
