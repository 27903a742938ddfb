/*
 * Lets the user pick a due-date filter for a task list, either one of several preset ranges or a
 * custom start and end date chosen in a Material date range picker. On view creation it gets the
 * activity-scoped bridge view model, tints and wires the radio buttons, and then applies the
 * navigation arguments to check a button and restore any custom range. The custom range lives in
 * selectedCustomDateRange, which both the arguments and the picker write to. On back press the
 * checked button and that range are aligned and written to the previous back stack entry's saved
 * state.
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
import com.google.android.material.datepicker.MaterialDatePicker
import com.vallelix.extensions.DATE_FORMATTER_MONTH_DAY
import com.vallelix.extensions.DATE_FORMATTER_MONTH_DAY_YEAR
import com.vallelix.extensions.setCompoundDrawablesRelativeTint
import com.vallelix.extensions.setVisible
import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterCustom
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterNew
import com.vallelix.usecase.StringProvider
import com.vallelix.util.NetworkColors
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentTaskDateRangeFilterBinding

@AndroidEntryPoint
class TaskDueDateFilterFragment : Hilt_TaskDueDateFilterFragment() {

    companion object {
        /**
         * Key for the preset filter in the map written to the previous entry's saved state.
         */
        const val EXTRA_DATE_RANGE = "EXTRA_DATE_RANGE"
        /**
         * Key for the custom range in that map; its value is null unless the saved preset is
         * CUSTOM.
         */
        const val EXTRA_CUSTOM_DATE_RANGE = "EXTRA_CUSTOM_DATE_RANGE"
    }

    @Inject
    lateinit var stringProvider: StringProvider

    private val binding: FragmentTaskDateRangeFilterBinding by ViewBindingDelegate(
        FragmentTaskDateRangeFilterBinding::inflate
    )

    private val args: TaskDueDateFilterFragmentArgs by navArgs()

    /**
     * Stays null when the activity does not implement BridgeViewModel; in that case no back
     * handling is installed and nothing is saved.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    /**
     * Kept even while a preset is checked, so checking the custom button again shows the earlier
     * range.
     */
    private var selectedCustomDateRange: DueDateFilterCustom? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews must run before handleArguments so the custom button's listener exists when
        // the arguments check it. That listener writes placeholder text, which handleArguments
        // then overwrites with the restored range.
        initViewModel()
        setupViews()
        handleArguments(args)
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so the previous screen can use the same
        // instance to read the saved result.
        if (requireActivity() is BridgeViewModel) {
            fragmentBridgeViewModel =
                ViewModelProvider(requireActivity()).get(FragmentBridgeViewModel::class.java)
            fragmentBridgeViewModel?.let { setUpSavingStateOnBack(it) }
        }
    }

    private fun setUpSavingStateOnBack(viewModel: FragmentBridgeViewModel) {
        // The block runs when back is pressed on the screen with id taskDueDateFilterScreen and
        // builds the result from the current UI state.
        viewModel.executeOnBackPressViaOverride(viewLifecycleOwner, findNavController(), R.id.taskDueDateFilterScreen) {
            val (date: DueDateFilterNew, customDueDate) = getAlignedValuesToSave()

            // collectionType is a constant name; valueOf throws IllegalArgumentException if it
            // matches no TasksCollectionType entry.
            viewModel.setSavedStateOnPreviousBackStackEntry(
                findNavController(),
                mapOf(
                    EXTRA_DATE_RANGE to date,
                    EXTRA_CUSTOM_DATE_RANGE to customDueDate,
                    "EXTRA_TARGET_TASK_TYPE" to TasksListFragment.TasksCollectionType.valueOf(args.collectionType)
                )
            )
        }
    }

    // A custom selection without a chosen range falls back to all time.
    private fun getAlignedValuesToSave(): Pair<DueDateFilterNew, DueDateFilterCustom?> {
        var selectedRange: DueDateFilterNew = getSelectedRange()
        val selectedCustom: DueDateFilterCustom? = selectedCustomDateRange

        // For example, if the custom button is checked but the picker was never confirmed, the
        // result becomes (ALL, null).
        if (selectedRange == DueDateFilterNew.CUSTOM && selectedCustom == null) {
            selectedRange = DueDateFilterNew.ALL
        }

        // The stored custom range is dropped for presets, so NEXT_WEEK with a leftover range
        // yields (NEXT_WEEK, null).
        return Pair(
            selectedRange,
            selectedCustom.takeIf { selectedRange == DueDateFilterNew.CUSTOM }
        )
    }

    private fun getSelectedRange(): DueDateFilterNew {
        // Maps the checked button id to its filter; the else branch is reached only when no button
        // is checked.
        return when (binding.radioGroup.checkedRadioButtonId) {
            R.id.allTimeRadioButton    -> DueDateFilterNew.ALL
            R.id.nextWeekRadioButton   -> DueDateFilterNew.NEXT_WEEK
            R.id.threeMonthsRadioButton  -> DueDateFilterNew.THREE_MONTHS
            R.id.sixMonthsRadioButton  -> DueDateFilterNew.SIX_MONTHS
            R.id.oneYearRadioButton -> DueDateFilterNew.ONE_YEAR
            R.id.customRadioButton -> DueDateFilterNew.CUSTOM
            else -> throw IllegalStateException("No radio button is selected")
        }
    }

    private fun setupViews() {
        val tintAccentColor = NetworkColors.getInstance().accentColorForWhiteBackground
        val tintDefaultColor = ContextCompat.getColor(requireContext(), R.color.alto)
        // In relative compound drawable order (start, top, end, bottom), index 2 is the end
        // drawable.
        val endDrawableIndex = 2

        binding.allTimeRadioButton.setCompoundDrawablesRelativeTint(
            tintAccentColor,
            tintDefaultColor,
            endDrawableIndex,
        )
        binding.nextWeekRadioButton.setCompoundDrawablesRelativeTint(
            tintAccentColor,
            tintDefaultColor,
            endDrawableIndex,
        )
        binding.threeMonthsRadioButton.setCompoundDrawablesRelativeTint(
            tintAccentColor,
            tintDefaultColor,
            endDrawableIndex,
        )
        binding.sixMonthsRadioButton.setCompoundDrawablesRelativeTint(
            tintAccentColor,
            tintDefaultColor,
            endDrawableIndex,
        )
        binding.oneYearRadioButton.setCompoundDrawablesRelativeTint(
            tintAccentColor,
            tintDefaultColor,
            endDrawableIndex,
        )
        binding.customRadioButton.setCompoundDrawablesRelativeTint(
            tintAccentColor,
            tintDefaultColor,
            endDrawableIndex,
        )

        // Showing the label re-reads selectedCustomDateRange, so it shows either the stored range
        // or the prompt to select a date.
        binding.customRadioButton.setOnCheckedChangeListener { _, isChecked ->
            binding.customDateRangeTextView.setVisible(isChecked)

            if (isChecked) {
                binding.customDateRangeTextView.text =
                    getFormattedStringFromDateRange(selectedCustomDateRange)
            }
        }

        // The picker opens preselected with the current custom range, or with nothing selected if
        // there is none.
        binding.customDateRangeTextView.setOnClickListener {
            showCalendar(selectedCustomDateRange)
        }
    }

    private fun handleArguments(args: TaskDueDateFilterFragmentArgs) {
        // dueDateFilter is an ordinal into the enum entries; a value outside that range throws
        // IndexOutOfBoundsException.
        val defaultCheckedArg = DueDateFilterNew.entries[args.dueDateFilter]
        val defaultCustomDateRangeArg =
            args.dueDateCustomFilter?.let { getCustomDateRangeFromDateArray(it) }

        when (defaultCheckedArg) {
            DueDateFilterNew.ALL -> binding.allTimeRadioButton.isChecked = true
            DueDateFilterNew.NEXT_WEEK -> binding.nextWeekRadioButton.isChecked = true
            DueDateFilterNew.THREE_MONTHS -> binding.threeMonthsRadioButton.isChecked = true
            DueDateFilterNew.SIX_MONTHS -> binding.sixMonthsRadioButton.isChecked = true
            DueDateFilterNew.ONE_YEAR -> binding.oneYearRadioButton.isChecked = true
            DueDateFilterNew.CUSTOM -> {
                binding.customRadioButton.isChecked = true
                binding.customDateRangeTextView.setVisible(true)
                binding.customDateRangeTextView.text =
                    getFormattedStringFromDateRange(defaultCustomDateRangeArg)
                // Stored after the label is set so a later picker opens on this range; if the
                // argument had no range, the label shows the prompt and saving falls back to ALL.
                selectedCustomDateRange = defaultCustomDateRangeArg
            }
        }
    }

    private fun getCustomDateRangeFromDateArray(dateArray: Array<String>): DueDateFilterCustom {
        // Throws IllegalArgumentException unless there are exactly two strings, start then end,
        // each an ISO date-time; a parse failure throws DateTimeParseException.
        require(dateArray.size == 2)
        val startDate = ZonedDateTime.parse(dateArray[0], DateTimeFormatter.ISO_DATE_TIME)
        val endDate = ZonedDateTime.parse(dateArray[1], DateTimeFormatter.ISO_DATE_TIME)

        return DueDateFilterCustom(startDate, endDate)
    }

    private fun getFormattedStringFromDateRange(customRange: DueDateFilterCustom?): String =
        customRange?.let {
            // The year is printed if either end falls outside the current year, so a range
            // crossing into next year shows years on both dates.
            val currentYear = ZonedDateTime.now().year
            val dateFormatter: DateTimeFormatter =
                if (currentYear != customRange.startDate.year
                    || currentYear != customRange.endDate.year
                ) {
                    DATE_FORMATTER_MONTH_DAY_YEAR
                } else {
                    DATE_FORMATTER_MONTH_DAY
                }

            stringProvider.getStringById(
                R.string.TIME_RANGE_LABEL,
                it.startDate.format(dateFormatter),
                it.endDate.format(dateFormatter),
            )
        } ?: run {
            // With no custom range, the label shows the prompt to select a deadline date instead
            // of a range.
            stringProvider.getStringById(R.string.TASK_SELECT_DEADLINE_DATE)
        }

    private fun showCalendar(dateRange: DueDateFilterCustom?) {
        // Passing null leaves the picker with no preselected range. The picker reads its
        // selection as UTC midnights, so each local day is passed as that day's UTC midnight.
        val currentSelection = dateRange?.let {
            // A local start of day such as midnight at +02:00 is still the previous day in UTC, so
            // each date is converted to its own UTC midnight to keep the picker on the same
            // calendar day.
            androidx.core.util.Pair(
                it.startDate.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                it.endDate.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
            )
        }

        MaterialDatePicker
            .Builder.dateRangePicker()
            .setTheme(R.style.MaterialDatePickerTheme)
            .setSelection(currentSelection)
            .build()
            .apply {
                addOnPositiveButtonClickListener { selection ->
                    val newStartDate = selection.first?.getDateFromMilliseconds()
                    val newEndDate = selection.second?.getDateFromMilliseconds()
                    // The !! operators throw NullPointerException if either end of the confirmed
                    // selection is missing.
                    applyNewCustomSelection(newStartDate!!, newEndDate!!)
                }
            }
            .show(parentFragmentManager, null)
    }

    /**
     * Picker results are epoch milliseconds at UTC midnight; the picked day is read in UTC and
     * placed at the start of that day in the device's default time zone.
     */
    private fun Long.getDateFromMilliseconds(): ZonedDateTime {
        // In a zone such as UTC-5, converting UTC-midnight milliseconds directly to local time
        // would land on the previous evening; reading the date in UTC first keeps the picked day.
        return Instant.ofEpochMilli(this)
            .atZone(ZoneOffset.UTC)
            .toLocalDate()
            .atStartOfDay(ZoneId.systemDefault())
    }

    private fun applyNewCustomSelection(startTime: ZonedDateTime, endTime: ZonedDateTime) {
        val dateRange = DueDateFilterCustom(startTime, endTime)
        // The range is only stored and displayed here; it reaches the previous screen only through
        // the back-press handler.
        selectedCustomDateRange = dateRange

        binding.customDateRangeTextView.text =
            getFormattedStringFromDateRange(dateRange)
    }
}
