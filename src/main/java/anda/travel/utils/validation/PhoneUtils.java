/*
 * Checks mobile numbers, ID numbers and email addresses against fixed regular expressions. Each
 * check returns false for null or empty input before matching.
 */
package anda.travel.utils.validation;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、身份证号、邮箱
 */
public class PhoneUtils {

    /**
     * Matches 1, then a digit from 3 to 9, then nine digits, for 11 digits in all. "13812345678"
     * passes and "12812345678" fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Only the length and form are checked, with no check digit. \d matches ASCII digits only.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 11 位大陆手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * 15 位或 18 位身份证号（末位可为 X）
     */
    public static boolean isIdCard(String idCard) {
        return !TextUtils.isEmpty(idCard) && ID_CARD.matcher(idCard).matches();
    }

    public static boolean isEmail(String email) {
        // Only the email is trimmed before matching. Phone and ID input with surrounding spaces
        // fails.
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
