/*
 * Holds one composable lambda that draws UserSelectionContent with fixed sample data under the
 * title "Created by". The lambda passes two active users, repeats the first as the only selected
 * user, and turns loading off. Every callback is an empty lambda, so clicks, search and the done
 * button change nothing on screen.
 */
package com.vallelix.feature.task2.filter.createdby

import androidx.compose.runtime.Composable
import com.vallelix.composable.userselection.UserSelectionContent
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.UserUiModel

/**
 * The lambda is stored in a val of an object, so each read returns the same instance. The selected
 * entry is a separate UserUiModel with the same fields as user "1", and isSelected is true in both
 * lists, so they agree.
 */
internal object ComposableSingletonsCreatedByFilterBottomSheetKt {
    // Sample "Created by" selection content with two users, the first one selected
    internal val createdByFilterPreview: @Composable () -> Unit =
        {
            val users =
                listOf(
                    UserUiModel(
                        id = "1",
                        name = "John Doe",
                        avatarUrl = null,
                        isSelected = true,
                        userState = UserModel.UserState.ACTIVE
                    ),
                    UserUiModel(
                        id = "2",
                        name = "Jane Smith",
                        avatarUrl = null,
                        isSelected = false,
                        userState = UserModel.UserState.ACTIVE
                    )
                )
            val selectedUsers =
                listOf(
                    UserUiModel(
                        id = "1",
                        name = "John Doe",
                        avatarUrl = null,
                        isSelected = true,
                        userState = UserModel.UserState.ACTIVE
                    )
                )
            UserSelectionContent(
                screenTitle = "Created by",
                users = users,
                selectedUsers = selectedUsers,
                isCreated = false,
                isLoading = false,
                onUpClick = {},
                onClearAllAction = {},
                onSearch = {},
                onUserClicked = {},
                onSelectedUserClicked = {},
                onShowMoreClicked = {},
                onDoneButtonClicked = {},
            )
        }
}
