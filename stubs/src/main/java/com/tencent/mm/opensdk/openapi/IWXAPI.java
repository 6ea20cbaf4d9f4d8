/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.IWXAPI): the link to the
 * WeChat app, made by WXAPIFactory.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** false when the request could not be handed to WeChat. */
    boolean sendReq(BaseReq req);
}
