package com.solvavia.freemovieapp.livecricketsports.ApplicationAD;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats instants given as text in epoch milliseconds.
 */
public class DateConverter {

    /**
     * For example FormatDate("hh:mm a", "0") gives "12:00 AM" in UTC. The default locale and time
     * zone apply.
     */
    public static String FormatDate(String pattern, String millis) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis)));
    }
}
