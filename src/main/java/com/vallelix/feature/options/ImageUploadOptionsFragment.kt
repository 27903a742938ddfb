/*
 * Shows a bottom sheet for picking an image source for either a cover or a profile picture, and
 * passes the choice to the host together with that target. newInstance stores the target as its
 * enum name string. onViewCreated reads it back to decide whether the delete action is labelled,
 * wired and shown. onClick maps the tapped view to an Option, turns the stored name back into a
 * SelectImageType and calls the listener. The sheet is then dismissed. The listener is the host
 * context, captured in onAttach only when it implements ImageSelectionListener.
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
import nl.vallelix.vallelix.databinding.FragmentOptionsImageUploadBinding

class ImageUploadOptionsFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Chooses which image the sheet acts on and whether deletion is offered.
     */
    enum class SelectImageType { COVER, PROFILE }

    private var listener: ImageSelectionListener? = null

    /**
     * Holds a SelectImageType name such as "PROFILE"; onClick converts it back with valueOf, which
     * throws for any string that is not a constant name.
     */
    private var selectImageType by argument<String>()

    private val binding: FragmentOptionsImageUploadBinding by ViewBindingDelegate(FragmentOptionsImageUploadBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.takePhotoOption.setOnClickListener(this)
        binding.pickFromGalleryOption.setOnClickListener(this)
        // The when has no else branch, so a value matching neither name leaves the delete action
        // exactly as the layout defines it.
        when (selectImageType) {
            SelectImageType.PROFILE.name -> {
                binding.deletePictureOption.apply {
                    // Only profile pictures get the delete action, relabelled with the
                    // profile-specific text.
                    text = getString(R.string.PROFILE_PICTURE_DELETE)
                    setOnClickListener(this@ImageUploadOptionsFragment)
                    setVisible(true)
                }
            }

            SelectImageType.COVER.name -> {
                binding.deletePictureOption.apply {
                    // Clearing the click listener as well as hiding the view means a cover sheet
                    // can never report DELETE.
                    setOnClickListener(null)
                    setVisible(false)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet reopens expanded after returning to the foreground.
        expand()
    }

    // Shows the bottom sheet fully expanded
    private fun expand() {
        // The cast below expects the parent to use CoordinatorLayout.LayoutParams; other behavior
        // types leave the state unchanged.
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

        if (context is ImageSelectionListener) listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onClick(v: View) {
        listener?.let {
            // Unknown ids map to null and skip the callback, but the sheet still closes.
            val option = when (v.id) {
                R.id.takePhotoOption -> ImageSelectionListener.Option.CAMERA
                R.id.pickFromGalleryOption -> ImageSelectionListener.Option.GALLERY
                R.id.deletePictureOption -> ImageSelectionListener.Option.DELETE
                else -> null
            }
            if (option != null) {
                // Example: a stored "COVER" plus a tap on pickFromGalleryOption reports (GALLERY,
                // COVER).
                it.onImageSourceSelected(option, SelectImageType.valueOf(selectImageType))
            }
        }
        // Dismisses whether or not a listener is attached.
        dismiss()
    }

    interface ImageSelectionListener {
        enum class Option { CAMERA, GALLERY, DELETE }

        /**
         * Implemented by the hosting context; receives the action and the target it applies to.
         */
        fun onImageSourceSelected(selectedOption: Option, selectImageType: SelectImageType)
    }

    companion object {
        @JvmStatic
        fun newInstance(selectImageType: SelectImageType): ImageUploadOptionsFragment =
            ImageUploadOptionsFragment().apply {
                // Stored as the name string; onClick parses it back.
                this.selectImageType = selectImageType.name
            }
    }
}
