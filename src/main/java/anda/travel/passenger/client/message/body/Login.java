/*
 * Login body bundling the client type, the saved token and device details. The no-argument
 * constructor and setters support JSON mapping, and the six-argument constructor takes its values
 * in field order.
 */
package anda.travel.passenger.client.message.body;

import anda.travel.passenger.client.message.Body;

/**
 * 登录
 */
public class Login implements Body {

    /**
     * 客户端类型（乘客端为1）
     */
    private int clientType;
    /**
     * The server's answer comes back as a LOGIN_RESP message, which TcpConnection reads as a
     * RespLogin.
     */
    private String token;
    private String deviceModel;
    private String systemVersion;
    private String deviceBrand;
    private String appVersion;

    public Login() {
    }

    /**
     * Five of the six arguments are Strings, so passing deviceModel, systemVersion, deviceBrand,
     * appVersion or token in the wrong position still compiles. Keep to the parameter order.
     */
    public Login(int clientType, String token, String deviceModel, String systemVersion,
                 String deviceBrand, String appVersion) {
        this.clientType = clientType;
        this.token = token;
        this.deviceModel = deviceModel;
        this.systemVersion = systemVersion;
        this.deviceBrand = deviceBrand;
        this.appVersion = appVersion;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
