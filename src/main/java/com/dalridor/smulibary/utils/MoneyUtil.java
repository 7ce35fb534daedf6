package com.dalridor.smulibary.utils;

/**
 * Amounts of money as the screens show them: the wallet amount last handed over, and parsing of
 * texts such as "1,234.50" (empty or unreadable text counts as 0).
 */
public class MoneyUtil {

    private static final MoneyUtil INSTANCE = new MoneyUtil();
    private static String amount = "";

    public static MoneyUtil getInstance() {
        return INSTANCE;
    }

    public static void init() {
        amount = "";
    }

    public static void setAmount(String value) {
        amount = value;
    }

    public double parseMoney(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Drops thousands separators and the currency sign: "1,234.50元" gives 1234.5.
            return Double.parseDouble(text.replace(",", "").replace("元", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInteger(String text) {
        // The cast truncates toward zero: "12.9" gives 12, "-3.7" gives -3.
        return (int) INSTANCE.parseMoney(text);
    }
}
