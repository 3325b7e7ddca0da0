/*
 * Converts the login mutation's JSON response to and from its model classes, with one Apollo
 * Adapter object per model type. Data is the entry point: it reads the single ngpLogin field
 * through NgpLogin. NgpLogin reads the typename, then rewinds the reader and lets each of its
 * three result adapters read the same object whenever the typename passes that adapter's
 * possibleTypes check. Nested objects go through obj(true), which buffers them so rewind can
 * return to the object's start; Account and FlowState use the same rewind to hand the whole object
 * to a shared fragment adapter. Writing mirrors reading, emitting __typename before the fields
 * each part adds. OnValueResult builds one of its field names at run time through a reflective
 * decode routine and keeps mutable counters in the singleton object, so every caller shares them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.cipher.runtime.CipherState
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as NgpLoginOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause as ResultType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoginFailureCauseAdapter as ResultTypeAdapter
import java.lang.reflect.Method
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object NgpLoginOperationAdapter {

    /**
     * Reads an account object in two passes: a scan for the typename, then a second read of the
     * same object by the shared account fragment adapter.
     */
    object Account : Adapter<NgpLoginOperation.Account> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterF.get(6510))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.Account {
            return read(reader, adapters)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.Account {
            var typename: String? = null
            // selectName returns the index of the matching entry in RESPONSE_NAMES; with a single
            // entry the loop keeps reading while that name comes up and stops at the first result
            // other than 0.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, adapters)
            }
            // The typename is required here, and an object without it fails with
            // IllegalStateException before any fragment field is read.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // The scan above has already consumed the object's fields, so rewinding lets the
            // fragment adapter start from the first field again; this works because callers wrap
            // this adapter in obj(true).
            reader.rewind()
            val accountFragment: AccountFragment = AccountAdapters.AccountAdapter.fromJson(reader, adapters)
            return NgpLoginOperation.Account(typename, accountFragment)
        }

        /**
         * The caller's obj wrapper opens and closes the object, so the fragment's fields are
         * written beside __typename rather than into a nested object.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.Account) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.typename)
            AccountAdapters.AccountAdapter.toJson(writer, adapters, value.accountFields)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.Account) {
            write(writer, adapters, value)
        }
    }

    object Data : Adapter<NgpLoginOperation.Data> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable9.decode(6643))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.Data {
            return read(reader, adapters)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.Data) {
            writer.name("ngpLogin")
            // nullable() writes a null ngpLogin as JSON null; obj(true) supplies the object braces
            // around NgpLogin's fields.
            NgpLogin.obj(true).nullable().toJson(writer, adapters, value.ngpLogin)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.Data {
            var ngpLogin: NgpLoginOperation.NgpLogin? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // A JSON null for this field yields Data(null) instead of an error, and obj(true)
                // buffers the object so NgpLogin can rewind inside it.
                ngpLogin = NgpLogin.obj(true).nullable().fromJson(reader, adapters)
            }
            return NgpLoginOperation.Data(ngpLogin)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.Data) {
            write(writer, adapters, value)
        }
    }

    object FlowState : Adapter<NgpLoginOperation.FlowState> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable3.read(6510))

        /**
         * Same two-pass pattern as Account: the typename is required, then the signup flow
         * fragment adapter reads the whole object again after the rewind.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.FlowState {
            var typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, adapters)
            }
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            reader.rewind()
            val signupFlowState: SignupFlowState = SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader, adapters)
            return NgpLoginOperation.FlowState(typename, signupFlowState)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.FlowState) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.typename)
            SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, adapters, value.signupFlowState)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.FlowState {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.FlowState) {
            write(writer, adapters, value)
        }
    }

    /**
     * Adapts the message object, which has one nullable string field.
     */
    object ResultValue : Adapter<NgpLoginOperation.Message> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable7.decode(1255))

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.Message) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, adapters, value.value)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.Message {
            return read(reader, adapters)
        }

        /**
         * An absent or null field leaves value null, so a Message is always returned, possibly
         * holding null.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.Message {
            var value: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                value = NullableStringAdapter.fromJson(reader, adapters)
            }
            return NgpLoginOperation.Message(value)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.Message) {
            write(writer, adapters, value)
        }
    }

    object NgpLogin : Adapter<NgpLoginOperation.NgpLogin> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable3.fetch(6510))

        /**
         * Each non-null inline result appends its own fields to the same object after __typename,
         * in the order success, failure, signup required.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.NgpLogin) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.typename)
            if (value.onLoginSuccess != null) {
                OnAccountResult.write(writer, adapters, value.onLoginSuccess)
            }
            if (value.onLoginFailure != null) {
                OnValueResult.write(writer, adapters, value.onLoginFailure)
            }
            if (value.onNGPSignupRequired != null) {
                OnFlowStateResult.write(writer, adapters, value.onNGPSignupRequired)
            }
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.NgpLogin {
            return read(reader, adapters)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.NgpLogin {
            var typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, adapters)
            }
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Each inline fragment is read from the start of the object when the typename matches it
            reader.rewind()
            // possibleTypes(...).evaluate is true when the typename is one of the listed types;
            // the three checks are independent and each one starts from its own rewind.
            val onAccountResult = if (possibleTypes(StringTableAdapterE.decode(6638)).evaluate(adapters.variables(), typename)) {
                OnAccountResult.read(reader, adapters)
            } else {
                null
            }
            reader.rewind()
            val onValueResult = if (possibleTypes(StringTable4.lookup(6640)).evaluate(adapters.variables(), typename)) {
                OnValueResult.read(reader, adapters)
            } else {
                null
            }
            reader.rewind()
            val onFlowStateResult = if (possibleTypes(StringTable7.resolve(6642)).evaluate(adapters.variables(), typename)) {
                OnFlowStateResult.read(reader, adapters)
            } else {
                null
            }
            // The typename is kept alongside the three results so write can emit it again.
            return NgpLoginOperation.NgpLogin(typename, onAccountResult, onValueResult, onFlowStateResult)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.NgpLogin) {
            write(writer, adapters, value)
        }
    }

    /**
     * Adapts the failure result, whose fields are a cause, an optional message object and
     * __typename.
     */
    object OnValueResult : Adapter<NgpLoginOperation.OnLoginFailure> {
        /**
         * DECODE_MASK is xored with each key field inside decode before the result is folded into
         * an output character.
         */
        private const val DECODE_MASK = -0x513e4d69d05202b4L

        // Counters that drive the branch checks below
        private var decodeSeed = 0
        private var decodeMix = 1
        /**
         * keyMask, keyOffset and keyChar stay at their zero defaults until initKeys sets them, and
         * decode mixes them into every output character, so decode must not run before initKeys.
         */
        private var keyMask = 0L
        private var flowSeed = 1
        private var flowMix = 0
        private var keyOffset = 0
        private var initSeed = 1
        private var keyChar = '\u0000'
        private var initMix = 0

        /**
         * The order matters, because read maps index 0 to the cause, 1 to the message and 2 to
         * __typename.
         */
        @JvmField
        val RESPONSE_NAMES: List<String>

        /**
         * initKeys runs first because the decode call below reads the key fields; decode puts its
         * text in decoded[0], which becomes the second response name.
         */
        init {
            initKeys()
            val firstName = StringTable5.lookup(1219)
            val decoded = arrayOfNulls<Any>(1)
            decode(
                "\u3671\u150a\u0217\u58b8",
                TextUtils.getTrimmedLength("").toChar(),
                "\u0000\u0000\u0000\u0000",
                "\u5984\u4009\u6973\u3ced\u0aa9\uda29\u97f4",
                View.resolveSize(0, 0) + 387254838,
                decoded
            )
            // intern() returns the pooled instance of the decoded name.
            RESPONSE_NAMES = listOf(firstName, (decoded[0] as String).intern(), StringTable4.decode(6510))
            val next = initSeed + 3
            initMix = next % 128
        }

        // Decodes an encoded string with the given key and seed and stores it in result[0]
        private fun decode(
            key: String,
            keyXor: Char,
            seed: String,
            encoded: String,
            seedOffset: Int,
            result: Array<Any?>
        ) {
            // The loop writes exactly one output character per input character, so the result has
            // the same length as encoded.
            val input = encoded.toCharArray()
            val next = decodeSeed + 37
            decodeMix = next % 128
            if (next % 2 == 0) {
                seed.toCharArray()
                throw NullPointerException()
            }
            // The key and seed are copied before they are changed, so the caller's arrays are
            // never altered. The key needs at least four characters, because index % 4 selects
            // from it, and the seed needs at least three, because slot 2 is adjusted.
            val seedChars = seed.toCharArray()
            val keyChars = key.toCharArray()
            val state = CipherState()
            val mixedKey = CharArray(keyChars.size)
            val mixedSeed = CharArray(seedChars.size)
            System.arraycopy(keyChars, 0, mixedKey, 0, keyChars.size)
            System.arraycopy(seedChars, 0, mixedSeed, 0, seedChars.size)
            // Only the first key character takes keyXor, and toChar keeps only the low 16 bits of
            // seedOffset before it is added to seed slot 2.
            mixedKey[0] = (mixedKey[0].code xor keyXor.code).toChar()
            mixedSeed[2] = (mixedSeed[2].code + seedOffset.toChar().code).toChar()
            val output = CharArray(input.size)
            // state.index is both the position in input and output and the value that the
            // reflective helpers receive through state.
            state.index = 0
            while (state.index < input.size) {
                decodeMix = (decodeSeed + 23) % 128
                try {
                    // Each helper Method is first looked up in MethodCache by id and is built with
                    // resolve only when no cached entry exists.
                    var firstMethod: Any? = MethodCache.find(-1099592640)
                    if (firstMethod == null) {
                        val firstChar = (MotionEvent.axisFromString("") + 33873).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        firstMethod = MethodCache.resolve(
                            firstChar,
                            110 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            47 - (ViewConfiguration.getScrollBarSize() shr 8),
                            -2023257826,
                            false,
                            "i",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The two helper results serve as indexes: first selects a seed character and
                    // second selects the key and seed slots that are overwritten below.
                    val first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod: Any? = MethodCache.find(-1522294466)
                    if (secondMethod == null) {
                        val secondChar = (33871 - TextUtils.indexOf("", '0', 0)).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        secondMethod = MethodCache.resolve(
                            secondChar,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 108,
                            View.MeasureSpec.getSize(0) + 47,
                            -1672371104,
                            false,
                            "g",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int
                    // Multiplying the rotating key character by 32718 gives the value that is
                    // passed, with the seed character, to the step helper together with state.
                    val keyProduct = mixedKey[state.index % 4].code * 32718
                    val seedChar = mixedSeed[first]
                    var stepMethod: Any? = MethodCache.find(-480568355)
                    if (stepMethod == null) {
                        stepMethod = MethodCache.resolve(
                            (33872 - KeyEvent.keyCodeFromString("")).toChar(),
                            108 - android.os.Process.getGidForName(""),
                            47 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            -632742269,
                            false,
                            "f",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, keyProduct, seedChar.code)
                    // The mix helper's character replaces mixedSeed[second], and mixedKey[second]
                    // takes state.current, so each output character depends on the characters
                    // before it.
                    val seedProduct = mixedKey[second].code * 32718
                    val nextSeedChar = mixedSeed[first]
                    var mixMethod: Any? = MethodCache.find(31273201)
                    if (mixMethod == null) {
                        mixMethod = MethodCache.resolve(
                            (33872 - (android.os.Process.myTid() shr 22)).toChar(),
                            109 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            47 - (KeyEvent.getMaxKeyCode() shr 16),
                            953103791,
                            false,
                            "j",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    val mixed = (mixMethod as Method).invoke(null, seedProduct, nextSeedChar.code) as Char
                    mixedSeed[second] = mixed
                    mixedKey[second] = state.current
                    // The final toInt().toChar() keeps only the low 16 bits of the combined Long,
                    // so each mask term affects the character only through its low 16 bits.
                    output[state.index] = ((mixedKey[second].code xor input[state.index].code).toLong()
                            xor (keyMask xor DECODE_MASK)
                            xor (keyOffset.toLong() xor DECODE_MASK).toInt().toLong()
                            xor (keyChar.code.toLong() xor DECODE_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in an InvocationTargetException,
                    // and rethrowing the cause surfaces the original exception, or the wrapper
                    // itself when it has no cause.
                    throw e.cause ?: e
                }
                state.index++
            }
            // The decoded text is returned through result[0] rather than as a return value.
            result[0] = String(output)
        }

        /**
         * Sets the three key fields that decode reads; init calls this before its decode, and
         * calling it again restores the same values.
         */
        @JvmStatic
        internal fun initKeys() {
            keyMask = -5854201682490163892L
            keyOffset = 203270135
            keyChar = '\ufd4c'
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.OnLoginFailure {
            val next = flowMix + 109
            flowSeed = next % 128
            if (next % 2 == 0) {
                19 / 0
            }
            var resultType: ResultType? = null
            var resultValue: NgpLoginOperation.Message? = null
            var typename: String? = null
            // The loop ends at the first selectName result outside 0..2 and then builds the
            // result. The cause and __typename must have appeared, or the !! throws
            // NullPointerException, while the message may be absent.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        resultType = ResultTypeAdapter.fromJson(reader, adapters)
                        val step = flowSeed + 97
                        flowMix = step % 128
                    }
                    // Plain obj() without buffering is enough here, because ResultValue never
                    // rewinds.
                    1 -> resultValue = ResultValue.obj().nullable().fromJson(reader, adapters)
                    2 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> return NgpLoginOperation.OnLoginFailure(resultType!!, resultValue, typename!!)
                }
            }
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.OnLoginFailure {
            val next = flowSeed + 7
            flowMix = next % 128
            val result = read(reader, adapters)
            if (next % 2 != 0) {
                50 / 0
            }
            flowMix = (flowSeed + 71) % 128
            return result
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.OnLoginFailure) {
            flowMix = (flowSeed + 1) % 128
            // The field names are written in the same order that read expects: cause, message,
            // then __typename.
            writer.name(StringTableAdapterA.fetch(1219))
            ResultTypeAdapter.toJson(writer, adapters, value.cause)
            // The message field name is rebuilt with the same key, seed and encoded text that init
            // uses, instead of being taken from RESPONSE_NAMES.
            val decoded = arrayOfNulls<Any>(1)
            decode(
                "\u3671\u150a\u0217\u58b8",
                KeyEvent.keyCodeFromString("").toChar(),
                "\u0000\u0000\u0000\u0000",
                "\u5984\u4009\u6973\u3ced\u0aa9\uda29\u97f4",
                387254838 - (ViewConfiguration.getEdgeSlop() shr 16),
                decoded
            )
            writer.name((decoded[0] as String).intern())
            ResultValue.obj().nullable().toJson(writer, adapters, value.message)
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.typename)
            val next = flowSeed + 37
            flowMix = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.OnLoginFailure) {
            flowSeed = (flowMix + 85) % 128
            write(writer, adapters, value)
            flowMix = (flowSeed + 63) % 128
        }
    }

    /**
     * Adapts the success result, whose single required field is the account object.
     */
    object OnAccountResult : Adapter<NgpLoginOperation.OnLoginSuccess> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable9.load(5334))

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.OnLoginSuccess) {
            writer.name("account")
            Account.obj(true).toJson(writer, adapters, value.account)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.OnLoginSuccess {
            return read(reader, adapters)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.OnLoginSuccess {
            var account: NgpLoginOperation.Account? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) buffers the account object so that Account can rewind within it for
                // its fragment read.
                account = Account.obj(true).fromJson(reader, adapters)
            }
            // A response without the account field throws NullPointerException here.
            return NgpLoginOperation.OnLoginSuccess(account!!)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.OnLoginSuccess) {
            write(writer, adapters, value)
        }
    }

    /**
     * Adapts the signup-required result, whose flowState object may be null or absent.
     */
    object OnFlowStateResult : Adapter<NgpLoginOperation.OnNGPSignupRequired> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterF.lookup(6637))

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.OnNGPSignupRequired {
            var flowState: NgpLoginOperation.FlowState? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // Buffering with obj(true) lets FlowState rewind for its fragment read, and
                // nullable() turns a JSON null into a null flowState.
                flowState = FlowState.obj(true).nullable().fromJson(reader, adapters)
            }
            return NgpLoginOperation.OnNGPSignupRequired(flowState)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.OnNGPSignupRequired) {
            writer.name("flowState")
            FlowState.obj(true).nullable().toJson(writer, adapters, value.flowState)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginOperation.OnNGPSignupRequired {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginOperation.OnNGPSignupRequired) {
            write(writer, adapters, value)
        }
    }
}
