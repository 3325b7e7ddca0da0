/*
 * Describes, as Apollo compiled selections, a nested GraphQL result: one root list field whose
 * items branch by runtime type into three fragments, each pulling in its own field tree. The
 * private lists are assembled bottom up, leaves first, and each one is referenced by a list
 * declared below it. Object properties initialize in declaration order, so every list must stay
 * above its user. selections() exposes only the root list, returning the same instance each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.type.ApiError
import com.netflix.nfgsdk.internal.graphql.data.type.ApiRequestCached
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged
import com.netflix.nfgsdk.internal.graphql.data.type.AuthCheckSucceeded
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent
import unnamed.StringTable1
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object getClockTicksPerSecond {
    /**
     * Leaf of the deepest branch: two fields with plain nullable types, used only as the
     * sub-selection of the ApiError field in setFields.
     */
    private val compositeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterA.decodeString2(934),
            type = ApiRequestCached.type
        ).build(),
        CompiledField.Builder(
            name = StringTable4.decodeString3(57),
            type = createInterfaceProxy.type
        ).build(),
    )

    /**
     * Four fields of one object, of which only the ApiError field has sub-selections. The last
     * field takes its type from a call on putMetric rather than from a stored type, so that value
     * is computed when this list is built.
     */
    private val setFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable1.decodeString2(856),
            type = AppStateChanged.type
        ).build(),
        CompiledField.Builder(
            name = StringTable9.decodeString4(6764),
            type = com.netflix.nfgsdk.internal.graphql.data.type.DateTime.type
        ).build(),
        CompiledField.Builder(
            name = StringTable3.decodeString4(6770),
            type = ApiError.type
        ).selections(compositeFields).build(),
        CompiledField.Builder(
            name = StringTable4.decodeString4(6771),
            type = com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke.putMetric.set()
        ).build(),
    )

    /**
     * Selections for the first fragment: a non-null scalar field and an AuthCheckSucceeded object
     * field that descends into setFields, which makes this the deepest branch of the tree.
     */
    private val getMetricFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable4.decodeString1(590),
            type = InterfaceProxyHelper.scalarType.notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable7.decodeString2(6772),
            type = AuthCheckSucceeded.type
        ).selections(setFields).build(),
    )

    /**
     * A single nullable field, read from the object that equalsFields reaches through
     * dumpEvent.type().
     */
    private val diffSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterD.decodeString1(1255),
            type = createInterfaceProxy.type
        ).build(),
    )

    /**
     * The second fragment's selections, with the same three field names and types as
     * isValidFields. The third field descends into its own one-field list, and the two lists are
     * separate instances, so changing one leaves the other as it is.
     */
    private val equalsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable3.decodeString5(6510),
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTableAdapterE.decodeString3(4194),
            type = InterfaceProxyHelper.scalarType.notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTableAdapterA.decodeString5(6512),
            type = dumpEvent.type()
        ).selections(diffSelections).build(),
    )

    /**
     * Built the same way as diffSelections, but kept as its own list for isValidFields.
     */
    private val getMetricsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterD.decodeString1(1255),
            type = createInterfaceProxy.type
        ).build(),
    )

    private val isValidFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable3.decodeString5(6510),
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTableAdapterE.decodeString3(4194),
            type = InterfaceProxyHelper.scalarType.notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTableAdapterA.decodeString5(6512),
            type = dumpEvent.type()
        ).selections(getMetricsFields).build(),
    )

    /**
     * Selections for each item of the root list. First comes a non-null field every item must
     * carry, then three fragments with distinct type-condition decode calls. Each fragment lists
     * only its own condition as a possible type, so a branch's extra fields apply only to items
     * whose runtime type matches that condition.
     */
    private val setIsValidSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable3.decodeString5(6510),
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTableAdapterE.decodeString4(6511),
            possibleTypes = listOf(StringTableAdapterE.decodeString4(6511))
        ).selections(getMetricFields).build(),
        CompiledFragment.Builder(
            typeCondition = StringTableAdapterE.decodeString5(6513),
            possibleTypes = listOf(StringTableAdapterE.decodeString5(6513))
        ).selections(equalsFields).build(),
        CompiledFragment.Builder(
            typeCondition = StringTableAdapterC.decodeString2(6514),
            possibleTypes = listOf(StringTableAdapterC.decodeString2(6514))
        ).selections(isValidFields).build(),
    )

    /**
     * Root field: notNull() is applied before list(), so the type is a nullable list of non-null
     * items; for example, a response of [a, null] breaks that shape, while a null list does not.
     * Its one argument takes a bare variable reference resolved from the operation's variables.
     */
    private val toStringSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterB.decodeString3(6776),
            type = AddedMultipleContexs.type.notNull().list()
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = StringTable9.decodeString5(4198),
                    value = CompiledVariable(StringTableAdapterF.decodeString1(6779))
                )
            )
        ).selections(setIsValidSelections).build(),
    )

    /**
     * Hands out only the root list; the inner lists stay private and are reached through its
     * nesting.
     */
    @JvmStatic
    public fun selections(): List<CompiledSelection> = toStringSelections
}
