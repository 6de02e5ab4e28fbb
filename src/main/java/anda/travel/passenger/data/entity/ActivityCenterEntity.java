/*
 * Serializable holder for one message or activity-center entry: title, content, picture and link,
 * the push time, a read status and a type code. The type code decides whether orderUuid is filled.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 消息 / 活动中心
 */
public class ActivityCenterEntity implements Serializable {

    private String title;
    private String content;
    private String pic;
    private String linkUrl;
    /**
     * 投诉的订单（type为4时）
     */
    private String orderUuid;
    /**
     * 推送时间
     */
    private long pushTime;
    /**
     * 1 未读
     */
    private int status;
    /**
     * 1 消息 2 反馈建议的回复 4 投诉的处理
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
