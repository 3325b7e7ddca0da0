package com.netflix.cl.model.event.discrete.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fired when the presentation window is closed because of a social interaction. 
 * This can happen either because a user chose a social interaction type or
 * cancelled the presentation window.
 *
 */
public class SocialPresentActionSheetEnd extends ApiEnd {
    /**
     * All arguments pass straight to ApiEnd. This event differs from ApiEnd only by its context
     * type.
     */
    public SocialPresentActionSheetEnd(String name, Boolean isSuccessful, Long elapsedTime, String requestId, String httpCode, Long payloadSize, String callLocation, String callDestination, Long endTime) {
        super(name, isSuccessful, elapsedTime, requestId, httpCode, payloadSize, callLocation, callDestination, endTime);
        addContextType("game.SocialPresentActionSheetEnd");
    }
    
    /**
     * Adds no fields, so the JSON is whatever ApiEnd produces.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        return jo;
    }

}
