// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shapes of the chat components. */
@Immutable
data class StreamShapes(
    val avatar: Shape,
    val myMessageBubble: Shape,
    val otherMessageBubble: Shape,
    val inputField: Shape,
    val attachment: Shape,
    val bottomSheet: Shape,
) {
    companion object {
        fun defaultShapes(): StreamShapes = StreamShapes(
            avatar = CircleShape,
            myMessageBubble = RoundedCornerShape(16.dp, 16.dp, 0.dp, 16.dp),
            otherMessageBubble = RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp),
            inputField = RoundedCornerShape(24.dp),
            attachment = RoundedCornerShape(16.dp),
            bottomSheet = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        )
    }
}
