/*
 * Gathers guest-mode helpers in a companion object: it reads automation switches from shared
 * preferences, reports whether a guest registration or guest account is active, and builds and
 * logs guest-mode analytics events through Logger. The transfer events are tied together by
 * transferSessionId. logPlayerAccessGuestTransferEvent creates that id, and the later error and
 * end events reuse it, so the start event must be logged first in a transfer for the three to
 * match. Each event also carries the current game play session id from NetflixPlatformProvider.
 * The private constructor leaves the companion as the only way in.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GuestModeSetupEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransfer
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import java.util.UUID
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD

public class GuestModeMetrics private constructor() {
    companion object {

        /**
         * Id of the current guest transfer. It is null until logPlayerAccessGuestTransferEvent
         * runs, and each later call overwrites it. Error and end events read it and fall back to a
         * fresh random UUID while it is null.
         */
        var transferSessionId: String? = null

        /**
         * True only when the whole safe-call chain reaches a non-null account-confirm mode. A null
         * state, mode or mode fields all give false.
         */
        fun hasGuestRegistrationInProgress(guestModeState: SignupFlowState?): Boolean {
            return guestModeState?.mode()?.modeFields()?.onNGPSignupAccountConfirmMode != null
        }

        /**
         * Guest mode maps to the guest transfer type; anything else maps to member.
         */
        fun transferTypeOf(isGuestModeEnabled: Boolean): TransferType {
            return if (isGuestModeEnabled) TransferType.guest else TransferType.member
        }

        /**
         * Returns null when the preference is unset. It returns true only for the exact lowercase
         * string "true" and false for any other stored value.
         */
        fun isMemberPlayedBefore(context: Context): Boolean? {
            val memberPlayedBefore = PreferenceUtils.getString(
                context,
                "automation_guest_mode_member_played_before",
                null
            )
            return memberPlayedBefore?.equals("true")
        }

        /**
         * Every automation check below follows this pattern. It reads one string preference, with
         * a string-table entry as the default when the key is unset. It counts as enabled only
         * when the value equals "true" exactly, so "TRUE" or "1" read as disabled.
         */
        fun isAutomationKrakenGuestModeEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_kraken_guest_mode_enable",
                StringTable1.decodeString(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationPuzzledGuestModeEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_puzzled_guest_mode_enable",
                StringTable6.decodeString2(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationGuestModeTransferTypeMergeEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_transfer_type_merge",
                StringTable5.decodeString2(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationGuestModeNotRegisteredEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_fail_transfer_call",
                StringTable5.decodeEntry(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationCurrentPlayerGuestEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_fail_transfer_call_current_player_is_guest",
                StringTable5.decodeName(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationGuestNotFoundEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_fail_transfer_call_guest_not_found",
                StringTableAdapterB.decodeLiteral(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationGuestRegisteredEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_fail_transfer_call_guest_is_registered",
                StringTable6.decodeLiteral(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationServerClaimErrorEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_fail_transfer_call_server_claim_error",
                StringTable6.decodeName(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationRegistrationErrorEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_fail_registration",
                StringTableAdapterD.decodeLabel(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationCreateErrorEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_fail_create",
                StringTable1.decodeText(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationProfileSelectionErrorEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_fail_profile_selection",
                StringTable4.decodeValue(23)
            )
            return byPassPixelConnection == "true"
        }

        fun isAutomationHandleSelectionErrorEnabled(context: Context): Boolean {
            val byPassPixelConnection = PreferenceUtils.getString(
                context,
                "automation_guest_mode_fail_handle_selection",
                StringTableAdapterD.decodeValue(23)
            )
            return byPassPixelConnection == "true"
        }

        /**
         * Builds one setup-end event per call. The event gets its own random UUID rather than
         * transferSessionId, so it is not linked to the transfer events. The status code is sent
         * twice: once as its numeric value turned into text and once as its enum constant name.
         */
        fun logGuestModeSetupEndEvent(
            isGuestMode: Boolean,
            transferSuccessful: Boolean,
            transferFailed: Boolean,
            status: Status
        ) {
            var gameSessionId = NetflixPlatformProvider.getGamePlaySessionId()
            val guestModeSetupEndEvent = GuestModeSetupEnd(
                transferSuccessful,
                transferFailed,
                isGuestMode,
                null,
                false,
                1,
                status.getStatusCode().getValue().toString(),
                status.getStatusCode().name,
                0L,
                UUID.randomUUID().toString(),
                gameSessionId,
                null
            )
            Logger.logEvent(guestModeSetupEndEvent)
        }

        /**
         * Starts a transfer. It replaces transferSessionId with a new UUID before building the
         * event, so this event and the later error and end events of the same transfer share that
         * id.
         */
        fun logPlayerAccessGuestTransferEvent(transferType: TransferType) {
            transferSessionId = UUID.randomUUID().toString()
            val gamePlayerSessionId = NetflixPlatformProvider.getGamePlaySessionId()
            val guestTransferEvent = PlayerAccessGuestTransfer(
                transferType,
                transferSessionId,
                gamePlayerSessionId,
                null
            )
            Logger.logEvent(guestTransferEvent)
        }

        /**
         * Comparing with true covers the nullable chain. Missing registered guest data and data
         * whose flag is false both give false.
         */
        fun isGuestRegistrationInProgress(): Boolean {
            return SystemMetricsLogger.getInstance().getRegisteredGuestAccountData()?.isInRegistrationProcess == true
        }

        /**
         * Delegates to GuestAccountStore, which decides whether guest account data counts as
         * present.
         */
        fun isGuestAccountActive(): Boolean {
            return GuestAccountStore.getInstance().hasGuestAccountData()
        }

        /**
         * Logs a transfer failure as an identity error, with the numeric code sent as text. If no
         * transfer start has been logged yet, the event gets a one-off random id that no other
         * event shares.
         */
        fun logErrorForGuestTransferEvent(
            transferType: TransferType,
            code: Int,
            errorMessage: String
        ) {
            val guestTransferErrorEvent = PlayerAccessGuestTransferError(
                transferType,
                1,
                null,
                null,
                transferSessionId ?: UUID.randomUUID().toString(),
                ErrorType.identity,
                ErrorDetails(
                    errorMessage,
                    code.toString(),
                    true,
                    null,
                    arrayOf(StringTable2.decodeString(12788))
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                null
            )
            Logger.logEvent(guestTransferErrorEvent)
        }

        /**
         * Closes a transfer. It uses the same status encoding as the setup-end event and the same
         * transferSessionId fallback as the error event.
         */
        fun logPlayerAccessGuestTransferEndEvent(
            fromProfileId: String,
            targetProfileId: String,
            targetProfileType: TransferType,
            status: Status
        ) {
            val guestTransferEndEvent = PlayerAccessGuestTransferEnd(
                fromProfileId,
                targetProfileId,
                targetProfileType,
                null,
                false,
                1,
                status.getStatusCode().getValue().toString(),
                status.getStatusCode().name,
                0,
                transferSessionId ?: UUID.randomUUID().toString(),
                NetflixPlatformProvider.getGamePlaySessionId(),
                null
            )
            Logger.logEvent(guestTransferEndEvent)
        }

    }
}
