package com.pelredor.six.push.model;

/**
 * A packet on the map (inquireMapRedPacket). type: 1 official, 2 broadcast, other game.
 */
public class InquireRedPacketModel {
    private int type;
    private String id;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
