// Stand-in for the WeChat SDK's sign-in request (sign-in service, not rebuilt). WeChat is never installed
// here, so no request is sent and no answer comes back.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
