/*
 * Carries one order for the kinship order list. createFrom copies an OrderEntity into it through a
 * fastjson round trip, and the getters reshape stored values for display. The label and both
 * address titles are kept as received and are passed through AccountEncryptor.decode only when
 * read. getDisplayFare chooses one of the two fares and formats it.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.utils.AccountEncryptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.text.DecimalFormat;

public class KinshipOrderVO implements Serializable  {
    private static final long serialVersionUID = 4249329261872257894L;
    /**
     * setLabel stores its argument unchanged, and getLabel decodes it on every read; originTitle
     * and destTitle follow the same pattern.
     */
    private String label;
    private String uuid;
    private Integer mainStatus;
    private Integer subStatus;
    /**
     * 出发地址
     */
    @JSONField(name = "originAddress")
    private String originTitle;
    /**
     * 目的地址
     */
    @JSONField(name = "destAddress")
    private String destTitle;
    /**
     * 用车时间
     */
    private long deparTime;
    /**
     * 费用
     */
    private Double actualFare;
    private Double totalFare;

    public static KinshipOrderVO createFrom(OrderEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), KinshipOrderVO.class);
    }

    public String getLabel() {
        return AccountEncryptor.decode(label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public Integer getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }

    public String getOriginTitle() {
        return AccountEncryptor.decode(originTitle);
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getDestTitle() {
        return AccountEncryptor.decode(destTitle);
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public Double getActualFare() {
        return actualFare;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * Uses actualFare and falls back to totalFare only when actualFare is null; an actualFare of 0
     * does not fall back and yields "". A null or non-positive choice gives "", otherwise "¥" with
     * at most two decimals, e.g. actualFare null and totalFare 30.0 gives "¥30", and 12.5 gives
     * "¥12.5".
     */
    public String getDisplayFare() {
        Double fareToDisplay = actualFare != null ? actualFare : totalFare;
        return fareToDisplay == null || fareToDisplay <= 0
                ? "" : ("¥" + new DecimalFormat("#.##").format(fareToDisplay));
    }
}
