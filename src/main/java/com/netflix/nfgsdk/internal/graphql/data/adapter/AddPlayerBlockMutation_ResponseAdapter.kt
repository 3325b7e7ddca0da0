/*
 * Converts the JSON result of the add-player-block mutation to and from AddPlayerBlockMutation
 * objects through nested Apollo adapters. AddPlayerBlockAdapter reads the top-level data object
 * and passes its single field to PlayerBlockResultAdapter. PlayerBlockResultAdapter first scans
 * for __typename. It then rewinds and lets each of four fragment adapters read the same object
 * again, but only when that fragment's possible types match the typename. Each fragment adapter
 * reads one nullable string field. Rewinding works only because the nested object is wrapped with
 * obj(true), which holds it in memory.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer1 as AddPlayerBlockMutation
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

object AddPlayerBlockMutation_ResponseAdapter {
  object AddPlayerBlockAdapter : Adapter<AddPlayerBlockMutation.Data> {
    /**
     * Holds the one key this adapter accepts, looked up from the string table; selectName returns
     * 0 when the next key matches it.
     */
    val names = listOf<String>(StringTable3.decodeString(6665))

    override fun fromJson(JsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPlayerBlockMutation.Data {
      var addPlayerBlock: AddPlayerBlockMutation.AddPlayerBlock? = null
      // Reading continues only while selectName returns 0, so if the key repeats, the last value
      // read is kept.
      while(JsonReader.selectName(names) == 0){
        // obj(true) buffers the nested object, and the rewind calls in PlayerBlockResultAdapter
        // depend on that buffer.
        addPlayerBlock = PlayerBlockResultAdapter.obj(true).fromJson(JsonReader,customScalarAdapters)
      }
      // If the key never appeared, addPlayerBlock is still null and the !! throws a
      // NullPointerException, so a result without this field is rejected.
      return AddPlayerBlockMutation.Data(addPlayerBlock!!)
    }
    override fun toJson(JsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddPlayerBlockMutation.Data): Unit = with(
        JsonWriter) {
      // The key is written as a literal here, while fromJson matches a key from the string table;
      // the two must be the same for a written object to read back.
      name("ngpPlayerPrivacy_addPlayerBlock")
      PlayerBlockResultAdapter.obj(true).toJson(JsonWriter,customScalarAdapters, value.ngpPlayerPrivacy_addPlayerBlock)
    }
  }

  object PlayerBlockResultAdapter : Adapter<AddPlayerBlockMutation.AddPlayerBlock> {
    /**
     * The only key this scan looks for is taken from the string table; the fragment adapters below
     * read the remaining fields after the rewinds.
     */
    val names = listOf<String>(StringTable3.decodeString2(6510))

    override fun fromJson(JsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPlayerBlockMutation.AddPlayerBlock {
      var typename: String? = null
      // If __typename appears more than once, the last value wins.
      while(JsonReader.selectName(names) == 0){
        typename = StringAdapter.fromJson(JsonReader,customScalarAdapters)
      }
      // No fragment can be chosen without a typename, so the whole object fails here.
      if(typename == null)throw IllegalStateException("__typename was not found")
      // Each fragment is read again from the start of the object when its possible types match the typename.
      JsonReader.rewind()
      var blockedId: AddPlayerBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess? = null
      // evaluate checks the typename against the listed possible types, using the operation
      // variables. If the check fails, the fragment stays null; for example, a typename that
      // matches only the check before DescriptionAdapter gives an object in which only description
      // is set.
      if(possibleTypes(StringTable4.decodeString2(6661)).evaluate(customScalarAdapters.variables(),typename))
      blockedId = BlockedIdAdapter.fromJson(JsonReader,customScalarAdapters)
      JsonReader.rewind()
      var valueDescription: AddPlayerBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError? = null
      if(possibleTypes(StringTableAdapterA.decodeString(6662)).evaluate(customScalarAdapters.variables(),typename))
      valueDescription = ValueDescriptionAdapter.fromJson(JsonReader,customScalarAdapters)
      JsonReader.rewind()
      var description: AddPlayerBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError? = null
      if(possibleTypes(StringTable4.decodeString(6663)).evaluate(customScalarAdapters.variables(),typename))
      description = DescriptionAdapter.fromJson(JsonReader,customScalarAdapters)
      JsonReader.rewind()
      var otherDescription: AddPlayerBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError? = null
      if(possibleTypes(StringTable3.decodeString(6664)).evaluate(customScalarAdapters.variables(),typename))
      otherDescription = OtherDescriptionAdapter.fromJson(JsonReader,customScalarAdapters)
      // More than one fragment can be non-null when several possible-type checks accept the same
      // typename.
      return AddPlayerBlockMutation.AddPlayerBlock(typename, blockedId, valueDescription,
          description, otherDescription)
    }
    override fun toJson(JsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddPlayerBlockMutation.AddPlayerBlock): Unit = with(JsonWriter) {
      // __typename is written first. Then the fields of every non-null fragment go into this same
      // object, so they appear flat beside __typename rather than nested.
      name("__typename")
      StringAdapter.toJson(JsonWriter,customScalarAdapters, value.__typename)
      value.onNGPPlayerPrivacy_AddPlayerBlockSuccess?.let {
        BlockedIdAdapter.toJson(JsonWriter,customScalarAdapters, it) }
      value.onNGPPlayerPrivacy_SelfPlayerBlockError?.let {
        ValueDescriptionAdapter.toJson(JsonWriter,customScalarAdapters, it) }
      value.onNGPPlayerPrivacy_DuplicatePlayerBlockError?.let {
        DescriptionAdapter.toJson(JsonWriter,customScalarAdapters, it) }
      value.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError?.let {
        OtherDescriptionAdapter.toJson(JsonWriter,customScalarAdapters, it) }
    }
  }

  object BlockedIdAdapter : Adapter<AddPlayerBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess> {
    /**
     * A single key from the string table; any other key ends the loop below.
     */
    val names = listOf<String>(StringTable9.decodeString(6660))

    override fun fromJson(JsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPlayerBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess {
      var blockedId: String? = null
      while(JsonReader.selectName(names) == 0){
        // A missing key and an explicit JSON null both leave blockedId null, so a success without
        // an id is accepted.
        blockedId = NullableStringAdapter.fromJson(JsonReader,customScalarAdapters)
      }
      return AddPlayerBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess(blockedId)
    }
    override fun toJson(JsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddPlayerBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess): Unit = with(JsonWriter) {
      // No beginObject here: the field goes into the object that the obj wrapper around
      // PlayerBlockResultAdapter opens.
      name("blockedId")
      NullableStringAdapter.toJson(JsonWriter,customScalarAdapters, value.blockedId)
    }
  }

  /**
   * Reads the one nullable description of the self-block error; DescriptionAdapter and
   * OtherDescriptionAdapter follow the same pattern for their fragments.
   */
  object ValueDescriptionAdapter : Adapter<AddPlayerBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError> {
    val names = listOf<String>(StringTableAdapterD.decodeString(6533))

    override fun fromJson(JsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPlayerBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError {
      var description: String? = null
      while(JsonReader.selectName(names) == 0){
        description = NullableStringAdapter.fromJson(JsonReader,customScalarAdapters)
      }
      return AddPlayerBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError(description)
    }
    override fun toJson(JsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddPlayerBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError): Unit = with(JsonWriter) {
      name("description")
      NullableStringAdapter.toJson(JsonWriter,customScalarAdapters, value.description)
    }
  }

  object DescriptionAdapter : Adapter<AddPlayerBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError> {
    /**
     * This looks up its key through a different table method from ValueDescriptionAdapter, though
     * with the same argument; toJson still writes the literal description.
     */
    val names = listOf<String>(StringTableAdapterF.lookupLabel(6533))

    override fun fromJson(JsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPlayerBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError {
      var description: String? = null
      while(JsonReader.selectName(names) == 0){
        description = NullableStringAdapter.fromJson(JsonReader,customScalarAdapters)
      }
      return AddPlayerBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError(description)
    }
    override fun toJson(JsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddPlayerBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError): Unit = with(JsonWriter) {
      name("description")
      NullableStringAdapter.toJson(JsonWriter,customScalarAdapters, value.description)
    }
  }

  object OtherDescriptionAdapter : Adapter<AddPlayerBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError> {
    val names = listOf<String>(StringTable8.decodeString(6533))

    override fun fromJson(JsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPlayerBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError {
      var description: String? = null
      while(JsonReader.selectName(names) == 0){
        description = NullableStringAdapter.fromJson(JsonReader,customScalarAdapters)
      }
      // A missing description gives an error object whose description is null instead of throwing.
      return AddPlayerBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(description)
    }
    override fun toJson(JsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddPlayerBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError): Unit = with(JsonWriter) {
      name("description")
      NullableStringAdapter.toJson(JsonWriter,customScalarAdapters, value.description)
    }
  }
}
