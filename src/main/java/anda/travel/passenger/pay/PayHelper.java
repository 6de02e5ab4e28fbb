package anda.travel.passenger.pay;

import anda.travel.utils.ToastUtils;

import android.content.Context;

/**
 * 支付宝支付：把服务器返回的订单信息交给支付宝客户端完成支付
 * <p>
 * 支付宝的 SDK 与客户端在这里都不可得：支付请求无法发出，订单保持未支付（由服务器一方结算），只提示用户
 */
public class PayHelper {

    private static PayHelper instance;

    private PayHelper() {
    }

    public static PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    /**
     * 发起支付宝支付
     *
     * @param context   上下文
     * @param orderInfo 服务器返回的订单信息
     * @param type      支付类型（1 订单支付，2 充值）
     */
    public void pay(Context context, String orderInfo, int type) {
        ToastUtils.getInstance().show("请先安装支付宝客户端");
    }
}
