/*
 * Renders a profile's action row and, when a group membership model is given, a membership banner
 * below it. Private message options are split from the other compose options: the others go behind
 * an add-post button, while a private message gets its own send-message button. The filtered list
 * and both visibility flags are remembered per input list, so a new list from the caller rebuilds
 * them. Every click is passed up through onComposeOptionClick or onGroupMembershipClick; only the
 * dropdown's open state lives here.
 */
package com.vallelix.feature.profile.composables.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.composable.dropdownmenu.ComposeOptionsDropdownMenu
import com.vallelix.feature.profile.group.RequestGroupMembershipUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun ProfileButtons(
    composeOptions: List<ComposeOption>,
    model: RequestGroupMembershipUiModel?,
    onComposeOptionClick: (ComposeOption) -> Unit = {},
    onGroupMembershipClick: (RequestGroupMembershipUiModel) -> Unit = {}
) {
    // Drops private messages from the list, e.g. [ComposeUpdate, ComposePrivateMessage] becomes
    // [ComposeUpdate].
    val composeOptionsForAddPost = remember(composeOptions) {
        mutableStateOf(composeOptions.filter { it !is ComposeOption.ComposePrivateMessage })
    }
    // Keyed on the unfiltered composeOptions, so it is recomputed whenever that list changes. The check
    // still reads the unfiltered composeOptions, because the filtered list never holds a private
    // message.
    val showSendPrivateMessage = remember(composeOptions) {
        mutableStateOf(composeOptions.any { it is ComposeOption.ComposePrivateMessage })
    }
    // An empty filtered list hides the add-post button, e.g. an input of only
    // [ComposePrivateMessage] shows the send-message button alone.
    val showAddPost = remember(composeOptionsForAddPost.value) {
        mutableStateOf(composeOptionsForAddPost.value.isNotEmpty())
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both buttons use weight(1f), so when both are shown they get equal shares of the row's
        // width.
        Row(
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            verticalAlignment = Alignment.Top
        ) {
            if (showAddPost.value) {
                AddPostButton(
                    composeOptions = composeOptionsForAddPost.value,
                    onComposeOptionClick = onComposeOptionClick
                )
            }
            if (showSendPrivateMessage.value) {
                // Always sends the fixed ComposePrivateMessage option, not an entry from the list.
                SecondaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.SEND_MESSAGE),
                    size = ButtonSize.XS
                ) {
                    onComposeOptionClick(ComposeOption.ComposePrivateMessage)
                }
            }
        }
        // A null model shows no banner.
        if (model != null) {
            GroupMembershipBanner(modifier = Modifier.fillMaxWidth(), requestMembership = model, onRequestMembership = onGroupMembershipClick)
        }
    }
}

/**
 * Declared on RowScope so it can use Modifier.weight. The caller only shows it when composeOptions
 * is non-empty, so first() below has an element.
 */
@Composable
private fun RowScope.AddPostButton(
    composeOptions: List<ComposeOption>,
    onComposeOptionClick: (ComposeOption) -> Unit
) {
    // Starts closed and is remembered without a key, so it is kept across recompositions.
    val showDropDownMenu = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // The button is dimmed to 0.4 alpha while the menu is open.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (showDropDownMenu.value) 0.4f else 1f),
            text = stringResource(R.string.ADD_POST),
            size = ButtonSize.XS
        ) {
            // A single option skips the menu and is sent at once; two or more, e.g.
            // [ComposeUpdate, ComposeNews], open the dropdown.
            if (composeOptions.size == 1) {
                onComposeOptionClick(composeOptions.first())
            } else {
                showDropDownMenu.value = true
            }
        }

        // Picking an option forwards it and then closes the menu; dismissing closes it without a
        // callback.
        ComposeOptionsDropdownMenu(
            expanded = showDropDownMenu.value,
            composeOptions = composeOptions,
            onDismissRequest = { showDropDownMenu.value = false },
            onComposeOptionClick = { composeOption ->
                onComposeOptionClick(composeOption)
                showDropDownMenu.value = false
            }
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
    }
}
