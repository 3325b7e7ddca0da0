/*
 * Part of the platform server stand-in (LocalPlatformServer): sign-in. The members it knows are the
 * ones a test created (createMember: login id, password, profiles); NgpLogin answers with the
 * member's account for the right password, else the failure the SDK maps to its login error, and
 * ProfileSwitch answers a profile of a known member with a fresh gamer access token. As in
 * Operations, each answer holds only the fields the SDK's response adapters read, named by the same
 * string-table calls (NgpLoginOperationAdapter, AccountAdapters, ProfileFragmentAdapters,
 * ProfileSwitchResponseAdapter), and the variables are read as the variables adapters write them.
 */
package localplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import unnamed.StringTable1;
import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable4;
import unnamed.StringTable5;
import unnamed.StringTable6;
import unnamed.StringTable7;
import unnamed.StringTable9;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

final class SignInOperations {
    /** A profile of a member: its guid and user id are made here; its name is also its gamer handle. */
    private static final class Profile {
        final String guid;
        final String name;
        final boolean owner;
        /** The profile's PIN; null when it is not locked. */
        String pin;

        Profile(String guid, String name, boolean owner) {
            this.guid = guid;
            this.name = name;
            this.owner = owner;
        }
    }

    private static final class Member {
        final String loginId;
        final String password;
        final String ownerGuid;
        final List<Profile> profiles = new ArrayList<>();
        /** A guest's account (WebAuthOperations makes them): not a registered member. */
        boolean guest;

        Member(String loginId, String password, String ownerGuid) {
            this.loginId = loginId;
            this.password = password;
            this.ownerGuid = ownerGuid;
        }
    }

    /** A sign-up under way: what its registration step was sent, and the member it found or made. */
    private static final class Signup {
        String email;
        String password;
        Member member;
    }

    private final AtomicInteger counter = new AtomicInteger();
    private final Map<String, Member> membersByLoginId = new HashMap<>();
    private final Map<String, Signup> signupsByFlowKey = new HashMap<>();

    /** Where the members' profiles are known as players (public users, preferred language). */
    private final ProfileOperations players;

    SignInOperations(Map<String, Function<JsonObject, JsonObject>> handlers, ProfileOperations players) {
        this.players = players;
        handlers.put("NgpLogin", this::login);
        handlers.put("ProfileSwitch", this::switchProfile);
        handlers.put("RefreshAccount", this::refreshAccount);
        handlers.put("NgpRegistrationConfiguration", this::registrationConfiguration);
        handlers.put("NgpSignupRegistrationSubmit", this::registrationSubmit);
        handlers.put("NgpSignupReturningAccountContinue", this::returningAccountContinue);
        handlers.put("NgpSignupAccountConfirm", this::accountConfirm);
    }

    synchronized void lockProfile(String guid, String pin) {
        for (Member member : membersByLoginId.values()) {
            for (Profile profile : member.profiles) {
                if (profile.guid.equals(guid)) {
                    profile.pin = pin;
                }
            }
        }
    }

    /** Takes the profile's gamer handle away, as for a profile that never chose one. */
    synchronized void removeHandle(String guid) {
        players.setHandle("user-" + guid, null);
    }

    synchronized void clear() {
        membersByLoginId.clear();
        signupsByFlowKey.clear();
    }

    synchronized void markGuest(String loginId) {
        membersByLoginId.get(loginId).guest = true;
    }

    /**
     * A member that signs in with loginId and password, with one profile per name (the first is
     * the account owner's); returns the profiles' guids in the same order.
     */
    synchronized List<String> createMember(String loginId, String password, String... profileNames) {
        int n = counter.incrementAndGet();
        Member member = new Member(loginId, password, "owner-" + n);
        List<String> guids = new ArrayList<>();
        for (int i = 0; i < profileNames.length; i++) {
            Profile profile = new Profile("profile-" + n + "-" + (i + 1), profileNames[i], i == 0);
            member.profiles.add(profile);
            guids.add(profile.guid);
            players.addPlayer("user-" + profile.guid, profile.name, "en");
        }
        membersByLoginId.put(loginId, member);
        return Collections.unmodifiableList(guids);
    }

