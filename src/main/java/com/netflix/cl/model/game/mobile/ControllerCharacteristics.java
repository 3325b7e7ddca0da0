/*
 * Holds twelve nullable Boolean fields and writes them into a JSON object. The constructor takes
 * every value by position, and toJSONObject starts from the JSON built by the parent Data class
 * and adds one entry per field through ExtCLUtils.addObjectToJson. Each entry's key comes from a
 * string-table lookup made at call time.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable3;
import unnamed.StringTable6;
import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

public class ControllerCharacteristics extends Data {

    /**
     * Boxed Boolean rather than boolean, so each field can also hold null as well as true or
     * false.
     */
    private Boolean buttonSet;

    private Boolean dPad;

    private Boolean bumperLeft;

    private Boolean gyrometer;

    private Boolean triggerRight;

    private Boolean bumperRight;

    private Boolean joystickRight;

    private Boolean haptics;

    private Boolean joystickLeft;

    private Boolean triggerLeft;

    private Boolean menuHomeButton;

    private Boolean microphone;

    /**
     * All twelve parameters share the type Boolean, so swapping two arguments still compiles but
     * stores the values in the wrong fields; the argument order must match the parameter order
     * exactly.
     */
    public ControllerCharacteristics(
            Boolean buttonSet,
            Boolean dPad,
            Boolean bumperLeft,
            Boolean gyrometer,
            Boolean triggerRight,
            Boolean bumperRight,
            Boolean joystickRight,
            Boolean haptics,
            Boolean joystickLeft,
            Boolean triggerLeft,
            Boolean menuHomeButton,
            Boolean microphone) {
        this.buttonSet = buttonSet;
        this.dPad = dPad;
        this.bumperLeft = bumperLeft;
        this.gyrometer = gyrometer;
        this.triggerRight = triggerRight;
        this.bumperRight = bumperRight;
        this.joystickRight = joystickRight;
        this.haptics = haptics;
        this.joystickLeft = joystickLeft;
        this.triggerLeft = triggerLeft;
        this.menuHomeButton = menuHomeButton;
        this.microphone = microphone;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Building on the parent's JSON keeps whatever Data contributes, and the twelve entries
        // below are added to that same object.
        JSONObject json = super.toJSONObject();
        // JSON keys are decoded at runtime from the string tables
        ExtCLUtils.addObjectToJson(json, StringTable8.decodeKey(4609), buttonSet);
        // The lookup ids run from 4609 to 4620, one per field in declaration order. StringTable1
        // and StringTable7 are each used twice, but always with different ids.
        ExtCLUtils.addObjectToJson(json, StringTable1.decodeString(4610), dPad);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterA.decodeText(4611), bumperLeft);
        ExtCLUtils.addObjectToJson(json, StringTable6.decodeValue(4612), gyrometer);
        ExtCLUtils.addObjectToJson(json, StringTable7.decodeName(4613), triggerRight);
        ExtCLUtils.addObjectToJson(json, StringTable3.decodeString(4614), bumperRight);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterD.decodeKey(4615), joystickRight);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterE.decodeString(4616), haptics);
        ExtCLUtils.addObjectToJson(json, StringTable1.decodeString(4617), joystickLeft);
        ExtCLUtils.addObjectToJson(json, StringTableAdapterC.decodeText(4618), triggerLeft);
        ExtCLUtils.addObjectToJson(json, StringTable7.decodeName(4619), menuHomeButton);
        // Last entry; a new field needs its own put here as well as a constructor parameter.
        ExtCLUtils.addObjectToJson(json, StringTableAdapterF.decodeEntry(4620), microphone);
        return json;
    }
}
