/*
 * Shows a bottom sheet with three cover actions (take photo, pick from gallery, remove) and passes
 * the tapped one to the host, then closes. The host receives the choice only if its context
 * implements Listener; it is captured in onAttach and cleared in onDetach. newInstance sets
 * whether the remove action is shown, and onViewCreated applies it. In onStart the sheet is forced
 * to its expanded state.
 */
package com.vallelix.feature.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelix.extensions.setVisible
import com.vallelix.util.argument
import com.vallelix.viewmodel.ViewBindingDelegate

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentOptionsNewsCoverBinding

class HeaderOptionsFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Null when the host does not implement Listener; clicks then only dismiss the sheet.
     */
    private var listener: Listener? = null

    /**
     * Assigned by newInstance before the fragment is shown and read in onViewCreated.
     */
    private var isDeleteEnabled by argument<Boolean>()

    private val binding: FragmentOptionsNewsCoverBinding by ViewBindingDelegate(FragmentOptionsNewsCoverBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.takePhotoOption.setOnClickListener(this)
        binding.pickFromGalleryOption.setOnClickListener(this)
        binding.removeCoverOption.setOnClickListener(this)

        // Hides the remove action when newInstance was called with false.
        binding.removeCoverOption.setVisible(isDeleteEnabled)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet also reopens expanded when it comes back to the
        // foreground.
        expand()
    }

    // Shows the bottom sheet fully expanded
    private fun expand() {
        // The cast below expects the sheet's parent to use CoordinatorLayout.LayoutParams; any
        // other behavior type leaves the state unchanged.
        view?.parent?.let {
            (it as? View)?.let { parent ->
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                if (behavior is BottomSheetBehavior<*>) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Listener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onClick(v: View) {
        listener?.let {
            // An id outside the three actions maps to null, so no callback fires, but the sheet
            // still closes.
            val option = when (v.id) {
                R.id.takePhotoOption -> Listener.CoverOption.CAMERA
                R.id.pickFromGalleryOption -> Listener.CoverOption.GALLERY
                R.id.removeCoverOption -> Listener.CoverOption.DELETE
                else -> null
            }
            if (option != null) {
                it.onNewsCoverOptionSelected(option)
            }
        }
        // Dismisses whether or not a listener was attached or an option matched.
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(isDeleteEnabled: Boolean = true): HeaderOptionsFragment =
            HeaderOptionsFragment().apply {
                // Defaults to true, so the remove action is shown unless the caller passes false.
                this.isDeleteEnabled = isDeleteEnabled
            }
    }

    interface Listener {
        enum class CoverOption { CAMERA, GALLERY, DELETE }

        fun onNewsCoverOptionSelected(selectedOption: CoverOption)
    }
}
