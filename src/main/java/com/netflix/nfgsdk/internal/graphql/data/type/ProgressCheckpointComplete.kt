/*
 * Declares an Apollo object type descriptor whose name comes from a numeric lookup and which lists
 * four interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

class ProgressCheckpointComplete {
  companion object {
    val type: ObjectType = ObjectType(
      name = StringTable4.decodeString(14244),
      implements = listOf(
        SignedOut.type,
        CheckpointInterface.type,
        ServerElementSectionDataSingleItemSectionData.type,
        CheckpointCompletionInterface.type
      )
    )
  }
}
