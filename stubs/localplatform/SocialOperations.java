/*
 * Part of the platform server stand-in (LocalPlatformServer): the social graph. It keeps the
 * players a test adds (addPlayer: an id and a gamer handle), and per player their friends, the
 * invites they sent and the players they blocked, as the test's calls (invite, accept, block) and
 * the SDK's mutations change them. The SDK's requests are answered for the player signed in (the
 * profile sign-in switched to, as ProfileOperations keeps it). As in Operations, each answer holds
 * only the fields the SDK's response adapters read, named by the same string-table calls
 * (CurrentPlayerFriendshipsQueryAdapter, InterfaceProxyHelper, PlayerFieldsAdapter, ExtLogger,
 * MetricAdapters), and the variables are read as RemoveFriendVariablesAdapter writes them.
 * It also answers the screens' operations: invitations received, send/accept/reject invitation,
 * player by handle, recommended friends, add block, report player (kept, see reports()) and the
 * privacy settings (the online visibility), each read and written as the SDK's adapters name them.
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
        /** Privacy settings by id: their scope (YOU or FRIENDS). */
        final Map<String, String> privacy = new LinkedHashMap<>();
        /** When each invite this player sent was made, by receiver. */
        final Map<String, String> invitedAt = new LinkedHashMap<>();

        Player(String id, String handle) {
            this.id = id;
            this.handle = handle;
        }
    }

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final ProfileOperations profiles;
    private final List<JsonObject> reports = new ArrayList<>();

    private static String t(int index) {
        return StringTable3.lookup(index);
    }

    SocialOperations(Map<String, Function<JsonObject, JsonObject>> handlers, ProfileOperations profiles) {
        this.profiles = profiles;
        handlers.put("NgpFriendshipFriends", this::friends);
        handlers.put("NgpPlayerPrivacyBlocks", this::blocks);
        handlers.put("NgpFriendshipRemoveFriend", this::removeFriend);
        handlers.put("NgpPlayerPrivacyRemoveBlock", this::removeBlock);
        handlers.put("NgpFriendshipInvitationsReceived", this::invitationsReceived);
        handlers.put("NgpFriendshipRecommendedFriends", this::recommendedFriends);
        handlers.put("NgpPlayerByHandle", this::playerByHandle);
        handlers.put("NgpFriendshipSendInvitation", this::sendInvitation);
        handlers.put("NgpFriendshipAcceptInvitation", this::acceptInvitation);
        handlers.put("NgpFriendshipRejectInvitation", this::rejectInvitation);
        handlers.put("NgpPlayerPrivacyAddBlock", this::addBlock);
        handlers.put("NgpFriendshipReportPlayer", this::reportPlayer);
        handlers.put("NpgPrivacySetting", this::privacySettings);
        handlers.put("NpgPrivacySettingUpdate", this::updatePrivacySetting);
    }

    synchronized void clear() {
        players.clear();
        reports.clear();
    }

    /** The reports the SDK sent, as their input objects, oldest first. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** Whether player sent other a friend invite still pending. */
    public synchronized boolean invited(String player, String other) {
        return player(player).invitesSent.contains(other);
    }

    /** Whether the two are friends. */
    public synchronized boolean friends(String player, String other) {
        return player(player).friendsSince.containsKey(other);
    }

    /** Whether player blocked other. */
    public synchronized boolean blocked(String player, String other) {
        return player(player).blockedSince.containsKey(other);
    }

    /** The scope (YOU or FRIENDS) of player's online visibility. */
    public synchronized String onlineVisibility(String player) {
        return privacy(player(player)).get(ONLINE_VISIBILITY);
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
            sender.invitedAt.put(to, Instant.now().toString());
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
        o.addProperty(StringTable7.lookup(6510), t(6511));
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

    /**
     * A player with all the fragments the invitation, recommendation and by-handle adapters read:
     * presence, social evidence (none kept), the viewer's block of them and their friendship
     * status as the viewer sees it.
     */
    private JsonObject fullPlayerObject(Player viewer, Player p) {
        JsonObject o = playerObject(p, true);
        o.add(t(10425), new JsonArray());
        JsonObject block = new JsonObject();
        String blockedAt = viewer.blockedSince.get(p.id);
        block.addProperty(t(856), blockedAt != null ? "BLOCKED" : "NONE");
        block.addProperty(t(6573), blockedAt);
        o.add(t(1290), block);
        String status = viewer.friendsSince.containsKey(p.id) ? "FRIENDS"
                : viewer.invitesSent.contains(p.id) ? "SENT_FRIEND_INVITE"
                : p.invitesSent.contains(viewer.id) ? "RECEIVED_FRIEND_INVITE" : "NONE";
        JsonObject friendship = new JsonObject();
        friendship.addProperty(t(856), status);
        o.add(t(11524), friendship);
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

    /** The id of the online-visibility privacy setting, as the SDK names it. */
    private static final String ONLINE_VISIBILITY = t(8195);

    /** A player's privacy settings; the online visibility is FRIENDS until changed. */
    private static Map<String, String> privacy(Player p) {
        p.privacy.putIfAbsent(ONLINE_VISIBILITY, "FRIENDS");
        return p.privacy;
    }

    /** The viewer's Player, or null with nobody signed in. */
    private Player me() {
        String viewer = viewer();
        return viewer == null ? null : players.get(viewer);
    }

    /** A string field of the mutation's input object, or null. */
    private static String inputString(JsonObject variables, String field) {
        JsonElement input = variables.get(t(205));
        JsonElement value = input != null && input.isJsonObject() ? input.getAsJsonObject().get(field) : null;
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A mutation's result object: the type (a token) and its one field, under the root field's name. */
    private static JsonObject result(int rootField, int type, int field, String value) {
        JsonObject result = new JsonObject();
        result.addProperty(t(6510), t(type));
        result.addProperty(t(field), value);
        JsonObject data = new JsonObject();
        data.add(t(rootField), result);
        return data;
    }

    /** NgpFriendshipInvitationsReceived: the invites other players sent the viewer, with their senders. */
    private synchronized JsonObject invitationsReceived(JsonObject variables) {
        Player me = me();
        JsonArray list = new JsonArray();
        if (me != null) {
            for (Player p : players.values()) {
                if (p.invitesSent.contains(me.id)) {
                    JsonObject invitation = new JsonObject();
                    invitation.addProperty(t(6573), p.invitedAt.get(me.id));
                    invitation.add(t(6582), JsonNull.INSTANCE);
                    invitation.add(t(4680), fullPlayerObject(me, p));
                    list.add(invitation);
                }
            }
        }
        return currentPlayer(me == null ? null : me.id, t(6583), list);
    }

    /**
     * NgpFriendshipRecommendedFriends: every other player with no friendship, invite or block
     * between them and the viewer, recommended for game interaction.
     */
    private synchronized JsonObject recommendedFriends(JsonObject variables) {
        Player me = me();
        JsonArray list = new JsonArray();
        if (me != null) {
            for (Player p : players.values()) {
                if (p != me && !me.friendsSince.containsKey(p.id) && !me.invitesSent.contains(p.id)
                        && !p.invitesSent.contains(me.id) && !me.blockedSince.containsKey(p.id)
                        && !p.blockedSince.containsKey(me.id)) {
                    JsonObject recommendation = new JsonObject();
                    recommendation.addProperty(t(7229), "GAME_INTERACTION");
                    recommendation.add(t(4192), fullPlayerObject(me, p));
                    list.add(recommendation);
                }
            }
        }
        return currentPlayer(me == null ? null : me.id, t(7230), list);
    }

    /** NgpPlayerByHandle: the player with the handle of the player input, or the not-found type. */
    private synchronized JsonObject playerByHandle(JsonObject variables) {
        JsonElement input = variables.get(t(4207));
        JsonElement handleValue = input != null && input.isJsonObject() ? input.getAsJsonObject().get("handle") : null;
        String handle = handleValue == null || handleValue.isJsonNull() ? null : handleValue.getAsString();
        Player me = me();
        Player found = null;
        for (Player p : players.values()) {
            if (p != me && p.handle != null && p.handle.equals(handle) && (me == null || !p.blockedSince.containsKey(me.id))) {
                found = p;
            }
        }
        JsonObject player;
        if (found != null && me != null) {
            player = fullPlayerObject(me, found);
        } else {
            player = new JsonObject();
            player.addProperty(t(6510), t(6513));
            player.addProperty(t(4194), "");
            JsonObject description = new JsonObject();
            description.addProperty(t(1255), "no player " + handle);
            player.add(t(6512), description);
        }
        JsonObject data = new JsonObject();
        data.add(t(6515), player);
        return data;
    }

    /** NgpFriendshipSendInvitation: the viewer invites the receiver (a counter-invite makes them friends). */
    private synchronized JsonObject sendInvitation(JsonObject variables) {
        String receiver = inputString(variables, t(6584));
        Player me = me();
        Player other = receiver == null ? null : players.get(receiver);
        if (me == null || other == null || other == me || me.blockedSince.containsKey(receiver) || other.blockedSince.containsKey(me.id)) {
            return result(6592, 6589, 6533, "cannot invite " + receiver);
        }
        if (me.friendsSince.containsKey(receiver)) {
            return result(6592, 6587, 6533, "already friends: " + receiver);
        }
        if (me.invitesSent.contains(receiver)) {
            return result(6592, 6586, 6533, "already invited: " + receiver);
        }
        invite(me.id, receiver);
        return result(6592, 6585, 6584, receiver);
    }

    /** NgpFriendshipAcceptInvitation: the invite the sender sent the viewer makes them friends. */
    private synchronized JsonObject acceptInvitation(JsonObject variables) {
        String sender = inputString(variables, t(6532));
        Player me = me();
        Player other = sender == null ? null : players.get(sender);
        if (me == null || other == null || !other.invitesSent.contains(me.id)) {
            return result(6543, 6537, 6533, "no invitation from " + sender);
        }
        accept(me.id, sender);
        return result(6543, 6536, 6532, sender);
    }

    /** NgpFriendshipRejectInvitation: the invite the sender sent the viewer ends. */
    private synchronized JsonObject rejectInvitation(JsonObject variables) {
        String sender = inputString(variables, "senderId");
        Player me = me();
        Player other = sender == null ? null : players.get(sender);
        if (me == null || other == null || !other.invitesSent.remove(me.id)) {
            return result(6809, 6537, 6533, "no invitation from " + sender);
        }
        other.invitedAt.remove(me.id);
        return result(6809, 6807, 6532, sender);
    }

    /** NgpPlayerPrivacyAddBlock: the viewer blocks the player (ending any friendship or invite). */
    private synchronized JsonObject addBlock(JsonObject variables) {
        String playerId = inputPlayerId(variables);
        Player me = me();
        if (me == null || playerId == null || !players.containsKey(playerId)) {
            return result(6665, 6664, 6533, "no player " + playerId);
        }
        if (playerId.equals(me.id)) {
            return result(6665, 6662, 6533, "cannot block oneself");
        }
        if (me.blockedSince.containsKey(playerId)) {
            return result(6665, 6663, 6533, "already blocked: " + playerId);
        }
        block(me.id, playerId);
        return result(6665, 6661, 6660, playerId);
    }

    /** NgpFriendshipReportPlayer: keeps the report (its input object); accepted when it names a known player. */
    private synchronized JsonObject reportPlayer(JsonObject variables) {
        JsonElement input = variables.get(t(205));
        JsonObject report = input != null && input.isJsonObject() ? input.getAsJsonObject() : new JsonObject();
        JsonElement id = report.get("playerId");
        boolean known = me() != null && id != null && !id.isJsonNull() && players.containsKey(id.getAsString());
        if (known) {
            reports.add(report);
        }
        JsonObject result = new JsonObject();
        result.addProperty(t(6510), t(7148));
        result.addProperty(t(7147), known);
        JsonObject data = new JsonObject();
        data.add(t(2745), result);
        return data;
    }

    /** NpgPrivacySetting: the viewer's privacy settings with their scopes. */
    private synchronized JsonObject privacySettings(JsonObject variables) {
        Player me = me();
        JsonObject data = new JsonObject();
        if (me == null) {
            data.add(t(6577), JsonNull.INSTANCE);
            return data;
        }
        JsonArray settings = new JsonArray();
        for (Map.Entry<String, String> e : privacy(me).entrySet()) {
            JsonObject setting = new JsonObject();
            setting.addProperty(t(590), e.getKey());
            setting.addProperty(t(6557), e.getValue());
            settings.add(setting);
        }
        JsonObject privacySettings = new JsonObject();
        privacySettings.add(t(2825), settings);
        JsonObject current = new JsonObject();
        current.add(t(2620), privacySettings);
        data.add(t(6577), current);
        return data;
    }

    /** NpgPrivacySettingUpdate: sets the scope (YOU or FRIENDS) of one of the viewer's settings. */
    private synchronized JsonObject updatePrivacySetting(JsonObject variables) {
        String setting = inputString(variables, t(7052));
        String scope = inputString(variables, t(6557));
        Player me = me();
        if (me == null || setting == null || !("YOU".equals(scope) || "FRIENDS".equals(scope))) {
            return result(7055, 7054, 6533, "cannot set " + setting + " to " + scope);
        }
        privacy(me).put(setting, scope);
        return result(7055, 7053, 7052, setting);
    }
}
