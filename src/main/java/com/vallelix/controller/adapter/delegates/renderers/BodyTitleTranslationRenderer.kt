/*
 * Fills a post's title and HTML body, switching to the translated pair when a translation exists.
 * It also styles the translation toggle and a divider line from the auto-translation state. Text
 * choice and toggle styling read separate fields, so a TRANSLATED state with a null translation
 * still shows the original text under the SEE_ORIGINAL label.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasTitleModel
import com.vallelix.ui.models.HasAutoTranslationInfo
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.models.TranslationState
import com.vallelix.ui.view.customView.htmlTextView.HtmlTextView
import nl.vallelix.libema.R

class BodyTitleTranslationRenderer<T>(
    private val context: Context,
    private val bodyHtmlTextView: HtmlTextView,
    private val titleTextView: TextView,
    private val seeTranslationImageView: ImageView,
    private val seeTranslationTextView: TextView,
    private val translationLineView: View
) : Renderer<T> where T : Translatable, T : HasBodyModel, T : HasTitleModel, T : HasAutoTranslationInfo {

    override fun render(item: T) {
        val translation = item.translation
        (item as HasAutoTranslationInfo).let {
            renderSeeTranslationViews(it.translationState)
            renderLine(it.translationState)
        }

        val (title, text) = if (translation != null) {
            // A missing translated title becomes an empty string rather than falling back to the
            // original title. The body is passed through as is.
            Pair(translation.title.orEmpty(), translation.body)
        } else {
            Pair(item.title, item.body)
        }

        renderTitle(title)
        renderBody(text)
    }

    private fun renderLine(translationState: TranslationState?) {
        // A null state and every state other than TRANSLATED hide the line.
        translationLineView.visibility = if (translationState == TranslationState.TRANSLATED) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun renderTitle(title: String?) {
        titleTextView.text = title
    }

    private fun renderBody(body: String?) {
        // The body always goes through setHtml, whether it is translated or not.
        bodyHtmlTextView.setHtml(body)
    }

    private fun isTranslated(translationState: TranslationState?) = translationState == TranslationState.TRANSLATED

    private fun renderSeeTranslationViews(translationState: TranslationState?) {
        // One tint is computed and applied to both the icon and the label, so they always change
        // colour together.
        val colorId = if (isTranslated(translationState)) R.color.dodger_blue else R.color.silver_chalice_15
        val color = ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
        seeTranslationImageView.imageTintList = color
        seeTranslationTextView.setTextColor(color)
        seeTranslationTextView.text = if (isTranslated(translationState)) {
            context.getString(R.string.SEE_ORIGINAL)
        } else {
            context.getString(R.string.SEE_TRANSLATION)
        }
    }
}
