/*
 * Carries one page's display settings as strings and lets them pass between Android components as
 * a Parcelable. Each of the twelve fields is public and also has a getter and setter, and
 * PreloadingUtils fills them from XML text. writeToParcel and the Parcel constructor move the
 * fields in one fixed order, and CREATOR is how the platform rebuilds instances and arrays.
 */
package com.telvolio.webapp.uiconfig;

import android.os.Parcel;
import android.os.Parcelable;

public class PartItem implements Parcelable{
    /**
     * Every value is kept as a raw string, including flag-like ones such as navHide, tabHide and
     * isRefresh; nothing here parses or checks them, and a field never set stays null.
     */
    public String navBg;
    public String navHide;
    public String tabBg;
    public String tabHide;
    public String title;
    public String titleColor;
    public String isRefresh;
    public String leftFunction;
    public String leftImg;
    public String rightFunction;
    public String rightImg;
    public String pattern;

    public String getNavBg() {
        return navBg;
    }

    public void setNavBg(String navBg) {
        this.navBg = navBg;
    }

    public String getNavHide() {
        return navHide;
    }

    public void setNavHide(String navHide) {
        this.navHide = navHide;
    }

    public String getTabBg() {
        return tabBg;
    }

    public void setTabBg(String tabBg) {
        this.tabBg = tabBg;
    }

    public String getTabHide() {
        return tabHide;
    }

    public void setTabHide(String tabHide) {
        this.tabHide = tabHide;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(String isRefresh) {
        this.isRefresh = isRefresh;
    }

    public String getLeftFunction() {
        return leftFunction;
    }

    public void setLeftFunction(String leftFunction) {
        this.leftFunction = leftFunction;
    }

    public String getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(String leftImg) {
        this.leftImg = leftImg;
    }

    public String getRightFunction() {
        return rightFunction;
    }

    public void setRightFunction(String rightFunction) {
        this.rightFunction = rightFunction;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that needs special marshalling.
        return 0;
    }

    /**
     * Needed alongside the Parcel constructor so PreloadingUtils can create an empty item and fill
     * it field by field.
     */
    public PartItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in PartItem(Parcel) exactly, because a Parcel
        // stores values by position, not by name; adding or reordering a field means changing both
        // places together.
        dest.writeString(this.navBg);
        dest.writeString(this.navHide);
        dest.writeString(this.tabBg);
        dest.writeString(this.tabHide);
        dest.writeString(this.title);
        dest.writeString(this.titleColor);
        dest.writeString(this.isRefresh);
        dest.writeString(this.leftFunction);
        dest.writeString(this.leftImg);
        dest.writeString(this.rightFunction);
        dest.writeString(this.rightImg);
        dest.writeString(this.pattern);
    }

    /**
     * Reads the fields back in the same sequence writeToParcel wrote them; writeString and
     * readString carry null through, so unset fields come back as null.
     */
    protected PartItem(Parcel in) {
        this.navBg = in.readString();
        this.navHide = in.readString();
        this.tabBg = in.readString();
        this.tabHide = in.readString();
        this.title = in.readString();
        this.titleColor = in.readString();
        this.isRefresh = in.readString();
        this.leftFunction = in.readString();
        this.leftImg = in.readString();
        this.rightFunction = in.readString();
        this.rightImg = in.readString();
        this.pattern = in.readString();
    }

    /**
     * The platform uses this to rebuild a PartItem from a Parcel and to allocate typed arrays;
     * Parcelable lookup needs it to be public, static and named CREATOR.
     */
    public static final Parcelable.Creator<PartItem> CREATOR = new Parcelable.Creator<PartItem>() {
        @Override
        public PartItem createFromParcel(Parcel source) {
            return new PartItem(source);
        }

        @Override
        public PartItem[] newArray(int size) {
            return new PartItem[size];
        }
    };
}
