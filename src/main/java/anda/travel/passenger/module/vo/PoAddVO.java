/*
 * Converts a PoAddEntity into two lists of PoDetailVO, fixedOff and fixedOn, mapping each element
 * through PoDetailVO.createFrom in the entity's order.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.PoAddEntity;
import anda.travel.passenger.data.entity.PoDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class PoAddVO {

    private List<PoDetailVO> fixedOff;
    private List<PoDetailVO> fixedOn;

    /**
     * Needs a non-null entity whose getFixedOff and getFixedOn return non-null lists. Each element
     * is cast to PoDetailEntity, so an element of any other type throws ClassCastException. Empty
     * source lists produce empty, non-null result lists.
     */
    public static PoAddVO createFrom(PoAddEntity entity) {
        PoAddVO vo = new PoAddVO();
        vo.fixedOff = new ArrayList<>();
        vo.fixedOn = new ArrayList<>();
        for (int i = 0; i < entity.getFixedOff().size(); i++) {
            PoDetailVO vo1 = PoDetailVO.createFrom((PoDetailEntity) entity.getFixedOff().get(i));
            vo.fixedOff.add(vo1);
        }
        for (int i = 0; i < entity.getFixedOn().size(); i++) {
            PoDetailVO vo1 = PoDetailVO.createFrom((PoDetailEntity) entity.getFixedOn().get(i));
            vo.fixedOn.add(vo1);
        }
        return vo;
    }

    public List<PoDetailVO> getFixedOff() {
        return fixedOff;
    }

    public void setFixedOff(List<PoDetailVO> fixedOff) {
        this.fixedOff = fixedOff;
    }

    public List<PoDetailVO> getFixedOn() {
        return fixedOn;
    }

    public void setFixedOn(List<PoDetailVO> fixedOn) {
        this.fixedOn = fixedOn;
    }
}
