/*
 * Holds composable lambdas for SelectionTopBar. Three previews differ only in title,
 * isCreateForwarding and whether a selection count string is passed. Two reusable pieces sit
 * beside them: a themed CLEAR label and a back chevron icon. Every preview callback is an empty
 * lambda, so tapping back or clear has no effect.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

object ComposableSingletonsSelectionTopBarKt {
    val selectUsersTopBarPreview: @Composable () -> Unit = {
        SelectionTopBar(
            title = "Select Users",
            onBackClicked = {},
            onClearClicked = {},
            isCreateForwarding = false
        )
    }
    val createdByTopBarPreview: @Composable () -> Unit = {
        SelectionTopBar(
            title = "Created by",
            onBackClicked = {},
            onClearClicked = {},
            isCreateForwarding = true
        )
    }
    /**
     * Only this preview passes selectionCountText; the other two fall back to that parameter's
     * default value.
     */
    val newGroupChatTopBarPreview: @Composable () -> Unit = {
        SelectionTopBar(
            title = "New Group Chat",
            onBackClicked = {},
            onClearClicked = {},
            isCreateForwarding = true,
            selectionCountText = "2/99 selected"
        )
    }
    /**
     * The RowScope receiver means this label can only be placed in a Row-scoped slot, such as a
     * button's content; its colour and text style come from VallelixTheme.
     */
    val clearTextButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.CLEAR),
            color = VallelixTheme.colorScheme.textSecondary,
            style = VallelixTheme.typography.textSmMedium
        )
    }
    /**
     * The contentDescription is a string resource, which gives accessibility services a label for
     * the chevron.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = stringResource(id = R.string.BACK),
            tint = VallelixTheme.colorScheme.fgQuinary
        )
    }
}
