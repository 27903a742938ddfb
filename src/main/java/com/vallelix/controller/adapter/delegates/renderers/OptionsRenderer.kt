package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.HasOptions

/**
 * Shows the options ("more") button of a message only when the user has options for it.
 */
class OptionsRenderer(
    private val optionsButton: View,
) : Renderer<HasOptions> {

    override fun render(item: HasOptions) {
        optionsButton.setVisible(item.hasOptions)
    }
}
