/*
 * Builds the start event of a remove-friend API call: ApiStart takes the trace id, transaction
 * UUID and start time, and this class adds the player id to the serialized output.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;

/**
 * Fired when one of the players abandons a friendship
 *
 */
public class SocialRemoveFriendStart extends ApiStart {
    private String playerId;
    /**
     * The player id comes first and is stored after super runs.
     */
    public SocialRemoveFriendStart(String playerId, String traceId, String transactionUuid, Long startTime) {
        super(traceId, transactionUuid, startTime);
        addContextType("game.SocialRemoveFriendStart");
        this.playerId = playerId;
    }
    
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addStringToJson(jo, StringTable4.decodeString7(4194), playerId);
        return jo;
    }

}
