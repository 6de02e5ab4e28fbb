/*
 * Rating tag with its name, the star level it belongs to and how many times it has been given.
 * star and tagCount are ints that read 0 until set.
 */
package anda.travel.passenger.data.entity;

/**
 * 标签
 */
public class TagEntity {

    private String tagName;
    /**
     * 对应的星级
     */
    private int star;
    /**
     * 被评价的次数
     */
    private int tagCount;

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
}
