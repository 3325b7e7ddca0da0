/*
 * Gameplay event carrying a trace id, retry count, action type, response code, transaction UUID,
 * achievement names and metadata for an achievement action. The session id and monoTimeUs go to
 * GameplayEvent, and the constructor then adds this class's literal context type. toJSONObject
 * appends the seven achievement fields to the parent's JSON. There are no setters, so the output
 * always reflects the constructor arguments.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable3;
import unnamed.StringTable6;
import unnamed.StringTable7;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

public class AchievementDelayedDelivery extends GameplayEvent {
    private AchievementMetadata achievementMetadata;
    private String[] achievementNames;
    private AchievementActionType achievementActionType;
    private String responseCode;
    private Long retryCount;
    private String traceId;
    private String transactionUuid;

    /**
     * The names array and metadata object are kept by reference without copying, so changes the
     * caller makes to them after construction show up in later JSON output.
     */
    public AchievementDelayedDelivery(String traceId, Long retryCount, AchievementActionType achievementActionType, String responseCode, String transactionUuid, String[] achievementNames, AchievementMetadata achievementMetadata, String gameplaySessionId, Long monoTimeUs) {
        super(gameplaySessionId, monoTimeUs);
        // Added after GameplayEvent's constructor has run, so this type follows any the parent
        // registers.
        addContextType("game.mobile.AchievementDelayedDelivery");
        this.traceId = traceId;
        this.retryCount = retryCount;
        this.achievementActionType = achievementActionType;
        this.responseCode = responseCode;
        this.transactionUuid = transactionUuid;
        this.achievementNames = achievementNames;
        this.achievementMetadata = achievementMetadata;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent fields are written first, then each achievement field under a key fetched from a
        // string table by index.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, StringTableAdapterA.readString(4143), this.traceId);
        ExtCLUtils.addObjectToJson(json, StringTable6.readString(4135), this.retryCount);
        // Enum and metadata values go through addObjectToJson, strings through addStringToJson and
        // the names array through addStringArrayToJson. How each value is rendered is decided
        // inside ExtCLUtils.
        ExtCLUtils.addObjectToJson(json, StringTable1.getString(4238), this.achievementActionType);
        ExtCLUtils.addStringToJson(json, StringTable3.resolveString(4136), this.responseCode);
        ExtCLUtils.addStringToJson(json, StringTable7.getString(4140), this.transactionUuid);
        ExtCLUtils.addStringArrayToJson(json, StringTableAdapterE.resolveString(4137), this.achievementNames);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterF.resolveString(4240), this.achievementMetadata);
        return json;
    }
}
