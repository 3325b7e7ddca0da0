/*
 * Describes one social record for a profile: friendship status, handle, presence status and player
 * id. toJSONObject adds these to the Data JSON. The two status values go through addObjectToJson
 * and the three strings through addStringToJson, each under a key taken from a string table by
 * index.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable4;
import unnamed.StringTable5;

public class SocialDbRecord extends Data {


    private String profileUcid;
    private FriendshipStatus friendshipStatus;
    private String handle;
    private PresenceStatus presenceStatus;
    private String playerId;

    /**
     * Values are stored exactly as given, with no checks. Nulls reach the JSON helpers unchanged.
     */
    public SocialDbRecord(String profileUcid, FriendshipStatus friendshipStatus, String handle, PresenceStatus presenceStatus, String playerId) {
        this.profileUcid = profileUcid;
        this.friendshipStatus = friendshipStatus;
        this.handle = handle;
        this.presenceStatus = presenceStatus;
        this.playerId = playerId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = super.toJSONObject();

        ExtCLUtils.addStringToJson(object, StringTable5.text(4569), profileUcid);
        ExtCLUtils.addObjectToJson(object, StringTable2.getString(4195), friendshipStatus);
        ExtCLUtils.addStringToJson(object, StringTable3.getString(4207), handle);
        ExtCLUtils.addObjectToJson(object, StringTable4.entry(4570), presenceStatus);
        ExtCLUtils.addStringToJson(object, StringTable2.getString(4194), playerId);

        return object;
    }
}
