package anda.travel.passenger.data.entity;

/**
 * 现金支付结果
 */
public class CashPayEntity {
}
