/*
 * A String-to-String HashMap with a fluent builder for collecting request parameters; putting the
 * same key twice keeps the last value.
 */
package anda.travel.network;

import java.util.HashMap;

/**
 * 请求参数
 */
public class RequestParams extends HashMap<String, String> {

    public static class Builder {

        private final RequestParams params = new RequestParams();

        public Builder putParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestParams build() {
            return params;
        }
    }
}
