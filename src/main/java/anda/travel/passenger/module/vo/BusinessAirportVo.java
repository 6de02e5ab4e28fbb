/*
 * Builds the list of optional booking feature entries for an airport ride from the flags of a
 * BusinessEntity. Each entry pairs a display label, a BookingOption that identifies it and an
 * optional drawable resource id.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.module.home.BookingOption;

import java.util.ArrayList;

/**
 * 打车详细信息的功能项对应的Vo
 */

public class BusinessAirportVo {
    private String name;//名称
    private BookingOption type;
    /**
     * Drawable resource id; it is null for the EXTRA_SERVICE entry, so anything reading it must
     * handle a missing icon.
     */
    private Integer image;

    /**
     * Checks four flags in a fixed order, SCHEDULER_FARE, CHANGE_PASSENGER, EXTRA_SERVICE and
     * REMARK, and adds one entry for each flag equal to 1. The list therefore always follows that
     * sequence, and it is empty when no flag is 1. businessEntity must not be null.
     */
    public static ArrayList<BusinessAirportVo> createFromList(BusinessEntity businessEntity,
                                                              boolean isBookingOrder) {
        ArrayList<BusinessAirportVo> list = new ArrayList<>();
        if (businessEntity.getTypeTip() == 1) {
            BusinessAirportVo tiaodu = new BusinessAirportVo();
            tiaodu.setImage(R.drawable.hujiao_icon_tiaodufei);
            tiaodu.setName("调度费");
            tiaodu.setType(BookingOption.SCHEDULER_FARE);
            list.add(tiaodu);
        }

        if (businessEntity.getTypePassChange() == 1) {
            BusinessAirportVo huanche = new BusinessAirportVo();
            huanche.setImage(R.drawable.hujiao_icon_renshu);
            huanche.setName("换乘车人");
            huanche.setType(BookingOption.CHANGE_PASSENGER);
            list.add(huanche);
        }

        if (businessEntity.getTypeService() == 1) {
            BusinessAirportVo fujia = new BusinessAirportVo();
            fujia.setImage(null);
            fujia.setName("附加服务");
            fujia.setType(BookingOption.EXTRA_SERVICE);
            list.add(fujia);
        }

        if (businessEntity.getTypeRemark() == 1) {
            BusinessAirportVo remark = new BusinessAirportVo();
            remark.setImage(R.drawable.hujiao_icon_shaohua);
            remark.setName("留言");
            remark.setType(BookingOption.REMARK);
            list.add(remark);
        }

        return list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BookingOption getType() {
        return type;
    }

    public void setType(BookingOption type) {
        this.type = type;
    }

    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }
}
