/*
 * Exercises the Wechat helper and WXEntryActivity under Robolectric. Requests meant for WeChat are
 * read back from the Intents the app starts. The sign-in HTTP calls go to a MockWebServer that
 * replaces the API base URL, with responses queued in the order the code requests them. Callbacks
 * arrive off the test thread, so results are awaited through blocking queues or by idling the main
 * looper.
 */
package com.telvolio.webapp.component.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;

import com.telvolio.koqycen.wxapi.WXEntryActivity;
import com.telvolio.webapp.MainActivity;
import com.telvolio.webapp.commons.Constants;
import com.telvolio.webapp.component.LoginListener;
import com.telvolio.webapp.modes.SHARE_MEDIA;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatTest {

    private static final String TOKEN_JSON = "{\"access_token\":\"TOKEN\",\"openid\":\"OPENID\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private Wechat wechat;

    @Before
    public void setUp() {
        // The helper comes from a launched MainActivity, so it is built from the app's own id and
        // secret resources, as in the app.
        wechat = Robolectric.buildActivity(MainActivity.class).setup().get().wechat;
        // Points the API base at the mock server, so the calls hit /sns/oauth2/access_token and
        // /sns/userinfo, as wechatReplyWithCodeSignsIn checks.
        Constants.WX_API_URL = server.url("/sns/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Registers a package named com.tencent.mm so that WeChat counts as installed. Tests that
     * expect a request sent to WeChat call this first, and loginWithoutWechatSendsNothing leaves
     * it out.
     */
    private void installWechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Checks the condition, then retries up to 100 times at 50 ms each, about 5 seconds. Each
     * retry idles the main looper, so work posted with runOnUiThread from a callback thread gets
     * to run. The test fails if the condition never holds.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 100 && !ok; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    /** The request that the WeChat SDK stand-in handed to WeChat. */
    private Object sentToWechat() throws InterruptedException {
        // A one-element array lets the lambda keep the Intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] sent = new Intent[1];
        await(() -> (sent[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The request must be addressed to the com.tencent.mm package and ride in the _wxapi_req
        // extra.
        assertEquals("com.tencent.mm", sent[0].getPackage());
        return sent[0].getSerializableExtra("_wxapi_req");
    }

    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void assertCenterColor(int expected, byte[] image) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel may differ by up to 15, so a scaled or recompressed thumbnail still
        // matches.
        assertTrue(Math.abs(Color.red(pixel) - Color.red(expected)) < 16
                && Math.abs(Color.green(pixel) - Color.green(expected)) < 16
                && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 16);
    }

    @Test
    public void linkShareCarriesPageAndFetchedThumbnail() throws Exception {
        installWechat();
        server.enqueue(new MockResponse().setBody(new Buffer().write(png(Color.BLUE))));
        // The last argument 0 with a page URL sends a link share to a chat; the thumbnail is
        // downloaded from the mock server.
        wechat.shareWX("Title", "Text", "https://m.example.com/a", server.url("/thumb.png").toString(), 0);
        assertEquals("微信分享", ShadowToast.getTextOfLatestToast());

        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWechat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://m.example.com/a", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("Title", req.message.title);
        assertEquals("Text", req.message.description);
        assertEquals("/thumb.png", server.takeRequest().getPath());
        assertCenterColor(Color.BLUE, req.message.thumbData);
    }

    @Test
    public void momentsShareFallsBackToLauncherIcon() throws Exception {
        installWechat();
        // shareWXTimeline targets WXSceneTimeline, and a null thumbnail address must still produce
        // thumbnail bytes.
        wechat.shareWXTimeline("Title", "Text", "https://m.example.com/a", null, 0);

        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWechat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertCenterColor(0xff1aad19, req.message.thumbData);
    }

    @Test
    public void imageShareSendsDecodedBase64Image() throws Exception {
        installWechat();
        // Base64.DEFAULT inserts line breaks and a data: prefix sits in front, so a red centre
        // shows both were handled.
        String data = "data:image/png;base64," + Base64.encodeToString(png(Color.RED), Base64.DEFAULT);
        // The last argument 1, with only a data string, sends an image share; the title, text and
        // page URL are null.
        wechat.shareWX(null, null, null, data, 1);

        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWechat();
        assertCenterColor(Color.RED, ((WXImageObject) req.message.mediaObject).imageData);
        assertNotNull(req.message.thumbData);
    }

    @Test
    public void loginWithoutWechatSendsNothing() {
        // No com.tencent.mm package is registered here, so login shows a toast and starts no
        // activity.
        wechat.login();
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginAsksWechatForUserInfoScope() throws Exception {
        installWechat();
        wechat.login();
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sentToWechat()).scope);
    }

    @Test
    public void wechatReplyWithCodeSignsIn() throws Exception {
        // Responses are served in queue order: the token reply first, then the profile with sex 1.
        server.enqueue(new MockResponse().setBody(TOKEN_JSON));
        server.enqueue(new MockResponse().setBody(userInfo(1)));
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode stays 0, which equals ERR_OK, so onResp passes the code on to
        // Wechat.handleLogin.
        resp.code = "CODE";
        // The response rides in the _wxapi_resp extra, the way WeChat returns to the app.
        Intent reply = new Intent(app, WXEntryActivity.class).putExtra("_wxapi_resp", resp);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();

        HttpUrl token = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/sns/oauth2/access_token", token.encodedPath());
        assertEquals("wx0000000000000000", token.queryParameter("appid"));
        assertEquals("00000000000000000000000000000000", token.queryParameter("secret"));
        assertEquals("CODE", token.queryParameter("code"));
        assertEquals("authorization_code", token.queryParameter("grant_type"));
        // The profile request must carry the TOKEN and OPENID from TOKEN_JSON, so it depends on
        // the token call finishing first.
        HttpUrl user = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/sns/userinfo", user.encodedPath());
        assertEquals("TOKEN", user.queryParameter("access_token"));
        assertEquals("OPENID", user.queryParameter("openid"));
        // The nickname toast is posted to the main thread, so the test idles the looper until it
        // appears. It then expects the activity to be finishing.
        await(() -> "Nick".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(entry.isFinishing());
    }

    private static String userInfo(int sex) {
        return "{\"nickname\":\"Nick\",\"sex\":" + sex
                + ",\"headimgurl\":\"https://m.example.com/h.png\",\"city\":\"Shenzhen\",\"unionid\":\"UNION\"}";
    }

    /**
     * Stores each handleLogin outcome in a blocking queue that the test thread waits on with poll.
     * loginSuccess adds openId and forward to the map it receives, so that map must be mutable.
     */
    private static class Recorder implements LoginListener {
        final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

        @Override
        public void loginSuccess(int type, String forward, String callback, SHARE_MEDIA media, String openId, Map<String, Object> info) {
            info.put("openId", openId);
            info.put("forward", forward);
            results.add(info);
        }

        @Override
        public void loginError(String msg) {
            results.add(msg);
        }
    }

    @Test
    public void handleLoginMapsProfileAndSex() throws Exception {
        // Sex codes 0, 1 and 2 are expected to map to these labels in order; for example, sex 1
        // gives the second label.
        String[] sexes = {"未知", "男", "女"};
        for (int sex = 0; sex < 3; sex++) {
            // Each round queues a fresh token and profile pair, because every handleLogin call
            // consumes two responses.
            server.enqueue(new MockResponse().setBody(TOKEN_JSON));
            server.enqueue(new MockResponse().setBody(userInfo(sex)));
            Recorder recorder = new Recorder();
            Wechat.handleLogin("CODE", "data", "cb", recorder);
            @SuppressWarnings("unchecked")
            Map<String, Object> info = (Map<String, Object>) recorder.results.poll(5, TimeUnit.SECONDS);
            assertEquals(sexes[sex], info.get("sex"));
            assertEquals("OPENID", info.get("openId"));
            assertEquals("TOKEN", info.get("access_token"));
            assertEquals("Nick", info.get("nickname"));
            // The profile's headimgurl is expected under the key head_imgurl.
            assertEquals("https://m.example.com/h.png", info.get("head_imgurl"));
            assertEquals("UNION", info.get("unionid"));
            assertEquals("data", info.get("forward"));
        }
    }

    @Test
    public void failedLoginsReportError() throws Exception {
        // An HTTP error for the token, a profile without nickname, then no server at all.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(TOKEN_JSON));
        server.enqueue(new MockResponse().setBody("{\"sex\":1}"));
        for (int i = 0; i < 3; i++) {
            // The server goes down only before the third call, so the first two calls consume the
            // queued 500 and then the token plus the nickname-less profile.
            if (i == 2) {
                server.shutdown();
            }
            Recorder recorder = new Recorder();
            Wechat.handleLogin("CODE", null, null, recorder);
            // Every failure path must end in loginError, which the recorder stores as a String.
            assertTrue(recorder.results.poll(5, TimeUnit.SECONDS) instanceof String);
        }
    }

    @Test
    public void payOrderReachesWechat() throws Exception {
        installWechat();
        // The order's keys fill PayReq fields: appid goes to appId, package goes to packageValue,
        // and so on. extData, absent from the JSON, is expected as "app data".
        wechat.pay("{\"appid\":\"A\",\"partnerid\":\"P\",\"prepayid\":\"PP\",\"noncestr\":\"N\","
                + "\"timestamp\":\"T\",\"package\":\"Sign=WXPay\",\"sign\":\"S\"}");
        assertEquals("正常调起支付", ShadowToast.getTextOfLatestToast());
        PayReq req = (PayReq) sentToWechat();
        assertEquals("A", req.appId);
        assertEquals("P", req.partnerId);
        assertEquals("PP", req.prepayId);
        assertEquals("N", req.nonceStr);
        assertEquals("T", req.timeStamp);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("S", req.sign);
        assertEquals("app data", req.extData);
    }

    @Test
    public void payErrorsSendNothing() throws Exception {
        installWechat();
        // A reply with retcode -1 shows its retmsg in the error toast, while text that is not JSON
        // gets a separate toast; neither starts an activity.
        wechat.pay("{\"retcode\":-1,\"retmsg\":\"no order\"}");
        assertEquals("返回错误no order", ShadowToast.getTextOfLatestToast());
        wechat.pay("not json");
        assertEquals("支付参数错误,请阅读帮助文档。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
