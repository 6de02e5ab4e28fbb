package anda.travel.passenger.data.entity;

/**
 * 系统配置参数
 */

public class SysConfigEntity {
    private String emergency_methods;
    private String serverPhone;
    /**
     * lowestAmount and freeShippingAmount are strings, so a caller that parses them as numbers
     * must handle null or non-numeric text.
     */
    private String lowestAmount;
    private String freeShippingAmount;
    private String invoiceContent;
    private String introduction;
    private String copyright;
    private String clientLog_pass;//乘客端是否打印Log
    private String cityLat ;//城市纬度
    private String cityLng ;//城市经度
    /**
     * rchgInlet and NaviStrategy read as 0 when never set.
     */
    private int rchgInlet ;//充值入口
    /**
     * The field name starts with a capital letter, and the setter assigns it without this because
     * the parameter naviStrategy differs from it only in case.
     */
    private int NaviStrategy ;//路径规划策略

    public int getNaviStrategy() {
        return NaviStrategy;
    }

    public void setNaviStrategy(int naviStrategy) {
        NaviStrategy = naviStrategy;
    }

    public String getCityLng() {
        return cityLng;
    }

    public void setCityLng(String cityLng) {
        this.cityLng = cityLng;
    }

    public String getCityLat() {
        return cityLat;
    }

    public void setCityLat(String cityLat) {
        this.cityLat = cityLat;
    }

    public int getRchgInlet() {
        return rchgInlet;
    }

    public void setRchgInlet(int rchgInlet) {
        this.rchgInlet = rchgInlet;
    }

    public String getClientLog_pass() {
        return clientLog_pass;
    }

    public void setClientLog_pass(String clientLog_pass) {
        this.clientLog_pass = clientLog_pass;
    }

    public String getEmergency_methods() {
        return emergency_methods;
    }

    public void setEmergency_methods(String emergency_methods) {
        this.emergency_methods = emergency_methods;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }

    public String getLowestAmount() {
        return lowestAmount;
    }

    public void setLowestAmount(String lowestAmount) {
        this.lowestAmount = lowestAmount;
    }

    public String getFreeShippingAmount() {
        return freeShippingAmount;
    }

    public void setFreeShippingAmount(String freeShippingAmount) {
        this.freeShippingAmount = freeShippingAmount;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }
}
