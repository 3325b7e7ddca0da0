/*
 * Converts section JSON into Section (PinotSectionData) values and back for Apollo. SectionAdapter
 * reads the section's own fields in one pass. It then rewinds, and each fragment adapter whose
 * possible types match __typename reads the same object again. ItemAdapter does the same for the
 * nested section treatment, and MetricAdapter reads the flat logging data in a single pass. Each
 * write method emits only name/value pairs, so the caller must open and close the enclosing
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.BatteryIntentAdapters.BatteryIntentAdapter as PinotMultiHeadlineSectionTreatmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.DeviceBatteryMetricsCollector.DataAdapter as PinotListSectionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntitiesFragmentResponseAdapter.EntitiesFragmentAdapter as PinotCarouselSectionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.TimeoutErrorAdapter as PinotZeroItemsSectionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBillboardSectionTreatmentResponseAdapter.PinotBillboardSectionTreatmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as Section
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatmentAdapters.ServerErrorAdapter as PinotSingleItemSectionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ServerError as PinotSingleItemSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.Sysconf.EntitiesAdapter as PinotGallerySectionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError as PinotZeroItemsSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.RequestAdapter as PinotStandardSectionTreatmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.logReflectionException as PinotGallerySection
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * Response adapters for [Section] and its nested objects.
 */
public object SectionAdapters {
    /**
     * Adapter for the outer section object; fromJson and toJson only forward to the public read
     * and write, which can also be called directly when the reader or writer is already inside the
     * object.
     */
    public object SectionAdapter : Adapter<Section> {
        /**
         * The name at index i is the one that branch i of the when in read handles, so index 0
         * feeds __typename and index 6 feeds sectionTreatment; reordering the list would assign
         * values to the wrong fields.
         */
        public val selectNames: List<String> = listOf(StringTable4.resolve(6510), StringTableAdapterE.resolve(590),
                StringTable6.getString(10152), StringTableAdapterA.lookup(3988), StringTableAdapterB.stringAt(10155),
                StringTableAdapterB.stringAt(9806), StringTable7.resolve(10156))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Section =
                read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Section
        ) {
            write(writer, adapters, value)
        }

