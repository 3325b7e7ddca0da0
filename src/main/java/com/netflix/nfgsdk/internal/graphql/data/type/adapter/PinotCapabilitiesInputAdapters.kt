/*
 * Serialises the discovery page's capability input tree into request JSON through write-only
 * adapters, each of whose fromJson throws. Writing starts at DiscoveryClInputAdapter and goes down
 * through the page base (ErrorType), then the per-section map, then each section kind's base, then
 * the per-section-treatment map, the entity-level base, the per-entity-treatment map and the
 * per-button map, ending at the button base's enum list. No adapter here opens or closes its own
 * object: every nested input goes through obj(), which adds beginObject/endObject around the call.
 * Apart from DiscoveryCl's path, each field is an Optional: Absent omits the key, Present(null)
 * writes an explicit null, and Present(value) writes the value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementActionType
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageDirection
import com.netflix.nfgsdk.internal.graphql.data.type.CLUtils
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveDbRecord
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveWriteType
import com.netflix.nfgsdk.internal.graphql.data.type.Command
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerCharacteristics
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryCl
import com.netflix.nfgsdk.internal.graphql.data.type.EditProfile
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.GamePlayerList
import com.netflix.nfgsdk.internal.graphql.data.type.InitializationRestart
import com.netflix.nfgsdk.internal.graphql.data.type.Log
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevelCollectornavigationLevels1
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesZeroItemsSectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.Presentation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileGuid
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotificationsEnded
import com.netflix.nfgsdk.internal.graphql.data.type.SessionIdInput
import com.netflix.nfgsdk.internal.graphql.data.type.Share
import com.netflix.nfgsdk.internal.graphql.data.type.StatItem
import com.netflix.nfgsdk.internal.graphql.data.type.StatsService
import com.netflix.nfgsdk.internal.graphql.data.type.TerminationType
import com.netflix.nfgsdk.internal.graphql.data.type.UnrecoverableError
import com.netflix.nfgsdk.internal.graphql.data.type.WebBridgeInit
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewPresentation
import com.netflix.nfgsdk.internal.graphql.data.type.createSessionEndedEvent

/*
 * Input adapters of the discovery page's options (the Pinot capabilities inputs, from the page down to the
 * section treatments, entity treatments and buttons the SDK declares it handles). No file holds adapters
 * these names and fields compile against, so each writes its input's present fields under their schema
 * names (the names the inputs' toString gives); absent fields are left out, enums go as their raw values.
 */

