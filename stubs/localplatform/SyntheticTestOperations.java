/*
 * Part of the platform server stand-in (LocalPlatformServer): the synthetic (A/B) test allocation
 * (AllocateSyntheticTests). It keeps the app data each request sends and answers a cell for each
 * test a test declares, chosen from that app data, so the same app data always gets the same cells.
 * Fields are named by the same string-table calls the SDK's adapters use
 * (AllocateSyntheticTestsResponseAdapter; the app data under the variable OsVersionInputAdapter writes).
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import unnamed.StringTable7;
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5;
import unnamed._u6dbu6cbu6f3u6edu6d6;
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea;

public final class SyntheticTestOperations {
    /** The tests the server allocates: test id to its number of cells. */
    private final Map<Integer, Integer> tests = new LinkedHashMap<>();
    private final List<JsonObject> appData = new ArrayList<>();
    private boolean failing;

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("AllocateSyntheticTests", this::allocate);
    }

    synchronized void clear() {
        tests.clear();
        appData.clear();
        failing = false;
    }

    /** Declares a test with cells 1..cells. Only a test calls this. */
    public synchronized void defineTest(int testId, int cells) {
        tests.put(testId, cells);
    }

    /** From now on allocations fail (the server answers an error). Only a test calls this. */
    public synchronized void failAllocations() {
        failing = true;
    }

    /** The app data of each allocation request, in order. */
    public synchronized List<JsonObject> appData() {
        return new ArrayList<>(appData);
    }

    /** Each declared test's cell for this app data: the same app data gives the same cells. */
    public synchronized Map<Integer, Integer> cellsFor(JsonObject data) {
        Map<Integer, Integer> cells = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> test : tests.entrySet()) {
            int hash = (test.getKey() + ":" + data).hashCode();
            cells.put(test.getKey(), 1 + Math.floorMod(hash, test.getValue()));
        }
        return cells;
    }

    private synchronized JsonObject allocate(JsonObject variables) {
        JsonElement sent = variables.get(StringTable7.decodeString2(7143));
        JsonObject data = sent != null && sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
        appData.add(data);
        if (failing) {
            return null;
        }
        JsonArray allocations = new JsonArray();
        for (Map.Entry<Integer, Integer> cell : cellsFor(data).entrySet()) {
            JsonObject allocation = new JsonObject();
            allocation.addProperty(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.ۥۖ۴(7140), cell.getKey());
            allocation.addProperty(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea._۱ۉۢۋۢ_ۑۡۉ_ے(7141), cell.getValue());
            allocations.add(allocation);
        }
        JsonObject answer = new JsonObject();
        answer.add(_u6dbu6cbu6f3u6edu6d6._۫ۻۋۮ_ۻ۱ۢ۠۬(7142), allocations);
        return answer;
    }
}
