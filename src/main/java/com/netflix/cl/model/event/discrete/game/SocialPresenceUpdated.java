/*
 * Builds a gameplay event reporting a player's presence change. The constructor gives the session
 * id and event time to GameplayEvent and tags the context type, then keeps the status and player
 * id. toJSONObject adds both of them to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.PresenceStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable4;

/**
 * Fired when a player presence updates.
 *
 */
public class SocialPresenceUpdated extends GameplayEvent {
    /** The presence state of the player */
    private PresenceStatus presenceState;
    /** The player's ID */
    private String playerId;
    
    /**
     * The presence status comes first and the player id second, before the session id and time the
     * base class needs.
     */
    public SocialPresenceUpdated(PresenceStatus presenceState, String playerId, String gameplaySessionId, Long eventTime) {
        super(gameplaySessionId, eventTime);
        addContextType("game.SocialPresenceUpdated");
        this.presenceState = presenceState;
        this.playerId = playerId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        // The status enum goes in as an object and the player id as a string.
        ExtCLUtils.addObjectToJson(jo, StringTable1.decodeString7(4197), presenceState);
        ExtCLUtils.addStringToJson(jo, StringTable4.decodeString3(4194), playerId);
        return jo;
    }

}
