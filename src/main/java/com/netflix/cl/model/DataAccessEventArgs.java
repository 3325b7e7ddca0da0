/*
 * Holds the args of a DataAccessEvent, which TraceEvent writes under "args", and writes its five
 * fields into that object.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A data request's app state, network calls, error payload, data-saver setting and outcome. */
public class DataAccessEventArgs extends Data {
    private final NetlixAppState appState;
    /**
     * The array is kept as passed, not copied, so changes made to it before toJSONObject runs
     * appear in the output.
     */
    private final NetworkCallEvent[] networkCalls;
    private final String payload;
    private final Boolean dataSaver;
    private final NetflixTraceStatus status;

    public DataAccessEventArgs(NetlixAppState appState, NetworkCallEvent[] networkCalls, String payload,
            Boolean dataSaver, NetflixTraceStatus status) {
        this.appState = appState;
        this.networkCalls = networkCalls;
        this.payload = payload;
        this.dataSaver = dataSaver;
        this.status = status;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Neither this class nor Data adds a context type, so this starts as an empty object with
        // no "type" key.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "appState", appState);
        ExtCLUtils.addObjectToJson(json, "networkCalls", networkCalls);
        ExtCLUtils.addObjectToJson(json, "payload", payload);
        ExtCLUtils.addObjectToJson(json, "dataSaver", dataSaver);
        ExtCLUtils.addObjectToJson(json, "status", status);
        return json;
    }
}
