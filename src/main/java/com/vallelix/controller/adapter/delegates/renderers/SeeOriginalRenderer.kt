/*
 * Switches a message between its see-original and see-translation links, depending on whether a
 * translation exists. It also styles the translation label as a grey see-original prompt. The
 * label's image and text are found once, at construction, inside the optional translation layout.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.Translatable
import nl.vallelix.libema.R

class SeeOriginalRenderer<T : Translatable>(
    private val context: Context,
    translationLayout: View?,
    private val seeTranslationsView: LinearLayout? = null,
    private val seeOriginalView: LinearLayout? = null,
    private val seeOriginalClickListener: (T) -> Unit = {},
) : Renderer<T> {

    private val seeTranslationImageView = translationLayout?.findViewById<ImageView>(R.id.seeTranslationImageView)
    private val seeTranslationTextView = translationLayout?.findViewById<TextView>(R.id.seeTranslationTextView)

    override fun render(item: T) {
        // When both links are given, exactly one shows: see-original when translated,
        // see-translations otherwise.
        seeOriginalView?.visibility = if (item.translation != null) View.VISIBLE else View.GONE
        seeTranslationsView?.visibility = if (item.translation == null) View.VISIBLE else View.GONE

        val textViewColor = ContextCompat.getColor(context, R.color.silver_chalice_15)
        val colorStateList = ColorStateList.valueOf(textViewColor)
        seeTranslationImageView?.imageTintList = colorStateList
        seeTranslationTextView?.text = context.getString(R.string.SEE_ORIGINAL)
        seeTranslationTextView?.setTextColor(colorStateList)
        // The listener is set again on each render, so a click passes the item bound last.
        seeOriginalView?.setOnClickListener { seeOriginalClickListener(item) }
        seeTranslationTextView?.setVisible(true)
    }
}
