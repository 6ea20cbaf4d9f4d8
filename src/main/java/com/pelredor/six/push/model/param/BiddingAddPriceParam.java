package com.pelredor.six.push.model.param;

/**
 * Adds money to a promotion post (createbiddingplus). amount in fen.
 */
public class BiddingAddPriceParam {
    private String biddingId;
    private int amount;

    public void setBiddingId(String biddingId) {
        this.biddingId = biddingId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
