package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTableAdapterD;

/**
 * Closes a presence call opened by SocialGetPresenceStart and matched to it by transactionUuid. It
 * also carries the raw presence response.
 */
public class SocialGetPresenceEnd extends ApiEnd {
    private JSONObject presenceState;

    /**
     * The SocialGetPresenceEnd indicates that the call to get presence state has ended.
     * @param presenceState the presence state response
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
    public SocialGetPresenceEnd(JSONObject presenceState,
                                String traceId,
                                Boolean success,
                                Long startTime,
                                String transactionUuid,
                                String responseCode,
                                Long durationMs,
                                String errorCode,
                                String errorMessage,
                                Long endTime) {
        super(traceId,
            success,
            startTime,
            transactionUuid,
            responseCode,
            durationMs,
            errorCode,
            errorMessage,
            endTime);
        // The context type comes from table id 4196, not from a string literal as in most sibling
        // events. Changing the id changes the type this event reports.
        addContextType(StringTable2.decodeString3(4196));
        // The JSONObject is kept as given, not copied. Edits made to it before serialization reach
        // the log.
        this.presenceState = presenceState;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Written with addJsonToJson because the value is already a JSONObject rather than a
        // string or model object.
        ExtCLUtils.addJsonToJson(json, StringTableAdapterD.decodeString3(4197), presenceState);
        return json;
    }
}
