/*
 * Builds a cached-request telemetry event that carries only the session, request and timestamp
 * fields handled by ApiRequestCached, tagged with its own context type name; serialization adds no
 * fields of its own.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiRequestCached;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferredLanguageResetCached
    extends ApiRequestCached
{

    public PreferredLanguageResetCached(String sessionId, String requestId, Long timestamp)
    {
        super(sessionId, requestId, timestamp);
        addContextType("game.mobile.PreferredLanguageResetCached");
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        return super.toJSONObject();
    }
}
