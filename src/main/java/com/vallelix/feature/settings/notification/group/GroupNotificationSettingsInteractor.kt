/*
 * Turns a stream of notification-settings actions into results for a group notification settings
 * screen. Each action kind is filtered into its own branch, and each branch is handed to an emit
 * helper together with this interactor; all branches are merged into one output. Single-group
 * toggles record in-flight group ids in a shared state flow and move the collection's all-selected
 * meta held in groupAllSelectedHolder. The bulk toggle marks the collection busy, calls the
 * server, rewrites every stored group of that type, and then sets the meta to its min or max. Most
 * of the flows move their work onto the injected IO dispatcher.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetGroupsUseCase
import com.vallelix.usecase.GroupMetaModel
import com.vallelix.usecase.SearchGroupsUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * flatMapLatest is experimental coroutines API, so the whole class opts in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class GroupNotificationSettingsInteractor constructor(
    internal val groupRepository: GroupRepository,
    internal val getGroupsUseCase: GetGroupsUseCase,
    internal val searchGroupsUseCase: SearchGroupsUseCase,
    private val configureGroupNotificationsUseCase: ConfigureGroupNotificationsUseCase,
    private val configureAllGroupNotificationsUseCase: ConfigureAllGroupNotificationsUseCase,
    internal val getGroupTypesUseCase: GetGroupTypesUseCase,
    internal val groupAllSelectedHolder: GroupAllSelectedHolder,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoInteractor<GroupNotificationSettingsAction, GroupNotificationSettingsResult> {
    /**
     * Holds the ids of groups whose single-group request is still running. Because it is a set,
     * two overlapping requests for the same group share one entry, and the first one to finish
     * removes it.
     */
    internal val configureNotificationRequestsInProgress = MutableStateFlow<Set<String>>(emptySet())

    /**
     * flatMapLatest cancels the running flow of a kind when a new action of that kind arrives, so
     * a second LoadMore cancels the first. Different kinds are merged and run side by side.
     */
    override fun actionProcessor(action: Flow<GroupNotificationSettingsAction>): Flow<GroupNotificationSettingsResult> =
        merge(
            action.loadMore().flatMapLatest { flow { emitLoadMore(this@GroupNotificationSettingsInteractor, it) } },
            action.subscribe().flatMapLatest { flow { emitSubscribeToData(this@GroupNotificationSettingsInteractor, it) } },
            action.enableNotification().flatMapLatest { flow { emitEnableNotification(this@GroupNotificationSettingsInteractor, it) } },
            action.disableNotification().flatMapLatest { flow { emitDisableNotification(this@GroupNotificationSettingsInteractor, it) } },
            action.configureAll().flatMapLatest { flow { emitEnableAllNotifications(this@GroupNotificationSettingsInteractor, it) } },
            ActionProcessorFilterFlow(action).flatMapLatest { flow { emitLoadTitle(this@GroupNotificationSettingsInteractor, it) } },
        )

    internal fun enableNotification(action: GroupNotificationSettingsAction.EnableNotification): Flow<GroupNotificationSettingsResult> =
        handleConfiguringNotification(action.networkEid, action.groupEid, isEnable = true, action.groupsType)

    internal fun disableNotification(action: GroupNotificationSettingsAction.DisableNotification): Flow<GroupNotificationSettingsResult> =
        handleConfiguringNotification(action.networkEid, action.groupEid, isEnable = false, action.groupsType)

    /**
     * The meta change and the success result happen only if the request returns normally. An
     * exception skips both and goes to the rollback handler. The second catch only sees what that
     * handler itself throws.
     */
    private fun handleConfiguringNotification(
        networkEid: String,
        groupEid: String,
        isEnable: Boolean,
        groupsType: GroupsCollectionType,
    ): Flow<GroupNotificationSettingsResult> =
        flow<GroupNotificationSettingsResult> {
            // The group is marked before the call, so it shows as busy for the whole request.
            updateNotificationRequestsInProgress(groupEid, isAdded = true)
            try {
                configureGroupNotificationsUseCase.execute(networkEid, groupEid, isEnable)
            } finally {
                updateNotificationRequestsInProgress(groupEid, isAdded = false)
            }
            // The collection's header follows: enabling one group takes one off the disabled count, disabling adds one.
            groupAllSelectedHolder.changeAllSelected(groupsType) { it?.copy(meta = if (isEnable) it.meta.dec() else it.meta.inc()) }
            with(HandleConfiguringNotificationResult(isEnable)) { invoke() }
        }
            .catch { with(HandleConfiguringNotificationRollback(groupEid, this@GroupNotificationSettingsInteractor)) { invoke(it) } }
            .catch { with(HandleConfiguringNotificationError()) { invoke(it) } }
            .flowOn(dispatcher)

    /**
     * The bulk toggle is delegated to EnableAllNotificationsCollector, which receives the action
     * and this interactor.
     */
    internal fun enableAllNotifications(action: GroupNotificationSettingsAction.ConfigureAllNotifications): Flow<GroupNotificationSettingsResult> =
        flow<GroupNotificationSettingsResult> {
            with(EnableAllNotificationsCollector(action, this@GroupNotificationSettingsInteractor)) { invoke() }
        }.flowOn(dispatcher)

    /**
     * Marks the collection as in progress, sends the request, then rewrites the stored groups and
     * the collection's meta; on failure the previous status is restored and an Error emitted.
     */
    internal fun handleConfiguringAllNotification(
        networkEid: String,
        type: GroupsCollectionType,
        currentStatus: AllSelectedResult,
        isEnable: Boolean,
    ): Flow<GroupNotificationSettingsResult> =
        flow<GroupNotificationSettingsResult> {
            // The busy flag is set before toParameter runs. An unsupported type therefore throws
            // inside this flow and reaches the rollback catch.
            groupAllSelectedHolder.changeAllSelected(type) { it?.copy(inProgress = true) }
            configureAllGroupNotificationsUseCase.execute(networkEid, type.toParameter(), isEnable)
            // The local groups are rewritten only after the server call returns, so a failed call
            // leaves them untouched.
            selectAllIndividuals(isEnable, type)
            groupAllSelectedHolder.changeAllSelected(type) {
                // This matches the single-group rule: enabling lowers the meta, so enabling all
                // takes it to min and disabling all takes it to max. The busy flag is cleared in
                // the same update.
                it?.copy(meta = if (isEnable) it.meta.min() else it.meta.max(), inProgress = false)
            }
            with(HandleConfiguringAllNotificationLoadingFinished()) { invoke() }
        }
            .catch {
                // currentStatus was captured before the request, which lets the rollback restore
                // the header as it looked then.
                with(HandleConfiguringAllNotificationRollback(type, this@GroupNotificationSettingsInteractor, currentStatus)) {
                    invoke(it)
                }
            }
            .catch { with(HandleConfiguringAllNotificationError()) { invoke(it) } }

    /**
     * Puts the collection's meta back to what [currentStatus] showed before the request.
     */
    internal fun rollbackHandleConfiguringAllNotification(currentStatus: AllSelectedResult, type: GroupsCollectionType) {
        // A null wrapper stays null. For example, if the header showed DISABLED and the request
        // failed, the meta returns to max.
        groupAllSelectedHolder.changeAllSelected(type) {
            it?.let { wrapper ->
                when (currentStatus) {
                    AllSelectedResult.ENABLED -> wrapper.copy(meta = wrapper.meta.min(), inProgress = false)
                    AllSelectedResult.DISABLED -> wrapper.copy(meta = wrapper.meta.max(), inProgress = false)
                    // These states have no extreme value to restore, so the meta is kept and only
                    // the busy flag is cleared.
                    AllSelectedResult.NEUTRAL, AllSelectedResult.IN_PROGRESS -> wrapper.copy(inProgress = false)
                }
            }
        }
    }

    // Applies the new notification state to every stored group of the given type
    private suspend fun selectAllIndividuals(enable: Boolean, type: GroupsCollectionType) {
        // first() reads a single snapshot of the stored groups. Groups stored after this read keep
        // their old flag.
        val groups = groupRepository.getGroupsFlow(type).first()
        // Groups with no end-user metadata get a fresh one carrying the new flag; the other groups
        // only have notificationsEnabled replaced.
        groupRepository.saveGroups(
            type,
            null,
            groups.map { group ->
                group.copy(
                    endUserMetadata = group.endUserMetadata?.copy(notificationsEnabled = enable)
                        ?: GroupModel.EndUserMetadata("", "", enable, false),
                )
            },
        )
    }

    /**
     * Failures are turned into a title error by the catch, so they do not end the merged action
     * stream.
     */
    internal fun loadTitle(action: GroupNotificationSettingsAction.LoadTitle): Flow<GroupNotificationSettingsResult> =
        flow<GroupNotificationSettingsResult> { emitTitle(action, this@GroupNotificationSettingsInteractor) }
            .catch { emitTitleError(it) }
            .flowOn(dispatcher)

    /**
     * Loads one page; its meta becomes the collection's all-selected meta, and only hasMore goes on
     * as a result.
     */
    internal fun loadMore(action: GroupNotificationSettingsAction.LoadMore): Flow<GroupNotificationSettingsResult> =
        LoadMoreMappedFlow(
            flow<Boolean> { emitSearchFlag(action) }
                .flatMapLatest { isSearch ->
                    flow<GroupMetaModel> { with(LoadMoreFlatMapLatest(this@GroupNotificationSettingsInteractor, action)) { invoke(isSearch) } }
                }
                .onEach { page ->
                    page.meta?.let { meta ->
                        groupAllSelectedHolder.changeAllSelected(action.groupsType) { MetaWrapper(meta, inProgress = false) }
                    }
                },
        )
            .onStart { emitLoadingStarted() }
            .onCompletion { emitLoadingFinished() }
            .catch { emitError(it) }
            .flowOn(dispatcher)

    /**
     * The localized group type is resolved first, then flatMapLatest switches to the data flow for
     * it. A new emitted type cancels the data flow of the previous one.
     */
    internal fun subscribeToData(action: GroupNotificationSettingsAction.Subscribe): Flow<GroupNotificationSettingsResult> =
        flow<LocalizedGroupType?> { with(SubscribeToDataLoader(action, this@GroupNotificationSettingsInteractor)) { invoke() } }
            .flatMapLatest { localizedGroupType ->
                flow<GroupNotificationSettingsResult> {
                    // The type may be null. It is handed to SubscribeToDataFlatMapLatest as it is.
                    with(SubscribeToDataFlatMapLatest(this@GroupNotificationSettingsInteractor, action)) { invoke(localizedGroupType) }
                }
            }
            .catch { with(SubscribeToDataErrorHandler()) { invoke(it) } }
            .flowOn(dispatcher)

    internal fun updateNotificationRequestsInProgress(groupEid: String, isAdded: Boolean) {
        // update retries its compare-and-set, so concurrent toggles of different groups do not
        // lose each other's ids. For example, {a} plus b gives {a, b}, then minus a gives {b}.
        configureNotificationRequestsInProgress.update { current ->
            if (isAdded) {
                current + groupEid
            } else {
                // Removing an id that is not present leaves the set unchanged.
                current - groupEid
            }
        }
    }

    /**
     * Maps the three structured collection types to the request parameter. The business-unit type
     * sends two comma-separated kinds, and any other type throws IllegalArgumentException.
     */
    private fun GroupsCollectionType.toParameter() =
        when (this) {
            GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED -> "department"
            GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED -> "business_unit,local_department"
            GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED -> "basic"
            else -> throw IllegalArgumentException("shouldn't happen")
        }
}
