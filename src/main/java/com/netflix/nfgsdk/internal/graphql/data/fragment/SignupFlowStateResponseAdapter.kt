/*
 * Converts SignupFlowState to and from JSON through Adapter objects nested by level.
 * SignupFlowStateAdapter reads flowKey, mode and error. ModeAdapter reads __typename and passes
 * the same object to ModeAdapters.ModeFieldsAdapter. ErrorAdapter reads reason and alert, and
 * AlertAdapter reads the alert's five fields. The title, message and both action labels share the
 * generic LocValueHolderAdapter, built from a constructor and two getters. Every object read
 * through readTypename gets rewound, so it must come through obj(true); toJson writes fields in
 * read order, with null values written as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue as LocValue
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardOptionCompanion
import com.netflix.nfgsdk.internal.graphql.data.type.d.PerformanceTrace
import unnamed.PossibleTypeStrings

/**
 * Reads and writes the SignupFlowState fragment (flowKey, mode { __typename ...ModeFields },
 * error { reason alert { title message errorCode dismissAction { label } secondaryAction { label } } }),
 * with the field names its selections (fragment/a/skipLines) use.
 */
object SignupFlowStateResponseAdapter {
  object SignupFlowStateAdapter : Adapter<SignupFlowState> {
    /**
     * Index order is flowKey, mode, error, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(PossibleTypeStrings.lookup(6553),
        PossibleTypeStrings.lookup(5761), "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState {
      var flowKey: String? = null
      var mode: SignupFlowState.Mode? = null
      var error: SignupFlowState.Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers mode for the rewind inside readTypename. There is no nullable()
          // here, and mode!! below makes mode required.
          1 -> mode = ModeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          2 -> error = ErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // flowKey and mode are required and throw a NullPointerException when missing. error stays
      // null when it is absent or null.
      return SignupFlowState(flowKey!!, mode!!, error)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey())
      writer.name("mode")
      ModeAdapter.obj(true).toJson(writer, customScalarAdapters, value.mode())
      writer.name("error")
      ErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error())
    }
  }

  /** Reads __typename, then rewinds so the ModeFields fragment sees the whole object. */
  object ModeAdapter : Adapter<SignupFlowState.Mode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Mode {
      val typename = readTypename(reader, customScalarAdapters)
      // readTypename has already rewound, so ModeFieldsAdapter starts at the first field of the
      // mode object.
      return SignupFlowState.Mode(typename, ModeAdapters.ModeFieldsAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Mode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      // The mode fragment's fields go into the same object right after __typename, with no name of
      // their own.
      ModeAdapters.ModeFieldsAdapter.toJson(writer, customScalarAdapters, value.modeFields())
    }
  }

  object ErrorAdapter : Adapter<SignupFlowState.Error> {
    /**
     * Index 0 is reason and index 1 is alert.
     */
    val RESPONSE_NAMES: List<String> = listOf(PossibleTypeStrings.lookup(4372), PossibleTypeStrings.lookup(328))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Error {
      var reason: LeaderboardOptionCompanion? = null
      var alert: SignupFlowState.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // PerformanceTrace reads reason into a LeaderboardOptionCompanion; reason!! below makes
          // it required.
          0 -> reason = PerformanceTrace.fromJson(reader, customScalarAdapters)
          1 -> alert = AlertAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SignupFlowState.Error(reason!!, alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Error) {
      writer.name("reason")
      PerformanceTrace.toJson(writer, customScalarAdapters, value.reason())
      writer.name("alert")
      AlertAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.alert())
    }
  }

