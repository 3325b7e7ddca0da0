/*
 * Serializes a SessionEndedEvent input object into GraphQL request JSON and refuses to deserialize
 * one. Its toJson walks a fixed sequence of optional fields, each a nested input object, and for
 * every field whose Optional is Present writes a JSON key and then the field's object through an
 * adapter wrapped in obj(), nullable() and optional(). Absent fields leave no trace, so a value
 * with only billboard set yields a single pinotBillboard entry. The JSON keys are spelled out here
 * and mostly differ from the Kotlin property names, so this file is where wire names are set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.SessionEndedEvent

object SessionEndedEventAdapter : Adapter<SessionEndedEvent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionEndedEvent {
    // Input objects are only sent, never received, so parsing one from a response ends here with
    // an exception instead of a partly built value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SessionEndedEvent,
  ) {
    // The is-check both skips absent fields and narrows the value to the Present type that the
    // optional() adapter takes. Only after that is the key written and the value handed on.
    if (value.banner is Optional.Present<*>) {
      // The key on the wire is pinotBanner, not the property name banner; the server only ever
      // sees the key.
      writer.name("pinotBanner")
      BannerAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.banner)
    }
    if (value.billboard is Optional.Present<*>) {
      writer.name("pinotBillboard")
      BillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.billboard)
    }
    // This block and every one after it repeat the banner pattern, changing only the property, the
    // key and the nested adapter. Adding a field means adding one such block with all three kept
    // in step.
    if (value.categorical is Optional.Present<*>) {
      writer.name("pinotCategorical")
      CategoricalAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.categorical)
    }
    if (value.character is Optional.Present<*>) {
      writer.name("pinotCharacter")
      CharacterAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.character)
    }
    if (value.creatorHome is Optional.Present<*>) {
      writer.name("pinotCreatorHome")
      CreatorHomeAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.creatorHome)
    }
    if (value.irmaCreatorHome is Optional.Present<*>) {
      // This key is the same as the property name, unlike the prefixed keys around it.
      writer.name("irmaCreatorHome")
      IrmaCreatorHomeAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.irmaCreatorHome)
    }
    if (value.kidsFavorites is Optional.Present<*>) {
      writer.name("pinotKidsFavorites")
      KidsFavoritesAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.kidsFavorites)
    }
    // A Present(null) multiColumnWithChevron still writes pinotMultiColumnWithChevron followed by
    // null; only an absent one is left out.
    if (value.multiColumnWithChevron is Optional.Present<*>) {
      writer.name("pinotMultiColumnWithChevron")
      MultiColumnWithChevronAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.multiColumnWithChevron)
    }
    if (value.reminderHoverSoon is Optional.Present<*>) {
      writer.name("pinotReminderHoverSoon")
      ReminderHoverSoonAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.reminderHoverSoon)
    }
    if (value.standard is Optional.Present<*>) {
      writer.name("pinotStandard")
      StandardAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.standard)
    }
    if (value.suggestions is Optional.Present<*>) {
      writer.name("pinotSuggestions")
      SuggestionsAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.suggestions)
    }
    if (value.tallPanel is Optional.Present<*>) {
      writer.name("pinotTallPanel")
      TallPanelAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.tallPanel)
    }
    if (value.textButtonWithChevron is Optional.Present<*>) {
      writer.name("pinotTextButtonWithChevron")
      TextButtonWithChevronAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.textButtonWithChevron)
    }
    if (value.trailers is Optional.Present<*>) {
      writer.name("pinotTrailers")
      TrailersAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.trailers)
    }
    if (value.multiHeadline is Optional.Present<*>) {
      writer.name("pinotMultiHeadline")
      MultiHeadlineAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.multiHeadline)
    }
    // empty is an ordinary optional field like the others: when Present it writes pinotEmpty with
    // a nested object, or null if the wrapped value is null.
    if (value.empty is Optional.Present<*>) {
      writer.name("pinotEmpty")
      EmptyAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.empty)
    }
    // continueWatching and standardContinueEngaging are independent, and whether one is present
    // has no effect on whether the other is written.
    if (value.continueWatching is Optional.Present<*>) {
      writer.name("pinotContinueWatching")
      ContinueWatchingAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.continueWatching)
    }
    if (value.standardContinueEngaging is Optional.Present<*>) {
      writer.name("pinotStandardContinueEngaging")
      StandardContinueEngagingAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.standardContinueEngaging)
    }
    // The eclipse fields are separate keys, not a list: setting several of them writes several
    // sibling keys, in the order of these blocks.
    if (value.eclipseLarge is Optional.Present<*>) {
      writer.name("pinotEclipseLarge")
      EclipseLargeAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.eclipseLarge)
    }
    if (value.eclipseMedium is Optional.Present<*>) {
      writer.name("pinotEclipseMedium")
      EclipseMediumAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.eclipseMedium)
    }
    if (value.eclipseMediumGames is Optional.Present<*>) {
      writer.name("pinotEclipseMediumGames")
      EclipseMediumGamesAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.eclipseMediumGames)
    }
    if (value.eclipseSmall is Optional.Present<*>) {
      writer.name("pinotEclipseSmall")
      EclipseSmallAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.eclipseSmall)
    }
    if (value.eclipseExtraSmall is Optional.Present<*>) {
      writer.name("pinotEclipseExtraSmall")
      EclipseExtraSmallAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.eclipseExtraSmall)
    }
    if (value.small is Optional.Present<*>) {
      writer.name("pinotSmall")
      SmallAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.small)
    }
    if (value.extraSmall is Optional.Present<*>) {
      writer.name("pinotExtraSmall")
      AchievementMetadataAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.extraSmall)
    }
    if (value.verticallyOrderedMultiRow is Optional.Present<*>) {
      writer.name("pinotVerticallyOrderedMultiRow")
      VerticallyOrderedMultiRowAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.verticallyOrderedMultiRow)
    }
    if (value.accessibilityEmpty is Optional.Present<*>) {
      writer.name("pinotAccessibilityEmpty")
      AccessibilityEmptyAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.accessibilityEmpty)
    }
    if (value.postPlayPreview is Optional.Present<*>) {
      writer.name("pinotPostPlayPreview")
      PostPlayPreviewAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.postPlayPreview)
    }
    if (value.messagingHeader is Optional.Present<*>) {
      writer.name("pinotMessagingHeader")
      MessagingHeaderAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.messagingHeader)
    }
    if (value.messagingFooter is Optional.Present<*>) {
      writer.name("pinotMessagingFooter")
      MessagingFooterAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.messagingFooter)
    }
    if (value.optIn is Optional.Present<*>) {
      // From here on the keys carry extra text before the pinot part. They are written exactly as
      // they stand here and must match the schema's input field names character for character.
      writer.name("CREX_pinotOptIn")
      OptInAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optIn)
    }
    if (value.verticalClipGrid is Optional.Present<*>) {
      // Three keys share the ab67034_ prefix, yet each property is checked and written on its own,
      // so any subset of them can appear.
      writer.name("ab67034_pinotVerticalClipGrid")
      VerticalClipGridAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.verticalClipGrid)
    }
    if (value.verticalClipFan is Optional.Present<*>) {
      writer.name("ab67034_pinotVerticalClipFan")
      VerticalClipFanAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.verticalClipFan)
    }
    if (value.verticalClipTall is Optional.Present<*>) {
      writer.name("ab67034_pinotVerticalClipTall")
      VerticalClipTallAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.verticalClipTall)
    }
    if (value.spotlight is Optional.Present<*>) {
      // This is the last field written. Called through obj(), a value whose fields are all absent
      // becomes the empty object {}.
      writer.name("AB70657_pinotSpotlight")
      SpotlightAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.spotlight)
    }
  }
}
