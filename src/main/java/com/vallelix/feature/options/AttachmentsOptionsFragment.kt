/*
 * Shows a bottom sheet of attachment options chosen by the caller and reports the tapped one to
 * the host. newInstance stores the options as an argument list. onViewCreated shows only the rows
 * present in that list, and onStart forces the sheet fully open. A tap goes to the Listener found
 * in onAttach, and then the sheet dismisses itself.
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
import androidx.core.view.isVisible
import com.vallelix.util.argument
import com.vallelix.viewmodel.ViewBindingDelegate

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentOptionsAttachmentsBinding

class AttachmentsOptionsFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var options by argument<ArrayList<AttachmentOption>>()

    private var listener: Listener? = null

    private val binding: FragmentOptionsAttachmentsBinding by ViewBindingDelegate(FragmentOptionsAttachmentsBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Row visibility is set by membership in options, so options the caller leaves out stay
        // hidden.
        binding.takePhotoOption.isVisible = options.contains(AttachmentOption.ImageCamera)
        binding.pickImageFromGalleryOption.isVisible = options.contains(AttachmentOption.ImageGallery)
        // Data class equality makes VideoGallery(true) and VideoGallery(false) distinct entries,
        // so each video row shows only for its own flag, and a set holding both shows both.
        binding.pickVideoFromGalleryOption.isVisible = options.contains(AttachmentOption.VideoGallery(true))
        binding.pickVideoFromGalleryOptionDisabled.isVisible = options.contains(AttachmentOption.VideoGallery(false))
        binding.addAttachmentOption.isVisible = options.contains(AttachmentOption.Attachment)

        // The disabled video row gets no click listener, so tapping it neither reports an option
        // nor dismisses the sheet.
        binding.takePhotoOption.setOnClickListener(this)
        binding.pickImageFromGalleryOption.setOnClickListener(this)
        binding.pickVideoFromGalleryOption.setOnClickListener(this)
        binding.addAttachmentOption.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        expand()
    }

    private fun expand() {
        // Returns without change if the view or its parent is not there yet.
        val view = view ?: return
        val parent = view.parent ?: return
        if (parent is View) {
            // Precondition: the sheet's parent must carry CoordinatorLayout params, or this cast
            // throws.
            val behaviour = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior
            if (behaviour is BottomSheetBehavior) {
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context that implements Listener is kept; otherwise taps just dismiss the sheet.
        if (context is Listener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onClick(v: View) {
        listener?.let { listener ->
            val option = when (v.id) {
                R.id.takePhotoOption -> AttachmentOption.ImageCamera
                R.id.pickImageFromGalleryOption -> AttachmentOption.ImageGallery
                R.id.pickVideoFromGalleryOption -> AttachmentOption.VideoGallery(true)
                R.id.addAttachmentOption -> AttachmentOption.Attachment
                else -> null
            }

            // An id outside the four enabled rows maps to null, so nothing is reported.
            option?.let(listener::onAttachmentOptionSelected)
        }

        // Dismiss runs on every handled click, whether or not a listener or an option was found.
        dismiss()
    }

    interface Listener {
        fun onAttachmentOptionSelected(option: AttachmentOption)
    }

    companion object {

        @JvmStatic
        fun newInstance(options: Set<AttachmentOption>): AttachmentsOptionsFragment {
            return AttachmentsOptionsFragment().apply {
                // Copying the set into an ArrayList gives the argument a list type, and the order
                // follows the set's iteration order.
                this.options = ArrayList(options)
            }
        }
    }
}
