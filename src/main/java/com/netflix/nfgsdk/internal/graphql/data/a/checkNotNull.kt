/*
 * Describes an operation with one root field of type addStringToJson. Its result is a non-null
 * string field plus five inline fragments, and at run time the object's concrete type selects
 * which fragment's fields apply. Each fragment lists only its own type condition as a possible
 * type, so each one matches exactly one type. The leaf lists are declared first because the
 * setIsValid initializer reads them, and isValid reads setIsValid in turn. putMetric hands out the
 * isValid list built on first access.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationOutcome as addStringToJson
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * Compiled GraphQL selection sets of an operation whose result is resolved
 * through inline fragments on several types.
 */
object checkNotNull {
    /**
     * Selects one nullable string field. CompositeMetrics, getMetric and equals have the same
     * content, yet each fragment gets its own list, so any of them can change without affecting
     * the others.
     */
    private val diff: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterC.lookupLabel(6533),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
    )

    private val CompositeMetrics: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterC.lookupLabel(6533),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
    )

    private val getMetric: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterC.lookupLabel(6533),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
    )

    /**
     * The only leaf whose field is a nullable scalar rather than a string, and the only one that
     * uses a different lookup key. It is attached to the first fragment in setIsValid.
     */
    private val putMetricSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterD.decodeString7(6532),
            type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType
        ).build()
    )

    private val equals: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterC.lookupLabel(6533),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
    )

    /**
     * The first entry is a non-null string field that is always selected. Five fragments follow,
     * each with a distinct type condition. For example, an object whose type matches the second
     * condition receives diff's string field, and the other four fragments add nothing for that
     * object.
     */
    private val setIsValid: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterA.decodeString8(6510),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTableAdapterF.decodeString1(6536),
            possibleTypes = listOf(StringTableAdapterF.decodeString1(6536))
        ).selections(
            selections = putMetricSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTableAdapterF.decodeString4(6537),
            possibleTypes = listOf(StringTableAdapterF.decodeString4(6537))
        ).selections(
            selections = diff
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable4.decodeString7(6539),
            possibleTypes = listOf(StringTable4.decodeString7(6539))
        ).selections(
            selections = CompositeMetrics
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable7.decodeString2(6540),
            possibleTypes = listOf(StringTable7.decodeString2(6540))
        ).selections(
            selections = getMetric
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable9.decodeString8(6542),
            possibleTypes = listOf(StringTable9.decodeString8(6542))
        ).selections(
            selections = equals
        ).build()
    )

    /**
     * Root selection: a non-null field of type addStringToJson whose single argument is bound to
     * an operation variable. Because the field is non-null, a null value for it cannot be accepted
     * as a valid result.
     */
    private val isValid: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterF.decodeString1(6543),
            type = addStringToJson.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = StringTable9.decodeString1(205),
                    value = CompiledVariable(
                        name = StringTableAdapterE.decodeString3(205)
                    )
                )
            )
        ).selections(
            selections = setIsValid
        ).build()
    )

    /**
     * JvmStatic exposes this as a static method to Java. It returns the same list instance every
     * time.
     */
    @JvmStatic
    fun putMetric(): List<CompiledSelection> = isValid
}
