package anda.travel.passenger.config;

/**
 * 平台接入配置：每个请求与长连接登录都带上的 appid 与 key
 */
public class CarConfig {

    /**
     * 应用在平台上的 appid
     */
    public static final String appId = "anda_passenger";

    /**
     * 应用在平台上的 key
     */
    public static final String apiKey = "anda_passenger_key";
}
