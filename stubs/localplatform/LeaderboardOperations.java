/*
 * Part of the platform server stand-in (LocalPlatformServer): the leaderboard entries operations.
 * A leaderboard ranks the stat of the same name: each player's
 * entry is the sum of the values submitted through SubmitStatsBatch while that player was signed in
 * (ProfileOperations; a repeated idempotent key counts once), with the player's gamer handle; the
 * caller's entry is the signed-in player's. With no player signed in, each submitted value is an entry
 * of its own, and the caller's is the latest. Entries rank by score (highest first; equal scores share
 * a rank); a cursor names an entry's position. Only the current occurrence is kept: the previous-occurrence operations answer the
 * leaderboard's not-found type. Field names are written by the same string-table calls the SDK's
 * adapters read them with (opaque tokens, never plain text).
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation;
import com.netflix.nfgsdk.internal.graphql.data.type.trackingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import unnamed.StringTable1;
import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable4;
import unnamed.StringTable5;
import unnamed.StringTable6;
import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

final class LeaderboardOperations {
    private final ProfileOperations profiles;
    /** Per stat name: each player's score, in the order the players first submitted. */
    private final Map<String, Map<String, Integer>> scores = new HashMap<>();
    private final Set<String> keys = new HashSet<>();
    private int unsigned;

    LeaderboardOperations(ProfileOperations profiles) {
        this.profiles = profiles;
    }

    synchronized void clear() {
        scores.clear();
        keys.clear();
        unsigned = 0;
    }

    /**
     * Registers the operations it answers, by the names the SDK's operations send, and hears the
     * stats submitted (SubmitStatsBatch's handler, already registered, still answers them).
     */
    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        Function<JsonObject, JsonObject> submitStats = handlers.get(SubmitStatsBatchMutation.OPERATION_NAME);
        handlers.put(SubmitStatsBatchMutation.OPERATION_NAME, v -> {
            submitted(v);
            return submitStats.apply(v);
        });
        handlers.put("LeaderboardInfo", v -> current(v, this::info));
        handlers.put("LeaderboardTopEntries", v -> current(v, this::topEntries));
        handlers.put("LeaderboardMoreEntriesForward", v -> current(v, this::moreEntriesForward));
        handlers.put("LeaderboardMoreEntriesBackward", v -> current(v, this::moreEntriesBackward));
        handlers.put("LeaderboardPlayerCenteredEntries", v -> current(v, this::playerCentricEntries));
        handlers.put("LeaderboardCurrentPlayerEntry", v -> current(v, this::currentPlayerEntry));
        for (String name : new String[] {"LeaderboardTopEntriesPrevOccurrence", "LeaderboardMoreEntriesForwardPrevOccurrence",
                "LeaderboardMoreEntriesBackwardPrevOccurrence", "LeaderboardPlayerCenteredEntriesPrevOccurrence",
                "LeaderboardCurrentPlayerEntryPrevOccurrence", "LeaderboardInfoPrevOccurrence"}) {
            handlers.put(name, v -> previousOccurrence());
        }
    }

    /** One submitted value of the stat: its position (1-based) and rank once ranked. */
    private static final class Entry {
        final String player;
        final String handle;
        final int score;
        int position;
        int rank;

        Entry(String player, String handle, int score) {
            this.player = player;
            this.handle = handle;
            this.score = score;
        }
    }

    /** A leaderboard as the entries read it: ranked entries and the caller's own (or null). */
    private static final class Board {
        final List<Entry> ranked = new ArrayList<>();
        Entry own;
    }

    /**
     * Keeps the stats of a SubmitStatsBatch request, its variables as
     * ProcListInputAdapter and its input adapter write them (see Operations).
     */
    private synchronized void submitted(JsonObject variables) {
        JsonElement stats = variables.get(StringTable8.lookup(7111));
        if (stats == null || !stats.isJsonArray()) {
            return;
        }
        String player = profiles.signedIn();
        for (JsonElement element : stats.getAsJsonArray()) {
            JsonObject stat = element.getAsJsonObject();
            JsonElement key = stat.get("idempotentKey");
            if (key != null && !key.isJsonNull() && !keys.add(key.getAsString())) {
                continue;
            }
            scores.computeIfAbsent(stat.get("statDefinitionName").getAsString(), k -> new LinkedHashMap<>())
                    .merge(player != null ? player : "player-" + ++unsigned, stat.get("statValue").getAsInt(), Integer::sum);
        }
    }

    /** The stat named, its players ranked; null when it was never submitted. */
    private synchronized Board board(String name) {
        Map<String, Integer> players = scores.get(name);
        if (players == null) {
            return null;
        }
        Board board = new Board();
        String caller = profiles.signedIn();
        for (Map.Entry<String, Integer> p : players.entrySet()) {
            Entry e = new Entry(p.getKey(), profiles.handle(p.getKey()), p.getValue());
            board.ranked.add(e);
            if (caller == null || caller.equals(p.getKey())) {
                board.own = e;
            }
        }
        // Stable: equal scores keep the order they were submitted in.
        board.ranked.sort((a, b) -> Integer.compare(b.score, a.score));
        for (int i = 0; i < board.ranked.size(); i++) {
            Entry e = board.ranked.get(i);
            e.position = i + 1;
            e.rank = i > 0 && board.ranked.get(i - 1).score == e.score ? board.ranked.get(i - 1).rank : i + 1;
        }
        return board;
    }

    /**
     * ngpLeaderboard as the current-occurrence adapters read it (NgpLeaderboardQuery_ResponseAdapter
     * and its siblings): the leaderboard's type, name and the operation's own field; the not-found
     * type when the stat was never submitted.
     */
    private JsonObject current(JsonObject variables, java.util.function.BiConsumer<JsonObject, Object[]> fields) {
        String name = string(variables, StringTable5.decodeString1(4182));
        Board board = name == null ? null : board(name);
        JsonObject leaderboard = new JsonObject();
        if (board == null) {
            leaderboard.addProperty(StringTable1.stringAt(6510), trackingInfo.set.getType().getName());
        } else {
            leaderboard.addProperty(StringTable1.stringAt(6510), StringTable9.textAt(6520));
            leaderboard.addProperty(StringTable3.keyAt(30), name);
            fields.accept(leaderboard, new Object[] {board, variables});
        }
        JsonObject data = new JsonObject();
        data.add(StringTable9.stringAt(6521), leaderboard);
        return data;
    }

    /** ngpLeaderboard_previousOccurrence: no earlier occurrence is kept. */
    private JsonObject previousOccurrence() {
        JsonObject leaderboard = new JsonObject();
        leaderboard.addProperty(StringTable1.stringAt(6510), trackingInfo.set.getType().getName());
        JsonObject data = new JsonObject();
        data.add(StringTable2.decodeString2(6531), leaderboard);
        return data;
    }

    /** LeaderboardInfo's fields (LeaderboardQueryAdapter): the count of the board's entries. */
    private void info(JsonObject leaderboard, Object[] args) {
        leaderboard.addProperty(unnamed.StringBank.decode(6569), ((Board) args[0]).ranked.size());
    }

    /** topEntries (a/addMetricsCollector): the first maxEntries. */
    private void topEntries(JsonObject leaderboard, Object[] args) {
        Board board = (Board) args[0];
        int max = integer((JsonObject) args[1], StringTableAdapterD.lookupLabel(6519), board.ranked.size());
        leaderboard.add(StringTableAdapterA.keyAt(6517), connection(board, 0, max));
    }

    /** moreEntries after the cursor, first entries (ValuesOperation_VariablesAdapter's variables). */
    private void moreEntriesForward(JsonObject leaderboard, Object[] args) {
        Board board = (Board) args[0];
        JsonObject variables = (JsonObject) args[1];
        int from = position(string(variables, StringTable8.lookup(5133)));
        int max = integer(variables, StringTable8.lookup(6518), board.ranked.size());
        leaderboard.add(StringTable7.decodeString2(6564), connection(board, from, from + max));
    }

    /** moreEntries before the cursor, last entries (CpuFrequencyMetrics' variables). */
    private void moreEntriesBackward(JsonObject leaderboard, Object[] args) {
        Board board = (Board) args[0];
        JsonObject variables = (JsonObject) args[1];
        String before = string(variables, StringTable8.lookup(5131));
        int to = before == null ? board.ranked.size() : position(before) - 1;
        int max = integer(variables, StringTable4.lookup(6565), board.ranked.size());
        leaderboard.add(StringTable7.decodeString2(6564), connection(board, to - max, to));
    }

    /**
     * playerCentricEntries (NgpLeaderboardResponseAdapter): maxEntries around the caller's entry, or
     * the entries outcome's other member type (NGPLeaderboard_EntriesOutcome) when the caller has none.
     */
    private void playerCentricEntries(JsonObject leaderboard, Object[] args) {
        Board board = (Board) args[0];
        if (board.own == null) {
            JsonObject none = new JsonObject();
            none.addProperty(StringTableAdapterE.keyAt(6510), StringTable5.getString(14547));
            leaderboard.add(StringTable9.decodeString(6785), none);
            return;
        }
        int max = integer((JsonObject) args[1], StringTableAdapterD.lookupLabel(6519), board.ranked.size());
        int from = Math.max(0, Math.min(board.own.position - 1 - (max - 1) / 2, board.ranked.size() - max));
        leaderboard.add(StringTable9.decodeString(6785), connection(board, from, from + max));
    }

    /** currentPlayerEntry (NgpLeaderboardQueryAdapter): the caller's entry, null when it has none. */
    private void currentPlayerEntry(JsonObject leaderboard, Object[] args) {
        Board board = (Board) args[0];
        if (board.own == null) {
            leaderboard.add(StringTable9.decodeString1(6755), JsonNull.INSTANCE);
            return;
        }
        JsonObject own = entry(board.own);
        own.addProperty(StringTableAdapterE.decodeString1(6510), StringTable4.decodeString3(6754));
        leaderboard.add(StringTable9.decodeString1(6755), own);
    }

    /**
     * The entries connection with the LeaderboardEntries fragment (LeaderboardEntriesImpl_ResponseAdapter):
     * page info and the edges of positions from (inclusive) to to (exclusive), clamped.
     */
    private static JsonObject connection(Board board, int from, int to) {
        from = Math.max(0, from);
        to = Math.min(board.ranked.size(), to);
        JsonArray edges = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject node = entry(board.ranked.get(i));
            node.addProperty(StringTable6.resolveString(6510), StringTable4.decodeString3(6754));
            JsonObject edge = new JsonObject();
            edge.add(StringTable9.decodeString2(9354), node);
            edges.add(edge);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty(StringTable7.lookupString(10096), to < board.ranked.size());
        pageInfo.addProperty(StringTable1.decodeString2(10097), from > 0);
        if (to > from) {
            pageInfo.addProperty(StringTable2.decodeString2(10671), cursor(board.ranked.get(from)));
            pageInfo.addProperty(StringTable4.decodeString2(10098), cursor(board.ranked.get(to - 1)));
        } else {
            pageInfo.add(StringTable2.decodeString2(10671), JsonNull.INSTANCE);
            pageInfo.add(StringTable4.decodeString2(10098), JsonNull.INSTANCE);
        }
        JsonObject connection = new JsonObject();
        connection.addProperty(StringTableAdapterE.keyAt(6510), unnamed.StringTableAdapterA.decode(6516));
        connection.add(StringTableAdapterD.lookupLabel(9372), pageInfo);
        connection.add(StringTable2.decodeString2(9373), edges);
        return connection;
    }

    /** An entry as LeaderboardEntryFieldsAdapter and PlayerFieldsAdapter read it. */
    private static JsonObject entry(Entry e) {
        JsonObject player = new JsonObject();
        player.addProperty(StringTable6.resolveString(6510), StringTable6.decodeString6(6511));
        player.addProperty(StringTable8.lookup(590), e.player);
        if (e.handle != null) {
            JsonObject handle = new JsonObject();
            handle.addProperty(StringTable8.lookup(842), e.handle);
            JsonObject identity = new JsonObject();
            identity.add(StringTable8.lookup(4207), handle);
            player.add(StringTable8.lookup(6959), identity);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty(StringTable8.decodeString2(106), e.position);
        entry.addProperty(StringTable2.resolveString(10116), e.rank);
        entry.addProperty(StringTableAdapterD.decodeString2(10115), e.score);
        entry.add(StringTableAdapterF.lookupLabel(4192), player);
        return entry;
    }

    private static String cursor(Entry e) {
        return "position:" + e.position;
    }

    /** The position a cursor names; 0 (before the first) for none or a cursor not made here. */
    private static int position(String cursor) {
        try {
            return cursor == null ? 0 : Integer.parseInt(cursor.substring(cursor.indexOf(':') + 1));
        } catch (NumberFormatException notOurs) {
            return 0;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int integer(JsonObject object, String name, int absent) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? absent : e.getAsInt();
    }
}
