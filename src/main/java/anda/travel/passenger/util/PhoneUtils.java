/*
 * Phone and ID helpers: format checks using anchored regular expressions, masking of an 11-digit
 * number for display, and opening the dialer.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 电话号码与证件号码的工具
 */
public class PhoneUtils {

    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");
    /**
     * Accepts 15 digits, or 17 digits followed by a digit or X in either case; only the shape is
     * checked, not the check digit.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /**
     * 打开拨号界面，填入号码
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed and
        // the user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed because the context may be an application context rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否为手机号码（1开头的11位数字）
     */
    public static boolean isPhoneNumber(String phone) {
        // Needs exactly 11 digits with a leading 1; spaces, a country code or dashes make it fail.
        return phone != null && PHONE_NUMBER.matcher(phone).matches();
    }

    /**
     * 是否为身份证号码（15位，或18位且末位可为X）
     */
    public static boolean isIdCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }

    /**
     * 隐藏手机号码的中间四位（138****5678）
     */
    public static String formatPhone(String phone) {
        // Null, empty, or any length other than 11 comes back unchanged, so short or foreign
        // numbers are shown in full.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        // Keeps characters 0 to 2 and 7 to 10, e.g. "13900001111" becomes "139****1111".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
