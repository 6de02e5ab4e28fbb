/*
 * Pairs a DriverEntity under userInfo with a list of TagEntity under evaluateCount, through plain
 * accessors.
 */
package anda.travel.passenger.data.entity;

import java.util.List;

public class DriverDetailEntity {

    private DriverEntity userInfo;
    /**
     * Despite its name this holds a list, not a number, and it stays null until set.
     */
    private List<TagEntity> evaluateCount;

    public DriverEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DriverEntity userInfo) {
        this.userInfo = userInfo;
    }

    public List<TagEntity> getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(List<TagEntity> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }


}
