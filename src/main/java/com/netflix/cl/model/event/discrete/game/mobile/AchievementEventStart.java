/*
 * Gameplay event for an achievement action that holds only a transaction UUID, achievement names,
 * action type and metadata, with no trace id, retry count or response code. The session id and
 * monoTimeUs go to GameplayEvent, and the constructor adds the literal context type. toJSONObject
 * appends the four fields to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;
import unnamed.StringTable7;
import unnamed.StringTable9;
import unnamed.StringTableAdapterC;

public class AchievementEventStart extends GameplayEvent {
    private AchievementMetadata achievementMetadata;
    private String[] achievementNames;
    private AchievementActionType achievementActionType;
    private String transactionUuid;

    /**
     * transactionUuid comes first here, unlike AchievementEventEnd where traceId leads. Positional
     * call sites of the two constructors are therefore not interchangeable.
     */
    public AchievementEventStart(String transactionUuid, String[] achievementNames, AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String gameplaySessionId, Long monoTimeUs) {
        super(gameplaySessionId, monoTimeUs);
        addContextType("game.mobile.AchievementEventStart");
        this.transactionUuid = transactionUuid;
        this.achievementNames = achievementNames;
        this.achievementActionType = achievementActionType;
        this.achievementMetadata = achievementMetadata;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Keys are fetched by string-table index, and these four fields use the same indices as in
        // the sibling achievement events.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, StringTableAdapterC.loadString(4140), this.transactionUuid);
        ExtCLUtils.addStringArrayToJson(json, StringTable4.fetchString(4137), this.achievementNames);
        ExtCLUtils.addObjectToJson(json, StringTable7.getString(4238), this.achievementActionType);
        ExtCLUtils.addObjectToJson(json, StringTable9.resolveString(4240), this.achievementMetadata);
        return json;
    }
}
