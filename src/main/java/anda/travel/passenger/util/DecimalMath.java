/*
 * Decimal arithmetic helpers built on BigDecimal. The *2 methods pass each double through
 * Double.toString first, so add2(0.1, 0.2) gives 0.3 instead of 0.30000000000000004. round instead
 * uses new BigDecimal(double), which keeps the double's exact binary value.
 */
package anda.travel.passenger.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 十进制数学工具类，获取一些常用的 精度的方法
 */
public class DecimalMath {


    public static double round(double d, int decimalPlace, RoundingMode roundingMode){
        // Because the exact binary value is kept, 2.675 (stored as 2.67499999…) rounds to 2.67
        // even with HALF_UP.
        return new BigDecimal(d).setScale(decimalPlace, roundingMode).doubleValue();
    }

    /**
     * 加法
     */
    public static double add2(double param1, double param2){
        return new BigDecimal(Double.toString(param1)).add(new BigDecimal(Double.toString(param2))).doubleValue();
    }

    public static double subtract2(double param1, double param2){
        return new BigDecimal(Double.toString(param1)).subtract(new BigDecimal(Double.toString(param2))).doubleValue();
    }

    public static double multiply2(double param1, double param2){
        return new BigDecimal(Double.toString(param1)).multiply(new BigDecimal(Double.toString(param2))).doubleValue();
    }

    public static double divide2(double param1, double param2, int decimalPlace){
        // The quotient is rounded half-up to decimalPlace digits, e.g. divide2(10, 3, 2) gives
        // 3.33. A zero divisor throws ArithmeticException.
        return new BigDecimal(Double.toString(param1)).divide(new BigDecimal(Double.toString(param2)),
                decimalPlace, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
