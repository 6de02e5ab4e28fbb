/*
 * View object for a common-question entry, holding its title and link URL. It is copied from a
 * CustomEntity through a fastjson round trip that keeps only properties with matching names.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CustomEntity;

import com.alibaba.fastjson.JSON;

/**
 * 常见问题VO
 */
public class CustomVO {

    private String title;
    private String linkUrl;

    /**
     * 工厂方法，转换
     */
    public static CustomVO createFrom(CustomEntity entity) {
        // Any other entity properties are dropped, and a field renamed here alone comes back null.
        return JSON.parseObject(JSON.toJSONString(entity), CustomVO.class);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
