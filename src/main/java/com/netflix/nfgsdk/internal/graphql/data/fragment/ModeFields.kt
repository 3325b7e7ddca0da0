/*
 * Holds the mode part of a sign-up flow state as nested immutable data classes. Each On… class
 * groups the fields of one mode type. Each small holder class at the end pairs a __typename with
 * one reusable fragment value. Text holders carry LocFormattedValue under two aliases, TextFields
 * and DescriptionFields; Email and Password carry TextInputConfig as InputFields; the three
 * consent holders carry ConsentFields. These classes only hold data and contain no logic.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue as DescriptionFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue as TextFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.TextInputConfig as InputFields

/**
 * The mode part of a sign-up flow state, as ModeAdapters reads it: __typename plus one inline
 * fragment per mode type; a fragment whose type condition does not match stays null. Texts are the
 * localized-string fragment (`value`), inputs the text-input fragment.
 */
data class ModeFields(
  val __typename: String,
  val onSignupFormMode: OnSignupFormMode?,
  val onTitleMode: OnTitleMode?,
  val onAccountMode: OnAccountMode?,
  val onNGPSignupReturningAccountMode: OnNGPSignupReturningAccountMode?,
  val onNGPSignupAccountConfirmMode: OnNGPSignupAccountConfirmMode?,
) : Fragment.Data {
  /**
   * Every field is nullable, so a form mode may arrive with any part absent. For the two lists,
   * null and empty are distinct values.
   */
  data class OnSignupFormMode(
    val title: FormTitle?,
    val description: FormDescription?,
    val email: Email?,
    val password: Password?,
    val consents: List<Consent>?,
    val submit: Submit?,
    val privacyStatementURL: String?,
    val footerLines: List<FormFooterLine>?,
  )

  data class OnTitleMode(
    val title: TitleModeTitle?,
  )

  /**
   * account is the only non-null field across the On… classes. Within it, ownerGuid is required
   * while isNonMember may be null.
   */
  data class OnAccountMode(
    val account: Account,
  )

  /**
   * continue is a Kotlin keyword, so this property needs backticks wherever it is referenced.
   */
  data class OnNGPSignupReturningAccountMode(
    val title: ReturningTitle?,
    val description: ReturningDescription?,
    val `continue`: Continue?,
  )

  /**
   * termsOfUseURL and privacyStatementURL are plain strings, not fragment holders. primaryConsent
   * is a single consent kept apart from the consents list.
   */
  data class OnNGPSignupAccountConfirmMode(
    val title: TitleItem?,
    val description: ConfirmDescription?,
    val disclaimer: Disclaimer?,
    val primaryConsent: PrimaryConsent?,
    val consents: List<ConfirmConsent>?,
    val termsOfUseURL: String?,
    val privacyStatementURL: String?,
    val footerLines: List<ConfirmFooterLine>?,
    val accept: Accept?,
  )

  data class Account(
    val ownerGuid: String,
    val isNonMember: Boolean?,
  )

  data class Submit(
    val label: SubmitLabel?,
  )

  data class Continue(
    val label: ContinueLabel?,
  )

  data class Accept(
    val label: AcceptLabel?,
  )

  /**
   * These holders differ only in class name. Each pairs an object's __typename with the text
   * fragment, so the same JSON shape maps to a different class depending on where it sits.
   */
  data class TitleItem(val __typename: String, val textFields: TextFields)

  data class ReturningTitle(val __typename: String, val textFields: TextFields)

  data class TitleModeTitle(val __typename: String, val textFields: TextFields)

  data class FormTitle(val __typename: String, val textFields: TextFields)

  data class FormDescription(val __typename: String, val textFields: TextFields)

  data class FormFooterLine(val __typename: String, val textFields: TextFields)

  data class ConfirmFooterLine(val __typename: String, val textFields: TextFields)

  data class Disclaimer(val __typename: String, val textFields: TextFields)

  data class SubmitLabel(val __typename: String, val textFields: TextFields)

  data class ContinueLabel(val __typename: String, val textFields: TextFields)

  data class AcceptLabel(val __typename: String, val textFields: TextFields)

  /**
   * DescriptionFields aliases the same LocFormattedValue type as TextFields; only the property
   * name differs.
   */
  data class ConfirmDescription(val __typename: String, val descriptionFields: DescriptionFields)

  data class ReturningDescription(val __typename: String, val descriptionFields: DescriptionFields)

  /**
   * Email and Password share the text-input fragment type under the InputFields alias.
   */
  data class Email(val __typename: String, val inputFields: InputFields)

  data class Password(val __typename: String, val inputFields: InputFields)

  data class Consent(val __typename: String, val consentFields: ConsentFields)

  data class ConfirmConsent(val __typename: String, val consentFields: ConsentFields)

  data class PrimaryConsent(val __typename: String, val consentFields: ConsentFields)
}
