/*
 * Holds summary numbers for a set of recorded values and writes each of them under its own key.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A summary of recorded values: min, max, the sum of squares when kept, count and sum. */
public class SummaryStatistics extends Data {
    private final Double min;
    private final Double max;
    /**
     * May be null when not kept. For the values 2 and 4 it would be 20.0, beside min 2.0, max 4.0,
     * count 2 and sum 6.0.
     */
    private final Double sumOfSquares;
    private final Long count;
    private final Double sum;

    public SummaryStatistics(Double min, Double max, Double sumOfSquares, Long count, Double sum) {
        this.min = min;
        this.max = max;
        this.sumOfSquares = sumOfSquares;
        this.count = count;
        this.sum = sum;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // No context type is added, so there is no "type" key.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "min", min);
        ExtCLUtils.addObjectToJson(json, "max", max);
        ExtCLUtils.addObjectToJson(json, "sumOfSquares", sumOfSquares);
        ExtCLUtils.addObjectToJson(json, "count", count);
        ExtCLUtils.addObjectToJson(json, "sum", sum);
        return json;
    }
}
