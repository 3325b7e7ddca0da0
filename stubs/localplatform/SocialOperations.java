/*
 * Part of the platform server stand-in (LocalPlatformServer): the social graph. It keeps the
 * players a test adds (addPlayer: an id and a gamer handle), and per player their friends, the
 * invites they sent and the players they blocked, as the test's calls (invite, accept, block) and
 * the SDK's mutations change them. The SDK's requests are answered for the player signed in (the
 * profile sign-in switched to, as ProfileOperations keeps it). As in Operations, each answer holds
 * only the fields the SDK's response adapters read, named by the same string-table calls
 * (CurrentPlayerFriendshipsQueryAdapter, InterfaceProxyHelper, PlayerFieldsAdapter, ExtLogger,
 * MetricAdapters), and the variables are read as RemoveFriendVariablesAdapter writes them.
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import unnamed.StringTable1;
import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable4;
import unnamed.StringTable6;
import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterC;

public final class SocialOperations {
    private static final class Player {
        final String id;
        final String handle;
        boolean online;
        final Map<String, String> friendsSince = new LinkedHashMap<>();
        final Set<String> invitesSent = new LinkedHashSet<>();
        final Map<String, String> blockedSince = new LinkedHashMap<>();

        Player(String id, String handle) {
            this.id = id;
            this.handle = handle;
        }
    }

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final ProfileOperations profiles;

    SocialOperations(Map<String, Function<JsonObject, JsonObject>> handlers, ProfileOperations profiles) {
        this.profiles = profiles;
        handlers.put("NgpFriendshipFriends", this::friends);
        handlers.put("NgpPlayerPrivacyBlocks", this::blocks);
        handlers.put("NgpFriendshipRemoveFriend", this::removeFriend);
        handlers.put("NgpPlayerPrivacyRemoveBlock", this::removeBlock);
    }

    synchronized void clear() {
        players.clear();
    }

    /** A new player with this gamer handle (known to the profiles operations too); returns its player id. */
    public synchronized String addPlayer(String handle) {
        String id = "player-" + counter.incrementAndGet();
        players.put(id, new Player(id, handle));
        profiles.addPlayer(id, handle, "en");
        return id;
    }

    /** from invites to; an invite meeting one the other way makes them friends. */
    public synchronized void invite(String from, String to) {
        Player sender = player(from);
        Player receiver = player(to);
        if (sender.blockedSince.containsKey(to) || receiver.blockedSince.containsKey(from)
                || sender.friendsSince.containsKey(to)) {
            return;
        }
        if (receiver.invitesSent.remove(from)) {
            String now = Instant.now().toString();
            sender.friendsSince.put(to, now);
            receiver.friendsSince.put(from, now);
        } else {
            sender.invitesSent.add(to);
        }
    }

    /** player accepts the invite inviter sent: they become friends. */
    public synchronized void accept(String player, String inviter) {
        if (player(inviter).invitesSent.contains(player)) {
            invite(player, inviter);
        }
    }

    /** player blocks other: any friendship or invite between them ends. */
    public synchronized void block(String player, String other) {
        Player a = player(player);
        Player b = player(other);
        a.friendsSince.remove(other);
        b.friendsSince.remove(player);
        a.invitesSent.remove(other);
        b.invitesSent.remove(player);
        a.blockedSince.put(other, Instant.now().toString());
    }

    public synchronized void setOnline(String player, boolean online) {
        player(player).online = online;
    }

    /** The signed-in player (joining the graph on its first use), or null. */
    private String viewer() {
        String id = profiles.signedIn();
        if (id != null) {
            players.putIfAbsent(id, new Player(id, profiles.handle(id)));
        }
        return id;
    }

    private Player player(String id) {
        Player p = players.get(id);
        if (p == null && id.equals(viewer())) {
            p = players.get(id);
        }
        if (p == null) {
            throw new IllegalArgumentException("no player " + id);
        }
        return p;
    }

    /** The viewer's ngpCurrentPlayer object around the list it names, or null with no viewer. */
    private JsonObject currentPlayer(String viewer, String listName, JsonArray list) {
        JsonObject data = new JsonObject();
        if (viewer == null) {
            data.add(StringTable2.lookup(6577), JsonNull.INSTANCE);
            return data;
        }
        JsonObject current = new JsonObject();
        current.addProperty(StringTableAdapterA.lookup(6510), "NGPCurrentPlayer");
        current.addProperty(StringTable3.lookup(590), viewer);
        current.add(listName, list);
        data.add(StringTable2.lookup(6577), current);
        return data;
    }

    /** A player as PlayerFieldsAdapter reads it, with its presence as ExtLogger reads it. */
    private JsonObject playerObject(Player p, boolean withPresence) {
        JsonObject o = new JsonObject();
        o.addProperty(StringTable7.lookup(6510), "NGPPlayer");
        o.addProperty(StringTable8.lookup(590), p.id);
        JsonObject handle = new JsonObject();
        handle.addProperty(StringTable8.lookup(842), p.handle);
        JsonObject identity = new JsonObject();
        identity.add(StringTable8.lookup(4207), handle);
        o.add(StringTable8.lookup(6959), identity);
        o.add(StringTable8.lookup(10751), JsonNull.INSTANCE);
        if (withPresence) {
            JsonObject presence = new JsonObject();
            presence.addProperty(StringTableAdapterC.decodeString1(856), p.online ? "ONLINE" : "OFFLINE");
            presence.add(StringTable3.decodeString1(6770), JsonNull.INSTANCE);
            presence.add(StringTableAdapterB.decodeString5(6764), JsonNull.INSTANCE);
            o.add(StringTable6.decodeString1(6772), presence);
        }
        return o;
    }

    /** NgpFriendshipFriends: the viewer's friends, with when each friendship began. */
    private synchronized JsonObject friends(JsonObject variables) {
        String viewer = viewer();
        JsonArray list = new JsonArray();
        if (viewer != null) {
            for (Map.Entry<String, String> e : player(viewer).friendsSince.entrySet()) {
                JsonObject friendship = new JsonObject();
                friendship.addProperty(StringTable1.lookup(6573), e.getValue());
                friendship.add(unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed._۫ۻۋۮ_ۻ۱ۢ۠۬(6582), JsonNull.INSTANCE);
                friendship.add(StringTable4.lookup(4192), playerObject(player(e.getKey()), true));
                list.add(friendship);
            }
        }
        return currentPlayer(viewer, unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۱ۉۢۋۢ_ۑۡۉ_ے(7207), list);
    }

    /** NgpPlayerPrivacyBlocks: the players the viewer blocked. */
    private synchronized JsonObject blocks(JsonObject variables) {
        String viewer = viewer();
        JsonArray list = new JsonArray();
        if (viewer != null) {
            for (Map.Entry<String, String> e : player(viewer).blockedSince.entrySet()) {
                JsonObject block = new JsonObject();
                block.addProperty(StringTable1.lookup(6573), e.getValue());
                block.add(StringTable4.lookup(4192), playerObject(player(e.getKey()), false));
                list.add(block);
            }
        }
        return currentPlayer(viewer, StringTable6.lookup(7151), list);
    }

    /**
     * NgpFriendshipRemoveFriend: ends the viewer's friendship with the player named in the input;
     * answers the removed player, or the not-found type when they were not friends.
     */
    private synchronized JsonObject removeFriend(JsonObject variables) {
        JsonElement input = variables.get(StringTable4.decodeString2(205));
        JsonElement id = input != null && input.isJsonObject() ? input.getAsJsonObject().get(StringTable8.decodeString5(4194)) : null;
        String playerId = id == null || id.isJsonNull() ? null : id.getAsString();
        JsonObject result = new JsonObject();
        String viewer = viewer();
        Player me = viewer == null ? null : players.get(viewer);
        if (me != null && playerId != null && me.friendsSince.remove(playerId) != null) {
            players.get(playerId).friendsSince.remove(viewer);
            result.addProperty(StringTable9.decodeString4(6510), unnamed.StringTable5.decodeString2(6852));
            result.addProperty(StringTable8.decodeString5(4194), playerId);
        } else {
            result.addProperty(StringTable9.decodeString4(6510), unnamed.StringTableAdapterF.lookupLabel(6853));
            result.addProperty(StringTable1.decodeString3(6533), "not friends: " + playerId);
        }
        JsonObject data = new JsonObject();
        data.add(unnamed.StringTableAdapterC.lookupLabel(6855), result);
        return data;
    }

    /** The player id of the mutation's input object, as the variables adapters write it. */
    private static String inputPlayerId(JsonObject variables) {
        JsonElement input = variables.get(StringTable4.decodeString2(205));
        JsonElement id = input != null && input.isJsonObject() ? input.getAsJsonObject().get(StringTable8.decodeString5(4194)) : null;
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }

    /**
     * NgpPlayerPrivacyRemoveBlock: ends the viewer's block of the player named in the input;
     * answers the unblocked id (a/CpuMetrics' success fragment), or the block-not-found type.
     */
    private synchronized JsonObject removeBlock(JsonObject variables) {
        String playerId = inputPlayerId(variables);
        String viewer = viewer();
        Player me = viewer == null ? null : players.get(viewer);
        JsonObject result = new JsonObject();
        if (me != null && playerId != null && me.blockedSince.remove(playerId) != null) {
            result.addProperty(StringTable9.decodeString4(6510), StringTableAdapterA.read(6656));
            result.addProperty(unnamed.StringTableAdapterD.lookup(6655), playerId);
        } else {
            result.addProperty(StringTable9.decodeString4(6510), StringTableAdapterB.stringAt(6658));
            result.addProperty(StringTable1.decodeString3(6533), "not blocked: " + playerId);
        }
        JsonObject data = new JsonObject();
        data.add(StringTable4.decrypt(6659), result);
        return data;
    }
}