    /**
     * Read as NgpLoginOperationAdapter names them; the credentials as MultiInputOperationVariablesAdapter
     * and its credentials adapter (type/d/ProcFileReader) write them. An unknown login id and a
     * wrong password get the failure with their causes (LoginFailureCause).
     */
    private synchronized JsonObject login(JsonObject variables) {
        JsonElement sent = variables.get(StringTableAdapterD.decodeString(6644));
        JsonObject credentials = sent != null && sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
        Member member = membersByLoginId.get(string(credentials, "userLoginId"));
        JsonObject result = new JsonObject();
        if (member == null || !member.password.equals(string(credentials, "password"))) {
            result.addProperty(StringTable3.fetch(6510), StringTable4.lookup(6640));
            result.addProperty(StringTable5.lookup(1219), member == null ? "INCORRECT_USER_LOGIN_ID" : "INCORRECT_PASSWORD");
        } else {
            result.addProperty(StringTable3.fetch(6510), StringTableAdapterE.decode(6638));
            result.add(StringTable9.load(5334), account(member));
        }
        JsonObject data = new JsonObject();
        data.add(StringTable9.decode(6643), result);
        return data;
    }

    /**
     * Read as AccountRequestAdapter (RefreshAccountQuery's response adapter) names them: the account
     * of the member whose profile is signed in, as the login answers it; none signed in: no account.
     */
    private synchronized JsonObject refreshAccount(JsonObject variables) {
        JsonObject data = new JsonObject();
        for (Member member : membersByLoginId.values()) {
            for (Profile profile : member.profiles) {
                if (("user-" + profile.guid).equals(players.signedIn())) {
                    data.add(StringTable9.load(5334), account(member));
                }
            }
        }
        return data;
    }

    /** The AccountFields fragment (AccountAdapters), with its type as the login selections name it. */
    private JsonObject account(Member member) {
        JsonObject account = new JsonObject();
        account.addProperty(StringTableAdapterF.get(6510), StringTable7.decrypt(6549));
        account.addProperty(unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۫ۻۋۮ_ۻ۱ۢ۠۬(9822), member.ownerGuid);
        account.addProperty(unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(9827), false);
        JsonArray profiles = new JsonArray();
        for (Profile profile : member.profiles) {
            profiles.add(profile(profile));
        }
        account.add(unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(8795), profiles);
        account.addProperty(unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff.ۥۖ۴(9820), member.guest ? "NON_REGISTERED_MEMBER" : "CURRENT_MEMBER");
        return account;
    }

    /** The ProfileFields fragment (ProfileFragmentAdapters), with its type as SecondarySelections names it. */
    private JsonObject profile(Profile profile) {
        JsonObject object = new JsonObject();
        object.addProperty(unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ۥۖ۴(6510), StringTable3.lookupString(12825));
        object.addProperty(StringTableAdapterF.lookupLabel7(10343), profile.guid);
        object.addProperty(StringTableAdapterC.lookupLabel3(586), "user-" + profile.guid);
        object.addProperty(StringTable1.lookupLabel2(30), profile.name);
        object.addProperty(StringTable5.lookupLabel7(10344), profile.owner);
        object.addProperty(StringTable7.lookupLabel2(10345), false);
        object.addProperty(StringTable6.lookupLabel6(10346), profile.pin != null);
        object.addProperty(StringTableAdapterB.lookupLabel6(10347), "en");
        JsonObject handle = new JsonObject();
        handle.addProperty(StringTable1.lookupLabel1(842), players.handle("user-" + profile.guid));
        JsonObject identity = new JsonObject();
        identity.add(StringTable4.lookupLabel1(4207), handle);
        object.add(StringTable2.lookupLabel8(6959), identity);
        // The profile's handle rules (the UPIConfiguration's UPIHandleConfiguration, types named as
        // ProfileFragmentAdapters match them): 3 to 16 letters, digits or underscores, required.
        JsonObject rules = new JsonObject();
        rules.addProperty(unnamed.NativeStrings.lookup(6510), unnamed.NativeStrings.lookup(10286));
        rules.addProperty(unnamed.NativeStrings.lookup(10381), 3);
        rules.addProperty(unnamed.NativeStrings.lookup(10382), 16);
        rules.addProperty(unnamed.NativeStrings.lookup(10372), "[A-Za-z0-9_]+");
        rules.addProperty(unnamed.NativeStrings.lookup(10380), true);
        JsonObject identityConfiguration = new JsonObject();
        identityConfiguration.addProperty(unnamed.NativeStrings.lookup(6510), unnamed.NativeStrings.lookup(10333));
        identityConfiguration.add(unnamed.NativeStrings.lookup(10304), rules);
        object.add(unnamed.NativeStrings.lookup(10348), identityConfiguration);
        JsonObject player = new JsonObject();
        player.addProperty(StringTableAdapterC.lookupLabel1(6964), players.preferredLanguage("user-" + profile.guid));
        player.addProperty(StringTableAdapterC.lookupLabel5(10298), "en");
        object.add(StringTable5.lookupLabel6(6515), player);
        return object;
    }

