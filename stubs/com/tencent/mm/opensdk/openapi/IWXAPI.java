// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (WeChat SDK; sign-in, share, billing): the link to WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Sends a request to WeChat; false when it was not sent. */
    boolean sendReq(BaseReq req);
}
