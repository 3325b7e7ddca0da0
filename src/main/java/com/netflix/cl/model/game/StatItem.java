/*
 * Holds a stat's name, idempotency key and value, all as strings, and writes them into the Data
 * JSON. StatDbRecord embeds one of these as a single object field.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterA;

public class StatItem extends Data {


    private String itemName;
    private String idempotencyKey;
    /**
     * The value is a String, so numeric stats must already be formatted as text before they reach
     * the constructor.
     */
    private String itemValue;

    public StatItem(String itemName, String idempotencyKey, String itemValue) {
        this.itemName = itemName;
        this.idempotencyKey = idempotencyKey;
        this.itemValue = itemValue;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = super.toJSONObject();

        ExtCLUtils.addStringToJson(object, StringTableAdapterA.stringAt(4591), itemName);
        ExtCLUtils.addStringToJson(object, StringTable8.text(4592), idempotencyKey);
        ExtCLUtils.addStringToJson(object, StringTable9.stringAt(4593), itemValue);

        return object;
    }
}
