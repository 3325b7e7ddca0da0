package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** One bucket of a sampled histogram: the values from its lower bound up to its upper, and how many fell in it. */
public class HistogramBucket extends Data {
    private final Double lowerBound;
    private final Double upperBound;
    private final Long count;

    public HistogramBucket(Double lowerBound, Double upperBound, Long count) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.count = count;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "lowerBound", lowerBound);
        ExtCLUtils.addObjectToJson(json, "upperBound", upperBound);
        ExtCLUtils.addObjectToJson(json, "count", count);
        return json;
    }
}
