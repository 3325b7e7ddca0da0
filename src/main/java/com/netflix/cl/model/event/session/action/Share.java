/*
 * Tracked action event for a share, holding the view, parent view and command. Unlike Navigate, it
 * does not implement Exclusive.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable4;
import unnamed.StringTableAdapterE;

public class Share extends ActionTracked {
    private CommandValue command;
    private AppView parentView;
    private AppView view;

    /**
     * Tracking info goes to ActionTracked first, then the share's context type name and the three
     * stored values are set.
     */
    public Share(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("Share");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Adds view, parent view and command to the tracked JSON, each under a key taken from a
        // string table.
        JSONObject object = super.toJSONObject();
        ExtCLUtils.addObjectToJson(object, StringTable4.getString(4042), this.view);
        ExtCLUtils.addObjectToJson(object, StringTable2.valueAt(4043), this.parentView);
        ExtCLUtils.addObjectToJson(object, StringTableAdapterE.lookup(4052), this.command);
        return object;
    }
}
