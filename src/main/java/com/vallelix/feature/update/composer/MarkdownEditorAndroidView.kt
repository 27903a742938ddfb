/*
 * Embeds the XML markdown editor in Compose and configures it in the binding's update block. That
 * configuration sets the hint, ten minimum lines, the theme's primary text colour and, outside
 * previews, Markwon rendering. The configured view is then handed to onEditorReady so that the
 * caller can use it.
 */
package com.vallelix.feature.update.composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.util.compositionlocal.LocalMarkwon
import nl.vallelix.vallelix.databinding.MarkdownEditorBinding

@Composable
internal fun MarkdownEditorAndroidView(
    modifier: Modifier,
    hint: String? = null,
    onEditorReady: (view: MarkdownEditText) -> Unit,
) {
    // Composition locals and theme colours are read here, outside the update block, because that
    // block is not a composable scope.
    val markwon = LocalMarkwon.current
    val isPreview = LocalInspectionMode.current
    val textPrimary = VallelixTheme.colorScheme.textPrimary
    AndroidViewBinding(
        factory = MarkdownEditorBinding::inflate,
        modifier = modifier,
    ) {
        // A null hint leaves the view's existing hint unchanged.
        hint?.let { markdownEditText.hint = it }
        markdownEditText.minLines = 10
        markdownEditText.setTextColor(textPrimary.toArgb())
        // Markwon is not available in previews
        if (!isPreview) {
            markdownEditText.setMarkwon(markwon!!)
        }
        // This is called last, so the callback receives a fully configured editor.
        onEditorReady(markdownEditText)
    }
}
