/*
 * Builds a fixed Apollo GraphQL selection tree once, when the object is first initialized. Each
 * init block builds one level from the leaves upward and assigns it to a private list field. Later
 * blocks read lists that earlier blocks assigned, so the blocks must stay in their current textual
 * order. Field names, aliases and argument keys come from decode calls on string tables.
 * getSelections hands out the finished root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AliasedObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.ParameterizedObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.ShareSheetConfig
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

object AliasedFieldSelections {
    private val fragmentFieldSelections: List<CompiledSelection>

    /**
     * This must run before polymorphicSelections is built, because that list uses it as the
     * fragment's selection set; if the block were moved later, the reference would still be null.
     */
    init {
        val type = IdScalar.type
        fragmentFieldSelections = listOf(CompiledField.Builder(StringTable4.decodeString3(10712), type).build())
    }

    private val variableFieldSelections: List<CompiledSelection>

    init {
        // Kotlin has no fixed-size array literal for this, so a nullable array is filled slot by
        // slot and then checked by requireNoNulls, which throws IllegalArgumentException during
        // object initialization if any slot is left null.
        val selections = arrayOfNulls<CompiledField>(2)

        val type = StringScalar.type
        selections[0] = CompiledField.Builder(StringTable2.decodeString3(1261), type).build()
        val type2 = StringScalar.type
        selections[1] = CompiledField.Builder(StringTableAdapterE.decodeString7(1510), type2).build()

        // The spread keeps array order, so index 0 is the first field in the selection set.
        variableFieldSelections = listOf(*selections.requireNoNulls())
    }

    private val polymorphicSelections: List<CompiledSelection>

    init {
        val selections = arrayOfNulls<CompiledSelection>(4)
        // notNull wraps the scalar in a non-null compiled type, so this field is declared
        // non-nullable in the selection, unlike the nullable fields of the two lists above.
        val type = StringScalar.type.notNull()
        selections[0] = CompiledField.Builder(StringTableAdapterE.decodeString6(6510), type).build()
        val type2 = IdScalar.type.notNull()
        selections[1] = CompiledField.Builder(StringTable5.decodeString4(5391), type2).build()
        // Inline fragment: the first name is the type condition, the list gives the possible
        // concrete types, and its subfields are the single ID field built earlier.
        selections[2] = CompiledFragment.Builder(StringTable4.decodeString8(12917), listOf(StringTableAdapterE.decodeString5(10703), StringTable7.decodeString3(10702), StringTable6.decodeString5(8879))).selections(fragmentFieldSelections).build()
        val type3 = ParameterizedObjectType.type
        // The argument is bound to a CompiledVariable, so its value is taken from the operation's
        // variables at execution time rather than being fixed here.
        selections[3] = CompiledField.Builder(StringTable2.decodeString5(7007), type3)
            .arguments(listOf(CompiledArgument(StringTable1.decodeString3(6907), CompiledVariable(StringTableAdapterC.decodeString6(8905))))).selections(variableFieldSelections)
            .build()
        polymorphicSelections = listOf(*selections.requireNoNulls())
    }

    private val nestedFieldSelections: List<CompiledSelection>

    init {
        val type = ShareSheetConfig.type
        // One nullable object field whose sub-selection is the four-entry polymorphic list, adding
        // one more level between the root and that list.
        nestedFieldSelections = listOf(CompiledField.Builder(StringTableAdapterE.decodeString6(10715), type).selections(polymorphicSelections).build())
    }

    private val rootSelections: List<CompiledSelection>

    init {
        val selections = arrayOfNulls<CompiledField>(2)
        val type = IdScalar.type.notNull()
        selections[0] = CompiledField.Builder(StringTable8.decodeString8(4230), type).build()
        val type2 = AliasedObjectType.type
        // The alias changes the key under which this field appears in the response. Its single
        // argument is a literal one-entry map, which represents an input-object value rather than
        // a variable.
        selections[1] = CompiledField.Builder(StringTableAdapterA.decodeString4(11513), type2).alias(StringTable9.decodeString5(10710)).arguments(listOf(CompiledArgument(StringTable3.decodeString1(103), mapOf(StringTable3.decodeString8(11819) to StringTable9.decodeString1(9950))))).selections(nestedFieldSelections).build()
        rootSelections = listOf(*selections.requireNoNulls())
    }

    /**
     * JvmStatic lets Java call this without going through INSTANCE; every call returns the same
     * list built during initialization.
     */
    @JvmStatic
    fun getSelections(): List<CompiledSelection> = rootSelections
}
