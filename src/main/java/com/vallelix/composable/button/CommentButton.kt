/*
 * Draws the comment button as a row of the feed reactions button height on the alternate primary
 * background, with its content centred both ways, and hands taps to onCommentClick.
 */
package com.vallelix.composable.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize

/**
 * The comment button of the feed buttons row: the comment icon and label, centred, the whole
 * button clickable.
 */
@Composable
fun CommentButton(
    modifier: Modifier = Modifier,
    onCommentClick: () -> Unit = {},
) {
    // clickable comes after background and height, so the touch area and ripple cover the whole
    // sized row.
    Row(
        modifier = modifier
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .height(UiSize.feedReactionsButtonHeight)
            .clickable(onClick = onCommentClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CommentButtonContent()
    }
}
