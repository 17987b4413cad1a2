/*
 * Same shape as TopLeftMenu, but its text colour field is textColorR with setter setTextColorR, so
 * code filling either menu must call the matching name. Its items start as an empty list.
 */
package com.telvolio.webapp.uiconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-right menu of layout_config, one LayoutItem per topRightMenuItem.
 */
public class TopRightMenu {
    public String backgroundColor;
    public String textColorR;
    public List<LayoutItem> items;

    public TopRightMenu() {
        items = new ArrayList<>();
    }

    public List<LayoutItem> getItems() {
        return items;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColorR(String textColorR) {
        this.textColorR = textColorR;
    }
}
