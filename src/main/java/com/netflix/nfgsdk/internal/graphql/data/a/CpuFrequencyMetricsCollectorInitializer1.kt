/*
 * Builds, once at class load, the Apollo compiled selection tree for one GraphQL operation and
 * returns it from putMetric. The tree is a root field with two variable-bound arguments. Its
 * result holds a shared non-null string field and three fragments, and each fragment has its own
 * nested object field. Most field and type names come from string tables. One name comes from
 * decodeString, which reads nPacked and so needs initDecodeKey to have run first. The Int counter
 * fields are shared by init, decodeString and putMetric, and each of these advances some of them
 * modulo 128.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.type.LoginOutcomeType as dumpSession
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause as endSession

import java.lang.reflect.Method

import unnamed.StringTable1
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

public object CpuFrequencyMetricsCollectorInitializer1 {
    /**
     * Counters held in 0..127 by the modulo-128 updates; no selection list is built from them.
     */
    private var nColumns: Int = 0
    private var nNeutralStates: Int = 1
    private var nBlackStates: Int = 1
    private var nInitialBlackCells: Int = 0
    /**
     * Key read by decodeString; it stays zero until initDecodeKey runs, which init does before
     * anything else.
     */
    private var nPacked: Long = 0L
    private var nAnts: Int = 1
    private var nB: Int = 0

    /**
     * Inner selections of the first fragment's object field: the shared string field plus a
     * fragment on firstObjectTypeName that reuses SecondarySelections.
     */
    private val firstFragmentObjectSelections: List<CompiledSelection>

    private val firstFragmentSelections: List<CompiledSelection>

    /**
     * A single nullable string field inside the second fragment's object field.
     */
    private val secondFragmentObjectSelections: List<CompiledSelection>

    private val secondFragmentSelections: List<CompiledSelection>

    private val thirdFragmentObjectSelections: List<CompiledSelection>

    private val thirdFragmentSelections: List<CompiledSelection>

    /**
     * Selections of the root field's result: the shared field, then the three fragments, in that
     * order.
     */
    private val resultSelections: List<CompiledSelection>

    private val rootSelections: List<CompiledSelection>

    /**
     * The lists are built innermost first, because each outer CompiledField or CompiledFragment
     * takes an already built inner list.
     */
    init {
        initDecodeKey()
        val sharedFieldType = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        // This one name is reused for the non-null string field at every level, and each level
        // gets a separate CompiledField.
        val sharedFieldName = StringTableAdapterF.decode(6510)
        val sharedField = CompiledField.Builder(sharedFieldName, sharedFieldType).build()
        val firstObjectTypeName = StringTable7.decrypt(6549)
        firstFragmentObjectSelections = listOf(
            sharedField,
            CompiledFragment.Builder(firstObjectTypeName, listOf(firstObjectTypeName))
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SecondarySelections.selections())
                .build(),
        )

        val firstObjectFieldType = com.netflix.nfgsdk.internal.graphql.data.type.Account.type.notNull()
        val firstObjectFieldName = StringTable4.lookup(5334)
        firstFragmentSelections = listOf(
            CompiledField.Builder(firstObjectFieldName, firstObjectFieldType)
                .selections(firstFragmentObjectSelections)
                .build(),
        )

        val secondObjectInnerFieldType = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        val secondObjectInnerFieldName = StringTable3.resolve(1255)
        secondFragmentObjectSelections = listOf(
            CompiledField.Builder(secondObjectInnerFieldName, secondObjectInnerFieldType).build(),
        )

        val flagFieldType = endSession.type().notNull()
        val flagFieldName = StringTable5.stringAt(1219)
        val flagFieldBuilder = CompiledField.Builder(flagFieldName, flagFieldType)
        val flagArgumentName = StringTableAdapterD.read(6632)
        // This argument takes the literal true rather than an operation variable.
        val flagField = flagFieldBuilder.arguments(listOf(CompiledArgument(flagArgumentName, true))).build()
        // For any edge slop below 65536 the shift gives 0, so decodeString is asked for length 1.
        val decodeLength = (ViewConfiguration.getEdgeSlop() shr 16) + 1
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", decodeLength, decoded)
        // decodeString leaves its result in slot 0 of the array; it stores a String there or
        // throws.
        val secondObjectFieldName = (decoded[0] as String).intern()
        val secondObjectFieldType = dumpEvent.type()
        val secondObjectField = CompiledField.Builder(secondObjectFieldName, secondObjectFieldType)
            .selections(secondFragmentObjectSelections)
            .build()
        val secondSharedFieldType = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        secondFragmentSelections = listOf(
            flagField,
            secondObjectField,
            CompiledField.Builder(sharedFieldName, secondSharedFieldType).build(),
        )

        val thirdSharedFieldType = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        val thirdSharedField = CompiledField.Builder(sharedFieldName, thirdSharedFieldType).build()
        val thirdObjectTypeName = StringTableAdapterE.stringAt(6550)
        thirdFragmentObjectSelections = listOf(
            thirdSharedField,
            CompiledFragment.Builder(thirdObjectTypeName, listOf(thirdObjectTypeName))
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines.set())
                .build(),
        )

        val thirdObjectFieldType = SocialPresenceUpdated.type
        val thirdObjectFieldName = StringTable9.textAt(6637)
        thirdFragmentSelections = listOf(
            CompiledField.Builder(thirdObjectFieldName, thirdObjectFieldType)
                .selections(thirdFragmentObjectSelections)
                .build(),
        )

        val resultSharedFieldType = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        val resultSharedField = CompiledField.Builder(sharedFieldName, resultSharedFieldType).build()
        val firstTypeName = StringTableAdapterB.lookup(6638)
        val firstFragment = CompiledFragment.Builder(firstTypeName, listOf(firstTypeName))
            .selections(firstFragmentSelections)
            .build()
        val secondTypeName = StringTable3.textAt(6640)
        val secondFragment = CompiledFragment.Builder(secondTypeName, listOf(secondTypeName))
            .selections(secondFragmentSelections)
            .build()
        val thirdTypeName = StringTable1.lookup(6642)
        val thirdFragment = CompiledFragment.Builder(thirdTypeName, listOf(thirdTypeName))
            .selections(thirdFragmentSelections)
            .build()
        resultSelections = listOf(resultSharedField, firstFragment, secondFragment, thirdFragment)

        val rootFieldType = dumpSession.type()
        val rootFieldName = StringTable8.unpack(6643)
        val rootFieldBuilder = CompiledField.Builder(rootFieldName, rootFieldType)
        val firstArgumentName = StringTable5.decode(6644)
        val firstVariableName = StringTable3.textAt(6644)
        // Both root arguments bind to operation variables, so their values come from the variables
        // supplied when the operation runs.
        val firstArgument = CompiledArgument(firstArgumentName, CompiledVariable(firstVariableName))
        val secondArgumentName = StringTable3.resolve(6653)
        val secondVariableName = StringTable6.lookup(6653)
        val secondArgument = CompiledArgument(secondArgumentName, CompiledVariable(secondVariableName))
        rootSelections = listOf(
            rootFieldBuilder.arguments(listOf(firstArgument, secondArgument))
                .selections(resultSelections)
                .build(),
        )

        val counter = nAnts + 7
        nB = counter % 128
        if ((if (counter % 2 == 0) 1 else 0) != 1) {
            throw NullPointerException()
        }
    }

    // Decodes the encoded characters and stores the resulting string in target[0].
    private fun decodeString(charSubSequence: String?, alphaIndex: Int, target: Array<Any?>) {
        // Advances the shared counters as a side effect; the decoded text does not depend on them.
        val step = nColumns + 83
        nNeutralStates = step % 128
        val stepParity = step % 2
        val chars = charSubSequence?.toCharArray()
        val cursor = com.codec.runtime.CompositeMetricsCollectorBuilder()
        // The returned char array starts with four chars that serve as a repeating key for the
        // rest. For example, an array of size 10 has six payload chars at indices 4..9.
        val answer = com.codec.runtime.CompositeMetricsCollectorBuilder.putMetric(
            nPacked xor 0x2ea122dbb1c20120L,
            chars,
            alphaIndex,
        )
        // Decoding starts just past the four key chars.
        cursor.putMetric = 4
        val nextStep = nNeutralStates + 87
        nColumns = nextStep % 128
        val nextStepParity = nextStep % 2
        // The loop body never increments cursor.putMetric itself; the index moves only through the
        // second reflected call, which receives cursor.
        while (cursor.putMetric < answer.size) {
            cursor.getMetric = cursor.putMetric - 4
            val origIndex = cursor.putMetric
            // At position 6, for example, the char is XORed with answer[2], and 2 is passed as the
            // offset along with nPacked.
            val these = (answer[cursor.putMetric].code xor answer[cursor.putMetric % 4].code).toLong()
            val offs = cursor.getMetric.toLong()
            val key1 = nPacked
            val decodedChar: Char = try {
                // Looks the method up by id. If that returns null, the longer overload of diff is
                // called to obtain a method that takes three longs.
                var next = com.netflix.mediaclient.reflection.equals.diff(-1356854075)
                if (next == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    next = com.netflix.mediaclient.reflection.equals.diff(
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 33872).toChar(),
                        109 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 47,
                        -1775105637,
                        false,
                        "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                    )
                }
                (next as Method).invoke(null, these, offs, key1) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown to surface the original error.
                throw e.cause ?: e
            }
            // Decoded chars overwrite the array in place. Indices 0..3 are never written, so
            // answer[i % 4] gives the same key chars on every pass.
            answer[origIndex] = decodedChar
            try {
                var next = com.netflix.mediaclient.reflection.equals.diff(-1558966080)
                if (next == null) {
                    next = com.netflix.mediaclient.reflection.equals.diff(
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 33872).toChar(),
                        108 - ExpandableListView.getPackedPositionChild(0L),
                        46 - KeyEvent.getModifierMetaStateMask().toByte(),
                        -1710877282,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (next as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four key chars; an answer of length 4 gives an empty string.
        target[0] = String(answer, 4, answer.size - 4)
    }

    @JvmStatic
    internal fun initDecodeKey() {
        // decodeString XORs this value with a constant to get its key, and it also passes the
        // value unchanged for every char.
        nPacked = -3147186304104929187L
    }

    @JvmStatic
    public fun putMetric(): List<CompiledSelection> {
        val counter = nInitialBlackCells + 41
        var state = counter % 128
        nBlackStates = state
        val result: List<CompiledSelection>
        if ((if (counter % 2 == 0) 1 else 0) != 1) {
            result = rootSelections
        } else {
            result = rootSelections
            val unused = 80 / 0
        }
        state += 57
        nInitialBlackCells = state % 128
        val parity = state % 2
        return result
    }
}
