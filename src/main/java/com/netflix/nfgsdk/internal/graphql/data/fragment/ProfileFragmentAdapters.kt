/*
 * Converts profile data between JSON and the ProfileFields model with Apollo Kotlin adapters, one
 * singleton adapter per model type. ProfileFragmentAdapter is the entry point for a whole profile
 * and hands each nested object to the icon, public identity, configuration or player adapter,
 * which in turn hand down to the image, handle and handle-configuration adapters. The adapters for
 * the public identity configuration and the handle configuration read __typename first, rewind,
 * and let each type-conditioned adapter read the same object again, and here they are wrapped with
 * obj(true), which buffers the object so the rewind works. Each fromJson matches keys by their
 * index in a name list the adapter holds, while each toJson writes literal key strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

/**
 * Groups the adapters as stateless singletons; each holds only an immutable name list, so one
 * instance serves every call.
 */
object ProfileFragmentAdapters {
    /**
     * Reads and writes the fields of the configuration's type-conditioned details part;
     * PublicIdentityConfigurationAdapter calls it directly on the object it already has open, so
     * it never begins or ends an object of its own.
     */
    object PublicIdentityConfigurationDetailsAdapter : Adapter<ProfileFields.OnUPIConfiguration> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIConfiguration {
            var handleConfiguration: ProfileFields.HandleConfiguration? = null
            while (true) {
                // selectName skips keys that are not in OBJECT_NAMES and returns -1 at the end of
                // the object, which ends the loop; a key that appears twice overwrites the earlier
                // value.
                when (reader.selectName(OBJECT_NAMES)) {
                    // obj(true) buffers the nested object because HandleConfigurationAdapter
                    // rewinds it, and nullable() turns a JSON null into a null field.
                    0 -> handleConfiguration = HandleConfigurationAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing key leaves handleConfiguration null, the same result as an explicit null.
            return ProfileFields.OnUPIConfiguration(
                handleConfiguration = handleConfiguration
            )
        }

        /**
         * Writes only the key and its value; the enclosing object is begun and ended by the obj
         * wrapper around the parent adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnUPIConfiguration) {
            writer.name("handleConfiguration")
            HandleConfigurationAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.handleConfiguration)
        }

        /**
         * A key's position in this list is the index matched in fromJson; the list has one entry,
         * so only index 0 is ever assigned.
         */
        val OBJECT_NAMES = listOf(StringTableAdapterA.lookupLabel3(10304))
    }

    /**
     * Reads the handle length, pattern and required-flag fields of the handle configuration's
     * type-conditioned rules part, called directly by HandleConfigurationAdapter on the shared
     * object.
     */
    object HandleRulesAdapter : Adapter<ProfileFields.OnUPIHandleConfiguration> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIHandleConfiguration {
            var handleMinLength: Int? = null
            var handleMaxLength: Int? = null
            var handlePattern: String? = null
            var isHandleRequired: Boolean? = null
            while (true) {
                when (reader.selectName(OBJECT_NAMES)) {
                    0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike the other three fields, this one is read with the non-null
                    // BooleanAdapter, so it is expected as a boolean value.
                    3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // isHandleRequired!! makes that key required: if it never appeared, construction
            // throws NullPointerException, while the three nullable fields just stay null. For
            // example, an object carrying only the first name in OBJECT_NAMES would throw here.
            return ProfileFields.OnUPIHandleConfiguration(
                handleMinLength = handleMinLength,
                handleMaxLength = handleMaxLength,
                handlePattern = handlePattern,
                isHandleRequired = isHandleRequired!!
            )
        }

        /**
         * Writes the four fields in the same order as the indices fromJson assigns them;
         * isHandleRequired is non-null in the model, so a boolean is always written for it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnUPIHandleConfiguration) {
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
            writer.name("isHandleRequired")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
        }

        /**
         * Has no initializer, so it is assigned once in the init block below, before any use.
         */
        val OBJECT_NAMES: List<String>

        /**
         * The third and fourth names are fetched into locals first, but fromJson's indices 0 to 3
         * follow the order of the list built below, not the order of fetching.
         */
        init {
            val thirdName = StringTable1.lookupLabel6(10372)
            val fourthName = StringTable7.lookupLabel1(10380)
            OBJECT_NAMES = listOf(
                StringTableAdapterB.lookupLabel4(10381),
                StringTableAdapterD.lookupLabel4(10382),
                thirdName,
                fourthName
            )
        }
    }

