/*
 * A single fare line item (sort, name, cost and coupon flag) that can be passed between Android
 * components as a Parcelable. It can be built from either of two entity types: one is copied by
 * hand and the other goes through a fastjson round trip.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CostItemEntity;
import anda.travel.passenger.data.entity.CostItemsEntity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

public class CostItemsVO implements Parcelable {
    private int sort;
    private String item;
    private String cost;
    /**
     * 是否有券
     */
    private int isCounpon;

    /**
     * Copies only item and cost, so sort and isCounpon stay 0.
     */
    public static CostItemsVO createFrom(CostItemsEntity costItemsEntity) {
        CostItemsVO costItemsVO = new CostItemsVO();
        costItemsVO.item = costItemsEntity.getItem();
        costItemsVO.cost = costItemsEntity.getCost();
        return costItemsVO;
    }

    /**
     * Serialises the entity to JSON and parses it back, so a field is filled wherever one of the
     * entity's JSON keys matches its property name.
     */
    public static CostItemsVO createFrom(CostItemEntity costItemsEntity) {
        return JSONObject.parseObject(JSONObject.toJSONString(costItemsEntity), CostItemsVO.class);
    }


    public int getIsCounpon() {
        return isCounpon;
    }

    public void setIsCounpon(int isCounpon) {
        this.isCounpon = isCounpon;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order sort, item, cost, isCounpon. The Parcel constructor must read
     * them in exactly this order, so change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sort);
        dest.writeString(this.item);
        dest.writeString(this.cost);
        dest.writeInt(this.isCounpon);
    }

    public CostItemsVO() {
    }

    protected CostItemsVO(Parcel in) {
        this.sort = in.readInt();
        this.item = in.readString();
        this.cost = in.readString();
        this.isCounpon = in.readInt();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<CostItemsVO> CREATOR = new Creator<CostItemsVO>() {
        @Override
        public CostItemsVO createFromParcel(Parcel source) {
            return new CostItemsVO(source);
        }

        @Override
        public CostItemsVO[] newArray(int size) {
            return new CostItemsVO[size];
        }
    };
}
