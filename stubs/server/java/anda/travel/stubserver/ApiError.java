// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// An answer other than success: the envelope gets this code and msg (and data, if any).
package anda.travel.stubserver;

public class ApiError extends RuntimeException {

    /** 参数错误 (the app's client.constants.ProtocolCodes.PARAM_ERROR) */
    public static final int PARAM_ERROR = 7001;
    /** 直接提示 msg: the code the presenters show as it is */
    public static final int TOAST = 90000;

    public final int code;
    public final Object data;

    public ApiError(int code, String msg) {
        this(code, msg, null);
    }

    public ApiError(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
