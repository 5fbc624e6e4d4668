package com.renmefen.poker.fans;

import android.content.Context;

import java.util.Locale;

/**
 * Small conversions shared by the timer screens.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Converts density-independent pixels to whole pixels of this device's screen, rounded to the
     * nearest pixel. For example, 50dp is 150px at density 3.
     */
    public static int convertDpToPixel(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Formats a duration as countdown text: "mm:ss" below one hour, "HH:mm:ss" from one hour on.
     * For example, 754000 gives "12:34" and 3723000 gives "01:02:03". Parts of a second are
     * dropped.
     */
    public static String formatMillis(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
