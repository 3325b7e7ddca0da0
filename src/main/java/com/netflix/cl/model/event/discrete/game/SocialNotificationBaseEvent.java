package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

/**
 * Shared base for social notification events. It extends DiscreteEvent directly and, unlike
 * GameplayEvent subclasses, passes no session id or timestamp to its parent.
 */
public class SocialNotificationBaseEvent extends DiscreteEvent {

    private AppView view;
    private String notificationDescription;
    private String handle;

    /**
     * Base event for social notifications, with the view, a description and the handle of the notification.
     * @param view the application view in which the event took place
     * @param notificationDescription the description of the social notification
     * @param handle the identifier for the social notification
     */
    public SocialNotificationBaseEvent(AppView view,
                                       String notificationDescription,
                                       String handle) {
        super();
        // This runs before any subclass constructor body, so a subclass's own context type is
        // added after this one.
        addContextType(StringTableAdapterF.decodeString5(4205));
        this.view = view;
        this.notificationDescription = notificationDescription;
        this.handle = handle;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = super.toJSONObject();
        // view is written as an object and the other two fields as strings, each under its own
        // table id.
        ExtCLUtils.addObjectToJson(jsonObject, StringTable2.decodeString8(4042), view);
        ExtCLUtils.addStringToJson(jsonObject, StringTableAdapterB.decodeString7(4206), notificationDescription);
        ExtCLUtils.addStringToJson(jsonObject, StringTableAdapterE.lookupLabel(4207), handle);
        return jsonObject;
    }
}
