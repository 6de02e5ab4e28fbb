/*
 * Login reply body. TcpConnection stores flag as the connection's login state, and desc carries
 * the accompanying text.
 */
package anda.travel.passenger.client.message.body;

import anda.travel.passenger.client.message.Body;

/**
 * 登录响应
 */
public class RespLogin implements Body {

    /**
     * false when the field is absent from the reply.
     */
    private boolean flag;
    private String desc;

    public RespLogin() {
    }

    public RespLogin(boolean flag, String desc) {
        this.flag = flag;
        this.desc = desc;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
