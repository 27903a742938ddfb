/*
 * Sends every screen action through three sub-interactors and merges what they return into one
 * result stream. Each sub-interactor gets the shared action flow wrapped together with this
 * interactor, whose three type checks sort collection types into people filter, recipient picker
 * and task assignee kinds.
 */
package com.vallelix.feature.groupselection

import com.vallelix.feature.groupselection.peoplefilter.GroupSelectionForPeopleFilterInteractor
import com.vallelix.feature.groupselection.recipients.GroupSelectionForRecipientPickerInteractor
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionForTaskAssigneesInteractor
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * Hands each action to the interactor of its collection type: the people filter, the recipient
 * picker or the task assignees filter; their results are merged into one stream.
 */
class GroupSelectionInteractor(
    private val peopleFilterInteractor: GroupSelectionForPeopleFilterInteractor,
    private val recipientInteractor: GroupSelectionForRecipientPickerInteractor,
    private val taskAssigneesInteractor: GroupSelectionForTaskAssigneesInteractor
) : CoInteractor<GroupSelectionAction, GroupSelectionResult> {

    /**
     * merge interleaves results in the order they are emitted and completes only after all three
     * inner flows complete.
     */
    override fun actionProcessor(action: Flow<GroupSelectionAction>): Flow<GroupSelectionResult> = merge(
        peopleFilterInteractor.actionProcessor(ActionFilterFlow(action, this)),
        recipientInteractor.actionProcessor(RecipientPickerFilterFlow(action, this)),
        taskAssigneesInteractor.actionProcessor(TaskAssigneesFilterFlow(action, this))
    )

    /**
     * Only PeopleFilter passes this check.
     */
    fun isFilterType(type: GroupSelectionCollectionType): Boolean =
        type is GroupSelectionCollectionType.PeopleFilter

    /**
     * A new recipient picker type must be added to this list, or the check returns false for it.
     */
    fun isRecipientPickerType(type: GroupSelectionCollectionType): Boolean = when (type) {
        is GroupSelectionCollectionType.RecipientPickerForNews,
        is GroupSelectionCollectionType.RecipientPickerForEvents,
        is GroupSelectionCollectionType.RecipientPickerForPolls,
        is GroupSelectionCollectionType.RecipientPickerForUpdates,
        is GroupSelectionCollectionType.RecipientPickerForTasks -> true
        else -> false
    }

    fun isTaskAssigneesFilterType(type: GroupSelectionCollectionType): Boolean =
        type is GroupSelectionCollectionType.TaskDetailAssigneesFilter
}
