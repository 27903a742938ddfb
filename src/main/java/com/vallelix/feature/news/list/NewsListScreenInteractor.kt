/*
 * Turns the screen's action stream into results: each InitMainTopBar action starts a flow that
 * joins the active user, the pronouns list and the active network into UserProfileLoaded results.
 */
package com.vallelix.feature.news.list

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class NewsListScreenInteractor(
    private val userRepository: UserRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<NewsListScreenAction, NewsListScreenResult> {

    /**
     * flowOn makes the three source flows and the map run on the IO dispatcher, while the
     * collector keeps its own context.
     */
    private fun initMainTopBar(): Flow<NewsListScreenResult> =
        combineLatestWithTriple(
            userRepository.getActiveUserFlow().filterSome(),
            pronounsRepository.getPronounsListFlow(null),
            networkRepository.getActiveNetworkFlow()
        ).map { (userModel, pronounsList, currentNetwork) ->
            NewsListScreenResult.UserProfileLoaded(userModel, currentNetwork, pronounsList)
        }.flowOn(ioDispatcher)

    /**
     * filterIsInstance drops every action type other than InitMainTopBar, so those actions produce
     * no results.
     */
    override fun actionProcessor(action: Flow<NewsListScreenAction>): Flow<NewsListScreenResult> =
        merge(
            action.filterIsInstance<NewsListScreenAction.InitMainTopBar>().flatMapLatest {
                // flatMapLatest cancels the previous top-bar flow when a new InitMainTopBar
                // arrives, so only one combined subscription to the repositories stays active.
                initMainTopBar()
            },
        )
}
