/*
 * Reads the compiled part_config XML resource with a pull parser and turns each configItem element
 * into a PartItem inside a new PartConfig. getConfig walks the events in order: a configItem start
 * tag appends an empty item and opens it, each text event is handed with the most recent tag name
 * to setPartConfigValue, which fills the last item, and the matching end tag closes it. A parse or
 * read failure yields null instead of a partial config.
 */
package com.telvolio.webapp.uiconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.telvolio.koqycen.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PreloadingUtils {

    public static PartConfig getConfig(Context context){
        PartConfig partConfig = new PartConfig();
        // try-with-resources closes the resource parser however the loop ends, including when it
        // throws.
        try (XmlResourceParser xmlPull = context.getResources().getXml(R.xml.part_config)) {
            int eventType = xmlPull.getEventType();
            boolean startFlag = false;
            // Holds the name of the latest start tag, so each text event is keyed by the element
            // it most recently followed.
            String name = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        name = xmlPull.getName();
                        if ("configItem".equals(name)) {
                            partConfig.getConfig().add(new PartItem());
                            startFlag = true;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        String value = xmlPull.getText();
                        if (startFlag) {
                            // The item being filled is the last one in the list, since exactly one
                            // is appended per configItem start tag.
                            setPartConfigValue(startFlag, name, value, partConfig.getConfig().get(partConfig.getConfig().size() - 1));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String nameEnd = xmlPull.getName();
                        if ("configItem".equals(nameEnd)) {
                            // Closing the item stops text that appears outside any configItem from
                            // being written into the previous item.
                            startFlag = false;
                        }
                        break;
                }
                eventType = xmlPull.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
            // The partly built result is dropped, so callers get null and must check for it.
            partConfig = null;
        } catch (IOException e) {
            e.printStackTrace();
            partConfig = null;
        }
        return partConfig;
    }

    private static void setPartConfigValue(boolean startFlag, String key, String value, PartItem partItem) {
            // Empty text and unknown keys are ignored, leaving the field as it was; for example,
            // text "Home" after a title start tag sets title to "Home", while the same text after
            // an unlisted tag changes nothing.
            if (startFlag && !TextUtils.isEmpty(value)) {
                if ("navBg".equals(key)) {
                    partItem.setNavBg(value);
                } else if ("navHide".equals(key)) {
                    partItem.setNavHide(value);
                } else if ("tabBg".equals(key)) {
                    partItem.setTabBg(value);
                } else if ("tabHide".equals(key)) {
                    partItem.setTabHide(value);
                } else if ("title".equals(key)) {
                    partItem.setTitle(value);
                } else if ("titleColor".equals(key)) {
                    partItem.setTitleColor(value);
                } else if ("isRefresh".equals(key)) {
                    partItem.setIsRefresh(value);
                } else if ("leftFunction".equals(key)) {
                    partItem.setLeftFunction(value);
                } else if ("leftImg".equals(key)) {
                    partItem.setLeftImg(value);
                } else if ("rightFunction".equals(key)) {
                    partItem.setRightFunction(value);
                } else if ("rightImg".equals(key)) {
                    partItem.setRightImg(value);
                } else if ("pattern".equals(key)) {
                    partItem.setPattern(value);
                }
            }
    }
}
