package com.vallelix.controller.adapter.delegates.renderers

import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.Translatable

class TitleTranslationRenderer<T>(
    private val translationTitleTextView: TextView
) : Renderer<T> where T : Translatable {

    /**
     * Shows the translated title, and hides the view when the translation has no title.
     */
    override fun render(item: T) {
        val title = item.translation?.title
        translationTitleTextView.text = title
        translationTitleTextView.setVisible(!title.isNullOrEmpty())
    }
}
