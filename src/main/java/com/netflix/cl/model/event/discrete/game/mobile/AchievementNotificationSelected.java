/*
 * Gameplay event carrying an app view, achievement names, metadata and a command value. It matches
 * AchievementSelected field for field, in constructor order and in key indices, and differs only
 * in its context type. toJSONObject adds the four values to GameplayEvent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable5;
import unnamed.StringTable8;
import unnamed.StringTableAdapterF;

public class AchievementNotificationSelected extends GameplayEvent {
    private AchievementMetadata achievementMetadata;
    private String[] achievementNames;
    private CommandValue command;
    private AppView view;

    /**
     * The names array and the view, metadata and command objects are stored by reference, without
     * copying or null checks.
     */
    public AchievementNotificationSelected(AppView view, String[] achievementNames, AchievementMetadata achievementMetadata, CommandValue command, String gameplaySessionId, Long monoTimeUs) {
        super(gameplaySessionId, monoTimeUs);
        addContextType("game.mobile.AchievementNotificationSelected");
        this.view = view;
        this.achievementNames = achievementNames;
        this.achievementMetadata = achievementMetadata;
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, StringTable8.loadString(4042), this.view);
        ExtCLUtils.addStringArrayToJson(json, StringTableAdapterF.loadString(4137), this.achievementNames);
        ExtCLUtils.addObjectToJson(json, StringTable5.fetchString(4240), this.achievementMetadata);
        // command is the one value with no counterpart in AchievementNotificationShown. Both view
        // and command are written as objects, so ExtCLUtils decides their JSON form.
        ExtCLUtils.addObjectToJson(json, StringTable5.lookupString(4052), this.command);
        return json;
    }
}
