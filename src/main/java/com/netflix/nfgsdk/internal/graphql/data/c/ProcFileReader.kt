/*
 * Converts JSON for the current platform game and its nested data classes, in both directions.
 * CurrentGameAdapter sits at the top of the nesting and hands its one field to GameInfoAdapter.
 * GameInfoAdapter passes its fields on to SunsetInfoAdapter, TrialStatusAdapter and
 * GameItemAdapter, and GameItemAdapter passes artwork to EndpointAdapter. Every nested call is
 * wrapped in obj() and nullable(), so each adapter's own fromJson and toJson deal only with the
 * fields inside an object that is already open, and a JSON null becomes null. The adapters hold no
 * state other than their constant name lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger.Data as CurrentGame
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger.Artwork as Endpoint
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger.NgpCurrentPlatformGame as GameInfo
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger.Game as GameItem
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger.NgpGameSunset as SunsetInfo
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger.NgpSignupConfig as TrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameReleaseStatus as ReleaseStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGP_GameTrialStatusAdapter as GameTrialStatusAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGP_GameReleaseStatusAdapter as Request
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * Groups the adapters as nested singletons so they can refer to one another by name.
 */
object ProcFileReader {
    /**
     * Maps the four fields of GameInfo; any key that never appears leaves its field null, since
     * every field here is read through nullable().
     */
    object GameInfoAdapter : Adapter<GameInfo> {
        /**
         * An entry's position is the index that selectName returns, so entry 0 feeds the release
         * status branch, 1 the sunset, 2 the signup config and 3 the game; reordering this list
         * without reordering the when branches puts values into the wrong fields.
         */
        @JvmField
        val RESPONSE_NAMES = listOf(
            StringTableAdapterE.lookupLabel(7320),
            StringTable9.decodeString5(7321),
            StringTable4.decodeString8(7323),
            StringTable9.decodeString6(1585)
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInfo {
            var _releaseStatus: ReleaseStatus? = null
            var _gameSunset: SunsetInfo? = null
            var _signupConfig: TrialStatus? = null
            var _game: GameItem? = null
            // Loops until selectName returns a value outside 0..3, which ends reading of this
            // object; a repeated key overwrites the value read earlier.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _releaseStatus = Request.nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> _gameSunset = SunsetInfoAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)

                    2 -> _signupConfig = TrialStatusAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)

                    // GameItemAdapter can throw when its required fields are absent, and that
                    // exception propagates out of this fromJson.
                    3 -> _game = GameItemAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }
            // Built from whatever was read, so an object with none of the four keys yields a
            // GameInfo whose fields are all null.
            return GameInfo(
                _releaseStatus,
                _gameSunset,
                _signupConfig,
                _game
            )
        }

