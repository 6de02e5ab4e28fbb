/*
 * Bridge from a WebView's JavaScript to ShareHelper. A static Context is set with setContext
 * before sharing and dropped with clearContext. shareAwards forwards its string arguments to
 * ShareHelper.share using that shared context. All state is static, so the most recent setContext
 * call applies to every caller.
 */
package anda.travel.passenger.share;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.socks.library.KLog;

public class ShareAwardsHelper {

    /**
     * The held Context stays referenced until clearContext runs.
     */
    private static Context context;

    public static void setContext(Context context) {
        ShareAwardsHelper.context = context;
    }

    @JavascriptInterface
    public static void shareAwards(String... params) {
        String shareTitle = params[0];
        String shareContent = params[1];
        String shareJumpUrl = params[2];
        String shareImgUrl = params[3];
        String shareChannel = params[4];
        KLog.e(shareImgUrl);
        // Uses whatever context is set at call time, which is null if setContext was never called
        // or clearContext already ran.
        ShareHelper.share(context, shareTitle, shareContent, shareJumpUrl, shareImgUrl, shareChannel);
    }

    public static void clearContext() {
        context = null;
    }
}
