/*
 * Builds the error event for saving a player handle. It hands the start and end times,
 * identifiers, error type and details, result code and latency to ApiError, tags the event with
 * its own context type, and adds no JSON fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

public class SavePlayerHandleError
    extends ApiError
{

    public SavePlayerHandleError(Long startTime, Long endTime, String sessionId, String requestId, ErrorType errorType, ErrorDetails errorDetails, String resultCode, Long latency)
    {
        super(startTime, endTime, sessionId, requestId, errorType, errorDetails, resultCode, latency);
        addContextType("game.mobile.SavePlayerHandleError");
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        return super.toJSONObject();
    }
}
