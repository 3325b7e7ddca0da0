/*
 * Wraps one player id and adds it to the Data JSON under a key looked up by table index.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterC;

public class PlayerIdentity extends Data {


    private String playerId;

    public PlayerIdentity(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = super.toJSONObject();

        ExtCLUtils.addStringToJson(object, StringTableAdapterC.entry(4194), playerId);

        return object;
    }
}
