/*
 * Turns the More-menu screen's action stream into results: profile data, menu contents, badges,
 * file previews and external app URLs. processAction routes each action type to its own flows and
 * merges them into one stream. Subscribe starts four long-lived flows and RefreshMenu starts two.
 * Because each route uses flatMapLatest, a repeated action of the same type cancels that route's
 * previous inner flow. Network and user identifiers are read from shared preferences, while the
 * user, network, menu and toggles come from repositories.
 */
package com.vallelix.feature.moremenu

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import androidx.annotation.VisibleForTesting
import com.vallelix.api.ApiJsonResponseParsers
import com.vallelix.extensions.filterSome
import com.vallelix.feature.journeys.menu.ListenForJourneyUpdatesUseCase
import com.vallelix.model.domain.LegacyMainMenuAppEntry
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.MenuItemEntryType
import com.vallelix.module.data.model.domain.MenuItemModel
import com.vallelix.service.MembershipsService
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.menu.MenuRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.CheckPermissionsUseCase
import com.vallelix.usecase.FetchAndStoreMenuUseCaseCo
import com.vallelix.usecase.GetFileUseCaseCo
import com.vallelix.usecase.GetSamlBridgeUriUseCase
import com.vallelix.usecase.ListenForTaskUpdatesUseCase
import com.vallelix.util.Logger
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

