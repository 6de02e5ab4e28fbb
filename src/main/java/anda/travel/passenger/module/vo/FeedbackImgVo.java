/*
 * Item for the feedback image grid: either an image at path or, when showAddImg is true, the
 * add-image button entry. Both values are set through the constructor and can be changed later
 * with the setters.
 */
package anda.travel.passenger.module.vo;

/**
 * 反馈建议的图片
 */
public class FeedbackImgVo {

    /**
     * 是否为“添加图片”的按钮
     */
    private boolean showAddImg;
    /**
     * 图片路径
     */
    private String path;

    public FeedbackImgVo(boolean showAddImg, String path) {
        this.showAddImg = showAddImg;
        this.path = path;
    }

    public boolean isShowAddImg() {
        return showAddImg;
    }

    public void setShowAddImg(boolean showAddImg) {
        this.showAddImg = showAddImg;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
