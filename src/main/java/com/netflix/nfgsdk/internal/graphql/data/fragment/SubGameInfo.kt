/*
 * Holds an optional SubGame with a nullable universal link URI and display subtitle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class SubGameInfo(
  val subGame: SubGame?,
) : Fragment.Data {
  data class SubGame(
    val universalLinkUri: String?,
    val displaySubtitle: String?,
  )
}
