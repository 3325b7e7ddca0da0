/*
 * Exposes repository items as sorted, loaded list states and refreshes the repository on the IO
 * dispatcher. Items go through a shared state flow, then default-order sorting, then mapping.
 */
package com.netflix.games.social.ui.c

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialEventLogger
import com.netflix.games.social.logging.SocialEventLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.list.SocialListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

public open class SocialViewModel(
    private val repo: SocialRepo,
    appView: AppView,
    logger: SocialEventLogger = DefaultSocialEventLogger(),
) : BaseSocialViewModel(repo, appView, logger) {

    /**
     * Sharing keeps the upstream alive for five seconds after the last subscriber leaves, and
     * filtering out the null seed makes collectors wait for the first real list.
     */
    private val flow = repo.observeItems().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null).filterNotNull()
    private val metrics: Flow<SocialListState> = MappingFlow(SortingFlow(flow))

    fun uiState(): Flow<SocialListState> {
        return metrics
    }


    /**
     * Returns true only when the refresh result carries no error.
     */
    override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        (repo.refresh().error == null)
    }

    companion object
}
