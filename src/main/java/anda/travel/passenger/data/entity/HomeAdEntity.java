/*
 * Describes one advertisement: id, title, image and link strings, plus int codes for placement,
 * jump behaviour and in-app target page. It implements both Serializable and Android's Parcelable.
 * The Parcelable path writes and reads every field by hand in one fixed order, shared by
 * writeToParcel and the Parcel constructor.
 */
package anda.travel.passenger.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 广告
 */
public class HomeAdEntity implements Parcelable, Serializable {

    private String uuid;
    private String title;
    /**
     * 图片
     */
    private String imgUrl;
    /**
     * 链接
     */
    private String href;
    /**
     * 1 顶部广告 2 打开页 4 客运页广告 5 侧栏广告
     */
    private int type;
    /**
     * 跳转类型 1 应用内 2 外部链接
     */
    private int jumpType;
    /**
     * 页面类型 1 邀请好友 2 充值优惠 3 意见反馈
     */
    private int pageType;

    /**
     * Public empty constructor, kept beside the protected Parcel constructor so other code can
     * create an instance and fill it through setters.
     */
    public HomeAdEntity() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings, then the three ints. A Parcel carries no field names, so values are
     * read back purely by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeString(this.href);
        dest.writeInt(this.type);
        dest.writeInt(this.jumpType);
        dest.writeInt(this.pageType);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A new field must be added at the same
     * position in both methods, or every later value shifts into the wrong field.
     */
    protected HomeAdEntity(Parcel in) {
        this.uuid = in.readString();
        this.title = in.readString();
        this.imgUrl = in.readString();
        this.href = in.readString();
        this.type = in.readInt();
        this.jumpType = in.readInt();
        this.pageType = in.readInt();
    }

    /**
     * Factory Android uses to rebuild an instance from a Parcel and to allocate arrays of this
     * type.
     */
    public static final Creator<HomeAdEntity> CREATOR = new Creator<HomeAdEntity>() {
        @Override
        public HomeAdEntity createFromParcel(Parcel source) {
            return new HomeAdEntity(source);
        }

        @Override
        public HomeAdEntity[] newArray(int size) {
            return new HomeAdEntity[size];
        }
    };
}
