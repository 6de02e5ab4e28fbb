/*
 * Maps the server's integer car type onto three enum constants, each holding its code.
 */
package anda.travel.passenger.config;

/**
 * 车辆的业务类型（地图上车辆的图标）
 */
public enum CarType {
    /**
     * 专车
     */
    SPECIAL(1),
    /**
     * 快车
     */
    FAST_CAR(2),
    /**
     * 拼车
     */
    CAR_POOLING(3);

    private final int code;

    CarType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 由接口返回的车辆类型得到车型，未知的类型按专车处理
     */
    public static CarType fromCode(int code) {
        // Linear scan over values(): fromCode(2) gives FAST_CAR, while an unknown code such as 9
        // or 0 falls through to SPECIAL.
        for (CarType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return SPECIAL;
    }
}
