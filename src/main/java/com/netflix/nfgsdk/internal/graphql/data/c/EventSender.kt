/*
 * Converts the JSON response of NgpPublicUsersQuery into its Kotlin data classes and back, with
 * one Apollo Adapter object per type. Reading starts at CompositeMetrics, which reads a nullable
 * list of users. Each user goes through NgpPublicUserAdapter, which reads __typename, rewinds and
 * passes the same object to each fragment adapter whose type condition matches. Those fragment
 * adapters descend into PublicIdentityAdapter, HandleAdapter and the two description adapters.
 * Each fromJson keeps only the fields named in its RESPONSE_NAMES list, and each toJson writes
 * field names itself, while the obj() wrapper around a nested adapter supplies the enclosing
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

/**
 * Groups the adapters; they hold no state, so each can be shared across any number of reads and
 * writes.
 */
object EventSender {
  // === Adapter for the root query type ===
  object CompositeMetrics: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Data> {
    /**
     * selectName returns an index into this list, so its single entry maps to branch 0 in
     * fromJson.
     */
    val RESPONSE_NAMES = listOf(StringTableAdapterE.decodeString3(6963))

    /**
     * Loops over the object's fields: selectName yields 0 for the listed name and skips the values
     * of unlisted names. It yields a negative index at the end of the object, which hits else and
     * breaks out. If the field never appears, ngpPublicUsers stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Data {
      var _ngpPublicUsers: List<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.NgpPublicUser>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each user object so NgpPublicUserAdapter can rewind it. A JSON null
          // gives null, and an array of two user objects gives a list of two NgpPublicUser.
          0 -> 
          _ngpPublicUsers =
              NgpPublicUserAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Data(
        ngpPublicUsers = _ngpPublicUsers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Data
    ) {
      // The name is a literal here, unlike RESPONSE_NAMES. nullable() writes a JSON null when the
      // list is null.
      writer.name("ngpPublicUsers")
      NgpPublicUserAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.ngpPublicUsers)
    }
  }

  object HandleAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Handle> {
    /**
     * A single name, so selectName can only yield branch 0 for fullHandle.
     */
    val RESPONSE_NAMES = listOf(StringTable5.decodeString4(842))

