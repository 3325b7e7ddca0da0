/*
 * Converts the JSON response of the AcknowledgeFriendMutation to and from its Kotlin data classes,
 * with one adapter object per response object. DataAdapter reads the top-level field and passes
 * that object, buffered, to NgpSocialAcknowledgeFriendAdapter. That adapter reads __typename
 * first, then rewinds the reader and lets each fragment adapter whose type list contains that name
 * read the same object again. NotificationsAdapter uses ReadAtAdapter for each list item and
 * IdAdapter for the player object. Each fromJson loops on selectName against its RESPONSE_NAMES,
 * and each toJson writes fixed key strings in a set order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError as DeveloperMessageFragment
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome as ErrorFragment
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.NgpCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.Notification
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess as NotificationsFragment
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

object AcknowledgeFriendMutation_ResponseAdapter {
    /**
     * Builds a NgpCurrentPlayer from one required field; reading fails if that field never
     * appears, because id stays null and the !! below throws a NullPointerException.
     */
    object IdAdapter : Adapter<NgpCurrentPlayer> {
        /**
         * The position of a name in this list is the index selectName returns for it, and the when
         * branches below match on that index, so the list order and the branch numbers must change
         * together.
         */
        val RESPONSE_NAMES = listOf(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(590))

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlayer {
            var id: String? = null
            while (true) {
                // The loop keeps reading while selectName returns 0; any other result ends the
                // object and builds the value from whatever was collected so far.
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> return NgpCurrentPlayer(
                            id = id!!
                        )
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlayer) {
            // The key is written as a literal rather than taken from RESPONSE_NAMES, so both must
            // stay the same string for output to read back in.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.`id`)
        }
    }

    /**
     * Builds a Notification whose readAt can be any JSON value; a missing key and an explicit JSON
     * null both leave readAt null.
     */
    object ReadAtAdapter : Adapter<Notification> {
        val RESPONSE_NAMES = listOf(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(6582))

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Notification {
            var readAt: Any? = null
            while (true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> readAt = NullableAnyAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> return Notification(
                            readAt = readAt
                        )
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Notification) {
            writer.name("readAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.`readAt`)
        }
    }

    /**
     * Builds the success fragment from two optional fields: index 0 is the notifications list and
     * index 1 is the player object, so a response holding only the player gives notifications =
     * null.
     */
    object NotificationsAdapter : Adapter<NotificationsFragment> {
        val RESPONSE_NAMES = listOf(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(6735), _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6577))

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsFragment {
            var notifications: List<Notification>? = null
            var ngpCurrentPlayer: NgpCurrentPlayer? = null
            while (true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    // The chain reads null as a null list and otherwise reads an array, turning
                    // each element object into a Notification through ReadAtAdapter.
                    0 -> notifications = ReadAtAdapter.obj().list().nullable().fromJson(jsonReader, customScalarAdapters)
                    1 -> ngpCurrentPlayer = IdAdapter.obj().nullable().fromJson(jsonReader, customScalarAdapters)
                    else -> return NotificationsFragment(
                            notifications = notifications,
                            ngpCurrentPlayer = ngpCurrentPlayer
                        )
                }
            }
        }

        /**
         * Writes both keys every time, including null values, in the same order that
         * RESPONSE_NAMES lists them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsFragment) {
            writer.name("notifications")
            ReadAtAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.`notifications`)
            writer.name("ngpCurrentPlayer")
            IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.`ngpCurrentPlayer`)
        }
    }

    /**
     * Builds the notification error fragment from one optional developerMessage string; a missing
     * key leaves it null.
     */
    object DeveloperMessageAdapter : Adapter<DeveloperMessageFragment> {
        val RESPONSE_NAMES = listOf(_u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(6737))

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeveloperMessageFragment {
            var developerMessage: String? = null
            while (true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> developerMessage = NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> return DeveloperMessageFragment(
                            developerMessage = developerMessage
                        )
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeveloperMessageFragment) {
            writer.name("developerMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.`developerMessage`)
        }
    }

    /**
     * Same reading as DeveloperMessageAdapter, but it builds the shared error-outcome fragment
     * that the parent adapter picks for a longer list of error type names.
     */
    object ErrorDeveloperMessageAdapter : Adapter<ErrorFragment> {
        val RESPONSE_NAMES = listOf(_u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(6737))

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorFragment {
            var developerMessage: String? = null
            while (true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> developerMessage = NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> return ErrorFragment(
                            developerMessage = developerMessage
                        )
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorFragment) {
            writer.name("developerMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.`developerMessage`)
        }
    }

    /**
     * Reads a polymorphic object. Nothing else is kept on the first pass, and each fragment field
     * is filled only when the object's __typename appears in that fragment's type list.
     */
    object NgpSocialAcknowledgeFriendAdapter : Adapter<NgpSocial_acknowledgeFriend> {
        val RESPONSE_NAMES = listOf(u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(6510))

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSocial_acknowledgeFriend {
            var __typename: String? = null
            while (true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }
            // With no __typename no fragment can be chosen, so reading stops here with an
            // IllegalStateException.
            checkNotNull(__typename) {
                _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(7882)
            }
            // Every fragment reads the same object, so the reader goes back to its start before each one.
            jsonReader.rewind()
            var notificationsFragment: NotificationsFragment? = null
            // evaluate is true only when __typename is one of the listed names, so for other types
            // this fragment stays null.
            if (possibleTypes(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6738)).evaluate(customScalarAdapters.variables(), __typename)) {
                notificationsFragment = NotificationsAdapter.fromJson(jsonReader, customScalarAdapters)
            }
            jsonReader.rewind()
            var validFragment: DeveloperMessageFragment? = null
            if (possibleTypes(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6739)).evaluate(customScalarAdapters.variables(), __typename)) {
                validFragment = DeveloperMessageAdapter.fromJson(jsonReader, customScalarAdapters)
            }
            jsonReader.rewind()
            var errorFragment: ErrorFragment? = null
            // This list names many error types, so any of them fills errorFragment; a typename
            // that is also in the list above fills validFragment as well.
            if (possibleTypes(
                u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(6740),
                    u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(6739),
                     _u6e3u6d0u6f7u6cdu6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6741),
                     _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`۴ۙہ۰ۚۅۓ`(6742),
                    u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`__ۊ۟ۑ۷ۢۘ`(6743),
                     u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`۱ۉۢۋۢ_ۑۡۉ_ے`(6744),
                 _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`۱ۉۢۋۢ_ۑۡۉ_ے`(6745),
                     _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(6746),
                     u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(7881),
                    "NGPSocial_UpdatePrivacySettingsError",
                    "NGPSocial_WithdrawInvitationError"
                ).evaluate(customScalarAdapters.variables(), __typename)) {
                errorFragment = ErrorDeveloperMessageAdapter.fromJson(jsonReader, customScalarAdapters)
            }
            // Fragments whose type test failed are passed as null, and one object can carry
            // several non-null fragments.
            return NgpSocial_acknowledgeFriend(
                __typename = __typename,
                onNGPSocial_AcknowledgeNotificationSuccess = notificationsFragment,
                onNGPSocial_AcknowledgeNotificationError = validFragment,
                onNGPSocial_ErrorOutcome = errorFragment
            )
        }

        /**
         * Writes __typename, then the fields of each non-null fragment into the same JSON object,
         * so they all come out as one flat object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSocial_acknowledgeFriend) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPSocial_AcknowledgeNotificationSuccess?.let { NotificationsAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPSocial_AcknowledgeNotificationError?.let { DeveloperMessageAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPSocial_ErrorOutcome?.let { ErrorDeveloperMessageAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }


    /**
     * Reads the root data object, whose single field is required; if it is missing, the !! in the
     * else branch throws.
     */
    object DataAdapter : Adapter<Data> {
        val RESPONSE_NAMES = listOf(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(6801))

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var ngpSocial_acknowledgeFriend: NgpSocial_acknowledgeFriend? = null
            while (true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object, which is what lets
                    // NgpSocialAcknowledgeFriendAdapter call rewind and read it once per fragment.
                    0 -> ngpSocial_acknowledgeFriend = NgpSocialAcknowledgeFriendAdapter.obj(true).fromJson(jsonReader, customScalarAdapters)
                    else -> return Data(
                            ngpSocial_acknowledgeFriend = ngpSocial_acknowledgeFriend!!
                        )
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpSocial_acknowledgeFriend")
            // Writing uses the same buffered wrapper as reading, so the nested adapter sees the
            // same kind of writer in both directions.
            NgpSocialAcknowledgeFriendAdapter.obj(true).toJson(writer, customScalarAdapters, value.`ngpSocial_acknowledgeFriend`)
        }
    }
}
