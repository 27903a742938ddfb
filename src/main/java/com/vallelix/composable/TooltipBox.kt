/*
 * Wraps an anchor supplied by the caller in a Material 3 rich tooltip that shows tooltipText below
 * it, with a small caret. The anchor gets a show function instead of being told when to open.
 * Calling that function launches a coroutine that opens the tooltip.
 */
package com.vallelix.composable

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import kotlinx.coroutines.launch

@Composable
fun TooltipBox(
    tooltipText: String,
    anchor: @Composable ((() -> Unit) -> Unit),
) {
    // show is a suspend function, so it needs a coroutine scope. This scope is tied to the
    // composition and is cancelled when TooltipBox leaves it.
    val coroutineScope = rememberCoroutineScope()
    // Because the tooltip is persistent, it does not hide itself after a timeout and stays up
    // until it is dismissed.
    val tooltipState = rememberTooltipState(isPersistent = true)
    TooltipBox(
        positionProvider =
            TooltipDefaults.rememberTooltipPositionProvider(
                TooltipAnchorPosition.Below,
                VallelixTheme.spacing.spacingMd,
            ),
        tooltip = {
            RichTooltip(
                caretShape = TooltipDefaults.caretShape(DpSize(16.dp, 6.dp)),
                shape = RoundedCornerShape(VallelixTheme.radius.radiusMd),
                colors =
                    TooltipDefaults.richTooltipColors(
                        containerColor = VallelixTheme.colorScheme.fgPrimary,
                        contentColor = VallelixTheme.colorScheme.textPlaceholderSubtle,
                    ),
            ) {
                Text(
                    text = tooltipText,
                    modifier =
                        Modifier
                            .padding(
                                VallelixTheme.spacing.spacingXs,
                            ),
                    style = VallelixTheme.typography.textXsMedium,
                )
            }
        },
        state = tooltipState,
    ) {
        // The anchor decides when to call this lambda, for example from its click handler. Each
        // call starts its own coroutine.
        anchor {
            coroutineScope.launch {
                // PreventUserInput is the highest mutator priority, so a request made at
                // user-input priority cannot interrupt this show.
                tooltipState.show(MutatePriority.PreventUserInput)
            }
        }
    }
}
