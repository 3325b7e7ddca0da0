/*
 * Builds the selection tree that Apollo uses to read and cache one root field. The tree nests root
 * over entryFields, and entryFields over countFields. The lists are declared leaf-first because an
 * object's properties initialize top to bottom, and each list must exist before the list that
 * nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import unnamed.StringTable2
import unnamed.StringTable9
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * Compiled selections for a root [com.netflix.nfgsdk.internal.graphql.data.type.AchievementEntry] field whose argument
 * is an object built from a variable and a fixed value.
 */
object AchievementEntryQuerySelections {
  /**
   * A single nullable Boolean leaf with no nested selections, so the tree ends here.
   */
  private val countFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterE.decodeString(3729),
      type = com.netflix.nfgsdk.internal.graphql.data.type.BooleanType.type
    ).build()
  )

  /**
   * Calling list() on a type without notNull() lets both the list and each element be null, so
   * null, [] and [null, {…}] all fit this field.
   */
  private val entryFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable2.readString(7152),
      type = com.netflix.nfgsdk.internal.graphql.data.type.AchievementCount.type.list()
    )
    .selections(countFields)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable2.lookupLabel(7153),
      type = com.netflix.nfgsdk.internal.graphql.data.type.AchievementEntry.type.notNull()
    )
    .arguments(listOf(
          CompiledArgument(
          name = StringTableAdapterE.lookupLabel(3770),
          value = mapOf<String, Any?>(
          StringTable9.lookupText(6689) to CompiledVariable(
          StringTable9.lookupText(7155)
        ),
        StringTableAdapterF.lookupText(7156) to StringTableAdapterF.decodeText(7157)
        )
        )
        ))
    .selections(entryFields)
    .build()
  )
}
