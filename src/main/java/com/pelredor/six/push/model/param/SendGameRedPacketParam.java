/*
 * Write-only body for a game packet. gamePricingId and gameResourceId are texts, and the int
 * fields hold 0 until set, so conditionType defaults to the even choice.
 */
package com.pelredor.six.push.model.param;

/**
 * A new game packet (sendGameRedPacket). type: 3 word, 4 picture; conditionType: 1 odd, 0 even.
 */
public class SendGameRedPacketParam {
    private int conditionType;
    private String gamePricingId;
    private String gameResourceId;
    private int type;

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    public void setGamePricingId(String gamePricingId) {
        this.gamePricingId = gamePricingId;
    }

    public void setGameResourceId(String gameResourceId) {
        this.gameResourceId = gameResourceId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
