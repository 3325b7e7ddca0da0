package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error event of a player auth code request. It is built on ApiError rather than ApiEnd, so it
 * takes an ErrorType and ErrorDetails instead of errorCode and errorMessage strings.
 */
public class GetPlayerAuthCodeError extends ApiError {

    /**
     * The GetPlayerAuthCodeError event indicates that there was an error in the request for a player auth code.
     * @param startTime this is the timestamp that the event occurred
     * @param endTime this is the timestamp that the event ended
     * @param traceId this is a unique identifier for the client request
     * @param transactionUuid this is a unique identifier for the event that is consistent between the newEvent and the endEvent
     * @param errorType this specifies the type of error encountered
     * @param errorDetails the error details
     * @param responseCode a code indicating the status of the response
     * @param durationMs the duration of the operation in milliseconds
     */
    public GetPlayerAuthCodeError(
        Long startTime,
        Long endTime,
        String traceId,
        String transactionUuid,
        ErrorType errorType,
        ErrorDetails errorDetails,
        String responseCode,
        Long durationMs) {
        // The times come first here, unlike in GetPlayerAuthCodeEnd. The three Long arguments
        // compile in any order, so keep them in the order ApiError expects.
        super(startTime,
            endTime,
            traceId,
            transactionUuid,
            errorType,
            errorDetails,
            responseCode,
            durationMs);
        addContextType("game.GetPlayerAuthCodeError");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject();
    }
}
