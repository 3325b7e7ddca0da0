/*
 * Enumerates the status codes, each with a fixed int, and the sign of that int alone decides
 * isSuccess and isError: a code counts as success at 0 or above and as an error below 0.
 * isNetworkError, isNetworkUnavailable and isNonFatalNetworkError test membership in fixed sets of
 * constants, while isRestartRequired tests the constant's name. fromValue and its alias fromCode
 * turn a stored int back into a constant by scanning every value, and give null when none matches.
 */
package com.netflix.mediaclient;

/**
 * The status codes the SDK's calls end with. A code's value is 0 or more for success and negative
 * for an error; the values are this build's own (no caller states one), unique per code.
 */
public enum StatusCode {
    /**
     * These four are the only non-negative codes, so isSuccess is true for IN_PROGRESS and Data as
     * well as for OK and SUCCESS; for example, IN_PROGRESS has value 2, and 2 >= 0.
     */
    OK(0),
    SUCCESS(1),
    IN_PROGRESS(2),
    Data(3),
    /**
     * Error values count down one by one from -1 here to -178 at the end, so each value occurs
     * once and fromValue finds at most one match; a new code needs a value not used above.
     */
    ACCOUNT_CONFIRM_FAILED(-1),
    ACCOUNT_LOGGED_OUT(-2),
    ACCOUNT_NOT_FOUND_EMAIL(-3),
    ACCOUNT_NOT_FOUND_PHONE(-4),
    ACCOUNT_ON_HOLD(-5),
    ACTIVITY_FINISHED(-6),
    ACTIVITY_NOT_AVAILABLE(-7),
    ACTIVITY_UNAVAILABLE(-8),
    ALREADY_EXISTS(-9),
    ALREADY_INITIALIZED(-10),
    APP_PLATFORM_ERROR(-11),
    AUTHENTICATION_FAILED(-12),
    AUTHORIZATION_FAILED(-13),
    CACHE_ERROR(-14),
    CACHE_MISS(-15),
    CANCELLED(-16),
    CLIENT_ERROR(-17),
    CONFIG_ERROR(-18),
    CONFIG_INVALID(-19),
    CONFIG_MISSING(-20),
    CPU_NUMBER(-21),
    DATABASE_ERROR(-22),
    DATA_NOT_FOUND(-23),
    DEFAULT(-24),
    DEVICE_NOT_SUPPORTED(-25),
    DOWNLOAD_FAILED(-26),
    DRM_FAILURE_KEY_REQUEST(-27),
    DRM_FAILURE_PROVIDE_KEY_RESPONSE(-28),
    DRM_FAILURE_RESTORE_KEY(-29),
    DRM_UNKNOWN_ERROR(-30),
    EMAIL_ACCOUNT_NOT_FOUND(-31),
    EMAIL_NOT_FOUND(-32),
    EMAIL_NOT_RECOGNIZED(-33),
    EMAIL_NOT_REGISTERED(-34),
    EMPTY_RESPONSE(-35),
    ERROR_GAMER_ACCESS_TOKEN_DISABLED(-36),
    ERROR_GAMER_PROFILE_ID_IS_NULL(-37),
    EXECUTE_FAILED(-38),
    FAILURE(-39),
    FEATURE_DISABLED(-40),
    FEATURE_UNAVAILABLE(-41),
    FRIEND_NOT_FOUND(-42),
    GAMER_PROFILE_ID_CREATION_FAILURE(-43),
    GAME_NOT_FOUND(-44),
    GAME_NOT_INSTALLED(-45),
    GAME_NO_LONGER_AVAILABLE(-46),
    GAME_UPDATE_REQUIRED(-47),
    GMS_INVALID(-48),
    GMS_OUTDATED(-49),
    GMS_UNAVAILABLE(-50),
    HANDLE_CHANGE_FAILED(-51),
    HANDLE_INVALID(-52),
    HANDLE_REJECTED(-53),
    INCORRECT_PASSWORD(-54),
    INIT_FAILED(-55),
    INIT_SERVICE_TIMEOUT(-56),
    INIT_SERVICE_TIMEOUT_WEBSOCKET(-57),
    INTERNAL_ERROR(-58),
    INVALID_ARGUMENT(-59),
    INVALID_FULL_HANDLE(-60),
    INVALID_PASSWORD(-61),
    INVALID_REQUEST(-62),
    INVALID_RESPONSE(-63),
    ITEM_LOCKED(-64),
    LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED(-65),
    LICENSE_VALIDATION_FAILED(-66),
    LOAD_ERROR(-67),
    LOGIN_CONFIGURATION_ERROR(-68),
    LOGIN_FAILED(-69),
    LOGIN_REQUIRED(-70),
    LOGOUT_FAILED(-71),
    LOGOUT_REQUIRED(-72),
    MEDIADRM_ILLEGAL_STATE(-73),
    MISSING_PASSWORD(-74),
    MISSING_SITE_KEY(-75),
    MSL_BAD_CHALLENGE(-76),
    MSL_ERROR(-77),
    MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT(-78),
    MSL_INIT_FAILED(-79),
    MSL_SWITCH_PROFILE_FAILED(-80),
    NETWORK_ERROR(-81),
    NETWORK_FAILURE(-82),
    NET_CONNECTION_ERROR(-83),
    NET_GENERAL_NETWORK_ERROR(-84),
    NET_TIMEOUT(-85),
    NET_UNKNOWN_HOST(-86),
    NGP_ACCESS_FORCE_LOGOUT(-87),
    NGP_ACCESS_LOGOUT_SUGGESTED(-88),
    NGP_ACCESS_PROFILE_RESELECTION_REQUIRED(-89),
    NGP_GUEST_ACCOUNT_ERROR(-90),
    NGP_OFFLINE_TOKEN_EXPIRED(-91),
    NGP_REGISTRATION_CONFIGURATION_ERROR(-92),
    NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA(-93),
    NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND(-94),
    NOT_FOUND(-95),
    NOT_INITIALIZED(-96),
    NO_ACCOUNT_FOR_EMAIL(-97),
    NO_ACCOUNT_FOR_PHONE(-98),
    NO_CONNECTION(-99),
    NO_CONNECTIVITY(-100),
    NRTS_MISSING_MESSAGES(-101),
    NRTS_MISSING_SUBSCRIPTION_TOPIC(-102),
    NRTS_PARSE_ERROR(-103),
    PACKAGE_NOT_FOUND(-104),
    PARSE_ERROR(-105),
    PHONE_ACCOUNT_NOT_FOUND(-106),
    PHONE_NOT_FOUND(-107),
    PLATFORM_UNAVAILABLE(-108),
    PLAYER_BLOCKED(-109),
    PLAYER_NOT_FOUND(-110),
    PRIMARY_PROFILE_NOT_FOUND(-111),
    PROFILE_GATE_REQUIRED(-112),
    PROFILE_LOCKED(-113),
    PROFILE_NOT_SELECTED(-114),
    PROFILE_SWITCH_ERROR(-115),
    QUOTA_EXCEEDED(-116),
    RATE_LIMITED(-117),
    REGISTRATION_FAILED(-118),
    REGISTRATION_PENDING(-119),
    REGISTRATION_SUBMIT_FAILED(-120),
    REQUEST_FAILED(-121),
    REQUEST_TIMEOUT(-122),
    RESPONSE_PARSE_ERROR(-123),
    RESPONSE_TOO_LARGE(-124),
    SDK_INIT_FAILED(-125),
    SDK_NOT_INITIALIZED(-126),
    SDK_SHUTDOWN(-127),
    SDK_UPDATE_REQUIRED(-128),
    SEARCH_INCORRECT_INPUT(-129),
    SERVER_ERROR(-130),
    SERVICE_NOT_BOUND(-131),
    SERVICE_UNAVAILABLE(-132),
    SESSION_CONFLICT(-133),
    SESSION_EXPIRED(-134),
    SESSION_NOT_FOUND(-135),
    SIGNUP_FAILED(-136),
    SIGNUP_NAVIGATE_BACK_ERROR(-137),
    SM_ERR_GENERIC(-138),
    SM_ERR_INTERNAL(-139),
    SOCIAL_ERROR(-140),
    SOCIAL_HANDLE_NOT_FOUND(-141),
    SOCIAL_SEARCH_FOR_SELF(-142),
    SSO_ACCOUNT_NOT_FOUND(-143),
    SSO_INVALID_CREDENTIALS(-144),
    SSO_LOGIN_FAILED(-145),
    SSO_MALFORMED_REQUEST(-146),
    STORAGE_ERROR(-147),
    STORAGE_FULL(-148),
    SUBSCRIPTION_REQUIRED(-149),
    TIMEOUT(-150),
    TOKENS_EXCEEDED(-151),
    TOKEN_EXPIRED(-152),
    TOKEN_LIMIT_REACHED(-153),
    TOKEN_REFRESH_FAILED(-154),
    UI_ALREADY_SHOWN(-155),
    UI_BUSY(-156),
    UI_NOT_VISIBLE(-157),
    UNEXPECTED_RESPONSE(-158),
    UNHANDLED_RESULT(-159),
    UNKNOWN(-160),
    UPLOAD_FAILED(-161),
    USER_AGENT_NOT_READY(-162),
    USER_CANCELLED(-163),
    USER_NOT_SIGNED_IN(-164),
    WEBSOCKET_GWAT_FAILED_TO_CREATE(-165),
    WEBSOCKET_GWAT_INVALID_PASSPORT(-166),
    WIDEVINE_NOT_SUPPORTED(-167),
    WIDEVINE_PLUGIN_BAD_STATE(-168),
    WIDEVINE_UNSUPPORTED_SCHEME(-169),
    /**
     * These mixed-case codes are errors too, but only NetworkError, NoConnectionError,
     * TimeoutError and NetworkRequestFailed among them are in the isNetworkError set.
     */
    NetworkError(-170),
    NoConnectionError(-171),
    TimeoutError(-172),
    AuthFailureError(-173),
    ParseError(-174),
    NetworkRequestFailed(-175),
    TokenFetchFailed(-176),
    FirebaseUnavailable(-177),
    MissingCredentials(-178);

