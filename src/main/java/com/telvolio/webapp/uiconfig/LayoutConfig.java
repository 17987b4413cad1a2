package com.telvolio.webapp.uiconfig;

/**
 * Holds the layout_config sections: the bottom tab bar, the left menu and the two top menus.
 */
public class LayoutConfig {

    public BottomConfig bottomConfig;
    public LeftConfig leftConfig;
    public TopLeftMenu topLeftMenu;
    public TopRightMenu topRightMenu;

    public LayoutConfig() {
        // Every section exists from the start so the parser can add items at once.
        bottomConfig = new BottomConfig();
        leftConfig = new LeftConfig();
        topLeftMenu = new TopLeftMenu();
        topRightMenu = new TopRightMenu();
    }

    public BottomConfig getBottomConfig() {
        return bottomConfig;
    }

    public LeftConfig getLeftConfig() {
        return leftConfig;
    }

    public TopLeftMenu getTopLeftMenu() {
        return topLeftMenu;
    }

    public TopRightMenu getTopRightMenu() {
        return topRightMenu;
    }
}
