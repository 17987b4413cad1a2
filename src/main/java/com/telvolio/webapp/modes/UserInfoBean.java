/*
 * JSON profile from userinfo; sex is a numeric code, and the rest are text.
 */
package com.telvolio.webapp.modes;

/**
 * WeChat's answer to userinfo.
 */
public class UserInfoBean {
    public String nickname;
    public int sex;
    public String headimgurl;
    public String city;
    public String unionid;
}
