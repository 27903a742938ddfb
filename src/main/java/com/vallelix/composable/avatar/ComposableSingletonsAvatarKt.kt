/*
 * Two fixed composable lambdas each render an Avatar with the same sample image URL and a no-op
 * click handler. They differ only in size config and online status model.
 */
package com.vallelix.composable.avatar

import androidx.compose.runtime.Composable

import com.vallelix.ui.models.StatusUiModel
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.util.UiSize

object ComposableSingletonsAvatarKt {
    /**
     * Uses the expanded profile size, with an Online status and do-not-disturb off.
     */
    internal val onlineExpandedAvatar: @Composable () -> Unit = {
        Avatar(
            imageUrl = "https://example.com/avatar.jpg",
            onClick = {},
            config = AvatarDefaults.config(
                size = UiSize.profileAvatarExpandedSize,
            ),
            model = UserOnlineStatusUiModel(
                isDndEnabled = false,
                status = StatusUiModel.Online
            )
        )
    }
    /**
     * Keeps the default AvatarDefaults config and pairs it with an Idle status and do-not-disturb
     * off.
     */
    internal val idleAvatar: @Composable () -> Unit = {
        Avatar(
            imageUrl = "https://example.com/avatar.jpg",
            onClick = {},
            config = AvatarDefaults.config(),
            model = UserOnlineStatusUiModel(
                isDndEnabled = false,
                status = StatusUiModel.Idle()
            )
        )
    }
}
