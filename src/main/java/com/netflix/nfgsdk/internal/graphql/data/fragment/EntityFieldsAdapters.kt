/*
 * Converts the EntityFields fragment between Apollo JSON and Kotlin values. The top adapter first
 * reads the typename. Then, for each of six type-conditioned parts, it rewinds the reader and
 * checks whether the typename is among that part's possible types; if so, it hands the same object
 * to that part's adapter, and if not, the part stays null. Writing goes the other way: the
 * typename first, then the fields of every non-null part into the same open JSON object. Each part
 * adapter handles only its id, plus packageName for the fourth part.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Holds the top adapter and one adapter per part as stateless objects whose only state is their
 * name lists.
 */
@Suppress("RedundantVisibilityModifier")
public object EntityFieldsAdapters {
  /**
   * Reads and writes the whole fragment inside a JSON object the caller has already opened, since
   * neither method here begins or ends an object.
   */
  public object EntityFieldsAdapter : Adapter<EntityFields> {
    /**
     * The single entry sits at index 0, which is the only index fromJson treats as the typename.
     */
    @JvmField
    public val typenameNames: List<String> = listOf(_u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(6510))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): EntityFields {
      // Stays null if selectName never reports index 0, and the check below then throws an
      // IllegalStateException with its message.
      var typename: String? = null
      // The loop stops as soon as selectName returns anything other than 0, so this pass takes
      // nothing but the typename.
      loop@ while (true) {
        when (reader.selectName(typenameNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      check(typename != null) { "__typename was not found" }

      // Each type-conditioned part is read again from the start, only when the typename matches
      reader.rewind()
      // The condition is true only when the typename is one of this part's possible types. A
      // typename in none of the six sets yields an EntityFields with every part null, and a
      // typename found in several sets fills each of those parts.
      val onFirstType = if (possibleTypes(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(70))
          .evaluate(adapters.variables(), typename)) {
        OnFirstTypeAdapter.fromJson(reader, adapters)
      } else {
        null
      }
      // A rewind is needed before every check, because a matching adapter leaves the reader past
      // the fields it consumed and the next adapter would start mid-object.
      reader.rewind()
      val onSecondType = if (possibleTypes(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(68))
          .evaluate(adapters.variables(), typename)) {
        OnSecondTypeAdapter.fromJson(reader, adapters)
      } else {
        null
      }
      reader.rewind()
      val onThirdType = if (possibleTypes(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(66))
          .evaluate(adapters.variables(), typename)) {
        OnThirdTypeAdapter.fromJson(reader, adapters)
      } else {
        null
      }
      reader.rewind()
      val onFourthType = if (possibleTypes(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(9504))
          .evaluate(adapters.variables(), typename)) {
        OnFourthTypeAdapter.fromJson(reader, adapters)
      } else {
        null
      }
      reader.rewind()
      val onFifthType = if (possibleTypes(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(9505))
          .evaluate(adapters.variables(), typename)) {
        OnFifthTypeAdapter.fromJson(reader, adapters)
      } else {
        null
      }
      reader.rewind()
      val onSixthType = if (possibleTypes(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(9506))
          .evaluate(adapters.variables(), typename)) {
        OnSixthTypeAdapter.fromJson(reader, adapters)
      } else {
        null
      }
      // The arguments are positional, so their order must follow the EntityFields constructor: the
      // typename, then parts one to six.
      return EntityFields(
        typename,
        onFirstType,
        onSecondType,
        onThirdType,
        onFourthType,
        onFifthType,
        onSixthType
      )
    }

    /**
     * Produces a flat object: each part's fields sit beside __typename rather than under a nested
     * key, which mirrors fromJson reading every part from the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: EntityFields
    ) {
      // The typename is written first and is never omitted, since it is a non-null String.
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // A null part is skipped entirely, so no key is written for a type the value does not match.
      if (value.onFirstType != null) {
        OnFirstTypeAdapter.toJson(writer, adapters, value.onFirstType)
      }
      if (value.onSecondType != null) {
        OnSecondTypeAdapter.toJson(writer, adapters, value.onSecondType)
      }
      if (value.onThirdType != null) {
        OnThirdTypeAdapter.toJson(writer, adapters, value.onThirdType)
      }
      if (value.onFourthType != null) {
        OnFourthTypeAdapter.toJson(writer, adapters, value.onFourthType)
      }
      if (value.onFifthType != null) {
        OnFifthTypeAdapter.toJson(writer, adapters, value.onFifthType)
      }
      if (value.onSixthType != null) {
        OnSixthTypeAdapter.toJson(writer, adapters, value.onSixthType)
      }
    }
  }

  /**
   * Maps the third part to and from a single required id string.
   */
  public object OnThirdTypeAdapter : Adapter<EntityFields.OnThirdType> {
    @JvmField
    public val idNames: List<String> =
        listOf(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(590))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        EntityFields.OnThirdType {
      var id: String? = null
      // The same selectName loop as the typename pass: index 0 stores the id, and any other result
      // ends the read.
      loop@ while (true) {
        when (reader.selectName(idNames)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // The non-null assertion throws a NullPointerException when the object had no id, so the id
      // is required whenever this part's type matches.
      return EntityFields.OnThirdType(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: EntityFields.OnThirdType
    ) {
      // The id is written under a literal name, while reading matches against the idNames list.
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  /**
   * Reads two fields, and the position of each name in responseNames must equal its branch number
   * in fromJson.
   */
  public object OnFourthTypeAdapter : Adapter<EntityFields.OnFourthType> {
    @JvmField
    public val responseNames: List<String> = listOf(
      _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(590),
      u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(3960)
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        EntityFields.OnFourthType {
      var id: String? = null
      var packageName: String? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          // A missing packageName and an explicit JSON null both leave it null, and neither causes
          // an error.
          1 -> packageName = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // Only the id is asserted here; packageName passes through as read.
      return EntityFields.OnFourthType(
        id = id!!,
        packageName = packageName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: EntityFields.OnFourthType
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      // A null packageName is still written, as the name followed by a JSON null value.
      writer.name("packageName")
      NullableStringAdapter.toJson(writer, adapters, value.packageName)
    }
  }

  /**
   * Same shape as the third part's adapter: only the name list and the result type differ.
   */
  public object OnSixthTypeAdapter : Adapter<EntityFields.OnSixthType> {
    @JvmField
    public val idNames: List<String> = listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(590))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        EntityFields.OnSixthType {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(idNames)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return EntityFields.OnSixthType(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: EntityFields.OnSixthType
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  /**
   * Same single-id scheme as the other id-only adapters: reading a part without an id throws at
   * the assertion.
   */
  public object OnFifthTypeAdapter : Adapter<EntityFields.OnFifthType> {
    @JvmField
    public val idNames: List<String> =
        listOf(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(590))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        EntityFields.OnFifthType {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(idNames)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return EntityFields.OnFifthType(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: EntityFields.OnFifthType
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  /**
   * The second part uses the same single-id read and write as the other id-only parts.
   */
  public object OnSecondTypeAdapter : Adapter<EntityFields.OnSecondType> {
    @JvmField
    public val idNames: List<String> =
        listOf(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۥۖ۴`(590))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        EntityFields.OnSecondType {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(idNames)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return EntityFields.OnSecondType(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: EntityFields.OnSecondType
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  /**
   * The first part's adapter follows the same single-id pattern; the top adapter calls it first
   * and writes its id first.
   */
  public object OnFirstTypeAdapter : Adapter<EntityFields.OnFirstType> {
    @JvmField
    public val idNames: List<String> =
        listOf(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(590))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        EntityFields.OnFirstType {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(idNames)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return EntityFields.OnFirstType(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: EntityFields.OnFirstType
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }
}
