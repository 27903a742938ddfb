/*
 * Shows a list of group actions in a bottom sheet (expanded on start, closed with dismiss). The
 * view model loads options for the group and network ids read through argument delegates. Each
 * state it emits is rendered into a RecyclerView, and any error it holds is passed to
 * ErrorHandler. Tapping an option forwards its type to the listener and closes the sheet.
 */
package com.vallelix.feature.options.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.module.data.model.domain.GroupOptionType
import com.vallelix.util.argument
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.vallelix.databinding.FragmentOptionsGroupBinding

@AndroidEntryPoint
class GroupOptionsFragment : Hilt_GroupOptionsFragment(), Observer<GroupOptionsState> {
    private val viewModel by viewModels<GroupOptionsViewModel>()

    var listener: GroupOptionActionListener? = null
    private var groupEid by argument<String>()
    private var networkEid by argument<String>()
    private val groupOptionsAdapter = DelegatableAdapter()
    private val binding by ViewBindingDelegate(FragmentOptionsGroupBinding::inflate)

    override fun onChanged(value: GroupOptionsState) {
        showOptionList(value.options)
        // The error is read by calling get with the state itself; only a non-null result is handed
        // to ErrorHandler.
        value.error.get(value)?.let { ErrorHandler.handleError(requireActivity(), it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.groupOptionsList) {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            adapter = groupOptionsAdapter
        }

        // The sheet is dismissed after a tap even when no listener is set.
        groupOptionsAdapter.addDelegate(GroupOptionDelegate { type ->
            listener?.applyGroupAction(type.type)
            dismiss()
        })

        // Observation is tied to the view's lifecycle and starts before loadData, so the loaded
        // state reaches onChanged.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.loadData(groupEid, networkEid)
    }

    private fun showOptionList(options: List<GroupOptionUiModel>) {
        groupOptionsAdapter.setItems(options)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start.
        UiUtils.expandBottomSheetFragment(view)
    }

    interface GroupOptionActionListener {
        fun applyGroupAction(type: GroupOptionType)
    }

    override fun onDetach() {
        // Cleared on detach so the fragment holds no reference to its host afterwards.
        listener = null
        super.onDetach()
    }

    companion object {
        @JvmField
        val TAG: String = GroupOptionsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(groupEid: String, networkEid: String) = GroupOptionsFragment().apply {
            this.groupEid = groupEid
            this.networkEid = networkEid
        }
    }
}
