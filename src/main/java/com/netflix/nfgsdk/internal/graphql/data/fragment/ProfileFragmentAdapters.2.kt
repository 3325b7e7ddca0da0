/*
 * Converts a profile GraphQL fragment between JSON and ProfileFragment objects using Apollo
 * adapters, one per nested type. ProfileAdapter reads the top-level object and passes
 * publicIdentity and profileIcon to PublicIdentityAdapter, which uses HandleAdapter, and to
 * ProfileIconAdapter. ProfileIconAdapter reads __typename first, then rewinds and lets
 * UrlVariantAdapter and TextVariantAdapter read the same object again, so icon input must be
 * buffered. Every fromJson loops over selectName against its responseNames list, and the list's
 * order fixes the index each branch handles. Each responseNames list comes from a lookup table,
 * except TextVariantAdapter's, which is built by its own decode routine.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.codec.runtime.CodecState
import com.netflix.mediaclient.runtime.MethodRegistry
import java.lang.reflect.Method
import unnamed.StringBank
import unnamed.StringCache
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

/**
 * Groups the adapters as singletons. Only TextVariantAdapter holds mutable fields, so the same
 * instances serve every parse.
 */
object ProfileFragmentAdapters {
    /**
     * Maps the Handle object, whose single field is nullable: a missing or null fullHandle yields
     * Handle(null) instead of failing.
     */
    object HandleAdapter : Adapter<ProfileFragment.Handle> {
        @JvmField
        val responseNames: List<String> = listOf(
            StringPool.resolve(842)
        )

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.Handle {
            var fullHandle: String? = null

            while (true) {
                // selectName gives the index of the matched entry in responseNames, and any other
                // result ends the loop. If a name occurs twice, the later value overwrites the
                // earlier one.
                when (jsonReader.selectName(responseNames)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }

            return ProfileFragment.Handle(fullHandle)
        }

        override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.Handle) {
            // Writes only the field and its value; the object braces come from the obj() wrapper
            // that PublicIdentityAdapter puts around this adapter.
            jsonWriter.name("fullHandle")
            NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.fullHandle)
        }
    }

    object UrlVariantAdapter : Adapter<ProfileFragment.UrlVariant> {
        @JvmField
        val responseNames: List<String> = listOf(
            StringVault.read(1261)
        )

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.UrlVariant {
            var url: Any? = null

            while (true) {
                when (jsonReader.selectName(responseNames)) {
                    0 -> url = AnyAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }

            // url is required: if the field never appeared, url is still null and the !! throws
            // NullPointerException.
            return ProfileFragment.UrlVariant(url!!)
        }

        override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.UrlVariant) {
            // ProfileIconAdapter.toJson calls this directly, so the field is written into the
            // icon's own object rather than into a nested one.
            jsonWriter.name("url")
            AnyAdapter.toJson(jsonWriter, customScalarAdapters, value.url)
        }
    }

    object TextVariantAdapter : Adapter<ProfileFragment.TextVariant> {
        // Obfuscation flow counters
        private var decodeFlowState = 0
        private var decodeFlowSeed = 1
        /**
         * Each counter update takes a sum modulo 128, which keeps values in 0..127 while inputs
         * stay nonnegative. For example, adapterFlowSeed 1 gives entryStep 38 in fromJson, so
         * adapterFlowState becomes 38.
         */
        private var adapterFlowState = 0
        /**
         * Mask input for decode. It stays 0 until initKey runs, so a decode before initKey would
         * mix every character with a different mask.
         */
        private var decodeKey = 0L
        private var adapterFlowSeed = 1
        private var initFlowSeed = 1
        private var initFlowState = 0

        @JvmField
        val responseNames: List<String>

        init {
            // initKey must run before decode, because decode folds decodeKey into every character.
            initKey()
            val seed = 61927 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val out = arrayOfNulls<Any>(1)
            decode("", seed, out)
            // The decoded name is the only entry, so index 0 in fromJson refers to it. intern()
            // keeps a single shared instance of the string.
            responseNames = listOf((out[0] as String).intern())
            val step = initFlowSeed + 73
            initFlowState = step % 128
            if ((if (step % 2 != 0) 7 else 20) != 20) {
                val trap = 33 / 0
            }
        }

        // Decodes an obfuscated string through reflectively resolved cipher steps.
        private fun decode(encoded: String, seed: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = CodecState()
            state.seed = seed
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            var step = decodeFlowSeed + 51
            decodeFlowState = step % 128
            // This loop has no increment of its own. It stops only when state.index reaches
            // chars.size, so advancing the index is left to the reflectively invoked step method.
            // With zero characters, neither loop runs and no method is resolved.
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val value = try {
                    // The method is taken from MethodRegistry's cache by id and is resolved with
                    // an explicit parameter signature only when the cache returns null.
                    var method = MethodRegistry.cached(-1745721093)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            (33871 - TextUtils.indexOf("", '0')).toChar(),
                            109 - ExpandableListView.getPackedPositionGroup(0L),
                            TextUtils.indexOf("", "") + 47, -1361023579, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause lets callers see the underlying exception.
                    throw e.cause ?: e
                }
                // The result is XORed with decodeKey combined with a fixed constant. It is stored
                // at the position captured before the call, since the call receives state and may
                // change state.index.
                mixed[position] = value xor (decodeKey xor 0x2b98458f33ae170dL)
                try {
                    // A second method, invoked with state in both argument slots, runs after each
                    // character. It uses the same cache id as the call in the second pass.
                    var method = MethodRegistry.cached(-1500466004)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            (33872 - TextUtils.getTrimmedLength("")).toChar(),
                            109 - TextUtils.indexOf("", "", 0, 0),
                            47 - ExpandableListView.getPackedPositionType(0L), -1618824718, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                step = decodeFlowState + 125
                decodeFlowSeed = step % 128
            }
            // In the second pass, each mixed value keeps only its low 16 bits as a char; for
            // example, 0x10041 becomes 0x0041.
            val decoded = CharArray(length)
            // Resetting the index lets the second pass walk from the start, and it again relies on
            // the invoked method to move forward.
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = mixed[state.index].toInt().toChar()
                try {
                    var method = MethodRegistry.cached(-1500466004)
                    if (method == null) {
                        // These platform calls only feed the arguments built for resolution on a
                        // cache miss.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cpuTime = Process.getElapsedCpuTime()
                        val complex = TypedValue.complexToFloat(0)
                        method = MethodRegistry.resolve(
                            (33872 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            110 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 47, -1618824718,
                            false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through out[0] rather than as a return value, so callers cast
            // it to String.
            out[0] = String(decoded)
        }

        /**
         * Sets the key that decode mixes in. The init block calls it before the first decode.
         */
        internal fun initKey() {
            decodeKey = -8541380392922767247L
        }

        /**
         * Reads the required text field. The counter updates here do not change the returned
         * value.
         */
        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.TextVariant {
            val entryStep = adapterFlowSeed + 37
            adapterFlowState = entryStep % 128
            val readStep = adapterFlowState + 123
            adapterFlowSeed = readStep % 128
            var text: String? = null

            while (true) {
                when (jsonReader.selectName(responseNames)) {
                    0 -> {
                        val loopStep = adapterFlowState + 99
                        adapterFlowSeed = loopStep % 128
                        text = StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            // text stays null if the field was absent, and the !! then throws
            // NullPointerException.
            val result = ProfileFragment.TextVariant(text!!)
            val exitStep = adapterFlowState + 73
            adapterFlowSeed = exitStep % 128
            return result
        }

        override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.TextVariant) {
            val entryStep = adapterFlowState + 87
            adapterFlowSeed = entryStep % 128
            val entryCheck = if (entryStep % 2 == 0) 0 else 1
            val writeStep = adapterFlowState + 113
            adapterFlowSeed = writeStep % 128
            // The field name is decoded again on every call instead of being taken from
            // responseNames.
            val seed = Process.getGidForName("") + 61928
            val out = arrayOfNulls<Any>(1)
            decode("", seed, out)
            jsonWriter.name((out[0] as String).intern())
            StringAdapter.toJson(jsonWriter, customScalarAdapters, value.text)
            val exitStep = adapterFlowSeed + 79
            adapterFlowState = exitStep % 128
            if ((if (exitStep % 2 != 0) 0 else 1) == 0) {
                val trap = 70 / 0
            }
            if (entryCheck == 0) {
                throw NullPointerException()
            }
            val tailStep = adapterFlowState + 61
            adapterFlowSeed = tailStep % 128
        }
    }

    /**
     * Maps the top-level fragment: __typename is required, while publicIdentity and profileIcon
     * may be absent or null.
     */
    object ProfileAdapter : Adapter<ProfileFragment> {
        @JvmField
        val responseNames: List<String>

        init {
            val secondName = StringTable.lookup(6959)
            val thirdName = StringPool.lookup(10751)
            // List order fixes the indexes 0, 1 and 2 that fromJson switches on. The second and
            // third names are looked up before the first.
            responseNames = listOf(
                StringStore.lookup(590),
                secondName,
                thirdName
            )
        }

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment {
            var __typename: String? = null
            var publicIdentity: ProfileFragment.PublicIdentity? = null
            var profileIcon: ProfileFragment.ProfileIcon? = null

            while (true) {
                when (jsonReader.selectName(responseNames)) {
                    0 -> __typename = StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(jsonReader, customScalarAdapters)
                    // obj(true) buffers the icon object, so that ProfileIconAdapter can rewind and
                    // read it more than once.
                    2 -> profileIcon = ProfileIconAdapter.obj(true).nullable().fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename makes the !! throw NullPointerException, while the other two
            // fields simply stay null.
            return ProfileFragment(__typename!!, publicIdentity, profileIcon)
        }

        override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment) {
            jsonWriter.name("")
            StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)
            jsonWriter.name("publicIdentity")
            // nullable() writes JSON null for a null value, and obj() wraps a present value in its
            // own object braces.
            PublicIdentityAdapter.obj().nullable()
                .toJson(jsonWriter, customScalarAdapters, value.publicIdentity)
            jsonWriter.name("profileIcon")
            ProfileIconAdapter.obj(true).nullable()
                .toJson(jsonWriter, customScalarAdapters, value.profileIcon)
        }
    }

    /**
     * Reads a polymorphic icon: it takes __typename first, then lets each variant adapter parse
     * the same object.
     */
    object ProfileIconAdapter : Adapter<ProfileFragment.ProfileIcon> {
        @JvmField
        val responseNames: List<String> = listOf(
            StringStore.fetch(6510)
        )

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.ProfileIcon {
            var __typename: String? = null

            while (true) {
                when (jsonReader.selectName(responseNames)) {
                    0 -> __typename = StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }

            // Fails with IllegalStateException when __typename is absent, before any variant is
            // tried.
            check(__typename != null) { "__typename was not found" }

            // rewind returns the reader to the start of the object. This relies on the buffered
            // reader that obj(true) in ProfileAdapter provides.
            jsonReader.rewind()
            // evaluate checks __typename against the listed possible types and the operation
            // variables; a false result leaves that variant null.
            val urlVariant = if (possibleTypes(StringBank.load(10736)).evaluate(customScalarAdapters.variables(), __typename)) {
                UrlVariantAdapter.fromJson(jsonReader, customScalarAdapters)
            } else {
                null
            }

            // The reader is rewound again because UrlVariantAdapter may have consumed fields. The
            // two checks are independent, so both, one or neither variant can be set.
            jsonReader.rewind()
            val textVariant = if (possibleTypes(StringCache.lookup(10737)).evaluate(customScalarAdapters.variables(), __typename)) {
                TextVariantAdapter.fromJson(jsonReader, customScalarAdapters)
            } else {
                null
            }

            return ProfileFragment.ProfileIcon(__typename, urlVariant, textVariant)
        }

        /**
         * Variants write their fields into the same object as __typename, which matches how
         * fromJson reads them back.
         */
        override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.ProfileIcon) {
            jsonWriter.name("__typename")
            StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)
            if (value.urlVariant != null) {
                UrlVariantAdapter.toJson(jsonWriter, customScalarAdapters, value.urlVariant)
            }
            if (value.textVariant != null) {
                TextVariantAdapter.toJson(jsonWriter, customScalarAdapters, value.textVariant)
            }
        }
    }

    /**
     * Wraps an optional handle: an absent or null handle yields PublicIdentity(null).
     */
    object PublicIdentityAdapter : Adapter<ProfileFragment.PublicIdentity> {
        @JvmField
        val responseNames: List<String> = listOf(
            StringCache.fetch(4207)
        )

        override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.PublicIdentity {
            var handle: ProfileFragment.Handle? = null

            while (true) {
                when (jsonReader.selectName(responseNames)) {
                    // obj() without buffering is used here, since HandleAdapter reads its object
                    // once and never rewinds.
                    0 -> handle = HandleAdapter.obj().nullable().fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }

            return ProfileFragment.PublicIdentity(handle)
        }

        override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.PublicIdentity) {
            jsonWriter.name("handle")
            HandleAdapter.obj().nullable()
                .toJson(jsonWriter, customScalarAdapters, value.handle)
        }
    }
}
