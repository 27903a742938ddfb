/*
 * Backs the task sort-and-filter screen. Its public methods turn user choices and screen-opening
 * requests into TaskSortAndFilterAction objects, most of them tagged with the collection type and
 * network id, and post them. Results come back through stateReducer, which folds each one into
 * TaskSortAndFilterState. Opening requests are kept as OneShot event fields, while
 * OnOptionsChanged replaces the criteria and rebuilds the three display labels. init must run
 * before any method that reads collectionType, and a network id must already be stored when the
 * instance is built.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.data.TaskRepository.TasksCollectionType
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterCustom
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterNew
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterResult.Error
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterResult.OnOptionsChanged
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterResult.OpenAuthorFilter
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterResult.OpenDueDateFilterSelection
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterResult.OpenDueDateFilterSelectionNew
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterResult.OpenSortAndOrderSelection
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterResult.OpenTagSelection
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterResult.OpenTaskStatusFilter
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterResult.SaveSuccessful
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.usecase.StringProvider
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import java.time.format.DateTimeFormatter
import nl.vallelix.libema.R

class TaskSortAndFilterViewModel(
    interactor: TaskSortAndFilterInteractor,
    sharedStorageUtils: SharedStorageUtils,
    val stringProvider: StringProvider
) : CoViewModel<TaskSortAndFilterAction,
    TaskSortAndFilterResult,
    TaskSortAndFilterState>(interactor) {

    /**
     * Set by init. The change actions carry this flag as given, while the open-screen actions
     * carry its negation.
     */
    private var isApplyFiltersImmediately = false
    /**
     * Read once at construction, so every action carries the same id for the life of this
     * instance; the !! makes construction throw NullPointerException when no network id is stored.
     */
    private var networkEid: String = sharedStorageUtils.getNetworkEid()!!
    /**
     * Assigned only in init; any method that posts an action with it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var collectionType: TasksCollectionType

    /**
     * Starting state before any result arrives: no criteria, every event empty, the clear button
     * hidden and all labels empty until the first OnOptionsChanged.
     */
    override fun getDefaultState(): TaskSortAndFilterState {
        return TaskSortAndFilterState(
            criteria = null,
            openTagSelection = OneShot.empty(),
            openDueDateFilterSelectionNew = OneShot.empty(),
            openDueDateFilterSelection = OneShot.empty(),
            openAuthorFilterSelection = OneShot.empty(),
            openTaskStatusFilterSelection = OneShot.empty(),
            openSortAndOrderSelection = OneShot.empty(),
            saveSuccessful = OneShot.empty(),
            error = OneShot.empty(),
            showClearFiltersButton = false,
            authorsLabel = "",
            assigneeLabel = "",
            tagsLabel = ""
        )
    }

    /**
     * Each result changes only the fields it owns and copies the rest from the previous state, so
     * an Open result leaves the criteria and labels untouched.
     */
    override fun stateReducer(): (TaskSortAndFilterState, TaskSortAndFilterResult) -> TaskSortAndFilterState {
        return { prevState, result ->

            when (result) {
                is Error -> {
                    // Stored as a OneShot event, in the same way as the screen-opening fields
                    // below.
                    prevState.copy(error = OneShot(result.throwable))
                }
                is OnOptionsChanged -> {
                    // Labels are recomputed from the same result whose criteria are stored below,
                    // so labels and criteria are always updated together.
                    val authorsLabel = getAuthorsLabel(result)
                    val assigneeLabel = getAssigneeLabel(result)
                    val tagsLabel = getTagsLabel(result)
                    // The clear button shows whenever at least one filter is counted: a
                    // filterCount of 0 hides it and a filterCount of 2 shows it.
                    prevState.copy(
                        criteria = result.criteria,
                        showClearFiltersButton = result.criteria.filters.filterCount > 0,
                        authorsLabel = authorsLabel,
                        assigneeLabel = assigneeLabel,
                        tagsLabel = tagsLabel
                    )
                }

                is OpenTagSelection -> {
                    prevState.copy(openTagSelection = OneShot(result.tagEidList))
                }

                is OpenDueDateFilterSelection -> {
                    prevState.copy(
                        openDueDateFilterSelection =
                        OneShot(result.dueDateFilters)
                    )
                }
                is OpenDueDateFilterSelectionNew -> {
                    // Pairs the chosen due date filter with the custom range as ISO strings, or
                    // with null when either end of the range is missing.
                    val openDueDateStringsPair =
                        result.dueDateFilter to
                            getCustomDateRangeString(result.dueDateCustomFilter)

                    prevState.copy(
                        openDueDateFilterSelectionNew = OneShot(openDueDateStringsPair)
                    )
                }

                is OpenAuthorFilter -> {
                    prevState.copy(
                        openAuthorFilterSelection =
                        OneShot(result.authorsEidsList)
                    )
                }
                is OpenTaskStatusFilter -> {
                    prevState.copy(
                        openTaskStatusFilterSelection =
                        OneShot(result.statusFilter)
                    )
                }
                is OpenSortAndOrderSelection -> {
                    // Sorting and order travel together as one Pair, so the selection screen
                    // receives both current values in a single event.
                    prevState.copy(
                        openSortAndOrderSelection =
                        OneShot(result.sorting to result.order)
                    )
                }
                is TaskSortAndFilterResult.ActionComplete -> prevState
                is SaveSuccessful -> {
                    // SaveSuccessful emits the saved criteria on the saveSuccessful
                    // event.
                    prevState.copy(
                        saveSuccessful = OneShot(result.criteria)
                    )
                }
            }
        }
    }

    /**
     * Fills the EVENT_CREATED_BY_TITLE string with the first author's name, or with the
     * TASK_FILTER_DATE_RANGE_ALL_TIME string when no name is given. With three authors selected
     * and X as the first name, the result is that title followed by ", + 2".
     */
    private fun getAuthorsLabel(result: OnOptionsChanged): String {
        // compute the label
        val selectedAuthorsCount = result.criteria.filters.authorsEidsList.size
        val firstAuthorName =
            result.firstAuthorName ?: stringProvider.getStringById(
                R.string.TASK_FILTER_DATE_RANGE_ALL_TIME
            )

        var authorsLabel =
            stringProvider.getStringById(R.string.EVENT_CREATED_BY_TITLE, firstAuthorName)

        // One author adds no suffix; from two authors on, the suffix counts the authors beyond the
        // first.
        if (selectedAuthorsCount >= 2) {
            authorsLabel += ", + ${selectedAuthorsCount - 1}"
        }
        return authorsLabel
    }

    /**
     * Uses the assignee name when present and otherwise the all-assignees title string; the number
     * of selected assignees is never consulted.
     */
    private fun getAssigneeLabel(result: OnOptionsChanged): String {
        // compute the label
        return result.assigneeName
            ?: stringProvider
                .getStringById(R.string.TASKS_RECIPIENTS_ALL_ASSIGNEES_TITLE)
    }

    /**
     * Has three cases. A first tag name with two or more tags gives "name, + n": three tags with
     * "work" first give "work, + 2". A name alone gives just the name. No name gives the generic
     * tags title, even when tags are selected.
     */
    private fun getTagsLabel(result: OnOptionsChanged): String {
        val selectedTagCount = result.criteria.filters.tagEidList.size
        return if (result.firstTagName != null && selectedTagCount >= 2) {
            "${result.firstTagName!!}, + ${selectedTagCount - 1}"
        } else if (result.firstTagName != null) {
            result.firstTagName!!
        } else {
            stringProvider.getStringById(R.string.TITLE_TAGS)
        }
    }

    /**
     * Formats both ends with ISO_DATE_TIME into a two-element array, start first and end second. A
     * null range or a missing end yields null rather than a partial array.
     */
    private fun getCustomDateRangeString(
        dates: TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterCustom?
    ): Array<String>? {
        val startDate =
            dates?.startDate?.format(DateTimeFormatter.ISO_DATE_TIME)

        val endDate = dates?.endDate?.format(DateTimeFormatter.ISO_DATE_TIME)

        return if (startDate != null && endDate != null) {
            arrayOf(startDate, endDate)
        } else {
            null
        }
    }

    fun loadDraftOptions() {
        // Loads once, when the screen opens; the return from a sub-screen keeps the draft's edits.
        if (isInitialized()) return
        // The instance is marked before the action is posted, so any repeated call returns early
        // and the draft loads only once per instance.
        markAsInitialized()
        postAction(TaskSortAndFilterAction.LoadDraftOptions(collectionType, networkEid))
    }

    /**
     * isTrackDraftOnly is passed through unchanged; like the other posting methods that carry
     * collectionType, this needs init to have run.
     */
    fun subscribeToOptions(isTrackDraftOnly: Boolean) {
        postAction(
            TaskSortAndFilterAction.SubscribeToOptions(
                collectionType,
                isTrackDraftOnly,
                networkEid
            )
        )
    }

    /**
     * Must be called before every other method except clearDraftFilters and showAssignedByMe,
     * whose actions carry no collection type.
     */
    fun init(
        isApplyFiltersImmediately: Boolean,
        collectionType: TasksCollectionType
    ) {
        this.isApplyFiltersImmediately = isApplyFiltersImmediately
        this.collectionType = collectionType
    }

    /**
     * Like sortOptionsChanged and the other new...Selection methods, this forwards
     * isApplyFiltersImmediately unchanged, together with collectionType and networkEid.
     */
    fun newTagSelection(tagEidList: List<String>) {
        postAction(
            TaskSortAndFilterAction.NewTagSelection(
                collectionType,
                tagEidList,
                isApplyFiltersImmediately,
                networkEid
            )
        )
    }

    fun sortOptionsChanged(
        sortBy: TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting,
        sortOrder: TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order
    ) {
        postAction(
            TaskSortAndFilterAction.SortOptionsChanged(
                collectionType,
                sortBy,
                sortOrder,
                isApplyFiltersImmediately,
                networkEid
            )
        )
    }

    /**
     * The open-screen actions receive the negated flag, so when immediate application is off they
     * are passed true.
     */
    fun openSelectTagsScreen() {
        postAction(
            TaskSortAndFilterAction.OpenTagSelection(
                collectionType,
                !isApplyFiltersImmediately,
                networkEid
            )
        )
    }

    /**
     * Posts without a collection type or network id, so it can be called before init.
     */
    fun clearDraftFilters() {
        postAction(TaskSortAndFilterAction.ClearDraftFilters)
    }

    fun saveDraftOptions() {
        postAction(TaskSortAndFilterAction.SaveDraftOptions(collectionType, networkEid))
    }

    /**
     * Carries both forms of due date filter, the list form and the single choice plus custom
     * range; any of the three values may be null.
     */
    fun newDueDateFiltersSelection(
        dueDateFilters: List<TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilter>?,
        dueDateFilter: DueDateFilterNew?,
        dueDateCustomFilter: DueDateFilterCustom?
    ) {
        postAction(
            TaskSortAndFilterAction.NewDueDateFilterSelection(
                collectionType,
                dueDateFilters,
                dueDateFilter,
                dueDateCustomFilter,
                isApplyFiltersImmediately,
                networkEid
            )
        )
    }

    fun openDueDateFilterScreen() {
        postAction(
            TaskSortAndFilterAction.OpenDueDateFilterSelection(
                collectionType,
                !isApplyFiltersImmediately,
                networkEid
            )
        )
    }

    fun openAuthorFilterScreen() {
        postAction(
            TaskSortAndFilterAction.OpenAuthorFilterScreen(
                collectionType,
                !isApplyFiltersImmediately,
                networkEid
            )
        )
    }

    fun openTaskStatusFilterScreen() {
        postAction(
            TaskSortAndFilterAction.OpenTaskStatusFilterScreen(
                collectionType,
                !isApplyFiltersImmediately,
                networkEid
            )
        )
    }

    /**
     * Unlike the other open actions, this one carries no apply flag.
     */
    fun openSortAndOrderSelection() {
        postAction(
            TaskSortAndFilterAction.OpenSortAndOrderSelection(
                collectionType,
                networkEid
            )
        )
    }

    /**
     * User, group and group type are all nullable and are forwarded as given.
     */
    fun newAssigneeSelection(
        userEid: String?,
        groupEid: String?,
        groupType: GroupType?
    ) {
        postAction(
            TaskSortAndFilterAction.NewAssigneeSelection(
                collectionType,
                userEid,
                groupEid,
                groupType,
                isApplyFiltersImmediately,
                networkEid
            )
        )
    }

    /**
     * Carries only the boolean, with no collection type, network id or apply flag.
     */
    fun showAssignedByMe(showAssignedByMe: Boolean) {
        postAction(TaskSortAndFilterAction.ShowAssignedByMe(showAssignedByMe))
    }

    fun newStatusFilterSelection(
        statusFilter: TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter
    ) {
        postAction(
            TaskSortAndFilterAction.NewStatusFilterSelection(
                collectionType,
                statusFilter,
                isApplyFiltersImmediately,
                networkEid
            )
        )
    }

    fun newAuthorSelection(usersEids: List<String>) {
        postAction(
            TaskSortAndFilterAction.NewAuthorsFilterSelection(
                collectionType,
                usersEids,
                isApplyFiltersImmediately,
                networkEid
            )
        )
    }
}
