/*
 * Holds one composable lambda that renders PresenceIndicator inside a Box for a single hard-coded
 * User, with the indicator aligned to the top start.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.state.OnlineIndicatorAlignment
import io.getstream.chat.android.models.User

@Suppress("ClassName")
object `ComposableSingletons$PresenceIndicatorKt` {
    internal val `lambda$427870674`: @Composable () -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The user is marked online and its extraData holds dndEnabled set to false, so this
            // lambda covers only that one combination of flags.
            PresenceIndicator(
                onlineIndicatorAlignment = OnlineIndicatorAlignment.TopStart,
                user = User(
                    id = "user1",
                    name = "User 1",
                    online = true,
                    extraData = mapOf<String, Any?>("dndEnabled" to false),
                ),
            )
        }
    }
}
