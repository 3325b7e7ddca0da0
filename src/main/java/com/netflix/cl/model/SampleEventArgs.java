/*
 * Holds the args of a SampleEvent, which TraceEvent writes under "args". Enum fields go through
 * addObjectToJson, and the four JSONObject fields go through addJsonToJson.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A sample section's app state, histograms, summary statistics, values, view, outcome and payload. */
public class SampleEventArgs extends Data {
    private final NetlixAppState appState;
    /**
     * The JSONObjects are kept by reference, so edits made to them before toJSONObject runs show
     * up in the output.
     */
    private final JSONObject histograms;
    private final JSONObject summaries;
    private final JSONObject samples;
    /**
     * The same AppView names that Closed uses for its view and target.
     */
    private final AppView view;
    private final NetflixTraceStatus status;
    private final JSONObject payload;

    public SampleEventArgs(NetlixAppState appState, JSONObject histograms, JSONObject summaries, JSONObject samples,
            AppView view, NetflixTraceStatus status, JSONObject payload) {
        this.appState = appState;
        this.histograms = histograms;
        this.summaries = summaries;
        this.samples = samples;
        this.view = view;
        this.status = status;
        this.payload = payload;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from Data's JSON, which has no "type" key because this class adds no context
        // type.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "appState", appState);
        ExtCLUtils.addJsonToJson(json, "histograms", histograms);
        ExtCLUtils.addJsonToJson(json, "summaries", summaries);
        ExtCLUtils.addJsonToJson(json, "samples", samples);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addJsonToJson(json, "payload", payload);
        return json;
    }
}
