/*
 * Carries a withdrawal request's amount, channel type, payee account and real name, and offers
 * only setters for them.
 */
package com.pelredor.six.push.model.param;

/**
 * A withdrawal (takeMoneyOut). amount in fen; channelType 1: Alipay.
 */
public class TakeMoneyOutParam {
    /**
     * Primitive, so an unset amount or channel reads as 0 rather than null.
     */
    private int amount;
    private int channelType;
    private String peeAccount;
    private String trueName;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setPeeAccount(String peeAccount) {
        this.peeAccount = peeAccount;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
