/*
 * Covers the remaining generated operations — access, stats, leaderboards, cloud save slots, login
 * configuration, push consent, notification configuration, achievements and signup — through the
 * shared read and variables helpers. Each test first checks the variables map, whose keys are
 * plain names or t(...) tokens depending on how the adapter writes them. It then reads one or more
 * responses and checks which inline fragment is filled and which stay null. A change in the string
 * table or the adapters shows up here as a mismatch or an exception.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardOptionCompanion
import com.netflix.nfgsdk.internal.graphql.read
import com.netflix.nfgsdk.internal.graphql.variables
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput
import com.netflix.nfgsdk.internal.graphql.data.type.RegistrationOptionsInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.NativeStrings

/**
 * Reads responses into the operations' Data classes and writes their variables, through the
 * operations' own adapters. Field and type names travel as string-table tokens, so the JSON here
 * is keyed by the same tokens.
 */
class OperationAdaptersTest {
  /**
   * Shorthand for the token lookup, so JSON keys and type values match the strings the adapters
   * read.
   */
  private fun t(idx: Int) = NativeStrings.lookup(idx)

  @Test
  fun accessReadsGrantDenialAndAuthorizationCode() {
    val op = CheckAccessMutation("ngp", "gamer", "session")
    // All three constructor arguments are written under token keys; map equality ignores their
    // order.
    assertEquals(mapOf(t(7260) to "ngp", t(7271) to "gamer", t(4157) to "session"), variables(op))

    // Type t(7268) selects the granted fragment, and the nested limits object of type t(7261)
    // selects onNGPLimits with its token.
    val granted = read(op, """{"${t(7270)}": {"${t(6510)}": "${t(7268)}", "${t(7263)}": 12.5,
        "${t(7264)}": {"${t(6689)}": "renewed"},
        "${t(7265)}": {"${t(6510)}": "${t(7261)}", "${t(7260)}": "next-token"}}}""")
    val access = granted.ngpCheckAccess!!
    assertNull(access.onNGPAccessDeniedError)
    // A delta of 0.0 asks for exact equality, which holds because 12.5 is exactly representable as
    // a double.
    assertEquals(12.5, access.onNGPAccess!!.ngpTokenExpirationEpoch!!, 0.0)
    assertEquals("renewed", access.onNGPAccess!!.renewedAccessToken!!.token)
    assertEquals("next-token", access.onNGPAccess!!.limits.onNGPLimits!!.ngpToken)
    assertNull(access.onNGPAccess!!.limits.onNGPLimitsExceededError)

    // Type t(7269) selects the denial, and its action string is read into
    // NGPAccessDeniedErrorAction.
    val denied = read(op, """{"${t(7270)}": {"${t(6510)}": "${t(7269)}", "${t(1506)}": "FORCE_LOGOUT",
        "${t(6692)}": {"${t(1255)}": "bye"}}}""").ngpCheckAccess!!
    assertNull(denied.onNGPAccess)
    assertEquals(NGPAccessDeniedErrorAction.FORCE_LOGOUT, denied.onNGPAccessDeniedError!!.action)
    assertEquals("bye", denied.onNGPAccessDeniedError!!.localizedString!!.value)

    // Type t(6713) is the vend-code success, whose code is read from t(1284).
    val code = read(NgpVendPlayerAuthorizationCodeMutation(),
        """{"${t(6717)}": {"${t(6510)}": "${t(6713)}", "${t(1284)}": "auth-code"}}""").ngpVendPlayerAuthorizationCode
    assertEquals("auth-code", code.onNGPVendPlayerAuthorizationCodeSuccess!!.code)
    assertNull(code.onNGPVendPlayerAuthorizationCodeError)
  }