    /**
     * Reads a player's preferred and default game languages, both of which are required.
     */
    object NgpPlayerAdapter : Adapter<ProfileFields.NgpPlayer> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.NgpPlayer {
            var preferredLanguageForGame: String? = null
            var defaultLanguageForGame: String? = null
            while (true) {
                when (reader.selectName(OBJECT_NAMES)) {
                    // StringAdapter is the non-null string adapter, so both languages are expected
                    // as strings.
                    0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> defaultLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both !! make the keys required: a missing one throws NullPointerException even if
            // the other one was read.
            return ProfileFields.NgpPlayer(
                preferredLanguageForGame = preferredLanguageForGame!!,
                defaultLanguageForGame = defaultLanguageForGame!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.NgpPlayer) {
            writer.name("preferredLanguageForGame")
            StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
            writer.name("defaultLanguageForGame")
            StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
        }

        /**
         * Index 0 feeds the preferred language and index 1 the default one, matching the when
         * branches.
         */
        val OBJECT_NAMES = listOf(StringTableAdapterC.lookupLabel1(6964), StringTableAdapterC.lookupLabel5(10298))
    }

    /**
     * Reads a handle configuration whose contents depend on its __typename: a first pass finds the
     * type, then each matching type-conditioned adapter reads the same object again from the
     * start.
     */
    object HandleConfigurationAdapter : Adapter<ProfileFields.HandleConfiguration> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.HandleConfiguration {
            var __typename: String? = null
            while (true) {
                // Only __typename is in RESPONSE_NAMES, so this pass skips every other key and
                // stops at the end of the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename is required because both conditions below are evaluated against it.
            if (__typename == null) throw IllegalStateException("__typename was not found")

            // Each type-conditioned part is read again from the start of the object.
            reader.rewind()
            var handleRules: ProfileFields.OnUPIHandleConfiguration? = null
            // possibleTypes(...).evaluate is true when __typename is one of the listed types; when
            // it is false, handleRules stays null and the object is not read for that part.
            if (possibleTypes(StringTableAdapterD.lookupLabel2(10286))
                    .evaluate(customScalarAdapters.variables(), __typename)
            ) {
                // Reads from the rewound position to the end of the object, so the reader has to
                // be rewound again before the next part.
                handleRules = HandleRulesAdapter.fromJson(reader, customScalarAdapters)
            }

            // Without this rewind the previous read would have consumed the object, and the next
            // adapter would see no keys.
            reader.rewind()
            var handleConfigurationReason: ProfileFields.OnFeatureConfigurationUnavailable? = null
            if (possibleTypes(StringTable5.lookupLabel4(10287))
                    .evaluate(customScalarAdapters.variables(), __typename)
            ) {
                // If __typename matches neither condition, both parts stay null and only
                // __typename is kept; if it matched both, both parts would be filled from the same
                // keys.
                handleConfigurationReason = HandleConfigurationReasonAdapter.fromJson(reader, customScalarAdapters)
            }

            return ProfileFields.HandleConfiguration(
                __typename,
                handleRules,
                handleConfigurationReason
            )
        }

        /**
         * Writes __typename, then the fields of each non-null part straight into the same object,
         * so the parts come out flattened rather than nested under keys of their own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.HandleConfiguration) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            val handleRules = value.onUPIHandleConfiguration
            if (handleRules != null) {
                // Called without obj, so its fields land beside __typename.
                HandleRulesAdapter.toJson(writer, customScalarAdapters, handleRules)
            }
            val handleConfigurationReason = value.onFeatureConfigurationUnavailable
            if (handleConfigurationReason != null) {
                HandleConfigurationReasonAdapter.toJson(writer, customScalarAdapters, handleConfigurationReason)
            }
        }

        /**
         * Single-entry list holding the only key that the first pass reads.
         */
        val RESPONSE_NAMES = listOf(StringTableAdapterA.lookupLabel1(6510))
    }

    /**
     * Reads the optional reason of the public identity configuration's unavailable part; like the
     * details adapter, it reads and writes fields inside the enclosing object.
     */
    object PublicIdentityConfigurationReasonAdapter : Adapter<ProfileFields.OnFeatureUnavailable> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureUnavailable {
            var reason: String? = null
            while (true) {
                when (reader.selectName(OBJECT_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing reason and a null reason both give null.
            return ProfileFields.OnFeatureUnavailable(
                reason = reason
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnFeatureUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }

        /**
         * One entry, so every other key of the shared object is skipped.
         */
        val OBJECT_NAMES = listOf(StringTable5.lookupLabel1(4372))
    }

    /**
     * Reads an image with an optional url; a missing url leaves it null.
     */
    object ImageAdapter : Adapter<ProfileFields.Image> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Image {
            var url: String? = null
            while (true) {
                when (reader.selectName(OBJECT_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileFields.Image(
                url = url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Image) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val OBJECT_NAMES = listOf(StringTable6.lookupLabel3(1261))
    }

    /**
     * Reads and writes a whole profile, the root of these adapters: scalar fields directly, nested
     * objects through the other adapters.
     */
    object ProfileFragmentAdapter : Adapter<ProfileFields> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields {
            var guid: String? = null
            var userId: String? = null
            var name: String? = null
            var isAccountOwner: Boolean? = null
            var isKids: Boolean? = null
            var isPinLocked: Boolean? = null
            var primaryLanguage: String? = null
            var icon: ProfileFields.Icon? = null
            var publicIdentity: ProfileFields.PublicIdentity? = null
            var publicIdentityConfiguration: ProfileFields.PublicIdentityConfiguration? = null
            var ngpPlayer: ProfileFields.NgpPlayer? = null
            while (true) {
                // Each index from 0 to 10 maps to the entry at that position in OBJECT_NAMES;
                // reordering the list without reordering the branches would put values into the
                // wrong fields.
                when (reader.selectName(OBJECT_NAMES)) {
                    // guid and userId use the non-null StringAdapter; the other scalars use
                    // nullable adapters and may be null.
                    0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Plain obj() without buffering is enough here, because IconAdapter and the
                    // other plain adapters read each key once and never rewind.
                    7 -> icon = IconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> publicIdentity =
                        PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Buffered with obj(true) because PublicIdentityConfigurationAdapter rewinds
                    // this object and reads it again.
                    9 -> publicIdentityConfiguration =
                        PublicIdentityConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    10 -> ngpPlayer =
                        NgpPlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only guid and userId are required: if either is absent, !! throws
            // NullPointerException, and every other field defaults to null. For example, an object
            // holding just those two keys yields a profile whose other nine fields are all null.
            return ProfileFields(
                guid = guid!!,
                userId = userId!!,
                name = name,
                isAccountOwner = isAccountOwner,
                isKids = isKids,
                isPinLocked = isPinLocked,
                primaryLanguage = primaryLanguage,
                icon = icon,
                publicIdentity = publicIdentity,
                publicIdentityConfiguration = publicIdentityConfiguration,
                ngpPlayer = ngpPlayer
            )
        }

        /**
         * Writes all eleven keys in index order, nulls included, so every key is always present in
         * the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields) {
            writer.name("guid")
            StringAdapter.toJson(writer, customScalarAdapters, value.guid)
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("isAccountOwner")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
            writer.name("icon")
            IconAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.icon)
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.publicIdentity)
            writer.name("publicIdentityConfiguration")
            // obj(true) opens and closes the nested object around the __typename and the flattened
            // part fields that PublicIdentityConfigurationAdapter writes.
            PublicIdentityConfigurationAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
            writer.name("ngpPlayer")
            NgpPlayerAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.ngpPlayer)
        }

        /**
         * Eleven entries, one per when branch in fromJson, in branch order.
         */
        val OBJECT_NAMES = listOf(
            StringTableAdapterF.lookupLabel7(10343),
            StringTableAdapterC.lookupLabel3(586),
            StringTable1.lookupLabel2(30),
            StringTable5.lookupLabel7(10344),
            StringTable7.lookupLabel2(10345),
            StringTable6.lookupLabel6(10346),
            StringTableAdapterB.lookupLabel6(10347),
            StringTable6.lookupLabel2(4803),
            StringTable2.lookupLabel8(6959),
            StringTable8.lookupLabel4(10348),
            StringTable5.lookupLabel6(6515)
        )
    }

    /**
     * Reads a public identity that holds an optional handle object, which is handed to
     * HandleAdapter.
     */
    object PublicIdentityAdapter : Adapter<ProfileFields.PublicIdentity> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentity {
            var handle: ProfileFields.Handle? = null
            while (true) {
                when (reader.selectName(OBJECT_NAMES)) {
                    // A missing handle and a null handle both leave handle null.
                    0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileFields.PublicIdentity(
                handle = handle
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.PublicIdentity) {
            writer.name("handle")
            HandleAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.handle)
        }

        val OBJECT_NAMES = listOf(StringTable4.lookupLabel1(4207))
    }

    /**
     * Uses the same two-pass reading as HandleConfigurationAdapter, for the public identity
     * configuration: __typename decides whether the details part, the unavailable part, or neither
     * is filled.
     */
    object PublicIdentityConfigurationAdapter : Adapter<ProfileFields.PublicIdentityConfiguration> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentityConfiguration {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws IllegalStateException when the object lacks __typename, before any part is
            // read.
            if (__typename == null) throw IllegalStateException("__typename was not found")

            // Each type-conditioned part is read again from the start of the object.
            reader.rewind()
            var publicIdentityConfigurationDetails: ProfileFields.OnUPIConfiguration? = null
            if (possibleTypes(StringTable3.lookupLabel5(10333))
                    .evaluate(customScalarAdapters.variables(), __typename)
            ) {
                // The details adapter reads the nested handle configuration, which it buffers with
                // obj(true) so that that adapter can do its own rewinds.
                publicIdentityConfigurationDetails = PublicIdentityConfigurationDetailsAdapter.fromJson(reader, customScalarAdapters)
            }

            // Resets to the start of the object again so the reason adapter sees every key.
            reader.rewind()
            var publicIdentityConfigurationReason: ProfileFields.OnFeatureUnavailable? = null
            if (possibleTypes(StringTable8.lookupLabel4(10334))
                    .evaluate(customScalarAdapters.variables(), __typename)
            ) {
                publicIdentityConfigurationReason = PublicIdentityConfigurationReasonAdapter.fromJson(reader, customScalarAdapters)
            }

            return ProfileFields.PublicIdentityConfiguration(
                __typename,
                publicIdentityConfigurationDetails,
                publicIdentityConfigurationReason
            )
        }

        /**
         * Mirrors HandleConfigurationAdapter.toJson: writes __typename, then the fields of each
         * non-null part into the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.PublicIdentityConfiguration) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            val publicIdentityConfigurationDetails = value.onUPIConfiguration
            if (publicIdentityConfigurationDetails != null) {
                PublicIdentityConfigurationDetailsAdapter.toJson(writer, customScalarAdapters, publicIdentityConfigurationDetails)
            }
            val publicIdentityConfigurationReason = value.onFeatureUnavailable
            if (publicIdentityConfigurationReason != null) {
                PublicIdentityConfigurationReasonAdapter.toJson(writer, customScalarAdapters, publicIdentityConfigurationReason)
            }
        }

        /**
         * Single entry, read only in the first pass.
         */
        val RESPONSE_NAMES = listOf(StringTableAdapterB.lookupLabel6(6510))
    }

    /**
     * Reads a handle with an optional full handle string; a missing key and a null value both give
     * null.
     */
    object HandleAdapter : Adapter<ProfileFields.Handle> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Handle {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(OBJECT_NAMES)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileFields.Handle(
                fullHandle = fullHandle
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }

        val OBJECT_NAMES = listOf(StringTable1.lookupLabel1(842))
    }

    /**
     * Reads an icon that wraps an optional image, handed to ImageAdapter through obj() because the
     * image is a nested object.
     */
    object IconAdapter : Adapter<ProfileFields.Icon> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Icon {
            var image: ProfileFields.Image? = null
            while (true) {
                when (reader.selectName(OBJECT_NAMES)) {
                    0 -> image = ImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileFields.Icon(
                image = image
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Icon) {
            writer.name("image")
            ImageAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.image)
        }

        val OBJECT_NAMES = listOf(StringTableAdapterA.lookupLabel2(9468))
    }

    /**
     * Reads the optional reason of the handle configuration's unavailable part, inside the object
     * that HandleConfigurationAdapter opened; no key of its own wraps these fields.
     */
    object HandleConfigurationReasonAdapter : Adapter<ProfileFields.OnFeatureConfigurationUnavailable> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureConfigurationUnavailable {
            var reason: String? = null
            while (true) {
                when (reader.selectName(OBJECT_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing reason and a null reason both give null.
            return ProfileFields.OnFeatureConfigurationUnavailable(
                reason = reason
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnFeatureConfigurationUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }

        /**
         * One entry, so every other key of the shared object is skipped.
         */
        val OBJECT_NAMES = listOf(StringTableAdapterC.lookupLabel3(4372))
    }
}
