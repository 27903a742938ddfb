/*
 * Turns group-selection UI calls into posted GroupSelectionAction values and folds
 * GroupSelectionResult values into GroupSelectionState. Results tagged for the people filter,
 * recipient picker or task assignees go to the matching injected view model's reducer. Paging,
 * error and loading results are applied here. A null group id sends loading and subscribing to the
 * root-screen actions, while a known id sends the group-specific ones carrying it.
 */
package com.vallelix.feature.groupselection

import com.vallelix.feature.groupselection.peoplefilter.GroupSelectionForPeopleFilterViewModel
import com.vallelix.feature.groupselection.recipients.GroupSelectionForRecipientPickerViewModel
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionForTaskAssigneesViewModel
import com.vallelix.ui.models.GroupSelectionUiModel
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class GroupSelectionViewModel(
    private val peopleFilterViewModel: GroupSelectionForPeopleFilterViewModel,
    private val recipientPickerViewModel: GroupSelectionForRecipientPickerViewModel,
    private val taskAssigneesViewModel: GroupSelectionForTaskAssigneesViewModel,
    interactor: GroupSelectionInteractor
) : CoViewModel<GroupSelectionAction, GroupSelectionResult, GroupSelectionState>(interactor) {

    /**
     * Starting state has nothing loaded, no loading, no further pages, no headers or parent group,
     * and every OneShot empty.
     */
    override fun getDefaultState() = GroupSelectionState(
        error = OneShot.empty(),
        items = emptyList(),
        isLoading = false,
        hasMore = false,
        parentHeader = null,
        listHeader = null,
        parentGroupUiModel = null,
        checkLoadMore = OneShot.empty(),
        returnSelectedGroups = OneShot.empty(),
        networkResponse = null
    )

    override fun stateReducer(): (GroupSelectionState, GroupSelectionResult) -> GroupSelectionState = handler@{ prevState, result ->
        return@handler when (result) {
            is GroupSelectionResult.PeopleFilterResult -> {
                // The whole previous state goes to the sub-reducer, whose returned state becomes
                // the next state unchanged.
                peopleFilterViewModel.stateReducer().invoke(prevState, result)
            }

            is GroupSelectionResult.RecipientResult -> {
                recipientPickerViewModel.stateReducer().invoke(prevState, result)
            }

            is GroupSelectionResult.TaskAssigneesResult -> {
                taskAssigneesViewModel.stateReducer().invoke(prevState, result)
            }

            is GroupSelectionResult.HasMore -> prevState.copy(hasMore = result.hasMore)
            is GroupSelectionResult.Error -> prevState.copy(
                error = OneShot(result.throwable)
            )
            // Failure clears isLoading but, unlike LoadingFinished, does not raise checkLoadMore.
            GroupSelectionResult.LoadingFailed -> prevState.copy(isLoading = false)
            // Each finished load puts a new OneShot(Unit) in checkLoadMore, so observers can tell
            // a load just ended and check for more pages.
            GroupSelectionResult.LoadingFinished -> prevState.copy(isLoading = false, checkLoadMore = OneShot(Unit))
            GroupSelectionResult.LoadingStarted -> prevState.copy(isLoading = true)
        }
    }

    /**
     * offset is forwarded only for a concrete group; the root-screen action takes just the type.
     */
    fun loadGroups(groupEid: String?, type: GroupSelectionCollectionType, offset: Int) {
        if (groupEid == null) {
            postAction(GroupSelectionAction.LoadRootScreen(type))
            return
        }
        postAction(GroupSelectionAction.LoadGroups(groupEid, type, offset))
    }

    fun subscribeToGroups(groupEid: String?, type: GroupSelectionCollectionType) {
        if (groupEid == null) {
            postAction(GroupSelectionAction.SubscribeToRootScreen(type))
            return
        }
        postAction(GroupSelectionAction.SubscribeToGroups(groupEid, type))
    }

    /**
     * Acts as a toggle: an already selected group posts UnselectGroup, otherwise SelectGroup, both
     * keyed by groupEid.
     */
    fun selectGroup(group: GroupSelectionUiModel, type: GroupSelectionCollectionType) {
        if (group.isSelected) {
            postAction(GroupSelectionAction.UnselectGroup(group.groupEid, type))
            return
        }
        postAction(GroupSelectionAction.SelectGroup(group.groupEid, type))
    }

    /**
     * Only posts the action; this reducer never sets returnSelectedGroups itself, only a
     * sub-reducer could.
     */
    fun finishSelection(type: GroupSelectionCollectionType) {
        postAction(GroupSelectionAction.FinishSelection(type))
    }
}
