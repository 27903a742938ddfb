/*
 * Renders an AnnotatedString with Text and turns taps into character offsets. Each layout pass
 * stores the latest TextLayoutResult in remembered state. The tap handler maps the touch position
 * through that result to an offset, which it passes to onClick. A long press calls onLongClick
 * with no position. The caller's onTextLayout still receives every result, after the internal copy
 * is stored.
 */
package com.vallelix.util.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun ClickableTextComposable(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit,
    onLongClick: () -> Unit,
) {
    // Held in remembered state so the tap handler, which runs outside composition, reads the
    // layout from the most recent pass rather than one captured when the gesture block started.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on both callbacks, so the gesture block restarts when either one changes.
    val pointerModifier = Modifier.pointerInput(onClick, onLongClick) {
        detectTapGestures(
            onLongPress = { onLongClick() },
            onTap = { offset ->
                // Taps before the first layout pass are ignored
                layoutResult.value?.let { onClick(it.getOffsetForPosition(offset)) }
            },
        )
    }

    val combinedModifier = modifier.then(pointerModifier)

    // Turns off font padding on top of the caller's style, replacing any platform style the caller
    // set.
    val textStyle = style.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

    val onTextLayoutInternal = remember(onTextLayout) {
        { result: TextLayoutResult ->
            layoutResult.value = result
            onTextLayout(result)
        }
    }

    Text(
        text = text,
        modifier = combinedModifier,
        color = color,
        fontSize = fontSize,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayoutInternal,
        style = textStyle,
    )
}