  @Test
  fun statsSubmitBatchAndReadAggregatedValue() {
    val op = SubmitStatsBatchMutation(listOf(NGPStat_SubmitStatValueAsIntInput("wins", 3, "k1")))
    // The input object is written with plain field names inside a list under a token key, with
    // statValue kept as the Int 3.
    assertEquals(mapOf(t(7111) to listOf(mapOf("statDefinitionName" to "wins", "statValue" to 3, "idempotentKey" to "k1"))),
        variables(op))

    // Three outcomes are given in list order: a success with an aggregated value of 10, then two
    // errors that carry only their type.
    val data = read(op, """{"${t(7110)}": [
        {"${t(6510)}": "${t(7108)}", "${t(7030)}": "wins", "${t(10115)}": 3, "${t(10523)}": 10},
        {"${t(6510)}": "${t(7025)}"},
        {"${t(6510)}": "${t(7106)}"}]}""")
    // Each result is mapped to its statOutcome and destructured by position, as in the public
    // users test.
    val (ok, unknown, archived) = data.ngpStat_submitStatValuesAsInts.map { it.statOutcome }
    assertEquals(10, ok.onNGPStat_SubmitStatValueAsIntSuccess!!.aggregatedStatValue)
    assertEquals("wins", ok.onNGPStat_SubmitStatValueAsIntSuccess!!.statDefinitionName)
    assertNull(ok.onNGPStat_UnknownStatDefinitionError)
    assertNull(unknown.onNGPStat_SubmitStatValueAsIntSuccess)
    // __typename holds the token value itself, which shows that the t(6510) entry is read into it.
    assertEquals(t(7025), unknown.onNGPStat_UnknownStatDefinitionError!!.__typename)
    assertEquals(t(7106), archived.onNGPStat_ArchivedStatDefinitionError!!.__typename)

    val aggregated = GetAggregatedStatValueQuery("wins")
    assertEquals(mapOf("aggregatedStatName" to "wins"), variables(aggregated))

    // Type t(7027) is the success case; the Int under t(11201) becomes aggregatedStatValueAsInt,
    // here 17.
    val found = read(aggregated, """{"${t(7029)}": {"${t(6510)}": "${t(7027)}", "${t(7030)}": "wins", "${t(11201)}": 17}}""")
        .ngpStat_aggregatedStatValue!!.aggregatedStatOutcome
    assertEquals(17, found.onNGPStat_StatValueSuccess!!.aggregatedStatValueAsInt)
    assertNull(found.onNGPStat_StatValueNotFoundError)

    // Type t(7026) selects the not-found error, which carries nothing but its type.
    val missing = read(aggregated, """{"${t(7029)}": {"${t(6510)}": "${t(7026)}"}}""").ngpStat_aggregatedStatValue!!.aggregatedStatOutcome
    assertNull(missing.onNGPStat_StatValueSuccess)
    assertEquals(t(7026), missing.onNGPStat_StatValueNotFoundError!!.__typename)
  }

