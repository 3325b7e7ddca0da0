/*
 * Holds three arrays of achievement text and writes each one into the JSON built by Data. The key
 * for each array is fetched from a string table by index each time toJSONObject runs.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterF;

public class AchievementMetadata extends Data {


    private String[] achievementDescriptionsLocked;
    private String[] achievementTitles;
    private String[] achievementDescriptionsUnlocked;

    /**
     * The arrays are stored by reference with no copy. Any later change the caller makes to them
     * shows up in the next call to toJSONObject.
     */
    public AchievementMetadata(String[] achievementDescriptionsLocked, String[] achievementTitles, String[] achievementDescriptionsUnlocked) {
        this.achievementDescriptionsLocked = achievementDescriptionsLocked;
        this.achievementTitles = achievementTitles;
        this.achievementDescriptionsUnlocked = achievementDescriptionsUnlocked;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Each array goes through addStringArrayToJson as a whole, so it stays one JSON value
        // instead of one key per element.
        JSONObject object = super.toJSONObject();

        ExtCLUtils.addStringArrayToJson(object, StringTableAdapterF.decode(4467), achievementDescriptionsLocked);
        ExtCLUtils.addStringArrayToJson(object, StringTableAdapterA.resolve(4468), achievementTitles);
        ExtCLUtils.addStringArrayToJson(object, StringTable2.getString(4469), achievementDescriptionsUnlocked);

        return object;
    }
}
