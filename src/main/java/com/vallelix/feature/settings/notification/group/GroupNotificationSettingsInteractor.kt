package com.vallelix.feature.settings.notification.group

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.toTypedFlow
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetGroupsUseCase
import com.vallelix.usecase.GroupMetaModel
import com.vallelix.usecase.SearchGroupsUseCase
import com.vallelix.util.onSuccessfulCompletion
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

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
     * Holds the group eids whose single-group notification request is currently running. It is
     * used to show a per-group progress state.
     */
    internal val configureNotificationRequestsInProgress = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Each action type runs in its own stream, and flatMapLatest cancels an unfinished action of
     * the same type when a newer one arrives. Different action types run concurrently.
     */
    override fun actionProcessor(action: Flow<GroupNotificationSettingsAction>): Flow<GroupNotificationSettingsResult> =
        merge(
            action.filterIsInstance<GroupNotificationSettingsAction.EnableNotification>()
                .flatMapLatest { enableNotification(it) },
            action.filterIsInstance<GroupNotificationSettingsAction.DisableNotification>()
                .flatMapLatest { disableNotification(it) },
            action.filterIsInstance<GroupNotificationSettingsAction.ConfigureAllNotifications>()
                .flatMapLatest { enableAllNotifications(it) },
            action.filterIsInstance<GroupNotificationSettingsAction.LoadTitle>()
                .flatMapLatest { loadTitle(it) },
            action.filterIsInstance<GroupNotificationSettingsAction.LoadMore>()
                .flatMapLatest { loadMore(it) },
            action.filterIsInstance<GroupNotificationSettingsAction.Subscribe>()
                .flatMapLatest { subscribeToData(it) },
        )

    internal fun enableNotification(action: GroupNotificationSettingsAction.EnableNotification): Flow<GroupNotificationSettingsResult> =
        handleConfiguringNotification(action.networkEid, action.groupEid, true, action.groupsType)
            .flowOn(dispatcher)

    internal fun disableNotification(action: GroupNotificationSettingsAction.DisableNotification): Flow<GroupNotificationSettingsResult> =
        handleConfiguringNotification(action.networkEid, action.groupEid, false, action.groupsType)
            .flowOn(dispatcher)

    private fun handleConfiguringNotification(
        networkEid: String,
        groupEid: String,
        isEnable: Boolean,
        groupsType: GroupsCollectionType,
    ): Flow<GroupNotificationSettingsResult> =
        flow<Unit> { configureGroupNotificationsUseCase.execute(networkEid, groupEid, isEnable) }
            .onStart { updateNotificationRequestsInProgress(groupEid, isAdded = true) }
            .onCompletion {
                updateNotificationRequestsInProgress(groupEid, isAdded = false)
            }
            .onSuccessfulCompletion {
                groupAllSelectedHolder.changeAllSelected(groupsType) {
                    if (isEnable)
                        // This only updates a cached wrapper; a null wrapper stays null. Enabling
                        // one group calls dec on the meta and disabling calls inc, and this runs
                        // only after the request succeeded.
                        it?.copy(meta = it.meta.dec())
                    else
                        it?.copy(meta = it.meta.inc())
                }
            }
            .catch {
                // Clears the in-progress flag on failure before rethrowing. Removing from a set is
                // idempotent, so it does no harm if onCompletion already removed it.
                updateNotificationRequestsInProgress(groupEid, isAdded = false)
                throw it
            }
            .toTypedFlow<GroupNotificationSettingsResult>()
            .onSuccessfulCompletion { emit(GroupNotificationSettingsResult.NotificationsConfigured(isEnable)) }
            .catch { emit(GroupNotificationSettingsResult.FailedConfiguringNotification(it)) }
            .flowOn(dispatcher)

    internal fun enableAllNotifications(action: GroupNotificationSettingsAction.ConfigureAllNotifications): Flow<GroupNotificationSettingsResult> =
        flow<GroupNotificationSettingsResult> {
            // Suspends until the cached all-selected meta for this type reports isEnabled equal to
            // the requested state. If it never matches, the configure call is never made.
            // Collection types other than the three structured ones throw here, so the failure
            // result is emitted instead.
            val currentStatus = groupAllSelectedHolder.allSelected.first {
                when (action.groupsType) {
                    GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED -> it.departments
                    GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED -> it.businessUnits
                    GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED -> it.groups
                    else -> throw IllegalArgumentException("shouldn't happen")
                }?.meta?.isEnabled == action.isEnable
            }
            emitAll(
                handleConfiguringAllNotification(
                    networkEid = action.networkEid,
                    groupsType = action.groupsType,
                    currentStatus = when {
                        // The status to restore or apply comes from the requested state, not from
                        // the value awaited above.
                        action.isEnable -> AllSelectedResult.ENABLED
                        else -> AllSelectedResult.DISABLED
                    },
                    isEnable = action.isEnable,
                ),
            )
        }.flowOn(dispatcher)

    internal fun handleConfiguringAllNotification(
        networkEid: String,
        groupsType: GroupsCollectionType,
        currentStatus: AllSelectedResult,
        isEnable: Boolean,
    ): Flow<GroupNotificationSettingsResult> {
        // Applies the new notification state to every stored group of the given type
        suspend fun selectAllIndividuals(enable: Boolean, type: GroupsCollectionType) {
            // Takes a single snapshot of the stored groups. Groups saved after this read are not
            // rewritten.
            val groups = groupRepository.getGroupsFlow(type).first()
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

        fun updateAllSelected(result: AllSelectedResult, type: GroupsCollectionType) {
            // Missing wrappers stay null; only an existing wrapper is changed.
            groupAllSelectedHolder.changeAllSelected(type) { it?.let { wrapper -> result.toMetaWrapper(wrapper) } }
        }

        fun makeInProgress(type: GroupsCollectionType) {
            groupAllSelectedHolder.changeAllSelected(type) { it?.copy(inProgress = true) }
        }

        fun rollback(result: AllSelectedResult, type: GroupsCollectionType) {
            groupAllSelectedHolder.changeAllSelected(type) { it?.let { wrapper -> result.rollback(wrapper) } }
        }

        return flow<Unit> {
            configureAllGroupNotificationsUseCase.execute(networkEid, groupsType.toParameter(), isEnable)
        }
            .onStart { makeInProgress(groupsType) }
            .onSuccessfulCompletion {
                // The order matters: mark in progress, rewrite every stored group, then set the
                // final min/max meta. Observers should not see the final state before the
                // individual groups have been updated.
                updateAllSelected(AllSelectedResult.IN_PROGRESS, groupsType)
                selectAllIndividuals(isEnable, groupsType)
                updateAllSelected(currentStatus, groupsType)
            }
            .catch {
                // On failure the wrapper is set to the opposite extreme of the requested state.
                // The error is rethrown so the outer catch turns it into
                // FailedConfiguringAllNotifications.
                rollback(currentStatus, groupsType)
                throw it
            }
            .toTypedFlow<GroupNotificationSettingsResult>()
            .onSuccessfulCompletion { emit(GroupNotificationSettingsResult.AllNotificationsConfigured) }
            .catch { emit(GroupNotificationSettingsResult.FailedConfiguringAllNotifications(it)) }
    }

    internal fun loadTitle(action: GroupNotificationSettingsAction.LoadTitle): Flow<GroupNotificationSettingsResult> =
        flow<GroupNotificationSettingsResult> {
            emit(
                GroupNotificationSettingsResult.TitleLoaded(
                    getGroupTypesUseCase.execute(action.networkEid, listOf("department", "business_unit", "local_department", "basic")).first()
                )
            )
        }.catch {
            // show default title
            emit(GroupNotificationSettingsResult.TitleLoaded(mapOf("basic" to null)))
        }.flowOn(dispatcher)

    internal fun loadMore(action: GroupNotificationSettingsAction.LoadMore): Flow<GroupNotificationSettingsResult> =
        flow { emit(action.isSearch) }
            .flatMapLatest { isSearch ->
                when {
                    isSearch ->
                        searchGroupsUseCase.execute(
                            action.groupsType,
                            action.groupNameQuery,
                            action.networkEid,
                            action.position + action.pageSize,
                            null,
                        )
                    else -> getGroupsUseCase.execute(
                        action.groupsType,
                        action.groupNameQuery,
                        action.networkEid,
                        action.position + action.pageSize,
                        null,
                    )
                }
            }
            .onEach {
                // When a page carries meta, it replaces the all-selected wrapper for this type and
                // clears inProgress. Pages without meta leave the wrapper untouched.
                it.meta?.let { meta ->
                    groupAllSelectedHolder.changeAllSelected(groupsType = action.groupsType) {
                        MetaWrapper(
                            meta = meta,
                            inProgress = false,
                        )
                    }
                }
            }
            .map<GroupMetaModel, GroupNotificationSettingsResult> { GroupNotificationSettingsResult.GroupsLoaded(it) }
            .onStart { emit(GroupNotificationSettingsResult.StartLoadMore(false)) }
            .onSuccessfulCompletion { emit(GroupNotificationSettingsResult.FinishLoadMore(false)) }
            .catch {
                // Errors are logged and still end with FinishLoadMore, so the loading state is
                // always closed.
                Timber.e(it)
                emit(
                    GroupNotificationSettingsResult.FinishLoadMore(false)
                )
            }

    internal fun subscribeToData(action: GroupNotificationSettingsAction.Subscribe): Flow<GroupNotificationSettingsResult> =
        flow<Flow<Pair<String, Boolean>>> {
            emit(
                configureNotificationRequestsInProgress.map {
                    // Re-emits whenever the in-progress set changes. StateFlow skips equal sets,
                    // so repeated identical values are not sent.
                    action.groupEid to it.contains(action.groupEid)
                },
            )
        }.flatMapLatest<Flow<Pair<String, Boolean>>, GroupNotificationSettingsResult> {
            it.map { (groupEid, isChanging) ->
                GroupNotificationSettingsResult.Data(groupEid, isNotificationChanging = isChanging)
            }
        }.catch { emit(GroupNotificationSettingsResult.ViewError(it)) }

    private fun GroupsCollectionType.toParameter() =
        when (this) {
            GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED -> "department"
            // Business units cover two server-side types, sent as one comma-separated parameter.
            GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED -> "business_unit,local_department"
            GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED -> "basic"
            else -> throw IllegalArgumentException("shouldn't happen")
        }

    internal fun updateNotificationRequestsInProgress(groupEid: String, isAdded: Boolean) {
        configureNotificationRequestsInProgress.tryEmit(
            when {
                // Adding an eid that is already present, or removing one that is absent, leaves
                // the set unchanged.
                isAdded -> configureNotificationRequestsInProgress.value + groupEid
                else -> configureNotificationRequestsInProgress.value - groupEid
            },
        )
    }

    private fun AllSelectedResult.toMetaWrapper(metaWrapper: MetaWrapper): MetaWrapper =
        when (this) {
            AllSelectedResult.NEUTRAL ->
                metaWrapper.copy(meta = metaWrapper.meta.min(), inProgress = false)
            AllSelectedResult.ENABLED ->
                metaWrapper.copy(meta = metaWrapper.meta.max(), inProgress = false)
            AllSelectedResult.DISABLED ->
                metaWrapper.copy(meta = metaWrapper.meta.min(), inProgress = false)
            AllSelectedResult.IN_PROGRESS ->
                metaWrapper.copy(inProgress = true)
        }

    private fun AllSelectedResult.rollback(metaWrapper: MetaWrapper): MetaWrapper =
        when (this) {
            AllSelectedResult.NEUTRAL ->
                metaWrapper.copy(inProgress = false)
            AllSelectedResult.ENABLED ->
                metaWrapper.copy(meta = metaWrapper.meta.min(), inProgress = false)
            AllSelectedResult.DISABLED ->
                metaWrapper.copy(meta = metaWrapper.meta.max(), inProgress = false)
            AllSelectedResult.IN_PROGRESS ->
                metaWrapper.copy(inProgress = true)
        }
}
