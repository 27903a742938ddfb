/*
 * Lets the user edit a draft of sort and filter criteria for one task collection, rendering each
 * TaskSortAndFilterState from TaskSortAndFilterViewModel and forwarding every user choice back to
 * it. onViewCreated reads the collection type from the navigation arguments, wires the back-press
 * hook, starts the view model on the draft options, and picks up any results left in the back
 * stack's saved state by the due-date and status screens. onChanged writes the criteria into radio
 * buttons, the switch and the row badges, and turns each open* value in the state into an activity
 * launch or a navigation. Activity results come back through the registered launchers into the
 * view model's new*Selection methods. The done menu item saves the draft, and only a
 * saveSuccessful value in a later state logs the apply event and leaves the screen.
 */
package com.vallelix.feature.tasks.sorting

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.vallelix.dagger.MainDispatcher
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.navigateSafe
import com.vallelix.extensions.setCompoundButtonTintList
import com.vallelix.extensions.setCompoundDrawablesRelativeTint
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.toInt
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.groupSelectionLauncher
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.feature.tasks.list.fromSharedTaskCollectionType
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.AssigneeFilterType
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilter
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterCustom
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterNew
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Filters
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter
import com.vallelix.feature.tasks.tags.SelectTagsActivity
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.SelectUsersActivity
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.NetworkColors
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import com.vallelix.viewmodel.selectusers.TaskAuthorsInfo

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTaskSortFilterOptionsBinding
import nl.vallelix.vallelix.databinding.IncludeTaskFilterBinding

/**
 * The fragment is itself the Observer of the view model's state, so every emission lands in
 * onChanged.
 */
@AndroidEntryPoint
class TaskSortFilterOptionsFragment : Hilt_TaskSortFilterOptionsFragment(), Observer<TaskSortAndFilterState> {
    companion object {
        /**
         * Creates an instance without an arguments bundle, yet onViewCreated reads collectionType
         * through navArgs, so arguments must be set before the view is created.
         */
        fun newInstance(): TaskSortFilterOptionsFragment = TaskSortFilterOptionsFragment()
    }

    @MainDispatcher
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher
    /**
     * Stays null when the hosting activity does not implement BridgeViewModel; in that case no
     * back-press hook is installed.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null
    private val args by navArgs<TaskSortFilterOptionsFragmentArgs>()
    /**
     * Assigned in onViewCreated before any state can be rendered; onChanged and
     * openAuthorFilterSelectionScreen map it with fromSharedTaskCollectionType for the
     * destinations they open.
     */
    lateinit var collectionType: TaskRepository.TasksCollectionType
    private val viewModel: TaskSortAndFilterViewModel by viewModels()
    /**
     * Assigned only when shared storage returns a network id; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkEid: String

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    /**
     * The assignee picker hands its SelectedRecipientExtra straight to
     * handleAssigneeSelectionResult.
     */
    private val selectAssigneeRecipientLauncher by groupSelectionLauncher() {
        handleAssigneeSelectionResult(it)
    }

