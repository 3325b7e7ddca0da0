package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.SocialPresentActionSheetTypes;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable8;
import unnamed.StringTableAdapterD;

/**
 * Fired when the presentation window to allow users to present social interactions 
 * is initialized.
 *
 */
public class SocialPresentActionSheetStart extends ApiStart {

    /**
     * Type of interaction the user can take
     */
    private SocialPresentActionSheetTypes presentActionType;
    
    /**
     * The id of the player the user will interact with 
     */
    private String playerId;
    
    /**
     * traceId, transactionUuid and startTime go to ApiStart. The action type and player id are
     * this event's own fields.
     */
    public SocialPresentActionSheetStart(SocialPresentActionSheetTypes presentActionType, String playerId, String traceId, String transactionUuid, Long startTime) {
        super(traceId, transactionUuid, startTime);
        addContextType("game.SocialPresentActionSheetStart");
        this.presentActionType = presentActionType;
        this.playerId = playerId;
    }
    
    /**
     * Adds the action type under index 4213 and the player id under index 4194, after ApiStart's
     * fields.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jo, StringTable8.decodeString5(4213), presentActionType);
        ExtCLUtils.addStringToJson(jo, StringTableAdapterD.decodeString8(4194), playerId);
        return jo;
    }

}
