// Stand-in for JCore's cn.jpush.android.service.JCommonService (the service an app extends
// and declares so JPush can keep its connection; JPush/JCore is not served by the registry):
// a plain Service with nothing bound; the stand-in JPushInterface does the delivering.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