    /**
     * Both launchers are registered as field initialisers, so registration happens while the
     * fragment is being created; any result other than RESULT_OK is dropped without touching the
     * view model.
     */
    private val selectTagsRecipientLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        handleNewTagSelectionResult(result)
    }

    private val selectTaskAuthorsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        handleNewAuthorSelectionResult(result)
    }

    /**
     * Renders a state in a fixed order: criteria into the controls first, then the open*
     * navigation values, then visibility, errors and the save outcome.
     */
    override fun onChanged(value: TaskSortAndFilterState) {
        // A null criteria leaves every control as it is, for example while the draft is still
        // loading.
        value.criteria?.let { criteria ->
            setSortBySelection(criteria.sortBy)
            setSortingOrderSelection(criteria.order)
            binding.switchAssignedByMe.isChecked = criteria.filters.showAssignedByMe
            updateTagsText(criteria.filters.tagEidList.size)
            // Only whether the range differs from DueDateFilterNew.ALL reaches the badge;
            // dueDateFilterList plays no part in it.
            updateDueDateBadge((criteria.filters.dueDateFilter != DueDateFilterNew.ALL).toInt())
            updateAssigneeBadge(criteria.filters.assigneeFilterList.size)
            updateAuthorBadge(criteria.filters.authorsEidsList)
            updateStatusBadge(criteria.filters.statusFilter)
        }

        // Each open* value is read with get(value), and only a non-null result starts a launch or
        // a navigation.
        value.openTagSelection.get(value)?.let {
            // The current tag eids are copied into an ArrayList for the intent.
            selectTagsRecipientLauncher.launch(
                SelectTagsActivity.newIntent(
                    requireContext(),
                    ArrayList(it),
                    true
                )
            )
        }

        value.openDueDateFilterSelection.get(value)?.let {
            // Due-date filters travel as their enum ordinals, so an OVERDUE entry arrives as
            // OVERDUE.ordinal; the receiving screen must map the ints back through the same
            // DueDateFilter order.
            findNavController().navigateSafe(
                TaskSortFilterOptionsFragmentDirections.actionToTaskDueDateFilterScreen(
                    it.map { dueDateFilterItem -> dueDateFilterItem.ordinal }.toIntArray(),
                )
            )
        }

        // The pair's first value is sent as its DueDateFilterNew ordinal and the collection type
        // by name; the second value is passed unchanged.
        value.openDueDateFilterSelectionNew.get(value)?.let {
            findNavController().navigateSafe(
                TaskSortFilterOptionsFragmentDirections.actionToTaskDueDateFilterScreenNew(
                    it.first.ordinal,
                    collectionType.fromSharedTaskCollectionType().name,
                    it.second
                )
            )
        }

        value.openAuthorFilterSelection.get(value)?.let {
            openAuthorFilterSelectionScreen(it)
        }

        // The current status is sent as its StatusFilter ordinal; the chosen value returns through
        // the "STATUS_FILTER" saved-state key.
        value.openTaskStatusFilterSelection.get(value)?.let {
            findNavController().navigateSafe(
                TaskSortFilterOptionsFragmentDirections.actionToTaskStatusFilterScreen(
                    it.ordinal,
                    collectionType.fromSharedTaskCollectionType().name
                )
            )
        }

        binding.btnClearFilters.btnClearFilters.isVisible = value.showClearFiltersButton
        // The tags row is made visible again on every emission, whatever the criteria.
        tagsBinding.root.isVisible = true

        value.error.get(value)?.let { error ->
            ErrorHandler.handleError(requireActivity(), error)
        }

        // saveSuccessful carries the criteria that were saved; they are logged before leaving so
        // the event matches what was applied.
        value.saveSuccessful.get(value)?.let { criteria ->
            logApplySortingEvent(criteria.order, criteria.sortBy, criteria.filters)
            findNavController().navigateUp()
        }
    }

    /**
     * Opens the user picker pre-filtered with the current author eids; TaskAuthorsInfo gets true
     * only when the collection maps to MY_TASKS.
     */
    private fun openAuthorFilterSelectionScreen(authorEids: List<String>) {
        val intent = SelectUsersActivity.newIntent(
            context = requireContext(),
            networkEid = networkEid,
            title = getString(R.string.TASK_FILTER_OPTION_CREATED_BY),
            filteredIds = authorEids,
            taskAuthorsInfo = TaskAuthorsInfo(
                collectionType.fromSharedTaskCollectionType() == TasksListFragment.TasksCollectionType.MY_TASKS
            )
        )
        selectTaskAuthorsLauncher.launch(intent)
    }

    /**
     * Returns the root from the view-binding delegate; inflater and container are not used here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Steps run in order: the collection type must be set before initViewModels, viewModel.init
     * and setupViews, which all depend on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true) // Enables the done icon
        // fromValue returning null for an unknown argument ends the screen with an
        // IllegalStateException.
        collectionType = TaskRepository.TasksCollectionType.fromValue(args.collectionType)
            ?: throw IllegalStateException("Invalid collection type")
        initViewModels()
        val networkEid = sharedStorageUtils.getNetworkEid()
        if (networkEid != null) {
            this.networkEid = networkEid
        } else {
            // Popping the back stack does not return from this method, so the remaining setup
            // still runs with networkEid left unassigned.
            findNavController().popBackStack()
        }
        // The view model is initialised for this collection before the draft is loaded and the
        // subscription starts.
        viewModel.init(false, collectionType)
        viewModel.loadDraftOptions()
        viewModel.subscribeToOptions(true)
        // Re-created views run this again after returning from the due-date or status screens,
        // which is when their saved-state results are read.
        handleDueDateResult()
        handleStatusFilterResult()
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.check_menu, menu)
        // Tints the done icon with the network's toolbar foreground colour using SRC_ATOP.
        menu.findItem(R.id.actionDone).icon?.setColorFilter(
            PorterDuffColorFilter(
                NetworkColors.getInstance().toolbarFgColor,
                PorterDuff.Mode.SRC_ATOP
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.actionDone -> {
            // Only starts the save; the screen closes once a state with saveSuccessful arrives in
            // onChanged.
            viewModel.saveDraftOptions()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private val binding: FragmentTaskSortFilterOptionsBinding by ViewBindingDelegate(
        FragmentTaskSortFilterOptionsBinding::inflate
    )

    /**
     * These getters read binding on every call, so they are only valid while the view exists.
     */
    private val tagsBinding: IncludeTaskFilterBinding
        get() = binding.filterOptionTag
    private val dueDateBinding: IncludeTaskFilterBinding
        get() = binding.filterOptionDueDate
    private val assigneeBinding: IncludeTaskFilterBinding
        get() = binding.filterOptionAssignee
    private val authorBinding: IncludeTaskFilterBinding
        get() = binding.filterOptionAuthor
    private val statusBinding: IncludeTaskFilterBinding
        get() = binding.filterOptionStatus

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        val checkedColor = NetworkColors.getInstance().accentColorForWhiteBackground
        val uncheckedColor = ContextCompat.getColor(requireContext(), R.color.alto)
        val thumbColor = ContextCompat.getColor(requireContext(), R.color.white)
        // Alpha 80 of 255 gives the switch track roughly 31% opacity of the accent colour.
        val trackColor = ColorUtils.setAlphaComponent(checkedColor, 80)
        binding.radioSortByDueDate.setCompoundDrawablesRelativeTint(checkedColor, uncheckedColor, 2)
        binding.radioSortByTaskName.setCompoundDrawablesRelativeTint(checkedColor, uncheckedColor, 2)
        binding.radioSortDescending.setCompoundDrawablesRelativeTint(checkedColor, uncheckedColor, 2)
        binding.radioSortAscending.setCompoundDrawablesRelativeTint(checkedColor, uncheckedColor, 2)
        binding.switchAssignedByMe.setCompoundButtonTintList(
            checkedColor,
            thumbColor,
            trackColor,
            uncheckedColor
        )
        // A new sort-by choice resets the order to its default and saves both selections exactly
        // once.
        binding.radioGrpSortBy.setOnCheckedChangeListener { _, checkedId ->
            // Detach the order listener so setting the default order doesn't save twice
            binding.radioGrpSortOrder.setOnCheckedChangeListener(null)
            when (checkedId) {
                // Creation date defaults to descending; due date and task name fall into the else
                // branch and default to ascending.
                R.id.radioSortByCreationDate -> {
                    // Selects for date Descending by default
                    binding.radioSortDescending.isChecked = true
                }
                else -> {
                    // Other sortings default to ascending
                    binding.radioSortAscending.isChecked = true
                }
            }
            // Re-attaches the shared order listener, so later order clicks save again.
            binding.radioGrpSortOrder.setOnCheckedChangeListener(groupSortOrderListener)
            saveSortOptions()
        }

        authorBinding.root.isVisible = true
        authorBinding.textView.setText(R.string.TASK_FILTER_OPTION_CREATED_BY)
        authorBinding.root.setOnClickListener {
            // The author screen is opened through the view model, which answers with
            // openAuthorFilterSelection in a later state.
            viewModel.openAuthorFilterScreen()
        }

        statusBinding.textView.setText(R.string.TASK_FILTER_STATUS_TITLE)
        statusBinding.root.setOnClickListener {
            viewModel.openTaskStatusFilterScreen()
        }

        tagsBinding.root.setOnClickListener {
            viewModel.openSelectTagsScreen()
        }

        dueDateBinding.textView.setText(R.string.TASK_SORT_OPTION_DUE_DATE)
        dueDateBinding.root.setOnClickListener {
            viewModel.openDueDateFilterScreen()
        }

        // The assignee row is shown only for OTHER_TASKS, but its click handler is set for every
        // collection.
        val isFilterByAssigneeEnabled = collectionType == TaskRepository.TasksCollectionType.OTHER_TASKS
        assigneeBinding.root.setVisible(isFilterByAssigneeEnabled)
        assigneeBinding.textView.setText(R.string.TASK_SORT_OPTION_ASSIGNEE)
        assigneeBinding.root.setOnClickListener {
            // The picker is opened with RecipientPickerForTasks(true, title); a multi-group result
            // is ignored in handleAssigneeSelectionResult.
            selectAssigneeRecipientLauncher.launch(
                GroupSelectionActivity.getIntent(
                    requireContext(),
                    GroupSelectionCollectionType.RecipientPickerForTasks(
                        true,
                        getString(R.string.TITLE_FILTER_BY)
                    )
                )
            )
        }

        binding.btnClearFilters.btnClearFilters.setOnClickListener {
            // Clears only the draft; nothing is applied until done is pressed.
            viewModel.clearDraftFilters()
            analyticsWrapper.logEvent(Event.SimpleEvent("[TF] Clear Filters"))
        }

        // The "assigned by me" filter is hidden
        binding.containerAssignedByMe.setVisible(false)
        binding.dividerAssignedByMe.root.setVisible(false)
        // onChanged sets isChecked from the criteria, and an actual change there also runs this
        // listener and sends the same value back.
        binding.switchAssignedByMe.setOnCheckedChangeListener { _, isChecked ->
            viewModel.showAssignedByMe(isChecked)
        }

        // Bottom padding follows the window insets so the clear button stays above the system bar.
        binding.btnClearFilters.layoutClearFilters.updatePaddingFromInsets(UiExt.Position.BOTTOM)
    }

    /**
     * initialize the FragmentBridgeViewModel viewModels and register to observe for any back press events
     */
    private fun initViewModels() {
        // Needs viewLifecycleOwner and findNavController, so it must run from onViewCreated or
        // later.
        val activity = requireActivity()
        if (activity is BridgeViewModel) {
            fragmentBridgeViewModel = ViewModelProvider(activity).get(FragmentBridgeViewModel::class.java).apply {
                // Back presses on the taskSortAndFilterScreen destination log a cancel event
                // through the bridge view model.
                executeOnBackPressViaOverride(viewLifecycleOwner, findNavController(), R.id.taskSortAndFilterScreen) {
                    logCancelSortingEvent() // called when back button/ press back navgation action is clicked
                }
            }
        }

        // Observing with viewLifecycleOwner ties delivery to the view, so rendering stops when the
        // view is destroyed.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    private fun handleNewTagSelectionResult(result: ActivityResult) {
        // Missing data or a missing extra becomes an empty list, which is passed on as a selection
        // of no tags.
        val tags = result.data?.getStringArrayListExtra("SELECTED_TAG_EID_LIST")
        viewModel.newTagSelection(tags.orEmpty())
    }

    private fun handleAssigneeSelectionResult(selectedAssignee: GroupSelectionActivity.SelectedRecipientExtra) {
        // A group yields its eid and type; a user yields only the first eid, so extra users are
        // dropped and an empty list gives a null userEid.
        when (selectedAssignee) {
            is GroupSelectionActivity.SelectedRecipientExtra.Group -> viewModel.newAssigneeSelection(
                userEid = null,
                groupEid = selectedAssignee.groupEid,
                groupType = selectedAssignee.groupType
            )
            is GroupSelectionActivity.SelectedRecipientExtra.User -> viewModel.newAssigneeSelection(
                userEid = selectedAssignee.userEids.firstOrNull(),
                groupEid = null,
                groupType = null
            )
            // multiple groups are ignored
            is GroupSelectionActivity.SelectedRecipientExtra.Groups -> {}
        }
    }

    private fun handleDueDateResult() {
        // All three keys are removed on every call, so a result is applied once and not again when
        // the view is re-created.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            val dateFilter = get<ArrayList<DueDateFilter>>("DUE_DATE_FILTER")
            val range = get<DueDateFilterNew>("EXTRA_DATE_RANGE")
            val custom = get<DueDateFilterCustom>("EXTRA_CUSTOM_DATE_RANGE")
            // A custom range alone is not applied; a list or a range must also be present.
            if (dateFilter != null || range != null) {
                viewModel.newDueDateFiltersSelection(dateFilter, range, custom)
            }
            remove<ArrayList<DueDateFilter>>("DUE_DATE_FILTER")
            remove<DueDateFilterNew>("EXTRA_DATE_RANGE")
            remove<DueDateFilterCustom>("EXTRA_CUSTOM_DATE_RANGE")
        }
    }

    private fun handleNewAuthorSelectionResult(result: ActivityResult) {
        // Null data changes nothing; a missing extra becomes an empty author list.
        result.data?.let { data ->
            val authors = data.getStringArrayListExtra("SELECTED_USERS_EIDS").orEmpty()
            viewModel.newAuthorSelection(authors)
        }
    }

    private fun handleStatusFilterResult() {
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            // The status key is removed only when a value was found, right after logging the
            // choice and passing it on.
            get<StatusFilter>("STATUS_FILTER")?.let { status ->
                val filterStatusString = when (status) {
                    StatusFilter.UNCOMPLETED -> "Incomplete only"
                    StatusFilter.COMPLETED -> "Completed only"
                    StatusFilter.ALL -> "All"
                }
                val params = mapOf("Status selection" to filterStatusString)
                analyticsWrapper.logEvent(Event.SimpleEvent("[TF] Apply Status", params))
                viewModel.newStatusFilterSelection(status)
                remove<StatusFilter>("STATUS_FILTER")
            }
        }
    }

    /**
     * The listener is created lazily per view lifecycle; setupViews installs it through the
     * sort-by listener, so order clicks save only after a sort-by change.
     */
    private val groupSortOrderListener by ViewLifecycleAwareDelegate {
        RadioGroup.OnCheckedChangeListener { _, _ ->
            saveSortOptions()
        }
    }

    /**
     * Reads both radio groups at call time, so it has to run after both hold a checked button.
     */
    private fun saveSortOptions() {
        viewModel.sortOptionsChanged(getSortBySelection(), getSortOrderSelection())
    }

    private fun getSortBySelection(): Sorting {
        // An empty group reports no checked id and falls through to the IllegalStateException.
        return when (binding.radioGrpSortBy.checkedRadioButtonId) {
            R.id.radioSortByCreationDate -> Sorting.CREATION_DATE
            R.id.radioSortByDueDate -> Sorting.DUE_DATE
            R.id.radioSortByTaskName -> Sorting.TASK_NAME
            else -> throw IllegalStateException("Unknown sortBy id!")
        }
    }

    private fun getSortOrderSelection(): Order {
        return when (binding.radioGrpSortOrder.checkedRadioButtonId) {
            R.id.radioSortAscending -> Order.ASCENDING
            R.id.radioSortDescending -> Order.DESCENDING
            else -> throw IllegalStateException("Unknown sortOrder id!")
        }
    }

    /**
     * Checking a different button triggers the sort-by listener, so rendering a state can also
     * save the sort options.
     */
    private fun setSortBySelection(sortBy: Sorting) {
        when (sortBy) {
            Sorting.DUE_DATE -> binding.radioSortByDueDate.isChecked = true
            Sorting.CREATION_DATE -> binding.radioSortByCreationDate.isChecked = true
            Sorting.TASK_NAME -> binding.radioSortByTaskName.isChecked = true
        }
    }

    private fun setSortingOrderSelection(sortBy: Order) {
        when (sortBy) {
            Order.ASCENDING -> binding.radioSortAscending.isChecked = true
            Order.DESCENDING -> binding.radioSortDescending.isChecked = true
        }
    }

    /**
     * The assignee badge is a plain dot with no count, shown when at least one assignee filter
     * exists.
     */
    private fun updateAssigneeBadge(assigneeSize: Int) {
        assigneeBinding.badge.setVisible(assigneeSize > 0)
        assigneeBinding.badge.setLetters("")
        assigneeBinding.badge.setBackgroundPaint(NetworkColors.getInstance().accentColorForWhiteBackground)
    }

    /**
     * The due-date badge shows its number as text and is hidden at 0.
     */
    private fun updateDueDateBadge(dueDateSize: Int) {
        dueDateBinding.badge.setVisible(dueDateSize > 0)
        dueDateBinding.badge.setLetters(dueDateSize.toString())
        dueDateBinding.badge.setBackgroundPaint(NetworkColors.getInstance().accentColorForWhiteBackground)
    }

    private fun updateAuthorBadge(authorFilter: List<String>) {
        authorBinding.badge.setVisible(authorFilter.isNotEmpty())
        authorBinding.badge.setLetters("")
        authorBinding.badge.setBackgroundPaint(NetworkColors.getInstance().accentColorForWhiteBackground)
    }

    private fun updateStatusBadge(statusFilter: StatusFilter) {
        // UNCOMPLETED is the only status without a badge; COMPLETED and ALL both show one.
        statusBinding.badge.setVisible(statusFilter != StatusFilter.UNCOMPLETED)
        statusBinding.badge.setLetters("")
        statusBinding.badge.setBackgroundPaint(NetworkColors.getInstance().accentColorForWhiteBackground)
    }

    /**
     * With tags the badge shows the count, for example 3; without tags the title is followed by
     * the show-all label and the badge is hidden.
     */
    private fun updateTagsText(tagSize: Int) {
        if (tagSize > 0) {
            tagsBinding.textView.text = getString(R.string.TITLE_TAG)
            tagsBinding.badge.setVisible(true)
            tagsBinding.badge.setLetters(tagSize.toString())
            tagsBinding.badge.setBackgroundPaint(NetworkColors.getInstance().accentColorForWhiteBackground)
        } else {
            tagsBinding.textView.text = "${getString(R.string.TITLE_TAG)} - ${getString(R.string.TASK_LIST_SHOW_ALL_OPTION)}"
            tagsBinding.badge.setVisible(false)
        }
    }

    /**
     * Builds the apply event from the saved criteria, turning each enum into a fixed label.
     */
    private fun logApplySortingEvent(sortOrder: Order, sortBy: Sorting, filters: Filters) {
        val orderSelection = when (sortOrder) {
            Order.ASCENDING -> "Ascending"
            Order.DESCENDING -> "Descending"
        }
        val sortingSelection = when (sortBy) {
            Sorting.DUE_DATE -> "Due date"
            Sorting.CREATION_DATE -> "Creation Date"
            Sorting.TASK_NAME -> "Task name"
        }
        val numberOfTags = filters.tagEidList.size
        // Uses dueDateFilterList, not dueDateFilter; joinToString's default separator gives
        // "Overdue, Within 1 week" for [OVERDUE, DUE_IN_A_WEEK].
        val dueDateSelection = when {
            filters.dueDateFilterList.isEmpty() -> "None"
            else -> filters.dueDateFilterList.joinToString {
                when (it) {
                    DueDateFilter.DUE_IN_A_WEEK -> "Within 1 week"
                    DueDateFilter.OVERDUE -> "Overdue"
                }
            }
        }
        // One label per assignee filter, joined the same way, or "None" when the list is empty.
        val typeOfAssignee = when {
            filters.assigneeFilterList.isEmpty() -> "None"
            else -> filters.assigneeFilterList.joinToString {
                when (it.type) {
                    AssigneeFilterType.INDIVIDUAL -> "Individual"
                    AssigneeFilterType.BUSINESS_UNIT -> "Business Unit"
                    AssigneeFilterType.DEPARTMENT -> "Department"
                    AssigneeFilterType.LOCAL_DEPARTMENT -> "Local Department"
                    AssigneeFilterType.GROUP -> "Group"
                }
            }
        }

        // The tag count is sent as a string, for example "2".
        val params: MutableMap<String, String> = mutableMapOf()
        params["Sorting order"] = orderSelection
        params["Sorting options"] = sortingSelection
        params["No. of tags"] = "$numberOfTags"
        params["Due date selection"] = dueDateSelection
        params["Type of assignee"] = typeOfAssignee

        analyticsWrapper.logEvent(Event.SimpleEvent("[TS] Apply Task Sorting ", params))
    }

    private fun logCancelSortingEvent() {
        // Logged from the back-press hook that initViewModels installs.
        analyticsWrapper.logEvent(Event.SimpleEvent("[TS] Cancel Task Sorting"))
    }
}
