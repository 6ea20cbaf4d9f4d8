package com.pelredor.six.push.model;

/**
 * The membership: type 0 none, 1 monthly, 2 yearly, and when it ends (getVipState).
 */
public class VipStateModel {
    private int type;
    private String expireTime;

    public int getType() {
        return type;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
