/*
 * Shows one collection of tasks, either the user's own or other people's, in a paged,
 * pull-to-refresh list with a row of sort and filter chips above it. List state comes from the
 * activity-scoped TasksViewModel through onChanged(TasksState), which picks this collection's
 * slice and diffs its items into the adapter. Chip labels and navigation requests come from a
 * fragment-scoped TaskSortAndFilterViewModel through the private onChanged overload. A chip click
 * asks that view model to open a picker, and its one-shot events then navigate or launch an
 * activity. Picker results come back through activity result launchers or through the back stack
 * SavedStateHandle, which handleQuickFiltersResults reads on each view creation. Row actions go
 * either to the view model or to the host's TasksListener.
 */
package com.vallelix.feature.tasks.list

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.TaskDelegate
import com.vallelix.dagger.MainDispatcher
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.navigateSafe
import com.vallelix.extensions.sendAnalyticsEventForTaskCompletion
import com.vallelix.extensions.sendAnalyticsForInitiateTaskEditing
import com.vallelix.extensions.sendAnalyticsForInitiateTaskRemoval
import com.vallelix.extensions.sendAnalyticsForTaskRemoval
import com.vallelix.extensions.setUpAnimationLoopingAtEnd
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.extensions.getVisible
import com.vallelix.extensions.setVisible
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.groupselection.GroupSelectionActivity.SelectedRecipientExtra
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.groupSelectionLauncher
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.tasks.data.TaskOperation
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.data.TaskUiModel
import com.vallelix.feature.tasks.data.TaskUiModel.TaskItemUiModel
import com.vallelix.feature.tasks.data.TasksState
import com.vallelix.feature.tasks.home.TasksFragment
import com.vallelix.feature.tasks.home.TasksFragmentDirections
import com.vallelix.feature.tasks.home.TasksViewModel
import com.vallelix.feature.tasks.other.DeleteTaskConfirmationDialogFragment
import com.vallelix.feature.tasks.other.TasksFeedbackDelegate
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterState
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterViewModel
import com.vallelix.feature.tasks.tags.SelectTagsActivity
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.DividerItemDecoration
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.SelectUsersActivity
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.DialogUtils
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.argumentOrDefault
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import com.vallelix.viewmodel.selectusers.TaskAuthorsInfo
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTasksListBinding

/**
 * Also implements Observer<TasksState>, so onViewCreated can register the fragment itself as the
 * observer of task list state.
 */
@AndroidEntryPoint
class TasksListFragment() : Hilt_TasksListFragment(), Observer<TasksState> {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    @Inject @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject lateinit var sharedStorageUtils: SharedStorageUtils

    /**
     * Scoped to the activity, so every list fragment in the same activity shares one TasksState
     * and onChanged picks out only this instance's slice.
     */
    internal val viewModel: TasksViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each instance keeps its own sort and filter criteria, started in
     * onViewCreated with this instance's collection type.
     */
    private val sortAndFilterViewModel: TaskSortAndFilterViewModel by viewModels()
    private val adapter by ViewLifecycleAwareDelegate { DelegatableAdapter() }
    /**
     * Falls back to MY_TASKS unless one of the companion factories set it; it decides which state
     * slice, refresh call, fetch call and delete call this instance uses.
     */
    private var tasksCollectionType by argumentOrDefault(TasksCollectionType.MY_TASKS)
    private val binding by ViewBindingDelegate { FragmentTasksListBinding.inflate(it) }
    /**
     * Only assigned in initViewModels when the host activity implements BridgeViewModel; while
     * null, the activity configuration update in onViewCreated is skipped.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null
    /**
     * Built by setupLoadMoreListener, which needs the adapter and tasksCollectionType. It is added
     * as a scroll listener and gets its paging flags from each TasksState.
     */
    private val loadMoreListener by ViewLifecycleAwareDelegate(::setupLoadMoreListener)
    /**
     * Held so onDestroyView can dismiss an edit confirmation that is still showing when the view
     * goes away.
     */
    private var editTaskConfirmationDialog: Dialog? = null
    /**
     * Read from shared storage on first use, which is when the author filter screen opens; the !!
     * throws NullPointerException if nothing is stored at that moment.
     */
    private val networkEid by lazy {
        sharedStorageUtils.getNetworkEid()!!
    }

