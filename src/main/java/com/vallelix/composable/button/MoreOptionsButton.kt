/*
 * Shows a vertical-dots icon button that opens the message options dropdown for a Message. A
 * remembered expanded flag links the two: the button sets it, and dismissing the menu or picking
 * an action clears it. A picked action is then passed on to onActionClick.
 */
package com.vallelix.composable.button

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vallelix.feature.options.MessageOptionsDropdownMenu
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.models.Message
import nl.vallelix.libema.R

@Composable
fun MoreOptionsButton(
    modifier: Modifier = Modifier,
    model: Message,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    onActionClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
) {
    // The flag is kept per composition and starts closed, so the menu is not shown until the first
    // click.
    var expanded by remember { mutableStateOf(false) }
    // The Box holds both the button and the menu, so the dropdown is placed relative to the
    // button's top-start corner.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(
            onClick = {
                expanded = true
            },
            modifier = modifier,
            colors = colors,
        ) {
            Icon(
                imageVector = Icons.Rounded.MoreVert,
                contentDescription = stringResource(R.string.ACTIONSHEET_MESSAGE_OPTIONS_TITLE),
            )
        }

        // The menu is composed only while expanded is true. Closing it removes it from
        // composition.
        if (expanded) {
            MessageOptionsDropdownMenu(
                model = model,
                onDismissRequest = { expanded = false },
                onApplyAction = { actionData ->
                    expanded = false
                    onActionClick(actionData)
                },
            )
        }
    }
}
