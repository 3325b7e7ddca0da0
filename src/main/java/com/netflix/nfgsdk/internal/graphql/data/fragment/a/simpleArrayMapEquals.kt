package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityEdgeType
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

/** The standard section treatment's selections (its id), as its adapter reads them. */
object simpleArrayMapEquals {
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = InterfaceProxyHelper.scalarType.notNull()).build()
  )

  @JvmStatic
  fun CompositeMetrics(): List<CompiledSelection> = root
}
