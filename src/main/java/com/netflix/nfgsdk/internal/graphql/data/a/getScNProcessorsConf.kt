/*
 * Builds a fixed tree of Apollo compiled GraphQL selections and returns it from set(). The tree
 * has a nullable TestAllocations root field, a nullable SeveredForVppa field under it, then a
 * string field plus two inline fragments whose object fields hold non-null string leaves. Most
 * field and type names come from external string tables. One field name is rebuilt by decode()
 * from a byte table and numeric keys that getMetric() loads in the first init block. Kotlin runs
 * initializers and init blocks in the order they appear, so the keys are set before decode() runs,
 * and each selection list exists before the list that nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.type.UserInput
import java.lang.reflect.Method
import unnamed.PutMetricStrings
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterE

/**
 * Is a singleton, so the selection lists are built once, on first access, and every caller of
 * set() gets the same list instance.
 */
public object getScNProcessorsConf {
    /**
     * Combined with keys and table entries through Long xor followed by toInt or toByte, so only
     * its low 32 or low 8 bits affect each result.
     */
    private const val MASK = 0x39309e3f9cd2fcecL

    // Counters that drive the opaque branch conditions below.
    private var flowSeed: Int = 0
    private var flowState: Int = 1

    /**
     * Byte table that decode() reads backwards, one entry per character after the first.
     * getMetric() fills it.
     */
    private var CompositeMetricsCollector: ByteArray? = null
    /**
     * Short table that decode() reads only on the paths taken when the byte table is null.
     */
    private var CompositeMetricsCollectorBuilder: ShortArray? = null
    /**
     * Seeds the counter in the third init block.
     */
    private var build: Int = 1
    private var createMetrics: Int = 1
    /**
     * This key, toString and getSnapshot are loaded by getMetric(). decode() passes them to the
     * reflectively found methods or xors them with MASK.
     */
    private var getMetrics: Int = 0
    private var getSnapshot: Int = 0
    private var hashCode: Int = 0
    private var toString: Int = 0
    private var getLatestDiffAndReset: Int = 0

    /**
     * Must come before the putMetric init block, because decode() reads the keys and the byte
     * table that getMetric() assigns.
     */
    init {
        getMetric()
    }