  object AlertAdapter : Adapter<SignupFlowState.Alert> {
    /**
     * Five names in the order title, message, errorCode, dismissAction, secondaryAction, matching
     * the branches below; only message is written as a literal here.
     */
    val RESPONSE_NAMES: List<String> = listOf(PossibleTypeStrings.lookup(57), "message",
        PossibleTypeStrings.lookup(8489), PossibleTypeStrings.lookup(6081), PossibleTypeStrings.lookup(9681))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Alert {
      var title: SignupFlowState.Title? = null
      var message: SignupFlowState.Message? = null
      var errorCode: String? = null
      var dismissAction: SignupFlowState.DismissAction? = null
      var secondaryAction: SignupFlowState.SecondaryAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // title and message each hold a __typename plus a fragment, so both need obj(true) for
          // the rewind in readTypename.
          0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> message = MessageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SignupFlowState.Alert(title, message, errorCode, dismissAction, secondaryAction)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Alert) {
      writer.name("title")
      TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title())
      writer.name("message")
      MessageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message())
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode())
      writer.name("dismissAction")
      DismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction())
      writer.name("secondaryAction")
      SecondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction())
    }
  }

  object DismissActionAdapter : Adapter<SignupFlowState.DismissAction> {
    val RESPONSE_NAMES: List<String> = listOf(PossibleTypeStrings.lookup(1215))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.DismissAction {
      var label: SignupFlowState.Label? = null
      // An action object has the single label field, and label stays null if it is absent.
      // DismissAction and SecondaryAction differ only in the label class they build: Label here,
      // Label1 below.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return SignupFlowState.DismissAction(label)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.DismissAction) {
      writer.name("label")
      LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label())
    }
  }

  object SecondaryActionAdapter : Adapter<SignupFlowState.SecondaryAction> {
    val RESPONSE_NAMES: List<String> = listOf(PossibleTypeStrings.lookup(1215))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.SecondaryAction {
      var label: SignupFlowState.Label1? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        label = Label1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return SignupFlowState.SecondaryAction(label)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.SecondaryAction) {
      writer.name("label")
      Label1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label())
    }
  }

  /** Title, Message, Label and Label1: __typename, then the LocValue fragment over the same object. */
  class LocValueHolderAdapter<T : Any>(
    private val create: (String, LocValue) -> T,
    private val typename: (T) -> String,
    private val locValue: (T) -> LocValue,
  ) : Adapter<T> {
    /**
     * readTypename rewinds the buffered object, then ValueFragmentAdapter reads the fragment from
     * its start. create pairs the typename with the fragment value into T.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      val name = readTypename(reader, customScalarAdapters)
      return create(name, ValueFragmentResponseAdapter.ValueFragmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, typename(value))
      ValueFragmentResponseAdapter.ValueFragmentAdapter.toJson(writer, customScalarAdapters, locValue(value))
    }
  }

  /**
   * Each of the four instances is called through obj(true), because its fromJson rewinds.
   */
  val TitleAdapter = LocValueHolderAdapter(SignupFlowState::Title, SignupFlowState.Title::typename, SignupFlowState.Title::locValue)
  val MessageAdapter = LocValueHolderAdapter(SignupFlowState::Message, SignupFlowState.Message::typename, SignupFlowState.Message::locValue)
  val LabelAdapter = LocValueHolderAdapter(SignupFlowState::Label, SignupFlowState.Label::typename, SignupFlowState.Label::locValue)
  val Label1Adapter = LocValueHolderAdapter(SignupFlowState::Label1, SignupFlowState.Label1::typename, SignupFlowState.Label1::locValue)

  /** Reads __typename (required) and rewinds the buffered object for the fragment that follows. */
  private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
    // The name list is rebuilt on every call. Since it has only index 0, the loop stops at the
    // first selectName result other than 0.
    val names = listOf(PossibleTypeStrings.lookup(6510))
    var typename: String? = null
    while (reader.selectName(names) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // A missing __typename throws an IllegalStateException with this message. checkNotNull also
    // lets typename be returned as a non-null String.
    checkNotNull(typename) { "__typename was not found" }
    // Rewinds so the caller's fragment reader sees the object from its first field. This requires
    // a buffered reader, which obj(true) provides.
    reader.rewind()
    return typename
  }
}
