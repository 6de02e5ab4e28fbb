/*
 * Emptiness test that works on any object by checking the length of its toString() text.
 */
package anda.travel.passenger.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 是否为 null 或空字符串（数字等按其文字判断）
     */
    public static boolean isEmpty(Object str) {
        // A number 0 is not empty, since its text "0" has length 1.
        return str == null || str.toString().length() == 0;
    }
}
