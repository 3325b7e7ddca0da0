/*
 * Robolectric tests of the JSON that event and model classes write through toJSONObject. They
 * check which keys are written and which are left out for null fields, how nested objects and
 * arrays are carried, and how the type array is ordered from the general DiscreteEvent to the
 * event's own name. Several keys come from the string tables at fixed indexes rather than from
 * literals, so changing a table entry changes what these tests expect.
 */
package com.netflix.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled;
import com.netflix.cl.model.event.discrete.Presented;
import com.netflix.cl.model.event.discrete.game.ApiBase;
import com.netflix.games.cl.TrackingInfos;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTableAdapterA;

@RunWith(RobolectricTestRunner.class)
public class ClEventJsonTest {

    @Test
    public void presentedWritesViewByNameTrackingInfoAndTypesFromGeneralToOwn() throws Exception {
        // The supplier handed to Presented returns this object, so trackingInfo in the output must
        // carry row 2 as given.
        JSONObject info = new JSONObject().put("row", 2);
        JSONObject json = new Presented(AppView.gameDetails, null, () -> info).toJSONObject();

        assertEquals("gameDetails", json.getString(StringTable8.decodeString3(4042)));
        // has is used because the key must be missing altogether; getString on a missing key would
        // throw instead of failing cleanly.
        assertFalse(json.has(StringTable8.decodeString3(4084)));
        assertEquals(2, json.getJSONObject("trackingInfo").getInt("row"));
        // Only the first and last entries are pinned, so general types in between may change
        // without breaking this test.
        JSONArray types = json.getJSONArray("type");
        assertEquals("DiscreteEvent", types.getString(0));
        assertEquals("Presented", types.getString(types.length() - 1));
    }

    @Test
    public void gameplayEventCarriesSessionIdTimeAndItsOwnFields() throws Exception {
        JSONObject json = new ApiBase("tx-1", "gp-9", 42L).toJSONObject();

        assertEquals("gp-9", json.getString("gameplaySessionId"));
        assertEquals(42L, json.getLong("eventTime"));
        assertEquals("tx-1", json.getString(StringTable7.decodeString7(4140)));
        // Index 2 holds the event's own name, qualified with its game segment, after two more
        // general entries.
        assertEquals("game.ApiBase", json.getJSONArray("type").getString(2));
    }

    @Test
    public void nestedJsonNumbersAndNullsFollowTheFieldKind() throws Exception {
        JSONObject payload = new JSONObject().put("k", "v");
        JSONObject json = new LocalNotificationScheduled(5L, payload, null, null).toJSONObject();

        // The number argument is read back as a long, and the payload object comes back as a
        // nested object with its field intact.
        assertEquals(5L, json.getLong(StringTableAdapterA.decodeString4(407)));
        assertEquals("v", json.getJSONObject(unnamed.StringTableAdapterC.decodeString1(4062)).getString("k"));
        // The two null constructor arguments leave their keys out, including trackingInfo, rather
        // than writing JSON null.
        assertFalse(json.has(unnamed.StringTable5.decodeString2(4063)));
        assertFalse(json.has("trackingInfo"));

        // The null argument leaves stackTrace out, while the two-element String array becomes a
        // JSON array of length 2.
        JSONObject error = new ErrorDetails("E", "7", true, null, new String[] {"a", "b"}).toJSONObject();
        assertEquals(2, error.getJSONArray("details").length());
        assertTrue(error.getBoolean("isBlocking"));
        assertFalse(error.has("stackTrace"));
    }

    @Test
    public void trackingInfoWithExtraAddsTheFieldOnlyWhenItHasAValue() throws Exception {
        JSONObject base = new JSONObject().put("a", 1);

        // Each supplier parses a fresh copy of base from its string form, so the field added in
        // the first call cannot leak into the second.
        assertEquals("x", TrackingInfos.withExtra(() -> new JSONObject(base.toString()), "b", "x").toJSONObject().getString("b"));
        assertFalse(TrackingInfos.withExtra(() -> new JSONObject(base.toString()), "b", null).toJSONObject().has("b"));
    }

    /**
     * The test fails if it does not finish within 10000 ms.
     */
    @Test(timeout = 10000)
    public void exceptionOccurredWritesTheErrorUnderItsDecodedKey() throws Exception {
        JSONObject json = new ExceptionOccurred(true, "boom").toJSONObject();

        assertTrue(json.getBoolean(StringTable8.decodeString3(3637)));
        // The serialized text is searched instead of a key, so the message only has to appear
        // somewhere as a quoted JSON string.
        assertTrue(json.toString().contains("\"boom\""));
    }
}
