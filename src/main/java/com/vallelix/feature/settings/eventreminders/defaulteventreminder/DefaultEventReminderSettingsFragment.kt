/*
 * Shows the list of default reminder options for one network and passes the user's choices to the
 * view model. The fragment is itself the Observer of view-model state, so each state's reminders
 * go into a delegate-based adapter and any error goes to ErrorHandler. In onViewCreated it sets up
 * the list, then registers an item delegate whose callback calls selectEventReminderSetting. It
 * then starts observing and, last, calls subscribe and load.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.settings.eventreminders.EventReminderDelegate
import com.vallelix.util.argument
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.vallelix.databinding.FragmentDefaultEventRemindersBinding

@AndroidEntryPoint
class DefaultEventReminderSettingsFragment : Hilt_DefaultEventReminderSettingsFragment(),
    Observer<DefaultEventReminderSettingsState> {

    companion object {
        @JvmField
        val TAG: String = DefaultEventReminderSettingsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(networkEid: String) = DefaultEventReminderSettingsFragment().also {
            it.networkEid = networkEid
        }
    }

    private val viewModel: DefaultEventReminderSettingsViewModel by viewModels()
    private val defaultEventReminderListAdapter: DelegatableAdapter = DelegatableAdapter()
    private var networkEid: String by argument()

    private val binding by ViewBindingDelegate(FragmentDefaultEventRemindersBinding::inflate)

    /**
     * Runs for every emitted state and replaces the whole adapter list; ErrorHandler is called
     * only when error.get returns a non-null value.
     */
    override fun onChanged(value: DefaultEventReminderSettingsState) {
        defaultEventReminderListAdapter.setItems(value.reminders)
        value.error.get(value)?.let { ErrorHandler.handleError(activity, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.remindersRecyclerView.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.itemAnimator = DefaultItemAnimator()
            // Fixed size tells RecyclerView that changes to the items do not change the size of
            // the list view itself.
            it.setHasFixedSize(true)
            it.adapter = defaultEventReminderListAdapter
        }
        defaultEventReminderListAdapter.addDelegate(
            EventReminderDelegate { isSelected, minutesBefore ->
                viewModel.selectEventReminderSetting(networkEid, isSelected, minutesBefore)
            }
        )

        // Observation is tied to the view lifecycle and registered before subscribe and load are
        // called, so the fragment is already listening when they run.
        viewModel.observeUiState(viewLifecycleOwner, this)

        viewModel.subscribe(networkEid)
        viewModel.load(networkEid)
    }
}
