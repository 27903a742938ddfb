/*
 * Shows a bottom sheet made of an optional image, title, description and two optional buttons,
 * whose content is passed once through newInstance and held in properties backed by
 * argumentOrNull. When the view is created, each part is filled and shown if its value is present
 * and hidden otherwise. Both buttons forward clicks to listeners the caller assigns, passing the
 * dialog itself. The interaction methods let that caller dismiss the sheet or switch both buttons
 * on or off together.
 */
package com.vallelix.ui.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelix.extensions.setVisible
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.ViewBindingDelegate
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.DialogBottomSheetInformationBinding

class InformationBottomSheetDialog: BottomSheetDialogFragment(), InformationBottomSheetDialogInteractions {

    companion object {
        @JvmField
        val TAG: String = InformationBottomSheetDialog::class.java.simpleName

        /**
         * JvmOverloads gives Java callers overloads that leave out trailing arguments, so every
         * part left out stays null and is hidden.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            @DrawableRes imageId: Int? = null,
            title: String? = null,
            description: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null
        ) = InformationBottomSheetDialog().apply {
            this.imageId = imageId
            this.title = title
            this.description = description
            this.positiveButtonText = positiveButtonText
            this.negativeButtonText = negativeButtonText
        }
    }

    /**
     * newInstance writes these before the fragment is shown, and onViewCreated reads them back.
     */
    private var imageId: Int? by argumentOrNull()
    private var title: String? by argumentOrNull()
    private var description: String? by argumentOrNull()
    private var positiveButtonText: String? by argumentOrNull()
    private var negativeButtonText: String? by argumentOrNull()

    /**
     * The delegate inflates the layout, and onCreateView returns its root, so every binding access
     * below relies on it.
     */
    private val binding by ViewBindingDelegate(DialogBottomSheetInformationBinding::inflate)

    /**
     * Unlike the content, these are plain fields and not arguments, so they must be set on the
     * instance that is shown; while one is null, its button does nothing.
     */
    var positiveButtonListener: ((InformationBottomSheetDialog) -> Unit)? = null
    var negativeButtonListener: ((InformationBottomSheetDialog) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A delegated property cannot be smart-cast, so the else branch needs the !! even after
        // the null case.
        when(imageId) {
            null -> binding.informationImageView.setVisible(false)
            else -> {
                binding.informationImageView.setImageResource(imageId!!)
                binding.informationImageView.setVisible(true)
            }
        }

        when {
            // Title and description are hidden when null, empty or whitespace only; a title of "
            // " hides the title view.
            title.isNullOrBlank() -> binding.informationTitleTextView.setVisible(false)
            else -> {
                binding.informationTitleTextView.text = title
                binding.informationTitleTextView.setVisible(true)
            }
        }

        when {
            description.isNullOrBlank() -> binding.informationDescriptionTextView.setVisible(false)
            else -> {
                binding.informationDescriptionTextView.text = description
                binding.informationDescriptionTextView.setVisible(true)
            }
        }

        // A button is hidden only when its text is null; an empty string still shows the button
        // with no label.
        when(positiveButtonText) {
            null -> binding.informationPositiveButton.setVisible(false)
            else -> {
                binding.informationPositiveButton.text = positiveButtonText
                binding.informationPositiveButton.setVisible(true)
            }
        }

        when(negativeButtonText) {
            null -> binding.informationNegativeButton.setVisible(false)
            else -> {
                binding.informationNegativeButton.text = negativeButtonText
                binding.informationNegativeButton.setVisible(true)
            }
        }

        // The listeners are read at click time, so setting them after the view is created still
        // takes effect.
        binding.informationNegativeButton.setOnClickListener {
            negativeButtonListener?.invoke(this)
        }
        binding.informationPositiveButton.setOnClickListener {
            positiveButtonListener?.invoke(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the theme from getTheme gives the sheet the rounded-corner style.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetRoundedCornersTheme
    }

    override fun dismissDialog() = dismiss()

    /**
     * Touches both buttons through binding, so it needs a created view; enableButtons undoes it.
     */
    override fun disableButtons() {
        binding.informationNegativeButton.isEnabled = false
        binding.informationPositiveButton.isEnabled = false
    }

    override fun enableButtons() {
        binding.informationNegativeButton.isEnabled = true
        binding.informationPositiveButton.isEnabled = true
    }
}
