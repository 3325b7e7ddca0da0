package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.Presented;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable3;
import unnamed.StringTable6;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterF;

/**
 * Presented; AlertPresented.
 */
public class AlertPresented extends Presented {
    /** The game ID for this game. */
    private Long gameId;

    /** The alert code. */
    private Long alertCode;

    /** The identifier for the gameplay session that the event occurred in. */
    private String gameplaySessionId;

    /** The SDK version. */
    private String sdkVersion;

    /** The id of the alert. */
    private Long alertId;

    /** Details of the alert. */
    private JSONObject alertDetails;


    /**
     * Initialize an instance of AlertPresented.
     * @param gameId The game ID for this game.
     * @param alertCode The alert code.
     * @param gameplaySessionId The gameplay session ID that the event occurred in.
     * @param sdkVersion The SDK version.
     * @param alertId The ID of the alert.
     * @param alertDetails Details of the alert.
     * @param view The UI view.
     * @param loaded Passed on to {@link Presented}.
     * @param trackingInfo The tracking information for this event.
     */
    public AlertPresented (Long gameId, Long alertCode, String gameplaySessionId, String sdkVersion,
                        Long alertId, JSONObject alertDetails, AppView view, Boolean loaded, TrackingInfo trackingInfo) {
        // The loaded flag goes only to the parent. This class keeps no copy of it.
        super(view, loaded, trackingInfo);

        // This is added after the parent chain's context types, because the super call has already
        // run.
        this.addContextType("game.webview.AlertPresented");

        this.gameId = gameId;
        this.alertCode = alertCode;
        this.gameplaySessionId = gameplaySessionId;
        this.sdkVersion = sdkVersion;
        this.alertId = alertId;
        // The details object is stored by reference, not copied. Later changes by the caller show
        // up when it is serialized.
        this.alertDetails = alertDetails;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent output comes first. Unlike the closing alert event, no action field is written
        // here.
        JSONObject data = super.toJSONObject();

        //Add our additional stuff
        ExtCLUtils.addObjectToJson(data, StringTableAdapterF.decodeString(4230), gameId);
        ExtCLUtils.addObjectToJson(data, StringTableAdapterA.decodeLabel(4364), alertCode);
        ExtCLUtils.addStringToJson(data, StringTable3.decodeString2(4157), gameplaySessionId);
        ExtCLUtils.addStringToJson(data, StringTableAdapterB.lookupLabel(3975), sdkVersion);
        ExtCLUtils.addObjectToJson(data, StringTable6.decodeString2(4365), alertId);
        ExtCLUtils.addJsonToJson(data, StringTable1.decodeName(4366), alertDetails);

        return data;
    }
}
