/* Stand-in for the WeChat SDK, which no registry serves: only the members this app calls. */
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

/** A request to WeChat; it travels to WeChat inside an Intent. */
public abstract class BaseReq implements Serializable {
    public String transaction;
}
