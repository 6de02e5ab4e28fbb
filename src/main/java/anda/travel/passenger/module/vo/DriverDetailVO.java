/*
 * Driver detail for display, pairing a DriverVO with the driver's info and a list of TagVO
 * evaluation tags, both converted from a DriverDetailEntity.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.DriverDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class DriverDetailVO {
    private DriverVO userInfo;
    private List<TagVO> evaluateCount;

    /**
     * Converts each evaluation entry through TagVO.createFrom in index order, so the list matches
     * the entity's order. The entity and its evaluation list must be non-null.
     */
    public static DriverDetailVO createFrom(DriverDetailEntity driverDetail) {
        DriverDetailVO detailVO = new DriverDetailVO();
        detailVO.userInfo = DriverVO.createFrom(driverDetail.getUserInfo());
        detailVO.evaluateCount = new ArrayList<>();
        for (int i = 0; i < driverDetail.getEvaluateCount().size(); i++) {
            TagVO tagVO = TagVO.createFrom(driverDetail.getEvaluateCount().get(i));
            detailVO.evaluateCount.add(tagVO);
        }
        return detailVO;
    }
    public DriverVO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DriverVO userInfo) {
        this.userInfo = userInfo;
    }

    public List<TagVO> getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(List<TagVO> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
}
