/*
 * Shows the see-translation link only for items whose options include TRANSLATE, and wires its
 * click to that item.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.widget.LinearLayout
import com.vallelix.extensions.setVisible
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.ui.models.HasEmbeddedOptions

class SeeTranslationRenderer(
    private val seeTranslationsView: LinearLayout? = null,
    private val seeTranslationClickListener: (HasEmbeddedOptions) -> Unit = {},
) : Renderer<HasEmbeddedOptions> {

    override fun render(item: HasEmbeddedOptions) {
        if (item.options.contains(OptionType.TRANSLATE)) {
            seeTranslationsView?.setVisible(true)
            seeTranslationsView?.setOnClickListener { seeTranslationClickListener(item) }
        } else {
            seeTranslationsView?.setVisible(false)
            // Clearing the listener stops a hidden link from still firing for an item bound
            // earlier.
            seeTranslationsView?.setOnClickListener(null)
        }
    }
}
