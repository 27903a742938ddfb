/*
 * Shows two radio groups, one for the task sort field and one for the sort order, and checks one
 * button in each from the navigation arguments' enum ordinals. If the hosting activity is a
 * BridgeViewModel, the fragment registers a block with the shared FragmentBridgeViewModel. That
 * block reads both groups back into Sorting and Order constants and stores them on the previous
 * back stack entry under the companion's keys. Injection in onCreate has to come before
 * onViewCreated, which sets up the bridge first and then the views.
 */
package com.vallelix.feature.tasks.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.vallelix.extensions.setCompoundDrawablesRelativeTint
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.util.NetworkColors
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTaskSortByFilterBinding

class TaskSortFragment : Fragment() {

    private val args: TaskSortFragmentArgs by navArgs()
    private val binding by ViewBindingDelegate(FragmentTaskSortByFilterBinding::inflate)

    /**
     * Set by AndroidSupportInjection.inject in onCreate; initViewModel reads it, so reaching it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Stays null when the activity is not a BridgeViewModel, and then no result block is
     * registered.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupViews()
    }

    private fun initViewModel() {
        // The activity-scoped provider hands every fragment of that activity the same
        // FragmentBridgeViewModel instance, and saveState runs on it right after retrieval.
        fragmentBridgeViewModel = with(
            ViewModelProvider(requireActivity(), viewModelsFactory)
        ) {
            if (requireActivity() is BridgeViewModel) {
                get(FragmentBridgeViewModel::class.java).apply { saveState(this) }
            } else {
                null
            }
        }
    }

    private fun saveState(bridgeViewModel: FragmentBridgeViewModel) {
        // Reading viewLifecycleOwner before the view exists throws IllegalStateException, so this
        // can only be reached from onViewCreated.
        bridgeViewModel.executeOnBackPressViaOverride(
            this@TaskSortFragment.viewLifecycleOwner,
            findNavController(),
            R.id.taskSortScreen
        ) {
            // Both getters read the radio groups when the block runs, so the map holds the user's
            // latest choice as enum constants, not ordinals.
            val result = mapOf(
                EXTRA_SORT_BY to getSelectedSortBy(),
                EXTRA_SORT_DIRECTION to getSelectedSortingDirection()
            )
            bridgeViewModel.setSavedStateOnPreviousBackStackEntry(
                findNavController(),
                result
            )
        }
    }

    private fun getSelectedSortBy(): TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting {
        // checkedRadioButtonId is -1 when nothing is checked, which falls to the else branch and
        // throws IllegalStateException.
        return when (binding.radioGrpSortBy.checkedRadioButtonId) {
            R.id.radioSortByTaskName -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.TASK_NAME
            R.id.radioSortByCreationDate -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.CREATION_DATE
            R.id.radioSortByDueDate -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.DUE_DATE
            else -> error("No radio button is selected")
        }
    }

    private fun getSelectedSortingDirection(): TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order {
        return when (binding.radioGrpSortOrder.checkedRadioButtonId) {
            R.id.radioSortAscending -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.ASCENDING
            R.id.radioSortDescending -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.DESCENDING
            else -> error("No radio button is selected")
        }
    }

    private fun setupViews() {
        val selectedColor = NetworkColors.getInstance().toolbarBgColor
        val deselectedColor = ContextCompat.getColor(requireContext(), R.color.alto)
        // All five buttons get the same pair of tints: the NetworkColors toolbar background for
        // selected and the alto resource for deselected.
        binding.radioSortByTaskName.setCompoundDrawablesRelativeTint(selectedColor, deselectedColor, 2)
        binding.radioSortByCreationDate.setCompoundDrawablesRelativeTint(selectedColor, deselectedColor, 2)
        binding.radioSortByDueDate.setCompoundDrawablesRelativeTint(selectedColor, deselectedColor, 2)
        binding.radioSortDescending.setCompoundDrawablesRelativeTint(selectedColor, deselectedColor, 2)
        binding.radioSortAscending.setCompoundDrawablesRelativeTint(selectedColor, deselectedColor, 2)

        // entries[ordinal] throws IndexOutOfBoundsException for an ordinal outside the enum, and
        // ordinal 1 picks the second declared constant. Checking one button per group here keeps
        // both getters out of their error branches.
        when (TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.entries[args.sortByEnumOrdinal]) {
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.TASK_NAME -> binding.radioSortByTaskName.isChecked = true
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.CREATION_DATE -> binding.radioSortByCreationDate.isChecked = true
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.DUE_DATE -> binding.radioSortByDueDate.isChecked = true
        }

        when (TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.entries[args.sortDirectionEnumOrdinal]) {
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.DESCENDING -> binding.radioSortDescending.isChecked = true
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.ASCENDING -> binding.radioSortAscending.isChecked = true
        }
    }

    companion object {
        /**
         * These are the keys of the result map, so any reader of the previous entry's saved state
         * must use the same strings.
         */
        const val EXTRA_SORT_BY = "SORT_BY"
        const val EXTRA_SORT_DIRECTION = "SORT_DIRECTION"
    }
}
