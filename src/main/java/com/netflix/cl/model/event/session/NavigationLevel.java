/*
 * Session covering the time the user spends on one view. It holds the view and tracking info,
 * exposes both through accessors, and adds them to the Session JSON that carries the id the logger
 * assigns.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A session for as long as the user is on a view (a level of navigation). */
public class NavigationLevel extends Session implements Tracked {
    private final AppView view;
    private final TrackingInfo trackingInfo;

    public NavigationLevel(AppView view, TrackingInfo trackingInfo) {
        addContextType("NavigationLevel");
        this.view = view;
        this.trackingInfo = trackingInfo;
    }

    /**
     * Final, so subclasses cannot change which view this level reports.
     */
    public final AppView getView() {
        return view;
    }

    @Override
    public TrackingInfo trackingInfo() {
        return trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The view is converted by ExtCLUtils.toJsonValue, so an enum gives its name and a
        // JsonSerializer gives nested JSON. A null view adds no key.
        ExtCLUtils.addObjectToJson(json, "view", view);
        addJsonSerializerToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
