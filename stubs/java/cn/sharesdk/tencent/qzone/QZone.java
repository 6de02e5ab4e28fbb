// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (ShareSDK is not served by the
// registry): its NAME, as ShareSDK.getPlatform takes it; the answering is in Platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = QZone.class.getSimpleName();

    @Override
    public String getName() {
        return NAME;
    }
}
