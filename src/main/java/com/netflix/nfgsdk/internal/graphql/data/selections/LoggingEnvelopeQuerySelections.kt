/*
 * Describes for Apollo an argument-free root field whose object holds, through a type-conditioned
 * fragment, a required list of envelopes. Each envelope has a date-time and a time-zone object.
 * The nesting runs from root through containerFields, containerFragmentFields and envelopeFields
 * down to timeZoneFields. The lists are declared bottom-up so that each one is initialized before
 * the list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import unnamed.StringTable3
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

/**
 * Compiled selections for a root field whose result holds a non-null list of [com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope] items.
 */
object LoggingEnvelopeQuerySelections {
  /**
   * Selects a non-null string plus a fragment whose fields come from putMetric(). That call runs
   * once, when this object's properties are initialized.
   */
  private val timeZoneFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterE.resolveLabel(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringTableAdapterC.lookupText(6511),
      listOf(StringTableAdapterC.lookupText(6511))
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.start.putMetric())
    .build()
  )

  /**
   * Both envelope fields are non-null; the time-zone type comes from a call to type() rather than
   * from a property.
   */
  private val envelopeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.lookupText(6573),
      type = com.netflix.nfgsdk.internal.graphql.data.type.DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTable3.decodeText(4192),
      type = com.netflix.nfgsdk.internal.graphql.data.type.TimeZone.type().notNull()
    )
    .selections(timeZoneFields)
    .build()
  )

  /**
   * notNull().list().notNull() requires both the list and every element to be present: [] fits,
   * but null or [null] do not.
   */
  private val containerFragmentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable3.decodeText(590),
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterB.lookupText(7151),
      type = com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope.type.notNull().list().notNull()
    )
    .selections(envelopeFields)
    .build()
  )

  /**
   * The container fields apply only when the object's type is in this fragment's possible-types
   * list; the leading string field is always selected.
   */
  private val containerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterE.resolveLabel(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringTable9.resolveString(6576),
      listOf(StringTable9.resolveString(6576))
    )
    .selections(containerFragmentFields)
    .build()
  )

  /**
   * The root field takes no arguments, and its type comes from getMetric(); containerFields
   * supplies everything selected below it.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterA.readString(6577),
      type = com.netflix.nfgsdk.internal.graphql.data.type.logHandledException.getMetric()
    )
    .selections(containerFields)
    .build()
  )
}
