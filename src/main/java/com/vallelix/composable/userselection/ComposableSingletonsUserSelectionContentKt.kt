/*
 * Holds composable lambdas for the user selection screen: a full-size loading state,
 * UserSelectionContent with two users of whom one is selected, an empty-state variant, and a
 * progress row for a lazy list. In the selection preview, selectedUsers agrees with the isSelected
 * flags in users: eid 1 appears in both lists with isSelected true, and eid 2 appears only in
 * users, with false. Every callback is empty, so no interaction changes what is shown.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserUiModel
import kotlin.collections.emptyList
import kotlin.collections.listOf

object ComposableSingletonsUserSelectionContentKt {
    val loadingPreview: @Composable () -> Unit = {
        UserSelectionLoading(modifier = Modifier.fillMaxSize())
    }

    val contentWithSelectionPreview: @Composable () -> Unit = {
        UserSelectionContent(
            title = "Created by",
            users = listOf(
                UserUiModel(eid = "1", name = "John Doe", avatarUri = null, isSelected = true, userState = UserModel.UserState.ACTIVE),
                UserUiModel(eid = "2", name = "Jane Smith", avatarUri = null, isSelected = false, userState = UserModel.UserState.ACTIVE)
            ),
            selectedUsers = listOf(
                UserUiModel(eid = "1", name = "John Doe", avatarUri = null, isSelected = true, userState = UserModel.UserState.ACTIVE)
            ),
            isEmpty = false,
            isLoadingMore = false,
            onSearchQueryChanged = {},
            onChipClick = {},
            onUserClick = {},
            onBackClicked = {},
            onClearClicked = {},
            onMenuClicked = {},
            onConfirmClicked = {}
        )
    }

    /**
     * isEmpty is passed as its own flag; here it is true, to match the empty users and
     * selectedUsers lists.
     */
    val emptyContentPreview: @Composable () -> Unit = {
        UserSelectionContent(
            title = "Created by",
            users = emptyList(),
            selectedUsers = emptyList(),
            isEmpty = true,
            isLoadingMore = false,
            onSearchQueryChanged = {},
            onChipClick = {},
            onUserClick = {},
            onBackClicked = {},
            onClearClicked = {},
            onMenuClicked = {},
            onConfirmClicked = {}
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed as an item body in a lazy list. It fills the
     * row width, pads it by the theme's spacingXl and centres its child.
     */
    val progressItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(VallelixTheme.spacing.spacingXl),
            contentAlignment = Alignment.Center
        ) {
            // The spinner is fixed at 24 dp and tinted with the brand primary text colour, so its
            // size does not depend on the row's padding.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = VallelixTheme.colorScheme.textBrandPrimary
            )
        }
    }
}