        /**
         * Writes the seven plain fields under literal names, then lets each non-null fragment add
         * its own fields to the same object; no object is opened or closed here, so callers must
         * wrap this, for example with obj().
         */
        public fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Section
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.id)
            writer.name("sectionId")
            StringAdapter.toJson(writer, adapters, value.sectionId)
            writer.name("version")
            NullableStringAdapter.toJson(writer, adapters, value.version)
            writer.name("loggingData")
            // loggingData may be null; obj() wraps MetricAdapter's bare pairs in an object and
            // nullable() writes JSON null when the value is null.
            MetricAdapter.obj().nullable().toJson(writer, adapters, value.loggingData)
            writer.name("displayString")
            NullableStringAdapter.toJson(writer, adapters, value.displayString)
            writer.name("sectionTreatment")
            ItemAdapter.obj(true).nullable().toJson(writer, adapters, value.sectionTreatment)
            // Fragments are written in a fixed order; a null fragment writes nothing, while
            // several non-null fragments all add their fields to the one object.
            value.pinotZeroItemsSection?.let { 
                PinotZeroItemsSectionAdapter.toJson(writer, adapters, it)
            }
            value.pinotSingleItemSection?.let { 
                PinotSingleItemSectionAdapter.toJson(writer, adapters, it)
            }
            value.pinotCarouselSection?.let { 
                PinotCarouselSectionAdapter.toJson(writer, adapters, it)
            }
            value.pinotGallerySection?.let { 
                PinotGallerySectionAdapter.toJson(writer, adapters, it)
            }
            value.pinotListSection?.let { 
                PinotListSectionAdapter.toJson(writer, adapters, it)
            }
        }

        /**
         * Reads in two stages: the loop picks out the seven listed fields, then after each rewind
         * a matching fragment adapter reads the object again from its start, so the given reader
         * must support rewinding.
         */
        public fun read(reader: JsonReader, adapters: CustomScalarAdapters): Section {
            var __typename: String? = null
            var id: String? = null
            var sectionId: String? = null
            var version: String? = null
            var loggingData: Section.LoggingData? = null
            var displayString: String? = null
            var sectionTreatment: Section.SectionTreatment? = null
            var pinotZeroItemsSection: PinotZeroItemsSection? = null
            var pinotSingleItemSection: PinotSingleItemSection? = null
            var pinotCarouselSection: PinotCarouselSection? = null
            var pinotGallerySection: PinotGallerySection? = null
            var pinotListSection: PinotListSection? = null

            // Any selectName result outside 0–6 reaches else and ends the loop, and any listed
            // field not seen before then stays null.
            while (true) {
                when (reader.selectName(selectNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    1 -> id = StringAdapter.fromJson(reader, adapters)
                    2 -> sectionId = StringAdapter.fromJson(reader, adapters)
                    3 -> version = NullableStringAdapter.fromJson(reader, adapters)
                    4 -> loggingData = MetricAdapter.obj().nullable().fromJson(reader, adapters)
                    5 -> displayString = NullableStringAdapter.fromJson(reader, adapters)
                    // obj(true) buffers the treatment object, which ItemAdapter.read needs because
                    // it calls rewind inside that object.
                    6 -> sectionTreatment = ItemAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            // __typename is checked first because every possibleTypes test below needs it; error()
            // throws IllegalStateException with this message.
            if (__typename == null) {
                error("__typename was not found")
            }
            // Each fragment is read from the start of the object when its possible types match the typename.
            reader.rewind()
            // The tests are independent, so zero, one or several fragments can be filled: if
            // __typename is only in the first and fifth sets, pinotZeroItemsSection and
            // pinotListSection are read and the other three stay null.
            if (possibleTypes(StringTable4.decode(5006)).evaluate(adapters.variables(), __typename)) {
                pinotZeroItemsSection = PinotZeroItemsSectionAdapter.fromJson(reader, adapters)
            }
            reader.rewind()
            if (possibleTypes(StringTableAdapterD.decode(5007)).evaluate(adapters.variables(), __typename)) {
                pinotSingleItemSection = PinotSingleItemSectionAdapter.fromJson(reader, adapters)
            }
            reader.rewind()
            if (possibleTypes(StringTableAdapterF.text(4850)).evaluate(adapters.variables(), __typename)) {
                pinotCarouselSection = PinotCarouselSectionAdapter.fromJson(reader, adapters)
            }
            reader.rewind()
            if (possibleTypes(StringTable5.entry(4851)).evaluate(adapters.variables(), __typename)) {
                pinotGallerySection = PinotGallerySectionAdapter.fromJson(reader, adapters)
            }
            reader.rewind()
            if (possibleTypes(StringTable4.text(4849)).evaluate(adapters.variables(), __typename)) {
                pinotListSection = PinotListSectionAdapter.fromJson(reader, adapters)
            }

            // The !! on id and sectionId throws NullPointerException if either was absent, and
            // only after all fragments have been read; every other argument may be null.
            return Section(
                    __typename,
                    id!!,
                    sectionId!!,
                    version,
                    loggingData,
                    displayString,
                    sectionTreatment,
                    pinotZeroItemsSection,
                    pinotSingleItemSection,
                    pinotCarouselSection,
                    pinotGallerySection,
                    pinotListSection
            )
        }
    }

    /**
     * Adapter for the nested section treatment; it reads only __typename itself and leaves all
     * other fields to the three treatment fragment adapters.
     */
    public object ItemAdapter : Adapter<Section.SectionTreatment> {
        public val selectNames: List<String> = listOf(StringTable5.lookup(6510))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Section.SectionTreatment =
                read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Section.SectionTreatment
        ) {
            write(writer, adapters, value)
        }

        /**
         * Like SectionAdapter.write, this emits bare pairs: __typename first, then the fields of
         * each non-null fragment in the order standard, multi-headline, billboard.
         */
        public fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Section.SectionTreatment
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            value.pinotStandardSectionTreatment?.let { 
                PinotStandardSectionTreatmentAdapter.toJson(writer, adapters, it)
            }
            value.pinotMultiHeadlineSectionTreatment?.let { 
                PinotMultiHeadlineSectionTreatmentAdapter.toJson(writer, adapters, it)
            }
            value.pinotBillboardSectionTreatment?.let { 
                PinotBillboardSectionTreatmentAdapter.toJson(writer, adapters, it)
            }
        }

        /**
         * SectionAdapter reaches this through obj(true), so the object is buffered and the rewinds
         * below are possible.
         */
        public fun read(reader: JsonReader, adapters: CustomScalarAdapters): Section.SectionTreatment {
            var __typename: String? = null
            var pinotStandardSectionTreatment: PinotStandardSectionTreatment? = null
            var pinotMultiHeadlineSectionTreatment: PinotMultiHeadlineSectionTreatment? = null
            var pinotBillboardSectionTreatment: PinotBillboardSectionTreatment? = null

            // With a single listed name, index 0 is the only result that reads; the loop stops at
            // the first other result, and if __typename repeats, the last value wins.
            while (reader.selectName(selectNames) == 0) {
                __typename = StringAdapter.fromJson(reader, adapters)
            }

            // A treatment without __typename throws IllegalStateException instead of returning one
            // with all fragments null.
            if (__typename == null) {
                error("__typename was not found")
            }
            // Each fragment is read from the start of the object when its possible types match the typename.
            reader.rewind()
            // Each fragment is read only when __typename is in its type set; a typename that is in
            // none of the three sets yields a treatment whose three fragment fields are all null.
            if (possibleTypes(StringTableAdapterA.getString(4935)).evaluate(adapters.variables(), __typename)) {
                pinotStandardSectionTreatment = PinotStandardSectionTreatmentAdapter.fromJson(reader, adapters)
            }
            reader.rewind()
            if (possibleTypes(StringTable1.text(4938)).evaluate(adapters.variables(), __typename)) {
                pinotMultiHeadlineSectionTreatment = PinotMultiHeadlineSectionTreatmentAdapter.fromJson(reader, adapters)
            }
            reader.rewind()
            if (possibleTypes(StringTableAdapterB.entry(4936)).evaluate(adapters.variables(), __typename)) {
                pinotBillboardSectionTreatment = PinotBillboardSectionTreatmentAdapter.fromJson(reader, adapters)
            }

            return Section.SectionTreatment(
                    __typename,
                    pinotStandardSectionTreatment,
                    pinotMultiHeadlineSectionTreatment,
                    pinotBillboardSectionTreatment
            )
        }
    }

    /**
     * Adapter for the flat logging object; it never rewinds, which is why SectionAdapter wraps it
     * with plain obj() and no buffering.
     */
    public object MetricAdapter : Adapter<Section.LoggingData> {
        /**
         * Index 0 feeds trackId and index 1 feeds feature in read, so the order must stay as it
         * is.
         */
        public val selectNames: List<String> = listOf(StringTableAdapterD.decode(10177), StringTable2.lookup(6326))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Section.LoggingData =
                read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Section.LoggingData
        ) {
            write(writer, adapters, value)
        }

        /**
         * Both names are always written, with JSON null for missing values, so reading the output
         * back gives both keys.
         */
        public fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Section.LoggingData
        ) {
            writer.name("trackId")
            NullableIntAdapter.toJson(writer, adapters, value.trackId)
            writer.name("feature")
            NullableStringAdapter.toJson(writer, adapters, value.feature)
        }

        /**
         * Both fields are optional, so an empty object yields LoggingData(null, null) instead of
         * throwing.
         */
        public fun read(reader: JsonReader, adapters: CustomScalarAdapters): Section.LoggingData {
            var trackId: Int? = null
            var feature: String? = null

            while (true) {
                when (reader.selectName(selectNames)) {
                    0 -> trackId = NullableIntAdapter.fromJson(reader, adapters)
                    1 -> feature = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return Section.LoggingData(
                    trackId,
                    feature
            )
        }
    }
}
