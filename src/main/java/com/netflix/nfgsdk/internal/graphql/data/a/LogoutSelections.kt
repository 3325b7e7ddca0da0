/*
 * Describes the response shape of the argument-free ngpLogout field: __typename, an
 * NGPLogoutSuccess fragment with two string fields and an NGPLogoutFailure fragment with reason.
 * The second success field name is not written out but produced during object initialization by
 * transformInto, which depends on key. Initialization runs in source order: the first init block
 * sets key, then the selection lists are built, then the second init block runs. Private counters
 * are advanced modulo 128 along the way; none of them changes the returned selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.a.b.CompositeMetricsCollectorBuilder
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

import java.lang.reflect.Method

object LogoutSelections {
    // Obfuscator state counters.
    private var `counterOut`: Int = 0
    private var `seedA`: Int = 1
    private var `key`: Long = 0L
    private var `indexOut`: Int = 1
    private var `stateB`: Int = 0
    private var `counterB`: Int = 1
    private var `initState`: Int = 0

    /**
     * Must stay above diffSelections: transformInto mixes key into its input, so if this ran later
     * the field name would be built from the default key instead of the one set in initKey.
     */
    init {
        initKey()
    }

    private val diffSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = run {
                // A one-slot array receives transformInto's output. The cast to String relies on
                // that method having filled the slot, and intern() returns the JVM's canonical
                // copy of the string.
                val result = arrayOfNulls<Any>(1)
                transformInto("", 1 - Drawable.resolveOpacity(0, 0), result)
                (result[0] as String).intern()
            },
            type = createInterfaceProxy.type.notNull()
        ).build()
    )
    private val setSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "reason",
            type = createInterfaceProxy.type.notNull()
        ).build()
    )
    private val getMetricSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLogoutSuccess",
            possibleTypes = listOf(
                "NGPLogoutSuccess"
            )
        ).selections(diffSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLogoutFailure",
            possibleTypes = listOf(
                "NGPLogoutFailure"
            )
        ).selections(setSelections).build()
    )
    /**
     * The root field ngpLogout takes no arguments, and its type, from calling OsVersion.type(), is
     * not wrapped in notNull().
     */
    private val putMetricSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpLogout",
            type = OsVersion.type()
        ).selections(getMetricSelections).build()
    )

    /**
     * counterB is private and never reassigned, so next is 1 + 33 = 34 and initState becomes 34.
     * Because 34 is even, the throw is not reached during initialization.
     */
    init {
        val next = counterB + 33
        initState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    public fun getSelections(): List<CompiledSelection> {
        // Advances the counters before returning. With indexOut at 1, next is 72, stateB becomes
        // 72 and indexOut becomes 87; on the next call stateB becomes 30 and indexOut 45. The
        // returned list is the same on every call.
        val next = indexOut + 71
        stateB = next % 128
        indexOut = (stateB + 15) % 128
        return putMetricSelections
    }

    // Decodes an obfuscated string literal and stores the result in varargs[0].
    private fun transformInto(
        s: String?,
        offset: Int,
        varargs: Array<Any?>,
    ) {
        // counterOut is never reassigned, so entry is 105, which is odd; the throw is skipped and
        // seedA becomes 105.
        val entry = counterOut + 105
        seedA = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        val input = s?.toCharArray()
        val builder = CompositeMetricsCollectorBuilder()
        // Builds the working char array from the input, the offset and a value derived from key.
        // The first four entries serve as a mask and are left out of the output.
        val chars = CompositeMetricsCollectorBuilder.putMetric(key xor 0x2ea122dbb1c20120L, input, offset)
        builder.putMetric = 4
        seedA = (counterOut + 73) % 128
        // Each pass rewrites one char from index 4 onward. Nothing in this method moves
        // builder.putMetric, so the loop advances only through the second reflective call, which
        // receives builder.
        while (builder.putMetric < chars.size) {
            seedA = (counterOut + 15) % 128
            builder.getMetric = builder.putMetric - 4
            val position = builder.putMetric
            // The char is first XORed with one of the four leading chars, chosen by position
            // modulo 4; for example, index 6 uses chars[2].
            val charValue = (chars[builder.putMetric].code xor chars[builder.putMetric % 4].code).toLong()
            val indexValue = builder.getMetric.toLong()
            val keyValue = key
            try {
                // The method is fetched by an int id and, if that returns null, resolved from a
                // longer descriptor with three long parameters. It is invoked statically with the
                // masked char, the zero-based output index and key, and its Char result overwrites
                // the slot.
                var decodeMethod = com.netflix.mediaclient.b.equals.diff(-1356854075)
                if (decodeMethod == null) {
                    decodeMethod = com.netflix.mediaclient.b.equals.diff(
                        (33872 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                        108 - MotionEvent.axisFromString(""),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 47,
                        -1775105637,
                        false,
                        "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }
                chars[position] = (decodeMethod as Method).invoke(null, charValue, indexValue, keyValue) as Char

                var stepMethod = com.netflix.mediaclient.b.equals.diff(-1558966080)
                if (stepMethod == null) {
                    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    stepMethod = com.netflix.mediaclient.b.equals.diff(
                        ((ViewConfiguration.getTapTimeout() shr 16) + 33872).toChar(),
                        108 - childPosition.compareTo(0L),
                        groupPosition.compareTo(0L) + 47,
                        -1710877282,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (stepMethod as Method).invoke(null, builder, builder)
            } catch (th: Throwable) {
                // Method.invoke wraps failures, so the cause is rethrown when present, which
                // surfaces the original exception.
                val cause = th.cause
                throw cause ?: th
            }
        }
        // The output skips the four leading chars, so an array of 10 yields a 6-char string.
        varargs[0] = String(chars, 4, chars.size - 4)
    }

    internal fun initKey() {
        key = 2762867264219585379L
    }
}
