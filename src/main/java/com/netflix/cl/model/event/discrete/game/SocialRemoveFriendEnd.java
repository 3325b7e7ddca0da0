/*
 * Builds the end event of a remove-friend API call. It forwards all of the API timing and result
 * arguments to ApiEnd and keeps the affected player's id. toJSONObject adds that id to the base
 * end-event JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTableAdapterD;

/**
 * Fired when a friendship is terminated by one of the players
 *
 */
public class SocialRemoveFriendEnd extends ApiEnd {
    private String playerId;
    /**
     * Only playerId is held here; the name, success flag, elapsed time, request id, HTTP code,
     * payload size, locations and end time belong to ApiEnd.
     */
    public SocialRemoveFriendEnd(String playerId, String name, Boolean isSuccessful, Long elapsedTime, String requestId, String httpCode, Long payloadSize, String callLocation, String callDestination, Long endTime) {
        super(name, isSuccessful, elapsedTime, requestId, httpCode, payloadSize, callLocation, callDestination, endTime);
        // The context type here comes from a string-table lookup, not from a literal as in the
        // start event.
        addContextType(StringTableAdapterD.decodeString4(4214));
        this.playerId = playerId;
    }
    
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addStringToJson(jo, StringTable1.decodeString1(4194), playerId);
        return jo;
    }

}
