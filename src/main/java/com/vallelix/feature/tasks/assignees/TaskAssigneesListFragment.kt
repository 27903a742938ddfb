/*
 * Shows one section of a task's assignees, completed or not, chosen by the collectionType
 * argument. On view creation it observes the view model's UI state and subscribes to the task's
 * assignees. On a fresh start it also requests the first page at offset 0. Each state update picks
 * this tab's section, shows its rows, the progress bar and the empty text, and hands any error to
 * ErrorHandler. Further pages are requested from the row-bound listener as the list nears its end,
 * starting at the current row count.
 */
package com.vallelix.feature.tasks.assignees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.argument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

/**
 * One section of a task's assignees, completed or not completed, paged from the server into
 * TaskAssigneesRepository and shown from there.
 */
@AndroidEntryPoint
class TaskAssigneesListFragment : Hilt_TaskAssigneesListFragment(), Observer<TaskAssigneesListUiState> {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepositoryCo

    private val viewModel: TaskAssigneesListViewModel by viewModels()

    private val taskEid: String by argument()
    private val collectionType: TaskAssigneesCollectionType by argument()
    private val isMultipleRecipientsForGroupTask: Boolean by argument()

    private val adapter = DelegatableAdapter()
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView: TextView

    /**
     * The section state last seen in onChanged. It is null until the first update, and the paging
     * listener does nothing until then.
     */
    private var collectionState: TaskAssigneesListUiState.TaskAssigneesCollectionState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_task_assignees_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.requireViewById(R.id.taskAssigneesProgressBar)
        emptyView = view.requireViewById(R.id.taskAssigneesEmptyTextView)
        emptyView.setText(R.string.ALL_PEOPLE_SUBTITLE_TASK_ASSIGNEES)

        adapter.addDelegate(TaskAssigneeAdapterDelegate())
        // Binding a row near the end loads the next page while more are left.
        adapter.setItemBoundListener { position ->
            val state = collectionState ?: return@setItemBoundListener
            // Example: with 20 rows and a threshold of 5, binding position 15 or later requests
            // offset 20, as long as hasMore holds. The isLoading check stops repeated requests
            // while a page is still loading.
            if (state.hasMore && !state.isLoading && position >= state.assignees.size - LOAD_MORE_THRESHOLD) {
                load(offset = state.assignees.size)
            }
        }
        view.requireViewById<RecyclerView>(R.id.taskAssigneesRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TaskAssigneesListFragment.adapter
        }

        // Tied to viewLifecycleOwner, so onChanged stops once the view is destroyed and does not
        // touch the old progressBar or emptyView.
        viewModel.observeUiState(viewLifecycleOwner, this)
        // Runs on every view creation, with no group filter.
        viewModel.subscribeToAssignees(taskEid, null)
        // After a restore, the first page is not requested again.
        if (savedInstanceState == null) {
            load(offset = 0)
        }
    }

    private fun load(offset: Int) {
        // Both branches pass a null group filter and a null search term; the section alone decides
        // which loader runs.
        when (collectionType) {
            TaskAssigneesCollectionType.COMPLETED ->
                viewModel.loadAssigneesCompleted(taskEid, null, isMultipleRecipientsForGroupTask, offset, null)
            TaskAssigneesCollectionType.NOT_COMPLETED ->
                viewModel.loadAssigneesNotCompleted(taskEid, null, isMultipleRecipientsForGroupTask, offset, null)
        }
    }

    override fun onChanged(value: TaskAssigneesListUiState) {
        // Every update carries both sections, so this method also runs when only the other tab's
        // section changed.
        val state = when (collectionType) {
            TaskAssigneesCollectionType.COMPLETED -> value.completedState
            TaskAssigneesCollectionType.NOT_COMPLETED -> value.notCompletedState
        }
        val total = when (collectionType) {
            TaskAssigneesCollectionType.COMPLETED -> value.completedTotal
            TaskAssigneesCollectionType.NOT_COMPLETED -> value.notCompletedTotal
        }
        collectionState = state
        adapter.setItems(state.assignees)
        progressBar.isVisible = state.isLoading
        // Empty only once the section has loaded and reported nothing.
        emptyView.isVisible = !state.isLoading && total == 0 && state.assignees.isEmpty()
        // A throwable that the error holder yields for this state goes to ErrorHandler with the
        // hosting activity.
        state.error.get(value)?.let { ErrorHandler.handleError(requireActivity(), it) }
    }

    companion object {
        /**
         * Rows from the end at which the next page is requested; see the example in the row-bound
         * listener.
         */
        private const val LOAD_MORE_THRESHOLD = 5

        /**
         * The keys match the property names, which argument() reads from the arguments.
         */
        @JvmStatic
        fun newInstance(
            taskEid: String,
            collectionType: TaskAssigneesCollectionType,
            isMultipleRecipientsForGroupTask: Boolean,
        ) = TaskAssigneesListFragment().apply {
            arguments = bundleOf(
                "taskEid" to taskEid,
                "collectionType" to collectionType,
                "isMultipleRecipientsForGroupTask" to isMultipleRecipientsForGroupTask,
            )
        }
    }
}
