/*
 * Builds a gameplay event for a cloud save read, holding trace, transaction, snapshot and slot
 * ids, raw and final payload sizes, the response code and text, a request status and a read type.
 * The constructor forwards the session id and version number to GameplayEvent, tags the context
 * type, then stores all ten arguments unchanged. toJSONObject extends the superclass JSON with
 * each field under a key from a string-table call. String fields go through addStringToJson, and
 * the Double and enum fields go through addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.CloudSaveReadType;
import com.netflix.cl.model.game.CloudSaveRequestStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CompositeMetricStrings;
import unnamed.StringTable4;
import unnamed.TypenameStrings;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterD;
import unnamed.PutMetricStrings;

public class CloudSaveReadRequest extends GameplayEvent {
    private String traceId;

    private String snapshotId;

    private Double rawPayloadSize;

    private String responseCode;

    private String transactionUuid;

    private Double payloadSize;

    private String responseString;

    private CloudSaveRequestStatus eventStatus;

    private CloudSaveReadType eventName;

    private String slotId;

    /**
     * No argument is checked, so any of the ten event fields may be null. What then reaches the
     * JSON depends on the ExtCLUtils helpers.
     */
    public CloudSaveReadRequest(String traceId, String snapshotId, Double rawPayloadSize, String responseCode, String transactionUuid, Double payloadSize, String responseString, CloudSaveRequestStatus eventStatus, CloudSaveReadType eventName, String slotId, String sessionId, Long versionNumber) {
        super(sessionId, versionNumber);

        addContextType("game.mobile.CloudSaveReadRequest");

        this.traceId = traceId;
        this.snapshotId = snapshotId;
        this.rawPayloadSize = rawPayloadSize;
        this.responseCode = responseCode;
        this.transactionUuid = transactionUuid;
        this.payloadSize = payloadSize;
        this.responseString = responseString;
        this.eventStatus = eventStatus;
        this.eventName = eventName;
        this.slotId = slotId;
    }

    /**
     * The returned object is the one built by GameplayEvent, so keys added here sit beside the
     * inherited ones. A key that matches an inherited one would be overwritten, since these calls
     * run afterwards.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject event = super.toJSONObject();

        ExtCLUtils.addStringToJson(event, PutMetricStrings.lookupLabel(4143), this.traceId);
        ExtCLUtils.addStringToJson(event, PutMetricStrings.decodeString4(4295), this.snapshotId);
        // The boxed Double sizes are passed as objects rather than formatted as strings. They
        // therefore keep their numeric form in the JSON.
        ExtCLUtils.addObjectToJson(event, StringTableAdapterD.decodeString4(4296), this.rawPayloadSize);
        ExtCLUtils.addStringToJson(event, StringTable4.decodeString6(4136), this.responseCode);
        ExtCLUtils.addStringToJson(event, CompositeMetricStrings.decodeString6(4140), this.transactionUuid);
        ExtCLUtils.addObjectToJson(event, StringTable4.decodeString7(4297), this.payloadSize);
        ExtCLUtils.addStringToJson(event, StringTable4.decodeString6(4146), this.responseString);
        // The status and read-type values are handed over as objects, so how they appear in the
        // JSON depends on addObjectToJson.
        ExtCLUtils.addObjectToJson(event, TypenameStrings.decodeString6(4298), this.eventStatus);
        ExtCLUtils.addObjectToJson(event, StringTableAdapterD.lookupLabel(4299), this.eventName);
        ExtCLUtils.addStringToJson(event, StringTableAdapterA.decodeString7(4300), this.slotId);

        return event;
    }
}
