package com.pelredor.six.push.model;

/**
 * The WeChat Pay prepay order made for an order (payWx).
 */
public class PayWxModel {
    private String prepayId;

    public String getPrepayId() {
        return prepayId;
    }
}
