/*
 * Unchecked exception carrying the envelope's code, msg and data text. RetrofitUtil.parseResponse
 * throws it for any code other than SUCCESS, so Rx subscribers receive it in onError.
 */
package anda.travel.network;

/**
 * 接口返回码不是成功码时，请求以此异常结束（格式见 {@link RetrofitUtil}）
 */
public class RequestError extends RuntimeException {

    private final int returnCode;
    private final String msg;
    private final String data;

    public RequestError(int returnCode, String msg, String data) {
        // Passing msg to super makes getMessage() return the server's message as well.
        super(msg);
        this.returnCode = returnCode;
        this.msg = msg;
        this.data = data;
    }

    /** 返回码 */
    public int getReturnCode() {
        return returnCode;
    }

    /** 返回的提示信息 */
    public String getMsg() {
        return msg;
    }

    /** 返回的 data（JSON 文本），没有时为 null */
    public String getData() {
        return data;
    }
}
