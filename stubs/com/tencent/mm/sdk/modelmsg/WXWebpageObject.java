/* Stand-in for the WeChat SDK, which no registry serves: only the members this app calls. */
package com.tencent.mm.sdk.modelmsg;

/** A link share. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
