package com.pelredor.six.push.model.param;

/**
 * The seconds a game packet took to solve (gameRedPacketForResult).
 */
public class GameForResultParam {
    private String redBagId;
    private int seconds;

    public void setRedBagId(String redBagId) {
        this.redBagId = redBagId;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
