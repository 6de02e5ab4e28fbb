/*
 * Carries the server's answer to a socket login: besides the inherited type and client uuid, it
 * holds one flag telling whether login succeeded.
 */
package anda.travel.passenger.service.socket.message;

import anda.travel.passenger.service.socket.message.base.Message;

/**
 * 登录反馈报文
 */
public class LoginResponseMessage extends Message {

    /**
     * Defaults to false until set, so a message whose flag was never filled reads as a failed
     * login.
     */
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
