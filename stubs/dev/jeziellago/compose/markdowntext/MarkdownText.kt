// Stand-in for compose-markdown (dev.jeziellago.compose.markdowntext), which the registry here does not serve.
// The markdown is rendered by Markwon into a TextView that AndroidView shows; links go to onLinkClicked.
package dev.jeziellago.compose.markdowntext

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onLinkClicked: ((String) -> Unit)? = null,
) {
    val context = LocalContext.current
    val linkHandler by rememberUpdatedState(onLinkClicked)
    val markwon = remember(context) {
        Markwon.builder(context)
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    builder.linkResolver { view, link ->
                        // Without a handler the link opens as Markwon would open it.
                        linkHandler?.invoke(link) ?: io.noties.markwon.LinkResolverDef().resolve(view, link)
                    }
                }
            })
            .build()
    }
    // Only the color and an sp font size are taken from style in this stub; the real MarkdownText
    // also applies other style fields, such as text alignment and line height.
    val textColor = if (style.color.isSpecified) style.color else LocalContentColor.current
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier,
        update = { textView ->
            textView.setTextColor(textColor.toArgb())
            if (style.fontSize.isSp) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
            }
            markwon.setMarkdown(textView, markdown)
        },
    )
}
