/*
 * Reports a failed request for the current profile as an ApiError, adding only its own context
 * type to the inherited error fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentProfileGetError extends ApiError {

    public CurrentProfileGetError(Long eventId, Long eventTime, String eventType, String overview, ErrorType errorType, ErrorDetails errorDetails, String sessionId, Long versionNumber) {
        super(eventId, eventTime, eventType, overview, errorType, errorDetails, sessionId, versionNumber);

        addContextType("game.mobile.CurrentProfileGetError");
    }

    /**
     * No fields are added here, so the result is exactly what ApiError produces.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject event = super.toJSONObject();

        return event;
    }
}
