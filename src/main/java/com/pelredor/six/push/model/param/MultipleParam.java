package com.pelredor.six.push.model.param;

/**
 * Buys a packet multiplier (buyDoubleVip).
 */
public class MultipleParam {
    private int multiple;

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
