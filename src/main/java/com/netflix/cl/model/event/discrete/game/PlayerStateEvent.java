package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTableAdapterB;

/**
 * Logs a profile switch as a pair of GUIDs, so one event records both the profile left and the
 * profile entered.
 */
public class PlayerStateEvent extends GameplayEvent {
    private String currentProfileGuid;
    private String previousProfileGuid;

    /**
     * The PlayerStateEvent indicates that the player's profile has changed.
     * @param currentProfileGuid the GUID of the current profile
     * @param previousProfileGuid the GUID of the previous profile
     * @param gameplaySessionId the unique identifier for a gameplay session
     * @param timestamp the timestamp that the event occurred
     */
    public PlayerStateEvent(String currentProfileGuid,
                            String previousProfileGuid,
                            String gameplaySessionId,
                            Long timestamp) {
        super(gameplaySessionId, timestamp);
        addContextType("game.PlayerStateEvent");
        this.currentProfileGuid = currentProfileGuid;
        // The two GUIDs are not compared; equal or null values are stored as given.
        this.previousProfileGuid = previousProfileGuid;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The current GUID is written under id 4189 and the previous one under 4190. Keep the two
        // ids apart when changing either.
        ExtCLUtils.addStringToJson(json, StringTableAdapterB.decodeString1(4189), currentProfileGuid);
        ExtCLUtils.addStringToJson(json, StringTable1.decodeString3(4190), previousProfileGuid);
        return json;
    }
}
