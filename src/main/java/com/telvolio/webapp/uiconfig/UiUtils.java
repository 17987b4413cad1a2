/*
 * Builds a LayoutConfig from the compiled layout_config XML resource in one pass of a pull parser.
 * pullXML keeps two boolean flags for each of four sections (bottomConfig, leftConfig,
 * topLeftMenu, topRightMenu): one marks that the section element is open, the other that one of
 * its item elements is open. Item start tags append a new LayoutItem to that section's list, and
 * each text event goes, with the latest tag name, to the setter of every open section, which
 * writes a section-level value or a field of that section's last item. Parse or read errors give
 * null.
 */
package com.telvolio.webapp.uiconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.telvolio.koqycen.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * @描述 页面布局加载工具类
 */

public class UiUtils {

    /**
     * @描述 通过pull解析XML，将值设置在LayoutConfig下
     */
    public static LayoutConfig pullXML(Context context){
        LayoutConfig layoutConfig = new LayoutConfig();
        // try-with-resources closes the resource parser whether the loop finishes or throws.
        try (XmlResourceParser xmlPull = context.getResources().getXml(R.xml.layout_config)) {
            int eventType = xmlPull.getEventType();
            // Section and item flags are set on start tags and cleared on the matching end tags;
            // they are plain booleans, so they record only whether such an element is open, not
            // how deeply it is nested.
            boolean isBottomConfig = false;
            boolean isBottomItems = false;
            boolean isLeftConfig = false;
            boolean isLeftItems = false;
            boolean isTopLeftMenu = false;
            boolean isTopLeftItems = false;
            boolean isTopRightMenu = false;
            boolean isTopRightItems = false;
            // Latest start-tag name; it stays set after that element ends, so each text event is
            // keyed by the most recent start tag.
            String name = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        name = xmlPull.getName();
                        //bottomConfig
                        if ("bottomConfig".equals(name)) {
                            isBottomConfig = true;
                        }
                        // A bottomItem is added only inside bottomConfig, whereas leftItem,
                        // topLeftMenuItem and topRightMenuItem below are added wherever they
                        // appear.
                        if ("bottomItem".equals(name) && isBottomConfig) {
                            // The new item becomes the last in the list, which is where
                            // setBottomValue writes item text.
                            layoutConfig.getBottomConfig().getItems().add(new LayoutItem());
                            isBottomItems = true;
                        }
                        //leftConfig
                        if ("leftConfig".equals(name)) {
                            isLeftConfig = true;
                        }
                        if("leftItem".equals(name)){
                            layoutConfig.getLeftConfig().getItems().add(new LayoutItem());
                            isLeftItems = true;
                        }
                        //LeftMenu
                        if ("topLeftMenu".equals(name)) {
                            isTopLeftMenu = true;
                        }
                        if ("topLeftMenuItem".equals(name)) {
                            layoutConfig.getTopLeftMenu().getItems().add(new LayoutItem());
                            isTopLeftItems = true;
                        }
                        //topRightMenu
                        if("topRightMenu".equals(name)){
                            isTopRightMenu = true;
                        }
                        if ("topRightMenuItem".equals(name)) {
                            layoutConfig.getTopRightMenu().getItems().add(new LayoutItem());
                            isTopRightItems = true;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        String value = xmlPull.getText();
                        // These checks are independent rather than else-if, so one text event is
                        // sent to every section whose flag is open at that moment.
                        if (isBottomConfig) {
                            setBottomValue(layoutConfig, isBottomItems, isBottomConfig, name, value);

                        }
                        if (isLeftConfig) {
                            setLeftValue(layoutConfig,isLeftItems, isLeftConfig, name, value);
                        }
                        if (isTopLeftMenu) {
                            setTopLeftValue(layoutConfig,isTopLeftItems,isTopLeftMenu,name,value);
                        }
                        if(isTopRightMenu){
                            setTopRightValue(layoutConfig,isTopRightItems,isTopRightMenu,name,value);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String nameEnd = xmlPull.getName();
                        // Item flags are cleared separately from section flags, so after a
                        // bottomItem closes, later text inside bottomConfig goes back to
                        // section-level fields.
                        if ("bottomConfig".equals(nameEnd)) {
                            isBottomConfig = false;
                        }
                        if ("bottomItem".equals(nameEnd)) {
                            isBottomItems = false;
                        }
                        if("leftConfig".equals(nameEnd)){
                            isLeftConfig = false;
                        }
                        if("leftItem".equals(nameEnd)){
                            isLeftItems = false;
                        }

                        if ("topLeftMenu".equals(nameEnd)) {
                            isTopLeftMenu = false;
                        }
                        if ("topLeftMenuItem".equals(nameEnd)) {
                            isTopLeftItems = false;
                        }
                        if("topRightMenu".equals(nameEnd)){
                            isTopRightMenu = false;
                        }
                        if ("topRightMenuItem".equals(nameEnd)) {
                            isTopRightItems = false;
                        }
                        break;
                }
                eventType = xmlPull.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
            // The partly built config is discarded and null is returned to the caller.
            layoutConfig = null;
        } catch (IOException e) {
            e.printStackTrace();
            layoutConfig = null;
        }
        return layoutConfig;
    }

    /**
     * Section-level bottom values are written only while no bottomItem is open; text inside an
     * item goes instead to the last bottom item through pullBottomItem. For example, text "50"
     * after a viewHeight tag outside any item sets viewHeight to "50", while "Home" after a name
     * tag inside a bottomItem sets that item's name.
     */
    private static void setBottomValue(LayoutConfig layoutConfig,boolean isBottomItems,boolean isBottomConfig, String key, String value) {
        if (!TextUtils.isEmpty(value) && isBottomConfig && !isBottomItems) {
            if ("textNormalColor".equals(key)) {
                layoutConfig.getBottomConfig().setTextNormalColor(value);
            } else if ("textPressColor".equals(key)) {
                layoutConfig.getBottomConfig().setTextPressColor(value);
            } else if ("itemNormalColor".equals(key)) {
                layoutConfig.getBottomConfig().setItemNormalColor(value);
            } else if ("itemPressColor".equals(key)) {
                layoutConfig.getBottomConfig().setItemPressColor(value);
            } else if ("itemTextSize".equals(key)) {
                layoutConfig.getBottomConfig().setItemTextSize(value);
            } else if ("viewHeight".equals(key)) {
                layoutConfig.getBottomConfig().setViewHeight(value);
            } else if ("defIndex".equals(key)) {
                // A non-numeric defIndex such as "abc" is caught and printed and defIndex stays as
                // it was; "2" sets it to 2.
                try {
                    int index = Integer.parseInt(value);
                    layoutConfig.getBottomConfig().setDefIndex(index);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
        // Item text skips the empty-text check above, so pullBottomItem receives every text event
        // while a bottomItem is open.
        if (isBottomItems) {
            pullBottomItem(key, value, layoutConfig.getBottomConfig().getItems().get(layoutConfig.getBottomConfig().getItems().size() - 1));
        }
    }

    /**
     * Unlike setBottomValue, section-level left fields are written even while a leftItem is open,
     * and the same text is then also given to the last left item through pullLeftItem; for
     * example, "1dp" under divider inside a leftItem sets both the section's divider and the
     * item's divider.
     */
    private static void setLeftValue(LayoutConfig layoutConfig,boolean isLeftItems,boolean isLeftConfig,String key,String value){
        if(!TextUtils.isEmpty(value) && isLeftConfig){
            if("textNormalColor".equals(key)){
                if(TextUtils.isEmpty(value)){
                    value = "#ffffff";
                }
                layoutConfig.getLeftConfig().setTextNormalColor(value);
            }else if("textPressColor".equals(key)){
                if(TextUtils.isEmpty(value)){
                    value = "#ffffff";
                }
                layoutConfig.getLeftConfig().setTextPressColor(value);
            }else if("itemNormalColor".equals(key)){
                layoutConfig.getLeftConfig().setItemNormalColor(value);
            }else if("itemPressColor".equals(key)){
                layoutConfig.getLeftConfig().setItemPressColor(value);
            }else if("divider".equals(key)){
                layoutConfig.getLeftConfig().setDivider(value);
            }else if("rightIcon".equals(key)){
                layoutConfig.getLeftConfig().setRightIcon(value);
            }else if("textSize".equals(key)){
                if(TextUtils.isEmpty(value)){
                    value = "14";
                }
                layoutConfig.getLeftConfig().setTextSize(value);
            } else if ("textLocation".equals(key)) {
                if(TextUtils.isEmpty(value)){
                    value = "left";
                }
                // textLocation is stored on the last left item, not on the section, so at least
                // one left item must already exist or get(size - 1) throws
                // IndexOutOfBoundsException, which pullXML does not catch.
                layoutConfig.getLeftConfig().getItems().get(layoutConfig.getLeftConfig().getItems().size() - 1).setTextLocation(value);
            }
        }
        if(isLeftItems){
            pullLeftItem(key, value, layoutConfig.getLeftConfig().getItems().get(layoutConfig.getLeftConfig().getItems().size() - 1));
        }
    }

    /**
     * The top-left menu takes only backgroundColorL and textColorL as section values; with the L
     * suffix they cannot collide with the top-right keys when both menus receive the same text
     * event. Its items share pullLeftItem with the left list.
     */
    private static void setTopLeftValue(LayoutConfig layoutConfig,boolean isTopLeftItems,boolean isTopLeftMenu,String key,String value){
        if(!TextUtils.isEmpty(value) && isTopLeftMenu){
            if("backgroundColorL".equals(key)){
                layoutConfig.getTopLeftMenu().setBackgroundColor(value);
            }else if("textColorL".equals(key)){
                layoutConfig.getTopLeftMenu().setTextColorL(value);
            }
        }
        if(isTopLeftItems){
            pullLeftItem(key,value,layoutConfig.getTopLeftMenu().getItems().get(layoutConfig.getTopLeftMenu().getItems().size() - 1));
        }
    }

    /**
     * Mirrors setTopLeftValue with the R-suffixed keys, and fills the last top-right item through
     * pullLeftItem.
     */
    private static void setTopRightValue(LayoutConfig layoutConfig,boolean isTopRightItems,boolean isTopRightMenu,String key,String value){
        if(!TextUtils.isEmpty(value) && isTopRightMenu){
            if("backgroundColorR".equals(key)){
                layoutConfig.getTopRightMenu().setBackgroundColor(value);
            }else if("textColorR".equals(key)){
                layoutConfig.getTopRightMenu().setTextColorR(value);
            }
        }
        if(isTopRightItems){
            pullLeftItem(key,value,layoutConfig.getTopRightMenu().getItems().get(layoutConfig.getTopRightMenu().getItems().size() - 1));
        }
    }

    /**
     * Maps a tag name to one LayoutItem field and ignores unknown names. style uses
     * Integer.parseInt without a catch, so text like "x" throws NumberFormatException, which
     * pullXML does not catch either.
     */
    private static void pullBottomItem(String key, String value, LayoutItem item) {
        if ("style".equals(key)) {
            int style = Integer.parseInt(value);
            item.setStyle(style);
        } else if ("name".equals(key)) {
            item.setName(value);
        } else if ("iconNormal".equals(key)) {
            item.setIconNormal(value);
        } else if ("iconPress".equals(key)) {
            item.setIconPress(value);
        } else if ("textNormalColor".equals(key)) {
            item.setTextNormalColor(value);
        } else if ("textPressColor".equals(key)) {
            item.setTextPressColor(value);
        } else if ("url".equals(key)) {
            item.setUrl(value);
        } else if ("title".equals(key)) {
            item.setTitle(value);
        } else if ("btnFunction".equals(key)) {
            item.setBtnFunction(value);
        } else if ("bottomItemClickEvent".equals(key)) {
            item.setBottomItemClickEvent(value);
        }
    }

    /**
     * Field map shared by left items and both top menus; it handles functionFlag, divider,
     * rightIcon and textSize where pullBottomItem handles textNormalColor, textPressColor,
     * btnFunction and bottomItemClickEvent, and style parsing behaves the same way.
     */
    private static void pullLeftItem(String key, String value, LayoutItem item) {
        if ("style".equals(key)) {
            int style = Integer.parseInt(value);
            item.setStyle(style);
        } else if ("name".equals(key)) {
            item.setName(value);
        } else if ("iconNormal".equals(key)) {
            item.setIconNormal(value);
        } else if ("iconPress".equals(key)) {
            item.setIconPress(value);
        } else if ("url".equals(key)) {
            item.setUrl(value);
        } else if ("title".equals(key)) {
            item.setTitle(value);
        } else if ("functionFlag".equals(key)) {
            item.setFunctionFlag(value);
        } else if("divider".equals(key)){
            item.setDivider(value);
        }else if("rightIcon".equals(key)){
            item.setRightIcon(value);
        }else if("textSize".equals(key)){
            item.setTextSize(value);
        }
    }
}
