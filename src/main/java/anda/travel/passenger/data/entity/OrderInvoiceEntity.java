/*
 * Carries one trip that can be invoiced: a uuid, origin and destination address texts, a
 * createTime and an actualFare, each with a getter and setter.
 */
package anda.travel.passenger.data.entity;

/**
 * 可开票的行程
 */
public class OrderInvoiceEntity {

    private String uuid;
    private String originAddress;
    private String destAddress;
    /**
     * This is a primitive long, so an absent value reads as 0 rather than null.
     */
    private long createTime;
    /**
     * This is a primitive double, so a fare missing from the data reads as 0.0 and cannot be told
     * apart from a real zero.
     */
    private double actualFare;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getActualFare() {
        return actualFare;
    }

    public void setActualFare(double actualFare) {
        this.actualFare = actualFare;
    }
}
