/*
 * Shows the chosen users as a horizontally scrolling row of removable chips and hands each chip's
 * remove request back to the caller, which owns the list.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Removing a user only calls onRemoveUser, so the row changes only when the caller passes a new
 * selectedUsers list; an empty list leaves just the padded background strip.
 */
@Composable
fun SelectedUserList(
    selectedUsers: List<UserUiModel>,
    onRemoveUser: (UserUiModel) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState()
) {
    val theme = VallelixTheme

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(theme.colorScheme.bgTertiary),
        state = state,
        contentPadding = PaddingValues(
            horizontal = theme.spacing.spacingXl,
            vertical = theme.spacing.spacingMd
        ),
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.spacingMd)
    ) {
        items(
            items = selectedUsers,
            key = { user -> user.eid }
        ) { user ->
            SelectedUserChip(
                user = user,
                onRemove = {
                    onRemoveUser(user)
                }
            )
        }
    }
}

@Composable
@ThemePreview
private fun SelectedUserListPreview() {
    VallelixPreviewTheme {
        SelectedUserList(
            selectedUsers = List(4) { UserUiModel.preview() },
            onRemoveUser = {}
        )
    }
}