    /**
     * Set once per constant at construction and never changed, so getValue, isSuccess, isError and
     * fromValue all read the same number.
     */
    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * A plain sign test: OK (0) gives true and ACCOUNT_CONFIRM_FAILED (-1) gives false, so
     * isSuccess and isError are always opposite.
     */
    public final boolean isSuccess() {
        return value >= 0;
    }

    public final boolean isError() {
        return value < 0;
    }

    /** The request could not reach the server or timed out on the way. */
    public final boolean isNetworkError() {
        // Thirteen constants fall through to true; every other code, including TIMEOUT (-150) and
        // AuthFailureError, reaches the default and gives false.
        switch (this) {
            case NETWORK_ERROR:
            case NETWORK_FAILURE:
            case NET_CONNECTION_ERROR:
            case NET_GENERAL_NETWORK_ERROR:
            case NET_TIMEOUT:
            case NET_UNKNOWN_HOST:
            case NO_CONNECTION:
            case NO_CONNECTIVITY:
            case REQUEST_TIMEOUT:
            case NetworkError:
            case NoConnectionError:
            case TimeoutError:
            case NetworkRequestFailed:
                return true;
            default:
                return false;
        }
    }

    /** There is no connection at all. */
    public final boolean isNetworkUnavailable() {
        // Each of these three codes is also in the isNetworkError set, so any code for which this
        // is true is a network error as well.
        return this == NO_CONNECTIVITY || this == NO_CONNECTION || this == NoConnectionError;
    }

    /** A network error, after which the SDK can still go on offline. */
    public final boolean isNonFatalNetworkError() {
        // Delegates without adding a test, so it is true for exactly the thirteen codes that
        // isNetworkError accepts.
        return isNetworkError();
    }

    /** A DRM failure, which only a restart of the game or device clears. */
    public final boolean isRestartRequired() {
        // Matches by constant name, so it covers the four DRM_ codes, the three WIDEVINE_ codes
        // and MEDIADRM_ILLEGAL_STATE, eight in all; renaming a constant, or adding one with either
        // prefix, changes the result without touching this method.
        return name().startsWith("DRM_") || name().startsWith("WIDEVINE_") || this == MEDIADRM_ILLEGAL_STATE;
    }

    /** The code with this value, or null. */
    public static StatusCode fromValue(int value) {
        // A linear scan over a fresh values() array on each call, returning the first constant
        // whose value matches; since values are unique, that is the only match.
        for (StatusCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        // Any value not listed, such as 4 or -179, gives null, so callers must check the result
        // before using it.
        return null;
    }

    /**
     * Runs the same lookup under another name; it adds no checks and also returns null for an
     * unknown value.
     */
    public static StatusCode fromCode(int value) {
        return fromValue(value);
    }
}