        /**
         * Writes all four keys in a fixed order and writes JSON null for a null value instead of
         * dropping the key; the surrounding braces come from the obj() wrapper that callers apply.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameInfo
        ) {
            // Keys here are literals while fromJson matches against RESPONSE_NAMES, so both must
            // name the same fields for written output to read back into the same fields.
            writer.name("ngpReleaseStatus")
            Request.nullable().toJson(
                writer,
                customScalarAdapters,
                value.ngpReleaseStatus
            )
            writer.name("ngpGameSunset")
            SunsetInfoAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.ngpGameSunset
            )
            writer.name("ngpSignupConfig")
            TrialStatusAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.ngpSignupConfig
            )
            writer.name("game")
            GameItemAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.game
            )
        }
    }

    /**
     * Handles the outer object, which has exactly one field, ngpCurrentPlatformGame.
     */
    object CurrentGameAdapter : Adapter<CurrentGame> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            StringTable8.decodeString4(7298)
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentGame {
            var _currentPlatformGame: GameInfo? = null
            // Only index 0 stores a value; any other result from selectName ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _currentPlatformGame = GameInfoAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }
            // If the key never appeared, the result carries a null GameInfo rather than failing.
            return CurrentGame(
                _currentPlatformGame
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentGame
        ) {
            writer.name("ngpCurrentPlatformGame")
            GameInfoAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.ngpCurrentPlatformGame
            )
        }
    }

    /**
     * Reads and writes the two sunset fields, and both may be null.
     */
    object SunsetInfoAdapter : Adapter<SunsetInfo> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            StringTableAdapterB.decodeString6(7314),
            StringTableAdapterF.decodeString4(7315)
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SunsetInfo {
            var _sunsetDate: Any? = null
            var _displaySunsetWarning: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter returns the JSON value as it is, without converting it to
                    // a date type, so this field holds whatever shape the input had, such as a
                    // string or a number.
                    0 -> _sunsetDate = NullableAnyAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> _displaySunsetWarning = NullableBooleanAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }
            return SunsetInfo(
                _sunsetDate,
                _displaySunsetWarning
            )
        }

        /**
         * Same pattern as the other writers: both keys are always written, with null written
         * explicitly.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SunsetInfo
        ) {
            writer.name("ngpSunsetDate")
            NullableAnyAdapter.toJson(
                writer,
                customScalarAdapters,
                value.ngpSunsetDate
            )
            writer.name("ngpDisplaySunsetWarning")
            NullableBooleanAdapter.toJson(
                writer,
                customScalarAdapters,
                value.ngpDisplaySunsetWarning
            )
        }
    }

    /**
     * Holds a single enum-valued field.
     */
    object TrialStatusAdapter : Adapter<TrialStatus> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            StringTable3.decodeString3(7316)
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrialStatus {
            var _gameTrialStatus: NGP_GameTrialStatus? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() passes a JSON null through as null before GameTrialStatusAdapter
                    // tries to convert the value to NGP_GameTrialStatus.
                    0 -> _gameTrialStatus = GameTrialStatusAdapter.nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }
            return TrialStatus(
                _gameTrialStatus
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TrialStatus
        ) {
            writer.name("gameTrialStatus")
            GameTrialStatusAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.gameTrialStatus
            )
        }
    }

    /**
     * The only adapter here with required fields: gameId and hasBeenPlayed are read without
     * nullable().
     */
    object GameItemAdapter : Adapter<GameItem> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            StringTable3.decodeString2(4230),
            StringTableAdapterC.decodeString5(57),
            StringTable4.decodeString7(7007),
            StringTable5.decodeString2(7319)
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameItem {
            // Starts as null even though the field is required, so the code can tell at
            // construction time whether the key was seen.
            var _gameId: Int? = null
            var _title: String? = null
            var _artwork: Endpoint? = null
            var _hasBeenPlayed: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter is not wrapped in nullable(), unlike the adapters used for title
                    // and artwork.
                    0 -> _gameId = IntAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> _title = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    2 -> _artwork = EndpointAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                    3 -> _hasBeenPlayed = BooleanAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }
            // The !! throws NullPointerException when gameId or hasBeenPlayed was missing; for
            // example, an object with only title and artwork fails here, while a missing title or
            // artwork just leaves null.
            return GameItem(
                _gameId!!,
                _title,
                _artwork,
                _hasBeenPlayed!!
            )
        }
        /**
         * Writes the required fields with the plain adapters, so value.gameId and
         * value.hasBeenPlayed are written directly and are never null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameItem
        ) {
            writer.name("gameId")
            IntAdapter.toJson(
                writer,
                customScalarAdapters,
                value.gameId
            )
            writer.name("title")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.title
            )
            writer.name("artwork")
            EndpointAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.artwork
            )
            writer.name("hasBeenPlayed")
            BooleanAdapter.toJson(
                writer,
                customScalarAdapters,
                value.hasBeenPlayed
            )
        }
    }

    /**
     * Reads and writes the artwork object, whose two string fields may both be null.
     */
    object EndpointAdapter : Adapter<Endpoint> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            StringTable4.decodeString1(1261),
            StringTable8.decodeString3(1510)
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Endpoint {
            var _url: String? = null
            var _key: String? = null
            // Reads until selectName reports neither index 0 nor 1; a duplicate url or key keeps
            // the last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _url = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> _key = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }
            // An empty object gives an Endpoint with url and key both null.
            return Endpoint(
                _url,
                _key
            )
        }

        /**
         * Writes url before key, each as a string or as an explicit JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Endpoint
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.url
            )
            writer.name("key")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.key
            )
        }
    }

}
