/*
 * Sends real Retrofit calls to a MockWebServer and checks how NewMyCallback, MyCallback and
 * MyListCallback each turn a reply into a listener call. Every reply must be queued before its
 * call is enqueued, because MockWebServer hands replies out in order. Every call must also be
 * awaited before the next one starts, because the shared listener writes its outcome into the
 * single result field. await then reads that field and clears it.
 */
package com.ixtano.wuliu.activity.inter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.Callback;

/**
 * How the three callbacks route a reply that came through the app's Retrofit client
 * (CommonUtil.getService, pointed at a local server by its setting).
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackRoutingTest {
    private MockWebServer server;
    /**
     * The listener's last outcome as "ok tag results" or "fail tag code message". It is null until
     * a callback fires, and await resets it so that each assertion sees only the next callback.
     */
    private String result;

    private final MyCallBackListener listener = new MyCallBackListener() {
        @Override
        public void responseSuccess(int tag, ResponseEntity entity) {
            Object results = entity.results;
            // A count entity is reduced to its count so that it prints as a bare number ("ok 1
            // 3"). Any other results, such as the enum list, print through their own toString.
            if (results instanceof UserMessageCountEntitiy) {
                results = ((UserMessageCountEntitiy) results).count;
            }
            result = "ok " + tag + " " + results;
        }

        @Override
        public void responseFail(int tag, String code, String message) {
            result = "fail " + tag + " " + code + " " + message;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The server's port is free and changes on every run, so its address is set here for
        // CommonUtil to use. tearDown clears it.
        System.setProperty(CommonUtil.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(CommonUtil.SERVER_PROPERTY);
        server.shutdown();
    }

    private String await() throws InterruptedException {
        // Allows at most 500 rounds of 10 ms, about 5 seconds. If no callback arrives, the method
        // returns null and the caller's assertion fails.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            // Retrofit on Android posts callbacks to the main looper, and Robolectric runs those
            // posts only when the looper is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        String r = result;
        result = null;
        return r;
    }

    private void reply(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void eachCallbackRoutesByCode() throws Exception {
        // Code 10000 should reach responseSuccess. Code 40001 should reach responseFail with its
        // code and message passed through unchanged.
        String ok = "{\"code\":\"10000\",\"category\":\"info\",\"results\":{\"count\":3}}";
        String denied = "{\"code\":\"40001\",\"category\":\"error\",\"message\":\"请重新登录\"}";

        reply(ok);
        CommonUtil.getService().getMessageCount().enqueue(new NewMyCallback<>(1, listener));
        assertEquals("ok 1 3", await());
        // Takes the first recorded request, confirming that getMessageCount hits this path.
        assertEquals("/driver/message/count", server.takeRequest().getPath());
        reply(denied);
        CommonUtil.getService().getMessageCount().enqueue(new NewMyCallback<>(1, listener));
        assertEquals("fail 1 40001 请重新登录", await());

        reply(ok);
        CommonUtil.getService().getMsgCount().enqueue(new MyCallback<>(2, listener, UserMessageCountEntitiy.class));
        assertEquals("ok 2 3", await());
        reply(denied);
        CommonUtil.getService().getMsgCount().enqueue(new MyCallback<>(2, listener, UserMessageCountEntitiy.class));
        assertEquals("fail 2 40001 请重新登录", await());

        reply("{\"code\":\"10000\",\"category\":\"info\",\"results\":[{\"fieldName\":\"9.6米\",\"fieldValue\":\"9.6\"}]}");
        // The raw Callback cast, with the unchecked warning suppressed, lets the list callback be
        // enqueued on this call whatever its generic parameter is.
        CommonUtil.getService().getEnums("carLength").enqueue((Callback) new MyListCallback<>(3, listener));
        // Only the first six characters are compared, which shows the results arrived as a list
        // without comparing the element text.
        assertEquals("ok 3 [", await().substring(0, 6));
        reply(denied);
        CommonUtil.getService().getEnums("carLength").enqueue((Callback) new MyListCallback<>(3, listener));
        assertEquals("fail 3 40001 请重新登录", await());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void emptyBodyAndTransportFailureReportRequestError() throws Exception {
        // A 204 reply has no body, so Retrofit hands the callback a null body. Each callback
        // reports that as code 00000 with the request-error message.
        server.enqueue(new MockResponse().setResponseCode(204));
        CommonUtil.getService().getMessageCount().enqueue(new NewMyCallback<>(1, listener));
        assertEquals("fail 1 00000 请求错误！", await());
        server.enqueue(new MockResponse().setResponseCode(204));
        CommonUtil.getService().getMsgCount().enqueue(new MyCallback<>(2, listener, UserMessageCountEntitiy.class));
        assertEquals("fail 2 00000 请求错误！", await());
        server.enqueue(new MockResponse().setResponseCode(204));
        CommonUtil.getService().getEnums("carLength").enqueue((Callback) new MyListCallback<>(3, listener));
        assertEquals("fail 3 00000 请求错误！", await());

        // The connection drops before a reply arrives, so the call ends in failure. Each callback
        // gives the same text as for the empty body, which means the listener cannot tell the two
        // cases apart.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        CommonUtil.getService().getMessageCount().enqueue(new NewMyCallback<>(1, listener));
        assertEquals("fail 1 00000 请求错误！", await());
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        CommonUtil.getService().getMsgCount().enqueue(new MyCallback<>(2, listener, UserMessageCountEntitiy.class));
        assertEquals("fail 2 00000 请求错误！", await());
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        CommonUtil.getService().getEnums("carLength").enqueue((Callback) new MyListCallback<>(3, listener));
        assertEquals("fail 3 00000 请求错误！", await());
    }
}
