/*
 * Describes one business option with its uuid, label, status, several int type settings, car image
 * URL, adcode, vehicle levels and flags, as a Serializable bean. Plain accessors set and read each
 * field, while equals and hashCode define value equality over a subset of them. isDefault,
 * isShareOpen and isCurrentBooking take no part in either, so two entities that differ only there
 * compare equal and share a hash, which matters when they sit in sets or maps or are searched for
 * in lists.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

public class BusinessEntity implements Serializable {

    private String uuid;
    private String label;
    private int status;
    /**
     * The type settings are plain ints with no range check; unset ones read 0, which equals and
     * hashCode treat like any other value.
     */
    private int type;
    private int typeTime;
    private int typeFare;
    private int typeTip;
    private int typePassChange;
    private int typeRemark;
    private int typeService;
    private String carImgUrl;
    private String adcode;
    private String entBusiUuid;
    private String appid;
    private boolean isDefault;
    private List<VehLvsBean> vehLvs;
    private int isShareOpen;
    private boolean isCurrentBooking;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public int getTypeFare() {
        return typeFare;
    }

    public void setTypeFare(int typeFare) {
        this.typeFare = typeFare;
    }

    public int getTypeTip() {
        return typeTip;
    }

    public void setTypeTip(int typeTip) {
        this.typeTip = typeTip;
    }

    public int getTypePassChange() {
        return typePassChange;
    }

    public void setTypePassChange(int typePassChange) {
        this.typePassChange = typePassChange;
    }

    public int getTypeRemark() {
        return typeRemark;
    }

    public void setTypeRemark(int typeRemark) {
        this.typeRemark = typeRemark;
    }

    public int getTypeService() {
        return typeService;
    }

    public void setTypeService(int typeService) {
        this.typeService = typeService;
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public List<VehLvsBean> getVehLvs() {
        return vehLvs;
    }

    public void setVehLvs(List<VehLvsBean> vehLvs) {
        this.vehLvs = vehLvs;
    }

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getIsShareOpen() {
        return isShareOpen;
    }

    public void setIsShareOpen(int isShareOpen) {
        this.isShareOpen = isShareOpen;
    }

    public boolean isCurrentBooking() {
        return isCurrentBooking;
    }

    public void setCurrentBooking(boolean currentBooking) {
        isCurrentBooking = currentBooking;
    }

    /**
     * Compares the eight int fields first, then the six reference fields with a null-safe pattern:
     * two nulls count as equal, and a null against a non-null does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain BusinessEntity, which keeps the comparison symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        BusinessEntity that = (BusinessEntity) o;

        if (status != that.status) return false;
        if (type != that.type) return false;
        if (typeTime != that.typeTime) return false;
        if (typeFare != that.typeFare) return false;
        if (typeTip != that.typeTip) return false;
        if (typePassChange != that.typePassChange) return false;
        if (typeRemark != that.typeRemark) return false;
        if (typeService != that.typeService) return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (carImgUrl != null ? !carImgUrl.equals(that.carImgUrl) : that.carImgUrl != null)
            return false;
        if (adcode != null ? !adcode.equals(that.adcode) : that.adcode != null) return false;
        // List.equals compares element by element in order, so the same vehicle levels in another
        // order make the entities unequal, and the result depends on VehLvsBean's own equals.
        if (vehLvs != null ? !vehLvs.equals(that.vehLvs) : that.vehLvs != null) return false;
        if (entBusiUuid != null ? !entBusiUuid.equals(that.entBusiUuid) : that.entBusiUuid != null)
            return false;
        return appid != null ? appid.equals(that.appid) : that.appid == null;

    }

    /**
     * Folds the same fields as equals in the same order, multiplying by 31 at each step, and a
     * null field adds 0. Example: with typeService 2 and every other field 0 or null, the 2 is
     * multiplied by 31 once for each of the five later fields, giving 2 × 31^5 = 57258302. Larger
     * values overflow and wrap, which Java int arithmetic allows.
     */
    @Override
    public int hashCode() {
        int result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + type;
        result = 31 * result + typeTime;
        result = 31 * result + typeFare;
        result = 31 * result + typeTip;
        result = 31 * result + typePassChange;
        result = 31 * result + typeRemark;
        result = 31 * result + typeService;
        result = 31 * result + (carImgUrl != null ? carImgUrl.hashCode() : 0);
        result = 31 * result + (adcode != null ? adcode.hashCode() : 0);
        result = 31 * result + (vehLvs != null ? vehLvs.hashCode() : 0);
        result = 31 * result + (entBusiUuid != null ? entBusiUuid.hashCode() : 0);
        result = 31 * result + (appid != null ? appid.hashCode() : 0);
        return result;
    }
}
