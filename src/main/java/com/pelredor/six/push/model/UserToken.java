package com.pelredor.six.push.model;

import java.io.Serializable;

/**
 * The token of a sign-in; the network layer sends it as the header "token". Saved as an object.
 */
public class UserToken implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