object DiscoveryClInputAdapter : Adapter<DiscoveryCl> {
  /**
   * Parsing an input type from a response is never expected. This throws IllegalStateException at
   * once instead of returning a half-built object, and every adapter below does the same.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): DiscoveryCl =
      throw IllegalStateException("Input type used in output position")

  /**
   * This is the entry point of the tree. It writes only the object's body, so the caller must
   * already have opened an object (for example through obj()) before this runs, and must close it
   * afterwards.
   */
  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: DiscoveryCl) {
    (value.pageCapabilities).let { field ->
      if (field is Optional.Present) {
        // The key is emitted only for Present; Absent leaves it out entirely, which in GraphQL
        // differs from the explicit null written on the next branch.
        writer.name("pageCapabilities")
        val it = field.value
        // obj() wraps AchievementActionTypeInputAdapter so its keys land inside their own braces.
        // Without the wrapper, the nested keys would be written straight into this object after
        // the name, and the JSON would be malformed.
        if (it == null) writer.nullValue() else { AchievementActionTypeInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    // path has no Optional check and is written every time, after pageCapabilities. writer.value
    // picks the overload that matches its type.
    writer.name("path")
    writer.value(value.path)
  }
}

/**
 * Page capabilities: a single optional "base" key holding the ErrorType object.
 */
object AchievementActionTypeInputAdapter : Adapter<AchievementActionType> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AchievementActionType =
      throw IllegalStateException("Input type used in output position")

  /**
   * For example, base = Absent leaves this object empty, so it comes out as {} once obj() adds the
   * braces; base = Present(null) gives {"base":null}.
   */
  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AchievementActionType) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { ErrorTypeInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Page base: the per-section map plus page-level scalars, each emitted only when Present.
 */
object ErrorTypeInputAdapter : Adapter<ErrorType> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ErrorType =
      throw IllegalStateException("Input type used in output position")

  /**
   * Worked case: capabilitiesBySection Absent, maxTotalSections Present(10),
   * viewportWidthInBoxshots Present(null), both remaining fields Absent. The body written is
   * "maxTotalSections":10,"viewportWidthInBoxshots":null.
   */
  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ErrorType) {
    (value.capabilitiesBySection).let { field ->
      if (field is Optional.Present) {
        writer.name("capabilitiesBySection")
        val it = field.value
        // The section map goes through RegisterForPushNotificationsEndedInputAdapter, which holds
        // one key per section kind.
        if (it == null) writer.nullValue() else { RegisterForPushNotificationsEndedInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.maxTotalSections).let { field ->
      if (field is Optional.Present) {
        writer.name("maxTotalSections")
        val it = field.value
        // Scalars need no nested adapter: writer.value chooses its overload from the field's
        // Kotlin type.
        if (it == null) writer.nullValue() else { writer.value(it) }
      }
    }
    (value.viewportWidthInBoxshots).let { field ->
      if (field is Optional.Present) {
        writer.name("viewportWidthInBoxshots")
        val it = field.value
        if (it == null) writer.nullValue() else { writer.value(it) }
      }
    }
    (value.canSupportForcedRefresh).let { field ->
      if (field is Optional.Present) {
        writer.name("canSupportForcedRefresh")
        val it = field.value
        // Present(false) and Absent are different outcomes: the first writes the key with false,
        // the second writes nothing.
        if (it == null) writer.nullValue() else { writer.value(it) }
      }
    }
    (value.canHandlePlayingCloudGames).let { field ->
      if (field is Optional.Present) {
        writer.name("canHandlePlayingCloudGames")
        val it = field.value
        if (it == null) writer.nullValue() else { writer.value(it) }
      }
    }
  }
}

/**
 * One optional key per section kind, each handed to that kind's adapter. The wire keys are the
 * string literals here, not the property names; for example, carousel is sent as "pinotCarousel".
 */
object RegisterForPushNotificationsEndedInputAdapter : Adapter<RegisterForPushNotificationsEnded> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RegisterForPushNotificationsEnded =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RegisterForPushNotificationsEnded) {
    (value.carousel).let { field ->
      if (field is Optional.Present) {
        // This literal alone fixes what the server receives. Renaming the Kotlin property leaves
        // the wire unchanged, but editing the literal changes the request.
        writer.name("pinotCarousel")
        val it = field.value
        if (it == null) writer.nullValue() else { SessionIdInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.gallery).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotGallery")
        val it = field.value
        if (it == null) writer.nullValue() else { WebViewPresentationInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.list).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotList")
        val it = field.value
        if (it == null) writer.nullValue() else { CloudSaveDbRecordInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.singleItem).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotSingleItem")
        val it = field.value
        if (it == null) writer.nullValue() else { CLUtilsInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.zeroItems).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotZeroItems")
        val it = field.value
        // Zero-items sections get their own adapter, which has the same single-base shape as the
        // other section kinds.
        if (it == null) writer.nullValue() else { PinotCapabilitiesZeroItemsSectionInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.nestedCarousel).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotNestedCarousel")
        val it = field.value
        // nestedCarousel is written through EngagementTypeInputAdapter, whose property is
        // putMetric but whose key is still "base".
        if (it == null) writer.nullValue() else { EngagementTypeInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Carousel section: its only key, "base", holds the section base written by
 * ControllerCharacteristicsInputAdapter.
 */
object SessionIdInputInputAdapter : Adapter<SessionIdInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SessionIdInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SessionIdInput) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        // All six section-kind adapters end in the same ControllerCharacteristicsInputAdapter
        // call, so changing that adapter changes every section kind at once.
        if (it == null) writer.nullValue() else { ControllerCharacteristicsInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Gallery section (key "pinotGallery" in the section map), which has the same single-base shape as
 * the carousel.
 */
object WebViewPresentationInputAdapter : Adapter<WebViewPresentation> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): WebViewPresentation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebViewPresentation) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { ControllerCharacteristicsInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * List section (key "pinotList"), which nests the same section base.
 */
object CloudSaveDbRecordInputAdapter : Adapter<CloudSaveDbRecord> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CloudSaveDbRecord =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CloudSaveDbRecord) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { ControllerCharacteristicsInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Single-item section (key "pinotSingleItem"), which nests the same section base.
 */
object CLUtilsInputAdapter : Adapter<CLUtils> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CLUtils =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CLUtils) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { ControllerCharacteristicsInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Zero-items section (key "pinotZeroItems"), which nests the same section base.
 */
object PinotCapabilitiesZeroItemsSectionInputInputAdapter : Adapter<PinotCapabilitiesZeroItemsSectionInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesZeroItemsSectionInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotCapabilitiesZeroItemsSectionInput) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { ControllerCharacteristicsInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

object EngagementTypeInputAdapter : Adapter<EngagementType> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): EngagementType =
      throw IllegalStateException("Input type used in output position")

  /**
   * The property read is putMetric, yet the key written is "base", in line with the other five
   * section kinds.
   */
  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: EngagementType) {
    (value.putMetric).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { ControllerCharacteristicsInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Section base shared by all six section-kind adapters above. Its only field is the per-treatment
 * map.
 */
object ControllerCharacteristicsInputAdapter : Adapter<ControllerCharacteristics> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ControllerCharacteristics =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ControllerCharacteristics) {
    (value.capabilitiesBySectionTreatment).let { field ->
      if (field is Optional.Present) {
        writer.name("capabilitiesBySectionTreatment")
        val it = field.value
        // Hands off to createSessionEndedEventInputAdapter, which holds one key per section
        // treatment.
        if (it == null) writer.nullValue() else { createSessionEndedEventInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Standard section treatment: an entity-level base followed by the list of background kinds it can
 * handle.
 */
object PinotCapabilitiesStandardSectionTreatmentInputInputAdapter : Adapter<PinotCapabilitiesStandardSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesStandardSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotCapabilitiesStandardSectionTreatmentInput) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { BridgeMessageDirectionInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.canHandleBackgroundKinds).let { field ->
      if (field is Optional.Present) {
        writer.name("canHandleBackgroundKinds")
        val it = field.value
        // The enum list is written as beginArray, then each element as its rawValue (or null for a
        // null entry), then endArray. A list whose second entry is null gives [<first
        // rawValue>,null], and an empty list gives []. endArray must close the array before the
        // next name is written.
        if (it == null) writer.nullValue() else { writer.beginArray(); it.forEach { e -> if (e == null) writer.nullValue() else writer.value(e.rawValue) }; writer.endArray() }
      }
    }
  }
}

/**
 * Multi-headline treatment, sent under "pinotMultiHeadline". Its only field is the entity-level
 * base.
 */
object CloudSaveWriteTypeInputAdapter : Adapter<CloudSaveWriteType> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CloudSaveWriteType =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CloudSaveWriteType) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { BridgeMessageDirectionInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Billboard treatment: base plus canHandleHiddenEntities. Both are read through function calls
 * rather than properties, and the Present check treats each result as an Optional.
 */
object WebBridgeInitInputAdapter : Adapter<WebBridgeInit> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): WebBridgeInit =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: WebBridgeInit) {
    (value.base()).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { BridgeMessageDirectionInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.canHandleHiddenEntities()).let { field ->
      if (field is Optional.Present) {
        writer.name("canHandleHiddenEntities")
        val it = field.value
        // The flag is written as a scalar when Present. If canHandleHiddenEntities is Absent, the
        // object ends after "base".
        if (it == null) writer.nullValue() else { writer.value(it) }
      }
    }
  }
}

/**
 * Entity-level settings nested by the standard, multi-headline and billboard treatments: the
 * per-entity-treatment map and maxTotalEntities.
 */
object BridgeMessageDirectionInputAdapter : Adapter<BridgeMessageDirection> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): BridgeMessageDirection =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: BridgeMessageDirection) {
    (value.capabilitiesByEntityTreatment).let { field ->
      if (field is Optional.Present) {
        writer.name("capabilitiesByEntityTreatment")
        val it = field.value
        // Hands off to ProfileGuidInputAdapter, which holds one key per entity treatment.
        if (it == null) writer.nullValue() else { ProfileGuidInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.maxTotalEntities).let { field ->
      if (field is Optional.Present) {
        writer.name("maxTotalEntities")
        val it = field.value
        // maxTotalEntities is a scalar written straight through writer.value when Present.
        if (it == null) writer.nullValue() else { writer.value(it) }
      }
    }
  }
}

/**
 * App-icon entity treatment. Its share property is sent under "base", and the handled actions
 * follow as an enum list.
 */
object InitializationRestartInputAdapter : Adapter<InitializationRestart> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): InitializationRestart =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: InitializationRestart) {
    (value.share).let { field ->
      if (field is Optional.Present) {
        // ShareInputAdapter writes the entity-kind list. The app-icon, box-shot and
        // play-game-billboard treatments all reuse it.
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { ShareInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.canHandleActions).let { field ->
      if (field is Optional.Present) {
        writer.name("canHandleActions")
        val it = field.value
        // Uses the same array encoding as the standard treatment's background kinds: one rawValue
        // per entry, with null entries kept as null.
        if (it == null) writer.nullValue() else { writer.beginArray(); it.forEach { e -> if (e == null) writer.nullValue() else writer.value(e.rawValue) }; writer.endArray() }
      }
    }
  }
}

/**
 * Box-shot entity treatment, sent as "pinotBoxShot". Its only field is the shared entity base.
 */
object LogInputAdapter : Adapter<Log> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Log =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Log) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { ShareInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Play-game billboard treatment: the shared entity base plus the per-button map, which leads to
 * the button adapters.
 */
object GamePlayerListInputAdapter : Adapter<GamePlayerList> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GamePlayerList =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GamePlayerList) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { ShareInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.capabilitiesByButton).let { field ->
      if (field is Optional.Present) {
        writer.name("capabilitiesByButton")
        val it = field.value
        // PresentationInputAdapter fans out into one key per button kind.
        if (it == null) writer.nullValue() else { PresentationInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Entity base: its items property becomes the "canHandleEntityKinds" array of raw enum values.
 */
object ShareInputAdapter : Adapter<Share> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Share =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Share) {
    (value.items).let { field ->
      if (field is Optional.Present) {
        writer.name("canHandleEntityKinds")
        val it = field.value
        // For example, items = Present(listOf(k1, k2)) writes
        // "canHandleEntityKinds":[k1.rawValue,k2.rawValue]. Present(null) writes null, not an
        // empty array.
        if (it == null) writer.nullValue() else { writer.beginArray(); it.forEach { e -> if (e == null) writer.nullValue() else writer.value(e.rawValue) }; writer.endArray() }
      }
    }
  }
}

/**
 * Per-button map with nine optional keys. Each one nests an adapter whose only field ends at
 * PinotCapabilitiesButtonBaseInputInputAdapter.
 */
object PresentationInputAdapter : Adapter<Presentation> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Presentation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Presentation) {
    (value.playback).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotPlayback")
        val it = field.value
        if (it == null) writer.nullValue() else { PlayerIdentityInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.addToList).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotAddToList")
        val it = field.value
        if (it == null) writer.nullValue() else { UnrecoverableErrorInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.textWithChevron).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotTextWithChevron")
        val it = field.value
        if (it == null) writer.nullValue() else { NavigationLevelCollectornavigationLevels1InputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.prePostPlayCountdown).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotPrePostPlayCountdown")
        val it = field.value
        if (it == null) writer.nullValue() else { StatsServiceInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.prePostPlayCountdownWithProgressBar).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotPrePostPlayCountdownWithProgressBar")
        val it = field.value
        if (it == null) writer.nullValue() else { StatItemInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.prePostPlayDefault).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotPrePostPlayDefault")
        val it = field.value
        if (it == null) writer.nullValue() else { TerminationTypeInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.hawkins).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotHawkins")
        val it = field.value
        if (it == null) writer.nullValue() else { CommandInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.countdownHawkins).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotCountdownHawkins")
        val it = field.value
        if (it == null) writer.nullValue() else { EditProfileInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.artwork).let { field ->
      if (field is Optional.Present) {
        // The wire key is this literal exactly as written, even though its form differs from the
        // neighbouring keys. The server sees only this string, so edit it only together with the
        // schema.
        writer.name("ab67034_pinotArtwork")
        val it = field.value
        if (it == null) writer.nullValue() else { ArtworkButtonInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Playback button (key "pinotPlayback"): only the shared button base.
 */
object PlayerIdentityInputAdapter : Adapter<PlayerIdentity> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PlayerIdentity =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PlayerIdentity) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { PinotCapabilitiesButtonBaseInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Add-to-list button. Its base is read through a function call, and the Present check treats the
 * result as an Optional.
 */
object UnrecoverableErrorInputAdapter : Adapter<UnrecoverableError> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): UnrecoverableError =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnrecoverableError) {
    (value.base()).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { PinotCapabilitiesButtonBaseInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Text-with-chevron button: only the shared button base.
 */
object NavigationLevelCollectornavigationLevels1InputAdapter : Adapter<NavigationLevelCollectornavigationLevels1> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NavigationLevelCollectornavigationLevels1 =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NavigationLevelCollectornavigationLevels1) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { PinotCapabilitiesButtonBaseInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Pre/post-play countdown button: only the shared button base.
 */
object StatsServiceInputAdapter : Adapter<StatsService> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatsService =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatsService) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { PinotCapabilitiesButtonBaseInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Countdown-with-progress-bar button: only the shared button base.
 */
object StatItemInputAdapter : Adapter<StatItem> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatItem =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatItem) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { PinotCapabilitiesButtonBaseInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Default pre/post-play button. Its base is read through a function call and written under "base".
 */
object TerminationTypeInputAdapter : Adapter<TerminationType> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): TerminationType =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: TerminationType) {
    (value.base()).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { PinotCapabilitiesButtonBaseInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Button sent under "pinotHawkins": only the shared button base.
 */
object CommandInputAdapter : Adapter<Command> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Command =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Command) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { PinotCapabilitiesButtonBaseInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Button sent under "pinotCountdownHawkins". The value comes from CompositeMetrics() and is still
 * sent under "base".
 */
object EditProfileInputAdapter : Adapter<EditProfile> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): EditProfile =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: EditProfile) {
    (value.CompositeMetrics()).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { PinotCapabilitiesButtonBaseInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Leaf of the tree, reached from all nine button adapters. It holds only the list of actions the
 * button can handle.
 */
object PinotCapabilitiesButtonBaseInputInputAdapter : Adapter<PinotCapabilitiesButtonBaseInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesButtonBaseInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotCapabilitiesButtonBaseInput) {
    (value.canHandleActions).let { field ->
      if (field is Optional.Present) {
        writer.name("canHandleActions")
        val it = field.value
        // Writes each action's rawValue in list order, keeping null entries as null.
        // Present(emptyList()) gives "canHandleActions":[].
        if (it == null) writer.nullValue() else { writer.beginArray(); it.forEach { e -> if (e == null) writer.nullValue() else writer.value(e.rawValue) }; writer.endArray() }
      }
    }
  }
}

/**
 * Artwork button: only the shared button base.
 */
object ArtworkButtonInputInputAdapter : Adapter<ArtworkButtonInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ArtworkButtonInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ArtworkButtonInput) {
    (value.base).let { field ->
      if (field is Optional.Present) {
        writer.name("base")
        val it = field.value
        if (it == null) writer.nullValue() else { PinotCapabilitiesButtonBaseInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Per-section-treatment map. The properties directionList, cloudSaveWriteType and webBridgeInit
 * are sent as "pinotStandard", "pinotMultiHeadline" and "pinotBillboard".
 */
object createSessionEndedEventInputAdapter : Adapter<createSessionEndedEvent> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): createSessionEndedEvent =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: createSessionEndedEvent) {
    (value.directionList).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotStandard")
        val it = field.value
        // The standard treatment is the only one of the three that also carries an enum list
        // besides its base.
        if (it == null) writer.nullValue() else { PinotCapabilitiesStandardSectionTreatmentInputInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.cloudSaveWriteType).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotMultiHeadline")
        val it = field.value
        if (it == null) writer.nullValue() else { CloudSaveWriteTypeInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.webBridgeInit).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotBillboard")
        val it = field.value
        if (it == null) writer.nullValue() else { WebBridgeInitInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}

/**
 * Per-entity-treatment map. The properties appIcon, log and playerList are sent as "pinotAppIcon",
 * "pinotBoxShot" and "pinotPlayGameBillboard".
 */
object ProfileGuidInputAdapter : Adapter<ProfileGuid> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileGuid =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProfileGuid) {
    (value.appIcon).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotAppIcon")
        val it = field.value
        if (it == null) writer.nullValue() else { InitializationRestartInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.log).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotBoxShot")
        val it = field.value
        if (it == null) writer.nullValue() else { LogInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
    (value.playerList).let { field ->
      if (field is Optional.Present) {
        writer.name("pinotPlayGameBillboard")
        val it = field.value
        // Only the play-game billboard branch continues down to button capabilities; the other two
        // entity treatments stop at the entity-kind list.
        if (it == null) writer.nullValue() else { GamePlayerListInputAdapter.obj().toJson(writer, adapters, it) }
      }
    }
  }
}
