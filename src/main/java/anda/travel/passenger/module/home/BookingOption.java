package anda.travel.passenger.module.home;

/**
 * 预约选项。
 */
public enum BookingOption {
    /**
     * 预约时间
     */
    BOOK_TIME,
    /**
     * Moving or removing a constant changes ordinal() of every constant after it.
     */
    SCHEDULER_FARE,
    /**
     * 更换乘车人
     */
    CHANGE_PASSENGER,
    /**
     * 备注信息
     */
    REMARK,
    /**
     * 增值服务
     */
    EXTRA_SERVICE,
    /**
     * 车型选择
     */
    CAR_TYPE,
    /**
     * 多人拼车
     */
    CAR_POOL,
}
