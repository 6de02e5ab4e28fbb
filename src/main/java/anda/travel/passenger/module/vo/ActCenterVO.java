/*
 * View object for an activity-center entry holding a title, content, picture and link. createFrom
 * serializes an ActivityCenterEntity to JSON with fastjson and parses that back as this class, so
 * only properties whose names match these fields carry over.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.ActivityCenterEntity;

import com.alibaba.fastjson.JSON;

/**
 * 活动中心VO
 */
public class ActCenterVO {

    private String title;
    private String content;
    private String pic;
    private String linkUrl;

    /**
     * 工厂方法，转换
     */
    public static ActCenterVO createFrom(ActivityCenterEntity entity) {
        // Field names here must stay equal to the entity's JSON property names. A rename on either
        // side silently leaves the value null, and extra entity properties are ignored.
        return JSON.parseObject(JSON.toJSONString(entity), ActCenterVO.class);
    }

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
}
