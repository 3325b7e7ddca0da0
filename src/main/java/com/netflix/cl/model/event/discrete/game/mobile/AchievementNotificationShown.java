/*
 * Gameplay event holding an app view, achievement names and metadata. The constructor forwards the
 * session id and monoTimeUs to GameplayEvent and then adds its literal context type. toJSONObject
 * appends the three fields after the parent's.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable8;

public class AchievementNotificationShown extends GameplayEvent {
    private AchievementMetadata achievementMetadata;
    private String[] achievementNames;
    private AppView view;

    public AchievementNotificationShown(AppView view, String[] achievementNames, AchievementMetadata achievementMetadata, String gameplaySessionId, Long monoTimeUs) {
        super(gameplaySessionId, monoTimeUs);
        addContextType("game.mobile.AchievementNotificationShown");
        this.view = view;
        this.achievementNames = achievementNames;
        this.achievementMetadata = achievementMetadata;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent's fields come first. view and metadata go through addObjectToJson and the
        // names array through addStringArrayToJson, each under a key fetched from a string table
        // by index.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, StringTable2.getString(4042), this.view);
        ExtCLUtils.addStringArrayToJson(json, StringTable8.lookupString(4137), this.achievementNames);
        ExtCLUtils.addObjectToJson(json, StringTable2.obtainString(4240), this.achievementMetadata);
        return json;
    }
}
