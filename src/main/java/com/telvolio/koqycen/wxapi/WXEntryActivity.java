/*
 * Receives the Intent that WeChat sends back and lets the SDK handler pass it to onReq or onResp.
 * The activity finishes at once in every case except a successful sign-in reply. For that reply,
 * the code goes to Wechat.handleLogin with this activity as the LoginListener. loginSuccess or
 * loginError then shows a toast and finishes on the main thread, so the activity stays open only
 * while the token and profile requests run.
 */
package com.telvolio.koqycen.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.telvolio.koqycen.R;
import com.telvolio.webapp.commons.Constants;
import com.telvolio.webapp.component.LoginListener;
import com.telvolio.webapp.component.wx.Wechat;
import com.telvolio.webapp.modes.SHARE_MEDIA;
import com.telvolio.webapp.utils.Utils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * WeChat's way back into the app: a login reply with a code is exchanged for the user's profile.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returning false means the Intent held nothing to dispatch, so no callback
        // will come and the activity must close itself.
        if (!WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other reply, or an auth reply with a non-zero errCode, ends the activity without a
        // toast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Constants.js_data reaches the listener as its forward argument, as
            // handleLoginMapsProfileAndSex shows with "data".
            Wechat.handleLogin(((SendAuth.Resp) resp).code, Constants.js_data, Constants.js_callback, this);
        } else {
            finish();
        }
    }

    @Override
    public void loginSuccess(int type, String forward, String callback, SHARE_MEDIA media, String openId, Map<String, Object> info) {
        showAndFinish(String.valueOf(info.get("nickname")));
    }

    @Override
    public void loginError(String msg) {
        showAndFinish(msg);
    }

    // Retrofit calls back on its own thread; the toast needs the main one.
    private void showAndFinish(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showToast(WXEntryActivity.this, msg);
                finish();
            }
        });
    }
}
