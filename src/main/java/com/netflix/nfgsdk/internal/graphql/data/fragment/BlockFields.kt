/*
 * Fragment data that wraps one required block, which holds a ComplexOperation status and an
 * optional createdAt value of untyped scalar form.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.ComplexOperation

data class BlockFields(
  val block: Block,
) : Fragment.Data {
  data class Block(
    val status: ComplexOperation,
    val createdAt: Any?,
  ) {
    companion object {
      const val SIZE: Int = 8
    }
  }
}
