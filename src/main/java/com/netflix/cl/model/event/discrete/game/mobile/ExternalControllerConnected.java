/*
 * Builds a gameplay event for an external game controller being connected, holding its
 * characteristics, id, name and a Long number. The constructor passes the session id and version
 * number to GameplayEvent, tags the context type, and stores the four values. Getters expose them
 * unchanged, and toJSONObject appends them to the superclass JSON under keys from string-table
 * calls.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.mobile.ControllerCharacteristics;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IsValidStrings;
import unnamed.PackageStrings;
import unnamed.PossibleTypeStrings;
import unnamed.PutMetricStrings;

public class ExternalControllerConnected extends GameplayEvent {
    private ControllerCharacteristics controllerCharacteristics;

    private String controllerId;

    private String controllerName;

    private Long controllerNbr;

    /**
     * The arguments are stored without checks, so the getters and the JSON output can carry nulls.
     */
    public ExternalControllerConnected(ControllerCharacteristics controllerCharacteristics, String controllerId, String controllerName, Long controllerNbr, String sessionId, Long versionNumber) {
        super(sessionId, versionNumber);

        addContextType("game.mobile.ExternalControllerConnected");

        this.controllerCharacteristics = controllerCharacteristics;
        this.controllerId = controllerId;
        this.controllerName = controllerName;
        this.controllerNbr = controllerNbr;
    }

    /**
     * Returns the stored reference itself, so callers share the same characteristics object the
     * event serializes.
     */
    public ControllerCharacteristics getControllerCharacteristics() {
        return this.controllerCharacteristics;
    }

    public String getControllerId() {
        return this.controllerId;
    }

    public String getControllerName() {
        return this.controllerName;
    }

    public Long getControllerNbr() {
        return this.controllerNbr;
    }

    /**
     * The characteristics object and the Long number go through addObjectToJson, while the id and
     * name go through addStringToJson. All four are added to the object built by the superclass.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject event = super.toJSONObject();

        ExtCLUtils.addObjectToJson(event, PutMetricStrings.decodeString4(4305), this.controllerCharacteristics);
        ExtCLUtils.addStringToJson(event, PossibleTypeStrings.decodeString1(4306), this.controllerId);
        ExtCLUtils.addStringToJson(event, PackageStrings.decodeString4(4307), this.controllerName);
        ExtCLUtils.addObjectToJson(event, IsValidStrings.decodeString7(4308), this.controllerNbr);

        return event;
    }
}
