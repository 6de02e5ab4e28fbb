/*
 * One entry in the common-questions list: a title string paired with a link URL string, both null
 * until set.
 */
package anda.travel.passenger.data.entity;

/**
 * 常见问题
 */
public class CustomEntity {

    private String title;
    private String linkUrl;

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