    /**
     * fullHandle is optional: a missing field or a JSON null both leave it null, and nothing is
     * checked before construction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Handle {
      var _fullHandle: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> 
          _fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Handle(
        fullHandle = _fullHandle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Handle
    ) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads one user object in two passes: first only __typename, then one pass for each fragment
   * whose type condition matches that typename.
   */
  object NgpPublicUserAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.NgpPublicUser> {
    val RESPONSE_NAMES = listOf(StringTable5.decodeString3(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.NgpPublicUser {
      var ___typename: String? = null

      // The three fragment slots stay null unless their type condition matches. More than one can
      // be set if several conditions match the same typename.
      var _userIdentity: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUser? = null
      var _userDescription: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserNotFoundError? = null
      var _userDetail: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserLookupError? = null

      // In this pass every other field is skipped by selectName; the fragment adapters read them
      // after the rewind.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with an IllegalStateException before any fragment is read, because the type checks
      // below need the typename.
      check(___typename != null) {
        "__typename was not found"
      }

      // Each fragment is read again from the start of the object when its type condition matches
      reader.rewind()
      // evaluate tests whether ___typename is among the listed possible types, given the operation
      // variables. The three checks are independent ifs, not an else chain.
      if(possibleTypes(StringTable6.decodeString3(6960)).evaluate(
          customScalarAdapters.variables(), ___typename)) {
        _userIdentity = UserIdentityAdapter.fromJson(reader, customScalarAdapters)
      }

      // Without this rewind the next fragment adapter would start at the end of the object, read
      // no fields, and fail on its !! assertions.
      reader.rewind()
      if(possibleTypes(StringTableAdapterD.decodeString4(6961)).evaluate(
          customScalarAdapters.variables(), ___typename)) {
        _userDescription = UserDescriptionAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      if(possibleTypes(StringTableAdapterA.decodeString5(6962)).evaluate(
          customScalarAdapters.variables(), ___typename)) {
        _userDetail = UserDetailAdapter.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.NgpPublicUser(
        __typename = ___typename,
        onNGPPublicUser = _userIdentity,
        onNGPPublicUserNotFoundError = _userDescription,
        onNGPPublicUserLookupError = _userDetail
      )
    }

    /**
     * Writes __typename and then the fields of each non-null fragment straight into the current
     * object. The fragment adapters are not wrapped in obj(), so they open no nested object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.NgpPublicUser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if(value.onNGPPublicUser != null) {
        UserIdentityAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUser)
      }
      if(value.onNGPPublicUserNotFoundError != null) {
        UserDescriptionAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUserNotFoundError)
      }
      if(value.onNGPPublicUserLookupError != null) {
        UserDetailAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUserLookupError)
      }
    }
  }

  object UserIdentityAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUser> {
    /**
     * Index 0 feeds id and index 1 feeds publicIdentity in fromJson.
     */
    val RESPONSE_NAMES =
        listOf(StringTable3.decodeString1(590), StringTable8.decodeString5(6959))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUser {
      // Required: the !! at construction throws a NullPointerException if no id field was read.
      var _id: String? = null

      var _publicIdentity: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.PublicIdentity? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering, since PublicIdentityAdapter reads straight through and
          // never rewinds.
          1 -> 
          _publicIdentity =
              PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUser(
        id = _id!!,
        publicIdentity = _publicIdentity
      )
    }

    /**
     * The field order written here is id, then publicIdentity; reading does not depend on that
     * order because selectName matches by name.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUser
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.publicIdentity)
    }
  }

  /**
   * Reads the lookup-error fragment from the same user object, after NgpPublicUserAdapter has
   * rewound it. Index 0 is __typename, 1 is userId and 2 is localizedDescription.
   */
  object UserDetailAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserLookupError> {
    val RESPONSE_NAMES =
        listOf(StringTable4.decodeString(6510), StringTable4.decodeString1(586),
        StringTableAdapterD.decodeString4(6512))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserLookupError {
      var ___typename: String? = null

      var _userId: String? = null
      var _localizedDescription: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription1? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses LocalizedDescriptionAdapter, which builds LocalizedDescription1. The not-found
          // fragment uses CompositeMetricsAdapter and LocalizedDescription instead, so the two are
          // not interchangeable.
          2 -> 
          _localizedDescription =
              LocalizedDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and userId are required: the !! assertions throw a NullPointerException if
      // either field was absent. localizedDescription may stay null.
      return com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserLookupError(
        __typename = ___typename!!,
        userId = _userId!!,
        localizedDescription = _localizedDescription
      )
    }

    /**
     * Writes the three fields in a fixed order; the nested description goes through obj(), so it
     * becomes its own JSON object, or null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserLookupError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      LocalizedDescriptionAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Maps the single value field of the lookup error's description.
   */
  object LocalizedDescriptionAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription1> {
    val RESPONSE_NAMES =
        listOf(StringTable3.decodeString1(1255))

    /**
     * value is optional: a missing field and an explicit JSON null both produce null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription1 {
      var _value: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> 
          _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription1(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription1
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same single-field shape as LocalizedDescriptionAdapter, but produces LocalizedDescription, the
   * type the not-found fragment expects.
   */
  object CompositeMetricsAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription> {
    val RESPONSE_NAMES = listOf(StringTable3.decodeString(1255))

    /**
     * Like the other description adapter, tolerates a missing or null value and never throws for
     * it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription {
      var _value: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> 
          _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the not-found fragment with the same three-field layout as UserDetailAdapter, and
   * differs only in the types it builds.
   */
  object UserDescriptionAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserNotFoundError> {
    val RESPONSE_NAMES =
        listOf(StringTableAdapterE.decodeString1(6510), StringTable4.decodeString5(586),
        StringTable8.decodeString2(6512))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserNotFoundError {
      var ___typename: String? = null

      var _userId: String? = null
      var _localizedDescription: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // CompositeMetricsAdapter is chosen here because OnNGPPublicUserNotFoundError holds a
          // LocalizedDescription, not a LocalizedDescription1.
          2 -> 
          _localizedDescription =
              CompositeMetricsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! assertions throw if __typename or userId was not read. Since the fragment is read
      // after a rewind, __typename read earlier by NgpPublicUserAdapter is seen again here.
      return com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(
        __typename = ___typename!!,
        userId = _userId!!,
        localizedDescription = _localizedDescription
      )
    }

    /**
     * Mirrors fromJson: both strings are written as non-null values, and the description is
     * written through obj().nullable().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserNotFoundError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      CompositeMetricsAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Maps the public identity nested under OnNGPPublicUser. Index 0 is __typename and index 1 is
   * the handle object.
   */
  object PublicIdentityAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.PublicIdentity> {
    val RESPONSE_NAMES =
        listOf(StringTable8.decodeString4(6510), StringTableAdapterB.lookupLabel(4207))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.PublicIdentity {
      var ___typename: String? = null

      var _handle: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Handle? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The handle is optional. For a JSON object, obj() opens it and HandleAdapter reads
          // fullHandle inside it.
          1 -> 
          _handle =
              HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required here as well, while a missing handle leaves it null.
      return com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.PublicIdentity(
        __typename = ___typename!!,
        handle = _handle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.PublicIdentity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null handle is written as JSON null; otherwise obj() wraps HandleAdapter's fullHandle
      // field in its own object.
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.handle)
    }
  }
}
