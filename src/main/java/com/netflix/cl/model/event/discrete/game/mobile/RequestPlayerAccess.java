/*
 * Builds the start event for a player-access request, with no fields beyond the session, request
 * and timestamp passed to ApiStart and no extra JSON output.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestPlayerAccess
    extends ApiStart
{

    public RequestPlayerAccess(String sessionId, String requestId, Long timestamp)
    {
        super(sessionId, requestId, timestamp);
        addContextType("game.mobile.RequestPlayerAccess");
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        return super.toJSONObject();
    }
}
