/*
 * Write-only request naming a product and a count. count is not checked here, so 0 or a negative
 * value is stored as given.
 */
package com.pelredor.six.push.model.param;

/**
 * Exchanges coins for a product (exchangeProducts).
 */
public class ExchangeProductsParam {
    private String productId;
    private int count;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