    /**
     * Read as ProfileSwitchResponseAdapter names them; the variables as
     * ProfileSwitchMutationVariablesAdapter writes them. A profile no member has gets the failure, and
     * a PIN-locked one asked for without its PIN the incorrect-PIN failure.
     */
    private synchronized JsonObject switchProfile(JsonObject variables) {
        String guid = string(variables, "profileGuid");
        Profile found = null;
        for (Member member : membersByLoginId.values()) {
            for (Profile profile : member.profiles) {
                if (profile.guid.equals(guid)) {
                    found = profile;
                }
            }
        }
        JsonObject result = new JsonObject();
        if (found == null || (found.pin != null && !found.pin.equals(string(variables, "profileAccessPin")))) {
            result.addProperty(unnamed.u6d0u6e6u6f1u6e0u6c1.ےۺ۰_۱(6510), unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.ۥۖ۴(6696));
            result.addProperty(unnamed.u6c9u6dbu6c2u6dau6c3._۫ۻۋۮ_ۻ۱ۢ۠۬(4372), found == null ? "PROFILE_DELETED" : "PROFILE_ACCESS_PIN_INCORRECT");
        } else {
            result.addProperty(unnamed.u6d0u6e6u6f1u6e0u6c1.ےۺ۰_۱(6510), unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da._۫ۻۋۮ_ۻ۱ۢ۠۬(6695));
            JsonObject token = new JsonObject();
            token.addProperty(unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(6689), "gat-" + counter.incrementAndGet());
            result.add(unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da._۫ۻۋۮ_ۻ۱ۢ۠۬(715), token);
            JsonObject gamerProfile = new JsonObject();
            gamerProfile.addProperty(unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed._۵_ۇۚ۷۵_(590), "gamer-" + found.guid);
            result.add(unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8._۴ۙہ۰ۚۅۓ(6690), gamerProfile);
            JsonObject user = new JsonObject();
            user.addProperty(unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff._۫ۻۋۮ_ۻ۱ۢ۠۬(590), "user-" + found.guid);
            result.add(unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc._۫ۻۋۮ_ۻ۱ۢ۠۬(6691), user);
            players.signIn("user-" + found.guid);
        }
        JsonObject data = new JsonObject();
        data.add(unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.__ۊ۟ۑ۷ۢۘ(6697), result);
        return data;
    }

    /*
     * Sign-up. Each answer is a flow state (SignupFlowStateResponseAdapter: flowKey, mode, error),
     * its mode one of the ModeFields inline fragments chosen by __typename (ModeAdapters). The
     * registration configuration starts a flow with the registration form; its submit (fields
     * email, password, consents) answers the trial's confirm step for a new email, the returning
     * account step for a member's email with that member's password, and ACCOUNT_ALREADY_EXISTS
     * for a member's email with another password. Continuing a returning account goes on to the
     * confirm step; confirming makes the new member (its one profile named after the email's
     * local part, so NgpLogin signs it in later) and answers its account with the account mode.
     */
    private synchronized JsonObject registrationConfiguration(JsonObject variables) {
        String flowKey = "flow-" + counter.incrementAndGet();
        signupsByFlowKey.put(flowKey, new Signup());
        return data(7184, flowState(flowKey, registrationForm(), null));
    }