  @Test
  fun leaderboardsReadInfoAndPlayerEntry() {
    val op = LeaderboardInfoQuery("weekly")
    // The leaderboard name goes under a token key, unlike the stats query's plain variable name.
    assertEquals(mapOf(t(4182) to "weekly"), variables(op))

    // The nested recurring state takes a literal type value and a null next start date, and both
    // are still read.
    val board = read(op, """{"${t(6521)}": {"${t(6510)}": "${t(6520)}", "${t(30)}": "weekly", "${t(6569)}": 42,
        "${t(6570)}": {"${t(6510)}": "state", "${t(9844)}": null, "${t(9845)}": "2024-01-01"}}}""")
        .ngpLeaderboard!!.onNGPLeaderboard!!
    assertEquals("weekly", board.name)
    assertEquals(42, board.totalPlayerEntries)
    assertEquals("2024-01-01", board.recurringState!!.recurringStateEntries.startDate)
    assertNull(board.recurringState!!.recurringStateEntries.nextStartDate)

    // A type value no fragment knows leaves onNGPLeaderboard null instead of throwing, unlike a
    // missing type.
    val notFound = read(op, """{"${t(6521)}": {"${t(6510)}": "NotFound"}}""").ngpLeaderboard!!
    assertNull(notFound.onNGPLeaderboard)

    // The previous occurrence is read under root key t(6531) instead of t(6521), with the same
    // leaderboard fields.
    val previousInfo = read(LeaderboardInfoPrevOccurrenceQuery("weekly"), """{"${t(6531)}": {"${t(6510)}": "${t(6520)}",
        "${t(30)}": "weekly", "${t(6569)}": 7, "${t(6570)}": {"${t(6510)}": "state", "${t(9844)}": "2024-02-01", "${t(9845)}": "2024-01-01"}}}""")
        .ngpLeaderboard_previousOccurrence!!.onNGPLeaderboard!!
    assertEquals(7, previousInfo.totalPlayerEntries)
    assertEquals("2024-02-01", previousInfo.recurringState!!.recurringStateEntries.nextStartDate)

    // One leaderboard object with a player entry, reused under both root keys below; rank is read
    // from t(10116) as 2.
    val leaderboardWithEntry = """{"${t(6510)}": "${t(6520)}", "${t(30)}": "weekly",
        "${t(6755)}": {"${t(6510)}": "${t(6754)}", "${t(106)}": 3, "${t(10116)}": 2, "${t(10115)}": 99,
        "${t(4192)}": {"${t(6510)}": "${t(6511)}", "${t(590)}": "p1", "${t(6959)}": {"${t(4207)}": {"${t(842)}": "ace#1"}},
        "${t(10751)}": {"${t(6510)}": "${t(10736)}", "${t(1261)}": "https://icon"}}}}"""
    val previous = LeaderboardCurrentPlayerEntryPrevOccurrenceQuery("weekly")
    assertEquals(mapOf(t(4182) to "weekly"), variables(previous))
    val entry = read(previous, """{"${t(6531)}": $leaderboardWithEntry}""")
        .ngpLeaderboard_previousOccurrence!!.onNGPLeaderboard!!.currentPlayerEntry!!.leaderboardEntry!!
    assertEquals(2, entry.rank)
    assertEquals("ace#1", entry.player.playerFields.publicIdentity!!.handle!!.fullHandle)
    assertEquals("https://icon", entry.player.playerFields.profileIcon!!.onNGPPlayerProfileIcon!!.url)
    assertNull(entry.player.playerFields.profileIcon!!.onNGPPlayerProfileIconUnavailableError)

    val current = read(LeaderboardCurrentPlayerEntryQuery("weekly"), """{"${t(6521)}": $leaderboardWithEntry}""")
    // This passes only if the same entry JSON reads to equal values under either query.
    assertEquals(entry, current.ngpLeaderboard!!.onNGPLeaderboard!!.currentPlayerEntry!!.leaderboardEntry)
  }

