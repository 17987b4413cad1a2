package com.telvolio.webapp.modes;

/**
 * The platform a login or share went through.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
