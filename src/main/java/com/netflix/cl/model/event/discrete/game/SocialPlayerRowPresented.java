/*
 * Builds a presentation event for one shown player row. It extends Presented the same way the
 * player-card event does, and adds which list the row belongs to and its position. The constructor
 * stores session id, list, row index and player record. toJSONObject writes these four onto the
 * parent's JSON object.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.Presented;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.cl.model.game.SocialDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable8;
import unnamed.StringTableAdapterA;

/**
 * Broadcast when a player row is shown to the user
 *
 */
public class SocialPlayerRowPresented extends Presented {
    private String gameplaySessionId;
    private GamePlayerList listName;
    /**
     * Holds the rowIndex constructor argument; it is a boxed Double, so it can be null.
     */
    private Double row;
    private SocialDbRecord player;
    
    public SocialPlayerRowPresented(String gameplaySessionId, GamePlayerList listName, Double rowIndex, SocialDbRecord player, AppView view, Boolean isAbandoned,  TrackingInfo trackingInfo) {
        super(view, isAbandoned, trackingInfo);
        addContextType("game.SocialPlayerRowPresented");
        this.gameplaySessionId = gameplaySessionId;
        this.listName = listName;
        // The parameter name rowIndex and the field name row differ; the value is the same.
        this.row = rowIndex;
        this.player = player;
    }
    
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addStringToJson(jo, unnamed.StringTable6.decodeString6(4157), gameplaySessionId);
        ExtCLUtils.addObjectToJson(jo, StringTable8.decodeString5(4210), listName);
        // The row position is passed through the object helper rather than the string helper, so
        // it is written as a number, not text.
        ExtCLUtils.addObjectToJson(jo, unnamed.StringTable6.decodeString3(4211), row);
        ExtCLUtils.addObjectToJson(jo, StringTableAdapterA.decodeString3(4192), player);
        return jo;
    }

}