    /**
     * Set in onAttach. Used to open task details and to forward edit and duplicate operations to
     * the host.
     */
    internal lateinit var listener: TasksFragment.TasksListener

    /**
     * Converted to TaskRepository.TasksCollectionType by toSharedTaskCollectionType and back by
     * fromSharedTaskCollectionType. Its name is passed as a navigation argument so picker screens
     * can tag their results with it.
     */
    enum class TasksCollectionType {
        MY_TASKS, OTHER
    }

    companion object {

        @JvmField
        val FULL_TAG: String = TasksListFragment::class.java.name

        /**
         * Key in the back stack SavedStateHandle naming the collection a picker result belongs to.
         * handleQuickFiltersResults leaves results alone when this value differs from its own
         * collection type.
         */
        const val EXTRA_TARGET_TASK_TYPE = "EXTRA_TARGET_TASK_TYPE"

        /**
         * Creates an instance for the MY_TASKS collection; getOthersInstance below does the same
         * for OTHER.
         */
        fun getMyTasksInstance() =
            TasksListFragment().apply {
                tasksCollectionType = TasksCollectionType.MY_TASKS
            }

        fun getOthersInstance() =
            TasksListFragment().apply {
                tasksCollectionType = TasksCollectionType.OTHER
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Unchecked cast: if the hosting context does not implement TasksListener, attaching
        // throws ClassCastException.
        listener = context as TasksFragment.TasksListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the default network color to the loading spinner that onChanged shows and hides.
        NetworkColorUtils.setDefaultProgressBarColor(binding.progressBar)

        binding.filtersHorizontalScrollView.setVisible(true)
        // Must run before the chips are used: it sets every click listener and shows the assignee
        // chip only for OTHER.
        setupFilterButtons(tasksCollectionType)

        binding.tasksRecyclerView.tag = tasksCollectionType
        binding.tasksRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.tasksRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.tasksRecyclerView.adapter = adapter

        // Draws a divider tinted with the message line color; R.id.taskContentLayout is handed to
        // the decoration together with the context.
        binding.tasksRecyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), R.id.taskContentLayout).apply {
                divider?.setTint(requireContext().getColorCompat(R.color.message_lines_color))
            }
        )
        binding.tasksRecyclerView.addOnScrollListener(loadMoreListener)

        // Task rows report three events: a checkbox toggle, which logs analytics and then updates
        // the task status, a tap, which opens the detail screen, and a request for the options
        // sheet. Feedback rows report an image URL to open.
        adapter.addDelegate(
            TaskDelegate(
                { task, checked ->
                    analyticsWrapper.sendAnalyticsEventForTaskCompletion(task.dueDate, task.taskType.type, checked)

                    viewModel.updateTaskStatus(task.eid, checked)
                },
                { task ->
                    listener.openTaskDetailScreen(task.eid, tasksCollectionType)
                },
                { task ->
                    showTaskOptions(task)
                }
            )
        ).addDelegate(
            TasksFeedbackDelegate { imageClickUrl ->
                openFeedbackUrl(imageClickUrl)
            }
        )

        // Has to run before the updateActivityConfiguration call below, because
        // fragmentBridgeViewModel stays null until it does.
        initViewModels()

        viewModel.observeUiState(viewLifecycleOwner, this)
        sortAndFilterViewModel.observeUiState(viewLifecycleOwner, ::onChanged)
        // Starts the sort and filter view model for this collection before it subscribes to its
        // options, so the criteria it emits match this tab.
        sortAndFilterViewModel.init(true, tasksCollectionType.toSharedTaskCollectionType())
        sortAndFilterViewModel.subscribeToOptions(false)

        fragmentBridgeViewModel?.updateActivityConfiguration(R.id.tasksScreen, getActivityConfiguration())

        // A pull refreshes only this instance's collection, and the refreshing flag from the next
        // TasksState stops the spinner.
        binding.pullToRefreshLayout.setOnRefreshListener {
            when (tasksCollectionType) {
                TasksCollectionType.MY_TASKS -> viewModel.refreshMyTasksData()
                TasksCollectionType.OTHER -> viewModel.refreshOtherTasksData()
            }
        }

        // Runs last, after both observers are registered, so criteria changes applied from a
        // returning picker reach the chips through the sort and filter observer.
        handleQuickFiltersResults()
    }

    override fun onResume() {
        super.onResume()

        // The empty view can become visible while the fragment is not resumed, and showEmptyView
        // then skips the animation; this call starts it once the fragment resumes.
        if (binding.emptyViewLayout.root.getVisible()) playEmptyAnimation()
    }

    override fun onDestroyView() {
        // Dismisses the edit confirmation dialog before the view is torn down.
        editTaskConfirmationDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregisters the author picker launcher when the fragment itself is destroyed.
        selectTaskAuthorsLauncher.unregister()
        super.onDestroy()
    }

    override fun onChanged(value: TasksState) {
        // For example, an OTHER instance reads value.otherTasksState and ignores myTasksState
        // entirely, even if that slice changed.
        val collectionState = when (tasksCollectionType) {
            TasksCollectionType.MY_TASKS -> value.myTasksState
            TasksCollectionType.OTHER -> value.otherTasksState
        }

        binding.pullToRefreshLayout.setRefreshing(collectionState.isRefreshing)

        loadMoreListener.setHasMore(!collectionState.hasMoreData)
        // The same loading flag drives the scroll listener and the progress bar below.
        loadMoreListener.setLoading(collectionState.isLoading)

        when {
            collectionState.isLoading -> {
                binding.progressBar.show()
            }
            else -> {
                binding.progressBar.hide()
            }
        }

        // A non-null result from scrollTopOneShot.get(value) smoothly scrolls the list back to its
        // first row.
        collectionState.scrollTopOneShot.get(value)?.let {
            binding.tasksRecyclerView.smoothScrollToPosition(0)
        }

        when {
            // The empty view appears only when the slice is empty and not loading. An empty slice
            // that is still loading goes to showContent, so the current rows stay until loading
            // ends.
            collectionState.isEmpty && !collectionState.isLoading -> showEmptyView()
            else -> showContent(collectionState.items)
        }
    }

    /**
     * Overload picked by parameter type and registered as a function reference in onViewCreated.
     * Chips are refreshed only when criteria is non-null; the author, tag and assignee labels come
     * ready-made in the state.
     */
    private fun onChanged(uiState: TaskSortAndFilterState) {
        uiState.criteria?.let { criteria ->
            updateChipSortAndOrder(criteria)
            updateChipDueDate(criteria)
            updateChipAuthors(uiState.authorsLabel)
            updateChipStatus(criteria)
            updateChipTags(uiState.tagsLabel)
            updateChipAssignee(uiState.assigneeLabel)
        }

        // Sort field and order travel as enum ordinals and the collection as its name. The
        // receiving screen has to map them back with the same enums, so reordering enum constants
        // changes their meaning.
        uiState.openSortAndOrderSelection.get(uiState)?.let { (sortBy, order) ->
            findNavController().navigateSafe(
                TasksFragmentDirections.actionToTaskSortScreen(
                    sortBy.ordinal,
                    order.ordinal,
                    tasksCollectionType.name
                )
            )
        }

        // The due date screen receives the filter's ordinal, the collection name and the extra
        // arguments the view model supplied with the event.
        uiState.openDueDateFilterSelectionNew.get(uiState)?.let { (dueDateFilterNew, additionalArgs) ->
            findNavController().navigateSafe(
                TasksFragmentDirections.actionToTaskDueDateFilterScreenNew(
                    dueDateFilterNew.ordinal,
                    tasksCollectionType.name,
                    additionalArgs
                )
            )
        }

        // Author selection opens an activity instead of a navigation destination, and its result
        // returns through selectTaskAuthorsLauncher.
        uiState.openAuthorFilterSelection.get(uiState)?.let { authorEids ->
            openAuthorFilterSelectionScreen(authorEids)
        }

        uiState.openTaskStatusFilterSelection.get(uiState)?.let { statusFilter ->
            findNavController().navigateSafe(
                TasksFragmentDirections.actionToTaskStatusFilterScreen(
                    statusFilter.ordinal,
                    tasksCollectionType.name
                )
            )
        }

        // The selected tag eids are copied into an ArrayList for the intent, and the result comes
        // back through selectTagsRecipientLauncher.
        uiState.openTagSelection.get(uiState)?.let { selectedTagEids ->
            selectTagsRecipientLauncher.launch(
                SelectTagsActivity.newIntent(requireContext(), arrayListOf(*selectedTagEids.toTypedArray()), false)
            )
        }

        // The tags chip is made visible after every sort and filter state, whether or not criteria
        // was present.
        binding.tagsChip.visibility = View.VISIBLE
    }

    private fun handleQuickFiltersResults() {
        // Picker screens write their results into the current back stack entry's handle, and this
        // fragment reads them there after navigating back.
        val savedState = findNavController().currentBackStackEntry?.savedStateHandle

        // Returns at once when no result is pending, which is the usual case on a first launch.
        val targetCollectionType = savedState?.get<TasksCollectionType>(EXTRA_TARGET_TASK_TYPE) ?: return

        if (targetCollectionType == tasksCollectionType) {
            // Only the first matching branch runs. Keys belonging to other branches stay in the
            // handle, but the target key is removed below, so they are not read again unless a
            // later result sets it once more.
            when {
                savedState.contains("SORT_BY") && savedState.contains("SORT_DIRECTION") -> {
                    handleSortAndFilterResult(savedState)
                }
                savedState.contains("EXTRA_DATE_RANGE") && savedState.contains("EXTRA_CUSTOM_DATE_RANGE") -> {
                    handleDueDateResult(savedState)
                }
                savedState.contains("STATUS_FILTER") -> {
                    handleStatusFilterResult(savedState)
                }
            }

            // Removing the target key stops a recreated view from applying the same result twice.
            savedState.remove<TasksCollectionType>(EXTRA_TARGET_TASK_TYPE)
        }
    }

    /**
     * The sort change is applied only when both values are present, and both keys are removed
     * either way.
     */
    private fun handleSortAndFilterResult(savedState: SavedStateHandle) {
        val sortBy = savedState.get<TaskSortAndFilterCriteria.Sorting>("SORT_BY")
        val sortDirection = savedState.get<TaskSortAndFilterCriteria.Order>("SORT_DIRECTION")

        if (sortBy != null && sortDirection != null) {
            sortAndFilterViewModel.sortOptionsChanged(sortBy, sortDirection)
        }

        savedState.remove<TaskSortAndFilterCriteria.Sorting>("SORT_BY")
        savedState.remove<TaskSortAndFilterCriteria.Order>("SORT_DIRECTION")
    }

    /**
     * The custom range is optional and may be passed as null; the change is applied only when the
     * preset range is present. Both keys are removed in every case.
     */
    private fun handleDueDateResult(savedState: SavedStateHandle) {
        val dueDateRange = savedState.get<TaskSortAndFilterCriteria.DueDateFilterNew>("EXTRA_DATE_RANGE")
        val customDateRange = savedState.get<TaskSortAndFilterCriteria.DueDateFilterCustom>("EXTRA_CUSTOM_DATE_RANGE")

        if (dueDateRange != null) {
            sortAndFilterViewModel.newDueDateFiltersSelection(
                null, dueDateRange, customDateRange
            )
        }

        savedState.remove<TaskSortAndFilterCriteria.DueDateFilterNew>("EXTRA_DATE_RANGE")
        savedState.remove<TaskSortAndFilterCriteria.DueDateFilterCustom>("EXTRA_CUSTOM_DATE_RANGE")
    }

    /**
     * Applies the status filter when present and always removes its key.
     */
    private fun handleStatusFilterResult(savedState: SavedStateHandle) {
        val statusFilter = savedState.get<TaskSortAndFilterCriteria.StatusFilter>("STATUS_FILTER")
        if (statusFilter != null) {
            sortAndFilterViewModel.newStatusFilterSelection(statusFilter)
        }
        savedState.remove<TaskSortAndFilterCriteria.StatusFilter>("STATUS_FILTER")
    }

    /**
     * A single group sets the group filter with no user. A multi-group result is ignored. A user
     * result takes only the first eid, and an empty list gives a null user.
     */
    private fun handleAssigneeSelectionResult(selectedAssignee: SelectedRecipientExtra) = when (selectedAssignee) {
        is SelectedRecipientExtra.Group -> sortAndFilterViewModel.newAssigneeSelection(
            userEid = null,
            groupEid = selectedAssignee.groupEid,
            groupType = selectedAssignee.groupType
        )
        is SelectedRecipientExtra.Groups -> {}
        is SelectedRecipientExtra.User -> sortAndFilterViewModel.newAssigneeSelection(
            userEid = selectedAssignee.userEids.firstOrNull(),
            groupEid = null,
            groupType = null
        )
    }

    /**
     * Registered as a property initializer because the activity result API only allows
     * registration before the fragment is created.
     */
    private val selectTagsRecipientLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == RESULT_OK) handleNewTagSelectionResult(result)
    }

    /**
     * Forwards the picked recipient to handleAssigneeSelectionResult.
     */
    private val selectAssigneeRecipientLauncher by groupSelectionLauncher {
        handleAssigneeSelectionResult(it)
    }

    /**
     * Acts only on RESULT_OK with intent data. If the SELECTED_USERS_EIDS extra is missing, an
     * empty list is passed, and a cancelled pick changes nothing.
     */
    private val selectTaskAuthorsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            it.data?.let { data ->
                sortAndFilterViewModel.newAuthorSelection(
                    data.getStringArrayListExtra("SELECTED_USERS_EIDS").orEmpty()
                )
            }
        }
    }

    /**
     * A missing intent or a missing extra both produce an empty tag list, which is passed on as
     * the new selection.
     */
    private fun handleNewTagSelectionResult(result: ActivityResult) {
        val selectedTagEids = result.data?.getStringArrayListExtra("SELECTED_TAG_EID_LIST")
            ?: emptyList()

        sortAndFilterViewModel.newTagSelection(selectedTagEids)
    }

    /**
     * Converts the java.net.URL to an android Uri so an ACTION_VIEW intent can open it.
     */
    private fun openFeedbackUrl(url: URL) {
        requireContext().startActivityOrInform(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())))
    }

    /**
     * Opens the options sheet for one task and maps each chosen option to an action. Any option
     * not listed below does nothing.
     */
    private fun showTaskOptions(task: TaskItemUiModel) {
        MessageOptionsFragment.newInstance(
            messageEid = task.eid,
            messageType = MessageModel.Type.TASK.type
        ).apply {
            setListener(
                object : MessageOptionsFragment.ActionsListener {
                    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) =
                        when (actionData.optionType) {
                            OptionType.TRANSLATE -> viewModel.translate(task.eid)
                            OptionType.REMOVE_TRANSLATION -> viewModel.removeTranslation(task.eid)
                            OptionType.EDIT -> {
                                analyticsWrapper.sendAnalyticsForInitiateTaskEditing(task.taskType.type)

                                // Analytics are sent first. A group task with several recipients
                                // then asks for confirmation before editing, while other tasks go
                                // straight to the edit operation.
                                if (task.isMultipleRecipientsForGroupTask) {
                                    showEditTaskConfirmation(task)
                                } else {
                                    this@TasksListFragment.listener.performTaskOperation(
                                        TaskOperation.Edit(task.eid, task.taskType.type)
                                    )
                                }
                            }
                            OptionType.DUPLICATE -> {
                                this@TasksListFragment.listener.performTaskOperation(
                                    TaskOperation.Duplicate(task.eid, task.taskType.type, origin = "task list")
                                )
                            }
                            // Removal analytics are sent here, before confirmation, and
                            // sendAnalyticsForTaskRemoval runs again only if the user confirms.
                            OptionType.DELETE -> {
                                analyticsWrapper.sendAnalyticsForInitiateTaskRemoval(task.taskType.type)
                                showRemoveTaskConfirmationDialog(task)
                            }
                            else -> Unit
                        }
                }
            )
        }.show(childFragmentManager, MessageOptionsFragment.TAG)
    }

    /**
     * FragmentBridgeViewModel is taken from the activity's ViewModelProvider, so it is shared with
     * the activity.
     */
    private fun initViewModels() {
        if (requireActivity() is BridgeViewModel) {
            fragmentBridgeViewModel = ViewModelProvider(requireActivity()).get(FragmentBridgeViewModel::class.java)
        }
    }

    private fun showEmptyView() {
        // For example, with 3 rows shown, a diff to an empty list animates them out; when the
        // adapter is already empty, the diff is skipped.
        if (adapter.items.isNotEmpty()) {
            val oldItems = adapter.items
            val newItems = listOf<TaskUiModel>()

            adapter.setItemsWithDiffs(newItems, CommonDiffUtilCallback(oldItems, newItems))
        }

        binding.emptyViewLayout.root.setVisible(true)

        // The animation starts only while resumed, and onResume covers the other case.
        if (isResumed) {
            playEmptyAnimation()
        }
    }

    /**
     * Diffs the new rows against what the adapter shows now, then hides the empty view and stops
     * its animation.
     */
    private fun showContent(items: List<TaskUiModel>) {
        val oldList = adapter.items
        val newList = items

        adapter.setItemsWithDiffs(newList, CommonDiffUtilCallback(oldList, newList))

        binding.emptyViewLayout.root.setVisible(false)
        stopEmptyAnimation()
    }

    private fun playEmptyAnimation() {
        // The guard keeps onResume and showEmptyView from restarting an animation that is already
        // running.
        if (binding.emptyViewLayout.emptyTasksAnimationView.isAnimating) return
        binding.emptyViewLayout.emptyTasksAnimationView.setUpAnimationLoopingAtEnd()
        binding.emptyViewLayout.emptyTasksAnimationView.playAnimation()
    }

    private fun stopEmptyAnimation() {
        binding.emptyViewLayout.emptyTasksAnimationView.cancelAnimation()
    }

    /**
     * Passes the tasks title and fixed values to the activity through the bridge view model.
     */
    private fun getActivityConfiguration() =
        ActivityConfiguration(
            getString(R.string.TASKS_TITLE),
            0f,
            FabState.NONE,
            false,
            false,
            false
        )

    /**
     * The offset is the number of rows already in the adapter; for example, with 20 rows loaded,
     * the next fetch asks for data starting at offset 20.
     */
    internal fun setupLoadMoreListener() =
        LoadMoreListener(adapter) {
            val offset = adapter.items.size

            when (tasksCollectionType) {
                TasksCollectionType.MY_TASKS -> viewModel.fetchMyTasksData(offset)
                TasksCollectionType.OTHER -> viewModel.fetchOtherTasksData(offset)
            }
        }

    private fun setupFilterButtons(tasksCollectionType: TasksCollectionType) {
        // The assignee chip is shown only for the OTHER collection.
        binding.assigneeChip.setVisible(tasksCollectionType == TasksCollectionType.OTHER)
        // The all filters chip is made non-checkable, so a tap only navigates and never toggles
        // it.
        binding.allFiltersChip.isCheckable = false

        // Opens the full sort and filter screen with the repository collection type's value as its
        // argument.
        binding.allFiltersChip.setOnClickListener {
            findNavController().navigateSafe(
                TasksFragmentDirections.actionTasksScreenToTaskSortAndFilterScreen(
                    tasksCollectionType.toSharedTaskCollectionType().value
                )
            )
        }
        binding.sortAndOrderChip.setOnClickListener {
            sortAndFilterViewModel.openSortAndOrderSelection()
        }
        binding.dueDateChip.setOnClickListener {
            sortAndFilterViewModel.openDueDateFilterScreen()
        }
        binding.statusChip.setOnClickListener {
            sortAndFilterViewModel.openTaskStatusFilterScreen()
        }
        binding.tagsChip.setOnClickListener {
            sortAndFilterViewModel.openSelectTagsScreen()
        }
        // Unlike the other chips, this one launches its picker directly instead of going through
        // the view model; the result goes to handleAssigneeSelectionResult.
        binding.assigneeChip.setOnClickListener {
            selectAssigneeRecipientLauncher.launch(
                GroupSelectionActivity.getIntent(
                    requireContext(),
                    GroupSelectionCollectionType.RecipientPickerForTasks(true, getString(R.string.TASK_SORT_OPTION_ASSIGNEE))
                )
            )
        }
        binding.authorChip.setOnClickListener {
            sortAndFilterViewModel.openAuthorFilterScreen()
        }
    }

    /**
     * Opens a multi-select user picker with no minimum number of users, pre-selecting the current
     * author eids and telling it whether this is the user's own collection.
     */
    private fun openAuthorFilterSelectionScreen(authorEids: List<String>) {
        selectTaskAuthorsLauncher.launch(
            SelectUsersActivity.newIntent(
                context = requireContext(),
                networkEid = networkEid,
                selectedEids = authorEids,
                numRequiredUsers = 0,
                title = getString(R.string.TASK_FILTER_OPTION_CREATED_BY),
                selectMultiple = true,
                taskAuthorsInfo = TaskAuthorsInfo(
                    isMyTasks = tasksCollectionType == TasksCollectionType.MY_TASKS,
                )
            )
        )
    }

    /**
     * Stores the dialog before showing it, so a dialog still open when the view is destroyed can
     * be dismissed; confirming sends the edit operation to the host.
     */
    internal fun showEditTaskConfirmation(task: TaskItemUiModel) {
        editTaskConfirmationDialog = DialogUtils.buildEditTaskConfirmationDialog(requireContext()) {
            listener.performTaskOperation(TaskOperation.Edit(task.eid, task.taskType.type))
        }

        editTaskConfirmationDialog?.show()
    }

    /**
     * The dialog text depends on who created the task and on whether it has several group
     * recipients. On confirm, analytics are sent and the delete call matching this collection
     * runs.
     */
    internal fun showRemoveTaskConfirmationDialog(task: TaskItemUiModel) {
        val fragment = DeleteTaskConfirmationDialogFragment.newInstance(
            isCreatedByActiveUser = task.isCreatedByActiveUser,
            authorName = task.authorName,
            isMultipleRecipientsForGroupTask = task.isMultipleRecipientsForGroupTask
        ).apply {
            setListener {
                analyticsWrapper.sendAnalyticsForTaskRemoval(task.taskType.type)

                when (tasksCollectionType) {
                    TasksCollectionType.MY_TASKS -> viewModel.deleteMyTask(task.eid)
                    TasksCollectionType.OTHER -> viewModel.deleteOtherTask(task.eid)
                }
            }
        }

        fragment.show(childFragmentManager, DeleteTaskConfirmationDialogFragment.TAG)
    }

    private fun updateChipSortAndOrder(criteria: TaskSortAndFilterCriteria) {
        // Both this mapping and the sort field mapping below are exhaustive expression whens, so
        // adding an enum constant fails to compile until a branch is added.
        val drawableRes = when (criteria.order) {
            TaskSortAndFilterCriteria.Order.ASCENDING -> R.drawable.ic_sort_ascending
            TaskSortAndFilterCriteria.Order.DESCENDING -> R.drawable.ic_sort_descending
        }

        val textRes = when (criteria.sortBy) {
            TaskSortAndFilterCriteria.Sorting.DUE_DATE -> R.string.TASK_SORT_OPTION_DUE_DATE
            TaskSortAndFilterCriteria.Sorting.CREATION_DATE -> R.string.TASK_SORT_OPTION_CREATION_DATE
            TaskSortAndFilterCriteria.Sorting.TASK_NAME -> R.string.TASK_SORT_OPTION_TASK_NAME
        }

        binding.sortAndOrderChip.apply {
            setChipIconResource(drawableRes)
            text = getString(textRes)
        }
    }

    private fun updateChipDueDate(criteria: TaskSortAndFilterCriteria) {
        val textRes = when (criteria.filters.dueDateFilter) {
            TaskSortAndFilterCriteria.DueDateFilterNew.ALL -> R.string.TASK_FILTER_DATE_RANGE_ALL_TIME
            TaskSortAndFilterCriteria.DueDateFilterNew.NEXT_WEEK -> R.string.TASK_FILTER_DATE_RANGE_1_WEEK_FUTURE
            TaskSortAndFilterCriteria.DueDateFilterNew.THREE_MONTHS -> R.string.TASK_FILTER_DATE_RANGE_3_MONTHS
            TaskSortAndFilterCriteria.DueDateFilterNew.SIX_MONTHS -> R.string.TASK_FILTER_DATE_RANGE_6_MONTHS
            TaskSortAndFilterCriteria.DueDateFilterNew.ONE_YEAR -> R.string.TASK_FILTER_DATE_RANGE_1_YEAR
            TaskSortAndFilterCriteria.DueDateFilterNew.CUSTOM -> R.string.LABEL_CUSTOM
        }

        // The chip shows the due date label followed by the range, joined by a single space.
        binding.dueDateChip.text = getString(R.string.TASK_DETAIL_DUE_DATE) + " " + getString(textRes)
    }

    private fun updateChipAuthors(authorsLabel: String?) {
        // A null label is set as-is on the chip.
        binding.authorChip.text = authorsLabel
    }

    private fun updateChipStatus(criteria: TaskSortAndFilterCriteria) {
        val textRes = when (criteria.filters.statusFilter) {
            TaskSortAndFilterCriteria.StatusFilter.ALL -> R.string.TASK_FILTER_STATUS_ALL
            TaskSortAndFilterCriteria.StatusFilter.UNCOMPLETED -> R.string.TASK_FILTER_STATUS_OPEN
            TaskSortAndFilterCriteria.StatusFilter.COMPLETED -> R.string.TASK_FILTER_STATUS_COMPLETED
        }

        binding.statusChip.text = getString(textRes)
    }

    private fun updateChipTags(tagsLabel: String?) {
        binding.tagsChip.text = tagsLabel
    }

    private fun updateChipAssignee(assigneeLabel: String?) {
        binding.assigneeChip.text = assigneeLabel
    }

    /**
     * Private to this class; the public reverse mapping is fromSharedTaskCollectionType below.
     */
    private fun TasksCollectionType.toSharedTaskCollectionType() =
        when (this) {
            TasksCollectionType.MY_TASKS -> TaskRepository.TasksCollectionType.MY_TASKS
            TasksCollectionType.OTHER -> TaskRepository.TasksCollectionType.OTHER_TASKS
        }
}

/**
 * Maps the repository type back to a fragment type and throws IllegalStateException for any
 * repository value other than MY_TASKS or OTHER_TASKS.
 */
fun TaskRepository.TasksCollectionType.fromSharedTaskCollectionType(): TasksListFragment.TasksCollectionType =
    when (this) {
        TaskRepository.TasksCollectionType.MY_TASKS -> TasksListFragment.TasksCollectionType.MY_TASKS
        TaskRepository.TasksCollectionType.OTHER_TASKS -> TasksListFragment.TasksCollectionType.OTHER
        else -> throw IllegalStateException("Cannot map type: $this")
    }
