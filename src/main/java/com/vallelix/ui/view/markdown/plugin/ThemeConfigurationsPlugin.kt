/*
 * A Markwon plugin that sets rendered links to the network link colour and turns off their
 * underline; instances are made only through create(), since the constructor is private.
 */
package com.vallelix.ui.view.markdown.plugin

import com.vallelix.util.NetworkColors
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

class ThemeConfigurationsPlugin private constructor() : AbstractMarkwonPlugin() {

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        super.configureTheme(builder)
        builder
            .linkColor(NetworkColors.getInstance().getNetworkLinkColor())
            .isLinkUnderlined(false)
    }

    companion object {
        fun create(): ThemeConfigurationsPlugin {
            return ThemeConfigurationsPlugin()
        }
    }
}
