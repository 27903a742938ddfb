/*
 * Shows a bottom sheet with two task-collection options. Tapping either one reports a
 * TasksCollectionType to the parent fragment and then dismisses the sheet. The parent is used as
 * the listener only if it implements Listener; it is captured in onAttach and cleared in onDetach.
 * The binding is inflated in onCreateView, and the click handlers are wired afterwards in
 * onViewCreated.
 */
package com.vallelix.feature.tasks.type

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelix.feature.tasks.list.TasksListFragment.TasksCollectionType
import nl.vallelix.vallelix.databinding.FragmentOptionsBottomSheetBinding

class TaskOptionsBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentOptionsBottomSheetBinding
    /**
     * Stays null when the parent fragment is not a Listener; a tap then only dismisses the sheet.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onOptionSelected(taskCollectionType: TasksCollectionType)
    }

    companion object {
        const val TAG = "OptionsBottomSheetDialogFragment"

        @JvmStatic
        fun newInstance() = TaskOptionsBottomSheetDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOptionsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // myTaskText maps to MY_TASKS and adminTaskText maps to OTHER.
        binding.myTaskText.setOnClickListener {
            listener?.onOptionSelected(TasksCollectionType.MY_TASKS)
            dismiss()
        }

        binding.adminTaskText.setOnClickListener {
            listener?.onOptionSelected(TasksCollectionType.OTHER)
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only parentFragment is checked. A host activity that implements Listener is not picked
        // up.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so that the detached parent is not called back.
        listener = null
    }
}
