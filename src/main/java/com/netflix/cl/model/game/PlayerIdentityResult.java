/*
 * Pairs a PlayerIdentity with a PlayerStatus and adds both as object values on top of the Data
 * JSON.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable9;
import unnamed.StringTableAdapterF;

public class PlayerIdentityResult extends Data {


    private PlayerIdentity playerIdentity;
    private PlayerStatus status;

    public PlayerIdentityResult(PlayerIdentity playerIdentity, PlayerStatus status) {
        this.playerIdentity = playerIdentity;
        this.status = status;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = super.toJSONObject();

        // The nested PlayerIdentity is passed whole as one value under one key. Its player id is
        // not copied into this object's own fields.
        ExtCLUtils.addObjectToJson(object, StringTableAdapterF.lookup(4551), playerIdentity);
        ExtCLUtils.addObjectToJson(object, StringTable9.text(856), status);

        return object;
    }
}
