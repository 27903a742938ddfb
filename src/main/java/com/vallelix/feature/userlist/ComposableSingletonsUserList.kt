/*
 * Holds a composable lambda that previews UserListContent with fixed sample data. It fills the
 * available size on the theme's alternate primary background and uses a group-members list type.
 * Its state is built from mock users, and it passes a fresh list state and empty padding.
 */
package com.vallelix.feature.userlist

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.feature.profile.user.UserUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.viewmodel.rx.OneShot

@Suppress("ktlint:standard:function-naming", "ktlint:standard:function-signature")
@SuppressLint("ComposableNaming")
internal object ComposableSingletonsUserList {
    /**
     * The state gets three false flags, the list from UserUiMocks.createUserUiModelList(0) and an
     * empty OneShot. The list state and padding are passed by position, so their order must match
     * UserListContent's parameters.
     */
    val userListContentPreview: @Composable (() -> Unit) =
        {
            val modifier = Modifier
                .fillMaxSize()
                .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            val type = UserListType.GroupMembers("group_eid")
            UserListContent(
                modifier = modifier,
                type = type,
                state = UserListState(false, false, false, UserUiMocks.createUserUiModelList(0), OneShot.empty()),
                rememberLazyListState(),
                PaddingValues(),
            )
        }
}
