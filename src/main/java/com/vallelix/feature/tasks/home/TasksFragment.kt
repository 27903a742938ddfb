/*
 * Hosts the tasks home screen: a two-page pager holding the MY_TASKS and OTHER task lists,
 * switched from a toolbar dropdown instead of by swiping. State arrives from the activity-scoped
 * TasksViewModel through onChanged, which handles one-shot events (errors, refetch, deleted and
 * completed tasks) and then refreshes the tab labels, dropdown text and filter badge. Results from
 * other screens come back through setResultListener, and the dropdown's bottom sheet comes back
 * through onOptionSelected. Every confirmation snackbar except the edit one has an action that
 * goes back to the view model or the host listener, and analyticsWrapper logs both showing the
 * snackbar and tapping its action.
 */
package com.vallelix.feature.tasks.home

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.vallelix.dagger.MainDispatcher
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.makeSnackbar
import com.vallelix.extensions.makeTaskDuplicationCompleteSnackbar
import com.vallelix.extensions.navigateSafe
import com.vallelix.feature.tasks.data.TaskOperation
import com.vallelix.feature.tasks.data.TasksState
import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.feature.tasks.type.TaskOptionsBottomSheetDialogFragment
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.fragments.ViewPagerAdapter
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.ListenForTaskUpdatesUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.ColorUtil
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import com.vallelix.viewmodel.ViewLifecycleAwareDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTasksBinding

/**
 * Acts as the state observer, the pager's page source and the bottom sheet's callback, so all
 * three paths feed into this one instance.
 */
