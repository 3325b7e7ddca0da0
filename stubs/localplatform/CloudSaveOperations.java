/*
 * Part of the platform server stand-in (LocalPlatformServer): the cloud-save slot operations
 * (NgpProgressSaveSlot, NgpProgressReadSlot, NgpProgressDeleteSlot, NgpProgressGetSlotIds). It
 * keeps each signed-in player's slots (name -> current snapshot: id, creation time, base64 data)
 * and answers as the SDK's response adapters read (SaveSlotMutation_ResponseAdapter with the snapshot fragments
 * AddContextAdapters/SessionAdapters, c/MetricAdapters.2, c/ParseError, c/Request), field names by
 * the same table calls; variables as the SDK's variables adapters write them. A save or delete
 * that names a snapshot other than the slot's current one is answered with a conflict carrying
 * the current snapshot; one that names none is applied.
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Supplier;

final class CloudSaveOperations {
    /** One slot's current snapshot. */
    private static final class Snapshot {
        final String id;
        final long created;
        final String base64Data;

        Snapshot(String id, long created, String base64Data) {
            this.id = id;
            this.created = created;
            this.base64Data = base64Data;
        }
    }

    /** Player -> slot name -> current snapshot. */
    private final Map<String, Map<String, Snapshot>> slots = new HashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final Supplier<String> player;

    /** player names the player a request is made for. */
    CloudSaveOperations(Supplier<String> player) {
        this.player = player;
    }

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("NgpProgressSaveSlot", this::saveSlot);
        handlers.put("NgpProgressReadSlot", this::readSlot);
        handlers.put("NgpProgressDeleteSlot", this::deleteSlot);
        handlers.put("NgpProgressGetSlotIds", this::slotIds);
    }

    void clear() {
        slots.clear();
    }

    private Map<String, Snapshot> playerSlots() {
        return slots.computeIfAbsent(player.get(), k -> new LinkedHashMap<>());
    }

    /**
     * A stale snapshot id: the slot exists and the request names another snapshot. A request that
     * names none writes (or deletes) whatever is there: the SDK sends none when it keeps its local
     * copy over the server's (KEEP_LOCAL) and when it has never seen the slot.
     */
    private static boolean stale(Snapshot current, String sentSnapshotId) {
        return current != null && sentSnapshotId != null && !current.id.equals(sentSnapshotId);
    }

    private JsonObject saveSlot(JsonObject variables) {
        String name = string(variables, unnamed.StringTable8.lookup(6677));
        String sent = string(variables, unnamed.StringTable8.lookup(6678));
        Map<String, Snapshot> mine = playerSlots();
        Snapshot current = mine.get(name);
        JsonObject result = new JsonObject();
        if (stale(current, sent)) {
            result.addProperty(unnamed.StringDecoder.decode(6510), unnamed.KeyDecoder.lookup(6670));
            result.add(unnamed.TokenDecoder.restore(6667), fullSnapshot(current));
        } else {
            Snapshot saved = new Snapshot("snapshot-" + counter.incrementAndGet(), System.currentTimeMillis(),
                    string(variables, unnamed.StringTable8.lookup(6686)));
            mine.put(name, saved);
            JsonObject lite = new JsonObject();
            lite.addProperty(unnamed.StringDecoder.decode(6510), unnamed.StringTableAdapterE.readString(6666));
            lite.addProperty(unnamed.StringTableAdapterE.decode(590), saved.id);
            lite.addProperty(unnamed.StringTable1.getString(10139), saved.created);
            JsonObject slot = new JsonObject();
            slot.addProperty(unnamed.TextDecoder.decodeString(6668), name);
            slot.add(unnamed.TokenDecoder.restore(6667), lite);
            result.addProperty(unnamed.StringDecoder.decode(6510), unnamed.TextDecoder.decodeText(6671));
            result.add(unnamed.KeyDecoder.lookupEntry(6669), slot);
        }
        JsonObject data = new JsonObject();
        data.add(unnamed.NameDecoder.resolve(6675), result);
        return data;
    }

    /** A slot never saved (or deleted) reads as the not-found type (LeaderboardEventStarted's name). */
    private JsonObject readSlot(JsonObject variables) {
        String name = string(variables, "slotName");
        Snapshot current = playerSlots().get(name);
        JsonObject data = new JsonObject();
        if (current == null) {
            JsonObject missing = new JsonObject();
            missing.addProperty(unnamed.u6c9u6dbu6c2u6dau6c3.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(6510), unnamed.StringTableAdapterD.lookupLabel(14115));
            data.add(unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(7183), missing);
            return data;
        }
        JsonObject snapshot = fullSnapshot(current);
        JsonObject slot = new JsonObject();
        slot.addProperty(unnamed.u6c9u6dbu6c2u6dau6c3.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(6510), unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff.ےۺ۰_۱(7175));
        slot.addProperty(unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۴ۙہ۰ۚۅۓ(6668), name);
        slot.add(unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed._۱ۉۢۋۢ_ۑۡۉ_ے(6667), snapshot);
        data.add(unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(7183), slot);
        return data;
    }

    private JsonObject deleteSlot(JsonObject variables) {
        String name = string(variables, unnamed.StringTable8.lookup(6677));
        String sent = string(variables, unnamed.StringTable8.lookup(6678));
        Map<String, Snapshot> mine = playerSlots();
        Snapshot current = mine.get(name);
        JsonObject result = new JsonObject();
        if (stale(current, sent)) {
            JsonObject snapshot = fullSnapshot(current);
            result.addProperty(unnamed.u6c9u6dbu6c2u6dau6c3._۱ۉۢۋۢ_ۑۡۉ_ے(6510), unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.ۥۖ۴(6670));
            result.add(unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۵_ۇۚ۷۵_(6667), snapshot);
        } else if (current == null) {
            result.addProperty(unnamed.u6c9u6dbu6c2u6dau6c3._۱ۉۢۋۢ_ۑۡۉ_ے(6510), unnamed.StringTableAdapterD.lookupLabel(14115));
        } else {
            mine.remove(name);
            result.addProperty(unnamed.u6c9u6dbu6c2u6dau6c3._۱ۉۢۋۢ_ۑۡۉ_ے(6510), unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff._۫ۻۋۮ_ۻ۱ۢ۠۬(7235));
            result.addProperty(unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۵_ۇۚ۷۵_(6668), name);
            result.addProperty(unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed._۵_ۇۚ۷۵_(7232), current.id);
        }
        JsonObject data = new JsonObject();
        data.add(unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(7236), result);
        return data;
    }

    private JsonObject slotIds(JsonObject variables) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Snapshot> e : playerSlots().entrySet()) {
            JsonObject snapshot = new JsonObject();
            snapshot.addProperty(unnamed.StringTable6.decodeString2(590), e.getValue().id);
            JsonObject slot = new JsonObject();
            slot.addProperty(unnamed.StringTableAdapterF.lookupLabel3(6668), e.getKey());
            slot.add(unnamed.StringTable7.decodeString1(6667), snapshot);
            list.add(slot);
        }
        JsonObject data = new JsonObject();
        data.add(unnamed.StringTableAdapterA.lookupLabel(7138), list);
        return data;
    }

    /** The snapshot fragment with its data (AddContextAdapters), under a __typename. */
    private static JsonObject fullSnapshot(Snapshot s) {
        JsonObject download = new JsonObject();
        download.addProperty(unnamed.StringTable4.lookup(6686), s.base64Data);
        JsonObject snapshot = new JsonObject();
        snapshot.addProperty(unnamed.StringDecoder.decode(6510), unnamed.StringTableAdapterE.readString(6666));
        snapshot.addProperty(unnamed.StringTableAdapterD.lookup(590), s.id);
        snapshot.addProperty(unnamed.StringTable8.lookup(10139), s.created);
        snapshot.add(unnamed.StringTable7.lookup(10140), download);
        return snapshot;
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
