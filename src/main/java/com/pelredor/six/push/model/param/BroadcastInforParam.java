package com.pelredor.six.push.model.param;

/**
 * Opens one packet from the map (broadcastRedPacketInfor).
 */
public class BroadcastInforParam {
    private String id;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
