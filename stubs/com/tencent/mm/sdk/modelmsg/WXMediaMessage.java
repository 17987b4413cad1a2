/* Stand-in for the WeChat SDK, which no registry serves: only the members this app calls. */
package com.tencent.mm.sdk.modelmsg;

import java.io.Serializable;

/** A shared message: its text, thumbnail and the media object it carries. */
public class WXMediaMessage implements Serializable {

    /** What a message carries: a web page or an image. */
    public interface IMediaObject extends Serializable {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
