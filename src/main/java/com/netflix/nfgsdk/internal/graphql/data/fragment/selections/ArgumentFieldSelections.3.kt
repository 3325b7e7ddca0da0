/*
 * Describes, as a read-only Apollo compiled-selection list, a single nullable scalar field that
 * carries two arguments, and hands that list out unchanged through selections().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.CommonScalarType
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTable9

/**
 * Built once on first access of the object; the field type is left nullable, and the second
 * argument's value is a CompiledVariable, resolved from the operation's variables rather than
 * fixed here.
 */
public object ArgumentFieldSelections {
    // A single field taking one literal argument and one variable argument
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable9.lookupString(1255),
            type = CommonScalarType.Companion.type() as
                    CompiledType
        ).arguments(
            listOf(
                CompiledArgument(
                    name = StringTable5.resolveString(1774),
                    value = StringTable9.decodeString(11544)
                ),
                CompiledArgument(
                    name = StringTable5.decodeString(406),
                    value = CompiledVariable(StringTable2.stringAt(406))
                )
            )
        ).build()
    )

    /**
     * Returns the same list instance on every call.
     */
    public fun selections(): List<CompiledSelection> = root
}
