/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelbase.BaseReq): a request sent to
 * the WeChat app through IWXAPI.sendReq.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
