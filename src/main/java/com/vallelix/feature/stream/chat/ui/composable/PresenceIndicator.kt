/*
 * Draws a presence dot in a corner of the enclosing box from the user's extra data and online
 * flag. The outer circle takes the chat background colour and the inner one takes the status
 * colour, so the dot shows a ring.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme

import io.getstream.chat.android.compose.state.OnlineIndicatorAlignment
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.User

/**
 * A custom presence indicator which shows for online / offline / dnd status.
 *
 * @param onlineIndicatorAlignment The alignment of the indicator.
 * @param user The user whose presence is being indicated.
 */
@Composable
fun BoxScope.PresenceIndicator(
    onlineIndicatorAlignment: OnlineIndicatorAlignment,
    user: User,
) {
    val dndIndicatorColor = VallelixTheme.colorScheme.fgErrorSecondary
    val onlineIndicatorColor = VallelixTheme.colorScheme.fgSuccessPrimary

    // Only a Boolean true under "dndEnabled" counts, so a missing key or the string "true" gives
    // false.
    val dndEnabled = user.extraData["dndEnabled"] == true
    // The colour is recomputed only when dndEnabled or user.online changes.
    val indicatorColor = remember(dndEnabled, user.online) {
        // Do-not-disturb wins over online, so an online user with it set shows the error colour.
        if (dndEnabled) {
            dndIndicatorColor
        } else if (user.online) {
            onlineIndicatorColor
        } else {
            Color.Transparent
        }
    }
    // A 12dp circle with 2dp padding leaves an 8dp (12 − 2×2) coloured dot inside a 2dp ring.
    Box(
        modifier = Modifier
            .align(onlineIndicatorAlignment.alignment)
            .size(12.dp)
            .background(
                ChatTheme.colors.appBackground,
                CircleShape,
            )
            .padding(2.dp)
            .background(indicatorColor, CircleShape),
    )
}

@Preview
@Composable
private fun OnlineIndicatorPreview() {
    ChatTheme {
    }
}
