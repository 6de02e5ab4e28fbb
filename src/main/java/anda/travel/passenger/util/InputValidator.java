/*
 * Checks free-text input against an allow-list: any character outside letters, digits, the common
 * CJK range and the middle dot marks the input as invalid.
 */
package anda.travel.passenger.util;

import java.util.regex.Pattern;

/**
 * 输入内容的检查
 */
public class InputValidator {

    /**
     * 允许的字符：汉字、字母、数字、间隔号
     */
    private static final Pattern INVALID = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5·]");

    /**
     * 是否含有不允许的字符（表情、符号等）
     */
    public static boolean isInvalid(String input) {
        // Null and empty input both return false, so absence is not flagged here; a single
        // disallowed character anywhere makes find() succeed.
        return input != null && INVALID.matcher(input).find();
    }
}
