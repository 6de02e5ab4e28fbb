/*
 * Narrows PhotoPickDialog's pick type to this class's own Source enum and exposes its static photo
 * helpers under avatar names. Once a path is known, startCrop opens UCrop to make a square copy,
 * whose result comes back to the activity's result callback.
 */
package anda.travel.passenger.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 选头像：与 PhotoPickDialog 相同（拍照 / 相册，请求码 1 / 2），
 * 取到图片后 startCrop() 用 UCrop 裁成正方形（结果在 UCrop.REQUEST_CROP 中返回）
 */
public class AvatarDialog extends PhotoPickDialog {

    public enum Source {
        TAKE_PHOTO,
        FROM_ALBUM
    }

    public interface OnSourceListener {
        void onSource(Source source);
    }

    public AvatarDialog(Activity activity, OnSourceListener listener) {
        // Any pick type other than TAKE_PHOTO is reported as FROM_ALBUM.
        super(activity, type -> listener.onSource(type == PickType.TAKE_PHOTO ? Source.TAKE_PHOTO : Source.FROM_ALBUM));
    }

    public static void openCamera(Activity activity) {
        takePhoto(activity);
    }

    public static String getCameraPath() {
        return getPhotoPath();
    }

    public static String getImagePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /**
     * Does the same as getImagePath; both resolve the URI through the same helper.
     */
    public static String getImagePathBeforeKitKat(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /**
     * 裁剪头像（1:1），裁好的图片存在缓存目录
     */
    public static void startCrop(Activity activity, String path) {
        // A timestamped name means each crop writes a new file, so an earlier avatar is not
        // overwritten while it may still be on display.
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg"));
        UCrop.of(Uri.fromFile(new File(path)), destination)
                .withAspectRatio(1, 1)
                .start(activity);
    }
}
