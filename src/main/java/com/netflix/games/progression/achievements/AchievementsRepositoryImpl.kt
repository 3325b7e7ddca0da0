package com.netflix.games.progression.achievements

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The player's achievements for AchievementsService (written from its calls: no class of the tree
 * implements AchievementsRepository; the tree's other versions need their own agent, DAO and
 * network layers). Lists through the Achievements query and unlocks through unlockAchievements, for
 * the current profile. The query selects each achievement's definition only, with no name or state:
 * the definition's title stands as its name, and an achievement counts as unlocked once the server
 * has confirmed its unlock for the profile here.
 */
internal class AchievementsRepositoryImpl(
    private val userAgent: UserAgent,
    private val clientContext: GameAppContext,
) : AchievementsRepository {

    private class Result(override val status: ResultStatus, override val achievements: List<Achievement>?) : AchievementsResult

    // Names of the achievements the server confirmed unlocked, by profile.
    private val unlocked = ConcurrentHashMap<String, MutableSet<String>>()

    override suspend fun getAchievementsLocal(): AchievementsResult {
        val profileGuid = userAgent.getCurrentProfileGuid() ?: return Result(ResultStatus.ERROR_NO_PROFILE, null)
        return try {
            val data = userAgent.getGraphQLClient().query(AchievementsQuery(), profileGuid).dataAssertNoErrors
            val names = unlocked[profileGuid].orEmpty()
            Result(ResultStatus.SUCCESS, data.ngpAchievements.map { Achievement(it.achievement.title, it.achievement.title !in names) })
        } catch (e: ApolloException) {
            Result(failureOf(e), null)
        }
    }

    // The panel is shown only to a selected profile.
    override suspend fun showAchievementsUI() {
        if (userAgent.getCurrentProfileGuid() == null) return
        clientContext.getSdkUiApi().completeShowAchievementsPanelFlow()
    }

    override suspend fun unlockAchievementNow(achievementId: String): UnlockResult {
        val locked = Achievement(achievementId, true)
        val profileGuid = userAgent.getCurrentProfileGuid()
            ?: return UnlockResult.Failure(ResultStatus.ERROR_NO_PROFILE, locked)
        val mutation = UnlockAchievementsMutation(listOf(AchievementUnlockInput(achievementId, UUID.randomUUID().toString())))
        val response = try {
            userAgent.getGraphQLClient().mutate(mutation, profileGuid = profileGuid)
        } catch (e: ApolloException) {
            return UnlockResult.Failure(failureOf(e), locked)
        }
        val traceId = ResponseUtils.traceId(response)
        // One input is sent, so the first outcome is its answer.
        val outcome = response.data?.ngpAchievementUnlock?.firstOrNull()
        val success = outcome?.onNGPAchievement_UnlockSuccess
        return when {
            success != null -> {
                unlocked.getOrPut(profileGuid) { ConcurrentHashMap.newKeySet() }.add(success.achievementName)
                UnlockResult.Success(Achievement(success.achievementName, false), traceId)
            }
            outcome?.onNGPAchievement_UnknownAchievementError != null ->
                UnlockResult.Failure(ResultStatus.ERROR_UNKNOWN_ACHIEVEMENT, locked, traceId)
            outcome?.onNGPAchievement_ArchivedAchievementError != null ->
                UnlockResult.Failure(ResultStatus.ERROR_INVALID_ACHIEVEMENT, locked, traceId)
            else -> UnlockResult.Failure(ResultStatus.ERROR_SERVER, locked, traceId)
        }
    }

    private fun failureOf(e: ApolloException) =
        if (e is ApolloNetworkException) ResultStatus.ERROR_NETWORK else ResultStatus.ERROR_SERVER
}
