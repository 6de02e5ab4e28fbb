package anda.travel.passenger.data.entity;

/**
 * 同乘的乘客信息
 */
public class OrderCarpoolPassEntity {
}
