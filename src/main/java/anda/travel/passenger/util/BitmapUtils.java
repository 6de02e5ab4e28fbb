/*
 * Builds a map marker bitmap by drawing a white disc and scaling the avatar onto it inside a
 * border inset, with sizes given in dp and converted using the screen density.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 地图标记用的图片
 */
public class BitmapUtils {

    private static final int AVATAR_SIZE_DP = 40;
    private static final int BORDER_DP = 2;

    /**
     * 把（已裁成圆形的）头像画成带白色圆边的地图标记
     */
    public static Bitmap createAvatarBitmap(Context context, Bitmap avatar) {
        // With density 3, size becomes 120 px and border 6 px; the cast truncates fractions, so
        // density 1.5 gives 60 and 3.
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (AVATAR_SIZE_DP * density);
        int border = (int) (BORDER_DP * density);

        // ARGB_8888 starts fully transparent, so the corners outside the white disc stay
        // see-through on the map.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // The whole source image is scaled into the inset square (6 to 114 px in the density-3
        // case), so the white ring shows only where the circular avatar leaves the disc uncovered.
        canvas.drawBitmap(avatar, new Rect(0, 0, avatar.getWidth(), avatar.getHeight()),
                new RectF(border, border, size - border, size - border), new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }
}
