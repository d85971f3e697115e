// Stand-in for com.tencent.mm.opensdk.modelmsg.WXWebpageObject (WeChat SDK; share): a link to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
