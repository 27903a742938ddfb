/*
 * Turns group-selection actions for a people filter into results by routing each of four action
 * kinds to its own flow and merging the outputs into one stream. Root-screen loading and
 * subscription read the active user only once. Group loading and subscription depend on the action
 * they receive. Every group query uses the network id that is read once at construction. Root
 * group ids and group types are mapped to collection types, and any unsupported value throws.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetGroupsUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

/**
 * getGroupsUseCase, groupRepository and getGroupTypesUseCase are internal because this instance is
 * passed to helpers such as LoadGroupsFlow. userRepository is private, so only this class reads
 * it.
 */
class GroupSelectionForPeopleFilterInteractor(
    internal val getGroupsUseCase: GetGroupsUseCase,
    internal val groupRepository: GroupRepository,
    internal val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val userRepository: UserRepository,
    sharedStorageUtils: SharedStorageUtils
) : CoInteractor<GroupSelectionAction, GroupSelectionResult> {

    /**
     * The !! throws NullPointerException during construction if no network id is stored, so the
     * interactor cannot exist without one. The value is read once and never refreshed afterwards.
     */
    internal val networkEid = sharedStorageUtils.getNetworkEid()!!

    /**
     * With flatMapLatest, a new action of one kind cancels the running flow of that same kind
     * only. Flows started by the other three kinds keep running.
     */
    override fun actionProcessor(action: Flow<GroupSelectionAction>): Flow<GroupSelectionResult> {
        // merge forwards results from all four branches as soon as each one emits, so results from
        // different action kinds may interleave.
        return merge(
            action.filterIsInstance<GroupSelectionAction.LoadRootScreen>().flatMapLatest { loadRootScreen() },
            action.filterIsInstance<GroupSelectionAction.SubscribeToRootScreen>()
                .flatMapLatest { subscribeToRootScreen(it) },
            action.filterIsInstance<GroupSelectionAction.LoadGroups>().flatMapLatest { loadGroups(it) },
            action.filterIsInstance<GroupSelectionAction.SubscribeToGroups>()
                .flatMapLatest { subscribeToGroups(it) }
        )
    }

    /**
     * take(1) uses the first active user only, so a later user change does not reload the root
     * screen. Loading is emitted before anything else, and any failure becomes LoadingFailed plus
     * Error.
     */
    internal fun loadRootScreen(): Flow<GroupSelectionResult> =
        userRepository.getActiveUserFlow()
            .filterSome()
            .take(1)
            .transformLatest { activeUser -> emitRootScreen(this@GroupSelectionForPeopleFilterInteractor, activeUser) }
            .onStart { emitLoadingStarted() }
            .catch { error -> emitRootScreenFailure(error) }

    /**
     * Builds two GetGroupsUseCase queries with count = 1, one for BUSINESS_UNITS and one for
     * DEPARTMENTS. It pairs them through combineLatestWithPair and converts the result with
     * toTypedFlow.
     */
    internal fun loadRootInternalUserScreen(): Flow<GroupSelectionResult> =
        combineLatestWithPair(
            getGroupsUseCase.execute(
                networkEid = networkEid,
                groupsType = GroupsCollectionType.BUSINESS_UNITS,
                count = 1
            ),
            getGroupsUseCase.execute(
                networkEid = networkEid,
                groupsType = GroupsCollectionType.DEPARTMENTS,
                count = 1
            )
        ).toTypedFlow()

    /**
     * Root items come from the stored groups, so they follow every later change of them.
     */
    internal fun subscribeToRootScreen(action: GroupSelectionAction.SubscribeToRootScreen): Flow<GroupSelectionResult> =
        userRepository.getActiveUserFlow()
            .filterSome()
            .take(1)
            .transformLatest(RootScreenFlatMapLatest(this, action))
            .catch(RootScreenErrorHandler())

    /**
     * No count is passed here, so the use case's default applies to the EXTERNAL_MY_GROUPS query.
     */
    internal fun loadRootScreenExternalUser(): Flow<GroupSelectionResult> = getGroupsUseCase.execute(
        networkEid = networkEid,
        groupsType = GroupsCollectionType.EXTERNAL_MY_GROUPS
    ).toTypedFlow()

    /**
     * The flow builder delays LoadGroupsFlow until collection starts. catch turns any upstream
     * exception into emitLoadGroupsFailure, but it cannot catch errors thrown by the collector.
     */
    internal fun loadGroups(action: GroupSelectionAction.LoadGroups): Flow<GroupSelectionResult> =
        flow { LoadGroupsFlow(action, this@GroupSelectionForPeopleFilterInteractor)(this) }
            .catch { error -> emitLoadGroupsFailure(error) }

    /**
     * A root id lists its collection without a parent; any other id lists the children of the
     * stored group, once that group is known.
     */
    internal fun subscribeToGroups(action: GroupSelectionAction.SubscribeToGroups): Flow<GroupSelectionResult> =
        flow { emitSubscribedGroups(action, this@GroupSelectionForPeopleFilterInteractor) }
            .transformLatest { triple -> emitGroupsOfTriple(this@GroupSelectionForPeopleFilterInteractor, triple, action) }
            .catch { error -> emitSubscriptionFailure(error) }

    /**
     * The match is exact and case-sensitive: "BUSINESS_UNIT" gives BUSINESS_UNITS and
     * "GLOBAL_DEPARTMENT" gives DEPARTMENTS. Any other string, including an ordinary group eid,
     * throws IllegalArgumentException.
     */
    internal fun getGroupCollectionTypeForRootGroup(rootGroupEid: String) =
        when (rootGroupEid) {
            "BUSINESS_UNIT" -> GroupsCollectionType.BUSINESS_UNITS
            "GLOBAL_DEPARTMENT" -> GroupsCollectionType.DEPARTMENTS
            else -> throw IllegalArgumentException("Unsupported rootGroupEid $rootGroupEid")
        }

    /**
     * Only a BUSINESS_UNIT group maps to a child collection. Every other GroupType throws
     * IllegalArgumentException.
     */
    internal fun getGroupCollectionType(groupType: GroupType) =
        when (groupType) {
            // For example, a group of type BUSINESS_UNIT has its children listed as
            // LOCAL_DEPARTMENTS.
            GroupType.BUSINESS_UNIT -> GroupsCollectionType.LOCAL_DEPARTMENTS
            else -> throw IllegalArgumentException("Unsupported collection type $groupType")
        }
}
