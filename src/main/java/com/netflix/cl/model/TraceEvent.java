package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a performance trace's "traceEvents" (written from PerformanceTraceBuilder, which
 * builds its timing, data-access and sample events): its arguments, duration and start in
 * microseconds, category, name, phase and event type.
 */
public abstract class TraceEvent extends Data {
    private final Data args;
    private final Long dur;
    private final NetflixTraceCategory cat;
    private final String name;
    private final TraceEventFormatTypeX ph;
    private final Enum<?> eventType;
    private final Long ts;

    protected TraceEvent(Data args, Long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph,
            Enum<?> eventType, Long ts) {
        addContextType("TraceEvent");
        this.args = args;
        this.dur = dur;
        this.cat = cat;
        this.name = name;
        this.ph = ph;
        this.eventType = eventType;
        this.ts = ts;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "args", args);
        ExtCLUtils.addObjectToJson(json, "dur", dur);
        ExtCLUtils.addObjectToJson(json, "cat", cat);
        ExtCLUtils.addObjectToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "ph", ph);
        ExtCLUtils.addObjectToJson(json, "eventType", eventType);
        ExtCLUtils.addObjectToJson(json, "ts", ts);
        return json;
    }
}
