/*
 * Abstract base for in-game discrete events, holding a game id, a gameplay session id, an
 * appliance container id, a monoTimeUs value and an appliance UUID. The constructor stores these
 * five values and adds a context type. toJSONObject writes them after the parent's fields.
 * Subclasses run this constructor before their own, and can build on this JSON.
 */
package com.netflix.cl.model.event.discrete.game.inGame;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable9;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterE;

public abstract class InGameEventBase extends DiscreteEvent {

    private Long gameId;
    private String gameplaySessionId;
    private String gameApplianceContainerId;
    private Long monoTimeUs;
    private String gameApplianceUuid;

    public InGameEventBase(Long gameId, String gameplaySessionId, String gameApplianceContainerId, Long monoTimeUs, String gameApplianceUuid) {
        super();
        // The context type is fetched from a string table by index instead of written as a literal
        // as the mobile achievement events do. It is added after DiscreteEvent's constructor has
        // run.
        addContextType(StringTable3.decodeString(4228));
        this.gameId = gameId;
        this.gameplaySessionId = gameplaySessionId;
        this.gameApplianceContainerId = gameApplianceContainerId;
        this.monoTimeUs = monoTimeUs;
        this.gameApplianceUuid = gameApplianceUuid;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starting from the parent's JSON keeps the DiscreteEvent fields in the same object. The
        // five fields here are then added in declaration order.
        JSONObject json = super.toJSONObject();
        // The two Long fields use addObjectToJson and the three String fields use addStringToJson.
        // Each key is looked up from a string table by numeric index.
        ExtCLUtils.addObjectToJson(json, StringTableAdapterE.lookupString(4230), this.gameId);
        ExtCLUtils.addStringToJson(json, StringTable9.resolveString(4157), this.gameplaySessionId);
        ExtCLUtils.addStringToJson(json, StringTable2.lookupString(4235), this.gameApplianceContainerId);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterA.fetchString(4236), this.monoTimeUs);
        ExtCLUtils.addStringToJson(json, StringTableAdapterC.lookupString(4237), this.gameApplianceUuid);
        return json;
    }
}
