/*
 * Serializable snapshot of a passenger account: login identity and token, profile and real-name
 * details, wallet balances, coupon and invoice figures, enterprise account data, and WeChat and QQ
 * binding state. Each field is a plain value with its own getter and setter, and no logic links
 * them. Consistency between related fields, such as a bind status and its openid, therefore
 * depends on whoever fills the object.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 乘客
 */
public class PassengerEntity implements Serializable {

    private String uuid;
    /**
     * Session token stored alongside the profile; because the class is Serializable, it goes with
     * any serialized copy of the object.
     */
    private String token;
    private String mobile;
    private String nickname;
    private String avatar;
    /**
     * 性别，数字的字符串
     */
    private String sex;
    /**
     * 实名
     */
    private String actualName;
    private String idcard;
    /**
     * 实名认证状态 1 已认证
     */
    private int certStatus;
    /**
     * 余额
     */
    private double balance;
    /**
     * 赠送余额
     */
    private double giftBalance;
    /**
     * 冻结金额
     */
    private Double unuseBalance;
    /**
     * 充值的提示
     */
    private String recharge;
    /**
     * 优惠券数量
     */
    private int couponNum;
    /**
     * 可开票金额
     */
    private double invoiceBalance;
    /**
     * 企业账户 1 开通
     */
    private int coporateStatus;
    /**
     * 企业名称
     */
    private String entCorporateName;
    /**
     * 企业余额，-1 无限制
     */
    private double coporateBalance;
    /**
     * 企业每月额度
     */
    private double coporateTotalBalance;
    /**
     * 微信绑定 1 已绑定
     */
    private int wxBindStatus;
    /**
     * WeChat nickname and openid, set through their own setters independently of wxBindStatus.
     */
    private String wxNickName;
    private String wxOpenid;
    /**
     * QQ绑定 1 已绑定
     */
    private int qqBindStatus;
    /**
     * QQ nickname and openid, set independently of qqBindStatus in the same way as the WeChat
     * pair.
     */
    private String qqNickName;
    private String qqOpenid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * Plain int that reads 0 when never set, which differs from the documented certified value 1.
     */
    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    /**
     * balance and giftBalance are separate doubles; this class never adds them into a total.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(double giftBalance) {
        this.giftBalance = giftBalance;
    }

    /**
     * Unlike the other amounts, this is a boxed Double, so it is null until set. Unboxing it into
     * a double without a null check throws NullPointerException.
     */
    public Double getUnuseBalance() {
        return unuseBalance;
    }

    public void setUnuseBalance(Double unuseBalance) {
        this.unuseBalance = unuseBalance;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    /**
     * Coupon count as an int, 0 until set.
     */
    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public double getInvoiceBalance() {
        return invoiceBalance;
    }

    public void setInvoiceBalance(double invoiceBalance) {
        this.invoiceBalance = invoiceBalance;
    }

    public int getCoporateStatus() {
        return coporateStatus;
    }

    public void setCoporateStatus(int coporateStatus) {
        this.coporateStatus = coporateStatus;
    }

    public String getEntCorporateName() {
        return entCorporateName;
    }

    public void setEntCorporateName(String entCorporateName) {
        this.entCorporateName = entCorporateName;
    }

    /**
     * A value of -1 means no limit rather than a negative balance. Compare against -1 before
     * treating it as an amount, for example before subtracting a fare from it.
     */
    public double getCoporateBalance() {
        return coporateBalance;
    }

    public void setCoporateBalance(double coporateBalance) {
        this.coporateBalance = coporateBalance;
    }

    /**
     * Monthly quota, set independently of coporateBalance; nothing here keeps the remaining
     * balance at or below it.
     */
    public double getCoporateTotalBalance() {
        return coporateTotalBalance;
    }

    public void setCoporateTotalBalance(double coporateTotalBalance) {
        this.coporateTotalBalance = coporateTotalBalance;
    }

    public int getWxBindStatus() {
        return wxBindStatus;
    }

    public void setWxBindStatus(int wxBindStatus) {
        this.wxBindStatus = wxBindStatus;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public int getQqBindStatus() {
        return qqBindStatus;
    }

    public void setQqBindStatus(int qqBindStatus) {
        this.qqBindStatus = qqBindStatus;
    }

    public String getQqNickName() {
        return qqNickName;
    }

    public void setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }
}
