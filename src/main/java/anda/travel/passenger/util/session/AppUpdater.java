/*
 * Downloads a new installer package over HTTP into the app's external downloads directory, then
 * hands it to the system package installer. startUpdate wraps the blocking download in an
 * Observable and applies the project's RxSchedulers. On success it calls install with the saved
 * file; any failure is only logged and nothing is installed. A single shared instance is handed
 * out by getInstance.
 */
package anda.travel.passenger.util.session;

import anda.travel.utils.RxSchedulers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.socks.library.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

/**
 * 新版本安装包的下载与安装
 */
public class AppUpdater {

    /**
     * Fixed file name, so each download overwrites the previous package.
     */
    private static final String APK_NAME = "update.apk";

    private static AppUpdater instance;

    private AppUpdater() {
    }

    public static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    /**
     * 下载安装包，下载完成后打开安装界面
     *
     * @param activity 当前页面
     * @param fileSize 安装包大小（字节）
     * @param url      安装包地址
     */
    public void startUpdate(Activity activity, int fileSize, String url) {
        // Only the application context is kept, so the install can still start if the page closes
        // during the download.
        Context context = activity.getApplicationContext();
        File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        // fromCallable runs download() only when subscribed, and its IOException reaches the error
        // handler instead of being thrown to the caller.
        Observable.fromCallable(() -> download(url, apk))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(file -> install(context, file), KLog::e);
    }

    private static File download(String url, File apk) throws IOException {
        // execute() blocks until the headers arrive, so this must run off the main thread.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            // A non-2xx status becomes an IOException that carries the code, so an error page is
            // never saved as the package.
            if (!response.isSuccessful()) {
                throw new IOException("下载失败：" + response.code());
            }
            // The downloads directory may not exist yet on first use.
            apk.getParentFile().mkdirs();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            // Closed in finally so the connection is released on both success and failure.
            response.close();
        }
        return apk;
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority packageName + ".fileProvider" has to match the provider declared in
            // the manifest, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
            // Lets the installer read the content URI without having storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
