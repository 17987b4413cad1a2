/*
 * Holds the bottom tab bar's colours and sizes as raw strings, plus its items in the order added.
 * It is filled through the setters and through getItems().add, which works because the list is
 * created in the constructor.
 */
package com.telvolio.webapp.uiconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar of layout_config, one LayoutItem per bottomItem.
 */
public class BottomConfig {
    public String textNormalColor;
    public String textPressColor;
    public String itemNormalColor;
    public String itemPressColor;
    public String itemTextSize;
    public String viewHeight;
    /**
     * Held as an int, unlike the other attributes, which stay as text such as "12" or "#666666".
     */
    public int defIndex;
    public List<LayoutItem> items;

    /**
     * The list exists from construction, so getItems() returns an empty list rather than null, and
     * items can be appended before any attribute is set.
     */
    public BottomConfig() {
        items = new ArrayList<>();
    }

    public List<LayoutItem> getItems() {
        return items;
    }

    public void setTextNormalColor(String textNormalColor) {
        this.textNormalColor = textNormalColor;
    }

    public void setTextPressColor(String textPressColor) {
        this.textPressColor = textPressColor;
    }

    public void setItemNormalColor(String itemNormalColor) {
        this.itemNormalColor = itemNormalColor;
    }

    public void setItemPressColor(String itemPressColor) {
        this.itemPressColor = itemPressColor;
    }

    public void setItemTextSize(String itemTextSize) {
        this.itemTextSize = itemTextSize;
    }

    public void setViewHeight(String viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setDefIndex(int defIndex) {
        this.defIndex = defIndex;
    }
}
