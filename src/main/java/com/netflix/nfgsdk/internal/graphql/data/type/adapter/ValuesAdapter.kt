/*
 * Serializes an ArtworkOptions input object into request JSON one optional field at a time. toJson
 * walks the fields in a fixed order. For each field whose Optional is Present, it writes the key
 * and passes the value to a wrapped adapter: NullableBooleanAdapter for flags, an adapter wrapped
 * in nullable() for the other fields, and obj().nullable() for tvuiCapability. Absent fields
 * produce no key at all. fromJson always throws, since this type is only written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkOptions

/**
 * Adapter object for the input object type [ArtworkOptions].
 */
public object ValuesAdapter : Adapter<ArtworkOptions> {
  /**
   * Any read throws, so this adapter must not be used where a response is parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArtworkOptions = throw IllegalStateException("Input type used in output position")

  /**
   * Writes only name/value pairs. The surrounding braces come from the caller, typically an obj()
   * wrapper, so the writer must already have an object open when this is called.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkOptions,
  ): Unit {
    // Worked example: graybox = Optional.Present(true) writes "graybox": true, Present(null)
    // writes "graybox": null, and Optional.Absent writes nothing. The request therefore
    // distinguishes an unset field from an explicit null.
    if (value.graybox is Optional.Present<*>) {
      writer.name("graybox")
      // NullableBooleanAdapter already accepts null, so the boolean fields need no extra
      // nullable() wrapper before optional().
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.graybox)
    }
    if (value.suppressTop10Badge is Optional.Present<*>) {
      writer.name("suppressTop10Badge")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.suppressTop10Badge)
    }
    if (value.tone is Optional.Present<*>) {
      writer.name("tone")
      // ToneAdapter is wrapped in nullable() so that Present(null) is written as a JSON null and
      // never handed to ToneAdapter itself.
      ToneAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.tone)
    }
    if (value.fallbackStrategy is Optional.Present<*>) {
      writer.name("fallbackStrategy")
      // fallbackStrategy is written by CompositeMetricsCollector and brandSizeBoost by
      // SystemMetricsLoggerDelegate. Whatever those adapters emit becomes the JSON value of these
      // keys.
      CompositeMetricsCollector.nullable().optional()
          .toJson(writer, customScalarAdapters, value.fallbackStrategy)
    }
    if (value.brandSizeBoost is Optional.Present<*>) {
      writer.name("brandSizeBoost")
      SystemMetricsLoggerDelegate.nullable().optional()
          .toJson(writer, customScalarAdapters, value.brandSizeBoost)
    }
    if (value.brandPadGravity is Optional.Present<*>) {
      writer.name("brandPadGravity")
      BrandPadGravityAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.brandPadGravity)
    }
    if (value.brandLogoAlign is Optional.Present<*>) {
      writer.name("brandLogoAlign")
      BrandLogoAlignAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.brandLogoAlign)
    }
    if (value.enableLockBadgeChecks is Optional.Present<*>) {
      writer.name("enableLockBadgeChecks")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.enableLockBadgeChecks)
    }
    if (value.forceGenreBranding is Optional.Present<*>) {
      writer.name("forceGenreBranding")
      ForceGenreBrandingAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.forceGenreBranding)
    }
    if (value.forceBrandLogo is Optional.Present<*>) {
      writer.name("forceBrandLogo")
      ForceBrandLogoAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.forceBrandLogo)
    }
    if (value.gradient is Optional.Present<*>) {
      writer.name("gradient")
      GradientAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.gradient)
    }
    if (value.bottomBadgeLiveNow is Optional.Present<*>) {
      writer.name("bottomBadgeLiveNow")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.bottomBadgeLiveNow)
    }
    if (value.disableBottomBadgeLive is Optional.Present<*>) {
      writer.name("disableBottomBadgeLive")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.disableBottomBadgeLive)
    }
    if (value.enableAvifFormatTest is Optional.Present<*>) {
      writer.name("enableAvifFormatTest")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.enableAvifFormatTest)
    }
    if (value.kidsBrandRealignment is Optional.Present<*>) {
      writer.name("kidsBrandRealignment")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.kidsBrandRealignment)
    }
    if (value.tvuiCapability is Optional.Present<*>) {
      writer.name("tvuiCapability")
      // tvuiCapability is the only field here wrapped in obj(), so its value becomes a nested JSON
      // object with its own braces. An Absent value still omits the key, just as it does for the
      // flat fields.
      NetworkConnection.obj().nullable().optional()
          .toJson(writer, customScalarAdapters, value.tvuiCapability)
    }
    if (value.preferNonWebpForOriginals is Optional.Present<*>) {
      writer.name("preferNonWebpForOriginals")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.preferNonWebpForOriginals)
    }
    if (value.badgeText is Optional.Present<*>) {
      writer.name("badgeText")
      BadgeTextAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.badgeText)
    }
    if (value.roundedCorners is Optional.Present<*>) {
      writer.name("roundedCorners")
      // roundedCorners is serialized by DeviceLocale and theme by SystemMetrics. Each is wrapped
      // in nullable() and optional() like the other non-boolean fields.
      DeviceLocale.nullable().optional()
          .toJson(writer, customScalarAdapters, value.roundedCorners)
    }
    if (value.boxartForceUnbranded is Optional.Present<*>) {
      writer.name("boxartForceUnbranded")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.boxartForceUnbranded)
    }
    if (value.iconIdentifier is Optional.Present<*>) {
      writer.name("iconIdentifier")
      IconIdentifierAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.iconIdentifier)
    }
    if (value.performNewContentCheck is Optional.Present<*>) {
      writer.name("performNewContentCheck")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.performNewContentCheck)
    }
    if (value.disableBottomBadgeInteractiveTrivia is Optional.Present<*>) {
      writer.name("disableBottomBadgeInteractiveTrivia")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.disableBottomBadgeInteractiveTrivia)
    }
    if (value.disablePersonalization is Optional.Present<*>) {
      writer.name("disablePersonalization")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.disablePersonalization)
    }
    if (value.identifier is Optional.Present<*>) {
      writer.name("identifier")
      IdentifierAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.identifier)
    }
    if (value.theme is Optional.Present<*>) {
      writer.name("theme")
      SystemMetrics.nullable().optional()
          .toJson(writer, customScalarAdapters, value.theme)
    }
    if (value.topContentTypeBadge is Optional.Present<*>) {
      writer.name("topContentTypeBadge")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.topContentTypeBadge)
    }
    if (value.brandingTest68119OptOut is Optional.Present<*>) {
      writer.name("brandingTest68119OptOut")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.brandingTest68119OptOut)
    }
    // supportsStudioBranding is the last key written. Keys follow this code order, so a field
    // appended after it appears at the end of the object.
    if (value.supportsStudioBranding is Optional.Present<*>) {
      writer.name("supportsStudioBranding")
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.supportsStudioBranding)
    }
  }
}
