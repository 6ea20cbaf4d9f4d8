/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory). Billing is not
 * rebuilt and no WeChat app is reachable: the IWXAPI made here reports WeChat as not installed
 * and hands no request on (sendReq answers false), so a WeChat payment always stays unpaid.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
