/*
 * Supplies a custom icon font to the Iconics library. The TxiIcon enum pairs each icon name with
 * its character in the font. TxiIconFont exposes those pairs as a name-to-character map and a name
 * list, and also loads the font's Typeface. The map and the Typeface are cached in static fields,
 * so every instance shares them and each is built on first use. A failed font load is not cached
 * and is tried again on the next call. An icon reaches its font through TxiIcon.getTypeface, which
 * lazily creates one shared TxiIconFont.
 */
package anda.travel.passenger.common.icon;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 字体资源
 */
@SuppressWarnings("unused")
public class TxiIconFont implements ITypeface {
    /**
     * Name-to-character cache; it stays null until getCharacters first runs.
     */
    private static HashMap<String, Character> iconMap;
    /**
     * Font cache; it stays null for as long as loading keeps failing.
     */
    private static Typeface typeface;
    /**
     * Every TxiIcon constant name starts with this prefix followed by an underscore, for example
     * txi_qq.
     */
    private static final String MAPPING_PREFIX = "txi";
    private static final String FONT_FILE_NAME = "iconfont.ttf";

    /**
     * @param s icon name
     */
    @Override
    public IIcon getIcon(String s) {
        // Enum valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for null, rather than returning null.
        return TxiIcon.valueOf(s);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        // The map is filled in a local variable and assigned only once it is complete. Keys are
        // enum names, so with 48 constants the map has 48 entries.
        if (iconMap == null) {
            HashMap<String, Character> tmp = new HashMap<>();
            for (TxiIcon txiIcon : TxiIcon.values()) {
                tmp.put(txiIcon.name(), txiIcon.codePoint);
            }
            iconMap = tmp;
        }
        return iconMap;
    }

    @Override
    public String getMappingPrefix() {
        if (MAPPING_PREFIX.length() != 3) {
            // 这个必须是 3
            throw new RuntimeException(
                    "MAPPING_PREFIX 的长度必须是 3");
        } else {
            return MAPPING_PREFIX;
        }
    }

    @Override
    public Typeface getTypeface(Context paramContext) {
        // Loads fonts/iconfont.ttf from the app's assets, but only when no Typeface is cached yet.
        if (TxiIconFont.typeface == null)
            try {
                TxiIconFont.typeface = Typeface.createFromAsset(paramContext.getAssets(),
                        "fonts/" + FONT_FILE_NAME);
            } catch (Exception localException) {
                // On any failure null is returned and nothing is cached, so the next call tries
                // the load again.
                return null;
            }
        return TxiIconFont.typeface;
    }

    @Override
    public int getIconCount() {
        // Counts the map's entries, which builds the map on the first call; with the constants
        // below the count is 48.
        return getCharacters().size();
    }

    @Override
    public Collection<String> getIcons() {
        // Unlike getCharacters, this builds a new list on every call, in enum declaration order.
        Collection<String> tmp = new LinkedList<>();
        for (TxiIconFont.TxiIcon txiIcon : TxiIconFont.TxiIcon.values()) {
            tmp.add(txiIcon.name());
        }
        return tmp;
    }

    @Override
    public String getFontName() {
        // Fixed metadata; the URL, description and license methods below return empty strings.
        return "CustomFont";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "CustomFont";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    /**
     * 字体图标
     */
    @SuppressWarnings("unused")
    public enum TxiIcon implements IIcon {
        txi_duanxin((char) 0xe66e),
        txi_friends((char) 0xe644),
        txi_weixin((char) 0xe65c),
        txi_qq((char) 0xe668),
        txi_kongjian((char) 0xe637),
        txi_hujiao_zhuanche_icon_haohua((char) 0xe63d),
        txi_map_relocation((char) 0xe63e),
        txi_hujiao_zhuanche_icon_shangwu((char) 0xe63f),
        txi_hujiao_zhuanche_icon_shushi((char) 0xe640),
        txi_querenhujiao_icon_car((char) 0xe641),
        txi_shouye_more((char) 0xe646),
        txi_querenhujiao_order_icon_user((char) 0xe647),
        txi_shouye_icon_message((char) 0xe648),
        txi_shouye_nav_icon_profile((char) 0xe649),
        txi_shouye_time((char) 0xe64a),
        txi_login_icon_phone((char) 0xe64b),
        txi_login_icon_vertify((char) 0xe64c),
        txi_public_icon_iocation_big((char) 0xe64d),
        txi_public_icon_iocation((char) 0xe64e),
        txi_public_icon_iocation1((char) 0xe64f),
        txi_public_icon_iocation2((char) 0xe650),
        txi_tanchuang_btn_close((char) 0xe657),
        txi_login_btn_back((char) 0xe651),
        txi_chengche_phone_icon((char) 0xe652),
        txi_home_icon((char) 0xe653),
        txi_hujiao_huanche_icon((char) 0xe654),
        txi_gongjiao_icon((char) 0xe655),
        txi_hujiao_quche_icon((char) 0xe656),
        txi_qingchu_btn((char) 0xe658),
        txi_nav_icon_back((char) 0xe659),
        txi_right_arrow((char) 0xe65a),
        txi_office_icon((char) 0xe65b),
        txi_celan_kefu_icon((char) 0xe661),
        txi_celan_xingcheng_icon((char) 0xe662),
        txi_celan_shezhi_icon((char) 0xe663),
        txi_celan_youhui_icon((char) 0xe664),
        txi_order_driver_phone((char) 0xe665),
        txi_star_big((char) 0xe666),
        txi_star_pre_big((char) 0xe667),
        txi_star_pre_small((char) 0xe669),
        txi_star_small((char) 0xe66a),
        txi_tanchuang_btn_close1((char) 0xe66b),
        txi_tongyong_chencheshouji_icon((char) 0xe66c),
        txi_tongyong_tongxunlu_icon((char) 0xe66d),
        txi_touxiang_icon_zhanweitu((char) 0xe65d),
        txi_nav_icon_down((char) 0xe65e),
        txi_message((char) 0xe65f),
        txi_fankui((char) 0xe660);

        /**
         * The glyph's character in the font file; getCharacters reads this field directly.
         */
        char codePoint;

        TxiIcon(char codePoint) {
            this.codePoint = codePoint;
        }

        @Override
        public char getCharacter() {
            return codePoint;
        }

        @Override
        public String getFormattedName() {
            // Wraps the constant name in braces, so txi_qq becomes {txi_qq}.
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        /**
         * One instance shared by all constants. Because TxiIconFont keeps its caches in static
         * fields, this instance sees the same map and Typeface as any other instance.
         */
        private static ITypeface font;

        @Override
        public ITypeface getTypeface() {
            // Created lazily on the first getTypeface call from any constant.
            if (font == null) {
                font = new TxiIconFont();
            }
            return font;
        }
    }
}
