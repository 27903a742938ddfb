package com.vallelix.composable.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.MoreOptionsButton
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.LocalTypography
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Restrictable
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * Vallelix Standard TopBar. Shows a lock icon on the right when the model is locked, and can
 * optionally show a "More" button on the right.
 *
 * @param T [Restrictable]
 * @param model subject of this TopBar
 * @param showMoreOptions should the [MoreOptionsButton] be shown on the right
 * @param titleComposable content to be shown in the center of the bar
 * @param navigationIcon shown instead of the back button when given
 * @param onBack called when the back button is clicked
 * @param onMoreOptionsClick called when the [MoreOptionsButton] is clicked
 */
@Composable
fun <T : Restrictable> CenterAlignedTopBar(
    model: T,
    containerColor: Color = VallelixTheme.colorScheme.bgPrimaryAlt,
    showMoreOptions: Boolean = false,
    titleComposable: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)? = null,
    onBack: () -> Unit = {},
    onMoreOptionsClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
) {
    // The actions slot is always supplied, even when it ends up showing nothing, so its minimum
    // width stays reserved.
    BasicCenterAlignedTopBar(
        containerColor = containerColor,
        title = titleComposable,
        actions = { Actions(model, showMoreOptions, onMoreOptionsClick) },
        navigationIcon = navigationIcon,
        onBackClick = onBack,
    )
}

/**
 * Renders the right-hand actions: an optional lock indicator followed by an optional more-options
 * button.
 */
@Composable
private fun <T : Restrictable> Actions(
    model: T,
    showMoreOptions: Boolean,
    onMoreOptionsClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit,
) {
    // The minimum width keeps the actions slot at least one touch target wide even when neither
    // the lock icon nor the button is shown, so the empty slot still takes space.
    Row(
        modifier =
            Modifier.defaultMinSize(
                minWidth = LocalMinimumInteractiveComponentSize.current,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The lock icon is shown independently of showMoreOptions; when both apply, the icon sits
        // left of the button because the row arranges from the start.
        if (model.restrictionState.isLocked) {
            Icon(
                painter = painterResource(R.drawable.ic_lock_locked),
                contentDescription = "Locked",
                modifier = Modifier.size(16.dp),
                tint = VallelixTheme.colorScheme.fgQuarterary,
            )
        }
        // The model is passed through so the button can build its options from the same subject
        // the lock state was read from.
        if (showMoreOptions) {
            MoreOptionsButton(
                model = model,
                onActionClick = onMoreOptionsClick,
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        CenterAlignedTopBar(
            model = previewMessage(),
            titleComposable = {
                Text(
                    text = "Title",
                    style = LocalTypography.current.bodyCopyLarge,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(vertical = 10.dp),
                )
            },
        )
    }
}
