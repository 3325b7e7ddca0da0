/*
 * Describes two sibling root fields in one Apollo selection tree. The first is a nullable Pinot
 * page looked up through one variable argument. The second is a nullable list of ShareSheetConfig
 * objects returned under an alias. Each root field has its own child list: a leaf plus a shared
 * page fragment for the page, and a non-null field plus a nested entry field for each config
 * element. All child lists are assigned before root, which reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.auth

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotPageType
import com.netflix.nfgsdk.internal.graphql.data.type.ShareSheetConfig
import com.netflix.nfgsdk.internal.graphql.data.type.ShareSheetEntryType
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

// Compiled selection set: a Pinot page field plus an aliased ShareSheetConfig list.
object PinotPageSelections {
    /**
     * The fragment here applies when the response's type name matches any of its fourteen possible
     * types. Eleven of these come from table lookups and three are plain string literals. A
     * response whose type is not listed does not receive the fields from
     * PinotPageFragmentSelections.
     */
    private val pinotPageFields: List<CompiledSelection>

    /**
     * Only child of the entry field. Its type is not wrapped in notNull, so a null value is
     * accepted here.
     */
    private val shareSheetEntryFields: List<CompiledSelection>

    /**
     * Children of each ShareSheetConfig element. The first field is non-null. The second field may
     * be null and takes one constant argument: a three-entry map whose values are a string, an
     * inner map of two strings, and an inner map holding the integer 96. Because this argument is
     * a literal and not a CompiledVariable, the same map goes out with every request.
     */
    private val shareSheetConfigFields: List<CompiledSelection>

    /**
     * Public entry point with two fields. The second field sets an alias, so its value appears in
     * the response under the alias key instead of the field name. Its argument is the fixed
     * one-element list 80148069, which does not depend on the operation's variables.
     */
    val root: List<CompiledSelection>

    init {
        pinotPageFields = listOf(
            CompiledField.Builder(
                name = StringTable8.decodeString1(6510),
                type = com.netflix.nfgsdk.internal.graphql.data.type.CommonLeafType.Companion.type().notNull()
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = StringTableAdapterB.decodeString1(7006),
                possibleTypes = listOf(
                    StringTableAdapterF.decodeString5(6992),
                    StringTable1.decodeString5(6993),
                    StringTable7.decodeString4(6994),
                    StringTable5.decodeString4(6995),
                    StringTableAdapterB.decodeString1(6996),
                    StringTableAdapterD.decodeString4(6997),
                    StringTableAdapterF.decodeString4(6998),
                    StringTable6.decodeString5(7002),
                    StringTableAdapterC.decodeString3(7003),
                    StringTableAdapterB.decodeString4(7004),
                    StringTable1.decodeString6(7005),
                    "PinotDetDefaultPreAppPage",
                    "PinotMessagingDefaultPage",
                    "PinotPausedPlaybackAdPage"
                )
            )
                .selections(
                    selections =
                        com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotPageFragmentSelections.selections()
                )
                .build()
        )

        shareSheetEntryFields = listOf(
            CompiledField.Builder(
                name = StringTable4.decodeString6(1261),
                type = com.netflix.nfgsdk.internal.graphql.data.type.CommonLeafType.Companion.type()
            )
                .build()
        )

        shareSheetConfigFields =
            listOf(
                CompiledField.Builder(
                    name = StringTable5.decodeString3(5392),
                    type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.Companion.type().notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = StringTable1.decodeString4(7007),
                    type = ShareSheetEntryType.Companion.type()
                )
                    .arguments(
                        listOf(
                            CompiledArgument(
                                name = StringTable6.decodeString2(6907),
                                value = mapOf(StringTableAdapterE.decodeString2(7010) to StringTable7.decodeString7(7011),
                                    StringTable9.decodeString2(7016) to mapOf(StringTable9.decodeString8(7012) to StringTable6.decodeString7(7013), StringTable2.decodeString4(7014) to StringTableAdapterC.decodeString7(7015)),
                                    StringTableAdapterC.decodeString7(334) to mapOf(StringTable5.decodeString4(110) to 96))
                            )
                        )
                    )
                    .selections(selections = shareSheetEntryFields)
                    .build()
            )

        // Assigned last because both sibling fields embed the child lists set above. Only the page
        // field's argument comes from a variable.
        root = listOf(
            CompiledField.Builder(
                name = StringTable5.decodeString8(7017),
                type = PinotPageType.Companion.type()
            )
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = StringTable2.decodeString8(7018),
                            value = CompiledVariable(StringTable6.decodeString2(7018))
                        )
                    )
                )
                .selections(selections = pinotPageFields)
                .build(),
            CompiledField.Builder(
                name = StringTableAdapterE.decodeString1(7019),
                type = ShareSheetConfig.type.list()
            )
                .alias(StringTableAdapterB.decodeString2(7020))
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = StringTable7.decodeString6(7021),
                            value = listOf(80148069)
                        )
                    )
                )
                .selections(selections = shareSheetConfigFields)
                .build()
        )
    }
}
