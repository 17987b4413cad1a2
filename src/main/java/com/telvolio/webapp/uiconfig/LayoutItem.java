/*
 * Plain holder for one menu or tab entry. The same type serves the bottom bar, the left menu and
 * both top menus. Each section therefore sets only some fields, and the fields it never sets stay
 * null.
 */
package com.telvolio.webapp.uiconfig;

/**
 * One item of a layout_config section. Every field but style holds the raw XML text.
 */
public class LayoutItem {
    /**
     * Defaults to 0 when never set; in the config test the second bottom item has style 1.
     */
    public int style;
    public String name;
    public String iconNormal;
    public String iconPress;
    public String textNormalColor;
    public String textPressColor;
    public String url;
    public String title;
    public String btnFunction;
    public String bottomItemClickEvent;
    /**
     * Flags are text such as "0" or "scan", not numbers, so compare them as strings.
     */
    public String functionFlag;
    public String divider;
    public String rightIcon;
    public String textSize;
    /**
     * Text such as "left" or "center" in the config test.
     */
    public String textLocation;

    public void setStyle(int style) {
        this.style = style;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconNormal(String iconNormal) {
        this.iconNormal = iconNormal;
    }

    public void setIconPress(String iconPress) {
        this.iconPress = iconPress;
    }

    public void setTextNormalColor(String textNormalColor) {
        this.textNormalColor = textNormalColor;
    }

    public void setTextPressColor(String textPressColor) {
        this.textPressColor = textPressColor;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBtnFunction(String btnFunction) {
        this.btnFunction = btnFunction;
    }

    public void setBottomItemClickEvent(String bottomItemClickEvent) {
        this.bottomItemClickEvent = bottomItemClickEvent;
    }

    public void setFunctionFlag(String functionFlag) {
        this.functionFlag = functionFlag;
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

    public void setTextLocation(String textLocation) {
        this.textLocation = textLocation;
    }
}
