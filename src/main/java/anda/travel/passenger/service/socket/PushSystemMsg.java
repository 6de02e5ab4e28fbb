/*
 * Holds one pushed system message, with its content, type code and type text, order uuid, push
 * time and popup flag, each exposed by a plain getter and setter with no other logic.
 */
package anda.travel.passenger.service.socket;

/**
 * 推送系统消息实体类
 */

public class PushSystemMsg {
    /**
     * The popup flag is an int rather than a boolean, and its values are not checked here.
     */
    public int getIsPopUps() {
        return isPopUps;
    }

    public void setIsPopUps(int isPopUps) {
        this.isPopUps = isPopUps;
    }

    /**
     * The push time is stored exactly as given, with no unit conversion.
     */
    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 是否弹窗显示
     */
    private int isPopUps;

    /**
     * 推送时间
     */
    private long pushTime;

    /**
     * 推送内容的类型文本描述
     */
    private String typeStr;
    /**
     * 推送消息内容
     */
    private String content;

    /**
     * 订单uuid
     */
    private String orderUuid;

    /**
     * 推送消息类型
     */
    private int type;
}
