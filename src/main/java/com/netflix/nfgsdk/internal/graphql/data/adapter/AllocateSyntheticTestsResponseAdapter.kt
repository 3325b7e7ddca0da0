/*
 * Converts the JSON response of the allocate-synthetic-tests mutation into Kotlin objects and
 * back, through Apollo's Adapter interface. DataAdapter reads the single top-level field and hands
 * each list element to AllocationAdapter, which reads two integer fields per entry. On the read
 * path, the order of RESPONSE_NAMES controls the result: the index that selectName returns decides
 * which variable is filled.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

public object AllocateSyntheticTestsResponseAdapter {
  public object AllocationAdapter :
      Adapter<AllocateSyntheticTestsMutation.AllocateSyntheticTest> {
    /**
     * Order matters here: fromJson stores index 0 as testId and index 1 as cell.
     */
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
      _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(7140),
      _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7141)
    )

    @JvmField
    public val FLAGS: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllocateSyntheticTestsMutation.AllocateSyntheticTest {
      var testId: Int? = null
      var cell: Int? = null
      // Fields are consumed until selectName returns an index other than 0 or 1, which ends the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field absent from the JSON leaves its variable null, so the `!!` throws
      // NullPointerException; both fields are therefore required.
      return AllocateSyntheticTestsMutation.AllocateSyntheticTest(
        testId = testId!!,
        cell = cell!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllocateSyntheticTestsMutation.AllocateSyntheticTest,
    ) {
      // Fields are written in the same order that fromJson assigns them: testId, then cell.
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.testId)
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
  }

  public object DataAdapter :
      Adapter<AllocateSyntheticTestsMutation.Data> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
      _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7142)
    )

    @JvmField
    public val FLAGS: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllocateSyntheticTestsMutation.Data {
      var JoinedAddresses: List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj() reads each element as an object, list() reads the JSON array, and nullable()
            // turns a JSON null into a null list instead of an error.
            JoinedAddresses =
                AllocationAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Unlike AllocationAdapter, a missing field does not throw here; Data just receives a null
      // list.
      return AllocateSyntheticTestsMutation.Data(
        allocateSyntheticTests = JoinedAddresses)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllocateSyntheticTestsMutation.Data,
    ) {
      writer.name("allocateSyntheticTests")
      // This uses the same composed adapter as fromJson, so a null list is written as JSON null.
      AllocationAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.allocateSyntheticTests)
    }
  }
}
