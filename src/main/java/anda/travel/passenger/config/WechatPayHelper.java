package anda.travel.passenger.config;

import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.utils.ToastUtils;

import android.content.Context;

/**
 * 微信支付：把服务器返回的预支付信息交给微信客户端完成支付
 * <p>
 * 微信的 SDK 与客户端在这里都不可得：支付请求无法发出，订单保持未支付，只提示用户
 */
public class WechatPayHelper {

    private static WechatPayHelper instance;

    private WechatPayHelper() {
    }

    public static WechatPayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WechatPayHelper();
        }
        return instance;
    }

    /**
     * 发起微信支付
     *
     * @param entity 预支付信息
     * @param type   支付类型（1 订单支付，2 充值）
     */
    public void pay(WechatEntity entity, int type) {
        ToastUtils.getInstance().show("请先安装微信客户端");
    }
}
