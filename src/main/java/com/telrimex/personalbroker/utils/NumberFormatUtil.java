package com.telrimex.personalbroker.utils;

import java.text.DecimalFormat;

/**
 * Shared number helper: text to double, and doubles to text in the format last set.
 */
public class NumberFormatUtil {
    private static final NumberFormatUtil INSTANCE = new NumberFormatUtil();
    /**
     * The default keeps two decimals, e.g. 5 gives "5.00" and 3.14159 gives "3.14".
     */
    private DecimalFormat format = new DecimalFormat("#0.00");

    private NumberFormatUtil() {
    }

    public static NumberFormatUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The instance is shared, so the new pattern applies to every later caller.
     */
    public void setDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
    }

    public String towDecimalPlace(double value) {
        return format.format(value);
    }

    /** Throws NumberFormatException (or NullPointerException) when the text is no number. */
    public double convertToDouble(String text) {
        // Trimming lets " 12.5 " parse as 12.5.
        return Double.parseDouble(text.trim());
    }
}
