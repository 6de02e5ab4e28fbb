/*
 * Envelope of one socket push: the push uuid used for the reply, the opcode that selects how to
 * handle it, and its data as a JSON string still to be parsed.
 */
package anda.travel.passenger.service.socket;

/**
 * 推送内容：推送uuid（用于应答）+ 指令 {@link SocketOpCodes} + 数据（json）
 */
public class SocketPushContent {

    private String pushUuid;
    private int opCode;
    /**
     * Kept raw; which bean it is parsed into depends on opCode.
     */
    private String data;

    public String getPushUuid() {
        return pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
