/*
 * Shows a sort screen with two radio groups, one for the sort field and one for the sort order,
 * and pre-checks one button in each from the navigation arguments. onViewCreated first sets up the
 * activity-scoped FragmentBridgeViewModel, and then tints and checks the buttons. Only when the
 * host activity implements BridgeViewModel does it register a block through
 * executeOnBackPressViaOverride. That block reads the checked buttons back into Sorting and Order
 * values and writes them, together with the collection type, into the previous back stack entry's
 * saved state.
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
import com.vallelix.extensions.ViewUtils
import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.util.NetworkColors
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTaskSortByFilterBinding

@AndroidEntryPoint
class TaskSortFragment : Hilt_TaskSortFragment() {

    private val binding by ViewBindingDelegate(FragmentTaskSortByFilterBinding::inflate)

    /**
     * Stays null when the host activity is not a BridgeViewModel, and in that case no back-press
     * block is registered.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    /**
     * Carries the enum ordinals and the collection type name that setupViews and the back-press
     * block decode.
     */
    private val args by navArgs<TaskSortFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run from onViewCreated, because setUpSavingStateOnBack uses viewLifecycleOwner,
        // which only exists once the view has been created.
        initViewModel()
        setupViews()
    }

    private fun initViewModel() {
        fragmentBridgeViewModel = if (requireActivity() is BridgeViewModel) {
            // Scoped to the activity, so the fragment shares this FragmentBridgeViewModel instance
            // with the activity and with any other fragment that uses the activity scope.
            ViewModelProvider(requireActivity())[FragmentBridgeViewModel::class.java].also {
                setUpSavingStateOnBack(it)
            }
        } else {
            null
        }
    }

    private fun setUpSavingStateOnBack(fragmentBridgeViewModel: FragmentBridgeViewModel) {
        fragmentBridgeViewModel.executeOnBackPressViaOverride(
            viewLifecycleOwner,
            findNavController(),
            R.id.taskSortScreen
        ) {
            // The values are read when the block runs, not when it is registered, so they reflect
            // the user's last choice. valueOf throws IllegalArgumentException unless
            // collectionType exactly matches a TasksCollectionType constant name.
            val stateKeyValue = mapOf(
                EXTRA_SORT_BY to getSelectedSortBy(),
                EXTRA_SORT_DIRECTION to getSelectedSortingDirection(),
                "EXTRA_TARGET_TASK_TYPE" to TasksListFragment.TasksCollectionType.valueOf(args.collectionType)
            )
            // The values go to the previous entry so that the screen below this one can read them
            // under these keys.
            fragmentBridgeViewModel.setSavedStateOnPreviousBackStackEntry(
                navController = findNavController(),
                stateKeyValue
            )
        }
    }

    private fun getSelectedSortBy(): TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting {
        // checkedRadioButtonId is -1 when no button in the group is checked, and that case throws.
        // setupViews checks one button per group, so the throw is reached only if that selection
        // was cleared.
        return when (binding.radioGrpSortBy.checkedRadioButtonId) {
            R.id.radioSortByTaskName -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.TASK_NAME
            R.id.radioSortByCreationDate -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.CREATION_DATE
            R.id.radioSortByDueDate -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.DUE_DATE
            else -> throw IllegalStateException("No radio button is selected")
        }
    }

    private fun getSelectedSortingDirection(): TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order {
        return when (binding.radioGrpSortOrder.checkedRadioButtonId) {
            R.id.radioSortAscending -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.ASCENDING
            R.id.radioSortDescending -> TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.DESCENDING
            else -> throw IllegalStateException("No radio button is selected")
        }
    }

    private fun setupViews() {
        // Checked buttons get the network accent colour and unchecked ones get alto.
        val primaryColor = NetworkColors.getInstance().accentColorForWhiteBackground
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.alto)

        // Position 2 of the relative compound drawables (start, top, end, bottom) is the end
        // drawable, so only the end icon is tinted.
        val endDrawableIndex = 2

        ViewUtils.setCompoundDrawablesRelativeTint(
            binding.radioSortByTaskName,
            primaryColor,
            unselectedColor,
            endDrawableIndex
        )
        ViewUtils.setCompoundDrawablesRelativeTint(
            binding.radioSortByCreationDate,
            primaryColor,
            unselectedColor,
            endDrawableIndex
        )
        ViewUtils.setCompoundDrawablesRelativeTint(
            binding.radioSortByDueDate,
            primaryColor,
            unselectedColor,
            endDrawableIndex
        )
        ViewUtils.setCompoundDrawablesRelativeTint(
            binding.radioSortDescending,
            primaryColor,
            unselectedColor,
            endDrawableIndex
        )
        ViewUtils.setCompoundDrawablesRelativeTint(
            binding.radioSortAscending,
            primaryColor,
            unselectedColor,
            endDrawableIndex
        )

        // The ordinal indexes Sorting.entries in declaration order, so reordering the enum changes
        // which button is pre-checked. An ordinal outside the entries range throws
        // IndexOutOfBoundsException.
        val criteriaSortBytype =
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.entries[args.sortByEnumOrdinal]
        when (criteriaSortBytype) {
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.DUE_DATE -> {
                binding.radioSortByDueDate.isChecked = true
            }
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.CREATION_DATE -> {
                binding.radioSortByCreationDate.isChecked = true
            }
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting.TASK_NAME -> {
                binding.radioSortByTaskName.isChecked = true
            }
        }

        // Decoded the same way as the sort field, so an ordinal of 1 selects the second declared
        // Order.
        val sortingOrder =
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.entries[args.sortDirectionEnumOrdinal]
        when (sortingOrder) {
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.ASCENDING -> {
                binding.radioSortAscending.isChecked = true
            }
            TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order.DESCENDING -> {
                binding.radioSortDescending.isChecked = true
            }
        }
    }

    companion object {
        /**
         * Keys under which the back-press block stores the selected Sorting and Order on the
         * previous back stack entry.
         */
        const val EXTRA_SORT_BY = "SORT_BY"
        const val EXTRA_SORT_DIRECTION = "SORT_DIRECTION"
    }
}
