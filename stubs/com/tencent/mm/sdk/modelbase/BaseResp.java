/* Stand-in for the WeChat SDK, which no registry serves: only the members this app calls. */
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

/** WeChat's answer, carried back to the app's entry activity inside an Intent. */
public abstract class BaseResp implements Serializable {

    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;
}
