/*
 * Parses the bundled config resources under Robolectric and checks field values, and round-trips a
 * PartItem through a Parcel. The expected values come from those resources, so changing a config
 * file means changing these assertions. Every attribute except BottomConfig.defIndex and
 * LayoutItem.style is compared as a string.
 */
package com.telvolio.webapp.uiconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Parcel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void partConfigGivesOneItemPerConfigItemInOrder() {
        // Items come back in the order of the config entries, and flags such as navHide and
        // isRefresh are the strings "0" and "1".
        List<PartItem> items = PreloadingUtils.getConfig(context).getConfig();
        assertEquals(2, items.size());
        PartItem home = items.get(0);
        assertEquals("#1aad19", home.navBg);
        assertEquals("0", home.navHide);
        assertEquals("#ffffff", home.tabBg);
        assertEquals("0", home.tabHide);
        assertEquals("首页", home.title);
        assertEquals("#ffffff", home.titleColor);
        assertEquals("1", home.isRefresh);
        assertEquals("back", home.leftFunction);
        assertEquals("ic_back", home.leftImg);
        assertEquals("share", home.rightFunction);
        assertEquals("ic_share", home.rightImg);
        assertEquals("https://m.example.com/index", home.pattern);
        PartItem detail = items.get(1);
        assertEquals("详情", detail.title);
        assertEquals("1", detail.navHide);
        assertEquals("https://m.example.com/detail/*", detail.pattern);
        // The test expects null here rather than an empty string, so code reading a PartItem has
        // to handle null fields.
        assertNull(detail.tabBg);
        assertNull(detail.rightImg);
    }

    @Test
    public void partItemSurvivesParcelWithNulls() {
        // Only three fields are set, so the parcel must also write and read back the null ones.
        // Matching values after the round trip show that the write and read orders agree.
        PartItem item = new PartItem();
        item.setNavBg("#000000");
        item.setTitle("t");
        item.setPattern("p");
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, createFromParcel would start reading after the written
        // data.
        parcel.setDataPosition(0);
        PartItem copy = PartItem.CREATOR.createFromParcel(parcel);
        assertEquals("#000000", copy.navBg);
        assertEquals("t", copy.title);
        assertEquals("p", copy.pattern);
        assertNull(copy.navHide);
        assertNull(copy.rightImg);
    }

    @Test
    public void layoutConfigFillsEverySection() {
        LayoutConfig config = UiUtils.pullXML(context);
        BottomConfig bottom = config.getBottomConfig();
        assertEquals("#666666", bottom.textNormalColor);
        assertEquals("#1aad19", bottom.textPressColor);
        assertEquals("#ffffff", bottom.itemNormalColor);
        assertEquals("#eeeeee", bottom.itemPressColor);
        assertEquals("12", bottom.itemTextSize);
        assertEquals("50", bottom.viewHeight);
        assertEquals(0, bottom.defIndex);
        LayoutItem home = bottom.getItems().get(0);
        assertEquals("首页", home.name);
        assertEquals("tab_home_press", home.iconPress);
        assertEquals("https://m.example.com/index", home.url);
        assertEquals("0", home.btnFunction);
        assertEquals("openUrl", home.bottomItemClickEvent);
        // Item order follows the config, and the second item's style is parsed into the int 1.
        assertEquals(1, bottom.getItems().get(1).style);
        assertEquals("我的", bottom.getItems().get(1).name);

        LeftConfig left = config.getLeftConfig();
        assertEquals("#333333", left.textNormalColor);
        assertEquals("#dddddd", left.divider);
        assertEquals("ic_arrow", left.rightIcon);
        assertEquals("14", left.textSize);
        assertEquals(2, left.getItems().size());
        assertEquals("设置", left.getItems().get(0).name);
        assertEquals("0", left.getItems().get(0).functionFlag);
        // textLocation differs per item, so each LayoutItem keeps its own value rather than
        // sharing one for the section.
        assertEquals("left", left.getItems().get(0).textLocation);
        assertEquals("center", left.getItems().get(1).textLocation);

        assertEquals("#ffffff", config.getTopLeftMenu().backgroundColor);
        assertEquals("#333333", config.getTopLeftMenu().textColorL);
        assertEquals("scan", config.getTopLeftMenu().getItems().get(0).functionFlag);
        // The two top menus use different text colour fields, textColorL and textColorR.
        TopRightMenu right = config.getTopRightMenu();
        assertEquals("#000000", right.backgroundColor);
        assertEquals("#ffffff", right.textColorR);
        assertEquals("分享", right.getItems().get(0).name);
        assertEquals("https://m.example.com/refresh", right.getItems().get(1).url);
    }
}
