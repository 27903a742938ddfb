/*
 * Turns UI calls into posted GroupsListAction values and folds each GroupsListResult into a new
 * GroupsListState. A full load posts LoadData followed by LoadMore at offset 0, while later pages
 * post LoadMore alone with the caller's offset. The isInited flag makes initGroups load only on
 * its first call per view model, and join or leave forward just the group's eid and type.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.ui.models.GroupItemUiModel
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class GroupsListViewModel(interactor: GroupsListInteractor) :
    CoViewModel<GroupsListAction, GroupsListResult, GroupsListState>(interactor) {

    /**
     * Set by the first initGroups call and never cleared, so every later call skips loading.
     */
    private var isInited = false

    override fun getDefaultState() = GroupsListState(
        emptyList(), false, isLastPage = false,
        error = OneShot.empty(),
        showSnackbar = OneShot.empty()
    )

    fun initGroups(networkEid: String, parentEid: String?, groupsType: GroupsCollectionType, admin: Boolean) {
        if (!isInited) {
            loadGroups(networkEid, parentEid, groupsType, admin)
        }
        isInited = true
    }

    fun loadGroups(
        networkEid: String,
        parentEid: String?,
        groupsType: GroupsCollectionType,
        isAdmin: Boolean,
        search: String = ""
    ) {
        // LoadData takes neither isAdmin nor search; only the following LoadMore for the first
        // page carries them, with search defaulting to empty.
        postAction(GroupsListAction.LoadData(networkEid, parentEid, groupsType))
        postAction(GroupsListAction.LoadMore(networkEid, parentEid, groupsType, 0, isAdmin, search))
    }

    fun loadMore(
        networkEid: String,
        parentEid: String?,
        groupsType: GroupsCollectionType,
        offset: Int,
        isAdmin: Boolean,
        search: String = ""
    ) {
        // Unlike loadGroups, no LoadData is posted, so only the page starting at offset is
        // requested.
        postAction(GroupsListAction.LoadMore(networkEid, parentEid, groupsType, offset, isAdmin, search))
    }

    fun leaveGroup(networkEid: String, group: GroupItemUiModel) {
        postAction(GroupsListAction.LeaveGroup(networkEid, group.eid, group.groupType))
    }

    fun joinGroup(networkEid: String, group: GroupItemUiModel) {
        postAction(GroupsListAction.JoinGroup(networkEid, group.eid, group.groupType))
    }

    /**
     * ItemsLoaded replaces the whole item list instead of appending to it, so each result must
     * carry every item to show.
     */
    override fun stateReducer() = { prevState: GroupsListState, result: GroupsListResult ->
        when (result) {
            is GroupsListResult.ItemsLoaded ->
                prevState.copy(items = result.items.map {
                    // With loadingInProgress {"g1"}, the group whose eid is "g1" gets
                    // isRequestInProgress true and every other group false.
                    it.first.toUiModel(
                        isRequestInProgress = result.loadingInProgress.contains(it.first.eid),
                        groupsType = it.second
                    )
                })
            is GroupsListResult.HasMoreChanged -> prevState.copy(isLastPage = !result.hasMore)
            // The HasMoreChanged case above stores the inverse, so hasMore false gives isLastPage
            // true; snackbar results change only showSnackbar.
            GroupsListResult.JoinedGroup -> prevState.copy(showSnackbar = OneShot(GroupsListState.SnackbarType.JOINED))
            GroupsListResult.LeftGroup -> prevState.copy(showSnackbar = OneShot(GroupsListState.SnackbarType.LEFT))
            GroupsListResult.RequestedMembershipGroup -> prevState.copy(showSnackbar = OneShot(GroupsListState.SnackbarType.REQUEST_SENT))
            GroupsListResult.LoadingStarted -> prevState.copy(isLoading = true)
            // An Error result also sets isLoading false, so a failure ends loading without needing
            // a LoadingFinished result.
            GroupsListResult.LoadingFinished -> prevState.copy(isLoading = false)
            is GroupsListResult.Error -> prevState.copy(error = OneShot(result.error), isLoading = false)
        }
    }
}