  @Test
  fun cloudSaveDeleteReadAndSaveSlot() {
    val op = DeleteSlotMutation("slot1", null)
    // A null argument is written as an explicit null entry rather than left out.
    assertEquals(mapOf(t(6677) to "slot1", t(6678) to null), variables(op))

    val ok = read(op, """{"${t(7236)}": {"${t(6510)}": "${t(7235)}", "${t(6668)}": "slot1", "${t(7232)}": "snap9"}}""")
        .deleteSlot!!
    assertEquals("snap9", ok.deleteSuccess!!.lastSnapshotId)
    assertNull(ok.slotConflictError)

    // Type t(6670) selects the conflict fragment, which carries the server's current snapshot and
    // its base64 data.
    val conflict = read(op, """{"${t(7236)}": {"${t(6510)}": "${t(6670)}", "${t(6667)}": {"${t(6510)}": "Snap",
        "${t(590)}": "snap7", "${t(10139)}": 1700, "${t(10140)}": {"${t(6686)}": "AAEC"}}}}""").deleteSlot!!
    assertNull(conflict.deleteSuccess)
    val snapshot = conflict.slotConflictError!!.currentSnapshot!!.snapshot
    assertEquals("snap7", snapshot.id)
    assertEquals("AAEC", snapshot.directDownload.base64Data)

    val readSlot = NgpProgressReadSlotQuery("slot1")
    assertEquals(mapOf("slotName" to "slot1"), variables(readSlot))

    val slot = read(readSlot, """{"${t(7183)}": {"${t(6510)}": "${t(7175)}", "${t(6668)}": "slot1",
        "${t(6667)}": {"${t(6510)}": "Snap", "${t(590)}": "snap3", "${t(10139)}": 5, "${t(10140)}": {"${t(6686)}": "QUJD"}}}}""")
        .ngpProgress_slot!!
    assertNull(slot.onNGPProgress_ValidationError)
    assertEquals("QUJD", slot.onNGPProgress_Slot!!.currentSnapshot.snapshot.directDownload.base64Data)

    // Type t(6674) selects the validation error, which leaves the slot fragment null.
    val invalid = read(readSlot, """{"${t(7183)}": {"${t(6510)}": "${t(6674)}", "${t(6533)}": "bad name"}}""").ngpProgress_slot!!
    assertNull(invalid.onNGPProgress_Slot)
    assertEquals("bad name", invalid.onNGPProgress_ValidationError!!.description)

    val saveSlot = NgpProgressSaveSlotMutation("slot1", "snap1", "QUJD", null)
    // Constructor arguments map to keys by position, not by order of appearance: "slot1" goes to
    // t(6677) and "snap1" to t(6678). The third argument, "QUJD", goes to t(6686), and the fourth,
    // null, goes to t(6683).
    assertEquals(mapOf(t(6677) to "slot1", t(6678) to "snap1", t(6683) to null, t(6686) to "QUJD"), variables(saveSlot))

    // Type t(6671) selects the save success; its snapshot has no data and is read as a
    // snapshotLite with only its id.
    val saved = read(saveSlot, """{"${t(6675)}": {"${t(6510)}": "${t(6671)}", "${t(6669)}": {"${t(6668)}": "slot1",
        "${t(6667)}": {"${t(6510)}": "Snap", "${t(590)}": "snap2", "${t(10139)}": 9}}}}""").ngpProgress_saveSlot!!
    assertNull(saved.onNGPProgress_SlotConflictError)
    assertEquals("snap2", saved.onNGPProgress_SaveSlotSuccess!!.slot.currentSnapshot.snapshotLite.id)

    // The same conflict type, t(6670), used by delete, selects the save conflict fragment here.
    val saveConflict = read(saveSlot, """{"${t(6675)}": {"${t(6510)}": "${t(6670)}", "${t(6667)}": {"${t(6510)}": "Snap",
        "${t(590)}": "theirs", "${t(10139)}": 8, "${t(10140)}": {"${t(6686)}": "WFla"}}}}""").ngpProgress_saveSlot!!
    assertNull(saveConflict.onNGPProgress_SaveSlotSuccess)
    assertEquals("WFla", saveConflict.onNGPProgress_SlotConflictError!!.currentSnapshot!!.snapshot.directDownload.base64Data)
  }



