/*
 * Turns Init actions from the main screen's top bar into a single stream of results. Each Init
 * feeds two merged paths: one builds content for the current route (active user profile, compose
 * options, feature announcements), the other decides which app bar icons to show from the combined
 * feature toggles. Route content flows run on the injected IO dispatcher. Several helper flows
 * receive this interactor and call back into its internal members.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase
import com.vallelix.usecase.FeatureAnnouncementAvailability
import com.vallelix.usecase.GetComposeOptionsUseCase
import com.vallelix.util.FeatureToggle
import com.vallelix.util.combineLatestWithPair
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.CoInteractor
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.InitializationState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/**
 * toggledGetComposeOptionsUseCase is internal rather than private, so code in the same module that
 * is handed this interactor can reach it.
 */
class MainTopBarInteractor(
    private val userRepository: UserRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    internal val toggledGetComposeOptionsUseCase: GetComposeOptionsUseCase,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val checkIsAnnouncementAvailableUseCase: CheckIsAnnouncementAvailableUseCase,
    private val chatClient: ChatClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<MainTopBarAction, MainTopBarResult> {

    /**
     * Both branches react to the same Init action. flatMapLatest cancels the previous route's
     * flows when a new Init arrives, so results from a route that is no longer shown stop being
     * emitted.
     */
    override fun actionProcessor(action: Flow<MainTopBarAction>): Flow<MainTopBarResult> =
        merge(
            action.filterIsInstance<MainTopBarAction.Init>().flatMapLatestInitTopAppBar(this),
            action.filterIsInstance<MainTopBarAction.Init>().flatMapLatestShowAppBarIcons(this),
        )

    /**
     * Picks the content for one route. Menu returns an empty flow, so it gets no route content,
     * though the icon path still runs for it. News is matched by type, so every News instance
     * takes the same branch whatever it holds.
     */
    internal fun initTopAppBar(initData: MainTopBarAction.Init): Flow<MainTopBarResult> =
        when (initData.route) {
            MainRoute.Feed -> initTopAppBarForFeed()
            MainRoute.Chat -> initTopAppBarForChat()
            is MainRoute.News -> initTopAppBarForNews()
            MainRoute.Notifications -> initTopAppBarForNotifications()
            MainRoute.Menu -> emptyFlow()
        }

    /**
     * Reads the stored network id as a flow. Nulls are dropped before filterNotBlank, so anything
     * built on this waits until a stored id passes both.
     */
    private fun networkEidFlow(): Flow<String> =
        sharedPreferenceRepository.getFlow<String>("network_eid").filterNotNull().filterNotBlank()

    /**
     * The three sources emit independently into merge, so a slow compose options load does not
     * hold back the user profile. flowOn moves all of them upstream onto the IO dispatcher.
     */
    private fun initTopAppBarForFeed(): Flow<MainTopBarResult> =
        merge(
            getActiveUserFlow(),
            // Compose options follow the currently stored network
            ComposeOptionsLoadedFlow(networkEidFlow().flatMapLatestComposeOptions(this)),
            FeatureAnnouncementFlow(checkIsAnnouncementAvailableUseCase.execute(), this),
        ).flowOn(ioDispatcher)

    private fun initTopAppBarForNews(): Flow<MainTopBarResult> =
        merge(
            getActiveUserFlow(),
            newsComposeOptionsFlow(networkEidFlow()),
        ).flowOn(ioDispatcher)

    /**
     * Notifications shows only the user profile, with no compose options.
     */
    private fun initTopAppBarForNotifications(): Flow<MainTopBarResult> = getActiveUserFlow().flowOn(ioDispatcher)

    /**
     * Chat compose options depend on both the feature toggles and the chat client's initialization
     * state, and nothing is produced until each has emitted once. distinctUntilChanged keeps
     * repeated identical toggle values from triggering a recompute.
     */
    private fun initTopAppBarForChat(): Flow<MainTopBarResult> =
        merge(
            getActiveUserFlow(),
            featureToggleRepository.getCombinedTogglesFlow().distinctUntilChanged()
                .combineLatestWithPair(chatClient.clientState.initializationState)
                .getChatComposeOptionsFlow(),
        ).flowOn(ioDispatcher)

    /**
     * Icons depend only on the toggles and the Init data. Unlike the route content, this flow is
     * not moved to the IO dispatcher here.
     */
    internal fun showAppBarIcons(initData: MainTopBarAction.Init): Flow<MainTopBarResult> =
        ShowAppBarIconsFlow(featureToggleRepository.getCombinedTogglesFlow(), initData)

    /**
     * Emits only once an active user is present and the pronouns and network flows have each
     * produced a value. After that, any of the three updating produces a new result.
     */
    private fun getActiveUserFlow(): Flow<MainTopBarResult> =
        userRepository.activeUserFlow
            .filterSome()
            .combineLatestWithTriple(
                pronounsRepository.getPronounsListFlow(null),
                networkRepository.getActiveNetworkFlow(),
            )
            .mapToUserProfileLoaded()

    /**
     * Returns true only when the toggle is Enabled and its value is AVAILABLE. Any other toggle
     * state gives false. The when over the enum is exhaustive, so adding an enum value will not
     * compile until it is handled here.
     */
    internal fun isFeatureAnnouncementVisible(toggle: FeatureToggle<out FeatureAnnouncementAvailability>) =
        if (toggle is FeatureToggle.Enabled) {
            when (toggle.value) {
                FeatureAnnouncementAvailability.NOT_AVAILABLE -> false
                FeatureAnnouncementAvailability.AVAILABLE -> true
            }
        } else {
            false
        }
}
