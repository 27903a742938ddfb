/*
 * Draws the top bar of a details screen: a back button, an author title that fades in and out with
 * showTitle, a lock icon while the model is locked, and a more-options button. The generic model
 * supplies author, avatar and restriction data. The title reads the author's avatar, user state
 * and name from it, and the options button casts it to Message. A themed preview shows the bar
 * with a preview message.
 */
package com.vallelix.composable.topbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.button.MoreOptionsButton
import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Restrictable
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun <T> DetailsTopBar(
    model: T,
    showTitle: Boolean = false,
    onBackClick: () -> Unit,
    onMoreOptionsClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {}
) where T : HasAuthor, T : HasAvatar, T : Restrictable, T : HasUserAuthor {
    Surface(
        color = VallelixTheme.colorScheme.bgPrimaryAlt
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(TopAppBarDefaults.windowInsets)
                .padding(horizontal = UiSize.topAppBarHorizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            NavigationBackButton(onClick = onBackClick)
            // weight(1f) gives the title all the width the fixed-size back button, icon and
            // options button leave. This pushes the lock icon and the options button to the end of
            // the row.
            Title(Modifier.weight(1f), model, showTitle)
            // The icon is only composed while restrictionState.isLocked is true. Otherwise the
            // options button sits directly after the title space.
            if (model.restrictionState.isLocked) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock_locked),
                    contentDescription = "Locked",
                    modifier = Modifier.size(16.dp),
                    tint = VallelixTheme.colorScheme.fgQuarterary
                )
            }
            // The model must really be a Message at runtime, or this cast throws a
            // ClassCastException during composition.
            MoreOptionsButton(
                model = model as Message,
                onActionClick = onMoreOptionsClick
            )
        }
    }
}

@Composable
private fun <T> Title(
    modifier: Modifier,
    model: T,
    showTitle: Boolean
) where T : HasAuthor, T : HasAvatar, T : Restrictable, T : HasUserAuthor {
    // The weighted Box holds its space even while AnimatedVisibility shows nothing, so the buttons
    // keep their place when the title fades.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = showTitle,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Avatar(
                    imageUrl = model.authorAvatar,
                    userState = model.authorUserState
                )
                // maxLines = 1 keeps a long author name to a single line inside the weighted
                // space.
                Text(
                    text = model.authorName,
                    color = VallelixTheme.colorScheme.textPrimary,
                    maxLines = 1,
                    style = VallelixTheme.typography.textSmSemibold
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // showTitle keeps its default of false, so the preview shows the bar without the author
        // title.
        DetailsTopBar(
            model = previewMessage(),
            onBackClick = {}
        )
    }
}
