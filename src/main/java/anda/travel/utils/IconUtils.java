/*
 * Builds drawables from Iconics font icons through a small fluent API. Icon collects size,
 * padding, foreground colour and background colour, and build applies only the values that are
 * non-zero to a new IconicsDrawable. Selector holds a state icon, created first, and a normal
 * icon, added with normalIcon, and sends every styling call to whichever of the two was added
 * last. into then combines both into a StateListDrawable keyed on the pressed or selected state.
 * Styling for the state icon must therefore be chained before normalIcon, and normalIcon must be
 * called before into.
 */
package anda.travel.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * 字体图标：单个图标 {@link #iconOf(IIcon)}，或按下/选中与普通两态的图标选择器
 * {@link #createSelector(boolean, IIcon)}。尺寸、内边距单位为 dp，颜色为颜色资源
 */
public class IconUtils {

    public static Icon iconOf(IIcon icon) {
        return new Icon(icon);
    }

    /**
     * @param pressed true：先设置的图标用于按下状态；false：用于选中状态。
     *                {@link Selector#normalIcon(IIcon)} 之后设置的是普通状态的图标
     */
    public static Selector createSelector(boolean pressed, IIcon icon) {
        return new Selector(pressed, icon);
    }

    public static Selector builder(boolean pressed, IIcon icon) {
        return new Selector(pressed, icon);
    }

    public static class Icon {
        private final IIcon icon;
        /**
         * 0 means unset: build skips any field still at 0, so the drawable keeps IconicsDrawable's
         * own setting for it.
         */
        private int sizeDp;
        private int paddingDp;
        /**
         * This holds a colour resource id, not a colour value, and IconicsDrawable resolves it
         * when build runs.
         */
        private int colorRes;
        private int backgroundColorRes;

        private Icon(IIcon icon) {
            this.icon = icon;
        }

        public Icon size(int dp) {
            sizeDp = dp;
            return this;
        }

        public Icon padding(int dp) {
            paddingDp = dp;
            return this;
        }

        public Icon colorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Icon backgroundColorRes(int colorRes) {
            backgroundColorRes = colorRes;
            return this;
        }

        /**
         * Each call makes a new drawable, so one Icon can be built any number of times with the
         * same settings.
         */
        public Drawable build(Context context) {
            IconicsDrawable drawable = new IconicsDrawable(context, icon);
            if (sizeDp > 0) {
                drawable.sizeDp(sizeDp);
            }
            if (paddingDp > 0) {
                drawable.paddingDp(paddingDp);
            }
            if (colorRes != 0) {
                drawable.colorRes(colorRes);
            }
            if (backgroundColorRes != 0) {
                drawable.backgroundColorRes(backgroundColorRes);
            }
            return drawable;
        }
    }

    public static class Selector {
        private final boolean pressed;
        private final Icon stateIcon;
        private Icon normalIcon;
        /**
         * Receives the size, padding and colour calls: the state icon at first, then the normal
         * icon once normalIcon has been called.
         */
        private Icon current;

        private Selector(boolean pressed, IIcon icon) {
            this.pressed = pressed;
            this.stateIcon = new Icon(icon);
            this.current = stateIcon;
        }

        /**
         * 开始设置普通状态的图标
         */
        public Selector normalIcon(IIcon icon) {
            normalIcon = new Icon(icon);
            current = normalIcon;
            return this;
        }

        /**
         * Forwards to normalIcon, so it also switches which icon the styling calls change.
         */
        public Selector icon(IIcon icon) {
            return normalIcon(icon);
        }

        public Selector size(int dp) {
            current.size(dp);
            return this;
        }

        public Selector padding(int dp) {
            current.padding(dp);
            return this;
        }

        public Selector colorRes(int colorRes) {
            current.colorRes(colorRes);
            return this;
        }

        /**
         * @param colorRes 颜色资源
         */
        public Selector color(int colorRes) {
            return colorRes(colorRes);
        }

        public Selector backgroundColorRes(int colorRes) {
            current.backgroundColorRes(colorRes);
            return this;
        }

        public void into(ImageView imageView) {
            Context context = imageView.getContext();
            StateListDrawable drawable = new StateListDrawable();
            // pressed picks state_pressed, otherwise state_selected; for example,
            // createSelector(false, ...) shows the state icon only while the ImageView is
            // selected.
            int state = pressed ? android.R.attr.state_pressed : android.R.attr.state_selected;
            // Order matters here. StateListDrawable uses the first entry whose states match, and
            // the empty set on the next line matches any state, so adding it first would hide the
            // state icon.
            drawable.addState(new int[]{state}, stateIcon.build(context));
            // normalIcon stays null unless normalIcon or icon was called, so one of them must be
            // called before into.
            drawable.addState(new int[]{}, normalIcon.build(context));
            imageView.setImageDrawable(drawable);
        }
    }
}
