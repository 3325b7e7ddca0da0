/*
 * Builds a gameplay event reporting that a stats HTTP request was issued. It stores the
 * transaction UUID, stat item and request type beside the GameplayEvent session id and time.
 * toJSONObject writes these three to the JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterE;

/**
 * Reports when a StatService has issued a HTTP request
 *
 */
public class StatEventStarted extends GameplayEvent {
    private String transactionUuid;
    
    /** STAT item */
    private StatItem statItem;
    
    private StatsService requestType;
    
    /**
     * Unlike StatEventCompleted, there is no trace id, retry count or response code here, because
     * only the outgoing request is described.
     */
    public StatEventStarted(String transactionUuid, StatItem statItem, StatsService requestType, String gameplaySessionId, Long eventTime) {
        super(gameplaySessionId, eventTime);
        addContextType("game.StatEventStarted");

        this.transactionUuid = transactionUuid;
        this.statItem = statItem;
        this.requestType = requestType;
    }
    
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The three fields are added after the base fields, using the same string-table indices as
        // StatEventCompleted for the UUID, item and request type.
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addStringToJson(jo, StringTableAdapterA.decodeString4(4140), transactionUuid);
        ExtCLUtils.addObjectToJson(jo, StringTable1.decodeString4(4218), statItem);
        ExtCLUtils.addObjectToJson(jo, StringTableAdapterE.lookupLabel(4183), requestType);
        
        return jo;
    }
    
}
