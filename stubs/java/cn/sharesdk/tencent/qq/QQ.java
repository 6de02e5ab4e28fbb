// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (ShareSDK is not served by the
// registry): its NAME, as ShareSDK.getPlatform takes it; the answering is in Platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = QQ.class.getSimpleName();

    @Override
    public String getName() {
        return NAME;
    }
}
