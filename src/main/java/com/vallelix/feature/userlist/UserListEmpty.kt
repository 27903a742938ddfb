/*
 * Shows the empty state of a user list as the single item of a LazyColumn. The title and
 * description are taken from string resources chosen by the list type. A preview renders it for a
 * group-members list.
 */
package com.vallelix.feature.userlist

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.EmptyState
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
internal fun UserListEmpty(
    modifier: Modifier = Modifier,
    type: UserListType,
    values: PaddingValues = PaddingValues(),
) {
    // The padding goes in as content padding, so it surrounds the empty state inside the list.
    LazyColumn(
        modifier = modifier,
        contentPadding = values,
    ) {
        item {
            // The caller's modifier is applied to the column only.
            EmptyState(
                modifier = Modifier,
                image = painterResource(R.drawable.image_users_empty),
                title = stringResource(type.getEmptyStateTitleRes()),
                description = stringResource(type.getEmptyStateDescriptionRes()),
            )
        }
    }
}

/**
 * The when is an expression with no else, so each new UserListType needs a branch here and in the
 * description mapping.
 */
@StringRes
private fun UserListType.getEmptyStateTitleRes() =
    when (this) {
        is UserListType.GroupMembers -> {
            R.string.NO_MEMBERS_ADDED_YET
        }
    }

@StringRes
private fun UserListType.getEmptyStateDescriptionRes() =
    when (this) {
        is UserListType.GroupMembers -> {
            R.string.GENERIC_EMPTY_STATE_TEXT
        }
    }

@Suppress("ktlint:standard:function-naming")
@SuppressLint("ComposableNaming")
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Only the type is passed, so the modifier and padding keep their defaults.
        UserListEmpty(type = UserListType.GroupMembers("123"))
    }
}
