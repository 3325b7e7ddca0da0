/*
 * Holds the args of a TimingEvent: an outcome written with addObjectToJson and a raw JSONObject
 * written with addJsonToJson.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A timed section's outcome and its debug details. */
public class TimingEventArgs extends Data {
    private final NetflixTraceStatus status;
    /**
     * Kept by reference, so edits made before toJSONObject runs appear in the output.
     */
    private final JSONObject debugInfo;

    public TimingEventArgs(NetflixTraceStatus status, JSONObject debugInfo) {
        this.status = status;
        this.debugInfo = debugInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addJsonToJson(json, "debugInfo", debugInfo);
        return json;
    }
}
