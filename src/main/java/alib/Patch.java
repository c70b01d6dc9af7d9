package alib;

import android.util.Log;

/**
 * Formats a message and writes it to the log.
 */
public class Patch
{
    public static final String TAG = "Patch";

    public static void trace(String format, Object... args)
    {
        // Arguments that do not match the format make String.format throw.
        Log.d(TAG, String.format(format, args));
    }
}
