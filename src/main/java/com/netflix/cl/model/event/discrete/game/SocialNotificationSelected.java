/*
 * Builds a logging event for a selected social notification: the constructor passes view, session
 * id and notification id to the base event and tags the context type, then toJSONObject adds the
 * stored command to the object the base class produced.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;

/**
 * Fired when the user selects a social notification
 *
 */
public class SocialNotificationSelected extends SocialNotificationBaseEvent {
    private CommandValue command;
    
    public SocialNotificationSelected(CommandValue command, AppView parentView, String gameplaySessionId, String notificationId) {
        super(parentView, gameplaySessionId, notificationId);
        addContextType("game.SocialNotificationSelected");
        this.command = command;
    }
    
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        // The base serialization runs first, so the command is added to an object that already
        // holds the inherited fields.
        ExtCLUtils.addObjectToJson(jo, StringTable1.decodeString1(4052), command);
        return jo;
    }

}
