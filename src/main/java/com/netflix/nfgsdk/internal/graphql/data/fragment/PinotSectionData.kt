/*
 * Holds one section of a response fragment: a required __typename, id and sectionId, plus an
 * optional version, logging data, display string, treatment and one field per section shape.
 * Nothing in the data requires any particular section-shape field to be set. Two nested classes,
 * LoggingData and SectionTreatment, carry grouped sub-objects. Every class here uses value
 * equality over all its fields and a hashCode that folds the fields in declaration order as
 * hash*31 plus each field's hash, with null counting as 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.ServerError as PinotSingleItemSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError as PinotZeroItemsSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.logReflectionException as PinotGallerySection

/**
 * The types of pinotZeroItemsSection, pinotSingleItemSection and pinotGallerySection are names
 * given by the import aliases above, not classes declared under those names, so changing those
 * imports changes what these fields hold.
 */
class PinotSectionData(
  val __typename: String,
  val id: String,
  val sectionId: String,
  val version: String?,
  val loggingData: LoggingData?,
  val displayString: String?,
  val sectionTreatment: SectionTreatment?,
  val pinotZeroItemsSection: PinotZeroItemsSection?,
  val pinotSingleItemSection: PinotSingleItemSection?,
  val pinotCarouselSection: PinotCarouselSection?,
  val pinotGallerySection: PinotGallerySection?,
  val pinotListSection: PinotListSection?
) : Fragment.Data {
  /**
   * Checks identity and type first, then compares fields in declaration order and stops at the
   * first difference. Equality therefore needs every one of the twelve fields to match, including
   * __typename.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionData) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (sectionId != other.sectionId) return false
    if (version != other.version) return false
    if (loggingData != other.loggingData) return false
    if (displayString != other.displayString) return false
    if (sectionTreatment != other.sectionTreatment) return false
    if (pinotZeroItemsSection != other.pinotZeroItemsSection) return false
    if (pinotSingleItemSection != other.pinotSingleItemSection) return false
    if (pinotCarouselSection != other.pinotCarouselSection) return false
    if (pinotGallerySection != other.pinotGallerySection) return false
    if (pinotListSection != other.pinotListSection) return false
    return true
  }

  /**
   * This must stay in step with equals, because adding a field to one without the other breaks
   * hash-based collections. Multiplying by 31 wraps silently in Int arithmetic on overflow.
   */
  override fun hashCode(): Int {
    var _hash = 0
    _hash = _hash * 31 + __typename.hashCode()
    _hash = _hash * 31 + id.hashCode()
    _hash = _hash * 31 + sectionId.hashCode()
    _hash = _hash * 31 + (version?.hashCode() ?: 0)
    _hash = _hash * 31 + (loggingData?.hashCode() ?: 0)
    _hash = _hash * 31 + (displayString?.hashCode() ?: 0)
    _hash = _hash * 31 + (sectionTreatment?.hashCode() ?: 0)
    _hash = _hash * 31 + (pinotZeroItemsSection?.hashCode() ?: 0)
    _hash = _hash * 31 + (pinotSingleItemSection?.hashCode() ?: 0)
    _hash = _hash * 31 + (pinotCarouselSection?.hashCode() ?: 0)
    _hash = _hash * 31 + (pinotGallerySection?.hashCode() ?: 0)
    _hash = _hash * 31 + (pinotListSection?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String = "PinotSectionData(__typename=$__typename, id=$id, sectionId=$sectionId, version=$version, loggingData=$loggingData, displayString=$displayString, sectionTreatment=$sectionTreatment, pinotZeroItemsSection=$pinotZeroItemsSection, pinotSingleItemSection=$pinotSingleItemSection, pinotCarouselSection=$pinotCarouselSection, pinotGallerySection=$pinotGallerySection, pinotListSection=$pinotListSection)"

  /**
   * Both fields are optional, and trackId is an Int whose hash is its own value.
   */
  class LoggingData(
    val trackId: Int?,
    val feature: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoggingData) return false
      if (trackId != other.trackId) return false
      if (feature != other.feature) return false
      return true
    }

    /**
     * Worked example: trackId 1 and feature null give 0*31+1 = 1, then 1*31+0 = 31. With both
     * fields null the result is 0.
     */
    override fun hashCode(): Int {
      var _hash = 0
      _hash = _hash * 31 + (trackId?.hashCode() ?: 0)
      _hash = _hash * 31 + (feature?.hashCode() ?: 0)
      return _hash
    }

    override fun toString(): String = "LoggingData(trackId=$trackId, feature=$feature)"
  }

  /**
   * Carries the __typename with three optional treatment variants. Nothing here stops more than
   * one variant from being set, or all of them from being null.
   */
  class SectionTreatment(
    val __typename: String,
    val pinotStandardSectionTreatment: PinotStandardSectionTreatment?,
    val pinotMultiHeadlineSectionTreatment: PinotMultiHeadlineSectionTreatment?,
    val pinotBillboardSectionTreatment: PinotBillboardSectionTreatment?
  ) {
    /**
     * Two treatments with identical variant fields still differ when their __typename differs,
     * because __typename is compared first.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SectionTreatment) return false
      if (__typename != other.__typename) return false
      if (pinotStandardSectionTreatment != other.pinotStandardSectionTreatment) return false
      if (pinotMultiHeadlineSectionTreatment != other.pinotMultiHeadlineSectionTreatment) return false
      if (pinotBillboardSectionTreatment != other.pinotBillboardSectionTreatment) return false
      return true
    }

    override fun hashCode(): Int {
      var _hash = 0
      _hash = _hash * 31 + __typename.hashCode()
      _hash = _hash * 31 + (pinotStandardSectionTreatment?.hashCode() ?: 0)
      _hash = _hash * 31 + (pinotMultiHeadlineSectionTreatment?.hashCode() ?: 0)
      _hash = _hash * 31 + (pinotBillboardSectionTreatment?.hashCode() ?: 0)
      return _hash
    }

    override fun toString(): String = "SectionTreatment(__typename=$__typename, pinotStandardSectionTreatment=$pinotStandardSectionTreatment, pinotMultiHeadlineSectionTreatment=$pinotMultiHeadlineSectionTreatment, pinotBillboardSectionTreatment=$pinotBillboardSectionTreatment)"

    companion object {
      val VERSION: Int = 8
    }
  }
}
