/*
 * Builds Retrofit services whose calls share one OkHttp base configuration, add appid, key and
 * token headers, can log their traffic, and return RxJava Observables that run on the io
 * scheduler. Every response body passes through EnvelopeConverterFactory, which hands it to
 * parseResponse to unwrap the envelope or throw RequestError. Also builds multipart text, image
 * and file parts for upload methods.
 */
package anda.travel.network;

import anda.travel.utils.AppSettings;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.schedulers.Schedulers;

/**
 * 创建各业务的 Retrofit 接口，以及上传用的请求体。
 *
 * <p>请求：每个请求都带上请求头 {@code appid}、{@code key}（{@link RetrofitRequestTool#setAppid} /
 * {@link RetrofitRequestTool#setKey}，应用启动时设置），登录后还带 {@code token}
 * （{@link RetrofitRequestTool#saveToken} 存在 AppSettings 里的值，每次请求时读取）。
 * 路径以 "token/" 开头的接口需要 token。参数按各接口的注解提交（表单、查询参数或 multipart）。
 *
 * <p>返回：HTTP 200，正文是 JSON 外层 {@code {"code": 200, "msg": "...", "data": ...}}。
 * <ul>
 * <li>code 为 {@link RequestBean#SUCCESS}（200）：请求成功，按接口方法声明的类型发出：
 *   {@code Observable<RequestBean>} 发出整个外层（code、msg、data 的 JSON 文本）；
 *   {@code Observable<String>} 发出 data（字符串原样，其他 JSON 值发出其 JSON 文本）；
 *   其他类型（实体、{@code List<实体>}、{@code ArrayList<实体>}…）由 fastjson 把 data 解析成该类型。
 *   没有 data 时发出 null。</li>
 * <li>其他 code：请求以 {@link RequestError} 结束，带 code（{@link RequestError#getReturnCode()}）、
 *   msg（{@link RequestError#getMsg()}）和 data 的 JSON 文本（{@link RequestError#getData()}）。
 *   界面按返回码处理，如 1100（订单状态已变）、31001 / 31002（有未完成的订单，data 为该订单）、
 *   90000（直接提示 msg）、30002（账号被禁用）、1200 / 1201（车票）。</li>
 * <li>HTTP 状态不是 2xx：以 retrofit2.adapter.rxjava.HttpException 结束；连不上服务器：以 IOException 结束。</li>
 * </ul>
 * 请求在 io 线程上执行。
 */
public class RetrofitUtil {

    private static final String TAG = "RetrofitUtil";

    /**
     * Created lazily once and then shared. Each service derives its own client from it with
     * newBuilder, so the connection pool and timeouts are shared while interceptors belong to each
     * service.
     */
    private static OkHttpClient baseClient;

    /**
     * @param context  应用的 Context
     * @param service  Retrofit 接口
     * @param baseUrl  接口地址（以 "/" 结尾）
     * @param settings 存 token 的 AppSettings
     * @param debug    是否打印请求和返回
     */
    public static <T> T getService(Context context, Class<T> service, String baseUrl, AppSettings settings, boolean debug) {
        // Each call builds a new client and a new Retrofit instance around the given service
        // interface.
        OkHttpClient.Builder builder = getBaseClient().newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // A null appid or key skips its header, because OkHttp's header() rejects null
                    // values.
                    if (RetrofitRequestTool.getAppid() != null) {
                        request.header("appid", RetrofitRequestTool.getAppid());
                    }
                    if (RetrofitRequestTool.getKey() != null) {
                        request.header("key", RetrofitRequestTool.getKey());
                    }
                    // The token is read from settings on every request rather than captured when
                    // the service is built, so logging in or out takes effect on the next call.
                    String token = RetrofitRequestTool.getToken(settings);
                    // An empty saved token is treated like no token, and no token header is sent.
                    if (token != null && !token.isEmpty()) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                });
        if (debug) {
            // Added after the header interceptor, so the logged request already carries appid, key
            // and token.
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                Log.d(TAG, request.method() + " " + request.url());
                Response response = chain.proceed(request);
                // peekBody copies at most 1 MiB (1024 * 1024 bytes) without consuming the body, so
                // the converter can still read the full response.
                Log.d(TAG, response.code() + " " + response.peekBody(1024 * 1024).string());
                return response;
            });
        }
        // Only the envelope converter is registered, so every response body goes through
        // parseResponse whatever type is declared; createWithScheduler subscribes each call on
        // Schedulers.io().
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(new EnvelopeConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(service);
    }

    /**
     * synchronized, so concurrent first calls build only one base client.
     */
    private static synchronized OkHttpClient getBaseClient() {
        if (baseClient == null) {
            baseClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return baseClient;
    }

    /** 文本参数（multipart 的一部分） */
    public static RequestBody getRequestBody(String value) {
        // The media type has no charset, so OkHttp encodes value as UTF-8.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** 图片参数 */
    public static MultipartBody.Part getRequestPart(String name, File file) {
        // The file's own name becomes the part's filename. The body reads the file only when the
        // request is written, so the file must still exist at that point.
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** 多张图片参数，同一个参数名 */
    public static MultipartBody.Part[] getRequestParts(String name, File[] files) {
        // One part per file, all under the same name and in array order; an empty array gives an
        // empty result.
        MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
        for (int i = 0; i < files.length; i++) {
            parts[i] = getRequestPart(name, files[i]);
        }
        return parts;
    }

    /** 文件参数 */
    public static MultipartBody.Part getRequestPartFile(String name, File file) {
        // Same as getRequestPart, but typed application/octet-stream so it can carry non-image
        // files.
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    /**
     * 按类注释里的格式拆开返回的外层
     */
    static Object parseResponse(String body, Type type) {
        // Example: {"code":200,"data":{"id":1}} with type Foo gives dataText {"id":1}, which is
        // parsed into a Foo; {"code":500,"msg":"m"} throws RequestError(500, "m", null).
        JSONObject envelope = JSON.parseObject(body);
        // A missing code reads as 0, which is not SUCCESS, so the call fails with a RequestError
        // whose code is 0.
        int code = envelope.getIntValue("code");
        String msg = envelope.getString("msg");
        Object data = envelope.get("data");
        // A string is kept as-is rather than serialized again, so data "abc" yields abc and not a
        // quoted "abc"; objects and arrays become their JSON text.
        String dataText = data == null ? null : data instanceof String ? (String) data : JSON.toJSONString(data);
        // The error check comes before any type handling, so every declared result type fails the
        // same way.
        if (code != RequestBean.SUCCESS) {
            throw new RequestError(code, msg, dataText);
        }
        // The Type is compared by identity, so this matches only the raw class; a parameterized
        // type never equals these classes.
        if (type == RequestBean.class) {
            RequestBean bean = new RequestBean();
            bean.setCode(code);
            bean.setMsg(msg);
            bean.setData(dataText);
            return bean;
        }
        if (type == String.class) {
            return dataText;
        }
        // A string data value is parsed by its content, so data "[1,2]" with type List<Integer>
        // gives a two-element list. Null data gives null.
        return dataText == null ? null : JSON.parseObject(dataText, type);
    }

    /**
     * Claims every response type, so no other converter is ever consulted for response bodies.
     */
    private static class EnvelopeConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return parseResponse(body.string(), type);
                } finally {
                    // Closing in finally releases the response even when reading or parsing
                    // throws.
                    body.close();
                }
            };
        }
    }
}
