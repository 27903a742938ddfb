/*
 * Bottom sheet with two rows. A tap maps the row's id to CAMERA or GALLERY, passes the option to
 * the host if the host implements the listener, and then closes the sheet. The listener is taken
 * from the context in onAttach and cleared in onDetach. If the host does not implement the
 * interface, or the tap comes after detach, the tap only dismisses the sheet.
 */
package com.vallelix.feature.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelix.viewmodel.ViewBindingDelegate

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentOptionsChatImageUpoadBinding

/**
 * Bottom sheet to pick the source of a chat's avatar image; the host receives the choice through
 * [ImageSelectionListener].
 */
class ChatImageUploadOptionsFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var listener: ImageSelectionListener? = null

    private val binding: FragmentOptionsChatImageUpoadBinding by ViewBindingDelegate(FragmentOptionsChatImageUpoadBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.takePhotoOption.setOnClickListener(this)
        binding.pickFromGalleryOption.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The attach context is the host activity, so only an activity that implements the
        // interface becomes the listener; a parent fragment is not checked.
        if (context is ImageSelectionListener) listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onClick(v: View) {
        val option = when (v.id) {
            R.id.takePhotoOption -> ImageSelectionListener.Option.CAMERA
            R.id.pickFromGalleryOption -> ImageSelectionListener.Option.GALLERY
            else -> null
        }
        // An unknown id gives null and sends nothing, but dismiss still runs, so every tap closes
        // the sheet.
        if (option != null) listener?.onImageSourceSelected(option)
        dismiss()
    }

    interface ImageSelectionListener {
        enum class Option { CAMERA, GALLERY }

        fun onImageSourceSelected(option: Option)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChatImageUploadOptionsFragment = ChatImageUploadOptionsFragment()
    }
}
