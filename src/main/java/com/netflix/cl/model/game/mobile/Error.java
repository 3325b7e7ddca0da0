/*
 * Holds an error description, a code, a user-visibility flag and a nested cause, and writes them
 * onto the JSON object from the parent Data class.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterE;

public class Error extends Data {

    private String errorString;

    private String code;

    private Boolean userVisible;

    /**
     * Fully qualified because the simple name Error in this file refers to this class, not to the
     * model-level error type used for the cause.
     */
    private com.netflix.cl.model.Error cause;

    public Error(
            String errorString,
            String code,
            Boolean userVisible,
            com.netflix.cl.model.Error cause) {
        this.errorString = errorString;
        this.code = code;
        this.userVisible = userVisible;
        this.cause = cause;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // JSON keys are decoded at runtime from the string tables
        ExtCLUtils.addStringToJson(json, StringTable1.decode(3636), errorString);
        // The two text fields go through addStringToJson, while the flag and the cause go through
        // addObjectToJson.
        ExtCLUtils.addStringToJson(json, StringTableAdapterD.decodeText(1284), code);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterE.decodeText(3637), userVisible);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterB.decodeKey(1219), cause);
        return json;
    }
}
