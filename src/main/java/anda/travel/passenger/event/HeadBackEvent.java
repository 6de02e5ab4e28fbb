/*
 * Home-screen event that carries an int code and optional data, both passed straight to Event.
 */
package anda.travel.passenger.event;

/**
 * 首页界面事件：切换首页状态、返回、打开订单等
 */
public class HeadBackEvent extends Event {

    public HeadBackEvent(int code) {
        super(code);
    }

    public HeadBackEvent(int code, Object data) {
        super(code, data);
    }
}
