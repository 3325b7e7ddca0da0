/*
 * Carries the facts about one error as plain fields and writes each of them under its own name
 * into a JSON object.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** What an error event says about the error: its name, code, whether it blocks, its trace and details. */
public class ErrorDetails extends Data {
    private final String errorName;
    private final String errorCode;
    /**
     * Boxed, so it may be null; it goes through addObjectToJson rather than addStringToJson like
     * the text fields.
     */
    private final Boolean isBlocking;
    private final String stackTrace;
    private final String[] details;

    public ErrorDetails(String errorName, String errorCode, Boolean isBlocking, String stackTrace, String[] details) {
        this.errorName = errorName;
        this.errorCode = errorCode;
        this.isBlocking = isBlocking;
        this.stackTrace = stackTrace;
        this.details = details;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The JSON from Data has no "type" key, because this class registers no context type.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorName", errorName);
        ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
        ExtCLUtils.addObjectToJson(json, "isBlocking", isBlocking);
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace);
        ExtCLUtils.addStringArrayToJson(json, "details", details);
        return json;
    }
}
