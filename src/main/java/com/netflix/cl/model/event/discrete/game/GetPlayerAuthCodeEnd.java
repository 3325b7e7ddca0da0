package com.netflix.cl.model.event.discrete.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * End event of a player auth code request. Give it the transactionUuid of the GetPlayerAuthCode it
 * closes so the two can be joined.
 */
public class GetPlayerAuthCodeEnd extends ApiEnd {

    /**
     * The GetPlayerAuthCodeEnd event indicates that the client's request for a player auth code has ended.
     * @param traceId this is a unique identifier for the client request
     * @param success
     *     <ul>
     *       <li>true: indicates that the API call was successful</li>
     *       <li>false: indicates that the API call received an error</li>
     *     </ul>
     * @param startTime this is the timestamp that the event occurred
     * @param transactionUuid this is a unique identifier for the event that is consistent between the newEvent and the endEvent
     * @param responseCode a code indicating the status of the response
     * @param durationMs the duration of the operation in milliseconds
     * @param errorCode the error code
     * @param errorMessage the associated error message
     * @param endTime this is the timestamp that the event ended
     */
    public GetPlayerAuthCodeEnd(
        String traceId,
        Boolean success,
        Long startTime,
        String transactionUuid,
        String responseCode,
        Long durationMs,
        String errorCode,
        String errorMessage,
        Long endTime) {
        // Arguments pass through in the order ApiEnd takes them. startTime, durationMs and endTime
        // are all Long, so swapping them still compiles.
        super(traceId,
            success,
            startTime,
            transactionUuid,
            responseCode,
            durationMs,
            errorCode,
            errorMessage,
            endTime);
        addContextType("game.GetPlayerAuthCodeEnd");
    }

    /**
     * Adds no fields, so the JSON is exactly what ApiEnd builds.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject();
    }
}
