/*
 * Gameplay event holding an app view, achievement names, metadata and a command value. The
 * constructor forwards the session id and monoTimeUs to GameplayEvent and adds its literal context
 * type. toJSONObject appends the four fields after the parent's.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterF;

public class AchievementSelected extends GameplayEvent {
    private AchievementMetadata achievementMetadata;
    private String[] achievementNames;
    private CommandValue command;
    private AppView view;

    /**
     * The argument order (view, names, metadata, command, then session id and time) matches
     * AchievementNotificationSelected, so a call can switch between the two event types without
     * reordering.
     */
    public AchievementSelected(AppView view, String[] achievementNames, AchievementMetadata achievementMetadata, CommandValue command, String gameplaySessionId, Long monoTimeUs) {
        super(gameplaySessionId, monoTimeUs);
        addContextType("game.mobile.AchievementSelected");
        this.view = view;
        this.achievementNames = achievementNames;
        this.achievementMetadata = achievementMetadata;
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent fields are written first. The four fields here follow under string-table keys
        // with the same indices as AchievementNotificationSelected.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, StringTableAdapterC.fetchString(4042), this.view);
        ExtCLUtils.addStringArrayToJson(json, StringTableAdapterF.fetchString(4137), this.achievementNames);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterD.readString(4240), this.achievementMetadata);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterD.fetchString(4052), this.command);
        return json;
    }
}
