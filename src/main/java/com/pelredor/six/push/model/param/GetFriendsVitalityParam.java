package com.pelredor.six.push.model.param;

/**
 * Takes a friend's vitality (getFriendsVitality).
 */
public class GetFriendsVitalityParam {
    private String friendId;

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
