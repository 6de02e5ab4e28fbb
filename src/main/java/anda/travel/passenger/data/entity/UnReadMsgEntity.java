/*
 * Holds three int counters, newCoupon, sysMsg and actMsg, each read and written through a getter
 * and setter and 0 until set.
 */
package anda.travel.passenger.data.entity;

public class UnReadMsgEntity {
    private int newCoupon;
    private int sysMsg;
    private int actMsg;

    public int getNewCoupon() {
        return newCoupon;
    }

    public void setNewCoupon(int newCoupon) {
        this.newCoupon = newCoupon;
    }

    public int getSysMsg() {
        return sysMsg;
    }

    public void setSysMsg(int sysMsg) {
        this.sysMsg = sysMsg;
    }

    public int getActMsg() {
        return actMsg;
    }

    public void setActMsg(int actMsg) {
        this.actMsg = actMsg;
    }
}
