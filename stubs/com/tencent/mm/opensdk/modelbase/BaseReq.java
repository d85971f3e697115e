// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq (WeChat SDK; sign-in, share, billing): a request to
// WeChat, which is never installed here.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** Chosen by the app to match the answer to its request. */
    public String transaction;
}
