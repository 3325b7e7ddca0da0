/*
 * Builds the end-of-call event for a preferred-language reset. Every result field (success, result
 * and error codes, latency, duration, error message) goes straight to ApiEnd, and the event is
 * tagged with its own context type name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferredLanguageResetEnd
    extends ApiEnd
{

    public PreferredLanguageResetEnd(String sessionId, Boolean success, Long timestamp, String requestId, String resultCode, Long latency, String errorCode, String errorMessage, Long duration)
    {
        super(sessionId, success, timestamp, requestId, resultCode, latency, errorCode, errorMessage, duration);
        addContextType("game.mobile.PreferredLanguageResetEnd");
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        return super.toJSONObject();
    }
}
