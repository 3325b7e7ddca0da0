package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.FriendshipStatusAsync;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable7;
import unnamed.StringTableAdapterA;

/**
 * Reports a change in friendship status with another player. It mirrors SocialBlockStatusUpdated
 * field for field, including table id 4194 for playerId.
 */
public class SocialFriendshipStatusUpdated extends GameplayEvent {
    private FriendshipStatusAsync friendshipStatus;
    private String playerId;

    /**
     * The SocialFriendshipStatusUpdated event indicates that the async friendship status of a player has been updated.
     * @param friendshipStatus the async friendship status
     * @param playerId the playerId of the other player
     * @param gameplaySessionId the unique identifier for a gameplay session
     * @param timestamp the timestamp that the event occurred
     */
    public SocialFriendshipStatusUpdated(FriendshipStatusAsync friendshipStatus,
                                         String playerId,
                                         String gameplaySessionId,
                                         Long timestamp) {
        super(gameplaySessionId, timestamp);
        addContextType("game.SocialFriendshipStatusUpdated");
        this.friendshipStatus = friendshipStatus;
        this.playerId = playerId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The status goes through addObjectToJson while playerId is a plain string, and each is
        // written under its own table id.
        ExtCLUtils.addObjectToJson(json, StringTableAdapterA.lookupLabel(4195), friendshipStatus);
        ExtCLUtils.addStringToJson(json, StringTable7.decodeString7(4194), playerId);
        return json;
    }
}
