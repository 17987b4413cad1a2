/*
 * Holds the left menu's colours, divider, row icon and text size as raw strings, plus its items in
 * the order added. It is filled through the setters and getItems().add. Because the list is
 * created in the constructor, getItems() returns an empty list rather than null before anything is
 * added.
 */
package com.telvolio.webapp.uiconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The left menu of layout_config, one LayoutItem per leftItem.
 */
public class LeftConfig {
    public String textNormalColor;
    public String textPressColor;
    public String itemNormalColor;
    public String itemPressColor;
    /**
     * LayoutItem has fields with these same names, so a section value and a per-item value can
     * both be present.
     */
    public String divider;
    public String rightIcon;
    public String textSize;
    public List<LayoutItem> items;

    public LeftConfig() {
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

    public void setDivider(String divider) {
        this.divider = divider;
    }

    public void setRightIcon(String rightIcon) {
        this.rightIcon = rightIcon;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }
}
