/*
 * Carries one invoice record as a mutable bean that Android can pass between components as a
 * Parcelable. Each private field has a getter and setter that store or return it unchanged.
 * writeToParcel flattens every field into a Parcel in a fixed order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order to rebuild an object
 * with equal values, so the two lists must stay in step.
 */
package anda.travel.passenger.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable only: passing an instance to Java serialization throws NotSerializableException.
 */
public class InvoiceEntity implements Parcelable{
    private String uuid;
    private String header;
    /**
     * money is a double. It round-trips through the Parcel exactly, but as a binary fraction,
     * values like 0.1 are not held exactly.
     */
    private double money;
    private String mobile;
    private String recipient;
    private String remark;
    private String singleNumber;
    /**
     * status, type, passInvoiceType and headerType are raw int codes with no range check; each
     * reads 0 until set.
     */
    private int status;
    private long createTime;
    private String expressName;
    private String invoiceNo;
    private String passUuid;
    private int type;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSingleNumber() {
        return singleNumber;
    }

    public void setSingleNumber(String singleNumber) {
        this.singleNumber = singleNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public int getPassInvoiceType() {
        return passInvoiceType;
    }

    public void setPassInvoiceType(int passInvoiceType) {
        this.passInvoiceType = passInvoiceType;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }


    /**
     * These fields sit below the accessors but are still part of the parcel: writeToParcel and the
     * Parcel constructor handle them after type.
     */
    private String dutyParagraph;

    private int passInvoiceType;
    private int headerType;
    private String emailAddress;
    private String invoiceCode;
    private String content;
    private String area;
    private String detailAddress;



    /**
     * Leaves every String null and every number 0, for callers that fill the object through
     * setters.
     */
    public InvoiceEntity() {
    }

    @Override
    public int describeContents() {
        // Returning 0 signals that the parcel holds no file descriptors, which holds here since
        // only strings and numbers are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset strings survive the
        // round trip.
        dest.writeString(this.uuid);
        dest.writeString(this.header);
        dest.writeDouble(this.money);
        dest.writeString(this.mobile);
        dest.writeString(this.recipient);
        dest.writeString(this.remark);
        dest.writeString(this.singleNumber);
        dest.writeInt(this.status);
        dest.writeLong(this.createTime);
        dest.writeString(this.expressName);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.passUuid);
        dest.writeInt(this.type);
        dest.writeString(this.dutyParagraph);
        dest.writeInt(this.passInvoiceType);
        dest.writeInt(this.headerType);
        dest.writeString(this.emailAddress);
        dest.writeString(this.invoiceCode);
        dest.writeString(this.content);
        dest.writeString(this.area);
        dest.writeString(this.detailAddress);
    }

    /**
     * Reads the values in the exact order writeToParcel wrote them. Because it is protected, code
     * outside the package and subclasses reaches it only through CREATOR.
     */
    protected InvoiceEntity(Parcel in) {
        this.uuid = in.readString();
        this.header = in.readString();
        this.money = in.readDouble();
        this.mobile = in.readString();
        this.recipient = in.readString();
        this.remark = in.readString();
        this.singleNumber = in.readString();
        this.status = in.readInt();
        this.createTime = in.readLong();
        this.expressName = in.readString();
        this.invoiceNo = in.readString();
        this.passUuid = in.readString();
        this.type = in.readInt();
        this.dutyParagraph = in.readString();
        this.passInvoiceType = in.readInt();
        this.headerType = in.readInt();
        this.emailAddress = in.readString();
        this.invoiceCode = in.readString();
        this.content = in.readString();
        this.area = in.readString();
        this.detailAddress = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances; renaming
     * it or making it non-static stops unparceling.
     */
    public static final Creator<InvoiceEntity> CREATOR = new Creator<InvoiceEntity>() {
        @Override
        public InvoiceEntity createFromParcel(Parcel source) {
            return new InvoiceEntity(source);
        }

        @Override
        public InvoiceEntity[] newArray(int size) {
            return new InvoiceEntity[size];
        }
    };
}
