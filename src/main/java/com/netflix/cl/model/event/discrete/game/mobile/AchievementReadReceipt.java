/*
 * Gameplay event with the same seven achievement fields as AchievementDelayedDelivery (trace id,
 * retry count, action type, response code, transaction UUID, names and metadata), distinguished
 * only by its context type. The session id and monoTimeUs are handed to GameplayEvent.
 * toJSONObject writes the seven fields after the parent's, in the same order and under the same
 * key indices as that class.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable2;
import unnamed.StringTable4;
import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTableAdapterA;

public class AchievementReadReceipt extends GameplayEvent {
    private AchievementMetadata achievementMetadata;
    private String[] achievementNames;
    private AchievementActionType achievementActionType;
    private String responseCode;
    private Long retryCount;
    private String traceId;
    private String transactionUuid;

    /**
     * Arguments are stored as given, with no null or range checks. retryCount is a boxed Long and
     * may be null, and the array and metadata are kept by reference.
     */
    public AchievementReadReceipt(String traceId, Long retryCount, AchievementActionType achievementActionType, String responseCode, String transactionUuid, String[] achievementNames, AchievementMetadata achievementMetadata, String gameplaySessionId, Long monoTimeUs) {
        super(gameplaySessionId, monoTimeUs);
        addContextType("game.mobile.AchievementReadReceipt");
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
        // Each key comes from a string table by numeric index. The table class differs from call
        // to call, but the indices match the sibling events.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, StringTable4.readString(4143), this.traceId);
        ExtCLUtils.addObjectToJson(json, StringTable2.readString(4135), this.retryCount);
        // The action type enum is written as an object, and its JSON form is left to ExtCLUtils.
        ExtCLUtils.addObjectToJson(json, StringTable4.loadString(4238), this.achievementActionType);
        ExtCLUtils.addStringToJson(json, StringTable7.decodeString(4136), this.responseCode);
        ExtCLUtils.addStringToJson(json, StringTableAdapterA.resolveString(4140), this.transactionUuid);
        ExtCLUtils.addStringArrayToJson(json, StringTable1.readString(4137), this.achievementNames);
        ExtCLUtils.addObjectToJson(json, StringTable8.resolveString(4240), this.achievementMetadata);
        return json;
    }
}