class MoreMenuInteractor(
    private val userRepository: UserRepository,
    private val networkRepositoryRx: NetworkRepositoryCo,
    private val dbHandler: IDBHandler,
    private val membershipsService: MembershipsService,
    private val menuRepository: MenuRepositoryCo,
    private val fetchAndStoreMenuUseCase: FetchAndStoreMenuUseCaseCo,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val checkPermissionsUseCase: CheckPermissionsUseCase,
    @get:VisibleForTesting
    internal val getFileUseCase: GetFileUseCaseCo,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    @get:VisibleForTesting
    internal val listenForTaskUpdatesUseCase: ListenForTaskUpdatesUseCase,
    @get:VisibleForTesting
    internal val listenForJourneyUpdatesUseCase: ListenForJourneyUpdatesUseCase,
    private val getSamlBridgeUriUseCase: GetSamlBridgeUriUseCase,
    private val logger: Logger,
) : CoInteractor<MoreMenuAction, MoreMenuResult> {

    /**
     * Exposed to the CoInteractor framework; all routing happens in processAction.
     */
    override fun actionProcessor(action: Flow<MoreMenuAction>): Flow<MoreMenuResult> =
        processAction(action)

    /**
     * Subscribe and RefreshMenu each feed several independent routes, so one action yields results
     * from all of them in whatever order they arrive. An exception that escapes any route becomes
     * a single Error result, and the merged stream then completes, so later actions are ignored.
     * Routes that handle their own errors (menu, preview, dynamic app, badges) avoid this.
     */
    private fun processAction(action: Flow<MoreMenuAction>): Flow<MoreMenuResult> =
        merge(
            action.filterIsInstance<MoreMenuAction.Subscribe>().flatMapLatest { subscribeToData() },
            action.filterIsInstance<MoreMenuAction.OpenProfileScreen>().flatMapLatest { openProfile() },
            action.filterIsInstance<MoreMenuAction.RefreshMenu>().flatMapLatest { refreshMenu(it) },
            action.filterIsInstance<MoreMenuAction.Subscribe>().flatMapLatest { getMainMenuFlow(it) },
            action.filterIsInstance<MoreMenuAction.RefreshMenu>().flatMapLatest { updateBadgeFromNetwork(it) },
            action.filterIsInstance<MoreMenuAction.PreviewFile>().flatMapLatest { previewFile(it) },
            action.filterIsInstance<MoreMenuAction.OpenDynamicApp>().flatMapLatest { openDynamicApp(it) },
            action.filterIsInstance<MoreMenuAction.Subscribe>().flatMapLatest { subscribeToRealTimeJourneyUpdates() },
            action.filterIsInstance<MoreMenuAction.Subscribe>().flatMapLatest { subscribeToRealTimeTaskUpdate() }
        ).catch {
            emit(
                MoreMenuResult.Error(it)
            )
        }

    /**
     * Suspends subscribers until a non-null, non-empty network eid is stored, so an empty
     * preference never reaches the SAML bridge call.
     */
    private fun getNetworkEidFlow() = sharedPreferenceRepository
        .getFlow<String>("network_eid")
        .filterNotNull()
        .filter { (it?.isNotEmpty() ?: false) }

    private fun canSeeEvents(network: NetworkResponse) = network.isEventsEnabled

    /**
     * Permissions are a comma-separated string matched exactly, so a token with surrounding spaces
     * does not count. A null string becomes [""], which grants nothing.
     */
    private fun canSeeOrganization(network: NetworkResponse): Boolean {
        val permissions = network.permissions.orEmpty().split(",")
        val isBusinessPlan =
            network.subscriptionType == NetworkResponse.Subscription.Type.ENTERPRISE
        val canAccessBusinessUnit: Boolean = permissions
            .contains("access_network_groups")
        val hasCrossBusinessPermission = permissions
            .contains("access_all_business_units")
        val isInEnterpriseGroup =
            membershipsService.isMemberOfEnterpriseGroup()
        // For example, an ENTERPRISE network with "access_network_groups,browse_files", whose user
        // is not in an enterprise group, returns false. Adding "access_all_business_units" or
        // group membership makes it true.
        return (isBusinessPlan
                && canAccessBusinessUnit
                && (hasCrossBusinessPermission || isInEnterpriseGroup))
    }

    private fun canSeeFiles(permissions: List<String>): Boolean =
        permissions.contains("browse_files")

    /**
     * Emits nothing until there is a present user and an active network, then recomputes every
     * visibility flag whenever either one changes.
     */
    internal fun subscribeToData() =
        userRepository
            .activeUserFlow
            .filterSome()
            .combine(
                networkRepositoryRx.getActiveNetworkFlow()
            ) { user, network ->
                MoreMenuResult.UserProfileLoaded(
                    userModel = user,
                    network = network,
                    canSeeOrganization = canSeeOrganization(network),
                    canSeeFiles = canSeeFiles(network.permissions.orEmpty().split(",")),
                    canSeeEvents = canSeeEvents(network)
                )
            }

    /**
     * Takes a single snapshot of the user and the toggles. If the first user value is empty,
     * filterSome drops it, and because of take(1) nothing is ever emitted.
     */
    internal fun openProfile() =
        userRepository
            .activeUserFlow
            .take(1)
            .filterSome()
            .combineLatestWithPair(
                featureToggleRepository.getCombinedTogglesFlow().take(1)
            ).let { OpenProfileMappedFlow(it) }

    /**
     * Emits no result and exists only for its side effect. The scope wraps the collector's
     * context, so coroutines the use case starts in it share the collecting job and are cancelled
     * when a newer RefreshMenu replaces this flow.
     */
    internal fun refreshMenu(action: MoreMenuAction.RefreshMenu): Flow<MoreMenuResult> =
        flow {
            fetchAndStoreMenuUseCase.execute(
                action.networkEid,
                CoroutineScope(currentCoroutineContext())
            )
        }

    /**
     * App entries are read from the database once, while the menu and toggles keep updating.
     * combine therefore waits for all three sources and then re-emits whenever the menu or the
     * toggles change.
     */
    internal fun getMainMenuFlow(action: MoreMenuAction.Subscribe): Flow<MoreMenuResult> =
        combine(
            flow {
                val dynamicApps =
                    dbHandler.getNetworkApps(action.networkEid)
                emit(
                    ApiJsonResponseParsers.makeMainMenuAppEntries(dynamicApps)!!.map {
                        LegacyMainMenuAppEntry(
                            it.value.name,
                            it.value.icon,
                            it.value.uiId,
                            it.value.appEntry
                        )
                    }
                )
            },
            menuRepository.getFlow(action.networkEid),
            featureToggleRepository.getCombinedTogglesFlow()
        ) { appItems, mainMenuItems, featureToggles ->
            val dataSet = mainMenuItems.filterNot {
                // Taken together, the condition drops knowledge-base items only when the
                // knowledge-base toggle is off. Every other item, including entries that are not
                // MenuItemModel, is kept.
                if (it is MenuItemModel) {
                    it.menuEntryType == MenuItemEntryType.KNOWLEDGE_BASE
                            && (!featureToggles.isKnowledgeBaseEnabled || it.menuEntryType != MenuItemEntryType.KNOWLEDGE_BASE)
                } else {
                    false
                }
            }

            // When the custom menu is on, only server menu items are shown and database app
            // entries are left out. An empty list is still emitted after being reported.
            val items = if (featureToggles.customMenu) {
                dataSet.also {
                    if (it.isEmpty()) {
                        logger.report("Custom menu is enabled but empty")
                    }
                }
            } else {
                // Menu items come first and app entries are appended after them.
                dataSet + appItems
            }
            MoreMenuResult.MenuLoaded(items, featureToggles.taskManagement)
        }
            .catch<MoreMenuResult> {
                emit(MoreMenuResult.Error(it))
            }

    internal fun updateBadgeFromNetwork(action: MoreMenuAction.RefreshMenu) =
        networkRepositoryRx
            .fetchNetwork(action.networkEid)
            .let { NetworkResponseBadgeFlow(it) }

    /**
     * A new permission state cancels any preview still in progress and starts over with the new
     * state.
     */
    internal fun previewFile(action: MoreMenuAction.PreviewFile): Flow<MoreMenuResult> =
        checkPermissionsUseCase
            .execute(
                WRITE_EXTERNAL_STORAGE
            )
            .flatMapLatest {
                // The file is fetched only when the storage permission is granted. Otherwise the
                // UI is asked to request it.
                previewFileFlow(this, action, it)
            }.catch {
                emit(
                    MoreMenuResult.Error(it)
                )
            }

    internal fun openDynamicApp(action: MoreMenuAction.OpenDynamicApp): Flow<MoreMenuResult> =
        flow {
            // Exceptions from waiting for the eid or from the bridge call are emitted as Error,
            // not thrown, so this route never ends the merged stream.
            try {
                // Suspends until a usable network eid exists. The URI is requested with that eid
                // and the action's app eid, and exactly one OpenExternalUrl is emitted.
                getNetworkEidFlow()
                    .first()
                    .also {
                        getSamlBridgeUriUseCase
                            .executeCo(it, action.appEid)
                            .let {
                                emit(MoreMenuResult.OpenExternalUrl(it.uri))
                            }
                    }
            } catch (e: Exception) {
                emit(MoreMenuResult.Error(e))
            }
        }

    /**
     * Starts listening once, for the first non-null global user eid. Later changes to that
     * preference are ignored because of take(1).
     */
    internal fun subscribeToRealTimeJourneyUpdates() =
        sharedPreferenceRepository
            .getFlow<String>("GLOBAL_USER_EID")
            .filterNotNull()
            .take(1)
            .transformLatest(MoreMenuInteractorJourneyBadgeUpdatesFlatMapLatest(this))
            .catch { exception ->
                logger.report(
                    "Error listening for journey updates: $exception"
                )
            }

    /**
     * Mirrors the journey subscription for task badges, with the same single-eid rule and log-only
     * error handling.
     */
    internal fun subscribeToRealTimeTaskUpdate() =
        sharedPreferenceRepository
            .getFlow<String>("GLOBAL_USER_EID")
            .filterNotNull()
            .take(1)
            .transformLatest(MoreMenuInteractorTaskBadgeUpdatesFlatMapLatest(this))
            .catch { exception ->
                logger.report(
                    "Error listening for real time task updates: $exception"
                )
            }
}
