package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable5;

/**
 * Opens a presence lookup for the listed players. The matching SocialGetPresenceEnd shares its
 * transactionUuid.
 */
public class SocialGetPresenceStart extends ApiStart {
    private String[] playerIds;

    /**
     * The SocialGetPresenceStart indicates that the call to get presence state is beginning.
     * @param playerIds array of GUIDs to retrieve presence state for
     * @param traceId this is a unique identifier for the client request
     * @param transactionUuid this is a unique identifier for the event that is consistent between the newEvent and the endEvent
     * @param startTime this is the timestamp that the event occurred
     */
    public SocialGetPresenceStart(String[] playerIds, String traceId, String transactionUuid, Long startTime) {
        super(traceId, transactionUuid, startTime);
        addContextType("game.SocialGetPresenceStart");
        // The array is kept by reference, so its contents are read only when toJSONObject runs.
        this.playerIds = playerIds;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // SocialListBlocksEnd and SocialListFriendsEnd also use table id 4198 for their playerIds.
        ExtCLUtils.addStringArrayToJson(json, StringTable5.decodeString1(4198), playerIds);
        return json;
    }
}
