/*
 * An event for a view closed through a command on one of its elements; as a DiscreteEvent,
 * Logger.logEvent accepts it.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A view closed by a command on one of its elements. */
public class Closed extends DiscreteAction {
    private final AppView view;
    private final AppView target;

    public Closed(AppView view, AppView target, CommandValue command, TrackingInfo trackingInfo) {
        super(command, trackingInfo);
        // The type array becomes DiscreteEvent, DiscreteAction, Closed, because
        // DiscreteEventTracked adds none; getType() returns "Closed".
        addContextType("Closed");
        this.view = view;
        this.target = target;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent JSON already holds type, trackingInfo and command.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "target", target);
        return json;
    }
}
