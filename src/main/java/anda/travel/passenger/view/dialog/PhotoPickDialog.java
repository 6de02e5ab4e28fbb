/*
 * Shows a screen-wide dialog with take-photo, album and cancel; the first two dismiss it and pass
 * the choice to the listener. The static helpers start the camera or the gallery with fixed
 * request codes. The camera file path is kept in a static field that getPhotoPath returns later,
 * and getPathFromUri turns a gallery Uri into a file path through MediaStore queries.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 选图片：拍照 / 从相册选择 / 取消，选中后回调来源。
 * 静态方法打开相机（请求码 1）或相册（请求码 2），调用方在 onActivityResult 中取图片路径；
 * 拍照的图片存在缓存目录 photos/ 下，Android 7.0 起经 FileProvider（authority：包名 + ".fileProvider"）交给相机
 */
public class PhotoPickDialog extends BaseDialog {

    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_ALBUM = 2;

    public enum PickType {
        TAKE_PHOTO,
        FROM_ALBUM
    }

    public interface OnPickListener {
        void onPick(PickType type);
    }

    /**
     * Static, so it outlives the dialog instance. Each takePhoto call overwrites it, and it is
     * null before the first call.
     */
    private static String photoPath;

    public PhotoPickDialog(Activity activity, OnPickListener listener) {
        super(activity, R.layout.dialog_photo_pick);
        setWidth(ScreenUtils.getScreenWidth(activity));
        setViewClickListener(R.id.tv_take_photo, dialog -> onPick(listener, PickType.TAKE_PHOTO));
        setViewClickListener(R.id.tv_album, dialog -> onPick(listener, PickType.FROM_ALBUM));
        setViewClickListener(R.id.tv_photo_cancel, BaseDialog::dismiss);
    }

    private void onPick(OnPickListener listener, PickType type) {
        // The dialog is dismissed before the callback, so it closes even if the listener opens
        // another screen.
        dismiss();
        listener.onPick(type);
    }

    /**
     * 打开相册
     */
    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 打开相机拍照，照片路径之后由 getPhotoPath() 取得
     */
    public static void takePhoto(Activity activity) {
        // From Android 7.0 the private cache dir is used and exposed through FileProvider. Earlier
        // versions use the external cache dir with a plain file Uri.
        File dir = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? activity.getCacheDir() : activity.getExternalCacheDir(), "photos");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app write into the FileProvider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 最近一次拍照的图片路径
     */
    public static String getPhotoPath() {
        return photoPath;
    }

    /**
     * 相册返回的 Uri 对应的文件路径，取不到时为 null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file Uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids take the form type:id. The part after the first colon is used as the
            // MediaStore _ID, and an id without a colon is used whole, because indexOf then
            // returns -1.
            String id = DocumentsContract.getDocumentId(uri);
            return queryPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{id.substring(id.indexOf(':') + 1)});
        }
        return queryPath(context, uri, null, null);
    }

    private static String queryPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only the DATA column is read. A null cursor or an empty result gives null, and the
        // cursor is closed in every case.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
