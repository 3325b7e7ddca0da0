package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A network call within a traced section: its duration, where it went and when it began (µs). */
public class NetworkCallEvent extends Data {
    private final Long dur;
    private final String location;
    private final Long ts;

    public NetworkCallEvent(Long dur, String location, Long ts) {
        this.dur = dur;
        this.location = location;
        this.ts = ts;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "dur", dur);
        ExtCLUtils.addObjectToJson(json, "location", location);
        ExtCLUtils.addObjectToJson(json, "ts", ts);
        return json;
    }
}
