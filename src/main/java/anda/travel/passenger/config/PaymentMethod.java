package anda.travel.passenger.config;

/**
 * 支付方式
 */
public enum PaymentMethod {
    /**
     * 余额支付
     */
    BALANCE_PAY,
    /**
     * 微信支付
     */
    WECHAT_PAY,
    /**
     * 支付宝支付
     */
    ALI_PAY,
    /**
     * 银行卡支付
     */
    BANK_PAY,
    /**
     * 亲情账户支付
     */
    KINSHIP_PAY,
    /**
     * 企业余额支付
     */
    ENTERPRISE_PAY,
    /**
     * 现金支付
     */
    CASH_PAY,
}
