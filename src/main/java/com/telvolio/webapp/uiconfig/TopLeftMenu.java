/*
 * Holds the top-left menu's background and text colour as raw strings, plus its items in the order
 * added. The list exists from construction, so entries can be appended through getItems() at once.
 */
package com.telvolio.webapp.uiconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-left menu of layout_config, one LayoutItem per topLeftMenuItem.
 */
public class TopLeftMenu {
    public String backgroundColor;
    public String textColorL;
    public List<LayoutItem> items;

    public TopLeftMenu() {
        items = new ArrayList<>();
    }

    public List<LayoutItem> getItems() {
        return items;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColorL(String textColorL) {
        this.textColorL = textColorL;
    }
}
