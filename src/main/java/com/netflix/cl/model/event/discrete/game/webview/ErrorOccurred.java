package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.webview.ErrorReason;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable3;
import unnamed.StringTable8;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;

/**
 * WebViewGameplayEvent; ErrorOccurred.
 */
public class ErrorOccurred extends WebViewGameplayEvent implements Tracked {
    /** The trace id. */
    private String traceId;

    /** The error reason. */
    private ErrorReason reason;

    /** The error type. */
    private ErrorType errorType;

    /** Additional error information. */
    private Object errorInfo;

    /** The identifier for the transaction that the event occurred in. */
    private String transactionUuid;

    /** Provides details about the error. */
    private ErrorDetails errorDetails;

    /**
     * The tracking information for this event.
     */
    private TrackingInfo trackingInfo;


   /**
     * Initialize an instance of ErrorOccurred.
     * @param traceId The trace id.
     * @param reason The error reason.
     * @param errorType The error type.
     * @param additionalInfo Additional error information.
     * @param transactionUuid The identifier for the transaction that the event occurred in.
     * @param errorDetails The error details.
     * @param gameId The game ID for this game.
     * @param sdkVersion The SDK version.
     * @param gamePlaySessionId The gameplay session ID.
     * @param eventTime The time that the event occurred in
     * @param trackingInfo The tracking info associated with this event.
     */
    public ErrorOccurred(String traceId, ErrorReason reason, ErrorType errorType, Object additionalInfo,
                         String transactionUuid, ErrorDetails errorDetails, Long gameId, String sdkVersion,
                         String gamePlaySessionId, Long eventTime, TrackingInfo trackingInfo) {
        // Session ID and event time go up the chain. Game ID and SDK version are written by
        // WebViewGameplayEvent's toJSONObject, not here.
        super(gameId, sdkVersion, gamePlaySessionId, eventTime);

        // Subclasses add their own context type after this one, so an UnrecoverableError carries
        // both.
        this.addContextType("game.webview.ErrorOccurred");

        this.traceId = traceId;
        this.reason = reason;
        this.errorType = errorType;
        // The additionalInfo parameter is stored as errorInfo. It is serialized as is through the
        // generic object helper.
        this.errorInfo = additionalInfo;
        this.transactionUuid = transactionUuid;
        this.errorDetails = errorDetails;
        // This is held at this level because WebViewGameplayEvent has no tracking field. It backs
        // both trackingInfo() and the JSON.
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The game ID, the SDK version and whatever GameplayEvent writes come first. The error
        // fields follow.
        JSONObject data = super.toJSONObject();

        //Add our additional stuff
        ExtCLUtils.addStringToJson(data, StringTableAdapterC.decodeString(4143), traceId);
        ExtCLUtils.addObjectToJson(data, StringTableAdapterB.decodeName(4372), reason);
        ExtCLUtils.addObjectToJson(data, StringTableAdapterB.decodeLabel(4171), errorType);
        ExtCLUtils.addObjectToJson(data, StringTable8.decodeLabel(4373), errorInfo);
        ExtCLUtils.addStringToJson(data, StringTableAdapterD.decodeString(4140), transactionUuid);
        ExtCLUtils.addObjectToJson(data, StringTable8.decodeString(4088), errorDetails);
        // Tracking info goes through the inherited serializer helper instead of ExtCLUtils, and it
        // is written last.
        addJsonSerializerToJson(data, StringTable3.decodeString2(4056), trackingInfo);

        return data;
    }

    /**
     * Gets the tracking information for this event.
     * @return The tracking information for this event.
     */
    @Override
    public TrackingInfo trackingInfo() {
        // This returns the instance given to the constructor. Nothing here checks it, so it may be
        // null.
        return this.trackingInfo;
    }

}
