/*
 * Describes one payment option by its display name plus optional JSON extra data, and supplies a
 * fallback list for when no options were fetched.
 */
package anda.travel.passenger.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式
 */
public class PayTypeEntity {

    /**
     * 支付方式名称，如 余额支付、微信支付
     */
    private String payType;
    /**
     * 附带的信息（JSON），如亲情账户、银行卡
     */
    private String data;

    public PayTypeEntity() {
    }

    public PayTypeEntity(String payType) {
        this.payType = payType;
    }

    /**
     * 未取到支付方式时使用
     */
    public static List<PayTypeEntity> getDefaultList() {
        // Builds a fresh mutable ArrayList on every call with two entries, WeChat first and then
        // Alipay, both with null data. Callers can change the returned list without affecting
        // later calls.
        List<PayTypeEntity> list = new ArrayList<>();
        list.add(new PayTypeEntity("微信支付"));
        list.add(new PayTypeEntity("支付宝支付"));
        return list;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
