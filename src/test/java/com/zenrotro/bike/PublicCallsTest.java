/*
 * Robolectric tests for helpers reachable from outside their classes: BaseActivity.sendRequest,
 * ProjectApplication's sharing and version check, JsonUtil, NumberParser and ToastUtil. Each test
 * calls the helper directly and checks its result. Requests go to a local HTTP server, and sharing
 * goes to a fake sender.
 */
package com.zenrotro.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.zenrotro.bike.ui.BaseActivity;
import com.zenrotro.bike.util.JsonUtil;
import com.zenrotro.bike.util.NumberParser;
import com.zenrotro.bike.util.ToastUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    @Test
    public void sendRequestDeliversBodyOnMainThreadWithHeadersAndSkipsErrors() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> tokens = Collections.synchronizedList(new ArrayList<>());
        // The handler records each request's X-Token header and replies with the six-byte UTF-8
        // body. The status is 500 for /fail and 200 otherwise.
        server.createContext("/", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("X-Token"));
            byte[] body = "你好".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        // Had an error reached this callback, it would have added a result, so the final
        // single-element list shows that failures reach no callback.
        activity.sendRequest(0, base + "/fail", null, result -> results.add(result));
        activity.sendRequest(0, base + "/ok", Collections.singletonMap("X-Token", "t1"),
                result -> results.add(Looper.myLooper() == Looper.getMainLooper() ? result : "off the main thread"));
        // Returns at the first result; /fail never adds one.
        MainActivityTest.waitFor(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("你好"), results);
        // Index 1 is the second request the server saw, expected to be /ok carrying t1; the /fail
        // request passed null for headers.
        assertEquals(List.of("t1"), tokens.subList(1, 2));
        server.stop(0);
    }

    @Test
    public void shareWebpageSendsThePageWithAThumbnail() {
        SendMessageToWX.Req[] sent = new SendMessageToWX.Req[1];
        // The lambda stands in for the sender: it records the request and reports success.
        assertTrue(ProjectApplication.shareWebpage(req -> {
            sent[0] = req;
            return true;
        }, 1));
        assertTrue(sent[0].message.mediaObject.webpageUrl.endsWith("/m/share"));
        assertEquals("发现一个好应用", sent[0].message.title);
        assertEquals("西安最好用的公共自行车网点和服务查询工具，快来围观!", sent[0].message.description);
        // Bytes 1 to 3 of a PNG file spell PNG, so this checks the thumbnail's format before it is
        // decoded to check its 150 by 150 size.
        assertEquals("PNG", new String(sent[0].message.thumbData, 1, 3, StandardCharsets.US_ASCII));
        Bitmap thumb = BitmapFactory.decodeByteArray(sent[0].message.thumbData, 0, sent[0].message.thumbData.length);
        assertEquals(150, thumb.getWidth());
        assertEquals(150, thumb.getHeight());
        // The scene passed in, 1, reaches the request unchanged.
        assertEquals(1, sent[0].scene);
        assertTrue(sent[0].transaction.startsWith("webpage"));
        // A sender that refuses makes shareWebpage return false.
        assertFalse(ProjectApplication.shareWebpage(req -> false, 0));
    }

    @Test
    public void versionIsOutdatedOnlyBelowTheServers() {
        // Only 2 counts as outdated here; 1, 0, null and empty text do not.
        assertTrue(ProjectApplication.isVersionOutdated("2"));
        assertFalse(ProjectApplication.isVersionOutdated("1"));
        assertFalse(ProjectApplication.isVersionOutdated("0"));
        assertFalse(ProjectApplication.isVersionOutdated(null));
        assertFalse(ProjectApplication.isVersionOutdated(""));
    }

    @Test
    public void jsonUtilGivesTheObjectUnderTheKeyOrTheDefault() throws Exception {
        JSONObject def = new JSONObject();
        assertEquals(1, JsonUtil.parseJsonObject("{\"a\":{\"b\":1}}", "a", def).getInt("b"));
        for (String json : new String[] {"", "{bad", "{\"c\":{}}", "{\"a\":1}"}) {
            // Empty, malformed, missing-key and non-object input all give back the very default
            // instance, as assertSame checks.
            assertSame(json, def, JsonUtil.parseJsonObject(json, "a", def));
        }
        // A null object or an empty key also gives the default.
        assertSame(def, JsonUtil.optJsonObject(null, "a", def));
        assertSame(def, JsonUtil.optJsonObject(new JSONObject("{\"a\":{}}"), "", def));
    }

    @Test
    public void numberParserGivesZeroForNoNumber() {
        assertEquals(1.5f, NumberParser.parseFloatOrZero("1.5"), 0);
        assertEquals(-2.25, NumberParser.parseDoubleOrZero("-2.25"), 0);
        // null, empty and non-numeric text all give zero instead of throwing.
        for (String text : new String[] {null, "", "x"}) {
            assertEquals(0f, NumberParser.parseFloatOrZero(text), 0);
            assertEquals(0.0, NumberParser.parseDoubleOrZero(text), 0);
        }
    }

    @Test
    public void toastShowsTheMessageOrAPlaceholder() {
        ToastUtil.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // An empty message is replaced by a placeholder text rather than showing an empty toast.
        ToastUtil.showToast("");
        assertEquals("提示信息为空", ShadowToast.getTextOfLatestToast());
    }
}
