/*
 * Gameplay event with the trace id, retry count, action type, response code, transaction UUID,
 * achievement names and metadata of an achievement action, plus an isOffline flag. The constructor
 * passes the session id and monoTimeUs to GameplayEvent and adds its literal context type.
 * toJSONObject appends all eight fields to the parent's JSON. Values are fixed at construction,
 * since there are no setters.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable4;
import unnamed.StringTable6;
import unnamed.StringTable8;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterF;

public class AchievementEventEnd extends GameplayEvent {
    private AchievementMetadata achievementMetadata;
    private String[] achievementNames;
    private AchievementActionType achievementActionType;
    private String responseCode;
    private Long retryCount;
    private String traceId;
    private String transactionUuid;
    /**
     * A boxed Boolean, so a caller may pass null as well as true or false. It is written with
     * addObjectToJson.
     */
    private Boolean isOffline;

    /**
     * achievementNames and achievementMetadata are stored by reference, not copied, so the
     * caller's later changes appear in serialized output.
     */
    public AchievementEventEnd(String traceId, Long retryCount, AchievementActionType achievementActionType, String responseCode, String transactionUuid, Boolean isOffline, String[] achievementNames, AchievementMetadata achievementMetadata, String gameplaySessionId, Long monoTimeUs) {
        super(gameplaySessionId, monoTimeUs);
        addContextType("game.mobile.AchievementEventEnd");
        this.traceId = traceId;
        this.retryCount = retryCount;
        this.achievementActionType = achievementActionType;
        this.responseCode = responseCode;
        this.transactionUuid = transactionUuid;
        this.isOffline = isOffline;
        this.achievementNames = achievementNames;
        this.achievementMetadata = achievementMetadata;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent JSON comes first. Every key here is fetched from a string table by numeric index,
        // and the isOffline index is the only one not shared with the other achievement events in
        // this package.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, StringTable4.readString(4143), this.traceId);
        ExtCLUtils.addObjectToJson(json, StringTable8.obtainString(4135), this.retryCount);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterD.resolveString(4238), this.achievementActionType);
        ExtCLUtils.addStringToJson(json, StringTableAdapterF.getString(4136), this.responseCode);
        ExtCLUtils.addStringToJson(json, StringTable2.fetchString(4140), this.transactionUuid);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterD.lookupString(4245), this.isOffline);
        ExtCLUtils.addStringArrayToJson(json, StringTable6.loadString(4137), this.achievementNames);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterC.readString(4240), this.achievementMetadata);
        return json;
    }
}
