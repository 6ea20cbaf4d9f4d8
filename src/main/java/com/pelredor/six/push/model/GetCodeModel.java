package com.pelredor.six.push.model;

/**
 * The answer to an SMS code request (getPhoneCode).
 */
public class GetCodeModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
