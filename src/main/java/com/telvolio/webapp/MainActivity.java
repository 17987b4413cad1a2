/*
 * Builds the app's startup state in onCreate: the parsed layout config, the page config and a
 * Wechat helper made from the app id and secret string resources. The three public fields are null
 * until onCreate runs, and the tests read them after setup().
 */
package com.telvolio.webapp;

import android.app.Activity;
import android.os.Bundle;

import com.telvolio.koqycen.R;
import com.telvolio.webapp.component.wx.Wechat;
import com.telvolio.webapp.uiconfig.LayoutConfig;
import com.telvolio.webapp.uiconfig.PartConfig;
import com.telvolio.webapp.uiconfig.PreloadingUtils;
import com.telvolio.webapp.uiconfig.UiUtils;

/**
 * The launcher: loads the layout and page configs and sets up WeChat.
 */
public class MainActivity extends Activity {

    public LayoutConfig layoutConfig;
    public PartConfig partConfig;
    public Wechat wechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutConfig = UiUtils.pullXML(this);
        partConfig = PreloadingUtils.getConfig(this);
        wechat = new Wechat(this, getString(R.string.wx_app_id), getString(R.string.wx_app_secret));
    }
}
