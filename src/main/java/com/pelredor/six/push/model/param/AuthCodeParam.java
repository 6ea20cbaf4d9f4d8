package com.pelredor.six.push.model.param;

/**
 * Asks for an SMS code. authCodeType: 1 register, 2 bind.
 */
public class AuthCodeParam {
    private String mobile;
    private int authCodeType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAuthCodeType(int authCodeType) {
        this.authCodeType = authCodeType;
    }
}
