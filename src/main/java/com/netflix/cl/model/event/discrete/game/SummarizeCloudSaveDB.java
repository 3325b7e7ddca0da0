/*
 * Builds a gameplay event that reports the contents of the local cloud-save database. The records
 * are given to the constructor, and toJSONObject writes them to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.CloudSaveDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;

/**
 * Fired periodically to summarize the state of the local CloudSave DB
 *
 */
public class SummarizeCloudSaveDB extends GameplayEvent {

    /**
     * The constructor keeps the caller's array rather than a copy, so changes made before
     * serialization appear in the output.
     */
    private CloudSaveDbRecord[] localDbState;

    public SummarizeCloudSaveDB(CloudSaveDbRecord[] localDbState, String gameplaySessionId, Long eventTime) {
        super(gameplaySessionId, eventTime);
        addContextType("game.SummarizeCloudSaveDB");
        this.localDbState = localDbState;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        // The whole record array is written as one object value under a single key.
        ExtCLUtils.addObjectToJson(jo, StringTable4.decodeString1(4223), localDbState);
        return jo;
    }

}
