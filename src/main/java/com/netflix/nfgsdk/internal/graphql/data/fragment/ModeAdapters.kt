/*
 * Converts the JSON of a mode object and its nested parts to and from ModeFields values, with one
 * singleton Adapter per type. Reading starts in ModeFieldsAdapter, which takes the typename,
 * rewinds, and fills each inline-fragment slot whose possible types match. Those fragment adapters
 * then descend into the small adapters for titles, descriptions, inputs, consents and buttons.
 * Most small adapters read only a typename, rewind, and pass the same object to a shared fragment
 * adapter, so their callers wrap them in obj(true) to buffer the object and make the rewind
 * possible. Writing follows the same shape, putting typename and fragment keys into one open
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringArchive
import unnamed.StringBank
import unnamed.StringCache
import unnamed.StringCatalog
import unnamed.StringDepot
import unnamed.StringDirectory
import unnamed.StringIndex
import unnamed.StringLedger
import unnamed.StringLibrary
import unnamed.StringPool
import unnamed.StringRegistry
import unnamed.StringRepository
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

object ModeAdapters {
  /**
   * Reads a title for the account-confirm fragment. The key at index 0 of names supplies the
   * typename; after a rewind, TextFieldsAdapter reads the whole object again to build the text
   * fragment. OnNGPSignupAccountConfirmModeAdapter reaches this adapter through
   * obj(true).nullable(), which buffers the object so the rewind has something to return to.
   */
  object TitleItemAdapter : Adapter<ModeFields.TitleItem> {
    /**
     * Response keys passed to selectName; a key's position in this list is the branch index in
     * read, so reordering the list changes which variable each key fills.
     */
    val names: List<String>
    val sizeHint: Int

    /**
     * Forwards to read, so code holding the Adapter interface and code calling read directly share
     * one parsing path.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.TitleItem = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.TitleItem {
      var __typename: String? = null
      // Repeats while selectName yields index 0 and leaves on any other result; if the key appears
      // twice, the later value overwrites the earlier one.
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // The object cannot be built without its typename; check throws IllegalStateException with
      // this message, so a response lacking the key fails the whole parse at this point.
      check(__typename != null) { "__typename was not found" }
      // Moves the reader back to this object's first key so TextFieldsAdapter sees every key,
      // including those the loop above already stepped past.
      reader.rewind()
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.TitleItem(
        __typename = __typename,
        textFields = textFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.TitleItem
    ): Unit {
      // The typename goes first, and TextFieldsAdapter then appends its own keys to the same
      // object rather than opening a nested one, which mirrors how read hands it the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    init {
      // Built once, when the object is first used; with one entry, only branch 0 in read can ever
      // match.
      this.names = listOf(StringLibrary.stringAt(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Same typename-then-text pattern as TitleItemAdapter, but it produces ModeFields.ReturningTitle
   * and serves as the title of the returning-account inline fragment.
   */
  object ReturningTitleAdapter : Adapter<ModeFields.ReturningTitle> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ReturningTitle = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ReturningTitle {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      // Without this rewind the reader would sit past the typename key, and TextFieldsAdapter
      // would miss whatever keys came before it.
      reader.rewind()
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.ReturningTitle(
        __typename = __typename,
        textFields = textFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.ReturningTitle
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Text fragment keys are written flat beside the typename, so the output has the same
      // one-object shape that read expects.
      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    init {
      this.names = listOf(StringRegistry.decodeString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Typename-plus-text adapter for the title inside OnTitleModeAdapter, which wraps it in
   * obj(true) because of the rewind performed in read.
   */
  object TitleModeTitleAdapter : Adapter<ModeFields.TitleModeTitle> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.TitleModeTitle = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.TitleModeTitle {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      // Rewinding needs a reader that can revisit the object; that ability comes from the
      // buffering obj(true) wrapper used by OnTitleModeAdapter.
      reader.rewind()
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.TitleModeTitle(
        __typename = __typename,
        textFields = textFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.TitleModeTitle
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    init {
      this.names = listOf(StringArchive.loadString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Reads a submit button that holds only an optional label. OnSignupFormModeAdapter wraps it in
   * plain obj() because this adapter does not rewind, while the label is read through obj(true)
   * because SubmitLabelAdapter does.
   */
  object SubmitAdapter : Adapter<ModeFields.Submit> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Submit = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.Submit
    ): Unit {
      writer.name("label")
      // obj writes the label as a nested object, and nullable writes JSON null when the label is
      // absent.
      SubmitLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Submit {
      var label: ModeFields.SubmitLabel? = null
      // Reads the label each time key index 0 comes up; any other result ends the loop, so a
      // missing key leaves label null instead of failing.
      while (reader.selectName(names) == 0) {
        label = SubmitLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return ModeFields.Submit(
        label = label
      )
    }

    init {
      this.names = listOf(StringBank.readString(1215))
      this.sizeHint = 8
    }
  }

  /**
   * Reads the primary consent of the account-confirm fragment: typename first, then a rewind, then
   * ConsentFieldsAdapter over the whole object.
   */
  object PrimaryConsentAdapter : Adapter<ModeFields.PrimaryConsent> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PrimaryConsent = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PrimaryConsent {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // Throws IllegalStateException when no typename key was matched; only the typename is
      // required here, and the consent fragment's own rules are left to ConsentFieldsAdapter.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // ConsentFieldsAdapter parses from the object's first key, and its result is stored next to
      // the typename.
      val consentFields = ConsentFieldsAdapters.ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.PrimaryConsent(
        __typename = __typename,
        consentFields = consentFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.PrimaryConsent
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ConsentFieldsAdapters.ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }

    init {
      this.names = listOf(StringArchive.resolveString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Inline fragment for the account-confirm mode. ModeFieldsAdapter calls its read directly, and
   * only after possibleTypes accepted the typename and the reader was rewound to the start of the
   * object.
   */
  object OnNGPSignupAccountConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupAccountConfirmMode> {
    /**
     * Nine keys in total; index i selects branch i in read, so index 4, for example, fills
     * consents with a list of ConfirmConsent.
     */
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode {
      var title: ModeFields.TitleItem? = null
      var description: ModeFields.ConfirmDescription? = null
      var disclaimer: ModeFields.Disclaimer? = null
      var primaryConsent: ModeFields.PrimaryConsent? = null
      var consents: List<ModeFields.ConfirmConsent>? = null
      var termsOfUseURL: String? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.ConfirmFooterLine>? = null
      var accept: ModeFields.Accept? = null
      // Keys may arrive in any order, and each branch parses one value. Every local is nullable,
      // so keys that never appear simply stay null, and the result is still built with no check.
      while (true) {
          when (reader.selectName(names)) {
            // obj(true) buffers the title object because TitleItemAdapter rewinds inside it;
            // nullable turns a JSON null into a Kotlin null.
            0 -> title = TitleItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            1 -> description = ConfirmDescriptionAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            2 -> disclaimer = DisclaimerAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            3 -> primaryConsent = PrimaryConsentAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            // list reads a JSON array and buffers each element for ConfirmConsentAdapter's rewind.
            // The list as a whole may be null, but with nullable outside list, a null element is
            // not accepted.
            4 -> consents = ConfirmConsentAdapter.obj(true).list().nullable().fromJson(reader,
                customScalarAdapters)
            // URLs are plain nullable strings; no format check is made here.
            5 -> termsOfUseURL = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
            6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
            // Same array handling as consents, with each footer line element buffered for
            // ConfirmFooterLineAdapter.
            7 -> footerLines = ConfirmFooterLineAdapter.obj(true).list().nullable().fromJson(reader,
                customScalarAdapters)
            // AcceptAdapter does not rewind, so the unbuffered obj() is enough here.
            8 -> accept = AcceptAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // The fields are passed through as read; absent keys stay null.
      return ModeFields.OnNGPSignupAccountConfirmMode(
        title = title,
        description = description,
        disclaimer = disclaimer,
        primaryConsent = primaryConsent,
        consents = consents,
        termsOfUseURL = termsOfUseURL,
        privacyStatementURL = privacyStatementURL,
        footerLines = footerLines,
        accept = accept
      )
    }

    /**
     * Writes all nine keys on every call, with JSON null for missing values, in a fixed order that
     * does not depend on the order read met them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.OnNGPSignupAccountConfirmMode
    ): Unit {
      // The wrappers here match those in read, so a written object can be read back by this same
      // adapter.
      writer.name("title")
      TitleItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      ConfirmDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.description)

      writer.name("disclaimer")
      DisclaimerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.disclaimer)

      writer.name("primaryConsent")
      PrimaryConsentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.primaryConsent)

      writer.name("consents")
      ConfirmConsentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.consents)

      writer.name("termsOfUseURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsOfUseURL)

      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)

      writer.name("footerLines")
      ConfirmFooterLineAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.footerLines)

      writer.name("accept")
      // Uses unbuffered obj(), matching the read side.
      AcceptAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accept)
    }

    init {
      // Entries must stay in step with branches 0 through 8 in read: title, description,
      // disclaimer, primaryConsent, consents, termsOfUseURL, privacyStatementURL, footerLines,
      // accept.
      this.names = listOf(StringStore.stringAt(57),
          StringArchive.readString(6533),
          StringBank.resolveString(11022),
          StringCache.lookupString(11031),
          StringArchive.readString(10894),
          StringDirectory.getString(11044),
          StringLedger.loadString(10896),
          StringTable.fetchString(10897),
          StringVault.readString(11045))
      this.sizeHint = 8
    }
  }

  /**
   * Inline fragment for the returning-account mode, with an optional title, description and
   * continue button. ModeFieldsAdapter fills it only when the typename matches its possible types.
   */
  object OnNGPSignupReturningAccountModeAdapter : Adapter<ModeFields.OnNGPSignupReturningAccountMode> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupReturningAccountMode = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupReturningAccountMode {
      var title: ModeFields.ReturningTitle? = null
      var description: ModeFields.ReturningDescription? = null
      // Backticks are required because continue is a Kotlin keyword; the same escaping appears in
      // the ModeFields constructor call and in toJson.
      var `continue`: ModeFields.Continue? = null
      while (true) {
          when (reader.selectName(names)) {
            // Buffered because ReturningTitleAdapter rewinds inside the title object.
            0 -> title = ReturningTitleAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            1 -> description = ReturningDescriptionAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            // ContinueAdapter reads its single label key without rewinding, so it is not buffered.
            2 -> `continue` = ContinueAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      return ModeFields.OnNGPSignupReturningAccountMode(
        title = title,
        description = description,
        `continue` = `continue`
      )
    }

    /**
     * All three keys are written each time, with JSON null for a missing part.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.OnNGPSignupReturningAccountMode
    ): Unit {
      writer.name("title")
      ReturningTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      ReturningDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.description)

      writer.name("continue")
      ContinueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.`continue`)
    }

    init {
      // Index 0 fills title, 1 fills description and 2 fills continue in read's when.
      this.names = listOf(StringLedger.decodeString(57), StringVault.decodeString(6533),
          StringDepot.resolveString(11116))
      this.sizeHint = 8
    }
  }

  /**
   * Disclaimer of the account-confirm fragment, read as typename plus text fragment; the confirm
   * adapter reads it at key index 2 through obj(true).
   */
  object DisclaimerAdapter : Adapter<ModeFields.Disclaimer> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Disclaimer = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Disclaimer {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // A disclaimer object without a typename aborts parsing with IllegalStateException rather
      // than producing a partial value.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // Parses the text fragment from the rewound reader, so keys listed both here and in
      // TextFieldsAdapter are read twice from the buffered object.
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Disclaimer(
        __typename = __typename,
        textFields = textFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.Disclaimer
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    init {
      this.names = listOf(StringRegistry.resolveString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Email input of the signup-form fragment. Unlike the text-based adapters, it hands the rewound
   * object to InputFieldsAdapter and stores the result as inputFields.
   */
  object EmailAdapter : Adapter<ModeFields.Email> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Email = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Email {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // InputFieldsAdapter sees the whole object again from its first key, typename included.
      val inputFields = InputFieldsAdapters.InputFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Email(
        __typename = __typename,
        inputFields = inputFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.Email
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Input fragment keys are written into the same object as the typename, with no nested
      // object.
      InputFieldsAdapters.InputFieldsAdapter.toJson(writer, customScalarAdapters, value.inputFields)
    }

    init {
      this.names = listOf(StringPool.decodeString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Element adapter for the footerLines array of the signup-form fragment; each element is
   * buffered by obj(true) before it reaches read.
   */
  object FormFooterLineAdapter : Adapter<ModeFields.FormFooterLine> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FormFooterLine = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FormFooterLine {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      // The rewind works because the list element was buffered by obj(true) in
      // OnSignupFormModeAdapter.
      reader.rewind()
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.FormFooterLine(
        __typename = __typename,
        textFields = textFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.FormFooterLine
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    init {
      this.names = listOf(StringIndex.fetchString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Description of the signup-form fragment, built from a typename plus a text fragment; the
   * confirm and returning descriptions use DescriptionFieldsAdapter instead.
   */
  object FormDescriptionAdapter : Adapter<ModeFields.FormDescription> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FormDescription = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FormDescription {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // The text fragment gets the object from its start, so any keys it needs may appear before
      // or after the typename.
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.FormDescription(
        __typename = __typename,
        textFields = textFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.FormDescription
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    init {
      this.names = listOf(StringRepository.stringAt(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Element adapter for the confirm-mode footerLines array; each element is buffered by obj(true),
   * and this adapter reads typename plus text fragment.
   */
  object ConfirmFooterLineAdapter : Adapter<ModeFields.ConfirmFooterLine> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ConfirmFooterLine = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.ConfirmFooterLine
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    /**
     * Declared after toJson, which has no effect: Kotlin member order does not change behavior.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ConfirmFooterLine {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      // Returns the reader to the element's first key so TextFieldsAdapter reads the element in
      // full.
      reader.rewind()
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.ConfirmFooterLine(
        __typename = __typename,
        textFields = textFields
      )
    }

    init {
      this.names = listOf(StringIndex.resolveString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Label inside SubmitAdapter. Read is a typename followed by a rewound text fragment, which is
   * why SubmitAdapter wraps this adapter in obj(true).
   */
  object SubmitLabelAdapter : Adapter<ModeFields.SubmitLabel> {
    val names: List<String>
    val sizeHint: Int

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SubmitLabel {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // A label object lacking its typename throws IllegalStateException, even though the label
      // itself is optional in SubmitAdapter; only a JSON null label is skipped by the nullable
      // wrapper.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.SubmitLabel(
        __typename = __typename,
        textFields = textFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.SubmitLabel
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    /**
     * Forwards to read like the other adapters; its placement after toJson has no effect.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SubmitLabel = read(reader, customScalarAdapters)

    init {
      this.names = listOf(StringIndex.readString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Element adapter for the consents array of the account-confirm fragment; each element's
   * typename is read, then ConsentFieldsAdapter reads the rewound element.
   */
  object ConfirmConsentAdapter : Adapter<ModeFields.ConfirmConsent> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ConfirmConsent = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ConfirmConsent {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // The consent fragment is built from the whole element, not only from the keys after the
      // typename.
      val consentFields = ConsentFieldsAdapters.ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.ConfirmConsent(
        __typename = __typename,
        consentFields = consentFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.ConfirmConsent
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ConsentFieldsAdapters.ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }

    init {
      this.names = listOf(StringStore.loadString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Continue button of the returning-account fragment, holding only an optional label read through
   * a buffered wrapper for ContinueLabelAdapter's rewind.
   */
  object ContinueAdapter : Adapter<ModeFields.Continue> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Continue = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Continue {
      var label: ModeFields.ContinueLabel? = null
      // Stops at the first result other than index 0, so an object with no matching key yields a
      // Continue whose label is null.
      while (reader.selectName(names) == 0) {
        label = ContinueLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return ModeFields.Continue(
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.Continue
    ): Unit {
      writer.name("label")
      // Writes the label as a nested object, or JSON null when it is absent.
      ContinueLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }

    init {
      this.names = listOf(StringRegistry.fetchString(1215))
      this.sizeHint = 8
    }
  }

  /**
   * Password input of the signup-form fragment, read like EmailAdapter: typename, rewind, then
   * InputFieldsAdapter over the whole object.
   */
  object PasswordAdapter : Adapter<ModeFields.Password> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Password = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.Password
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      InputFieldsAdapters.InputFieldsAdapter.toJson(writer, customScalarAdapters, value.inputFields)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Password {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // Throws IllegalStateException when the typename key was never matched.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // The input fragment is parsed from the rewound, buffered object supplied by
      // OnSignupFormModeAdapter's obj(true).
      val inputFields = InputFieldsAdapters.InputFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Password(
        __typename = __typename,
        inputFields = inputFields
      )
    }

    init {
      this.names = listOf(StringIndex.fetchString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Description of the account-confirm fragment; after the typename it delegates to
   * DescriptionFieldsAdapter rather than TextFieldsAdapter.
   */
  object ConfirmDescriptionAdapter : Adapter<ModeFields.ConfirmDescription> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ConfirmDescription = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ConfirmDescription {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // DescriptionFieldsAdapter starts from the object's first key because of the rewind just
      // above.
      val descriptionFields = DescriptionFieldsAdapters.DescriptionFieldsAdapter.fromJson(reader,
          customScalarAdapters)
      return ModeFields.ConfirmDescription(
        __typename = __typename,
        descriptionFields = descriptionFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.ConfirmDescription
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the description fragment's keys flat beside the typename.
      DescriptionFieldsAdapters.DescriptionFieldsAdapter.toJson(writer, customScalarAdapters,
          value.descriptionFields)
    }

    init {
      this.names = listOf(StringStore.lookupString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Accept button of the account-confirm fragment, holding only an optional label; the confirm
   * adapter wraps it in unbuffered obj() because no rewind happens at this level.
   */
  object AcceptAdapter : Adapter<ModeFields.Accept> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Accept = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Accept {
      var label: ModeFields.AcceptLabel? = null
      // An absent label key leaves label null; a repeated key keeps the last value read.
      while (reader.selectName(names) == 0) {
        label = AcceptLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return ModeFields.Accept(
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.Accept
    ): Unit {
      writer.name("label")
      // The label goes out as a nested object, or as JSON null.
      AcceptLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }

    init {
      this.names = listOf(StringBank.decodeString(1215))
      this.sizeHint = 8
    }
  }

  /**
   * Label inside AcceptAdapter, read as typename plus text fragment, so AcceptAdapter wraps it in
   * obj(true).
   */
  object AcceptLabelAdapter :
      Adapter<ModeFields.AcceptLabel> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields.AcceptLabel = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields.AcceptLabel {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // Fails with IllegalStateException if no typename key was matched in the label object.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // Reads the text fragment from the start of the buffered label object.
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.AcceptLabel(
        __typename = __typename,
        textFields = textFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.AcceptLabel
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    init {
      this.names = listOf(StringCatalog.stringAt(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Label inside ContinueAdapter, read as typename plus text fragment from the rewound, buffered
   * object.
   */
  object ContinueLabelAdapter : Adapter<ModeFields.ContinueLabel> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ContinueLabel = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.ContinueLabel
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ContinueLabel {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // A missing typename throws IllegalStateException, which aborts the enclosing parse.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // TextFieldsAdapter receives the object from its first key after the rewind.
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.ContinueLabel(
        __typename = __typename,
        textFields = textFields
      )
    }

    init {
      this.names = listOf(StringDepot.readString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Description of the returning-account fragment, read as typename plus a
   * DescriptionFieldsAdapter fragment over the rewound object.
   */
  object ReturningDescriptionAdapter : Adapter<ModeFields.ReturningDescription> {
    val names: List<String>
    val sizeHint: Int

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ReturningDescription {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // DescriptionFieldsAdapter reads the full description object again from the start.
      val descriptionFields = DescriptionFieldsAdapters.DescriptionFieldsAdapter.fromJson(reader,
          customScalarAdapters)
      return ModeFields.ReturningDescription(
        __typename = __typename,
        descriptionFields = descriptionFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.ReturningDescription
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DescriptionFieldsAdapters.DescriptionFieldsAdapter.toJson(writer, customScalarAdapters,
          value.descriptionFields)
    }

    /**
     * Forwards to read; declared last, which has no effect on behavior.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields.ReturningDescription = read(reader, customScalarAdapters)

    init {
      this.names = listOf(StringCatalog.loadString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Element adapter for the consents array of the signup-form fragment: typename, then
   * ConsentFieldsAdapter over the rewound element.
   */
  object ConsentAdapter : Adapter<ModeFields.Consent> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Consent = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.Consent
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ConsentFieldsAdapters.ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Consent {
      var __typename: String? = null
      // Uses while rather than when, with the same result: index 0 stores the typename and any
      // other result ends the loop.
      while (reader.selectName(names) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // The element is buffered by obj(true) in OnSignupFormModeAdapter, so this second pass over
      // it is possible.
      val consentFields = ConsentFieldsAdapters.ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Consent(
        __typename = __typename,
        consentFields = consentFields
      )
    }

    init {
      this.names = listOf(StringArchive.resolveString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Account data inside the account-mode fragment, read in one pass with no typename and no
   * rewind; OnAccountModeAdapter therefore wraps it in unbuffered obj().
   */
  object AccountAdapter : Adapter<ModeFields.Account> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Account = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Account {
      // Required by the result type; it stays null until key index 0 is read.
      var ownerGuid: String? = null
      var isNonMember: Boolean? = null
      while (true) {
          when (reader.selectName(names)) {
            // StringAdapter reads a non-null string, so a JSON null here is not accepted.
            0 -> ownerGuid = StringAdapter.fromJson(reader,
                customScalarAdapters)
            // NullableBooleanAdapter accepts JSON null, so isNonMember may be null even when the
            // key is present.
            1 -> isNonMember = NullableBooleanAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // ownerGuid!! throws NullPointerException when key index 0 never appeared, while a missing
      // isNonMember key just leaves that field null.
      return ModeFields.Account(
        ownerGuid = ownerGuid!!,
        isNonMember = isNonMember
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.Account
    ): Unit {
      writer.name("ownerGuid")
      // Written with the non-null StringAdapter, matching the required ownerGuid field.
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)

      writer.name("isNonMember")
      // Writes JSON null when isNonMember is null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNonMember)
    }

    init {
      // Index 0 fills ownerGuid and index 1 fills isNonMember.
      this.names = listOf(StringIndex.fetchString(9822), StringDepot.stringAt(9827))
      this.sizeHint = 8
    }
  }

  /**
   * Root adapter for the mode object. It reads the typename and then, for each of five inline
   * fragments, rewinds and parses that fragment only if the typename is among its possible types.
   * The reader must support rewind for the whole object.
   */
  object ModeFieldsAdapter : Adapter<ModeFields> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields = read(reader, customScalarAdapters)

    /**
     * Returns a ModeFields whose fragment slots are null except those whose type test passed. For
     * example, a typename matching only the title-mode set gives a non-null onTitleMode and four
     * null slots.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      // A mode object lacking the typename cannot be routed to any fragment, so parsing stops here
      // with IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // Each inline fragment is read from the start of the object, only when the typename matches it.
      reader.rewind()
      // possibleTypes makes a type condition from the looked-up type name, and evaluate tests the
      // typename against it using the operation variables; a false result leaves this slot null
      // without reading.
      val onSignupFormMode = if (possibleTypes(StringCatalog.loadString(10914))
          .evaluate(customScalarAdapters.variables(), __typename)) {
        OnSignupFormModeAdapter.read(reader, customScalarAdapters)
      } else {
        null
      }
      // Whether or not the previous fragment was read, rewinding puts the next fragment's read at
      // the first key of the object.
      reader.rewind()
      val onTitleMode = if (possibleTypes(StringLedger.lookupString(10915))
          .evaluate(customScalarAdapters.variables(), __typename)) {
        OnTitleModeAdapter.read(reader, customScalarAdapters)
      } else {
        null
      }
      // Needed again so the account fragment is not left reading from wherever the title fragment
      // stopped.
      reader.rewind()
      val onAccountMode = if (possibleTypes(StringRepository.readString(10916))
          .evaluate(customScalarAdapters.variables(), __typename)) {
        OnAccountModeAdapter.read(reader, customScalarAdapters)
      } else {
        null
      }
      // Rewinds before the returning-account test so its read starts from a known position.
      reader.rewind()
      val onNGPSignupReturningAccountMode = if (possibleTypes(StringArchive.loadString(10917))
          .evaluate(customScalarAdapters.variables(), __typename)) {
        OnNGPSignupReturningAccountModeAdapter.read(reader, customScalarAdapters)
      } else {
        null
      }
      // Last rewind, before the account-confirm fragment; omitting any of these would leave a
      // later fragment reading from the end of an earlier one.
      reader.rewind()
      val onNGPSignupAccountConfirmMode = if (possibleTypes(StringRepository.decodeString(10926))
          .evaluate(customScalarAdapters.variables(), __typename)) {
        OnNGPSignupAccountConfirmModeAdapter.read(reader, customScalarAdapters)
      } else {
        null
      }
      // Several slots may be non-null at once if the typename satisfies more than one condition;
      // they are stored independently.
      return ModeFields(
        __typename = __typename,
        onSignupFormMode = onSignupFormMode,
        onTitleMode = onTitleMode,
        onAccountMode = onAccountMode,
        onNGPSignupReturningAccountMode = onNGPSignupReturningAccountMode,
        onNGPSignupAccountConfirmMode = onNGPSignupAccountConfirmMode
      )
    }

    /**
     * Writes the typename, then the keys of each non-null fragment directly into the same object
     * with no nested objects; if two fragments are present, both sets of keys are written one
     * after the other.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null slot writes nothing, so absent fragments leave no keys in the output.
      val onSignupFormMode = value.onSignupFormMode
      if (onSignupFormMode != null) {
        OnSignupFormModeAdapter.toJson(writer, customScalarAdapters, onSignupFormMode)
      }
      val onTitleMode = value.onTitleMode
      if (onTitleMode != null) {
        OnTitleModeAdapter.toJson(writer, customScalarAdapters, onTitleMode)
      }
      val onAccountMode = value.onAccountMode
      if (onAccountMode != null) {
        OnAccountModeAdapter.toJson(writer, customScalarAdapters, onAccountMode)
      }
      val onNGPSignupReturningAccountMode = value.onNGPSignupReturningAccountMode
      if (onNGPSignupReturningAccountMode != null) {
        OnNGPSignupReturningAccountModeAdapter.toJson(writer, customScalarAdapters,
            onNGPSignupReturningAccountMode)
      }
      val onNGPSignupAccountConfirmMode = value.onNGPSignupAccountConfirmMode
      if (onNGPSignupAccountConfirmMode != null) {
        OnNGPSignupAccountConfirmModeAdapter.toJson(writer, customScalarAdapters,
            onNGPSignupAccountConfirmMode)
      }
    }

    init {
      // Only one key is matched in read; the fragment keys are picked up later by the fragment
      // adapters after each rewind.
      this.names = listOf(StringStore.readString(6510))
      this.sizeHint = 8
    }
  }

  /**
   * Account-mode fragment holding a required account object. ModeFieldsAdapter calls read only
   * when the typename matches.
   */
  object OnAccountModeAdapter : Adapter<ModeFields.OnAccountMode> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields.OnAccountMode = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnAccountMode {
      var account: ModeFields.Account? = null
      // Each occurrence of key index 0 reads an account object; the last one read is kept.
      while (reader.selectName(names) == 0) {
        account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
      }
      // account!! throws NullPointerException when the account key was never matched, so this
      // fragment cannot be built without it.
      return ModeFields.OnAccountMode(
        account = account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.OnAccountMode
    ): Unit {
      writer.name("account")
      // obj() without nullable: the account is written as a nested object and must not be null.
      AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    init {
      this.names = listOf(StringVault.decodeString(5334))
      this.sizeHint = 8
    }
  }

  /**
   * Title-mode fragment holding only an optional title, read through a buffered wrapper for
   * TitleModeTitleAdapter's rewind.
   */
  object OnTitleModeAdapter : Adapter<ModeFields.OnTitleMode> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields.OnTitleMode = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields.OnTitleMode {
      var title: ModeFields.TitleModeTitle? = null
      // Stops at the first result other than index 0; a missing title key leaves title null.
      while (reader.selectName(names) == 0) {
        title = TitleModeTitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return ModeFields.OnTitleMode(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.OnTitleMode
    ): Unit {
      writer.name("title")
      // Writes the title as a nested object, or JSON null when it is absent.
      TitleModeTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
    }

    init {
      this.names = listOf(StringCatalog.getString(57))
      this.sizeHint = 8
    }
  }

  /**
   * Signup-form fragment: eight optional parts, covering title, description, email and password
   * inputs, consents, a submit button, a privacy URL and footer lines. Each key is read by branch
   * index, and nothing is required.
   */
  object OnSignupFormModeAdapter : Adapter<ModeFields.OnSignupFormMode> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields.OnSignupFormMode = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ModeFields.OnSignupFormMode {
      var title: ModeFields.FormTitle? = null
      var description: ModeFields.FormDescription? = null
      var email: ModeFields.Email? = null
      var password: ModeFields.Password? = null
      // Holds ConsentAdapter elements; it stays null unless key index 4 appears.
      var consents: List<ModeFields.Consent>? = null
      var submit: ModeFields.Submit? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.FormFooterLine>? = null
      while (true) {
          // Key order in the response does not matter, because selectName maps each key to its
          // index in names.
          when (reader.selectName(names)) {
            0 -> title = FormTitleAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            1 -> description = FormDescriptionAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            // Buffered because EmailAdapter rewinds to read the input fragment.
            2 -> email = EmailAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            3 -> password = PasswordAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            // Reads an array of buffered consent elements; the list may be null, but a null
            // element is not accepted.
            4 -> consents = ConsentAdapter.obj(true).list().nullable().fromJson(reader,
                customScalarAdapters)
            // SubmitAdapter does not rewind, so unbuffered obj() is used; the buffering happens
            // one level down for its label.
            5 -> submit = SubmitAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
            6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
            // Each footer line element is buffered so FormFooterLineAdapter can rewind within it.
            7 -> footerLines = FormFooterLineAdapter.obj(true).list().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      return ModeFields.OnSignupFormMode(
        title = title,
        description = description,
        email = email,
        password = password,
        consents = consents,
        submit = submit,
        privacyStatementURL = privacyStatementURL,
        footerLines = footerLines
      )
    }

    /**
     * Writes all eight keys in fixed order, with JSON null for missing parts, using the same
     * wrappers as read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.OnSignupFormMode
    ): Unit {
      writer.name("title")
      FormTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      FormDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.description)

      writer.name("email")
      EmailAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.email)

      writer.name("password")
      PasswordAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.password)

      writer.name("consents")
      ConsentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.consents)

      writer.name("submit")
      SubmitAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.submit)

      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)

      writer.name("footerLines")
      FormFooterLineAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.footerLines)
    }

    init {
      // Entries line up with branches 0 through 7 in read: title, description, email, password,
      // consents, submit, privacyStatementURL, footerLines.
      this.names = listOf(StringLedger.getString(57),
          StringVault.lookupString(6533),
          StringRepository.lookupString(588),
          StringRegistry.resolveString(3672),
          StringTable.getString(10894),
          StringDepot.stringAt(10895),
          StringLibrary.lookupString(10896),
          StringDepot.readString(10897))
      this.sizeHint = 8
    }
  }

  /**
   * Title of the signup-form fragment, read as typename plus text fragment from the rewound
   * object; OnSignupFormModeAdapter supplies the buffered wrapper.
   */
  object FormTitleAdapter : Adapter<ModeFields.FormTitle> {
    val names: List<String>
    val sizeHint: Int

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FormTitle = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ModeFields.FormTitle
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextFieldsAdapters.TextFieldsAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    /**
     * Declared after toJson, which has no effect on behavior; it returns FormTitle once the
     * typename is found and the text fragment is parsed.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FormTitle {
      var __typename: String? = null
      while (true) {
          when (reader.selectName(names)) {
            0 -> __typename = StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
      }
      check(__typename != null) { "__typename was not found" }
      // Goes back to the first key of the buffered title object before TextFieldsAdapter reads it.
      reader.rewind()
      val textFields = TextFieldsAdapters.TextFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.FormTitle(
        __typename = __typename,
        textFields = textFields
      )
    }

    init {
      this.names = listOf(StringIndex.decodeString(6510))
      this.sizeHint = 8
    }
  }
}
