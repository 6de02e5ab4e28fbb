package anda.travel.passenger.client.constants;

/**
 * 粘包，拆包常量
 */
public class FrameConstants {

    /**
     * 最大长度
     */
    public static final int MAX_LENGTH = 65535;

    /**
     * 分隔符
     */
    public static final String DELIMITER = "_$_";

    /**
     * 头部长度
     */
    public static final int HEADER_LENGTH = 4;
}
