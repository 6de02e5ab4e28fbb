/*
 * Shares a titled link with an image to a social channel through ShareSDK. Each call initialises
 * the SDK and, when the app config has both a WeChat app id and secret, registers them for the
 * WeChat and Moments platforms. It then fills a ShareParams, maps the channel code to a platform,
 * attaches a listener that shows a toast for each result, and starts the share.
 */
package anda.travel.passenger.share;

import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.utils.ToastUtils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareHelper {

    public static void share(final Context context, String shareTitle, String shareContent, String shareJumpUrl, String shareImgUrl, String shareChannel) {

        // Runs on every share, before any platform dev info is set or a platform is looked up.
        ShareSDK.initSDK(context);

        // Both the id and the secret must be non-empty. Otherwise no WeChat dev info is set in
        // this call, and WeChat channels go ahead with whatever the SDK already has.
        if (ConfigManager.getInstance().getConfig() != null && !TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getWechatAppId()) && !TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getWechatAppSecret())) {
            //微信添加参数
            final HashMap<String, Object> weChatMap = new HashMap<String, Object>();
            // The two maps differ only in Id and SortId, and both carry the same app credentials.
            weChatMap.put("Id", "4");
            weChatMap.put("SortId", "1");
            weChatMap.put("AppId", ConfigManager.getInstance().getConfig().getWechatAppId());
            weChatMap.put("AppSecret", ConfigManager.getInstance().getConfig().getWechatAppSecret());
            weChatMap.put("BypassApproval", "false");
            weChatMap.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(Wechat.NAME, weChatMap);

            //朋友圈添加参数
            final HashMap<String, Object> momentsMap = new HashMap<String, Object>();
            momentsMap.put("Id", "5");
            momentsMap.put("SortId", "2");
            momentsMap.put("AppId", ConfigManager.getInstance().getConfig().getWechatAppId());
            momentsMap.put("AppSecret", ConfigManager.getInstance().getConfig().getWechatAppSecret());
            momentsMap.put("BypassApproval", "false");
            momentsMap.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, momentsMap);
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        // For the QQ channels this title link is the only URL set. The WeChat channels also set
        // Url below.
        sp.setTitleUrl(shareJumpUrl);  // 标题的超链接
        sp.setText(shareContent);
        sp.setImageUrl(shareImgUrl);
        Platform shareType = null;
        // A switch on a String calls hashCode on it, so a null shareChannel throws
        // NullPointerException here.
        switch (shareChannel) {
            case "1": //微信
                // The WeChat and Moments channels share as a web page whose target is the jump
                // URL.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(shareJumpUrl);
                shareType = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case "2": //朋友圈
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(shareJumpUrl);
                shareType = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case "3": //QQ
                shareType = ShareSDK.getPlatform(QQ.NAME);
                break;
            case "4": //QQ空间
                shareType = ShareSDK.getPlatform(QZone.NAME);
                break;
        }

        // An unknown channel code leaves the platform null. The method then returns with no share
        // and no toast.
        if (null == shareType) {
            return;
        }
        // A new listener is set on the platform each call, replacing any earlier one. Each outcome
        // shows a fixed toast for failure, success or cancel.
        shareType.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.getInstance().show("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.getInstance().show("分享成功");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.getInstance().show("取消分享");
            }
        });
        // The share runs with the params built above. Its result arrives only through the listener
        // callbacks.
        shareType.share(sp);
    }
}
