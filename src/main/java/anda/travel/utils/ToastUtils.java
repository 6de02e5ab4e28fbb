/*
 * Shows short toasts through a single instance that init creates with the application context.
 * Each show cancels the toast left over from the previous call before showing the new one, so
 * quick repeated calls replace the message instead of queueing it. getInstance returns null until
 * init has run, and the string-resource overloads look up the text before showing it.
 */
package anda.travel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toast 工具：在 Application 中 {@link #init(Context)} 后通过 {@link #getInstance()} 使用
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static ToastUtils instance;

    private final Context context;
    /**
     * The last toast shown, kept so the next show can cancel it.
     */
    private Toast toast;

    private ToastUtils(Context context) {
        // Only the application context is kept, so the static instance holds no reference to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new ToastUtils(context);
    }

    public static ToastUtils getInstance() {
        return instance;
    }

    public void show(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void show(@StringRes int strId) {
        show(context.getString(strId));
    }

    public void showToast(String text) {
        show(text);
    }

    public void showRes(@StringRes int strId) {
        show(strId);
    }

    public void showResource(@StringRes int strId) {
        show(strId);
    }
}
