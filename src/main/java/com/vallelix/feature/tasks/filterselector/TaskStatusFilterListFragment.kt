/*
 * Shows three radio buttons for choosing a task status filter and pre-checks the one given by the
 * navigation arguments. When the user presses back on this screen, it sends the chosen filter and
 * the collection type to the previous back stack entry's saved state. onViewCreated first
 * registers that back-press handler in initViewModel, then tints and pre-checks the buttons in
 * setupViews. The filter is read from the radio group only when back is pressed, so the last
 * choice the user made is the one delivered.
 */
package com.vallelix.feature.tasks.filterselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.vallelix.extensions.setCompoundDrawablesRelativeTint
import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.util.NetworkColors
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTaskStatusFilterListBinding

@AndroidEntryPoint
class TaskStatusFilterListFragment : Hilt_TaskStatusFilterListFragment() {

    /**
     * Inflated through the delegate; onCreateView only returns its root, so the layout exists
     * before onViewCreated runs.
     */
    private val binding by ViewBindingDelegate(FragmentTaskStatusFilterListBinding::inflate)

    private val args: TaskStatusFilterListFragmentArgs by navArgs()

    /**
     * Stays null when the host activity does not implement BridgeViewModel; then no back handler
     * is registered and no result is passed back.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    companion object {
        /**
         * Key under which the selected StatusFilter is stored in the previous entry's saved state.
         */
        const val EXTRA_STATUS_FILTER = "STATUS_FILTER"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupViews()
    }

    private fun initViewModel() {
        requireActivity().let {
            if (it is BridgeViewModel) {
                fragmentBridgeViewModel = ViewModelProvider(it)[FragmentBridgeViewModel::class.java]
                // The lambda runs on back press while taskStatusFilterScreen is the current
                // destination. valueOf throws IllegalArgumentException if args.collectionType
                // matches no TasksCollectionType constant name.
                fragmentBridgeViewModel?.executeOnBackPressViaOverride(viewLifecycleOwner, findNavController(), R.id.taskStatusFilterScreen) {
                    fragmentBridgeViewModel?.setSavedStateOnPreviousBackStackEntry(
                        findNavController(),
                        mapOf(
                            EXTRA_STATUS_FILTER to getSelectedStatusFilter(),
                            "EXTRA_TARGET_TASK_TYPE" to TasksListFragment.TasksCollectionType.valueOf(args.collectionType)
                        )
                    )
                }
            }
        }
    }

    private fun getSelectedStatusFilter(): TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter {
        // Maps the checked button id to a filter. If no button is checked, the id is -1, which
        // reaches else and throws. setupViews checks one button for any valid ordinal, so that
        // case needs the checked state to be cleared later.
        return when (binding.radioGroup.checkedRadioButtonId) {
            R.id.allRadioButton -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.ALL
            R.id.completedRadioButton -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.COMPLETED
            R.id.uncompletedRadioButton -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.UNCOMPLETED
            else -> throw IllegalStateException("No radio button is selected")
        }
    }

    private fun setupViews() {
        // All three buttons share the same accent and unchecked colors, so their drawables are
        // tinted the same way.
        val accentColor = NetworkColors.getInstance().accentColorForWhiteBackground
        val uncheckedColor = ContextCompat.getColor(requireContext(), R.color.alto)
        binding.uncompletedRadioButton.setCompoundDrawablesRelativeTint(accentColor, uncheckedColor, 2)
        binding.completedRadioButton.setCompoundDrawablesRelativeTint(accentColor, uncheckedColor, 2)
        binding.allRadioButton.setCompoundDrawablesRelativeTint(accentColor, uncheckedColor, 2)

        // The ordinal indexes the enum's declaration order, so ordinal 1 selects the second
        // declared constant. An ordinal outside entries throws IndexOutOfBoundsException before
        // any button is checked.
        when (TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.entries[args.statusFilterEnumOrdinal]) {
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.UNCOMPLETED -> binding.uncompletedRadioButton.isChecked = true
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.COMPLETED -> binding.completedRadioButton.isChecked = true
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter.ALL -> binding.allRadioButton.isChecked = true
        }
    }
}
