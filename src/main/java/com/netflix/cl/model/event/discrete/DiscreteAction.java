/*
 * The base of events for a user command. It stores the command beside the tracking info that
 * DiscreteEventTracked keeps, and adds both to the JSON.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A discrete event for a command the user gave. */
public abstract class DiscreteAction extends DiscreteEventTracked {
    private final CommandValue command;

    protected DiscreteAction(CommandValue command, TrackingInfo trackingInfo) {
        super(trackingInfo);
        // Runs after DiscreteEvent's constructor, so "DiscreteAction" follows "DiscreteEvent", and
        // subclasses append their types after it.
        addContextType("DiscreteAction");
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "command", command);
        return json;
    }
}
