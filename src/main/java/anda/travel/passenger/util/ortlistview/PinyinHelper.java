/*
 * Converts text to first letters of pinyin one character at a time. ASCII characters are
 * lowercased. Other characters are encoded as GB2312 and turned into a position code, and that
 * code is looked up in a table of section starts to pick a letter. Characters that cannot be
 * encoded, or whose code falls outside the table, are kept as they are.
 */
package anda.travel.passenger.util.ortlistview;

import java.nio.charset.Charset;

/**
 * 汉字转拼音（城市列表排序、按拼音过滤用）：每个汉字取其拼音首字母（按 GB2312 区位码的声母分段），
 * 其它字符原样保留，结果为小写，如 "北京" → "bj"
 */
public class PinyinHelper {

    /**
     * Created eagerly, so the charset lookup happens once when the class loads.
     */
    private static final PinyinHelper INSTANCE = new PinyinHelper();

    /**
     * GB2312 一级汉字中各声母的起始区位码
     */
    private static final int[] SECTION_STARTS = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5600
    };
    /**
     * Has one entry fewer than SECTION_STARTS; the last start only marks the exclusive upper end
     * of the range.
     */
    private static final char[] SECTION_LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'
    };

    private final Charset gb2312;

    private PinyinHelper() {
        Charset charset;
        // Some runtimes may lack GB2312; the field is then null, and initialOf falls back to
        // lowercasing each character.
        try {
            charset = Charset.forName("GB2312");
        } catch (Exception e) {
            charset = null;
        }
        gb2312 = charset;
    }

    public static PinyinHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 转成拼音首字母串
     */
    public String toPinyin(String text) {
        // A null input gives an empty string; otherwise the output has one character per input
        // char.
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(initialOf(text.charAt(i)));
        }
        return builder.toString();
    }

    private char initialOf(char c) {
        if (c < 0x80 || gb2312 == null) {
            return Character.toLowerCase(c);
        }
        // Characters that GB2312 cannot encode come out as fewer than two bytes and are handled by
        // the next check.
        byte[] bytes = String.valueOf(c).getBytes(gb2312);
        if (bytes.length < 2) {
            return Character.toLowerCase(c);
        }
        // Subtracts 0xa0 from each byte and combines them as row*100 + column, e.g. bytes 0xC1,
        // 0xA2 give 33*100 + 2 = 3302.
        int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        // Codes below the first start or at or above the last are returned unchanged, not
        // lowercased.
        if (code < SECTION_STARTS[0] || code >= SECTION_STARTS[SECTION_STARTS.length - 1]) {
            return c;
        }
        // Scans from the last letter downward, so the first start not above the code wins, which
        // is the section that contains it.
        for (int i = SECTION_LETTERS.length - 1; i >= 0; i--) {
            if (code >= SECTION_STARTS[i]) {
                return SECTION_LETTERS[i];
            }
        }
        return c;
    }
}
