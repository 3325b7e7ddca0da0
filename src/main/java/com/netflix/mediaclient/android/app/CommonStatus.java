/*
 * Holds shared NetflixStatus constants, one per outcome, each wrapping a single StatusCode. As
 * interface fields they are implicitly public, static and final, and they are built once, in
 * declaration order, when the interface is first initialized, so the two static helpers run as
 * part of that sequence. Several constants share a code but are separate objects: FAILURE and
 * FAILED, REGISTRATION_FAILED and PUSH_CONSENT_REGISTRATION_FAILED, and the profile-switch
 * refusals at the end, which reuse existing codes. A class implementing the interface can name the
 * constants without qualification.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public interface CommonStatus {

    /**
     * SUCCESS and OK carry different codes, so a check written against one of them does not match
     * the other.
     */
    public static final NetflixStatus SUCCESS = new NetflixStatus(StatusCode.SUCCESS);
    public static final NetflixStatus OK = new NetflixStatus(StatusCode.OK);
    public static final NetflixStatus FAILURE = new NetflixStatus(StatusCode.FAILURE);
    /**
     * Same code as FAILURE but a separate instance, so a reference comparison with == tells the
     * two apart even though their codes are equal.
     */
    public static final NetflixStatus FAILED = new NetflixStatus(StatusCode.FAILURE);
    /**
     * Agent start-up failure maps to the general INIT_FAILED code.
     */
    public static final NetflixStatus AGENT_INIT_FAILED = new NetflixStatus(StatusCode.INIT_FAILED);
    public static final NetflixStatus IN_PROGRESS = new NetflixStatus(StatusCode.IN_PROGRESS);
    public static final NetflixStatus CANCELLED = new NetflixStatus(StatusCode.CANCELLED);
    /**
     * TIMEOUT and REQUEST_TIMEOUT wrap different codes, so handling one does not cover the other.
     */
    public static final NetflixStatus TIMEOUT = new NetflixStatus(StatusCode.TIMEOUT);
    public static final NetflixStatus INVALID_ARGUMENT = new NetflixStatus(StatusCode.INVALID_ARGUMENT);
    /**
     * Built through the helper below; it is declared after this field, but a static method can
     * still be called from the field's initializer.
     */
    public static final NetflixStatus MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT = createAppBootClientFailure();

    // The first status is created and discarded; only the second one is kept.
    static NetflixStatus createAppBootClientFailure() {
        new NetflixStatus(StatusCode.INIT_SERVICE_TIMEOUT_WEBSOCKET);
        // Each call returns a new instance, and because an interface static method is implicitly
        // public, an outside caller gets an object distinct from
        // MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT.
        return new NetflixStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    }

    /**
     * Declaration order only fixes the order in which these objects are created; no constant reads
     * another, so reordering them changes nothing else.
     */
    public static final NetflixStatus SERVER_ERROR = new NetflixStatus(StatusCode.SERVER_ERROR);
    public static final NetflixStatus CLIENT_ERROR = new NetflixStatus(StatusCode.CLIENT_ERROR);
    public static final NetflixStatus PARSE_ERROR = new NetflixStatus(StatusCode.PARSE_ERROR);
    public static final NetflixStatus INTERNAL_ERROR = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    public static final NetflixStatus NOT_FOUND = new NetflixStatus(StatusCode.NOT_FOUND);
    public static final NetflixStatus ALREADY_EXISTS = new NetflixStatus(StatusCode.ALREADY_EXISTS);
    public static final NetflixStatus NOT_INITIALIZED = new NetflixStatus(StatusCode.NOT_INITIALIZED);
    public static final NetflixStatus ALREADY_INITIALIZED = new NetflixStatus(StatusCode.ALREADY_INITIALIZED);
    public static final NetflixStatus SERVICE_UNAVAILABLE = new NetflixStatus(StatusCode.SERVICE_UNAVAILABLE);
    public static final NetflixStatus SERVICE_NOT_BOUND = new NetflixStatus(StatusCode.SERVICE_NOT_BOUND);
    /**
     * USER_NOT_SIGNED_IN shares its code with WRONG_STATE at the end of the interface.
     */
    public static final NetflixStatus USER_NOT_SIGNED_IN = new NetflixStatus(StatusCode.USER_NOT_SIGNED_IN);
    public static final NetflixStatus USER_CANCELLED = new NetflixStatus(StatusCode.USER_CANCELLED);
    public static final NetflixStatus PROFILE_NOT_SELECTED = new NetflixStatus(StatusCode.PROFILE_NOT_SELECTED);
    /**
     * PROFILE_LOCKED's code is also used by PIN_MISMATCH.
     */
    public static final NetflixStatus PROFILE_LOCKED = new NetflixStatus(StatusCode.PROFILE_LOCKED);
    public static final NetflixStatus ACCOUNT_ON_HOLD = new NetflixStatus(StatusCode.ACCOUNT_ON_HOLD);
    public static final NetflixStatus SUBSCRIPTION_REQUIRED = new NetflixStatus(StatusCode.SUBSCRIPTION_REQUIRED);
    public static final NetflixStatus DEVICE_NOT_SUPPORTED = new NetflixStatus(StatusCode.DEVICE_NOT_SUPPORTED);
    public static final NetflixStatus MSL_BAD_CHALLENGE = new NetflixStatus(StatusCode.MSL_BAD_CHALLENGE);
    public static final NetflixStatus INVALID_REQUEST = new NetflixStatus(StatusCode.INVALID_REQUEST);
    public static final NetflixStatus INVALID_RESPONSE = new NetflixStatus(StatusCode.INVALID_RESPONSE);
    public static final NetflixStatus EMPTY_RESPONSE = new NetflixStatus(StatusCode.EMPTY_RESPONSE);
    public static final NetflixStatus RESPONSE_TOO_LARGE = new NetflixStatus(StatusCode.RESPONSE_TOO_LARGE);
    public static final NetflixStatus CPU_NUMBER = new NetflixStatus(StatusCode.CPU_NUMBER);
    public static final NetflixStatus PRIMARY_PROFILE_NOT_FOUND = new NetflixStatus(StatusCode.PRIMARY_PROFILE_NOT_FOUND);
    public static final NetflixStatus AUTHENTICATION_FAILED = new NetflixStatus(StatusCode.AUTHENTICATION_FAILED);
    public static final NetflixStatus AUTHORIZATION_FAILED = new NetflixStatus(StatusCode.AUTHORIZATION_FAILED);
    public static final NetflixStatus TOKEN_EXPIRED = new NetflixStatus(StatusCode.TOKEN_EXPIRED);
    /**
     * NO_USER_ID_TOKEN reuses this code.
     */
    public static final NetflixStatus MSL_SWITCH_PROFILE_FAILED = new NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    public static final NetflixStatus TOKEN_REFRESH_FAILED = new NetflixStatus(StatusCode.TOKEN_REFRESH_FAILED);
    public static final NetflixStatus SESSION_EXPIRED = new NetflixStatus(StatusCode.SESSION_EXPIRED);
    public static final NetflixStatus SESSION_NOT_FOUND = new NetflixStatus(StatusCode.SESSION_NOT_FOUND);
    public static final NetflixStatus SESSION_CONFLICT = new NetflixStatus(StatusCode.SESSION_CONFLICT);
    public static final NetflixStatus RATE_LIMITED = new NetflixStatus(StatusCode.RATE_LIMITED);
    public static final NetflixStatus QUOTA_EXCEEDED = new NetflixStatus(StatusCode.QUOTA_EXCEEDED);
    public static final NetflixStatus STORAGE_FULL = new NetflixStatus(StatusCode.STORAGE_FULL);
    public static final NetflixStatus STORAGE_ERROR = new NetflixStatus(StatusCode.STORAGE_ERROR);
    public static final NetflixStatus DATABASE_ERROR = new NetflixStatus(StatusCode.DATABASE_ERROR);
    public static final NetflixStatus CACHE_MISS = new NetflixStatus(StatusCode.CACHE_MISS);
    public static final NetflixStatus CACHE_ERROR = new NetflixStatus(StatusCode.CACHE_ERROR);
    public static final NetflixStatus CONFIG_MISSING = new NetflixStatus(StatusCode.CONFIG_MISSING);
    public static final NetflixStatus CONFIG_INVALID = new NetflixStatus(StatusCode.CONFIG_INVALID);
    public static final NetflixStatus FEATURE_DISABLED = new NetflixStatus(StatusCode.FEATURE_DISABLED);
    public static final NetflixStatus FEATURE_UNAVAILABLE = new NetflixStatus(StatusCode.FEATURE_UNAVAILABLE);
    public static final NetflixStatus GAME_NOT_FOUND = new NetflixStatus(StatusCode.GAME_NOT_FOUND);
    /**
     * Push-consent registration reuses REGISTRATION_FAILED, the same code as the
     * REGISTRATION_FAILED constant below, while revocation uses the generic REQUEST_FAILED code.
     */
    public static final NetflixStatus PUSH_CONSENT_REGISTRATION_FAILED = new NetflixStatus(StatusCode.REGISTRATION_FAILED);
    public static final NetflixStatus PUSH_CONSENT_REVOCATION_FAILED = new NetflixStatus(StatusCode.REQUEST_FAILED);
    public static final NetflixStatus GAME_NOT_INSTALLED = new NetflixStatus(StatusCode.GAME_NOT_INSTALLED);
    public static final NetflixStatus GAME_UPDATE_REQUIRED = new NetflixStatus(StatusCode.GAME_UPDATE_REQUIRED);
    public static final NetflixStatus NGP_OFFLINE_TOKEN_EXPIRED = new NetflixStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
    public static final NetflixStatus SDK_UPDATE_REQUIRED = new NetflixStatus(StatusCode.SDK_UPDATE_REQUIRED);
    public static final NetflixStatus SDK_NOT_INITIALIZED = new NetflixStatus(StatusCode.SDK_NOT_INITIALIZED);
    public static final NetflixStatus SDK_SHUTDOWN = new NetflixStatus(StatusCode.SDK_SHUTDOWN);
    public static final NetflixStatus ACTIVITY_NOT_AVAILABLE = new NetflixStatus(StatusCode.ACTIVITY_NOT_AVAILABLE);
    public static final NetflixStatus ACTIVITY_FINISHED = new NetflixStatus(StatusCode.ACTIVITY_FINISHED);
    public static final NetflixStatus UI_NOT_VISIBLE = new NetflixStatus(StatusCode.UI_NOT_VISIBLE);
    /**
     * Built by createUiAlreadyShown, following the same pattern as the app-boot helper.
     */
    public static final NetflixStatus UI_ALREADY_SHOWN = createUiAlreadyShown();

    // The first status is created and discarded; only the second one is kept.
    static NetflixStatus createUiAlreadyShown() {
        new NetflixStatus(StatusCode.UI_BUSY);
        // As with the app-boot helper, each call yields a fresh object, not the UI_ALREADY_SHOWN
        // constant itself.
        return new NetflixStatus(StatusCode.UI_ALREADY_SHOWN);
    }

    public static final NetflixStatus APP_PLATFORM_ERROR = new NetflixStatus(StatusCode.APP_PLATFORM_ERROR);
    public static final NetflixStatus NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA = new NetflixStatus(StatusCode.NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA);
    public static final NetflixStatus REGISTRATION_FAILED = new NetflixStatus(StatusCode.REGISTRATION_FAILED);
    public static final NetflixStatus REGISTRATION_PENDING = new NetflixStatus(StatusCode.REGISTRATION_PENDING);
    public static final NetflixStatus LOGIN_FAILED = new NetflixStatus(StatusCode.LOGIN_FAILED);
    public static final NetflixStatus LOGIN_REQUIRED = new NetflixStatus(StatusCode.LOGIN_REQUIRED);
    public static final NetflixStatus LOGOUT_FAILED = new NetflixStatus(StatusCode.LOGOUT_FAILED);
    public static final NetflixStatus PLAYER_NOT_FOUND = new NetflixStatus(StatusCode.PLAYER_NOT_FOUND);
    public static final NetflixStatus PLAYER_BLOCKED = new NetflixStatus(StatusCode.PLAYER_BLOCKED);
    public static final NetflixStatus FRIEND_NOT_FOUND = new NetflixStatus(StatusCode.FRIEND_NOT_FOUND);
    /**
     * These two take StatusCode members named in mixed case, NetworkError and NoConnectionError,
     * unlike the upper-case names around them.
     */
    public static final NetflixStatus NETWORK_ERROR = new NetflixStatus(StatusCode.NetworkError);
    public static final NetflixStatus NO_CONNECTION_ERROR = new NetflixStatus(StatusCode.NoConnectionError);
    public static final NetflixStatus REQUEST_TIMEOUT = new NetflixStatus(StatusCode.REQUEST_TIMEOUT);
    public static final NetflixStatus DOWNLOAD_FAILED = new NetflixStatus(StatusCode.DOWNLOAD_FAILED);
    public static final NetflixStatus UPLOAD_FAILED = new NetflixStatus(StatusCode.UPLOAD_FAILED);
    /**
     * The three key-handling failures each map to their own DRM_FAILURE_ code, separate from the
     * catch-all below.
     */
    public static final NetflixStatus KEY_REQUEST_FAILED = new NetflixStatus(StatusCode.DRM_FAILURE_KEY_REQUEST);
    public static final NetflixStatus PROVIDE_KEY_RESPONSE_FAILED = new NetflixStatus(StatusCode.DRM_FAILURE_PROVIDE_KEY_RESPONSE);
    public static final NetflixStatus RESTORE_KEY_FAILED = new NetflixStatus(StatusCode.DRM_FAILURE_RESTORE_KEY);
    /** The DRM catch-all: StatusCode has no plain DRM_FAILURE. */
    public static final NetflixStatus DRM_FAILURE = new NetflixStatus(StatusCode.DRM_UNKNOWN_ERROR);
    /**
     * Its code differs from NO_CONNECTION_ERROR's NoConnectionError, so the two are distinct
     * outcomes.
     */
    public static final NetflixStatus NO_CONNECTIVITY = new NetflixStatus(StatusCode.NO_CONNECTIVITY);
    // The profile switchers' refusals (StatusCode has no code of their own for them).
    public static final NetflixStatus NO_GAMER_ACCESS_TOKEN = new NetflixStatus(StatusCode.PROFILE_SWITCH_ERROR);
    /**
     * Borrows the same code that MSL_SWITCH_PROFILE_FAILED carries.
     */
    public static final NetflixStatus NO_USER_ID_TOKEN = new NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    /**
     * Borrows PROFILE_LOCKED's code.
     */
    public static final NetflixStatus PIN_MISMATCH = new NetflixStatus(StatusCode.PROFILE_LOCKED);
    /**
     * Borrows USER_NOT_SIGNED_IN's code, so a wrong state reads as not signed in when only the
     * code is checked.
     */
    public static final NetflixStatus WRONG_STATE = new NetflixStatus(StatusCode.USER_NOT_SIGNED_IN);
}
