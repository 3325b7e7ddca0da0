/*
 * An event for one data request's performance trace, adding the request id and a duration to what
 * PerformanceTraceReported writes.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A performance trace of one data request: its id, the trace data and its length. */
public class DataPerformanceTraceReported extends PerformanceTraceReported {
    private final String requestId;
    private final Long duration;

    public DataPerformanceTraceReported(String requestId, JSONObject data, Long sessionId, Long duration) {
        super(data, sessionId, null);
        // Appended after the parent's context types, so getType() returns
        // "DataPerformanceTraceReported".
        addContextType("DataPerformanceTraceReported");
        this.requestId = requestId;
        // The duration is a boxed Long, kept apart from data, which goes to the parent.
        this.duration = duration;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "requestId", requestId);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        return json;
    }
}
