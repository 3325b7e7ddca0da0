package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive

/**
 * Selections of the GameInstallationInfo fragment, which the detail page query spreads on Game: the fields its
 * data class and adapter (GameInstallationInfoResponseAdapter) hold; the object type is named after the data class.
 */
object GameInstallationInfoSelections {
  private val androidInstallation: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "minMemoryGb", type = IntType.type).build(),
    CompiledField.Builder(name = "minSdkVersion", type = IntType.type).build(),
    CompiledField.Builder(name = "packageSizeInMb", type = IntType.type).build(),
    CompiledField.Builder(name = "numProcessors", type = IntType.type).build(),
    CompiledField.Builder(name = "packageName", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "appStoreUrl", type = GraphQLString.type).build(),
  )

  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "gameId", type = onReceive.diff().notNull()).build(),
    CompiledField.Builder(name = "androidInstallation", type = ObjectType("AndroidInstallation"))
        .selections(androidInstallation).build(),
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = selections
}
