package anda.travel.passenger.data.entity;

/**
 * 站点
 */
public class PoDetailEntity {
}
