// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// One HTTP call as the server received it: path, headers (appid, key, token), parameters from
// the query, the form body and the text parts of a multipart body, uploaded files; and,
// for "token/..." paths, the passenger the token belongs to.
package anda.travel.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Call {

    /** An uploaded file (multipart part with a file name) */
    public static class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        public Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** relative to the root, without the leading "/" */
    public final String path;
    /** lower-case names */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final long time = System.currentTimeMillis();
    /** the caller, when the token header names a logged-in passenger */
    public Passenger passenger;

    /** the answer, filled in once handled */
    public int code;
    public String msg;
    public String responseBody;

    public Call(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String token() {
        return header("token");
    }

    public String param(String name) {
        return params.get(name);
    }

    /** the parameter, or ApiError PARAM_ERROR when it is missing or empty */
    public String require(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(ApiError.PARAM_ERROR, "缺少参数 " + name);
        }
        return value;
    }

    public int intParam(String name, int fallback) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.PARAM_ERROR, "参数错误 " + name);
        }
    }

    public double doubleParam(String name, double fallback) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.PARAM_ERROR, "参数错误 " + name);
        }
    }

    /** the logged-in caller (set for "token/..." paths) */
    public Passenger passenger() {
        return passenger;
    }

    @Override
    public String toString() {
        return method + " /" + path + " " + params + (files.isEmpty() ? "" : " files " + files.keySet())
                + " -> " + code + " " + msg;
    }
}
