/*
 * Builds the fixed, nested GraphQL input object that DeviceBatteryFetcher sends as part of its
 * DiscoveryCl argument. build assembles the tree from scratch on every call and keeps no state.
 * buildRestart and buildLog supply the repeated ProfileGuid pieces. Each of them is called twice
 * per build, once for directionList and once for cloudSaveWriteType, so the two branches get
 * separate but equal objects. Positional and named arguments are mixed. The primary ProfileGuids
 * pass the restart positionally and log by name, while the single-item ProfileGuid passes only
 * playerList by name. The remaining parameters of each ProfileGuid take their constructor
 * defaults.
 */
package com.netflix.games.discovery.queries

import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as ActionFilterInput
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageDirection
import com.netflix.nfgsdk.internal.graphql.data.type.CLUtils
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveWriteType
import com.netflix.nfgsdk.internal.graphql.data.type.Command
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerCharacteristics
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardSectionTreatmentInput as DirectionListInput
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.createSessionEndedEvent as FeatureSetInput
import com.netflix.nfgsdk.internal.graphql.data.type.GamePlayerList
import com.netflix.nfgsdk.internal.graphql.data.type.InitializationRestart
import com.netflix.nfgsdk.internal.graphql.data.type.Log
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError
import com.netflix.nfgsdk.internal.graphql.data.type.Presentation
import com.netflix.nfgsdk.internal.graphql.data.type.SessionIdInput as PrimarySectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileGuid
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotificationsEnded
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesZeroItemsSectionInput as SecondarySectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.Share
import com.netflix.nfgsdk.internal.graphql.data.type.EntityKind as ShareFormat
import com.netflix.nfgsdk.internal.graphql.data.type.WebBridgeInit
import unnamed.StringTableAdapterB

/**
 * A LogTag object whose tag string comes from StringTableAdapterB.lookup(5353). Callers reach the
 * input only through build, because the two helpers are private.
 */
object GameDetailRequest : LogTag(StringTableAdapterB.lookup(5353)) {
    /**
     * Builds the fixed input that is sent with the discovery query.
     */
    fun build(): ErrorType {
        // Three sections are set. The primary section fills both directionList and
        // cloudSaveWriteType with the same shape: a BridgeMessageDirection of a ProfileGuid built
        // from buildRestart() and buildLog(), plus 100. Editing one of these two copies without
        // the other makes them differ. The single-item section sets only webBridgeInit. Its
        // ProfileGuid carries a player list with IMAGE as the share format and four action types,
        // in this order: VIEW_DETAILS, START_GAME, PLAY_TRAILER and NAVIGATE_TO_FRIENDS. The
        // zero-items (secondary) section sends a CloudSaveWriteType built only from its defaults.
        // Every given value is wrapped in Optional.Present, so it is serialized explicitly.
        // Arguments that are not passed keep their constructor defaults. The trailing 100 and 3
        // are passed to the outer ErrorType.
        return ErrorType(
            Optional.Present(
                RegisterForPushNotificationsEnded(
                    Optional.Present(
                        PrimarySectionInput(
                            Optional.Present(
                                ControllerCharacteristics(
                                    Optional.Present(
                                        FeatureSetInput(
                                            directionList = Optional.Present(
                                                DirectionListInput(
                                                    Optional.Present(
                                                        BridgeMessageDirection(
                                                            Optional.Present(
                                                                ProfileGuid(
                                                                    Optional.Present(buildRestart()),
                                                                    log = Optional.Present(buildLog())
                                                                )
                                                            ),
                                                            Optional.Present(100)
                                                        )
                                                    )
                                                )
                                            ),
                                            cloudSaveWriteType = Optional.Present(
                                                CloudSaveWriteType(
                                                    Optional.Present(
                                                        BridgeMessageDirection(
                                                            Optional.Present(
                                                                ProfileGuid(
                                                                    Optional.Present(buildRestart()),
                                                                    log = Optional.Present(buildLog())
                                                                )
                                                            ),
                                                            Optional.Present(100)
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    ),
                    singleItem = Optional.Present(
                        CLUtils(
                            Optional.Present(
                                ControllerCharacteristics(
                                    Optional.Present(
                                        FeatureSetInput(
                                            webBridgeInit = Optional.Present(
                                                WebBridgeInit(
                                                    Optional.Present(
                                                        BridgeMessageDirection(
                                                            Optional.Present(
                                                                ProfileGuid(
                                                                    playerList = Optional.Present(
                                                                        GamePlayerList(
                                                                            Optional.Present(
                                                                                Share(Optional.Present(listOf(ShareFormat.IMAGE)))
                                                                            ),
                                                                            Optional.Present(
                                                                                Presentation(
                                                                                    hawkins = Optional.Present(
                                                                                        Command(
                                                                                            Optional.Present(
                                                                                                ActionFilterInput(
                                                                                                    Optional.Present(
                                                                                                        listOf(
                                                                                                            PlayerAccessGuestTransferError.VIEW_DETAILS,
                                                                                                            PlayerAccessGuestTransferError.START_GAME,
                                                                                                            PlayerAccessGuestTransferError.PLAY_TRAILER,
                                                                                                            PlayerAccessGuestTransferError.NAVIGATE_TO_FRIENDS
                                                                                                        )
                                                                                                    )
                                                                                                )
                                                                                            )
                                                                                        )
                                                                                    )
                                                                                )
                                                                            )
                                                                        )
                                                                    )
                                                                )
                                                            ),
                                                            Optional.Present(100)
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    ),
                    zeroItems = Optional.Present(
                        SecondarySectionInput(
                            Optional.Present(
                                ControllerCharacteristics(
                                    Optional.Present(
                                        FeatureSetInput(
                                            cloudSaveWriteType = Optional.Present(CloudSaveWriteType())
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            ),
            Optional.Present(100),
            Optional.Present(3)
        )
    }

    /**
     * Sets the image share format and three action types in a fixed list order: OPEN_GAME,
     * DOWNLOAD_GAME, UPDATE_GAME. The primary section's ProfileGuids therefore carry these three,
     * while the single-item section's Command carries its own list of four. Changing this list
     * changes both primary branches at once.
     */
    private fun buildRestart(): InitializationRestart {
        return InitializationRestart(
            Optional.Present(
                Share(
                    Optional.Present(listOf(ShareFormat.IMAGE))
                )
            ),
            Optional.Present(
                listOf(
                    PlayerAccessGuestTransferError.OPEN_GAME,
                    PlayerAccessGuestTransferError.DOWNLOAD_GAME,
                    PlayerAccessGuestTransferError.UPDATE_GAME
                )
            )
        )
    }

    /**
     * Sets only a one-element share list with the TEXT format. The restart and single-item lists
     * use IMAGE instead.
     */
    private fun buildLog(): Log {
        return Log(Optional.Present(Share(Optional.Present(listOf(ShareFormat.TEXT)))))
    }
}
