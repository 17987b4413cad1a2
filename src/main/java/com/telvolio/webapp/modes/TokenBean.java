/*
 * JSON body of the token call; its access_token and openid feed the userinfo request.
 */
package com.telvolio.webapp.modes;

/**
 * WeChat's answer to oauth2/access_token.
 */
public class TokenBean {
    public String access_token;
    public String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
