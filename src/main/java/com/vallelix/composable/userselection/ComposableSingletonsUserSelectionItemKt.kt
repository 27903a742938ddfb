/*
 * Holds a composable lambda that stacks two UserSelectionItem rows in a Column, one above the
 * other, with top arrangement and start alignment, so the unselected and selected looks can be
 * compared. Both users are ACTIVE with a null avatarUri and differ in eid, name and isSelected.
 * Both onClick handlers are empty lambdas, so tapping a row does nothing.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.UserUiModel

object ComposableSingletonsUserSelectionItemKt {
    val userSelectionItemsPreview: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unselected user
            UserSelectionItem(
                user = UserUiModel(
                    eid = "1",
                    name = "John Doe",
                    avatarUri = null,
                    isSelected = false,
                    userState = UserModel.UserState.ACTIVE
                ),
                onClick = {}
            )

            // Selected user
            UserSelectionItem(
                user = UserUiModel(
                    eid = "2",
                    name = "Jane Smith",
                    avatarUri = null,
                    isSelected = true,
                    userState = UserModel.UserState.ACTIVE
                ),
                onClick = {}
            )
        }
    }
}
