/*
 * Coordinates the translated display of a message by toggling the translation layout and the
 * original body. When a translation exists, it passes the item to body, title and see-original
 * sub-renderers built once from the given views.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.view.customView.htmlTextView.HtmlTextView

class TranslationRenderer(
    private val translationLayout: View?,
    private val messageBodyText: TextView,
    translationBodyHtmlTextView: HtmlTextView,
    translationTitleTextView: TextView,
    seeTranslationsView: LinearLayout? = null,
    seeOriginalView: LinearLayout? = null,
    seeOriginalClickListener: (Translatable) -> Unit = {},
) : Renderer<Translatable> {

    private val bodyRenderer = BodyTranslationRenderer<Translatable>(translationBodyHtmlTextView)
    private val titleRenderer = TitleTranslationRenderer<Translatable>(translationTitleTextView)
    private val seeOriginalRenderer = SeeOriginalRenderer<Translatable>(
        messageBodyText.context,
        translationLayout,
        seeTranslationsView,
        seeOriginalView,
        seeOriginalClickListener,
    )

    override fun render(item: Translatable) {
        translationLayout?.let {
            // The layout shows when a translation exists or translation is active, so an active
            // item with no translation yet still shows it.
            if (item.translation != null || item.isTranslationActive) {
                it.setVisible(true)
            } else {
                it.setVisible(false)
            }
        }

        // The original body hides only when a translation exists and is active; with a translation
        // present but inactive, both show.
        messageBodyText.visibility = if (item.translation != null && item.isTranslationActive) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (item.translation != null) {
            bodyRenderer.render(item)
            titleRenderer.render(item)
            seeOriginalRenderer.render(item)
        }
    }
}
