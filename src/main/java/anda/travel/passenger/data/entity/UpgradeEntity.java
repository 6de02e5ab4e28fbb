/*
 * Carries a version-update check result: whether a newer version exists, whether the old one may
 * still be used, and the title, content, download link and package size. It has only getters and
 * setters, with no checks or logic.
 */
package anda.travel.passenger.data.entity;

/**
 * 版本更新
 */
public class UpgradeEntity {

    /**
     * 是否有新版本
     */
    private boolean update;
    /**
     * 旧版本是否仍可使用
     */
    private boolean used;
    /**
     * Title, content text and download URL of the update, kept as given; each stays null until its
     * setter is called.
     */
    private String updTitle;
    private String updContent;
    private String updUrl;
    /**
     * 安装包大小，单位KB
     */
    private int fileSize;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getUpdTitle() {
        return updTitle;
    }

    public void setUpdTitle(String updTitle) {
        this.updTitle = updTitle;
    }

    public String getUpdContent() {
        return updContent;
    }

    public void setUpdContent(String updContent) {
        this.updContent = updContent;
    }

    public String getUpdUrl() {
        return updUrl;
    }

    public void setUpdUrl(String updUrl) {
        this.updUrl = updUrl;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
