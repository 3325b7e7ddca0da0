package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A performance trace of the app as a whole: its data, when it began and how long it ran. */
public class SystemPerformanceTraceReported extends PerformanceTraceReported {
    private final Long startTime;
    private final Long duration;

    public SystemPerformanceTraceReported(JSONObject data, Long startTime, Long duration) {
        super(data, null, null);
        addContextType("SystemPerformanceTraceReported");
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "startTime", startTime);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        return json;
    }
}
