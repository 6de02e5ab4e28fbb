/*
 * Payment result event. CODE_1, CODE_2 and CODE_3 are the three result codes, and optional data is
 * passed on to Event.
 */
package anda.travel.passenger.event;

/**
 * 支付结果（银行卡、支付宝、微信等）：1 成功，2 失败，3 取消
 */
public class PayEvent extends Event {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;

    public PayEvent(int code) {
        super(code);
    }

    public PayEvent(int code, Object data) {
        super(code, data);
    }
}
