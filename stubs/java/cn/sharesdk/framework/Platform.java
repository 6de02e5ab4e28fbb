// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK, the sign-in / share
// service, is not served by the registry). No real sign-in and nothing leaves the device:
// showUser (sign-in and user info) and share report back through the PlatformActionListener,
// later on the main looper as the SDK reports asynchronously, according to what the stand-in's
// own ShareSDK.setAccount / setCancelled said for this platform: an account -> onComplete (for
// showUser the db then holds that account's id / name / icon); cancelled -> onCancel; neither
// -> onError with the SDK's "client not installed" exception, as on a device without the app.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private ShareParams lastShared;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void removeAccount(boolean removeCookie) {
        db.put(null, null, null);
    }

    public void showUser(String account) {
        report(ACTION_USER_INFOR, null);
    }

    public void share(ShareParams params) {
        report(ACTION_SHARE, params);
    }

    /** The stand-in's own: what the last completed share carried, or null. */
    public ShareParams getLastShared() {
        return lastShared;
    }

    private void report(int action, ShareParams params) {
        final PlatformActionListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            String[] account = ShareSDK.accountOf(getName());
            if (ShareSDK.isCancelled(getName())) {
                if (target != null) {
                    target.onCancel(this, action);
                }
            } else if (account != null) {
                HashMap<String, Object> res = new HashMap<>();
                if (action == ACTION_USER_INFOR) {
                    db.put(account[0], account[1], account[2]);
                    res.put("id", account[0]);
                    res.put("nickname", account[1]);
                    res.put("icon", account[2]);
                } else {
                    lastShared = params;
                }
                if (target != null) {
                    target.onComplete(this, action, res);
                }
            } else if (target != null) {
                target.onError(this, action, new Throwable(getName() + "ClientNotExistException"));
            }
        });
    }

    public static class ShareParams {

        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;
        private int shareType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
