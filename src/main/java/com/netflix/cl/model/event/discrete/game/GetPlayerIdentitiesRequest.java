package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterE;

public class GetPlayerIdentitiesRequest extends GameplayEvent {
    /**
     * The caller's array is kept, not copied. Changes made to it before toJSONObject runs change
     * what gets logged.
     */
    private String[] playerIdentities;

    /**
     * The GetPlayerIdentitiesRequest event indicates that the client is requesting player identity for one or more players.
     * @param playerIdentities array of player GUIDs to retrieve player identity for
     * @param gameplaySessionId the unique identifier for a gameplay session
     * @param timestamp the timestamp that the event occurred
     */
    public GetPlayerIdentitiesRequest(String[] playerIdentities,
                                      String gameplaySessionId,
                                      Long timestamp) {
        super(gameplaySessionId, timestamp);
        addContextType("game.GetPlayerIdentitiesRequest");
        this.playerIdentities = playerIdentities;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The array is read here, at serialization time, and written under table id 4178.
        ExtCLUtils.addStringArrayToJson(json, StringTableAdapterE.lookupLabel(4178), playerIdentities);
        return json;
    }
}
