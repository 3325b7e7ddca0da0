package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.SocialDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterB;

/**
 * Fired periodically to summarize the state of the local social data cache
 *
 */
public class SummarizeSocialDB extends GameplayEvent {

    /** The current state of the local social data cache */
    private SocialDbRecord[] localCacheState;
    
    /**
     * Keeps a reference to the caller's array. The entries as they stand when toJSONObject runs
     * are what gets reported.
     */
    public SummarizeSocialDB(SocialDbRecord[] localCacheState, String gameplaySessionId, Long eventTime) {
        super(gameplaySessionId, eventTime);
        addContextType("game.SummarizeSocialDB");
        this.localCacheState = localCacheState;
    }

    /**
     * Serializes the full cache snapshot as one value under index 4224.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jo, StringTableAdapterB.decodeString6(4224), localCacheState);
        return jo;
    }
    
}
