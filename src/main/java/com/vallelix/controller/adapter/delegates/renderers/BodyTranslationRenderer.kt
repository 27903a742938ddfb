/*
 * Writes a translation's body into its own text view, as HTML when the translation is flagged
 * isHtml and as plain text otherwise.
 */
package com.vallelix.controller.adapter.delegates.renderers

import com.vallelix.ui.models.Translatable
import com.vallelix.ui.view.customView.htmlTextView.HtmlTextView

class BodyTranslationRenderer<T>(
    private val translationBodyHtmlTextView: HtmlTextView
) : Renderer<T> where T : Translatable {

    override fun render(item: T) {
        val translation = item.translation
        // With no translation or a null body, nothing is written and the view keeps its current
        // content.
        if (translation != null) {
            val text = translation.body

            if (text != null) {
                if (item.translation?.isHtml == true) {
                    translationBodyHtmlTextView.setHtml(text)
                } else {
                    translationBodyHtmlTextView.setText(text)
                }
            }
        }
    }
}
