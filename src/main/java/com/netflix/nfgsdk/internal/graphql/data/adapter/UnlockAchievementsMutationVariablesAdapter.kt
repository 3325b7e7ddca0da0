package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AchievementUnlockInput_InputAdapter
import unnamed.StringTable7

/**
 * Written from UnlockAchievementsMutation's call, in the shape of
 * adapter/ProcListInputAdapter (SubmitStatsBatch's variables): the one variable, named as the operation's selections
 * name its argument (string 205), holds the list of unlock inputs.
 */
object UnlockAchievementsMutationVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnlockAchievementsMutation,
  ) {
    writer.name(StringTable7.decodeString(205))
    AchievementUnlockInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
