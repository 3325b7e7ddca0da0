package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.PlayerIdentityResult;
import com.netflix.cl.model.game.PlayerIdentityServiceStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable6;
import unnamed.StringTable9;

/**
 * Response to GetPlayerIdentitiesRequest. There is one overall serviceStatus, plus one
 * PlayerIdentityResult for each requested player.
 */
public class GetPlayerIdentitiesResponse extends GameplayEvent {
    private PlayerIdentityServiceStatus serviceStatus;
    private PlayerIdentityResult[] playerStatuses;

    /**
     * The GetPlayerIdentitiesResponse event indicates that the client received a response to a player identity request for one or more players.
     * @param serviceStatus the overall status of the service call
     * @param playerStatuses an array of the player identity result for each requested player
     * @param gameplaySessionId the unique identifier for a gameplay session
     * @param timestamp the timestamp that the event occurred
     */
    public GetPlayerIdentitiesResponse(PlayerIdentityServiceStatus serviceStatus, PlayerIdentityResult[] playerStatuses, String gameplaySessionId, Long timestamp) {
        super(gameplaySessionId, timestamp);
        addContextType("game.GetPlayerIdentitiesResponse");
        this.serviceStatus = serviceStatus;
        // Both values are kept by reference, so the array and its entries are read only when
        // toJSONObject runs.
        this.playerStatuses = playerStatuses;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, StringTable9.decodeString6(4180), serviceStatus);
        // The whole array goes through addObjectToJson rather than addStringArrayToJson, because
        // its entries are PlayerIdentityResult objects.
        ExtCLUtils.addObjectToJson(json, StringTable6.decodeString1(4181), playerStatuses);
        return json;
    }
}