    /**
     * Three non-null string leaves, nested under the NetworkConnection field of getMetric.
     */
    private val set: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable2.getString(6914),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = StringTable6.fetchString(6915),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = StringTable2.readString(6916),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Two non-null string leaves, nested under the UserInput field of getMetric.
     */
    private val CompositeMetrics: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = PutMetricStrings.loadString(6917),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull(),
        )
            .build(),
        CompiledField.Builder(
            name = PutMetricStrings.getString(6918),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull(),
        )
            .build(),
    )

    /**
     * Two non-null object fields, each carrying one of the leaf lists above. Both of those lists
     * must already be built at this point.
     */
    private val getMetric: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable3.lookupString(5196),
            type = NetworkConnection.type().notNull(),
        )
            .selections(set)
            .build(),
        CompiledField.Builder(
            name = StringTable5.lookupString(6919),
            type = UserInput.type().notNull(),
        )
            .selections(CompositeMetrics)
            .build(),
    )

    /**
     * Has no initializer. It is assigned exactly once, in the next init block, so that decode()
     * can produce its field name first.
     */
    private val putMetric: List<CompiledSelection>

    init {
        // The decode() arguments combine literal constants with platform calls on empty or zero
        // inputs. Changing any of them changes the characters that are produced.
        val lengthKey = TextUtils.indexOf("", '0') - 42
        val charOffset = ((KeyEvent.getMaxKeyCode() shr 16) - 36).toShort()
        val firstCharKey = 796394421 - TextUtils.indexOf("", '0')
        val offset = TextUtils.indexOf("", "", 0, 0) - 1349516734
        val xorKey = (59 - ImageFormat.getBitsPerPixel(0)).toByte()
        val out = arrayOfNulls<Any>(1)
        // decode() returns through the one-slot array, which is why out has size 1 and is cast
        // back to String.
        decode(lengthKey, charOffset, firstCharKey, offset, xorKey, out)
        // Interning lets equal names share one string instance.
        val fieldName = (out[0] as String).intern()
        putMetric = listOf(
            CompiledField.Builder(
                name = fieldName,
                type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull(),
            )
                .build()
        )
    }

    /**
     * Holds a string field and two inline fragments. Each fragment's type condition is also its
     * only possible type, and each selects getMetric or putMetric. For that reason this list must
     * come after the putMetric init block.
     */
    private val setIsValid: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterA.fetchString(6510),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull(),
        )
            .build(),
        StringTableAdapterA.fetchString(6920).let { typeName ->
            CompiledFragment.Builder(
                typeCondition = typeName,
                possibleTypes = listOf(typeName),
            )
                .selections(getMetric)
                .build()
        },
        StringTable8.getString(6921).let { typeName ->
            CompiledFragment.Builder(
                typeCondition = typeName,
                possibleTypes = listOf(typeName),
            )
                .selections(putMetric)
                .build()
        },
    )

    /**
     * Has no notNull(), so the SeveredForVppa field may be null in a response.
     */
    private val equalsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable3.loadString(6922),
            type = SeveredForVppa.type,
        )
            .selections(setIsValid)
            .build()
    )

    /**
     * Root of the tree, returned by set(). Its TestAllocations type is also nullable.
     */
    private val isValid: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterE.getString(6923),
            type = TestAllocations.type(),
        )
            .selections(equalsSelections)
            .build()
    )

    init {
        // Since build starts at 1, counter is 38: getLatestDiffAndReset becomes 38, and 38 % 2 ==
        // 0 skips the branch.
        val counter = build + 37
        getLatestDiffAndReset = counter % 128
        if ((if (counter % 2 == 0) 1 else 0) != 1) {
            val nothing: Any? = null
            nothing!!.hashCode()
            throw NullPointerException()
        }
    }

    // Rebuilds an obfuscated string from the byte table and stores it in out[0].
    @Suppress("DEPRECATION")
    private fun decode(lengthKey: Int, charOffset: Short, firstCharKey: Int, offset: Int, xorKey: Byte, out: Array<Any?>) {
        // Holds the decoder's working state: set is the read index into the table, putMetric the
        // current character, diff the previous character, and CompositeMetrics the loop count.
        val valid = com.decoder.state.isValid()
        val builder = StringBuilder()
        val metricsKey = getMetrics
        var length: Int = try {
            // Finds a method through a cached id and, on a miss, looks it up by name "p" with an
            // (Int, Int) signature. The method is then called with lengthKey and getMetrics to get
            // the string length.
            var method: Any? = com.netflix.mediaclient.reflect.equals.diff(1061327991)
            if (method == null) {
                method = com.netflix.mediaclient.reflect.equals.diff(
                    (33872 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 109,
                    47 - (ViewConfiguration.getWindowTouchSlop() shr 8), 105943337, false, "p",
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, lengthKey, metricsKey) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Throwing its cause surfaces the original exception.
            throw e.cause ?: e
        }
        // A length of -1 means the length must instead be read from a table. lengthFlag records
        // that case, and it later adds 1 to the start index.
        val noLength = if (length == -1) 1 else 0
        val lengthFlag = if (noLength != 1) 0 else 1
        if (lengthFlag != 0) {
            // Builds a translated copy of the byte table through the "q" method. The copy is used
            // only when the length is read from a table.
            var table = CompositeMetricsCollector
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                var pos = 0
                while (pos < size) {
                    // flowSeed is never written, so counter is always 15, which is odd. Each pass
                    // therefore takes the forward path below and advances pos by one.
                    val counter = flowSeed + 15
                    flowState = counter % 128
                    if (counter % 2 == 0) {
                        val value = table[pos]
                        val byteValue = try {
                            var method: Any? = com.netflix.mediaclient.reflect.equals.diff(-944968627)
                            if (method == null) {
                                val key = (33872 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = com.netflix.mediaclient.reflect.equals.diff(
                                    key,
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 108,
                                    -16777169 - Color.rgb(0, 0, 0), -21042925, false, "q",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = byteValue
                        pos--
                        continue
                    }
                    val value = table[pos]
                    val byteValue = try {
                        var method: Any? = com.netflix.mediaclient.reflect.equals.diff(-944968627)
                        if (method == null) {
                            method = com.netflix.mediaclient.reflect.equals.diff(
                                (33872 - View.combineMeasuredStates(0, 0)).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 109,
                                47 - (ViewConfiguration.getLongPressTimeout() shr 16), -21042925, false, "q",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[pos] = byteValue
                    pos++
                }
                table = decoded
            }
            // A null byte table means the length is read from the short table instead, at offset
            // plus the toString key xor MASK.
            if (table == null) {
                length = ((CompositeMetricsCollectorBuilder!![offset + (toString.toLong() xor MASK).toInt()].toLong() xor MASK)
                    .toInt().toShort() + (getMetrics.toLong() xor MASK).toInt()).toShort().toInt()
            } else {
                // Here counter is always 89, which is odd. The first branch runs: it gets the
                // index from "p" using (offset, toString), xors the byte with MASK, and adds the
                // getMetrics key.
                val counter = flowSeed + 89
                flowState = counter % 128
                val shifted: Int
                if (counter % 2 != 0) {
                    val source = CompositeMetricsCollector
                    val toStringKey = toString
                    val index = try {
                        var method: Any? = com.netflix.mediaclient.reflect.equals.diff(1061327991)
                        if (method == null) {
                            method = com.netflix.mediaclient.reflect.equals.diff(
                                (33872 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                TextUtils.getTrimmedLength("") + 109, 47 - View.MeasureSpec.getSize(0),
                                105943337, false, "p", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, offset, toStringKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    shifted = (source!![index].toLong() xor MASK).toInt().toByte() + (getMetrics.toLong() xor MASK).toInt()
                } else {
                    val source = CompositeMetricsCollector
                    val toStringKey = toString
                    val index = try {
                        var method: Any? = com.netflix.mediaclient.reflect.equals.diff(1061327991)
                        if (method == null) {
                            method = com.netflix.mediaclient.reflect.equals.diff(
                                (ExpandableListView.getPackedPositionType(0L) + 33872).toChar(),
                                109 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                TextUtils.indexOf("", "", 0, 0) + 47, 105943337, false, "p",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, offset, toStringKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    shifted = (source!![index].toLong() and MASK).toInt().toByte().toInt() shr
                        (getMetrics.toLong() xor MASK).toInt()
                }
                // Truncating to a byte keeps the derived length in the range -128..127. A value of
                // 0 or less leaves the result empty.
                length = shifted.toByte().toInt()
            }
        }
        // Produces nothing unless the length is positive. In that case out[0] gets an empty
        // string.
        if (length > 0) {
            // Start index for the backward read. It is offset plus length minus 2, plus the
            // unmasked toString key, plus 1 when the length came from a table.
            valid.set = offset + length - 2 + (toString.toLong() xor MASK).toInt() + (if (lengthFlag != 0) 1 else 0)
            val snapshotKey = getSnapshot
            // The "s" method receives the state object, firstCharKey, the getSnapshot key and the
            // builder, and returns a StringBuilder. It sets valid.putMetric, which becomes the
            // first character.
            val result = try {
                var method: Any? = com.netflix.mediaclient.reflect.equals.diff(-1147408102)
                if (method == null) {
                    method = com.netflix.mediaclient.reflect.equals.diff(
                        (33871 - MotionEvent.axisFromString("")).toChar(),
                        109 - View.MeasureSpec.getMode(0), 47 - KeyEvent.getDeadChar(0, 0), -2104888252, false,
                        "s", arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, valid, firstCharKey, snapshotKey, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(valid.putMetric)
            // diff keeps the previous character, because each later character is stored as an
            // offset from the one before it.
            valid.diff = valid.putMetric
            var table = CompositeMetricsCollector
            if (table != null) {
                val counter = flowSeed + 17
                flowState = counter % 128
                val size: Int
                val decoded: ByteArray
                var pos: Int
                if (counter % 2 == 0) {
                    size = table.size
                    decoded = ByteArray(size)
                    pos = 1
                } else {
                    size = table.size
                    decoded = ByteArray(size)
                    pos = 0
                }
                while (pos < size) {
                    decoded[pos] = (table[pos].toLong() xor MASK).toInt().toByte()
                    pos++
                }
                table = decoded
            }
            // Selects which table the loop reads. The byte table wins whenever it is non-null.
            val fromBytes = if (table != null) 1 else 0
            valid.CompositeMetrics = 1
            // Starts the count at 1 because the first character is already appended. The loop
            // therefore adds length − 1 characters, for example 4 more when length is 5.
            while (valid.CompositeMetrics < length) {
                val counter = flowSeed + 41
                flowState = counter % 128
                val parity = counter % 2
                if (fromBytes != 0) {
                    // Reads the table backwards through the post-decrement and xors each entry
                    // with MASK. Only the low byte survives.
                    val value = (CompositeMetricsCollector!![valid.set--].toLong() xor MASK).toInt().toByte()
                    // Adds charOffset, truncates to a byte, xors with xorKey, and adds the result
                    // to the previous character.
                    valid.putMetric = valid.diff + ((value + charOffset).toByte().toInt() xor xorKey.toInt())
                } else {
                    // The same step on the short table. Truncation there is to 16 bits instead of
                    // 8.
                    val value = (CompositeMetricsCollectorBuilder!![valid.set--].toLong() xor MASK).toInt().toShort()
                    valid.putMetric = valid.diff + ((value + charOffset).toShort().toInt() xor xorKey.toInt())
                }
                builder.append(valid.putMetric)
                valid.diff = valid.putMetric
                valid.CompositeMetrics++
            }
        }
        // Always writes a string, even when the length check failed.
        out[0] = builder.toString()
    }

    @JvmStatic
    internal fun getMetric() {
        // These three assignments set the keys that decode() combines with MASK or passes to the
        // reflectively found methods.
        toString = -860028590
        getMetrics = -1663894330
        getSnapshot = 1280639067
        // Replaces any previous table. Calling this function again resets decode() to the same
        // inputs.
        CompositeMetricsCollector = byteArrayOf(49, 10, -78, 26, -116, -70, 4)
    }

    @JvmStatic
    public fun set(): List<CompiledSelection> {
        // hashCode starts at 0 and stays even, because (odd % 128) + 49 is even. counter is
        // therefore always odd, and the else branch runs on every call. For example, the first
        // call gives counter 83 and leaves hashCode at 4.
        val counter = hashCode + 83
        var next = counter % 128
        createMetrics = next
        val selections: List<CompiledSelection>
        if (counter % 2 == 0) {
            selections = isValid
            val trap = 19 / 0
        } else {
            selections = isValid
        }
        next += 49
        hashCode = next % 128
        val parity = next % 2
        // Returns the shared isValid list itself, so callers must not rely on receiving a fresh
        // copy.
        return selections
    }
}
