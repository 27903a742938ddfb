/*
 * Draws a circular scroll-to-bottom icon button, centred horizontally near the bottom of whatever
 * space its parent gives, and passes taps to the caller's onClick. Its colours come from
 * NetworkColorsComposableUtils with the toolbar foreground and background swapped, so it shows the
 * toolbar palette reversed. Button renders it with a handler that does nothing.
 */
package com.vallelix.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vallelix.R
import com.vallelix.util.compose.NetworkColorsComposableUtils

@Composable
fun ScrollToBottomButton(
    onClick: () -> Unit,
) {
    // The Box fills the parent so that BottomCenter alignment can pin the button to the parent's
    // bottom edge, lifted 22 dp by the padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 22.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The shadow comes before the clip so the circular clip does not cut the shadow off. The
        // result is a 48 dp circle.
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .shadow(
                    elevation = 8.dp,
                    shape = CircleShape,
                )
                .clip(CircleShape)
                .size(48.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = NetworkColorsComposableUtils.toolbarFgColor,
                contentColor = NetworkColorsComposableUtils.toolbarBgColor
            ),
        ) {
            // The icon is drawn in the button's contentColor, which is the toolbar background
            // colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_scroll_to_bottom),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun Button() {
    ScrollToBottomButton {}
}
