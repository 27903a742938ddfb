/*
 * Shows a message body through an inflated view binding inside Compose, with optional collapsing
 * to a few lines and a MORE/LESS toggle below it. Each update of the binding builds a BodyRenderer
 * with the current line cap and theme colors, then renders the model. When limitLines is set, a
 * layout callback stores the TextView's line count in state. That count decides whether the toggle
 * appears and what tapping it does.
 */
package com.vallelix.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.doOnLayout
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.HasBody
import com.vallelix.ui.models.Message
import com.vallelix.util.compositionlocal.LocalMarkwon
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.MarkdownBodyViewBinding

/**
 * Renders the body of [model] as a TextView through an [AndroidViewBinding].
 */
@Composable
fun MarkdownBodyAndroidView(
    modifier: Modifier,
    model: HasBody,
    limitLines: Boolean = false,
    onMessageClick: (Message) -> Unit = {},
    onLinkClick: (url: String) -> Unit = {},
    onImageClick: (url: String) -> Unit = {}
) {
    // Starts at 0 and is only written by the layout callback, so the toggle stays hidden until a
    // layout reports more than three lines. It is not saved, so the count is measured again after
    // recreation.
    var renderedLines by remember { mutableIntStateOf(0) }
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Recomputed when any key changes: 12 measured lines gives true, 3 gives false.
    val showExpandCollapse by remember(renderedLines, limitLines, model) {
        mutableStateOf(renderedLines > UPDATE_LINES_COLLAPSED)
    }

    // Keyed on expanded and limitLines, so a toggle picks a new cap. Limited and collapsed gives
    // 3, expanded gives 40 even when limitLines is false, and anything else gives no cap.
    var updateLines by remember(expanded, limitLines) {
        mutableIntStateOf(
            when {
                limitLines && !expanded -> UPDATE_LINES_COLLAPSED
                expanded -> UPDATE_LINES_EXPANDED
                else -> Int.MAX_VALUE
            }
        )
    }
    val markwon = LocalMarkwon.current
    val backgroundColor = VallelixTheme.colorScheme.bgPrimaryAlt.toArgb()
    val textColor = VallelixTheme.colorScheme.textPrimary.toArgb()

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        AndroidViewBinding(
            factory = MarkdownBodyViewBinding::inflate,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A fresh renderer is built on each run of the update block, so it always gets the
            // current cap. markwon must come from an enclosing LocalMarkwon, or the !! throws.
            BodyRenderer(
                messageBodyText = messageBodyText,
                messageReadMoreText = null,
                messageClickListener = onMessageClick,
                urlClickListener = onLinkClick,
                maxLines = updateLines,
                markWon = markwon!!,
                messageBodyBackground = backgroundColor,
                messageBodyTextColor = textColor,
            ).render(model)

            if (limitLines) {
                // Detect when the body configuration changes and
                // re-calculate how many lines the new body generated
                messageBodyText.doOnLayout {
                    // Writing this state triggers recomposition, which can reveal the toggle.
                    renderedLines = messageBodyText.lineCount
                }
            }
        }

        if (showExpandCollapse) {
            Text(
                text = stringResource(if (expanded) R.string.LESS else R.string.MORE),
                modifier = Modifier.clickableNoRipple {
                    when {
                        // With 12 lines, a tap switches between the 3 and 40 line caps. With 55
                        // lines, the body exceeds the expanded cap, so the tap passes the model to
                        // onMessageClick instead.
                        renderedLines <= UPDATE_LINES_EXPANDED -> expanded = !expanded
                        // Link to 'detailed' view when there is too much content.
                        else -> onMessageClick(model as Message)
                    }
                },
                color = VallelixTheme.colorScheme.textBrandLink,
                style = VallelixTheme.typography.textSmSemibold,
            )
        }
    }
}

/**
 * Expanded cap. It is also the count above which the toggle opens the message instead of expanding
 * it.
 */
private const val UPDATE_LINES_EXPANDED = 40
/**
 * Collapsed cap. The body must exceed this count for the toggle to appear.
 */
private const val UPDATE_LINES_COLLAPSED = 3
