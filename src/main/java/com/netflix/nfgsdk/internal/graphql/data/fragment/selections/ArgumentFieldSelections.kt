/*
 * Builds the Apollo selection tree for one GraphQL fragment once, when the object initializes.
 * `root` lists five top-level fields, and two of them carry child selection lists declared above
 * it. Each child list sits above the list that references it, because the object's properties
 * initialize top to bottom and a list can only take a child that is already built. One nested
 * field also carries a fixed argument made only of literals, so that field is always requested
 * with the same input.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ArgumentFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.ListEntryFirstFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.ListEntrySecondFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.ListEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementPageDataPageData
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object ArgumentFieldSelections {
    /**
     * Selection for each element of the list-typed field in `root`. Both members are wrapped in
     * notNull, so a response element must supply non-null values for both.
     */
    private val listItemFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTable4.decodeString3(9569),
                type = ListEntryFirstFieldType.Companion.getType().notNull(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterA.decodeString4(10492),
                type = ListEntrySecondFieldType.Companion.getType().notNull(),
            ).build(),
        )

    /**
     * The single nullable field selected under the argument-carrying field in `argumentFields`. It
     * must stay declared above that list, which takes it through selections().
     */
    private val argumentSubfields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTableAdapterA.decodeString8(1261),
                type = CommonScalarType.Companion.getType(),
            ).build(),
        )

    /**
     * Selected beneath the last field of `root`. Every argument key and value is a literal and
     * none is a variable, so this field resolves with the same input on every use. Changing that
     * input means editing this map, where the integer stays a plain Int.
     */
    private val argumentFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTableAdapterC.decodeString5(7007),
                type = ArgumentFieldType.Companion.getType(),
            ).arguments(
                    listOf(
                        CompiledArgument(
                            name = StringTableAdapterC.decodeString4(6907),
                            // Input object: one plain entry and two nested objects.
                            value =
                                mapOf(
                                    StringTableAdapterE.decodeString8(7010) to StringTable9.decodeString2(7011),
                                    StringTable1.decodeString9(7016) to
                                        mapOf(
                                            StringTableAdapterB.decodeString6(7012) to StringTable4.decodeString2(12241),
                                            StringTable7.decodeString4(7014) to StringTableAdapterB.decodeString5(7015),
                                        ),
                                    StringTable7.decodeString8(334) to
                                        mapOf(
                                            StringTable6.decodeString7(110) to 96,
                                        ),
                                ),
                        ),
                    ),
                ).selections(argumentSubfields)
                .build(),
        )

    @JvmStatic
    val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTable6.decodeString4(590),
                type = InterfaceProxyHelper.scalarType.notNull(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterF.decodeString5(10501),
                type = CommonScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterD.decodeString6(10502),
                type = CommonScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTable5.decodeString5(10499),
                type = ListEntryType.Companion.getType().list(),
            ).selections(listItemFields)
                .build(),
            CompiledField.Builder(
                name = StringTable5.decodeString7(10500),
                type = ServerElementPageDataPageData.type,
            ).selections(argumentFields)
                .build(),
        )
}
