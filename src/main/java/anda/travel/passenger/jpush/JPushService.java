package anda.travel.passenger.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * <p>Title:       极光推送服务</p>
 * <p>Description: 极光推送服务 </p>
 */
public class JPushService extends JCommonService {
}
