/*
 * Carries one cloud-save slot record: snapshot, payload size, slot status, profile id, request id
 * and slot id. toJSONObject writes these into the Data JSON. Strings go through addStringToJson,
 * while the Double size and the SlotStatus go through addObjectToJson.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable9;

public class CloudSaveDbRecord extends Data {


    private String snapshotId;
    /**
     * The payload size is a boxed Double, so it may be null. It is passed as an object, not as a
     * primitive number.
     */
    private Double payloadSize;
    private SlotStatus slotStatus;
    private String savedProfileId;
    private String requestUuid;
    private String slotId;

    public CloudSaveDbRecord(String snapshotId, Double payloadSize, SlotStatus slotStatus, String savedProfileId, String requestUuid, String slotId) {
        this.snapshotId = snapshotId;
        this.payloadSize = payloadSize;
        this.slotStatus = slotStatus;
        this.savedProfileId = savedProfileId;
        this.requestUuid = requestUuid;
        this.slotId = slotId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = super.toJSONObject();

        ExtCLUtils.addStringToJson(object, StringTable9.stringAt(4295), snapshotId);
        ExtCLUtils.addObjectToJson(object, StringTable2.entry(4297), payloadSize);
        // SlotStatus is handed over as an object. How it appears in the JSON is decided inside
        // ExtCLUtils, not here.
        ExtCLUtils.addObjectToJson(object, StringTable3.entry(4481), slotStatus);
        ExtCLUtils.addStringToJson(object, StringTable1.text(4482), savedProfileId);
        ExtCLUtils.addStringToJson(object, StringTable2.entry(4483), requestUuid);
        ExtCLUtils.addStringToJson(object, StringTable2.text(4300), slotId);

        return object;
    }
}
