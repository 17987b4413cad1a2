/*
 * Wraps the WeChat SDK for sharing, login and payment. The constructor builds and registers one
 * IWXAPI and stores the app id and secret in static fields. Share methods build a web-page or
 * image message on a background thread, shrink a JPEG thumbnail, and send it to a chat or to the
 * timeline. login only sends the authorization request. The static handleLogin must later be given
 * the returned code: it exchanges the code for a token, fetches the profile, and reports to a
 * LoginListener. pay forwards server-supplied order fields.
 */
package com.telvolio.webapp.component.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvolio.koqycen.R;
import com.telvolio.webapp.commons.Constants;
import com.telvolio.webapp.component.LoginListener;
import com.telvolio.webapp.manage.ApiManager;
import com.telvolio.webapp.modes.SHARE_MEDIA;
import com.telvolio.webapp.modes.TokenBean;
import com.telvolio.webapp.modes.UserInfoBean;
import com.telvolio.webapp.utils.Utils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 需要微信申请的开放平台appid和Secret
 */
public class Wechat {

    /**
     * One SDK handle per instance, registered with the app id in the constructor before any
     * sendReq is made through it.
     */
    private final IWXAPI mIWXAPI;
    private Context context;
    /**
     * Static, but written by the constructor and read by the static handleLogin, so a Wechat must
     * be constructed before handleLogin runs; the most recently constructed instance supplies the
     * values for all callers.
     */
    private static String appId, appSecret;

