/*
 * Holds an Alipay account name and nickname, both changeable through setters, so one held instance
 * can be updated in place after a change.
 */
package com.pelredor.six.push.model;

/**
 * The Alipay account money is withdrawn to (App.userAccount).
 */
public class UserAccountModel {
    private String zfbAccount;
    private String zfbNickname;

    public String getZfbAccount() {
        return zfbAccount;
    }

    public void setZfbAccount(String zfbAccount) {
        this.zfbAccount = zfbAccount;
    }

    public String getZfbNickname() {
        return zfbNickname;
    }

    public void setZfbNickname(String zfbNickname) {
        this.zfbNickname = zfbNickname;
    }
}
