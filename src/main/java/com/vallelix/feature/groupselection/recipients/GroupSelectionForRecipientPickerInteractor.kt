/*
 * Turns the recipient picker's stream of group-selection actions into a stream of results. Each
 * action type is routed to its own flow, so different types run side by side. The load flows fetch
 * groups. The subscribe flows keep re-emitting screen state as repository data changes. Selection
 * state lives in the recipient group repository: select and unselect only write to it, and
 * subscribeToGroups shows the change through the selected-eids flow. The network eid comes from
 * shared preferences and is taken only once per subscription.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.RecipientGroupRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.models.RootGroupEid
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.LoadRecipientGroupsUseCase
import com.vallelix.util.Quadruple
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class GroupSelectionForRecipientPickerInteractor(
    internal val getGroupTypesUseCase: GetGroupTypesUseCase,
    internal val loadRecipientGroupsUseCase: LoadRecipientGroupsUseCase,
    internal val recipientGroupRepository: RecipientGroupRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val networkRepository: NetworkRepositoryCo
) : CoInteractor<GroupSelectionAction, GroupSelectionResult> {
    /**
     * flatMapLatest is applied per action type, so a new action of one type cancels any work still
     * running for the previous action of that same type, while other types keep running.
     */
    override fun actionProcessor(action: Flow<GroupSelectionAction>): Flow<GroupSelectionResult> = merge(
        action.filterIsInstance<GroupSelectionAction.LoadRootScreen>().flatMapLatest { loadRootScreen(it) },
        action.filterIsInstance<GroupSelectionAction.SubscribeToRootScreen>().flatMapLatest {
            subscribeToRootScreen(
                it
            )
        },
        action.filterIsInstance<GroupSelectionAction.SubscribeToGroups>().flatMapLatest { subscribeToGroups(it) },
        action.filterIsInstance<GroupSelectionAction.LoadGroups>().flatMapLatest { loadGroups(it) },
        action.filterIsInstance<GroupSelectionAction.SelectGroup>().flatMapLatest { selectGroup(it) },
        action.filterIsInstance<GroupSelectionAction.UnselectGroup>().flatMapLatest { unselectGroup(it) },
        action.filterIsInstance<GroupSelectionAction.FinishSelection>().flatMapLatest { finishSelection() }
    )

    /**
     * Reads the active network once per call, as first() suspends until it emits, then checks the
     * permission that matches the picker type. For example, a news picker needs "post_news"; any
     * type not listed yields false.
     */
    private suspend fun shouldShowNetwork(type: GroupSelectionCollectionType): Boolean {
        val activeNetwork = networkRepository.getActiveNetworkFlow().first()
        return when (type) {
            is GroupSelectionCollectionType.RecipientPickerForEvents ->
                activeNetwork.hasPermission("post_events_to_network")

            is GroupSelectionCollectionType.RecipientPickerForUpdates ->
                activeNetwork.hasPermission("post_to_network")

            is GroupSelectionCollectionType.RecipientPickerForNews ->
                activeNetwork.hasPermission("post_news")

            is GroupSelectionCollectionType.RecipientPickerForPolls ->
                activeNetwork.hasPermission("post_polls_to_network")

            else -> false
        }
    }

    /**
     * Loads the first page of top-level groups of one type (parent null, offset 0), 20 entries
     * unless count says otherwise.
     */
    internal suspend fun loadRootRecipientGroupsUseCase(
        messageType: MessageModel.Type,
        groupRecipientType: RecipientGroupRepository.GroupRecipientType,
        count: Int = 20
    ) {
        loadRecipientGroupsUseCase.execute(
            messageType = messageType,
            groupRecipientType = groupRecipientType,
            parentEid = null,
            offset = 0,
            count = count
        )
    }

    internal fun loadGroups(action: GroupSelectionAction.LoadGroups) = flow<GroupSelectionResult> {
        // Hands this collector and the interactor to the top-level loadGroups overload, which does
        // the work; anything it throws reaches the catch below.
        loadGroups(action, this@GroupSelectionForRecipientPickerInteractor)
    }.catch {
        handleLoadGroupsError(it)
    }

    /**
     * Only the three known root eids map to their own types. Every other eid, including any
     * non-root child eid for which parse returns null, maps to LOCAL_DEPARTMENTS.
     */
    internal fun getGroupRecipientType(parentGroupEid: String): RecipientGroupRepository.GroupRecipientType = when (
        RootGroupEid.parse(
            parentGroupEid
        )
    ) {
        RootGroupEid.BUSINESS_UNIT -> RecipientGroupRepository.GroupRecipientType.BUSINESS_UNITS
        RootGroupEid.GLOBAL_DEPARTMENT -> RecipientGroupRepository.GroupRecipientType.DEPARTMENTS
        RootGroupEid.BASIC_GROUPS -> RecipientGroupRepository.GroupRecipientType.GROUPS
        else -> RecipientGroupRepository.GroupRecipientType.LOCAL_DEPARTMENTS
    }

    /**
     * An eid counts as root exactly when RootGroupEid.parse recognises it.
     */
    internal fun isGroupEidRoot(groupEid: String): Boolean = RootGroupEid.parse(groupEid) != null

    /**
     * Takes one network eid and completes, so a confirm emits exactly one ReturnSelectedGroups.
     */
    internal fun finishSelection(): Flow<GroupSelectionResult> =
        FinishSelectionMapFlow(sharedPreferenceRepository.activeNetworkFlow().take(1), this)

    /**
     * Emits no result and completes after the repository call; the new selection reaches the UI
     * through getSelectedGroupEidsFlow in subscribeToGroups.
     */
    internal fun selectGroup(action: GroupSelectionAction.SelectGroup) = flow<GroupSelectionResult> {
        recipientGroupRepository.selectGroup(action.groupEid)
    }

    /**
     * Like selectGroup, this emits nothing; the repository's selected-eids flow carries the
     * change.
     */
    internal fun unselectGroup(action: GroupSelectionAction.UnselectGroup) = flow<GroupSelectionResult> {
        recipientGroupRepository.unselectGroup(action.groupEid)
    }

    /**
     * True only for a tasks picker whose showUsers flag is set; every other picker type hides
     * users.
     */
    private fun shouldShowUsers(type: GroupSelectionCollectionType) = type is GroupSelectionCollectionType.RecipientPickerForTasks && type.showUsers

    internal fun loadRootScreen(action: GroupSelectionAction.LoadRootScreen) = flow<GroupSelectionResult> {
        // The three root lists load side by side; if one throws, the catch below reports it
        // instead of LoadingFinished.
        loadRootScreen(action, this@GroupSelectionForRecipientPickerInteractor)
    }.onStart {
        // onStart runs before the body, so every root load begins with no groups selected, and
        // LoadingStarted comes out before any other result of this flow.
        recipientGroupRepository.clearSelectedGroupEids()
        emit(GroupSelectionResult.LoadingStarted)
    }.catch {
        handleRootScreenError(it)
    }

    /**
     * Combines the latest of three flows, destructured as groups, selected eids and network eid.
     * The group list and selection keep updating, but the network eid is fixed after its first
     * non-blank value.
     */
    internal fun subscribeToGroups(action: GroupSelectionAction.SubscribeToGroups) = combineLatestWithTriple(
        recipientGroupRepository.getGroupsFlow(
            getGroupRecipientType(action.parentGroupEid),
            if (isGroupEidRoot(action.parentGroupEid)) {
                // A root eid is not a stored parent, so the query asks for the top level of its
                // type. For example, the business-unit root eid gives
                // getGroupsFlow(BUSINESS_UNITS, null), while a child eid "x" gives
                // getGroupsFlow(LOCAL_DEPARTMENTS, "x").
                null
            } else {
                action.parentGroupEid
            }
        ),
        recipientGroupRepository.getSelectedGroupEidsFlow(),
        sharedPreferenceRepository.activeNetworkFlow().take(1)
    ).mapLatest { (groups, selectedGroupEids, networkEid) ->
        GroupSelectionResult.RecipientResult.GroupsLoaded(
            groups = groups,
            parentGroupModel = if (isGroupEidRoot(action.parentGroupEid)) {
                null
            } else {
                // Looked up again on every emission. mapLatest cancels this and the other suspend
                // calls if a newer combination arrives first.
                recipientGroupRepository.getParentGroup(action.parentGroupEid)
            },
            parentGroupEid = action.parentGroupEid,
            groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid),
            type = action.type,
            selectedGroupEids = selectedGroupEids,
            networkResponse = networkRepository.getActiveNetworkFlow().first()
        )
    }.catch<GroupSelectionResult> { error ->
        error.printStackTrace()
        // After catch the flow ends, so updates for this parent stop until another
        // SubscribeToGroups action arrives.
        emitGroupsError(error)
    }

    /**
     * combine emits nothing until all four flows have emitted once, so the root screen waits for a
     * non-blank network eid. The has-flags only report whether each root list is non-empty.
     */
    internal fun subscribeToRootScreen(action: GroupSelectionAction.SubscribeToRootScreen) = combine(
        recipientGroupRepository.getGroupsFlow(
            RecipientGroupRepository.GroupRecipientType.BUSINESS_UNITS,
            null
        ),
        recipientGroupRepository.getGroupsFlow(RecipientGroupRepository.GroupRecipientType.DEPARTMENTS, null),
        recipientGroupRepository.getGroupsFlow(RecipientGroupRepository.GroupRecipientType.GROUPS, null),
        sharedPreferenceRepository.activeNetworkFlow().take(1),
        ::Quadruple
    ).mapLatest { (businessUnits, departments, groups, networkEid) ->
        GroupSelectionResult.RecipientResult.RootScreenLoaded(
            hasUsers = shouldShowUsers(action.type),
            hasNetwork = shouldShowNetwork(action.type),
            hasBusinessUnits = businessUnits.isNotEmpty(),
            hasDepartments = departments.isNotEmpty(),
            hasBasicGroups = groups.isNotEmpty(),
            groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid),
            type = action.type,
            networkEid = networkEid
        )
    }.catch<GroupSelectionResult> { error ->
        error.printStackTrace()
        // As in subscribeToGroups, the error result ends this subscription; the root screen stops
        // updating until it is subscribed again.
        emitRootScreenError(error)
    }
}

/**
 * The active network's eid from the shared preferences; blank values (no network yet) are skipped.
 */
private fun SharedPreferenceRepository.activeNetworkFlow(): Flow<String> =
    NonBlankFlow(getStringFlow("network_eid").filterNotNull())
