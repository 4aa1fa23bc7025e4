/*
 * Formats a count of seconds as a zero-padded "mm:ss" string and drops whole hours. getInstance
 * creates a single instance lazily and then reuses it. The constructor keeps no state, because the
 * Context it receives is only assigned to its own parameter.
 */
package app.ad.util;

import android.content.Context;

public class TimeFormatter {

    public static TimeFormatter instance;

    public static TimeFormatter getInstance(Context context) {
        if (instance == null) {
            instance = new TimeFormatter(context);
        }

        return instance;
    }

    public TimeFormatter(Context context) {
        context = context.getApplicationContext();
    }

    // Hours are not part of the result; only minutes and seconds are formatted.
    public String formatTime(int seconds) {
        int minutes = 0;
        int leftSeconds = 0;
        // Counts above an hour keep only the remainder after whole hours: 3725 gives hour 1 and a
        // remainder of 125, so minutes is 2 and seconds is 5, giving "02:05".
        if (seconds > (60 * 60)) {

            int hour = seconds / 3600;
            minutes = seconds % 3600;

            if (minutes != 0) {
                if (minutes > 60) {
                    minutes = minutes / 60;
                    leftSeconds = seconds % 3600;
                    leftSeconds = leftSeconds % 60;
                    if (leftSeconds == 0) {
                        leftSeconds = 0;
                    }
                } else {
                    leftSeconds = minutes;
                    minutes = 0;
                }
            } else {
                leftSeconds = 0;
            }
        } else {
            // Counts up to an hour split directly: 125 gives "02:05", and exactly 3600 gives
            // "60:00" because the hour branch needs more than 3600.
            minutes = seconds / 60;
            leftSeconds = seconds % 60;
            if (leftSeconds == 0) {
                leftSeconds = 0;
            }
        }

        // Values under 10 get a leading zero, and larger ones print as they are.
        return ((minutes < 10) ? ("0" + minutes) : minutes) + ":" + ((leftSeconds < 10) ? ("0" + leftSeconds) : leftSeconds);
    }

}
