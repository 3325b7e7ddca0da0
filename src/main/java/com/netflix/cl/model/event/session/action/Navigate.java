/*
 * Tracked, Exclusive action event describing a move to a view, with its parent view and the
 * command behind it. The constructor passes tracking info up and stores the rest, and toJSONObject
 * adds the three values to the tracked JSON.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable3;
import unnamed.StringTableAdapterA;

public class Navigate extends ActionTracked implements Exclusive {
    private CommandValue command;
    private AppView parentView;
    private AppView view;

    /**
     * Tracking info must go to ActionTracked first, because its constructor runs before this
     * event's context type is added.
     */
    public Navigate(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("Navigate");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
    }

    public CommandValue getCommand() {
        return this.command;
    }

    public AppView getParentView() {
        return this.parentView;
    }

    public AppView getView() {
        return this.view;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Builds on the tracked JSON, then adds view, parent view and command under keys from the
        // string tables.
        JSONObject object = super.toJSONObject();
        ExtCLUtils.addObjectToJson(object, StringTable3.resolve(4042), this.view);
        ExtCLUtils.addObjectToJson(object, StringTable3.lookup(4043), this.parentView);
        ExtCLUtils.addObjectToJson(object, StringTableAdapterA.entry(4052), this.command);
        return object;
    }
}
