// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (ShareSDK, the
// sign-in / share service, is not served by the registry): how a Platform reports back.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
