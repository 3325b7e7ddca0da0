/*
 * Implements the achievements API by running each repository call in a coroutine on the service's
 * own context (IO by default). Each call logs the outcome, maps the repository status to a
 * NetflixResult and hands it to the callback on the Main dispatcher. SUCCESS with data becomes a
 * data result, SUCCESS without data becomes error -1, and any other status becomes an error
 * carrying that status's code. Instances come from the companion's create, since the constructor
 * is private.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, so every launch below uses coroutineContext; with the
 * default IO dispatcher, repository work stays off the main thread.
 */
class AchievementsService private constructor(
    private val repository: AchievementsRepository,
    val logger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : AchievementsApi, CoroutineScope {

    override fun getAchievements(callback: Callback<List<Achievement>>) {
        launch {
            val achievementsResult = repository.getAchievementsLocal()
            val msg = "getAchievements(callback=${achievementsResult.status}${StringTableAdapterD.labelFor(4)}${achievementsResult.achievements?.size})"
            logger.log(StringTableAdapterA.lookupLabel(6111), msg)

            val result = when(achievementsResult.status) {
                ResultStatus.SUCCESS -> {
                    val data = achievementsResult.achievements
                    if (data != null) {
                        // If withData yields null, the elvis falls back to error -1, so the
                        // callback still receives a result.
                        NetflixResult.withData(data)
                            ?: NetflixResult.withError(-1)
                    } else {
                        NetflixResult.withError(-1)
                    }
                }
                else -> NetflixResult.withError(achievementsResult.status.code)
            }

            // Notify the caller on the Main thread
            launch(Dispatchers.Main) {
                // This nested launch switches to Main, so the callback runs on the UI thread after
                // the repository call has finished.
                callback.onResult(result)
            }
        }
    }

    override fun showAchievementsPanel() {
        logger.log(StringTable8.tagFor(6111), "showAchievementTray()")
        // Only the UI call moves to Main, and no callback reports its outcome.
        launch(Dispatchers.Main) {
            repository.showAchievementsUI()
        }
    }

    override fun unlockAchievement(achievementId: String, callback: Callback<Achievement>) {
        launch {
            // The single unlocked achievement goes through the same status-to-result mapping as
            // getAchievements.
            val unlockResult = repository.unlockAchievementNow(achievementId)
            val msg = "unlockAchievement(unlockAchievementNow=${unlockResult.status}, callback=${unlockResult.achievement}"
            logger.log(StringTable5.tagFor(6111), msg)

            val result = when(unlockResult.status) {
                ResultStatus.SUCCESS -> {
                    val data = unlockResult.achievement
                    if (data != null) {
                        NetflixResult.withData(data)
                            ?: NetflixResult.withError(-1)
                    } else {
                        NetflixResult.withError(-1)
                    }
                }
                else -> NetflixResult.withError(unlockResult.status.code)
            }

            // Notify the caller on the Main thread
            launch(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    companion object {
        /** The service over [repository]; its calls log through [logger]. */
        internal fun create(repository: AchievementsRepository, logger: Logger): AchievementsApi =
            AchievementsService(repository, logger)
    }
}