  @Test
  fun signInReadsLoginConfigurationAndCountries() {
    // No object here carries a t(6510) type, so the fields are read directly; the null t(6622)
    // becomes a null signIn.
    val data = read(NgpLoginConfigurationQuery(), """{"${t(6625)}": {"${t(6553)}": "flow-1",
        "${t(6616)}": {"${t(6607)}": "site", "${t(6609)}": 3000}, "${t(6618)}": true,
        "${t(6619)}": {"${t(1215)}": {"${t(1255)}": "Play as guest"}}, "${t(6622)}": null},
        "${t(6626)}": [{"${t(1284)}": "US", "${t(6623)}": "+1", "${t(30)}": {"${t(1255)}": "United States"}}]}""")
    val config = data.ngpLoginConfiguration!!
    assertEquals("flow-1", config.flowKey)
    assertEquals(3000, config.recaptchaConfiguration!!.timeoutMs)
    assertEquals("Play as guest", config.startGuestMode!!.label!!.value)
    assertNull(config.signIn)
    // The Country constructor takes the dial code first, so equality depends on the data class
    // fields rather than the JSON order.
    assertEquals(listOf(NgpLoginConfigurationQuery.Country("+1", "US", NgpLoginConfigurationQuery.Name("United States"))),
        data.countries)
  }
  @Test
  fun pushConsentRevokeSendsTokenAndReadsInfos() {
    val op = RevokePushConsentMutation("push-token")
    assertEquals(mapOf(t(7155) to "push-token"), variables(op))
    // The null element is kept in the list, so infos is a list of nullable values.
    val data = read(op, """{"${t(7153)}": {"${t(7152)}": [{"${t(3729)}": true}, null]}}""")
    assertEquals(listOf(RevokePushConsentMutation.Info(true), null), data.revokePushConsent.infos)
  }
  @Test
  fun pushReadsFirebaseConfiguration() {
    val data = read(NotificationsConfigurationQuery(), """{"${t(6923)}": {"${t(6922)}": {"${t(6510)}": "${t(6920)}",
        "${t(5196)}": {"${t(6914)}": "key", "${t(6915)}": "app-id", "${t(6916)}": "com.game"},
        "${t(6919)}": {"${t(6917)}": "proj", "${t(6918)}": "42"}}}}""")
    val config = data.ngpCurrentGameNotificationsConfiguration!!.firebaseConfig!!
    assertNull(config.onNGPMessaging_FirebaseConfigNotFoundError)
    // The three client fields are compared in one data class equality check.
    assertEquals(NotificationsConfigurationQuery.ClientInfo("key", "app-id", "com.game"),
        config.onNGPMessaging_FirebaseConfig!!.clientInfo)
    assertEquals("42", config.onNGPMessaging_FirebaseConfig!!.projectInfo.projectNumber)
  }
  @Test
  fun achievementsListReadsDefinitions() {
    // lockedIconUrl is absent from the JSON and reads as null.
    val data = read(AchievementsQuery(), """{"${t(7194)}": [{"${t(6510)}": "NGPAchievement", "${t(57)}": "First win",
        "${t(11180)}": "Win once", "${t(11181)}": "You won", "${t(5520)}": "https://icon", "${t(11182)}": 2}]}""")
    // single() throws unless the list holds exactly one achievement.
    val achievement = data.ngpAchievements.single().achievement
    assertEquals("First win", achievement.title)
    assertEquals("https://icon", achievement.unlockedIconUrl)
    assertNull(achievement.lockedIconUrl)
    assertEquals(2, achievement.lockedSortOrder)
  }
  @Test
  fun signupFlowStateReadsModeAndErrorAlert() {
    val op = NgpRegistrationConfigurationMutation(RegistrationOptionsInput(Optional.present("dev")), "en-US")
    // The present Optional is written as a nested map with a plain deviceId key, and the locale
    // goes under t(406).
    assertEquals(mapOf(t(7018) to mapOf("deviceId" to "dev"), t(406) to "en-US"), variables(op))

    // Type t(10916) on the mode object selects onAccountMode; the error and message keys are
    // literal names, not tokens.
    val state = read(op, """{"${t(7184)}": {"${t(6510)}": "Init", "${t(6553)}": "flow-1",
        "${t(5761)}": {"${t(6510)}": "${t(10916)}", "${t(5334)}": {"${t(9822)}": "owner", "${t(9827)}": true}},
        "error": {"${t(4372)}": "ACCOUNT_ALREADY_EXISTS", "${t(328)}": {
          "${t(57)}": {"${t(6510)}": "S", "${t(1255)}": "Title"}, "message": null, "${t(8489)}": "E1",
          "${t(6081)}": {"${t(1215)}": {"${t(6510)}": "S", "${t(1255)}": "Ok"}}, "${t(9681)}": null}}}}""")
        .ngpSignupInit!!.signupFlowState
    assertEquals("flow-1", state.flowKey())
    val mode = state.mode().modeFields()
    assertEquals("owner", mode.onAccountMode!!.account.ownerGuid)
    assertEquals(true, mode.onAccountMode!!.account.isNonMember)
    assertNull(mode.onSignupFormMode)
    assertNull(mode.onNGPSignupAccountConfirmMode)
    val error = state.error()!!
    // The reason string is read into the LeaderboardOptionCompanion constant of the same name.
    assertEquals(LeaderboardOptionCompanion.ACCOUNT_ALREADY_EXISTS, error.reason())
    val alert = error.alert()!!
    // The title and the dismiss label are both reached through locValue; a null message and a null
    // secondary action read as null.
    assertEquals("Title", alert.title()!!.locValue().value)
    assertNull(alert.message())
    assertEquals("E1", alert.errorCode())
    assertEquals("Ok", alert.dismissAction()!!.label()!!.locValue().value)
    assertNull(alert.secondaryAction())
  }
}
