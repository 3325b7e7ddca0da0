/*
 * Records one stat sync entry: a UTC timestamp string, a StatItem, a saved profile id and a retry
 * count. toJSONObject writes them into the Data JSON. The timestamp stays a string, so no date
 * parsing or formatting happens here.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable6;
import unnamed.StringTable9;
import unnamed.StringTableAdapterE;

public class StatDbRecord extends Data {


    private String serverSyncUtcTimestamp;
    private StatItem statItem;
    private String savedProfileId;
    /**
     * A boxed Long, so a missing retry count can be held as null instead of zero.
     */
    private Long retryCount;

    public StatDbRecord(String serverSyncUtcTimestamp, StatItem statItem, String savedProfileId, Long retryCount) {
        this.serverSyncUtcTimestamp = serverSyncUtcTimestamp;
        this.statItem = statItem;
        this.savedProfileId = savedProfileId;
        this.retryCount = retryCount;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = super.toJSONObject();

        ExtCLUtils.addStringToJson(object, StringTable6.entry(4589), serverSyncUtcTimestamp);
        // The StatItem goes in as one object value. Its own toJSONObject defines the fields inside
        // it.
        ExtCLUtils.addObjectToJson(object, StringTable6.decode(4218), statItem);
        ExtCLUtils.addStringToJson(object, StringTableAdapterE.decode(4482), savedProfileId);
        ExtCLUtils.addObjectToJson(object, StringTable9.decode(4135), retryCount);

        return object;
    }
}
