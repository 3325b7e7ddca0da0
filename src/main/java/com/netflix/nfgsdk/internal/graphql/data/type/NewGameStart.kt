/*
 * Holds one Apollo ObjectType with no key fields that implements the interface types from
 * AlertPresented and GameStartInterface; type() returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class NewGameStart {
  companion object {
    private val metric: ObjectType = ObjectType(
          StringTableAdapterC.decodeString(14574), emptyList(), listOf(
            AlertPresented.type,

          GameStartInterface.type()))

    
    fun type(): ObjectType = metric
    
  }
}