@AndroidEntryPoint
@Suppress("TooManyFunctions", "UnnecessaryAbstractClass")
class TasksFragment :
    Hilt_TasksFragment(),
    Observer<TasksState>,
    ViewPagerAdapter.ViewPagerDelegate,
    TaskOptionsBottomSheetDialogFragment.Listener {

    companion object {
        @JvmField
        val FULL_TAG: String = TasksFragment::class.java.name

        /**
         * Request key for create, edit and duplicate results; the bundle carries
         * EXTRA_TASK_OPERATION, EXTRA_TASK_EID and EXTRA_TASK_TITLE.
         */
        const val RESULT_TASK_OPERATION = "RESULT_TASK_OPERATION"
        /**
         * Request key for delete results; only the eid and title extras are read for it.
         */
        const val RESULT_TASK_DELETED = "RESULT_TASK_DELETED"
        const val EXTRA_TASK_OPERATION = "EXTRA_TASK_OPERATION"
        const val EXTRA_TASK_EID = "EXTRA_TASK_EID"
        const val EXTRA_TASK_TITLE = "EXTRA_TASK_TITLE"
    }

    /**
     * Injected by Hilt before onCreate returns, so it must not be read from a constructor or field
     * initializer.
     */
    @MainDispatcher
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var toggleRepository: FeatureToggleRepositoryCo

    @Inject
    lateinit var listenForTaskUpdatesUseCase: ListenForTaskUpdatesUseCase

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Fixed page count returned by getCount; it must match the two positions that createFragment
     * and getName handle.
     */
    private val pageCount = 2
    /**
     * Scoped to the activity, so the view model and its subscriptions outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val viewModel: TasksViewModel by activityViewModels()
    /**
     * Tracks the page the user is on and tells the compose screen which collection a new task
     * belongs to; it starts at MY_TASKS to match page 0.
     */
    private var selectedTaskOption: TasksListFragment.TasksCollectionType =
        TasksListFragment.TasksCollectionType.MY_TASKS

    private val binding by ViewBindingDelegate(FragmentTasksBinding::inflate)
    /**
     * Recreated for each view lifecycle, so a rebuilt view never reuses an adapter tied to an old
     * view; `this` supplies the page count, fragments and names.
     */
    private val adapter by ViewLifecycleAwareDelegate { (ViewPagerAdapter(childFragmentManager, this)) }
    /**
     * Kept on the fragment instance, so it stays false when the view is destroyed and rebuilt, for
     * example after returning from the compose screen.
     */
    private var isFirstOpen = true
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null
    private var snackbar: Snackbar? = null
    private lateinit var listener: TasksListener
    /**
     * Each new value makes the activity rebuild its options menu so the filter badge shows the
     * current filter count.
     */
    private var badgeCount: Int = 0
        set(value) {
            field = value
            requireActivity().invalidateOptionsMenu()
        }

    /**
     * The host activity must implement this interface; onAttach casts the context to it.
     */
    interface TasksListener {
        fun openTaskDetailScreen(
            taskEid: String,
            tasksCollectionType: TasksListFragment.TasksCollectionType? = null
        )

        fun performTaskOperation(taskOperation: TaskOperation)
    }

    /**
     * Starts listening for task updates for the fragment's whole lifetime, not just its view, so
     * updates keep arriving while another screen covers this one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenForTaskUpdatesUseCase.connect()
    }

    override fun onDestroy() {
        // Paired with connect in onCreate and called before super so the listener is released
        // while the fragment is still valid.
        listenForTaskUpdatesUseCase.disconnect()
        super.onDestroy()
    }

    /**
     * The one-shot fields are read through get, and each handler runs only when that returns
     * non-null, so an event is not handled again when the same state is delivered later. The
     * counts and badge are applied on every delivery.
     */
    override fun onChanged(value: TasksState) {
        value.errorOneShot.get(value)?.let { error -> ErrorHandler.handleError(requireActivity(), error) }
        value.sortFilterVisibleOneShot.get(value)?.let { fetchTasks() }
        value.taskDeletedOneShot.get(value)?.let { (eid, title) -> showTaskDeletedSnackbar(eid, title) }
        value.completedTaskTitleOneShot.get(value)?.let { eid -> showTaskCompletedSnackbar(eid) }
        badgeCount = value.filterCountData
        showTabsCount(value.myTasksTotalCount, value.otherTasksTotalCount)
        showTaskCollectionTypeCount(
            value.tasksCollectionType,
            value.myTasksTotalCount,
            value.otherTasksTotalCount
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement TasksListener.
        listener = context as TasksListener
    }

    /**
     * Order matters: initViewModel must run before updateActivityConfiguration, or
     * fragmentBridgeViewModel is still null and the call is skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCustomToolbar()
        setupEdgeToEdge()
        setViewPager()
        setResultListener()
        setHasOptionsMenu(true)
        setupTabLayout()
        initViewModel()
        viewModel.observeUiState(viewLifecycleOwner, this)
        // The full subscribe happens only on the first view creation, while subscribeToEmitter is
        // repeated for each new view.
        if (isFirstOpen) {
            viewModel.subscribe()
            isFirstOpen = false
        }
        viewModel.subscribeToEmitter()
        fragmentBridgeViewModel?.updateActivityConfiguration(
            R.id.tasksScreen,
            getActivityConfiguration()
        )
        // The floating button has a single add action that opens the compose screen for the
        // collection currently shown.
        binding.composeTaskFab.state = FabState.SINGLE(FabAction.ADD)
        binding.composeTaskFab.selectionListener = {
            openComposeTaskScreen(selectedTaskOption)
        }
    }

    private fun setupCustomToolbar() {
        val toolbarView = binding.toolbarInclude
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        setBackClickListener()
        NetworkColorUtils.updateToolbarAndSystemBarsColors(
            requireActivity(),
            binding.toolbarInclude.toolbar,
            binding.appBarLayout
        )
        setDropdownBackgroundColor()
        setBackButtonColor()
        // The toggle button shows the title text and its drawables in the toolbar foreground
        // color.
        setDropdownTitleColor(toolbarView.toggleButton, NetworkColors.getInstance().toolbarFgColor)
        setDropdownClickListener()
    }

    private fun setupEdgeToEdge() {
        binding.composeTaskFab.updatePaddingFromInsets(UiExt.Position.BOTTOM)
    }

    private fun setBackClickListener() {
        binding.toolbarInclude.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setViewPager() {
        // The dropdown replaces the tab strip: tabs stay hidden and swiping is off, so pages
        // change only through showTaskCollectionTypeCount.
        binding.toolbarInclude.toggleButton.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.setSwipeEnabled(false)
    }

    private fun setDropdownBackgroundColor() {
        // The pill background is a brightened shade of the toolbar background so it stands out
        // against the bar.
        binding.toolbarInclude.toggleButton.background = getDropdownBackgroundDrawable(
            ColorUtil.brightenToolbarColor(NetworkColors.getInstance().toolbarBgColor)
        )
    }

    private fun setBackButtonColor() {
        binding.toolbarInclude.backButton.setColorFilter(NetworkColors.getInstance().toolbarFgColor)
    }

    private fun getDropdownBackgroundDrawable(color: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // Radius in pixels scaled by screen density; at density 2.0 this gives 50 px.
            cornerRadius = 25 * resources.displayMetrics.density
        }

    private fun setDropdownTitleColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
        // SRC_IN keeps each drawable's shape but paints it entirely in the given color; null slots
        // are skipped.
        textView.compoundDrawablesRelative.filterNotNull().forEach {
            it.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        }
    }

    private fun setDropdownClickListener() {
        binding.toolbarInclude.toggleButton.setOnClickListener {
            // The bottom sheet is shown in the child fragment manager, which lets it reach this
            // fragment as its Listener, and the choice returns through onOptionSelected.
            TaskOptionsBottomSheetDialogFragment.newInstance().show(
                childFragmentManager,
                "OptionsBottomSheetDialogFragment"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    override fun onOptionSelected(taskCollectionType: TasksListFragment.TasksCollectionType) {
        // Only forwards the choice; the pager page and dropdown text change later, when the new
        // state reaches onChanged.
        viewModel.onOptionSelected(taskCollectionType)
    }

    private fun setResultListener() {
        setFragmentResultListener(RESULT_TASK_OPERATION) { _, bundle ->
            val taskEid = bundle.getString(EXTRA_TASK_EID)
            val taskTitle = bundle.getString(EXTRA_TASK_TITLE)
            // From API 33 the typed getSerializable overload is used; older versions fall back to
            // the deprecated untyped call.
            val taskOperation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    EXTRA_TASK_OPERATION,
                    Serializable::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(EXTRA_TASK_OPERATION)
            }
            when (taskOperation) {
                TaskOperation.Create::class.java -> {
                    if (!taskEid.isNullOrEmpty() && !taskTitle.isNullOrEmpty()) {
                        showTaskCreatedSnackbar(taskEid, taskTitle)
                    }
                }

                TaskOperation.Edit::class.java -> {
                    taskTitle?.run { showTaskEditedSnackbar(this) }
                }

                TaskOperation.Duplicate::class.java -> {
                    if (!taskEid.isNullOrEmpty() && !taskTitle.isNullOrEmpty()) {
                        showTaskDuplicatedSnackbar(taskEid, taskTitle)
                    }
                }
            }
        }

        // Shows the same undo snackbar as a deleted-task event from the view model, and only when
        // both eid and title are present and non-empty.
        setFragmentResultListener(RESULT_TASK_DELETED) { _, bundle ->
            val taskEid = bundle.getString(EXTRA_TASK_EID)
            val taskTitle = bundle.getString(EXTRA_TASK_TITLE)
            if (!taskEid.isNullOrEmpty() && !taskTitle.isNullOrEmpty()) {
                showTaskDeletedSnackbar(taskEid, taskTitle)
            }
        }
    }

    private fun showTabsCount(totalMyTasksCount: Int, totalOtherTasksCount: Int) {
        // With both totals at zero, the labels are shown without counts instead of showing zero.
        if (totalMyTasksCount == 0 && totalOtherTasksCount == 0) {
            binding.tabLayout
                .getTabAt(0)
                ?.text = getString(R.string.TASK_LIST_TAB_TITLE_MY_TASKS)
            binding.tabLayout
                .getTabAt(1)
                ?.text = getString(R.string.TASK_LIST_TAB_TITLE_OTHER_TASKS)
            binding.tabLayout
                .getTabAt(1)
                ?.text = getString(R.string.TASK_LIST_TAB_TITLE_ADMIN)
        } else {
            binding.tabLayout
                .getTabAt(0)
                ?.text = getString(R.string.TASK_LIST_TAB_TITLE_MY_TASKS_WITH_COUNT, totalMyTasksCount)
            binding.tabLayout
                .getTabAt(1)
                ?.text = getString(R.string.TASK_LIST_TAB_TITLE_OTHER_TASKS_WITH_COUNT, totalOtherTasksCount)
            binding.tabLayout
                .getTabAt(1)
                ?.text = getString(R.string.TASK_LIST_TAB_TITLE_ADMIN_WITH_COUNT, totalOtherTasksCount)
        }
    }

    private fun showTaskCollectionTypeCount(
        taskOptionType: TasksListFragment.TasksCollectionType,
        totalMyTasksCount: Int,
        totalOtherTasksCount: Int
    ) {
        // The no-count title is used only when both totals are zero; if either is non-zero, both
        // options show counts.
        val isEmptyTaskList = totalMyTasksCount == 0 && totalOtherTasksCount == 0
        when (taskOptionType) {
            TasksListFragment.TasksCollectionType.MY_TASKS -> {
                // Changes the page without animation. For example, MY_TASKS with totals 3 and 0
                // selects page 0 and shows the MY_TASKS_WITH_COUNT text filled with 3.
                binding.viewPager.setCurrentItem(0, false)
                updateTaskOptionText(
                    isEmptyTaskList,
                    R.string.TASK_LIST_TAB_TITLE_MY_TASKS,
                    R.string.TASK_LIST_TAB_TITLE_MY_TASKS_WITH_COUNT,
                    totalMyTasksCount
                )
            }

            TasksListFragment.TasksCollectionType.OTHER -> {
                binding.viewPager.setCurrentItem(1, false)
                updateTaskOptionText(
                    isEmptyTaskList,
                    R.string.TASK_LIST_TAB_TITLE_ADMIN,
                    R.string.TASK_LIST_TAB_TITLE_ADMIN_WITH_COUNT,
                    totalOtherTasksCount
                )
            }
        }
    }

    private fun updateTaskOptionText(isEmptyTaskList: Boolean, baseStringRes: Int, countStringRes: Int, count: Int) {
        // Chooses between the plain title and the formatted title with the count inserted as its
        // format argument.
        binding.toolbarInclude.toggleButton.text = if (isEmptyTaskList) {
            getString(baseStringRes)
        } else {
            getString(countStringRes, count)
        }
    }

    private fun setupTabLayout() {
        val tabLayout = binding.tabLayout
        NetworkColorUtils.updateTabLayoutColors(tabLayout)
        // Links the hidden tab strip to the pager so its tabs follow the adapter's pages and
        // names.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = 0
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // not used
                }

                override fun onPageSelected(position: Int) {
                    // Any position other than 0 is treated as OTHER, which matches the two-page
                    // adapter.
                    selectedTaskOption = if (position == 0) {
                        TasksListFragment.TasksCollectionType.MY_TASKS
                    } else {
                        TasksListFragment.TasksCollectionType.OTHER
                    }
                    sendAnalyticsEventForTabTracking(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // not used
                }
            }
        )
    }

    private fun showTaskCreatedSnackbar(taskEid: String, taskTitle: String) {
        // The reference is replaced each time, so it holds only the most recently shown snackbar.
        snackbar = requireActivity().makeSnackbar(
            getString(R.string.TASK_CREATE_SUCCESSFUL, taskTitle),
            5000
        ).setAction(R.string.ACTION_VIEW) {
            sendAnalyticsForSnackbarAction("New", "Details")
            // Opens task details through the host activity, without a collection type.
            listener.openTaskDetailScreen(taskEid = taskEid)
        }
        snackbar?.show()
        sendAnalyticsForSnackbar("New")
    }

    private fun showTaskEditedSnackbar(taskTitle: String) {
        snackbar = requireActivity().makeSnackbar(
            getString(R.string.TASK_EDIT_SUCCESSFUL, taskTitle),
            5000
        )
        snackbar?.show()
        sendAnalyticsForSnackbar("Edit")
    }

    private fun showTaskDuplicatedSnackbar(taskEid: String, taskTitle: String) {
        // The undo callback removes the duplicate through the view model using the eid of the new
        // copy.
        snackbar = requireActivity()
            .makeTaskDuplicationCompleteSnackbar(taskTitle = taskTitle) {
                sendAnalyticsForSnackbarAction("Duplicate", "Undo")
                viewModel.undoTaskDuplication(taskEid)
            }
        snackbar?.show()
        sendAnalyticsForSnackbar("Duplicate")
    }

    private fun showTaskDeletedSnackbar(taskEid: String, taskTitle: String) {
        snackbar = requireActivity().makeSnackbar(
                getString(R.string.TASK_DELETE_SUCCESSFUL, taskTitle),
                5000
            ).setAction(R.string.ACTION_UNDO) {
                sendAnalyticsForSnackbarAction("Delete", "Undo")
                // Undo asks the view model to restore the deleted task by its eid.
                viewModel.undoDeleteTask(taskEid) }
        snackbar?.show()
        sendAnalyticsForSnackbar("Delete")
    }

    private fun showTaskCompletedSnackbar(taskEid: String) {
        snackbar = requireActivity().makeSnackbar(getString(R.string.TASK_COMPLETED), 5000).apply {
            setAction(R.string.ACTION_UNDO) {
                sendAnalyticsForSnackbarAction("Complete", "Undo")
                // Undo marks the task as not completed again instead of restoring a snapshot.
                viewModel.updateTaskStatus(
                    taskEid = taskEid,
                    isCompleted = false
                )
            }
        }
        snackbar?.show()
        sendAnalyticsForSnackbar("Complete")
    }

    /**
     * Reloads both collections so the counts on both options stay in step.
     */
    private fun fetchTasks() {
        viewModel.fetchMyTasksData()
        viewModel.fetchOtherTasksData()
    }

    override fun getCount(): Int = pageCount

    /**
     * Position 0 is the MY_TASKS list; every other position is the others list.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0) {
        TasksListFragment.getMyTasksInstance()
    } else {
        TasksListFragment.getOthersInstance()
    }

    override fun getName(position: Int): String = if (position == 0) {
        requireContext().getString(R.string.TASK_LIST_TAB_TITLE_MY_TASKS)
    } else {
        requireContext().getString(R.string.TASK_LIST_TAB_TITLE_OTHER_TASKS)
    }

    private fun openComposeTaskScreen(taskOptionType: TasksListFragment.TasksCollectionType) {
        sendAnalyticsForInitiateTaskCreation()
        val taskOperation = TaskOperation.Create(taskOptionType)
        findNavController().navigateSafe(
            TasksFragmentDirections.actionToComposeTaskScreen(taskOperation)
        )
    }

    private fun initViewModel() {
        val activity = requireActivity()
        // The bridge view model is created only when the host implements BridgeViewModel;
        // otherwise the field stays null and later calls through it are skipped.
        if (activity is BridgeViewModel) {
            fragmentBridgeViewModel = ViewModelProvider(activity)[FragmentBridgeViewModel::class.java]
        }
    }

    private fun getActivityConfiguration() =
        ActivityConfiguration(getString(R.string.TASKS_TITLE), 0f, FabState.NONE, false, false)

    private fun sendAnalyticsEventForTabTracking(tabPosition: Int) {
        // Logged on each page change, including the programmatic changes made by
        // showTaskCollectionTypeCount.
        val event = if (tabPosition == 0) {
            Event.SimpleEvent("[TM] My tasks")
        } else {
            Event.SimpleEvent("[TM] Other tasks")
        }
        analyticsWrapper.logEvent(event)
    }

    private fun sendAnalyticsForInitiateTaskCreation() {
        analyticsWrapper.logEvent(Event.SimpleEvent("[TM] Initiate task creation"))
    }

    /**
     * Logged when a confirmation appears; confirmationType is one of New, Edit, Duplicate, Delete
     * or Complete.
     */
    private fun sendAnalyticsForSnackbar(confirmationType: String) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                "[TM] Task System Confirmation",
                mapOf("Confirmation Type" to confirmationType)
            )
        )
    }

    /**
     * Logged when a snackbar action is tapped, pairing the confirmation type with the chosen
     * action (Details or Undo).
     */
    private fun sendAnalyticsForSnackbarAction(confirmationType: String, action: String) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                "[TM] System Confirmation Action",
                mapOf(
                    "Confirmation Type" to confirmationType,
                    "Action" to action
                )
            )
        )
    }
}