    public Wechat(Context context, String appId, String appSecret) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        mIWXAPI = WXAPIFactory.createWXAPI(context, appId, true);
        mIWXAPI.registerApp(appId);
    }

    /**
     * 微信分享
     */
    public void shareWX(final String title, final String content, final String url, final String info, final int type) {

        // Checks that the package's wxapi.WXEntryActivity class can be loaded, and stops here if
        // it cannot.
        if (!isWXEntry(context)) {
            Toast.makeText(context, "微信文件丢失!", Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.showToast(context, "微信分享");

        // Bitmap loading, scaling and repeated JPEG compression run on a new thread, not the
        // caller's thread.
        new Thread() {
            public void run() {
                WXMediaMessage msg = null;
                Bitmap thumb = null;

                // Type 0 shares a web page whose thumbnail comes from info and falls back to the
                // launcher icon. Any other type shares the bitmap converted from info as the image
                // itself.
                if (type == 0) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = content;
                    //取不到分享图片时使用应用图标
                    thumb = Utils.getLocalOrNetBitmap(info);
                    if (thumb == null) {
                        thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                    }

                } else {

                    thumb = Utils.convertToBitmap(info);
                    WXImageObject imageObject = new WXImageObject(thumb);
                    msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;


                }
                if (thumb != null) {
                    // Forced to 200x200 regardless of aspect ratio, so a 1000x500 image is
                    // squashed to 200x200.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
                    msg.thumbData = bmpToByteArray(thumbBmp);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current millisecond time serves as the transaction id, so two requests in
                // the same millisecond would share one.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Sends to a chat session; shareWXTimeline differs mainly in the scene and in how
                // the thumbnail is scaled.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                mIWXAPI.sendReq(req);
            }
        }.start();
    }

    /**
     * 分享到朋友圈
     * url,link,img
     */
    public void shareWXTimeline(final String title, final String content, final String url, final String info, final int type) {
        if (!isWXEntry(context)) {
            Toast.makeText(context, "微信文件丢失!", Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.showToast(context, "朋友圈分享");

        new Thread() {
            public void run() {
                WXMediaMessage msg = null;
                Bitmap thumb = null;
                if (type == 0) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = content;
                    //取不到分享图片时使用应用图标
                    thumb = Utils.getLocalOrNetBitmap(info);
                    if (thumb == null) {
                        thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                    }
                } else {
                    thumb = Utils.convertToBitmap(info);
                    WXImageObject imageObject = new WXImageObject(thumb);
                    msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;
                }
                if (thumb != null) {
                    int height = thumb.getHeight();
                    int width = thumb.getWidth();

                    // Scales to one fifth while keeping the aspect ratio, e.g. 1000x800 becomes
                    // 200x160; the result is then compressed toward 32 KB.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, width / 5, height / 5, true);
                    msg.thumbData = bmpToByteArray(thumbBmp);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                mIWXAPI.sendReq(req);
            }
        }.start();

    }

    /**
     * 微信登录认证
     */
    public void login() {

        if (!isWXEntry(context)) {
            Toast.makeText(context, "微信文件丢失!", Toast.LENGTH_SHORT).show();
            return;
        }

        //1.判断有无安装微信客户端
        if (!mIWXAPI.isWXAppInstalled()) {
            Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "微信登录...", Toast.LENGTH_SHORT).show();

        //发送请求到微信平台
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope is needed for the profile request in handleLogin. The fixed state
        // string is returned unchanged, so it cannot tell one login attempt from another.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mIWXAPI.sendReq(req);
    }

    /**
     * Two chained asynchronous calls: the code and the static app credentials buy an access token
     * and openid, which then fetch the user profile. Every failure path ends in
     * listener.loginError, and success ends in loginSuccess with a profile map.
     */
    public static void handleLogin(String code, final String forward, final String callback, final LoginListener listener) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.WX_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final ApiManager apiManager = retrofit.create(ApiManager.class);
        Call<TokenBean> call = apiManager.getToken(appId, appSecret, code, "authorization_code");
        call.enqueue(new Callback<TokenBean>() {

            @Override
            public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {

                // Retrofit yields a null body for non-2xx responses, so an HTTP error from the
                // token endpoint lands here rather than in onFailure.
                if (response.body() == null) {
                    listener.loginError("获取access_token失败");
                    return;
                }
                final String openId = response.body().getOpenid();
                final String accessToken = response.body().getAccess_token();
                Call<UserInfoBean> call2 = apiManager.getUserInfo(accessToken, openId);
                //获取用户信息
                call2.enqueue(new Callback<UserInfoBean>() {
                    @Override
                    public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                        Gson gson = new Gson();

                        JSONObject jsonObject = null;
                        try {
                            // The profile bean is round-tripped through Gson into a JSONObject. A
                            // null body serializes to "null", which fails to parse, so it reaches
                            // the JSONException handler and reports an error.
                            jsonObject = new JSONObject(gson.toJson(response.body()));

                            Map<String, Object> map = new HashMap<String, Object>();

                            // get() throws when a key is missing, and Gson omits null fields by
                            // default, so an absent nickname, city or unionid fails the whole
                            // login.
                            map.put("nickname", jsonObject.get("nickname"));

                            String sex = jsonObject.getString("sex");
                            // The numeric sex code becomes a label: "1" maps to male, "2" to
                            // female, and anything else, such as "0", to unknown.
                            if (sex.equals("1")) {
                                sex = "男";
                            } else if (sex.equals("2")) {
                                sex = "女";
                            } else {
                                sex = "未知";
                            }
                            map.put("sex", sex);
                            map.put("head_imgurl", jsonObject.get("headimgurl"));
                            map.put("city", jsonObject.get("city"));
                            map.put("unionid", jsonObject.get("unionid"));
                            map.put("access_token", accessToken);

                            listener.loginSuccess(0, forward, callback, SHARE_MEDIA.WEIXIN, openId, map);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.loginError("获取用户信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoBean> call, Throwable t) {
                        listener.loginError("获取用户信息失败");
                    }
                });
            }

            @Override
            public void onFailure(Call<TokenBean> call, Throwable t) {
                // The failure message is the Call's toString, not the Throwable's message.
                listener.loginError(call.toString());
            }
        });


    }

    /**
     * 微信支付
     *
     * @param info
     */
    public void pay(String info) throws JSONException {
        try {
            PayReq req = new PayReq();
            JSONObject json = new JSONObject(info);
            // A retcode key marks an error payload. Otherwise all seven order fields must be
            // present, or getString throws and the catch below shows the parameter-error toast.
            if (null != json && !json.has("retcode")) {
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data"; // optional
                Toast.makeText(context, "正常调起支付", Toast.LENGTH_SHORT).show();
                mIWXAPI.sendReq(req);

            } else {
                // If retmsg is also missing, getString throws here and the same catch handles it.
                Log.d("pay", "返回错误" + json.getString("retmsg"));
                Toast.makeText(context, "返回错误" + json.getString("retmsg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "支付参数错误,请阅读帮助文档。", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Compresses at quality 100 first; while the output is over 32 KB, it recompresses at 100, 90,
     * 80 and so on down to 20. The loop stops when options reaches 10, so the returned bytes can
     * still exceed 32 KB.
     */
    private byte[] bmpToByteArray(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;
        int kb = 32;//压缩大小，单位为kb

        while (baos.toByteArray().length > kb * 1024 && options != 10) {

            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        return baos.toByteArray();
    }

    private static boolean isWXEntry(Context context) {
        boolean result = true;
        try {
            // Builds the class name from the running package, e.g. a package p.q gives
            // p.q.wxapi.WXEntryActivity, and treats a load failure as missing.
            String entry = context.getPackageName() + ".wxapi.WXEntryActivity";
            Class.forName(entry);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }
}
