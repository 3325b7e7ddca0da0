/*
 * Declares a polymorphic Apollo selection set: one required field read for every object, then six
 * inline fragments, each limited to a single concrete type and carrying its own sub-selection.
 * Five of those sub-selections hold only one required field of InterfaceProxyHelper.scalarType,
 * and the fourth adds a nullable second field. All lists are built once at first access, and
 * selections() returns the assembled root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

/**
 * Each fragment list is declared before root because the object's properties are initialized in
 * declaration order and root's initializer reads them.
 */
public object InlineFragmentSelections {
    /**
     * Sub-selection for the first fragment; the five single-field lists are kept as separate
     * instances, so editing one fragment's fields leaves the others unchanged.
     */
    private val firstFragment: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterF.loadString(590),
            type = (InterfaceProxyHelper.scalarType as
                    CompiledType).notNull()
        ).build()
    )

    private val secondFragment: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterF.loadString(590),
            type = (InterfaceProxyHelper.scalarType as
                    CompiledType).notNull()
        ).build()
    )

    private val thirdFragment: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterF.loadString(590),
            type = (InterfaceProxyHelper.scalarType as
                    CompiledType).notNull()
        ).build()
    )

    /**
     * The only fragment with two fields: the required one matching its siblings, and a field of
     * CommonScalarType left nullable, so an object of this type may carry null for it.
     */
    private val fourthFragment: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterF.loadString(590),
            type = (InterfaceProxyHelper.scalarType as
                    CompiledType).notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable9.decodeString2(3960),
            type = CommonScalarType.Companion.type() as
                    CompiledType
        ).build()
    )

    private val fifthFragment: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterF.loadString(590),
            type = (InterfaceProxyHelper.scalarType as
                    CompiledType).notNull()
        ).build()
    )

    /**
     * Last sub-selection; it pairs with the sixth CompiledFragment in root, whose order follows
     * the first-to-sixth declarations above.
     */
    private val sixthFragment: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterF.loadString(590),
            type = (InterfaceProxyHelper.scalarType as
                    CompiledType).notNull()
        ).build()
    )

    // One field followed by one inline fragment per type condition
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterB.lookupString(6510),
            type = (CommonScalarType.Companion.type() as
                    CompiledType).notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable7.decodeString2(70),
            possibleTypes = listOf(StringTable7.decodeString2(70))
        ).selections(
            firstFragment
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable2.resolveString(68),
            possibleTypes = listOf(StringTable2.resolveString(68))
        ).selections(
            secondFragment
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable2.decodeString2(66),
            possibleTypes = listOf(StringTable2.decodeString2(66))
        ).selections(
            thirdFragment
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable3.readString(9504),
            possibleTypes = listOf(StringTable3.readString(9504))
        ).selections(
            fourthFragment
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTableAdapterD.lookupString(9505),
            possibleTypes = listOf(StringTableAdapterD.lookupString(9505))
        ).selections(
            fifthFragment
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTableAdapterD.resolveString(9506),
            possibleTypes = listOf(StringTableAdapterD.resolveString(9506))
        ).selections(
            sixthFragment
        ).build()
    )

    /**
     * Returns the same root list each time; since possibleTypes holds only the type condition, a
     * fragment's fields apply only when the object's type name matches it exactly, so an object of
     * none of the six types yields only the first field.
     */
    public fun selections(): List<CompiledSelection> = root
}
