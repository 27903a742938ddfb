/*
 * Shows and edits the do-not-disturb settings of one network, whose eid comes from the fragment
 * arguments. State comes from an activity-scoped DndViewModel: local data is requested when the
 * fragment is created and remote data on refresh. Each DndUiState is rendered into two checkboxes
 * and two time texts. User changes flow back to the view model. The DND checkbox calls
 * setDndStatus, while the schedule checkbox and the time pickers read the shown times back and
 * call setDndSchedule. One-off events from the view model show a snackbar, an error or a time
 * picker.
 */
package com.vallelix.feature.settings.dnd

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.formatHourMinute
import com.vallelix.extensions.toLocalTimeHourMinute
import com.vallelix.extensions.ViewUtils
import com.vallelix.feature.settings.notification.TitleListener
import com.vallelix.module.data.model.api.response.DndResponse
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.state.banners.BannerUiState
import com.vallelix.util.NetworkColors
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentSettingsDndBinding

@AndroidEntryPoint
class DndSettingsFragment : Hilt_DndSettingsFragment(),
    CompoundButton.OnCheckedChangeListener,
    SwipeRefreshLayout.OnRefreshListener {

    private val binding by ViewBindingDelegate(FragmentSettingsDndBinding::inflate)

    /**
     * Scoped to the host activity, so the same instance and its state outlive this fragment's view
     * and are shared with the activity.
     */
    private val dndViewModel: DndViewModel by activityViewModels()

    /**
     * Both listeners stay null when the host activity does not implement them, and every call on
     * them is then skipped.
     */
    private var dataLoadingListener: DataLoadingListener? = null
    private var titleListener: TitleListener? = null

    /**
     * States of other banner kinds, and DND states whose dnd is null, are ignored, so the screen
     * keeps its last content.
     */
    private val dndUiObserver = Observer<BannerUiState> {
        if (it is BannerUiState.DndUiState) {
            it.dnd?.let { dnd ->
                fillContent(dnd)
            }
        }
    }

    /**
     * The time picker events carry the current dnd, so the dialog opens at the stored start or end
     * time.
     */
    private val dndEventObserver = EventObserver<DndEvents> {
        when (it) {
            is DndEvents.Info -> showSnackbar(it.text)
            is DndEvents.Error -> ErrorHandler.handleError(activity, it.error)
            is DndEvents.TimePickerStartTime -> showTimePickerForStart(it.dnd)
            is DndEvents.TimePickerEndTime -> showTimePickerForEnd(it.dnd)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dataLoadingListener = context as? DataLoadingListener
        titleListener = context as? TitleListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val color = NetworkColors.getInstance().accentColorForWhiteBackground
        ViewUtils.setDrawableColorFilter(binding.dndSettingsDndCheckbox, color)
        ViewUtils.setDrawableColorFilter(binding.dndScheduledCheckbox, color)
        titleListener?.updateTitle(getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_DND_TITLE))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment was built without newInstance, because the view model cannot be
        // initialised without the eid.
        val networkEid = arguments
            ?.getString("NETWORK_EID") ?: throw Exception("network eid cannot be null")

        // init must run before requestLocalDnd so the request targets this network. Observers are
        // bound to the view lifecycle, and the view model's lifecycle observation is undone in
        // onDetach.
        with(dndViewModel) {
            init(networkEid)
            requestLocalDnd()
            observeUiState(viewLifecycleOwner, dndUiObserver)
            observeEvents(viewLifecycleOwner, dndEventObserver)
            lifecycle.addObserver(this)
        }
    }

    override fun onDetach() {
        lifecycle.removeObserver(dndViewModel)
        titleListener = null
        dataLoadingListener = null
        super.onDetach()
    }

    /**
     * Checkbox listeners are attached only after super has restored view state, so restored
     * checked values do not fire onCheckedChanged and send a request.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        with(binding) {
            dndSettingsDndCheckbox.setOnCheckedChangeListener(this@DndSettingsFragment)
            dndScheduledCheckbox.setOnCheckedChangeListener(this@DndSettingsFragment)
            dndSettingsStartTimeContainer.setOnClickListener { dndViewModel.onStartTimeClicked() }
            dndSettingsEndTimeContainer.setOnClickListener { dndViewModel.onEndTimeClicked() }
        }
    }

    /**
     * Pull-to-refresh fetches from the remote source instead of the local one used at start.
     */
    override fun onRefresh() {
        dndViewModel.requestRemoteDnd()
    }

    private fun fillContent(dnd: DndResponse) {
        setCheckboxSilently(binding.dndSettingsDndCheckbox, dnd.dndEnabled)
        val isDndScheduled = dnd.scheduleEnabled
        setCheckboxSilently(binding.dndScheduledCheckbox, isDndScheduled)

        // INVISIBLE rather than GONE keeps the layout space reserved while the schedule is off.
        binding.dndSettingsScheduledTimeContainer.visibility = if (isDndScheduled) View.VISIBLE else View.INVISIBLE

        val is24HoursFormat = DateFormat.is24HourFormat(requireContext())
        binding.dndSettingsStartTimeTextView.text = dnd.start.formatHourMinute(is24HoursFormat)
        binding.dndSettingsEndTimeTextView.text = dnd.end.formatHourMinute(is24HoursFormat)

        // Called after every render, including repeated ones.
        dataLoadingListener?.onDataLoaded()
    }

    private fun showSnackbar(text: String) {
        // Attaches the snackbar to the window's content view. Nothing is shown if the fragment has
        // no view.
        view?.rootView?.findViewById<View>(android.R.id.content)?.let {
            Snackbar.make(it, text, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Detaching the listener while setting the value stops a programmatic update from reaching
     * onCheckedChanged and echoing a change back to the view model.
     */
    private fun setCheckboxSilently(checkBox: CheckBox, isChecked: Boolean) {
        with(checkBox) {
            setOnCheckedChangeListener(null)
            setChecked(isChecked)
            setOnCheckedChangeListener(this@DndSettingsFragment)
            ViewUtils.setDrawableColorFilter(this, NetworkColors.getInstance().accentColorForWhiteBackground)
        }
    }

    /**
     * Routes by view id. The tint is reapplied after every toggle.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.dndScheduledCheckbox -> sendScheduleDates(isChecked)
            R.id.dndSettingsDndCheckbox -> dndViewModel.setDndStatus(
                isChecked,
                DateFormat.is24HourFormat(requireContext())
            )
        }
        ViewUtils.setDrawableColorFilter(buttonView, NetworkColors.getInstance().accentColorForWhiteBackground)
    }

    private fun showTimePickerForStart(dnd: DndResponse) =
        showTimePicker(binding.dndSettingsStartTimeTextView, dnd.start.hour, dnd.start.minute)

    private fun showTimePickerForEnd(dnd: DndResponse) =
        showTimePicker(binding.dndSettingsEndTimeTextView, dnd.end.hour, dnd.end.minute)

    /**
     * A null hour or minute falls back to 0, so the picker opens at midnight. It follows the
     * device's 12/24-hour setting.
     */
    private fun showTimePicker(timeTextView: TextView, hour: Int?, minute: Int?) {
        TimePickerDialog(
            context,
            R.style.DatePickerTheme,
            { _, hourOfDay, minutes -> onTimeSet(timeTextView, hourOfDay, minutes) },
            hour ?: 0,
            minute ?: 0,
            DateFormat.is24HourFormat(requireContext())
        ).show()
    }

    private fun onTimeSet(timeTextView: TextView, hourOfDay: Int, minute: Int) {
        // Start and end are told apart by comparing the text view reference, not its contents.
        val isItStartTime = timeTextView == binding.dndSettingsStartTimeTextView

        val selectedTime = LocalTime.of(hourOfDay, minute)
            .getCorrectedTime(isItStartTime)

        timeTextView.text = selectedTime.formatHourMinute(DateFormat.is24HourFormat(requireContext()))

        // Picking either time always sends the schedule as enabled.
        sendScheduleDates(true)
    }

    /**
     * Keeps start and end from being equal, checked against the view model's stored dnd. For
     * example, with end 22:00, picking start 22:00 yields 21:59. With start 07:30, picking end
     * 07:30 yields 07:31.
     */
    private fun LocalTime.getCorrectedTime(isItStartTime: Boolean) = when {
        isItStartTime && this == dndViewModel.dnd.end -> minusMinutes(1)
        isItStartTime.not() && this == dndViewModel.dnd.start -> plusMinutes(1)
        else -> this
    }

    /**
     * The schedule is rebuilt from the displayed text, parsed with the same 12/24-hour flag used
     * to format it. Both texts must therefore hold times written by formatHourMinute.
     */
    private fun sendScheduleDates(isDndScheduleEnabled: Boolean) {
        val is24Format = DateFormat.is24HourFormat(requireContext())
        val startText = binding.dndSettingsStartTimeTextView.text.toString()
        val endText = binding.dndSettingsEndTimeTextView.text.toString()

        dndViewModel.setDndSchedule(
            isDndScheduleEnabled,
            startText.toLocalTimeHourMinute(is24Format),
            endText.toLocalTimeHourMinute(is24Format)
        )
    }

    companion object {
        /** Factory  */
        @JvmStatic
        fun newInstance(networkEid: String) = DndSettingsFragment().apply {
            // The key must match the one read in onActivityCreated.
            arguments = Bundle().apply {
                putString("NETWORK_EID", networkEid)
            }
        }
    }
}