    private synchronized JsonObject registrationSubmit(JsonObject variables) {
        String flowKey = string(variables, unnamed.NativeStrings.lookup(6553));
        Signup signup = signupsByFlowKey.get(flowKey);
        JsonElement sent = variables.get(unnamed.NativeStrings.lookup(6552));
        JsonObject fields = sent != null && sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
        String email = string(fields, "email");
        String password = string(fields, "password");
        if (signup == null || email == null || password == null) {
            return data(7221, flowState(flowKey == null ? "" : flowKey, registrationForm(),
                    error("UNKNOWN_ERROR", "Something went wrong", "Start signing up again.")));
        }
        Member member = membersByLoginId.get(email);
        if (member != null && !member.password.equals(password)) {
            return data(7221, flowState(flowKey, registrationForm(),
                    error("ACCOUNT_ALREADY_EXISTS", "Account exists", "An account with this email already exists. Sign in instead.")));
        }
        signup.email = email;
        signup.password = password;
        signup.member = member;
        return data(7221, flowState(flowKey, member != null ? returningAccount() : accountConfirm(), null));
    }

    private synchronized JsonObject returningAccountContinue(JsonObject variables) {
        String flowKey = string(variables, unnamed.NativeStrings.lookup(6553));
        Signup signup = signupsByFlowKey.get(flowKey);
        if (signup == null || signup.member == null) {
            return data(6756, flowState(flowKey == null ? "" : flowKey, registrationForm(),
                    error("UNKNOWN_ERROR", "Something went wrong", "Start signing up again.")));
        }
        return data(6756, flowState(flowKey, accountConfirm(), null));
    }

    private synchronized JsonObject accountConfirm(JsonObject variables) {
        String flowKey = string(variables, unnamed.NativeStrings.lookup(6553));
        Signup signup = signupsByFlowKey.get(flowKey);
        JsonObject result;
        if (signup == null || signup.email == null) {
            result = flowState(flowKey == null ? "" : flowKey, registrationForm(),
                    error("UNKNOWN_ERROR", "Something went wrong", "Start signing up again."));
        } else {
            if (signup.member == null) {
                createMember(signup.email, signup.password, signup.email.split("@")[0]);
                signup.member = membersByLoginId.get(signup.email);
            }
            JsonObject accountMode = mode(10916);
            JsonObject modeAccount = new JsonObject();
            modeAccount.addProperty(unnamed.NativeStrings.lookup(9822), signup.member.ownerGuid);
            modeAccount.addProperty(unnamed.NativeStrings.lookup(9827), false);
            accountMode.add(unnamed.NativeStrings.lookup(5334), modeAccount);
            result = flowState(flowKey, accountMode, null);
            result.add(unnamed.NativeStrings.lookup(5334), account(signup.member));
            signupsByFlowKey.remove(flowKey);
        }
        return data(6551, result);
    }

    /** The registration form (SignupFormMode): title, email and password inputs, one required consent, submit. */
    private JsonObject registrationForm() {
        JsonObject form = mode(10914);
        form.add(unnamed.NativeStrings.lookup(57), text("Create your account"));
        form.add(unnamed.NativeStrings.lookup(588), input("Email", false, 5, 50));
        form.add(unnamed.NativeStrings.lookup(3672), input("Password", true, 6, 60));
        JsonArray consents = new JsonArray();
        consents.add(consent("terms", "I agree to the Terms of Use.", true));
        form.add(unnamed.NativeStrings.lookup(10894), consents);
        JsonObject submit = new JsonObject();
        submit.add(unnamed.NativeStrings.lookup(1215), text("Next"));
        form.add(unnamed.NativeStrings.lookup(10895), submit);
        return form;
    }

    /** The returning account step (NGPSignupReturningAccountMode): title, description, continue. */
    private JsonObject returningAccount() {
        JsonObject returning = mode(10917);
        returning.add(unnamed.NativeStrings.lookup(57), text("Welcome back"));
        returning.add(unnamed.NativeStrings.lookup(6533), text("We found your account."));
        JsonObject next = new JsonObject();
        next.add(unnamed.NativeStrings.lookup(1215), text("Continue"));
        returning.add(unnamed.NativeStrings.lookup(11116), next);
        return returning;
    }

