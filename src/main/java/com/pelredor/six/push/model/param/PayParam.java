package com.pelredor.six.push.model.param;

/**
 * Pays an order (payAli, payWx).
 */
public class PayParam {
    private String orderNumber;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
