/*
 * Renders the top bar of the group-chat creation screen: a back button, a centered title with an
 * optional selection count, and a forward action. CreateGroupChatTopBar derives one flag from
 * whether any user is selected and passes it to both CenterContent and ActionButton, so the count
 * line and the create button appear and disappear together. Closing goes through onNavigate with
 * CloseScreen, while creating the group goes straight to onCreateGroup.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.UiSize
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun CreateGroupChatTopBar(
    modifier: Modifier = Modifier,
    selectedUsers: List<UserUiModel>,
    totalUsers: Int,
    onCreateGroup: () -> Unit,
    onNavigate: (NavigateTo) -> Unit = {},
) {
    // Keyed on selectedUsers, so each new list instance rebuilds the derived state; within one
    // list only the emptiness check matters. For example, going from zero selected users to one
    // flips the flag from false to true.
    val hasSelectedUsers by remember(selectedUsers) {
        derivedStateOf { selectedUsers.isNotEmpty() }
    }

    // The status bar inset comes before background, so the background fills only the area below
    // the status bar. The two horizontal paddings stack, so each side gets their sum.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(VallelixTheme.colorScheme.bgPrimary)
            .padding(horizontal = UiSize.topAppBarHorizontalPadding)
            .padding(horizontal = VallelixTheme.spacing.spacingMd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NavigationBackButton { onNavigate(CloseScreen) }

        CenterContent(
            selectedUsers = selectedUsers,
            totalUsers = totalUsers,
            showSelectedCount = hasSelectedUsers,
            modifier = Modifier.weight(1f),
        )

        ActionButton(
            enabled = hasSelectedUsers,
            onClick = onCreateGroup,
        )
    }
}

@Composable
private fun ActionButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The box keeps its size when the button is hidden so the title stays centered.
    Box(
        modifier = modifier.size(48.dp),
        contentAlignment = Alignment.Center,
    ) {
        // When false, nothing is drawn and no click is possible, but the surrounding box still
        // takes up 48 dp.
        if (enabled) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(48.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.app_icon_chevron_right),
                    contentDescription = stringResource(R.string.ALT_CREATE_GROUP_CHAT)
                )
            }
        }
    }
}

@Composable
private fun CenterContent(
    selectedUsers: List<UserUiModel>,
    totalUsers: Int,
    showSelectedCount: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.STREAM_NEW_GROUP_CHAT),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textLgSemibold,
        )

        if (showSelectedCount) {
            // Formatted with the selected count first and the total second, for example 3 and 10.
            // This line shows only while at least one user is selected.
            Text(
                text = stringResource(R.string.SELECTED_USERS, selectedUsers.size, totalUsers),
                color = VallelixTheme.colorScheme.textSecondary,
                style = VallelixTheme.typography.textSmRegular,
            )
        }
    }
}

@Preview
@Composable
private fun GroupCreationTopBarPreview() {
    VallelixPreviewTheme {
        // An empty selection with a total of 0 previews the bar with no count line and no action
        // button.
        CreateGroupChatTopBar(
            selectedUsers = emptyList(),
            totalUsers = 0,
            onCreateGroup = {},
        )
    }
}
