package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.BlockStatusAsync;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable5;
import unnamed.StringTableAdapterB;

/**
 * Reports a change in block status toward another player, identified by playerId.
 * SocialFriendshipStatusUpdated has the same shape for friendship.
 */
public class SocialBlockStatusUpdated extends GameplayEvent {
    private BlockStatusAsync blockStatus;
    private String playerId;

    /**
     * The SocialBlockStatusUpdated event indicates that the async blocked status of a player has been updated.
     * @param blockStatus the async blocked status of the player
     * @param playerId the playerId of the other player
     * @param gameplaySessionId the unique identifier for a gameplay session
     * @param timestamp the timestamp that the event occurred
     */
    public SocialBlockStatusUpdated(BlockStatusAsync blockStatus,
                                    String playerId,
                                    String gameplaySessionId,
                                    Long timestamp) {
        super(gameplaySessionId, timestamp);
        addContextType("game.SocialBlockStatusUpdated");
        this.blockStatus = blockStatus;
        this.playerId = playerId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // blockStatus is written as an object, while playerId below is a plain string.
        ExtCLUtils.addObjectToJson(json, StringTable5.decodeString1(4193), blockStatus);
        // This is the same table id 4194 that SocialFriendshipStatusUpdated uses for its playerId.
        ExtCLUtils.addStringToJson(json, StringTableAdapterB.lookupLabel(4194), playerId);
        return json;
    }
}
