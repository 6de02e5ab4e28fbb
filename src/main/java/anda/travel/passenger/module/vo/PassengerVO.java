/*
 * View object for a rider holding a name and a mobile number. createFrom maps the fields by hand
 * rather than through JSON, and it takes the name from the entity's nickname.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.PassengerEntity;

/**
 * 乘车人VO
 */
public class PassengerVO {

    private String name;
    private String mobile;

    /**
     * 工厂方法，转换
     */
    public static PassengerVO createFrom(PassengerEntity entity) {
        // Only nickname and mobile are read; other entity data is not copied.
        PassengerVO vo = new PassengerVO();
        vo.name = entity.getNickname();
        vo.mobile = entity.getMobile();
        return vo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
