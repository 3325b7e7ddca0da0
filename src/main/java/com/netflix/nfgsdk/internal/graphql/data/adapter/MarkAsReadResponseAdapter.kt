/*
 * Converts the mark-as-read mutation's GraphQL response between JSON and the MarkAsReadMutation
 * model classes, using Apollo Adapter objects. Data reads the list of results through
 * MarkAsReadResult. MarkAsReadResult first finds __typename, then rewinds the reader and passes
 * the same object to OnMarkedAsRead, OnAchievementError or OnRequestError for each inline fragment
 * whose possible types match that typename. Writing goes the other way: the typename is written,
 * and each non-null fragment adds its fields to the same JSON object. Field names used for
 * matching are built when each adapter object is initialized, and two adapters rebuild one name at
 * runtime with a private decode routine driven by their own private fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.decoder.state.ShiftDecoderState
import com.decoder.state.TableDecoderState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.MarkAsReadMutation
import java.lang.reflect.Method
import unnamed.StringArchive
import unnamed.StringBank
import unnamed.StringCatalog
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

// Response adapters for the achievement mark-as-read mutation
object MarkAsReadResponseAdapter {

    /**
     * Adapter for the top-level payload, whose one response field holds a list of per-achievement
     * results.
     */
    object Data : Adapter<MarkAsReadMutation.Data> {
        /**
         * Holds the single field name that read matches; only index 0 is acted on, so any other
         * selectName result ends the read loop.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringPool.fetch(7285))

        /**
         * Writes only the field name and its value; obj() opens and closes each element's object,
         * and list() writes the surrounding JSON array, so the caller supplies the enclosing
         * object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.Data) {
            writer.name("ngpAchievement_unlockedMarkAsRead")
            MarkAsReadResult.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.Data {
            return read(reader, customScalarAdapters)
        }

        /**
         * If the field appears more than once, the last list read wins. If it never appears,
         * results stays null and the !! below throws NullPointerException.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.Data {
            var results: List<MarkAsReadMutation.MarkAsReadResult>? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) makes Apollo buffer each element object, which is what lets
                // MarkAsReadResult.read call reader.rewind() on it.
                results = MarkAsReadResult.obj(true).list().fromJson(reader, customScalarAdapters)
            }
            return MarkAsReadMutation.Data(results!!)
        }

        /**
         * The Adapter overrides only delegate, so write and read hold the real logic; every
         * adapter in this object follows the same split.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.Data) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for one polymorphic result element, which the server's typename routes to zero or
     * more of three fragment adapters.
     */
    object MarkAsReadResult : Adapter<MarkAsReadMutation.MarkAsReadResult> {
        /**
         * One name, treated by read as the typename field that drives fragment selection.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringStore.text(6510))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.MarkAsReadResult {
            return read(reader, customScalarAdapters)
        }

        /**
         * The fragment writers emit names and values without opening a nested object, so their
         * fields land in the same object as __typename. If several fragments are non-null, each
         * writes its fields in turn.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.MarkAsReadResult) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onMarkedAsRead != null) {
                OnMarkedAsRead.write(writer, customScalarAdapters, value.onMarkedAsRead)
            }
            if (value.onAchievementError != null) {
                OnAchievementError.write(writer, customScalarAdapters, value.onAchievementError)
            }
            if (value.onRequestError != null) {
                OnRequestError.write(writer, customScalarAdapters, value.onRequestError)
            }
        }

        /**
         * Runs two kinds of pass over the same buffered object: one to find the typename, then one
         * per fragment that applies.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.MarkAsReadResult {
            var typename: String? = null
            // This pass only looks for index 0. The value read there is the discriminator for
            // every fragment check below.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // An element without a typename cannot be routed to any fragment, so this throws
            // IllegalStateException with the given message.
            check(typename != null) { "__typename was not found" }
            // The typename pass has already consumed the object's fields. Rewinding returns to the
            // object's start, and because each fragment read consumes the object again, a rewind
            // precedes every check.
            reader.rewind()
            // possibleTypes builds a condition from the fragment's type names, and evaluate tests
            // the typename against it using the operation variables. A false result leaves that
            // fragment null without touching the reader.
            val onMarkedAsRead = if (possibleTypes(StringVault.decode(7283))
                    .evaluate(customScalarAdapters.variables(), typename)) OnMarkedAsRead.read(reader, customScalarAdapters) else null
            reader.rewind()
            val onAchievementError = if (possibleTypes(StringTable.value(7094))
                    .evaluate(customScalarAdapters.variables(), typename)) OnAchievementError.read(reader, customScalarAdapters) else null
            reader.rewind()
            val onRequestError = if (possibleTypes(StringBank.lookup(7284))
                    .evaluate(customScalarAdapters.variables(), typename)) OnRequestError.read(reader, customScalarAdapters) else null
            // A typename that matches none of the three sets yields a result with only the
            // typename and all fragments null.
            return MarkAsReadMutation.MarkAsReadResult(typename, onMarkedAsRead, onAchievementError, onRequestError)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.MarkAsReadResult) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for the request-error fragment: achievementName is required and message is nullable.
     * The second response name is produced by decode at initialization.
     */
    object OnRequestError : Adapter<MarkAsReadMutation.OnRequestError> {
        private var decodeCount = 0
        private var decodeStep = 1
        /**
         * Key handed to the per-character transform in decode. It is 0 until initKey assigns it,
         * so initKey must run before any decode.
         */
        private var decodeKey = 0
        private var callCount = 0
        private var callStep = 1
        private var initCount = 0
        private var initStep = 1

        /**
         * Index 0 maps to achievementName and index 1 to message in read. It is assigned in init
         * because the second entry is computed.
         */
        @JvmField
        val RESPONSE_NAMES: List<String>

        init {
            // Sets decodeKey before the decode call below, which reads it for every character.
            initKey()
            val first = StringCatalog.decode(7088)
            // MeasureSpec.getMode(0) is 0, so offset is 139.
            val offset = View.MeasureSpec.getMode(0) + 139
            // A packed position of 0L has type 0, so length is 7, the number of characters decode
            // produces.
            val length = ExpandableListView.getPackedPositionType(0L) + 7
            // Any key-repeat timeout under 65536 ms shifts down to 0, giving a rotation of 1.
            val rotation = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
            val out = arrayOfNulls<Any>(1)
            decode(offset, length, false, "", rotation, out)
            // intern returns the canonical instance of the computed name before it is stored
            // alongside the looked-up first name.
            RESPONSE_NAMES = listOf(first, (out[0] as String).intern())
            val tick = initCount + 93
            initStep = tick % 128
            tick % 2
        }

        // Decodes an obfuscated field name into out[0]; the character transform and the index step are looked up reflectively.
        private fun decode(offset: Int, length: Int, reverse: Boolean, source: String?, rotation: Int, out: Array<Any?>) {
            // With decodeStep at its initial value of 1, entry is 60, which is even, so a first
            // call passes this check.
            val entry = decodeStep + 59
            decodeCount = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            // A null source leaves chars null, and the first character read below then throws
            // through !!.
            val chars = source?.toCharArray()
            // The state object carries the index, current character and rotation, and is passed as
            // both arguments to the reflective index method.
            val state = ShiftDecoderState()
            var result = CharArray(length)
            state.index = 0
            var error: Throwable
            // Each pass handles one character. The loop exits normally only through the return
            // once state.index reaches length; every break leads to the rethrow at the end.
            outer@ while (true) {
                if (state.index >= length) {
                    // Rotates the result left by rotation. The first rotation characters move to
                    // the end: with length 7 and rotation 1, abcdefg becomes bcdefga.
                    if (rotation > 0) {
                        val step = decodeCount + 59
                        decodeStep = step % 128
                        step % 2
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                    }
                    // Both callers shown pass reverse as false, so neither reaches this branch.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1]
                            try {
                                // Tries the cached method first and loads it only when the cache
                                // returns null.
                                var method: Any? = MethodCache.get(1888707772)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    method = MethodCache.load((33872 - Color.red(0)).toChar(),
                                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 109,
                                            46 - TextUtils.lastIndexOf("", '0', 0), 1233215970, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                // break@outer leaves both loops so the failure reaches the shared
                                // rethrow below.
                                error = e
                                break@outer
                            }
                        }
                        result = reversed
                    }
                    out[0] = String(result)
                    return
                }
                val step = decodeStep + 119
                decodeCount = step % 128
                step % 2
                // The index runs up to length - 1 without checking the source's size, so the
                // source must hold at least length characters.
                state.current = chars!![state.index]
                // First adds offset to the character code; for example, code 65 with offset 139
                // gives 204. That value and decodeKey then go to the transform, whose returned
                // character replaces it.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = result[position]
                val key = decodeKey
                val shifted: Char = try {
                    var method: Any? = MethodCache.get(-1458631943)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodCache.load(((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 33872).toChar(),
                                109 - View.resolveSize(0, 0), TextUtils.lastIndexOf("", '0', 0) + 48, -1877143641, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // A failed transform stops the character loop with error holding the
                    // throwable.
                    error = e
                    break
                }
                result[position] = shifted
                // state.index is never incremented in this method, so the loop reaches its end
                // condition only if this call moves the index forward.
                try {
                    var method: Any? = MethodCache.get(1888707772)
                    if (method == null) {
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        method = MethodCache.load((33871 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)).toChar(),
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 108, 47 - Color.red(0),
                                1233215970, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                    // On success the loop moves on to the next character; the break below runs
                    // only after the catch.
                    continue
                } catch (e: Throwable) {
                    error = e
                }
                break
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause when present surfaces the original error, and any other
            // throwable is rethrown as is.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Assigns the key that decode uses. It is called from init before the first decode.
         */
        internal fun initKey() {
            decodeKey = -941428499
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.OnRequestError {
            val entry = callCount + 105
            callStep = entry % 128
            entry % 2
            var achievementName: String? = null
            var message: String? = null
            while (true) {
                // selectName gives the index of the matched name. Index 0 fills achievementName,
                // index 1 fills message, and any other result ends the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        val exit = callCount + 117
                        callStep = exit % 128
                        exit % 2
                        // achievementName is required, so a missing value throws
                        // NullPointerException here, while message may stay null.
                        return MarkAsReadMutation.OnRequestError(achievementName!!, message)
                    }
                }
            }
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.OnRequestError) {
            val entry = callCount + 97
            callStep = entry % 128
            entry % 2
            // This key is written as a literal while read matches RESPONSE_NAMES, so the two must
            // name the same field for output to be read back.
            writer.name("achievementName")
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int, so
            // offset is 139. Length 7 and rotation 1 also match init, so this call rebuilds the
            // same second name that RESPONSE_NAMES holds.
            val offset = Color.rgb(0, 0, 0) + 16777355
            val length = 7 - KeyEvent.normalizeMetaState(0)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val rotation = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1
            val out = arrayOfNulls<Any>(1)
            decode(offset, length, false, "", rotation, out)
            writer.name((out[0] as String).intern())
            // Uses the nullable adapter, so a null message is written as JSON null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            val exit = callStep + 65
            callCount = exit % 128
            if (exit % 2 == 0) {
                return
            }
            77 / 0
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.OnRequestError {
            val entry = callCount + 63
            callStep = entry % 128
            entry % 2
            val result = read(reader, customScalarAdapters)
            val exit = callCount + 13
            callStep = exit % 128
            exit % 2
            return result
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.OnRequestError) {
            val entry = callCount + 7
            callStep = entry % 128
            entry % 2
            write(writer, customScalarAdapters, value)
            val exit = callStep + 111
            callCount = exit % 128
            if (exit % 2 != 0) {
                39 / 0
            }
        }
    }

    /**
     * Adapter for the success fragment. All three of its fields are required when read.
     */
    object OnMarkedAsRead : Adapter<MarkAsReadMutation.OnMarkedAsRead> {
        @JvmField
        val RESPONSE_NAMES: List<String>

        /**
         * The order of the list, not the order of the lookups, defines the indices read sees: 0
         * achievementName, 1 idempotentKey and 2 readAt.
         */
        init {
            val secondName = StringTable.lookup(7089)
            val thirdName = StringArchive.resolve(6582)
            RESPONSE_NAMES = listOf(StringCatalog.resolve(7088), secondName, thirdName)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.OnMarkedAsRead {
            return read(reader, customScalarAdapters)
        }

        /**
         * Repeated fields keep the last value. Once the object ends, a missing field among the
         * three throws NullPointerException through !!.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.OnMarkedAsRead {
            var achievementName: String? = null
            var idempotentKey: String? = null
            var readAt: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
                    // readAt goes through AnyAdapter, so it holds whatever JSON value the server
                    // sent, with no custom scalar conversion.
                    2 -> readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> return MarkAsReadMutation.OnMarkedAsRead(achievementName!!, idempotentKey!!, readAt!!)
                }
            }
        }

        /**
         * Writes literal keys in the same order as the read indices; read matches RESPONSE_NAMES
         * instead, so both must name the same fields.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.OnMarkedAsRead) {
            writer.name("achievementName")
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            writer.name("idempotentKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
            writer.name("readAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.OnMarkedAsRead) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for the achievement-error fragment, which has the same two-field shape as
     * OnRequestError. Its second name is built by a table-based decode.
     */
    object OnAchievementError : Adapter<MarkAsReadMutation.OnAchievementError> {
        private var decodeCount = 0
        private var decodeStep = 1
        /**
         * Character table indexed during decode. initTable assigns it, and decode works on a
         * mapped copy rather than changing it.
         */
        private var table: CharArray? = null
        private var callCount = 0
        private var callStep = 1
        private var initStep = 1
        /**
         * useBytes and useChars choose which input decode reads. The byte path is checked first,
         * so it wins whenever useBytes is set.
         */
        private var useBytes = false
        /**
         * Key from which decode derives the shift subtracted from every output character.
         */
        private var tableKey = 0
        private var useChars = false
        private var initCount = 0

        @JvmField
        val RESPONSE_NAMES: List<String>

        init {
            // Must run before decode so that the table, key and path flags are in place.
            initTable()
            val first = StringBank.decode(7088)
            // For any nonnegative thread time the comparison yields 1, so offset is 127.
            val threadTime = SystemClock.currentThreadTimeMillis()
            val offset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126
            val out = arrayOfNulls<Any>(1)
            // Only raw is supplied; codes and text are null, which suits the byte path that
            // initTable selects.
            decode(null, null, "", offset, out)
            RESPONSE_NAMES = listOf(first, (out[0] as String).intern())
            val tick = initStep + 65
            initCount = tick % 128
            tick % 2
        }

        // Decodes an obfuscated field name into out[0] through the character table; the table, key and index step are resolved reflectively.
        private fun decode(codes: IntArray?, text: String?, raw: String?, offset: Int, out: Array<Any?>) {
            // With decodeCount at its initial value of 0, entry is 117, which is odd, so a first
            // call passes this check.
            val entry = decodeCount + 117
            decodeStep = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            // ISO-8859-1 gives one byte per character, so the byte count equals the string length.
            val rawBytes = raw?.toByteArray(Charsets.ISO_8859_1)
            val textChars = text?.toCharArray()
            val state = TableDecoderState()
            // Success paths return from decode directly out of this inline block. Every failure
            // returns its throwable from the block, and that throwable is rethrown after it.
            val error: Throwable = run failure@{
                var source = table
                // When a table is set, each of its characters is passed through the mapping method
                // into a fresh copy. Both parity branches size the copy the same way.
                if (source != null) {
                    val step = decodeStep + 79
                    decodeCount = step % 128
                    val size: Int
                    val copy: CharArray
                    if (step % 2 != 0) {
                        size = source.size
                        copy = CharArray(size)
                    } else {
                        size = source.size
                        copy = CharArray(size)
                    }
                    for (index in 0 until size) {
                        val c = source[index]
                        val mapped: Char = try {
                            var method: Any? = MethodCache.get(-944700508)
                            if (method == null) {
                                val distance = PointF.length(0.0f, 0.0f)
                                method = MethodCache.load((33872 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar(),
                                        109 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                        KeyEvent.normalizeMetaState(0) + 47, -22870278, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            return@failure e
                        }
                        copy[index] = mapped
                    }
                    source = copy
                }
                // The shift comes from tableKey through another cached method and is computed once
                // per decode call.
                val key = tableKey
                val shift: Int = try {
                    val cached: Any? = MethodCache.get(-946398595)
                    ((cached ?: MethodCache.load((View.MeasureSpec.makeMeasureSpec(0, 0) + 33872).toChar(),
                            TextUtils.getTrimmedLength("") + 109, Drawable.resolveOpacity(0, 0) + 47,
                            -24830173, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))) as Method)
                            .invoke(null, key) as Int
                } catch (e: Throwable) {
                    return@failure e
                }
                // Reads bytes from last to first, so the output reverses the input order. Each
                // byte plus offset indexes the mapped table, and shift is subtracted from the
                // character found; for example, byte 10 with offset 127 indexes entry 137. Kotlin
                // bytes are signed, so bytes above 127 arrive negative.
                if (useBytes) {
                    state.length = rawBytes!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    // The index is not incremented locally; only the reflective call can move it
                    // toward state.length.
                    while (state.index < state.length) {
                        decoded[state.index] = (source!![rawBytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                        try {
                            var method: Any? = MethodCache.get(1823134601)
                            if (method == null) {
                                method = MethodCache.load(((ViewConfiguration.getJumpTapTimeout() shr 16) + 33872).toChar(),
                                        109 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        TextUtils.getCapsMode("", 0, 0) + 47, 1438176983, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            return@failure e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                // Reached only when useBytes is false. initTable sets both flags and no code here
                // clears useBytes, so after init the byte path returns first.
                if (useChars) {
                    state.length = textChars!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        val step = decodeStep + 25
                        decodeCount = step % 128
                        if (step % 2 != 0) {
                            decoded[state.index] = (source!![textChars[(state.length ushr 1) ushr state.index].code * offset].code - shift).toChar()
                            try {
                                var method: Any? = MethodCache.get(1823134601)
                                if (method == null) {
                                    method = MethodCache.load((33872 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                            TextUtils.indexOf("", '0', 0) + 110,
                                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 47, 1438176983, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                return@failure e
                            }
                        } else {
                            // Takes characters from last to first, subtracting offset from each
                            // code to index the table.
                            decoded[state.index] = (source!![textChars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                            try {
                                var method: Any? = MethodCache.get(1823134601)
                                if (method == null) {
                                    method = MethodCache.load(((ViewConfiguration.getEdgeSlop() shr 16) + 33872).toChar(),
                                            (ViewConfiguration.getLongPressTimeout() shr 16) + 109,
                                            TextUtils.indexOf("", "") + 47, 1438176983, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                return@failure e
                            }
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                // Fallback when neither flag is set: codes are read in reverse, offset is
                // subtracted to index the table, and the index advances locally.
                state.length = codes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = (source!![codes[state.length - 1 - state.index] - offset].code - shift).toChar()
                    state.index++
                }
                val decodedText = String(decoded)
                val step = decodeCount + 85
                decodeStep = step % 128
                step % 2
                out[0] = decodedText
                return
            }
            // Unwraps the invocation cause the same way as OnRequestError.decode.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Sets an empty table, the key used for the shift, and both path flags.
         */
        internal fun initTable() {
            table = charArrayOf()
            tableKey = -1276073657
            useChars = true
            useBytes = true
        }

        /**
         * Writes achievementName under a literal key, then a computed key for message.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.OnAchievementError) {
            val entry = callCount + 7
            callStep = entry % 128
            entry % 2
            writer.name("achievementName")
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // For any positive timeout, offset is 127, matching init, so the computed key equals
            // the second entry of RESPONSE_NAMES.
            val offset = 128 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decode(null, null, "", offset, out)
            writer.name((out[0] as String).intern())
            // A null message is written as JSON null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            val exit = callStep + 29
            callCount = exit % 128
            exit % 2
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.OnAchievementError {
            val entry = callStep + 31
            callCount = entry % 128
            entry % 2
            val result = read(reader, customScalarAdapters)
            val exit = callStep + 37
            callCount = exit % 128
            if (exit % 2 != 0) {
                48 / 0
            }
            return result
        }

        /**
         * Follows the same routine as OnRequestError.read: index 0 fills achievementName, index 1
         * fills message, and any other index ends the object.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadMutation.OnAchievementError {
            val entry = callStep + 81
            callCount = entry % 128
            entry % 2
            var achievementName: String? = null
            var message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        val exit = callStep + 65
                        callCount = exit % 128
                        exit % 2
                        // A missing achievementName throws NullPointerException, while a missing
                        // message stays null.
                        return MarkAsReadMutation.OnAchievementError(achievementName!!, message)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadMutation.OnAchievementError) {
            val entry = callCount + 97
            callStep = entry % 128
            val parity = if (entry % 2 == 0) 0 else 1
            write(writer, customScalarAdapters, value)
            if (parity == 0) {
                throw NullPointerException()
            }
        }
    }
}
