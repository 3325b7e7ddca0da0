/*
 * Builds a gameplay event for a cloud save write with the same ten fields as the read event, but
 * with a write type in place of the read type. The constructor hands the session id and version
 * number to GameplayEvent, records its own context type, and keeps each argument as given.
 * toJSONObject adds every field to the superclass JSON under keys from string-table calls. Text
 * values use addStringToJson, and the sizes, status and write type use addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.CloudSaveRequestStatus;
import com.netflix.cl.model.game.CloudSaveWriteType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DiffStrings;
import unnamed.ProfileStrings;
import unnamed.TypenameStrings;
import unnamed.SetIsValidStrings;
import unnamed.PackageStrings;
import unnamed.StringTableAdapterC;

public class CloudSaveWriteRequest extends GameplayEvent {
    private String traceId;

    private String snapshotId;

    private Double rawPayloadSize;

    private String responseCode;

    private String transactionUuid;

    private Double payloadSize;

    private String responseString;

    private CloudSaveRequestStatus eventStatus;

    private CloudSaveWriteType eventName;

    private String slotId;

    /**
     * Nothing is validated or copied here. A null argument is kept as null and handled only when
     * the event is serialized.
     */
    public CloudSaveWriteRequest(String traceId, String snapshotId, Double rawPayloadSize, String responseCode, String transactionUuid, Double payloadSize, String responseString, CloudSaveRequestStatus eventStatus, CloudSaveWriteType eventName, String slotId, String sessionId, Long versionNumber) {
        super(sessionId, versionNumber);

        addContextType("game.mobile.CloudSaveWriteRequest");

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
     * The superclass call must come first because every field below is put into the object it
     * returns. If two fields shared a key, the later call would replace the earlier one.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject event = super.toJSONObject();

        ExtCLUtils.addStringToJson(event, DiffStrings.decodeString6(4143), this.traceId);
        ExtCLUtils.addStringToJson(event, TypenameStrings.decodeString5(4295), this.snapshotId);
        // The raw size and the final payload size are separate Double fields, so both can be
        // reported for the same write.
        ExtCLUtils.addObjectToJson(event, PackageStrings.decodeString5(4296), this.rawPayloadSize);
        ExtCLUtils.addStringToJson(event, DiffStrings.decodeString3(4136), this.responseCode);
        ExtCLUtils.addStringToJson(event, ProfileStrings.decodeString4(4140), this.transactionUuid);
        ExtCLUtils.addObjectToJson(event, SetIsValidStrings.decodeString5(4297), this.payloadSize);
        ExtCLUtils.addStringToJson(event, TypenameStrings.decodeString6(4146), this.responseString);
        // The status and the write type are passed as objects, so their JSON form depends on
        // addObjectToJson.
        ExtCLUtils.addObjectToJson(event, StringTableAdapterC.decodeString5(4298), this.eventStatus);
        ExtCLUtils.addObjectToJson(event, DiffStrings.decodeString7(4299), this.eventName);
        ExtCLUtils.addStringToJson(event, StringTableAdapterC.decodeString5(4300), this.slotId);

        return event;
    }
}
