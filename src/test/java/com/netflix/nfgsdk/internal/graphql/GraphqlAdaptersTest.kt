/*
 * Checks five generated operations for profiles, preferred language and access through the shared
 * read and variables helpers. Each test compares the variables map an operation writes with the
 * expected one, then reads hand-built JSON and checks which inline fragment of the result is
 * filled and which stay null. The value under the t(6510) key selects the fragment, and malformed
 * responses are checked by the exception type they throw.
 */
package com.netflix.nfgsdk.internal.graphql

import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.NativeStrings

/**
 * The profiles and access operations' adapters: responses read into each operation's Data class
 * through its own adapter, variables as its variables adapter writes them. Field and type names
 * travel as string-table tokens, so the JSON is keyed by the same tokens the adapters read.
 * (Stats and the access grant/denial are read in data/OperationAdaptersTest.)
 */
class GraphqlAdaptersTest {
  /**
   * Response keys and type values are looked up by index, so the JSON matches what the adapters
   * compare against.
   */
  private fun t(idx: Int) = NativeStrings.lookup(idx)

  @Test
  fun publicUsersSendIdsAndReadEachResultIntoItsOwnFragment() {
    // The three ids correspond to the three outcomes read below, in the same order.
    val op = NgpPublicUsersQuery(listOf("p1", "p2", "p3"))
    // Variable names here are plain strings, not table tokens.
    assertEquals(mapOf("userIds" to listOf("p1", "p2", "p3")), variables(op))

    // The result list is destructured by position: the first element is found, the second not
    // found and the third a lookup error. A list shorter than three would throw
    // IndexOutOfBoundsException.
    val (found, notFound, lookupFailed) = read(op, """{"${t(6963)}": [
        {"${t(6510)}": "${t(6960)}", "${t(590)}": "p1", "${t(6959)}": {"${t(6510)}": "Identity", "${t(4207)}": {"${t(842)}": "ace#1"}}},
        {"${t(6510)}": "${t(6961)}", "${t(586)}": "p2", "${t(6512)}": {"${t(1255)}": "no such player"}},
        {"${t(6510)}": "${t(6962)}", "${t(586)}": "p3", "${t(6512)}": null}]}""").ngpPublicUsers!!
    // The found fragment reads its id from t(590), while both error fragments read userId from
    // t(586).
    assertEquals("p1", found.onNGPPublicUser!!.id)
    assertEquals("ace#1", found.onNGPPublicUser!!.publicIdentity!!.handle!!.fullHandle)
    assertNull(found.onNGPPublicUserNotFoundError)
    assertNull(found.onNGPPublicUserLookupError)
    assertNull(notFound.onNGPPublicUser)
    assertEquals("p2", notFound.onNGPPublicUserNotFoundError!!.userId)
    assertEquals("no such player", notFound.onNGPPublicUserNotFoundError!!.localizedDescription!!.value)
    assertNull(notFound.onNGPPublicUserLookupError)
    // A null t(6512) object does not stop the lookup-error fragment from being read with its
    // userId.
    assertNull(lookupFailed.onNGPPublicUserNotFoundError)
    assertEquals("p3", lookupFailed.onNGPPublicUserLookupError!!.userId)

    // The type decides which fragment is read: without it the answer can't be read.
    assertThrows(IllegalStateException::class.java) { read(op, """{"${t(6963)}": [{"${t(590)}": "p1"}]}""") }
  }

