/*
 * Stores one real-time position sample, with latitude, longitude, upload time and order id, as a
 * LitePal DataSupport record that can also be written to an Android Parcel. createForm copies a
 * RealPointEntity into a new instance, and writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package anda.travel.passenger.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 实时位置
 */

public class RealPointLibEntity extends DataSupport implements Parcelable {

    /**
     * GPS坐标系-纬度
     */
    private double lat;

    /**
     * 上报时间
     */
    private long uploadTime;

    /**
     * GPS坐标系-经度
     */
    private double lng;

    /**
     * 订单号
     */
    private String orderUuid;



    /**
     * Reads in the order writeToParcel writes: lat, lng, uploadTime, orderUuid. The declaration
     * order differs, so reordering one side alone would swap values, for example lat receiving
     * lng.
     */
    protected RealPointLibEntity(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        uploadTime = in.readLong();
        orderUuid = in.readString();
    }

    public RealPointLibEntity() {
    }

    public static RealPointLibEntity createForm(RealPointEntity point, String orderUUID) {
        RealPointLibEntity lib = new RealPointLibEntity();
        // A null point yields an empty instance rather than null, with orderUuid also left unset,
        // so callers get zeroed coordinates and a null order id.
        if (point == null) {
            return lib;
        }
        lib.setOrderUuid(orderUUID);
        lib.setLat(point.getLat());
        lib.setLng(point.getLng());
        lib.setUploadTime(point.getUploadTime());
        return lib;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeLong(uploadTime);
        dest.writeString(orderUuid);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Required by Parcelable; it rebuilds each instance through the Parcel constructor.
     */
    public static final Creator<RealPointLibEntity> CREATOR = new Creator<RealPointLibEntity>() {
        @Override
        public RealPointLibEntity createFromParcel(Parcel in) {
            return new RealPointLibEntity(in);
        }

        @Override
        public RealPointLibEntity[] newArray(int size) {
            return new RealPointLibEntity[size];
        }
    };
}
