/*
 * Builds a presentation event for a shown player card. The constructor passes the view, abandoned
 * flag and tracking info to Presented and tags the context type. It also keeps the session id,
 * parent view and player record, and toJSONObject appends these three to the parent's JSON object.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.Presented;
import com.netflix.cl.model.game.SocialDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterF;

/**
 * Broadcast when a player card view is shown to the user
 *
 */
public class SocialPlayerCardPresented extends Presented {
    private String gameplaySessionId;
    private AppView parentView;
    private SocialDbRecord player;
    
    /**
     * Two AppView arguments arrive here: view goes to the Presented base, while parentView is kept
     * locally and written under its own key.
     */
    public SocialPlayerCardPresented(String gameplaySessionId, AppView parentView, SocialDbRecord player, AppView view, Boolean isAbandoned,  TrackingInfo trackingInfo) {
        super(view, isAbandoned, trackingInfo);
        addContextType("game.SocialPlayerCardPresented");
        this.gameplaySessionId = gameplaySessionId;
        this.parentView = parentView;
        this.player = player;
    }
    
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        // The session id goes in as a string, and the parent view and player record go in as
        // objects; each key comes from a string-table lookup.
        ExtCLUtils.addStringToJson(jo, StringTableAdapterF.decodeString1(4157), gameplaySessionId);
        ExtCLUtils.addObjectToJson(jo, StringTable9.decodeString4(4043), parentView);
        ExtCLUtils.addObjectToJson(jo, StringTable8.decodeString5(4192), player);
        return jo;
    }

}
