package com.vallelix.feature.settings.eventreminders.eventreminder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.vallelix.feature.event.reminder.EventRemindersBottomSheet
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.argument
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the reminders sheet of one event for View screens. The dialog window itself stays
 * transparent; the sheet draws the content and closing the sheet dismisses this dialog.
 */
@AndroidEntryPoint
class EventReminderSettingsDialogFragment : Hilt_EventReminderSettingsDialogFragment() {

    interface Listener {
        fun onEventReminderSetSuccess(message: String)
    }

    private var networkEid: String by argument()
    private var eventEid: String by argument()

    // The same instance as the sheet's hiltViewModel, since both use this fragment's store.
    private val viewModel: EventReminderSettingsViewModel by viewModels()

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VallelixTheme {
                    EventRemindersBottomSheet(
                        eventEid = eventEid,
                        state = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                        onDismissRequest = { dismissAllowingStateLoss() },
                        onBack = { dismissAllowingStateLoss() },
                        onRemindersSaved = { onRemindersSaved() },
                    )
                }
            }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
    }

    /**
     * The sheet has already read the success message in this state, so reading it again with the
     * same state returns it.
     */
    private fun onRemindersSaved() {
        val state = viewModel.uiState.value
        state?.success?.get(state)?.let { listener?.onEventReminderSetSuccess(it) }
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmField
        val TAG: String = EventReminderSettingsDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(networkEid: String, eventEid: String) = EventReminderSettingsDialogFragment().also {
            it.networkEid = networkEid
            it.eventEid = eventEid
        }
    }
}
