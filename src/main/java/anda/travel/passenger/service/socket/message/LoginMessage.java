/*
 * Socket login message. Construction sets the type to LOGIN, copies the app id from CarConfig and
 * records which side is logging in. The token stays null until setToken is called.
 */
package anda.travel.passenger.service.socket.message;

import anda.travel.passenger.config.CarConfig;
import anda.travel.passenger.service.socket.message.base.Message;
import anda.travel.passenger.service.socket.message.base.MessageType;

public class LoginMessage extends Message {

    private String token;
    private String appid ;
    private From from;

    public LoginMessage(From from) {
        super.setType(MessageType.LOGIN);
        // CarConfig.appId is read once at construction, so a later change to it does not affect
        // messages already built.
        appid = CarConfig.appId;
        this.from = from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Sender role carried in the login, chosen from passenger, driver or server.
     */
    public enum From{
        PASSENGER,
        DRIVER,
        SERVER;
    }
}