  @Test
  fun preferredLanguageSaveAndResetReadSuccessAndEachError() {
    val save = SavePreferredLanguageMutation("fr-CA")
    assertEquals(mapOf("preferredLanguage" to "fr-CA"), variables(save))

    // Builds a save response from a type token index plus one raw JSON field, then returns the
    // non-null result, so each case differs only in those two parts.
    fun saved(typename: Int, field: String) =
        read(save, """{"${t(7064)}": {"${t(6510)}": "${t(typename)}", $field}}""").ngpPlayer_savePreferredLanguage!!
    // Type 7060 is the success case and carries the language under t(6964).
    val ok = saved(7060, """"${t(6964)}": "fr-CA"""")
    assertEquals("fr-CA", ok.onNGPPlayer_SavePreferredLanguageSuccess!!.preferredLanguageForGame)
    assertNull(ok.onNGPPlayer_PreferredLanguageInvalidError)
    // Type 7061 is the invalid-language error, whose description is read from t(6533).
    val invalid = saved(7061, """"${t(6533)}": "not a language"""")
    assertNull(invalid.onNGPPlayer_SavePreferredLanguageSuccess)
    assertEquals("not a language", invalid.onNGPPlayer_PreferredLanguageInvalidError!!.description)
    assertNull(invalid.onNGPPlayer_SavePreferredLanguageError)
    // Type 7062 is the general save error and reads the same description field.
    val failed = saved(7062, """"${t(6533)}": "try later"""")
    assertNull(failed.onNGPPlayer_PreferredLanguageInvalidError)
    assertEquals("try later", failed.onNGPPlayer_SavePreferredLanguageError!!.description)

    val reset = ResetPreferredLanguageMutation()
    // A mutation without arguments writes no variables at all.
    assertEquals(emptyMap<String, Any?>(), variables(reset))
    val back = read(reset, """{"${t(6969)}": {"${t(6510)}": "${t(6966)}", "${t(6964)}": "en"}}""").ngpPlayerResetPreferredLanguage!!
    assertEquals("en", back.onNGPPlayer_ResetPreferredLanguageSuccess!!.preferredLanguageForGame)
    assertNull(back.onNGPPlayer_ResetPreferredLanguageError)
    // A null description still yields the error fragment; only its description field is null.
    val refused = read(reset, """{"${t(6969)}": {"${t(6510)}": "${t(6967)}", "${t(6533)}": null}}""").ngpPlayerResetPreferredLanguage!!
    assertNull(refused.onNGPPlayer_ResetPreferredLanguageSuccess)
    assertNull(refused.onNGPPlayer_ResetPreferredLanguageError!!.description)

    // A success without its language is not a success.
    assertThrows(NullPointerException::class.java) { saved(7060, """"${t(6533)}": null""") }
  }

  @Test
  fun accessReadsExceededLimitsAndAuthorizationCodeError() {
    // Wraps a granted access (t(7268)) whose limits object is the exceeded-limits error (t(7262))
    // carrying the given reason string, and returns those limits.
    fun limits(reason: String) = read(CheckAccessMutation("ngp", null, "session"),
        """{"${t(7270)}": {"${t(6510)}": "${t(7268)}", "${t(7265)}": {"${t(6510)}": "${t(7262)}",
        "${t(4372)}": "$reason", "${t(6692)}": {"${t(1255)}": "too many devices"}}}}""").ngpCheckAccess!!.onNGPAccess!!.limits
    val exceeded = limits("TOKENS_EXCEEDED")
    assertNull(exceeded.onNGPLimits)
    // The reason string maps to the Device enum constant of the same name.
    assertEquals(Device.TOKENS_EXCEEDED, exceeded.onNGPLimitsExceededError!!.reason)
    assertEquals("too many devices", exceeded.onNGPLimitsExceededError!!.localizedString!!.value)
    // A reason this SDK does not know is read, not refused.
    assertEquals(Device.UNKNOWN__, limits("SEATS_EXCEEDED").onNGPLimitsExceededError!!.reason)

    // The result is read without a null check, so this field is non-null in the Data class.
    val code = read(NgpVendPlayerAuthorizationCodeMutation(),
        """{"${t(6717)}": {"${t(6510)}": "${t(6715)}", "${t(6533)}": "no access"}}""").ngpVendPlayerAuthorizationCode
    assertNull(code.onNGPVendPlayerAuthorizationCodeSuccess)
    assertEquals("no access", code.onNGPVendPlayerAuthorizationCodeError!!.description)
  }
}
