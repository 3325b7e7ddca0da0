package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.Closed;
import com.netflix.cl.model.game.webview.AlertActionType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterD;

/**
 * Closed; AlertClosed.
 */
public class AlertClosed extends Closed {
    /** The game ID for this game. */
    private Long gameId;

    /** The alert code. */
    private Long alertCode;

    /** The identifier for the gameplay session that the event occurred in. */
    private String gameplaySessionId;

    /** The user's action when closing the alert. */
    private AlertActionType action;

    /** The SDK version. */
    private String sdkVersion;

    /** The id of the alert. */
    private Long alertId;

    /** Details of the alert. */
    private JSONObject alertDetails;


    /**
     * Initialize an instance of AlertClosed.
     * @param gameId The game ID for this game.
     * @param alertCode The alert code.
     * @param gameplaySessionId The gameplay session ID that the event occurred in.
     * @param action The user's action when closing the alert.
     * @param sdkVersion The SDK version.
     * @param alertId The ID of the alert.
     * @param alertDetails Details of the alert.
     * @param view The UI view.
     * @param target The target UI view.
     * @param command The command value.
     * @param trackingInfo The tracking information for this event.
     */
    public AlertClosed (Long gameId, Long alertCode, String gameplaySessionId, AlertActionType action, String sdkVersion,
                        Long alertId, JSONObject alertDetails, AppView view, AppView target, CommandValue command, TrackingInfo trackingInfo) {
        // The parent takes the view, target, command and tracking info. This class keeps only the
        // alert values below.
        super(view, target, command, trackingInfo);

        // This runs after the parent constructor, so this context type is added after every type
        // the parent chain adds.
        this.addContextType("game.webview.AlertClosed");

        this.gameId = gameId;
        this.alertCode = alertCode;
        this.gameplaySessionId = gameplaySessionId;
        this.action = action;
        this.sdkVersion = sdkVersion;
        this.alertId = alertId;
        // The details object is stored by reference, not copied. Changes the caller makes to it
        // before serialization appear in the output.
        this.alertDetails = alertDetails;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent output comes first and the alert fields are appended to the object it returns.
        JSONObject data = super.toJSONObject();

        //Add our additional stuff
        ExtCLUtils.addObjectToJson(data, StringTable7.decodeString(4230), gameId);
        ExtCLUtils.addObjectToJson(data, StringTableAdapterD.decodeLabel(4364), alertCode);
        ExtCLUtils.addStringToJson(data, StringTable1.decodeLabel(4157), gameplaySessionId);
        // The action enum is written through the generic object helper, not the string helper.
        ExtCLUtils.addObjectToJson(data, StringTable9.decodeValue(1506), action);
        ExtCLUtils.addStringToJson(data, StringTableAdapterB.decodeLabel(3975), sdkVersion);
        ExtCLUtils.addObjectToJson(data, StringTable8.decodeName(4365), alertId);
        ExtCLUtils.addJsonToJson(data, StringTableAdapterD.decodeList(4366), alertDetails);

        return data;
    }
}
