// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (ShareSDK is not served by the
// registry): its NAME, as ShareSDK.getPlatform takes it; the answering is in Platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = Wechat.class.getSimpleName();

    @Override
    public String getName() {
        return NAME;
    }
}
