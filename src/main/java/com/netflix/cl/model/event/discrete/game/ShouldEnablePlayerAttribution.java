package com.netflix.cl.model.event.discrete.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start event for reading the Player Attribution setting. The closing event is matched to it
 * through the same transactionUuid.
 */
public class ShouldEnablePlayerAttribution extends ApiStart {

    /**
     * The ShouldEnablePlayerAttribution event indicates that the client has requested the Player Attribution enabled setting.
     * @param traceId this is a unique identifier for the client request
     * @param transactionUuid this is a unique identifier for the event that is consistent between the newEvent and the endEvent
     * @param startTime this is the timestamp that the event occurred
     */
    public ShouldEnablePlayerAttribution(String traceId, String transactionUuid, Long startTime) {
        super(traceId, transactionUuid, startTime);
        addContextType("game.ShouldEnablePlayerAttribution");
    }

    /**
     * Adds nothing, so the JSON is exactly the ApiStart output.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject();
    }
}
