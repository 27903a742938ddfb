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
     * Both branches react to the same Init action. transformLatest cancels the previous route's
     * flows when a new Init arrives, so results from a route that is no longer shown stop being
     * emitted.
     */
    override fun actionProcessor(action: Flow<MainTopBarAction>) =
        merge(
            action
                .filterIsInstance<MainTopBarAction.Init>()
                .transformLatest {
                    emitAll(initTopAppBar(it))
                },
            action
                .filterIsInstance<MainTopBarAction.Init>()
                .transformLatest {
                    emitAll(showAppBarIcons(it))
                },
        )

    internal fun initTopAppBar(initData: MainTopBarAction.Init): Flow<MainTopBarResult> =
        when (initData.route) {
            MainRoute.Feed -> initTopAppBarForFeed()
            MainRoute.Chat -> initTopAppBarForChat()
            is MainRoute.News -> initTopAppBarForNews()
            MainRoute.Notifications -> initTopAppBarForNotifications()
            // The Menu route has no top bar data, so it completes without emitting anything.
            MainRoute.Menu -> emptyFlow()
        }

    /**
     * Results arrive independently and in no fixed order. The merge emits from each source as soon
     * as it produces a value, and flowOn moves all upstream work to the IO dispatcher.
     */
    private fun initTopAppBarForFeed() =
        merge(
            getActiveUserFlow(),
            // Compose options follow the currently stored network
            sharedPreferenceRepository.getFlow<String>("network_eid")
                .filterNotNull()
                .filter { it.isNotEmpty() }
                .transformLatest { eid ->
                    emitAll(
                        toggledGetComposeOptionsUseCase
                            .getFlow(eid)
                            .map { it.resolveValue() },
                    )
                }
                .map {
                    // Compose is available only when resolved options exist and carry an eid. A
                    // null value from resolveValue() gives false rather than dropping the
                    // emission.
                    MainTopBarResult.IsInit.Success.ComposeAvailable(
                        composeAvailable = it != null && it.eid != null,
                    )
                },
            checkIsAnnouncementAvailableUseCase.execute()
                .map {
                    MainTopBarResult.IsInit.Success.FeatureAnnouncementAvailable(
                        isVisible = isFeatureAnnouncementVisible(it),
                    )
                },
        ).flowOn(ioDispatcher)

    private fun initTopAppBarForNews() =
        merge(
            getActiveUserFlow(),
            sharedPreferenceRepository.getFlow<String>("network_eid")
                .filterNotNull()
                .filter { it.isNotEmpty() }
                .transformLatest { eid ->
                    emitAll(
                        toggledGetComposeOptionsUseCase
                            .getFlow(eid)
                            .map { it.resolveValue() },
                    )
                }
                .map {
                    MainTopBarResult.IsInit.Success.ComposeAvailable(
                        composeAvailable = it != null && it.eid != null,
                    )
                }
                .catch<MainTopBarResult> {
                    emitAll(flowOf(MainTopBarResult.IsInit.Error.ComposeOptionError))
                },
        ).flowOn(ioDispatcher)

    private fun initTopAppBarForNotifications() = getActiveUserFlow().flowOn(ioDispatcher)

    private fun initTopAppBarForChat() =
        merge(
            getActiveUserFlow(),
            featureToggleRepository.getCombinedTogglesFlow().distinctUntilChanged()
                .combineLatestWithPair(chatClient.clientState.initializationState)
                .map {
                    // The settings icon is shown only after the chat client reports COMPLETE
                    // initialization. Each toggle change re-emits, paired with the latest
                    // initialization state.
                    MainTopBarResult.IsInit.Success.ChatSettingsVisible(
                        isVisible = it.second == InitializationState.COMPLETE,
                    )
                },
        ).flowOn(ioDispatcher)

    internal fun showAppBarIcons(initData: MainTopBarAction.Init) =
        featureToggleRepository.getCombinedTogglesFlow()
            .map {
                MainTopBarResult.ShowAppBarIcons(
                    isVisible = when (initData.route) {
                        // On Feed the icons are hidden while the flavor is changed. Every other
                        // route has a fixed answer, and the toggle flow only drives when that
                        // answer is emitted again.
                        MainRoute.Feed -> !it.isFlavorChanged
                        is MainRoute.News, MainRoute.Notifications -> true
                        MainRoute.Chat, MainRoute.Menu -> false
                    },
                )
            }

    /**
     * Emits only once an active user is present and the pronouns and network flows have each
     * produced a value. After that, any of the three updating produces a new ActiveUser result.
     */
    private fun getActiveUserFlow() =
        userRepository.activeUserFlow
            .filterSome()
            .combineLatestWithTriple(
                pronounsRepository.getPronounsListFlow(null),
                networkRepository.getActiveNetworkFlow(),
            )
            .map {
                // An unresolved network gives false for both flags through the null-safe
                // comparisons. The user image is shown only for a network known not to be a
                // subscription network.
                MainTopBarResult.IsInit.Success.ActiveUser(
                    user = it.first,
                    showActiveUserImage = it.third.resolveValue()?.isSubscriptionNetwork == false,
                    isFullNameFormatEnabled = it.third.resolveValue()?.hasFullNameFormat() == true,
                    pronounsList = it.second?.items,
                )
            }

    /**
     * Only an enabled toggle with the AVAILABLE value makes the announcement visible. A disabled
     * or otherwise unresolved toggle hides it.
     */
    private fun isFeatureAnnouncementVisible(toggle: FeatureToggle<out FeatureAnnouncementAvailability>) =
        if (toggle is FeatureToggle.Enabled) {
            when (toggle.value) {
                FeatureAnnouncementAvailability.NOT_AVAILABLE -> false
                FeatureAnnouncementAvailability.AVAILABLE -> true
            }
        } else {
            false
        }
}
