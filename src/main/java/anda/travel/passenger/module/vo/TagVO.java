/*
 * View object for an evaluation tag with its name, the star level it belongs to, how often it was
 * given and a selected flag. createFrom copies matching properties from a TagEntity through a
 * fastjson round trip.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.TagEntity;

import com.alibaba.fastjson.JSON;

/**
 * 标签VO
 */
public class TagVO {

    private String tagName;
    /**
     * 对应的星级
     */
    private int star;
    /**
     * 被评价的次数
     */
    private int tagCount;
    /**
     * UI selection state. It starts false unless the entity's JSON has a selected property, and it
     * changes through setSelected.
     */
    private boolean selected;

    /**
     * 工厂方法，转换
     */
    public static TagVO createFrom(TagEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), TagVO.class);
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getTagCount() {
        return tagCount;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
