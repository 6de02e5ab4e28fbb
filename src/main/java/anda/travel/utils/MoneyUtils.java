/*
 * Formats amounts in yuan as strings, rounding half-up to two decimals and either always showing
 * two decimals or dropping trailing zeros; round gives a double rounded the same way.
 */
package anda.travel.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额格式化（单位：元，四舍五入到分）
 */
public class MoneyUtils {

    /**
     * 保留两位小数：12.5 -> "12.50"
     */
    public static String format(double money) {
        return format(money, "0.00");
    }

    public static String formatMoney(double money) {
        return format(money, "0.00");
    }

    public static String formatPrice(double money) {
        return format(money, "0.00");
    }

    public static String formatFare(double money) {
        return format(money, "0.00");
    }

    /**
     * 去掉多余的 0：12.50 -> "12.5"，100.00 -> "100"
     */
    public static String formatAmount(double money) {
        return format(money, "0.##");
    }

    public static String formatTotal(double money) {
        return format(money, "0.##");
    }

    /**
     * 四舍五入到分
     */
    public static double round(double money) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 rounds to
        // 2.68; new BigDecimal(2.675) would give 2.67 from its binary value.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String format(double money, String pattern) {
        // Uses the default locale's symbols, so in some locales the decimal separator is a comma.
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Formatting the BigDecimal instead of the double makes HALF_UP work on the decimal text;
        // for example, 1.005 gives "1.01".
        return format.format(BigDecimal.valueOf(money));
    }
}
