/*
 * Builds UserApi the way the app does, through RetrofitUtil.getService against a local
 * MockWebServer, and checks both outcomes of the response envelope. setUp stores the appid, key
 * and token before the service is created, and the success test reads them back as request
 * headers. Each test queues one canned body and makes a blocking call.
 */
package anda.travel.network;

import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.utils.AppSettings;

import android.app.Application;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * 按 AppModule 的方式（RetrofitUtil.getService）创建 UserApi，对着本机的 MockWebServer：
 * 成功码时发出 data 解析出的实体，其他返回码时以带返回码和提示的 RequestError 结束
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitUtilTest {

    private MockWebServer server;
    private UserApi userApi;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Started before getService so that server.url gives the real port for the base URL.
        server.start();
        Application context = RuntimeEnvironment.getApplication();
        AppSettings appSettings = new AppSettings(context);
        RetrofitRequestTool.setAppid("test-appid");
        RetrofitRequestTool.setKey("test-key");
        RetrofitRequestTool.saveToken(appSettings, "test-token");
        userApi = RetrofitUtil.getService(context, UserApi.class, server.url("/").toString(), appSettings, false);
    }

    @After
    public void tearDown() throws Exception {
        // Shut down after each test, so every test gets its own server and its own queue of
        // responses.
        server.shutdown();
    }

    @Test
    public void successCodeGivesTheEntity() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":200,\"msg\":\"成功\",\"data\":[{\"uuid\":\"cpn-1\",\"cpnName\":\"新人券\",\"cpnMoney\":\"10\"}]}"));

        // toBlocking().single() waits for exactly one emitted item, so no item or a second item
        // also fails the test.
        List<CouponEntity> coupons = userApi.getCouponList(2).toBlocking().single();

        assertEquals(1, coupons.size());
        assertEquals("cpn-1", coupons.get(0).getUuid());
        assertEquals("新人券", coupons.get(0).getCpnName());
        // takeRequest returns the call just made; the asserts show the page number goes as a form
        // body and the three credentials as headers.
        RecordedRequest request = server.takeRequest();
        assertEquals("/token/user/coupon/list", request.getPath());
        assertEquals("nowPage=2", request.getBody().readUtf8());
        assertEquals("test-token", request.getHeader("token"));
        assertEquals("test-appid", request.getHeader("appid"));
        assertEquals("test-key", request.getHeader("key"));
    }

    @Test
    public void otherCodeGivesRequestError() {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":31001,\"msg\":\"您有未完成的订单\",\"data\":{\"orderUuid\":\"order-1\"}}"));

        try {
            // Code 31001 is not the success code, so the call ends with RequestError instead of an
            // item, and toBlocking rethrows it here.
            userApi.getPassengerInfo().toBlocking().single();
            fail("expected a RequestError");
        } catch (RequestError e) {
            assertEquals(31001, e.getReturnCode());
            assertEquals("您有未完成的订单", e.getMsg());
            // getData holds the data object as JSON text, so extra fields such as the order id
            // reach the caller.
            assertEquals("order-1", JSON.parseObject(e.getData()).getString("orderUuid"));
        }
    }
}
