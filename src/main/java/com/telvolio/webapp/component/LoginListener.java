/*
 * Receives a sign-in's outcome: loginSuccess with the profile map, or loginError with a message.
 * WXEntryActivity implements it.
 */
package com.telvolio.webapp.component;

import com.telvolio.webapp.modes.SHARE_MEDIA;

import java.util.Map;

/**
 * Told how a third-party login ended.
 */
public interface LoginListener {

    void loginSuccess(int type, String forward, String callback, SHARE_MEDIA media, String openId, Map<String, Object> info);

    void loginError(String msg);
}
