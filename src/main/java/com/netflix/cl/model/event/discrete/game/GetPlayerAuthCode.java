package com.netflix.cl.model.event.discrete.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start event of a player auth code request. The matching GetPlayerAuthCodeEnd or
 * GetPlayerAuthCodeError carries the same transactionUuid.
 */
public class GetPlayerAuthCode extends ApiStart {

    /**
     * The GetPlayerAuthCode event indicates that the client has requested an auth code for a player.
     * @param traceId this is a unique identifier for the client request
     * @param transactionUuid this is a unique identifier for the event that is consistent between the newEvent and the endEvent
     * @param startTime this is the timestamp that the event occurred
     */
    public GetPlayerAuthCode(String traceId, String transactionUuid, Long startTime) {
        super(traceId, transactionUuid, startTime);
        addContextType("game.GetPlayerAuthCode");
    }

    /**
     * Adds no fields, so the JSON is exactly what ApiStart builds.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject();
    }
}
