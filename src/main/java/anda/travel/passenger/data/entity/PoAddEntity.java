/*
 * Holds two lists of predefined stations, one for boarding and one for drop-off, each stored and
 * returned as given by plain accessors.
 */
package anda.travel.passenger.data.entity;

import java.util.List;

public class PoAddEntity {

    /**
     * 已定义的站点 - 上客
     */
    private List<PoDetailEntity> fixedOn;
    /**
     * 已定义的站点 - 下车
     */
    private List<PoDetailEntity> fixedOff;

    /**
     * Returns the stored list itself, so changes to it are seen by this object.
     */
    public List<PoDetailEntity> getFixedOff() {
        return fixedOff;
    }

    public void setFixedOff(List<PoDetailEntity> fixedOff) {
        this.fixedOff = fixedOff;
    }

    public List<PoDetailEntity> getFixedOn() {
        return fixedOn;
    }

    public void setFixedOn(List<PoDetailEntity> fixedOn) {
        this.fixedOn = fixedOn;
    }

}
