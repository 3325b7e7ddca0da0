/*
 * Builds a gameplay event reporting that a stats HTTP request finished. The constructor gives the
 * session id and event time to GameplayEvent, tags the context type and stores trace id,
 * transaction UUID, stat item, request type, retry count and response code. toJSONObject adds all
 * six to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable7;
import unnamed.StringTableAdapterC;

/**
 * Reports when a StatService has completed an HTTP request.
 *
 */
public class StatEventCompleted extends GameplayEvent {
    /**
     * Together with transactionUuid, this identifies the request; StatEventStarted carries only
     * the UUID.
     */
    private String traceId;
    
    private String transactionUuid;
    
    /** STAT item */
    private StatItem statItem;
    
    /**
     * The kind of stats service call that completed.
     */
    private StatsService requestType;
    
    /** retryCount - Which retry is the call made on */
    private Long retryCount;
    
    /** responseCode - What was the servers response for this stat call */
    private String responseCode;
    
    /**
     * The request-specific values come first and the two GameplayEvent values last, so eight
     * arguments are needed in this order.
     */
    public StatEventCompleted(String traceId, String transactionUuid, StatItem statItem, StatsService requestType, Long retryCount, String responseCode, String gameplaySessionId, Long eventTime) {
        super(gameplaySessionId, eventTime);
        addContextType("game.StatEventCompleted");

        this.traceId = traceId;
        this.transactionUuid = transactionUuid;
        this.statItem = statItem;
        this.requestType = requestType;
        this.retryCount = retryCount;
        this.responseCode = responseCode;
    }
    
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The trace id, UUID and response code go through the string helper; the item, request
        // type and retry count go through the object helper.
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addStringToJson(jo, StringTableAdapterC.decodeString3(4143), traceId);
        ExtCLUtils.addStringToJson(jo, StringTable7.decodeString1(4140), transactionUuid);
        ExtCLUtils.addObjectToJson(jo, StringTable2.decodeString4(4218), statItem);
        ExtCLUtils.addObjectToJson(jo, StringTable2.decodeString5(4183), requestType);
        // retryCount is a boxed Long written as an object, so a retry count of 2 is written as a
        // number, not as the text "2".
        ExtCLUtils.addObjectToJson(jo, StringTable2.decodeString4(4135), retryCount);
        ExtCLUtils.addStringToJson(jo, StringTable3.decodeString5(4136), responseCode);
        
        return jo;
    }
    
}
