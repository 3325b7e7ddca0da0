/*
 * Builds an Apollo selection tree for an OsVersion field whose nested level holds a required
 * string field and two inline fragments, each selecting two required string fields. One field name
 * in __davInfo is not looked up from a table; decodeString produces it while the object
 * initializes. decodeString depends on decodeKey, which the first init block sets before any list
 * property is built. The counters are updated by rootSelections, decodeString and the last init
 * block, and none of these updates changes a returned value.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as ScalarType
import com.strings.decoding.CompositeMetricsCollectorBuilder
import java.lang.reflect.Method
import unnamed.StringTable1
import unnamed.StringTable8
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD

object OsVersionSelections {
    
    // Opaque-predicate counters; they never change the result.
    private var decodeCounter = 0
    private var decodeParity = 1
    private var accessorParity = 0
    private var initCounter = 1
    private var accessorCounter = 1
    /**
     * Key used by each decode. The first init block sets it, and decodeString reads it both as the
     * transform seed and for every character step.
     */
    private var decodeKey = 0L
    private var initParity = 0
    
    /**
     * This block must stay above __davInfo, because Kotlin runs initializers in textual order and
     * decodeString needs the key already set.
     */
    init {
        initDecodeKey()
    }
    
    @JvmStatic
    fun rootSelections(): List<CompiledSelection> {
        // Only counter bookkeeping: both results are reduced modulo 128, and the returned list is
        // the same on every call.
        val next = accessorCounter + 71
        accessorParity = next % 128
        val following = accessorParity + 15
        accessorCounter = following % 128
        return __metrics1
    }
    
    // Field name shared by the first field of each selection set below
    private val leadingFieldName: String = StringTable1.decode(6510)
    
    /**
     * Unlike the other lists, its second field name is computed at initialization by decodeString
     * and then interned.
     */
    private val __davInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = leadingFieldName,
            type = ScalarType.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = run {
                // resolveOpacity returns its first argument when both arguments are equal, so this
                // is 1 - 0 = 1.
                val length = 1 - Drawable.resolveOpacity(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString("", length, out)
                (out[0] as String).intern()
            },
            type = ScalarType.type.notNull()
        )
        .build()
    )
    
    private val __video: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = leadingFieldName,
            type = ScalarType.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = StringTable8.lookup(4372),
            type = ScalarType.type.notNull()
        )
        .build()
    )
    
    private val __metrics: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = leadingFieldName,
            type = ScalarType.type.notNull()
        )
        .build(),
        StringTable8.decode(6812).let { typeCondition ->
            CompiledFragment.Builder(
                typeCondition = typeCondition,
                possibleTypes = listOf(
                    typeCondition
                )
            )
            .selections(
                selections = __davInfo
            )
            .build()
        },
        StringTableAdapterD.entry(6813).let { typeCondition ->
            CompiledFragment.Builder(
                typeCondition = typeCondition,
                possibleTypes = listOf(
                    typeCondition
                )
            )
            .selections(
                selections = __video
            )
            .build()
        }
    )
    
    /**
     * The only root field here with no arguments and a type from OsVersion.type() rather than a
     * notNull wrapper.
     */
    private val __metrics1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterB.stringAt(6814),
            type = OsVersion.type()
        )
        .selections(
            selections = __metrics
        )
        .build()
    )
    
    /**
     * Runs after every list above has been built. initCounter is 1, so next is 34, which is even,
     * and the throw is skipped.
     */
    init {
        val next = initCounter + 33
        initParity = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
    
    // Decodes an encoded string; the per-char step and the state update are resolved reflectively.
    private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
        // decodeCounter is only read and never assigned, so it stays 0. That makes entry 105,
        // which is odd, so this check never throws.
        val entry = decodeCounter + 105
        decodeParity = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        val chars = encoded?.toCharArray()
        val state = CompositeMetricsCollectorBuilder()
        // transform is seeded with decodeKey xored with a fixed constant, and its result array is
        // overwritten in place below.
        val decoded = CompositeMetricsCollectorBuilder.transform(decodeKey xor 0x2ea122dbb1c20120L, chars, length)
        // The first four chars act as a repeating prefix: each later position is xored with
        // position index % 4, and the prefix is left out of the output.
        state.index = 4
        val start = decodeCounter + 73
        decodeParity = start % 128
        // Nothing in this loop body changes state.index except the second reflective call, so the
        // loop advances only through that call.
        while (state.index < decoded.size) {
            val step = decodeCounter + 15
            decodeParity = step % 128
            state.keyIndex = state.index - 4
            val position = state.index
            val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
            val keyIndex = state.keyIndex.toLong()
            val key = decodeKey
            val charValue: Char
            try {
                // The method is fetched from MethodCache by id and resolved only on a miss. Its
                // platform-derived arguments reduce to fixed values, for example
                // axisFromString("") returns -1, giving 108 - (-1) = 109.
                var method = MethodCache.lookup(-1356854075)
                if (method == null) {
                    method = MethodCache.resolve(
                        (33872 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                        108 - MotionEvent.axisFromString(""),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 47,
                        -1775105637,
                        false,
                        "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }
                charValue = (method as Method).invoke(null, mixed, keyIndex, key) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a failure in InvocationTargetException, so the cause is
                // rethrown to surface the callee's own exception.
                throw e.cause ?: e
            }
            decoded[position] = charValue
            try {
                var method = MethodCache.lookup(-1558966080)
                if (method == null) {
                    val c = ((ViewConfiguration.getTapTimeout() shr 16) + 33872).toChar()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    // A packed child position has its sign bit set, making it negative, while
                    // group 0 packs to 0. This gives 109 and 47, the same values as the first
                    // lookup.
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = MethodCache.resolve(
                        c,
                        108 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 47,
                        -1710877282,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The decoded text excludes the four-character prefix, so its length is the array size
        // minus 4.
        out[0] = String(decoded, 4, decoded.size - 4)
    }
    
    /**
     * Always assigns the same constant, so calling it again does not change later decodes.
     */
    @JvmStatic
    internal fun initDecodeKey() {
        decodeKey = 2762867264219585379L
    }
}
