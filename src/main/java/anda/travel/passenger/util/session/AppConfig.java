/*
 * Holds the server-sent app configuration as plain fields: page addresses for the protocols and
 * rules, a share address, WeChat open platform parameters, three feature switches and a refresh
 * interval. ConfigManager stores and reloads an instance as a whole, and each getter simply
 * returns what was last set.
 */
package anda.travel.passenger.util.session;

/**
 * 应用配置（服务器下发）：协议、规则等H5页面的地址，分享地址，微信开放平台参数，功能开关
 */
public class AppConfig {

    /**
     * Every string field is null until set; callers opening these pages need to handle a missing
     * address.
     */
    private String userProtocolUrl;        //用户协议
    private String privacyProtocolUrl;     //隐私政策
    private String rulesUrl;               //法律条款与规则
    private String pricingUrl;             //计价规则
    private String cancelRuleUrl;          //取消规则
    private String cancelRuleUrlForDriver; //取消规则（司机已接单）
    private String invoiceRuleUrl;         //开票规则
    private String h5Url;                  //开票说明
    private String realNameAuthUrl;        //实名认证说明
    private String aboutFamilyAccountUrl;  //关于亲友账户
    private String familyAgreementUrl;     //亲友账户协议
    private String aboutBankCardUrl;       //关于银行卡
    private String shareUrl;               //分享地址
    private String wechatAppId;            //微信开放平台 AppId
    private String wechatAppSecret;        //微信开放平台 AppSecret
    private String certSwitch;             //实名认证开关（"true" 开启）
    private String cardSwitch;             //银行卡开关（"true" 开启）
    private String kinshipSwitch;          //亲友账户开关（"true" 开启）
    private int interval;                  //司机位置刷新间隔（秒）

    public String getUserProtocolUrl() {
        return userProtocolUrl;
    }

    public void setUserProtocolUrl(String userProtocolUrl) {
        this.userProtocolUrl = userProtocolUrl;
    }

    public String getPrivacyProtocolUrl() {
        return privacyProtocolUrl;
    }

    public void setPrivacyProtocolUrl(String privacyProtocolUrl) {
        this.privacyProtocolUrl = privacyProtocolUrl;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }

    public void setRulesUrl(String rulesUrl) {
        this.rulesUrl = rulesUrl;
    }

    public String getPricingUrl() {
        return pricingUrl;
    }

    public void setPricingUrl(String pricingUrl) {
        this.pricingUrl = pricingUrl;
    }

    public String getCancelRuleUrl() {
        return cancelRuleUrl;
    }

    public void setCancelRuleUrl(String cancelRuleUrl) {
        this.cancelRuleUrl = cancelRuleUrl;
    }

    public String getCancelRuleUrlForDriver() {
        return cancelRuleUrlForDriver;
    }

    public void setCancelRuleUrlForDriver(String cancelRuleUrlForDriver) {
        this.cancelRuleUrlForDriver = cancelRuleUrlForDriver;
    }

    public String getInvoiceRuleUrl() {
        return invoiceRuleUrl;
    }

    public void setInvoiceRuleUrl(String invoiceRuleUrl) {
        this.invoiceRuleUrl = invoiceRuleUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getRealNameAuthUrl() {
        return realNameAuthUrl;
    }

    public void setRealNameAuthUrl(String realNameAuthUrl) {
        this.realNameAuthUrl = realNameAuthUrl;
    }

    public String getAboutFamilyAccountUrl() {
        return aboutFamilyAccountUrl;
    }

    public void setAboutFamilyAccountUrl(String aboutFamilyAccountUrl) {
        this.aboutFamilyAccountUrl = aboutFamilyAccountUrl;
    }

    public String getFamilyAgreementUrl() {
        return familyAgreementUrl;
    }

    public void setFamilyAgreementUrl(String familyAgreementUrl) {
        this.familyAgreementUrl = familyAgreementUrl;
    }

    public String getAboutBankCardUrl() {
        return aboutBankCardUrl;
    }

    public void setAboutBankCardUrl(String aboutBankCardUrl) {
        this.aboutBankCardUrl = aboutBankCardUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public String getWechatAppSecret() {
        return wechatAppSecret;
    }

    public void setWechatAppSecret(String wechatAppSecret) {
        this.wechatAppSecret = wechatAppSecret;
    }

    /**
     * Returns the raw text; a caller has to compare it with "true" itself, and null or any other
     * value means the feature is off.
     */
    public String getCertSwitch() {
        return certSwitch;
    }

    public void setCertSwitch(String certSwitch) {
        this.certSwitch = certSwitch;
    }

    /**
     * Kept as text like the other switches, so the same comparison with "true" applies.
     */
    public String getCardSwitch() {
        return cardSwitch;
    }

    public void setCardSwitch(String cardSwitch) {
        this.cardSwitch = cardSwitch;
    }

    /**
     * Kept as text like the other switches, so the same comparison with "true" applies.
     */
    public String getKinshipSwitch() {
        return kinshipSwitch;
    }

    public void setKinshipSwitch(String kinshipSwitch) {
        this.kinshipSwitch = kinshipSwitch;
    }

    /**
     * Reads 0 when the server never sent a value, so a caller that uses it as a period needs its
     * own lower limit.
     */
    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
