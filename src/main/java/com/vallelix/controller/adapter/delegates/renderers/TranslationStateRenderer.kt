/*
 * Draws the see-translation toggle from three flags: visibility, whether the label should offer
 * the original or the translation, and whether it is loading.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ViewSeeTranslationBinding

class TranslationStateRenderer(private val binding: ViewSeeTranslationBinding) {
    fun render(isVisible: Boolean, isTranslated: Boolean, isLoading: Boolean = false) {
        binding.root.isVisible = isVisible
        // When the toggle is hidden, its text, colour and enabled state are left untouched.
        if (isVisible) {
            val textRes = if (isTranslated) R.string.SEE_ORIGINAL else R.string.SEE_TRANSLATION
            val color = binding.root.context.getColor(R.color.silver_chalice_15)

            with(binding.seeTranslationTextView) {
                setText(textRes)
                setTextColor(color)
            }

            with(binding.seeTranslationImageView) {
                imageTintList = ColorStateList.valueOf(color)
            }
            // The toggle is disabled while loading, until a later render passes isLoading as
            // false.
            binding.root.isEnabled = !isLoading
        }
    }
}
