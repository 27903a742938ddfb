/*
 * Turns notifications screen actions into results for the main top bar. Each InitMainTopBar action
 * starts a stream that joins the active user, the pronouns list and the active network through
 * combineLatestWithTriple. Every triple that stream emits becomes a UserProfileLoaded result for
 * the screen.
 */
package com.vallelix.feature.notifications

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.CoInteractor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class NotificationsScreenInteractor(
    private val userRepository: UserRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<NotificationsScreenAction, NotificationsScreenResult> {

    override fun actionProcessor(action: Flow<NotificationsScreenAction>): Flow<NotificationsScreenResult> {
        return with(action) {
            merge(
                filterIsInstance<NotificationsScreenAction.InitMainTopBar>().transformLatest {
                    emitAll(initMainTopBar())
                }
            )
        }
    }

    /**
     * flowOn covers everything upstream of it, so the three repository flows and the map run on
     * ioDispatcher; pronouns are requested with a null argument.
     */
    internal fun initMainTopBar(): Flow<NotificationsScreenResult> =
        combineLatestWithTriple(
            userRepository.activeUserFlow.filterSome(),
            pronounsRepository.getPronounsListFlow(null),
            networkRepository.getActiveNetworkFlow(),
        ).map { (user, pronouns, network) ->
            NotificationsScreenResult.UserProfileLoaded(user, network, pronouns)
        }.flowOn(ioDispatcher)
}
