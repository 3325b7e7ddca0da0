/*
 * Builds a gameplay event that reports the contents of the local stats cache. The records are
 * stored at construction and written to the base JSON by toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.StatDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fired periodically to summarize the state of the local STAT cache
 *
 */
public class SummarizeStatDB extends GameplayEvent {

    /**
     * The caller's array reference is kept as is.
     */
    private StatDbRecord[] localDbState;

    public SummarizeStatDB(StatDbRecord[] localDbState, String gameplaySessionId, Long eventTime) {
        super(gameplaySessionId, eventTime);
        addContextType("game.SummarizeStatDB");
        this.localDbState = localDbState;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        // Uses the same string-table index as SummarizeCloudSaveDB for its record-array key.
        ExtCLUtils.addObjectToJson(jo, unnamed.StringTable1.decodeString4(4223), localDbState);
        return jo;
    }
}
