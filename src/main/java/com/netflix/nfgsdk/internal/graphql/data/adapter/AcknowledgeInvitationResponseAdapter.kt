/*
 * Converts the JSON response of AcknowledgeInvitationMutation to and from its Kotlin data classes,
 * with one Apollo Adapter object per response type. Reading starts at DataAdapter, which hands its
 * single field to AcknowledgeInvitationAdapter through a buffered obj(true) wrapper. That adapter
 * reads the type name first, then rewinds and lets NotificationsAdapter, DeveloperMessageAdapter
 * and DeveloperMessageErrorAdapter each read the same object when the type name matches their type
 * condition. NotificationsAdapter nests ReadAtAdapter for list items and IdValueAdapter for the
 * player object. Writing follows the same tree, with type-conditional parts written inline into
 * the parent object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

// Response adapters for AcknowledgeInvitationMutation.
public object AcknowledgeInvitationResponseAdapter {

  // Adapter for AcknowledgeInvitationMutation.Data.
  public object DataAdapter : Adapter<AcknowledgeInvitationMutation.Data> {
    /**
     * One-entry list; selectName returns 0 when it meets this name, and fromJson handles no other
     * index.
     */
    public val FIELD_NAMES:
        List<String> = listOf(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(6748))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitationMutation.Data {
      var acknowledgeInvitation: AcknowledgeInvitationMutation.NgpSocialAcknowledgeInvitation? = null
      while (true) {
        // The loop ends on any result other than 0, which includes reaching the end of the object.
        when (reader.selectName(FIELD_NAMES)) {
          // obj(true) buffers the nested object so AcknowledgeInvitationAdapter can rewind within
          // it and read it several times.
          0 -> acknowledgeInvitation = AcknowledgeInvitationAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break }
      }
      // The !! throws NullPointerException when the object ended without the field, so a missing
      // field fails here instead of giving a Data with a null inside.
      return AcknowledgeInvitationMutation.Data(
          acknowledgeInvitation!!
      )
    }

    /**
     * Writes only this name and value; the caller opens and closes the enclosing object, while
     * obj(true) opens and closes the nested one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeInvitationMutation.Data
    ) = writer.run {
      name("ngpSocial_acknowledgeInvitation")
      AcknowledgeInvitationAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpSocial_acknowledgeInvitation)
    }
  }

  // Adapter for AcknowledgeInvitationMutation.NgpCurrentPlayer.
  public object IdValueAdapter : Adapter<AcknowledgeInvitationMutation.NgpCurrentPlayer> {
    public val FIELD_NAMES:
        List<String> = listOf(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(590))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitationMutation.NgpCurrentPlayer {
      // Same single-field loop as DataAdapter; the String is required, so the !! below throws if
      // the field never appeared.
      var genericResult: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> genericResult = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break }
      }
      return AcknowledgeInvitationMutation.NgpCurrentPlayer(
          genericResult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeInvitationMutation.NgpCurrentPlayer
    ) = writer.run {
      name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  // Adapter for AcknowledgeInvitationMutation.NgpSocialAcknowledgeInvitation; each type-conditional
  // part is read from the same object after rewinding.
  public object AcknowledgeInvitationAdapter : Adapter<AcknowledgeInvitationMutation.NgpSocialAcknowledgeInvitation> {
    /**
     * The entry at index 0 is stored as typename, and this first pass reads nothing else from the
     * object.
     */
    public val FIELD_NAMES:
        List<String> = listOf(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitationMutation.NgpSocialAcknowledgeInvitation {
      // Starts null and stays null when the type name is outside the error set checked last.
      var asError: AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome? = null
      var typename: String? = null
      // First pass only: the type name must be known before choosing which type-conditional
      // adapters apply; other fields wait for the later passes.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break }
      }
      // Throws IllegalStateException when no type name was read, since every branch below depends
      // on it.
      checkNotNull(typename) {
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7882)
      }
      // Returns to the start of the object buffered by obj(true) in DataAdapter; without it the
      // next adapter would begin at the end of the object and find no fields.
      reader.rewind()
      // evaluate is true only when typename is among the listed possible types; otherwise this
      // part is null.
      var asNotificationsResult:
          AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess?
           = if (possibleTypes(u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6738)).evaluate(
          customScalarAdapters.variables(), typename)) {
        NotificationsAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // Rewind again, because each conditional adapter reads the object through to its end and the
      // next one needs its own pass from the start.
      reader.rewind()
      var asDeveloperError:
          AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError?  = if (possibleTypes(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(6739)).evaluate(
          customScalarAdapters.variables(), typename)) {
        DeveloperMessageAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      // This check runs on its own like the two before it, so nothing here keeps the three results
      // exclusive; one type name can fill more than one of them.
      asError = if (possibleTypes(u6c9u6dbu6c2u6dau6c3.`_۵_ۇۚ۷۵_`(6740),u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6739),_u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(6741),u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(6742),_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(6743),_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(6744),u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(6745),u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6746),_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(7881),"NGPSocial_UpdatePrivacySettingsError","NGPSocial_WithdrawInvitationError").evaluate(
          customScalarAdapters.variables(), typename)) {
        DeveloperMessageErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        asError
      }
      // The type name plus up to three type-conditional results, each null when its condition did
      // not match.
      return AcknowledgeInvitationMutation.NgpSocialAcknowledgeInvitation(
          typename,
          asNotificationsResult,
          asDeveloperError,
          asError
      )
    }

    /**
     * Writes the type name, then the fields of each non-null part straight into the current
     * object, so those fields sit beside __typename instead of under names of their own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeInvitationMutation.NgpSocialAcknowledgeInvitation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onNGPSocial_AcknowledgeNotificationSuccess != null) {
        NotificationsAdapter.toJson(writer, customScalarAdapters, value.onNGPSocial_AcknowledgeNotificationSuccess)
      }
      if(value.onNGPSocial_AcknowledgeNotificationError != null) {
        DeveloperMessageAdapter.toJson(writer, customScalarAdapters, value.onNGPSocial_AcknowledgeNotificationError)
      }
      if(value.onNGPSocial_ErrorOutcome != null) {
        DeveloperMessageErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPSocial_ErrorOutcome)
      }
    }
  }

  // Adapter for AcknowledgeInvitationMutation.Notification.
  public object ReadAtAdapter : Adapter<AcknowledgeInvitationMutation.Notification> {
    public
        val FIELD_NAMES:
        List<String> = listOf(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6582))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitationMutation.Notification {
      // NullableAnyAdapter takes whatever JSON value appears, including null, and a missing field
      // also leaves readAt null.
      var readAt: Any? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break }
      }
      return AcknowledgeInvitationMutation.Notification(
          readAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeInvitationMutation.Notification
    ) = writer.run {
      name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  // Adapter for AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError.
  public object DeveloperMessageAdapter : Adapter<AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError> {
    public val FIELD_NAMES:
        List<String> = listOf(u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(6737))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError {
      // Nullable, so unlike DataAdapter a missing developerMessage yields null instead of
      // throwing.
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break }
      }
      return AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError(
          developerMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError
    ) = writer.run {
      name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  // Adapter for AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess.
  public object NotificationsAdapter : Adapter<AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess> {
    /**
     * Two entries; selectName returns 0 for the first and 1 for the second, matching the when
     * branches below.
     */
    public val FIELD_NAMES:
        List<String> = listOf(u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6735),_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(6577))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess {
      var notifications: List<AcknowledgeInvitationMutation.Notification>? = null
      var ngpCurrentPlayer: AcknowledgeInvitationMutation.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // list() reads a JSON array of objects and nullable() accepts null for the whole list;
          // obj() needs no buffering because this level never rewinds.
          0 -> notifications = ReadAtAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // A JSON null or a missing field both leave ngpCurrentPlayer null.
          1 -> ngpCurrentPlayer = IdValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break }
      }
      // Both fields are nullable, so an object with neither of them still produces a result.
      return AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess(
          notifications,
          ngpCurrentPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess
    ) = writer.run {
    // Writes notifications and then ngpCurrentPlayer; nullable() writes a null value as JSON null
    // instead of leaving the name out.
    writer.name("notifications")
    ReadAtAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
      writer.name("ngpCurrentPlayer")
      IdValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)  }
  }

  // Adapter for AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome.
  public object DeveloperMessageErrorAdapter : Adapter<AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome> {
    public val FIELD_NAMES:
        List<String> = listOf(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(6737))

    /**
     * Reads the same single nullable field as DeveloperMessageAdapter, but into the error outcome
     * type that AcknowledgeInvitationAdapter selects with its larger type set.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break }
      }
      return AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome(
          developerMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome
    ) = writer.run {
      // This is the flattened output that AcknowledgeInvitationAdapter.toJson places directly
      // beside __typename.
      name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }
}
