/*
 * Builds the JavaScript snippets that drive the page's window.webBridge object, each returned as a
 * BridgeMessage holding the script text, a command string and, for openView calls, the
 * OpenViewParams used. Every builder logs its script at debug level before returning. Arguments
 * reach JavaScript as literals: JSONObject, OpenViewParams and the init parameters through their
 * toString, plain strings through JSONObject.quote. The object keeps no state of its own, so
 * builders can be called in any order.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as TaggedLogger
import com.netflix.games.social.ui.webview.GameSessionInfo as WebBridgeInitParams
import org.json.JSONObject
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * The inherited TaggedLogger base supplies the logTag that every builder passes to Log.d.
 */
object WebBridgeScripts : TaggedLogger(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(8515)){

    /**
     * openViewParams is set only by the open*Script builders; all other builders leave it null.
     */
    data class BridgeMessage (
        val script: String,
        val command: String,
        val openViewParams: OpenViewParams? = null,

    )

    /**
     * Builds the script that initializes the web bridge with the given parameters.
     */

    fun initWebBridgeScript(param: WebBridgeInitParams): BridgeMessage {
        /**
         * The parameter's toString output is inserted verbatim as the JavaScript argument, so it
         * must already be a valid literal.
         */
        val message = "window.webBridge.init($param)"
        Log.d(logTag, "getInitWebBridgeScript: $message")
        return BridgeMessage(message, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(5793))
    }

    fun onNRTSEventScript(param: JSONObject): BridgeMessage {
        // JSONObject.toString yields a JSON object literal, so {"a":1} becomes
        // onNRTSEvent({"a":1}).
        val message = "window.webBridge.social.onNRTSEvent($param)"
        Log.d(logTag, "getOnNRTSEventScript: $message")
        return BridgeMessage(message, _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8523))
    }

    fun onAlertCloseScript(type: AlertType, actionId: Number?): BridgeMessage {
        // type.name goes in as a quoted JS string, then comes the helper's string, then actionId
        // as is; a null actionId is written as the bare text null through Kotlin's string
        // template.
        val message = "window.webBridge.social.onAlertClose(${org.json.JSONObject.quote(type.name)}${u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(4)}$actionId)"
        Log.d(logTag, "getOnAlertCloseScript: $message")
        return BridgeMessage(message, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۴ۙہ۰ۚۅۓ`(8520))
    }

    fun openFriendsListScript(): BridgeMessage {
        // No params are given, so the rendered object carries only the view entry.
        val openViewParams = OpenViewParams(SocialView.FRIENDS_LIST)
        val message = "window.webBridge.social.openView($openViewParams)"
        Log.d(logTag, "getOpenFriendsListScript: $message")
        // Every openView builder passes 8516 for the command and differs only in which helper
        // object it calls.
        return BridgeMessage(message, u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8516), openViewParams)
    }

    fun openPrivacySettingsScript(): BridgeMessage {
        val openViewParams = OpenViewParams(SocialView.PRIVACY_SETTINGS)
        val message = "window.webBridge.social.openView($openViewParams)"
        Log.d(logTag, "getOpenPrivacySettingsScript: $message")
        return BridgeMessage(message, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(8516), openViewParams)
    }

    fun openSocialActionSheetScript(sharedSessionToken: String): BridgeMessage {
        // The token is stored in params under a key from a helper; the social, report and block
        // action sheet builders all pass 4194 for that key.
        val openViewParams =
            OpenViewParams(SocialView.SOCIAL_ACTION_SHEET, org.json.JSONObject().apply { put(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(4194), sharedSessionToken) })
        val message = "window.webBridge.social.openView($openViewParams)"
        Log.d(logTag, "getOpenSocialActionSheetScript: $message")
        return BridgeMessage(message, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8516), openViewParams)
    }

    fun openReportPlayerActionSheetScript(sharedSessionToken: String): BridgeMessage {
        val openViewParams =
            OpenViewParams(SocialView.REPORT_PLAYER_ACTION_SHEET,
                org.json.JSONObject().apply { put(u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4194), sharedSessionToken) })
        val message = "window.webBridge.social.openView($openViewParams)"
        Log.d(logTag, "getOpenReportPlayerActionSheetScript: $message")
        return BridgeMessage(message, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8516), openViewParams)
    }

    fun openBlockPlayerActionSheetScript(sharedSessionToken: String): BridgeMessage {
        val openViewParams =
            OpenViewParams(SocialView.BLOCK_PLAYER_ACTION_SHEET,
                org.json.JSONObject().apply { put(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(4194), sharedSessionToken) })
        val message = "window.webBridge.social.openView($openViewParams)"
        Log.d(logTag, "getOpenBlockPlayerActionSheetScript: $message")
        return BridgeMessage(message, _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(8516), openViewParams)
    }

    fun openBlockedPlayersScript(): BridgeMessage {
        val openViewParams =
            OpenViewParams(SocialView.BLOCKED_PLAYERS)
        val message = "window.webBridge.social.openView($openViewParams)"
        Log.d(logTag, "getOpenBlockedPlayersScript: $message")
        return BridgeMessage(message, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(8516), openViewParams)
    }

    fun gameplaySessionIdChangeScript(gameplaySessionId: String?): BridgeMessage {
        // A null id becomes an empty JS string, and quote escapes the rest, so abc is sent as
        // "abc" and a"b as "a\"b".
        val message = "window.webBridge.social.onGameplaySessionIdChange(${org.json.JSONObject.quote(gameplaySessionId ?: "")})"
        Log.d(logTag, "getGameplaySessionIdChangeScript: $message")
        return BridgeMessage(message, _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(8521))
    }

    /**
     * The script takes no arguments, so its text is a fixed literal that is logged and returned
     * unchanged.
     */
    fun goBackScript(): BridgeMessage {
        Log.d(logTag, "getGoBackScript: window.webBridge.social.goBack()")
        return BridgeMessage("window.webBridge.social.goBack()", _u6e3u6d0u6f7u6cdu6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(8522))
    }
}
