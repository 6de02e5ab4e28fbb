/*
 * Plain holder for the response envelope, which RetrofitUtil.parseResponse fills when a service
 * method declares RequestBean as its result type.
 */
package anda.travel.network;

/**
 * 接口返回的外层数据（格式见 {@link RetrofitUtil}）：code、msg 以及 data 的 JSON 文本
 */
public class RequestBean {

    /** 成功的返回码 */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    /**
     * Holds the JSON text of data, or the string itself when data was a JSON string, and is null
     * when data is absent.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
