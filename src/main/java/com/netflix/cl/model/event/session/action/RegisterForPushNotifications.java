package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable4;
import unnamed.StringTable5;

/**
 * Tracked, Exclusive action event recording a registration for push notifications, with the
 * current view, its parent and the triggering command, all written as JSON fields.
 */
public class RegisterForPushNotifications extends ActionTracked implements Exclusive {
    private CommandValue command;
    private AppView parentView;
    private AppView view;

    /**
     * Tracking info goes to the superclass; the view, parent view and command are stored for
     * serialization.
     */
    public RegisterForPushNotifications(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("RegisterForPushNotifications");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Extends the tracked JSON with the three stored objects, each under a key looked up from
        // a string table.
        JSONObject object = super.toJSONObject();
        ExtCLUtils.addObjectToJson(object, StringTable1.lookup(4042), this.view);
        ExtCLUtils.addObjectToJson(object, StringTable5.text(4043), this.parentView);
        ExtCLUtils.addObjectToJson(object, StringTable4.valueAt(4052), this.command);
        return object;
    }
}
