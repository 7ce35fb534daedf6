package com.dalridor.smulibary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The day of a date as "yyyy-MM-dd" (the key of the once-a-day update check).
 */
public class DateUtil {

    private static final DateUtil INSTANCE = new DateUtil();

    public static DateUtil getInstance() {
        return INSTANCE;
    }

    public String formatDate(Date date) {
        // A new formatter per call, since SimpleDateFormat keeps state and isn't thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
