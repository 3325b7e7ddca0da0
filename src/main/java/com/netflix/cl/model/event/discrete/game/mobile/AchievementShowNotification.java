/*
 * Builds a gameplay event recording that an achievement notification was shown, holding a
 * transaction id, the achievement names, an action type, achievement metadata and the notification
 * source. The constructor passes the session id and version number to GameplayEvent and tags the
 * event with its context type. toJSONObject takes the superclass JSON and appends each field under
 * a key returned by a string-table call.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.NotificationSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DiffStrings;
import unnamed.GetMetricStrings;
import unnamed.StringTableAdapterD;
import unnamed.PackageStrings;

public class AchievementShowNotification extends GameplayEvent {
    private String transactionUuid;

    private String[] achievementNames;

    private AchievementActionType achievementActionType;

    private AchievementMetadata achievementMetadata;

    private NotificationSource notficationSource;

    /**
     * The names array is stored by reference, so changes the caller later makes to that array
     * appear in the serialized output.
     */
    public AchievementShowNotification(String transactionUuid, String[] achievementNames, AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, NotificationSource notficationSource, String sessionId, Long versionNumber) {
        super(sessionId, versionNumber);

        addContextType("game.mobile.AchievementShowNotification");

        this.transactionUuid = transactionUuid;
        this.achievementNames = achievementNames;
        this.achievementActionType = achievementActionType;
        this.achievementMetadata = achievementMetadata;
        this.notficationSource = notficationSource;
    }

    /**
     * Runs the superclass first so the inherited keys are already present. Each field is then
     * added to that same object, with null handling left to the ExtCLUtils helpers.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject event = super.toJSONObject();

        ExtCLUtils.addStringToJson(event, DiffStrings.decodeString1(4140), this.transactionUuid);
        ExtCLUtils.addStringArrayToJson(event, GetMetricStrings.decodeString3(4137), this.achievementNames);
        ExtCLUtils.addObjectToJson(event, StringTableAdapterD.decodeString4(4238), this.achievementActionType);
        ExtCLUtils.addObjectToJson(event, StringTableAdapterD.decodeString5(4240), this.achievementMetadata);
        ExtCLUtils.addObjectToJson(event, PackageStrings.decodeString6(4291), this.notficationSource);

        return event;
    }
}
