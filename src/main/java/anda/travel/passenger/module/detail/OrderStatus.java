/*
 * Enumerates the order states as plain constants, without fields or behaviour.
 */
package anda.travel.passenger.module.detail;

public enum OrderStatus {
    ON_GOING,
    PAYING,
    COMPLETED,
    CANCELED,
    WAIT_PAY,
    WAIT_SET_OFF,//等待出发
    CONFIRM_ARRIVED,//确认到达
}