    /** The trial's confirm step (NGPSignupAccountConfirmMode): title, required primary consent, terms and privacy links, accept. */
    private JsonObject accountConfirm() {
        JsonObject confirm = mode(10926);
        confirm.add(unnamed.NativeStrings.lookup(57), text("Start your free trial"));
        confirm.add(unnamed.NativeStrings.lookup(6533), text("Play with a trial membership."));
        confirm.add(unnamed.NativeStrings.lookup(11031), consent("trial", "I agree to start my trial.", true));
        confirm.addProperty(unnamed.NativeStrings.lookup(11044), "https://localplatform.test/terms");
        confirm.addProperty(unnamed.NativeStrings.lookup(10896), "https://localplatform.test/privacy");
        JsonObject accept = new JsonObject();
        accept.add(unnamed.NativeStrings.lookup(1215), text("Start trial"));
        confirm.add(unnamed.NativeStrings.lookup(11045), accept);
        return confirm;
    }

    private static JsonObject mode(int typeIndex) {
        JsonObject mode = new JsonObject();
        mode.addProperty(unnamed.NativeStrings.lookup(6510), unnamed.NativeStrings.lookup(typeIndex));
        return mode;
    }

    /** A text object: its type and the localized-string fragment's value. */
    private static JsonObject text(String value) {
        JsonObject text = new JsonObject();
        text.addProperty(unnamed.NativeStrings.lookup(6510), "LocalizedString");
        text.addProperty(unnamed.NativeStrings.lookup(1255), value);
        return text;
    }

    /** An input (InputFieldResponseAdapter): label, masked, length bounds. */
    private static JsonObject input(String label, boolean masked, int minLength, int maxLength) {
        JsonObject input = new JsonObject();
        input.addProperty(unnamed.NativeStrings.lookup(6510), "TextInput");
        JsonObject labelObject = new JsonObject();
        labelObject.addProperty(unnamed.NativeStrings.lookup(1255), label);
        input.add(unnamed.NativeStrings.lookup(1215), labelObject);
        input.addProperty(unnamed.NativeStrings.lookup(9869), masked);
        input.addProperty(unnamed.NativeStrings.lookup(6610), minLength);
        input.addProperty(unnamed.NativeStrings.lookup(6611), maxLength);
        return input;
    }

    /** A consent (ConsentAdapters): key, required, label, not pre-checked. */
    private static JsonObject consent(String key, String label, boolean required) {
        JsonObject consent = new JsonObject();
        consent.addProperty(unnamed.NativeStrings.lookup(6510), "Consent");
        consent.addProperty(unnamed.NativeStrings.lookup(9380), key);
        consent.addProperty(unnamed.NativeStrings.lookup(9381), required);
        consent.add(unnamed.NativeStrings.lookup(1215), text(label));
        consent.addProperty(unnamed.NativeStrings.lookup(9379), false);
        return consent;
    }

    /** A flow state's error: its reason and an alert with a title and message. */
    private static JsonObject error(String reason, String title, String message) {
        JsonObject alert = new JsonObject();
        alert.add(unnamed.NativeStrings.lookup(57), text(title));
        alert.add("message", text(message));
        JsonObject error = new JsonObject();
        error.addProperty(unnamed.NativeStrings.lookup(4372), reason);
        error.add(unnamed.NativeStrings.lookup(328), alert);
        return error;
    }

    private static JsonObject flowState(String flowKey, JsonObject mode, JsonObject error) {
        JsonObject state = new JsonObject();
        state.addProperty(unnamed.NativeStrings.lookup(6510), "SignupResult");
        state.addProperty(unnamed.NativeStrings.lookup(6553), flowKey);
        state.add(unnamed.NativeStrings.lookup(5761), mode);
        if (error != null) {
            state.add("error", error);
        }
        return state;
    }

    private static JsonObject data(int rootIndex, JsonObject result) {
        JsonObject data = new JsonObject();
        data.add(unnamed.NativeStrings.lookup(rootIndex), result);
        return data;
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
