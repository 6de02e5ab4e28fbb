/*
 * Builds the ordered list of booking feature entries for a ride from a BusinessEntity's flags and
 * vehicle levels, with some entries depending on whether the order is booked in advance. Each
 * entry carries a label, a BookingOption, an optional drawable id and a count that starts at 1.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.module.home.BookingOption;

import java.util.ArrayList;

/**
 * 打车详细信息的功能项对应的Vo
 */

public class BusinessVo {
    /**
     * 名称
     */
    private String name;

    /**
     * 事件类型
     */
    private BookingOption type;

    /**
     * 图片
     */
    private Integer image;

    /**
     * 数量
     */
    private Integer num = 1;

    /**
     * Adds entries in this order when their conditions hold: BOOK_TIME, CAR_TYPE, SCHEDULER_FARE,
     * then either CAR_POOL or CHANGE_PASSENGER, then EXTRA_SERVICE and REMARK. For example, a
     * booked order with typeTime 1 and two vehicle levels starts with BOOK_TIME and CAR_TYPE.
     * businessEntity and its vehicle level list must not be null.
     */
    public static ArrayList<BusinessVo> createFromList(BusinessEntity businessEntity,
                                                              boolean isBookingOrder) {
        ArrayList<BusinessVo> list = new ArrayList<>();

        // The time entry appears only for booked orders whose typeTime is not 2. Its name holds
        // the current time in epoch milliseconds as text, not a label.
        if (businessEntity.getTypeTime() != 2 && isBookingOrder) {
            BusinessVo time = new BusinessVo();
            time.setImage(R.drawable.hujiao_icon_sjian);
            time.setName(System.currentTimeMillis() + "");
            time.setType(BookingOption.BOOK_TIME);
            list.add(time);
        }
        // A car type entry is added only when more than one vehicle level exists, and it is
        // labelled with the first level's name.
        if (businessEntity.getVehLvs().size() > 1) {
            BusinessVo type = new BusinessVo();
            type.setImage(R.drawable.kuaiche);
            type.setName(businessEntity.getVehLvs().get(0).getName());
            type.setType(BookingOption.CAR_TYPE);
            list.add(type);
        }

        if (businessEntity.getTypeTip() == 1) {
            BusinessVo tiaodu = new BusinessVo();
            tiaodu.setImage(R.drawable.hujiao_icon_tiaodufei);
            tiaodu.setName("调度费");
            tiaodu.setType(BookingOption.SCHEDULER_FARE);
            list.add(tiaodu);
        }

        // Carpool takes precedence: when sharing is open and the order is not booked, the
        // passenger-change entry is skipped even if its flag is 1.
        if (businessEntity.getIsShareOpen() == 1 && !isBookingOrder) {
            BusinessVo challengeCar = new BusinessVo();
            challengeCar.setImage(R.drawable.hujiao_icon_renshu);
            challengeCar.setName("1人乘车");
            challengeCar.setType(BookingOption.CAR_POOL);
            list.add(challengeCar);
        } else if (businessEntity.getTypePassChange() == 1) {
            BusinessVo huanche = new BusinessVo();
            huanche.setImage(R.drawable.hujiao_icon_renshu);
            huanche.setName("换乘车人");
            huanche.setType(BookingOption.CHANGE_PASSENGER);
            list.add(huanche);
        }

        if (businessEntity.getTypeService() == 1) {
            BusinessVo fujia = new BusinessVo();
            fujia.setImage(null);
            fujia.setName("附加服务");
            fujia.setType(BookingOption.EXTRA_SERVICE);
            list.add(fujia);
        }

        if (businessEntity.getTypeRemark() == 1) {
            BusinessVo remark = new BusinessVo();
            remark.setImage(R.drawable.hujiao_icon_shaohua);
            remark.setName("留言");
            remark.setType(BookingOption.REMARK);
            list.add(remark);
        }

        return list;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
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
