package com.netflix.cl.model.event.session;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.PushNotificationType;
import com.netflix.cl.model.PushNotificationsRegistrationType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ends a push notification registration (or revocation) session (written from its caller,
 * PushNotificationRegistrar): the token, the notification kinds shown, whether a user is logged
 * in, the registration type, whether notifications are on, whether easy mode is on, and the error
 * when it failed. The caller always passes false as [flag]; its meaning is not shown by the caller.
 */
public class RegisterForPushNotificationsEnded extends SessionEnded {
    private final Boolean flag;
    private final String token;
    private final PushNotificationType[] types;
    private final Boolean userLoggedIn;
    private final PushNotificationsRegistrationType registrationType;
    private final Boolean notificationsEnabled;
    private final Boolean easyModeEnabled;
    private final ErrorDetails errorDetails;

    public RegisterForPushNotificationsEnded(Session session, Boolean flag, String token,
            PushNotificationType[] types, Boolean userLoggedIn,
            PushNotificationsRegistrationType registrationType, Boolean notificationsEnabled,
            Boolean easyModeEnabled, ErrorDetails errorDetails) {
        super(session);
        addContextType("RegisterForPushNotificationsEnded");
        this.flag = flag;
        this.token = token;
        this.types = types;
        this.userLoggedIn = userLoggedIn;
        this.registrationType = registrationType;
        this.notificationsEnabled = notificationsEnabled;
        this.easyModeEnabled = easyModeEnabled;
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "flag", flag);
        ExtCLUtils.addObjectToJson(json, "token", token);
        ExtCLUtils.addObjectToJson(json, "types", types);
        ExtCLUtils.addObjectToJson(json, "userLoggedIn", userLoggedIn);
        ExtCLUtils.addObjectToJson(json, "registrationType", registrationType);
        ExtCLUtils.addObjectToJson(json, "notificationsEnabled", notificationsEnabled);
        ExtCLUtils.addObjectToJson(json, "easyModeEnabled", easyModeEnabled);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        return json;
    }
}
