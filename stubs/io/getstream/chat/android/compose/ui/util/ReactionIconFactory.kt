// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.Face
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The painters of one reaction type, unselected and selected. */
data class ReactionIcon(
    val painter: Painter,
    val selectedPainter: Painter,
)

/** Gives the icons of the reaction types the app supports. */
interface ReactionIconFactory {
    fun isReactionSupported(type: String): Boolean

    @Composable
    fun createReactionIcon(type: String): ReactionIcon

    @Composable
    fun createReactionIcons(): Map<String, ReactionIcon>

    companion object {
        fun defaultFactory(): ReactionIconFactory = DefaultReactionIconFactory()
    }
}

private class DefaultReactionIconFactory : ReactionIconFactory {
    private val vectors: Map<String, ImageVector> = mapOf(
        "like" to Icons.Filled.ThumbUp,
        "love" to Icons.Filled.Favorite,
        "haha" to Icons.Filled.Face,
        "wow" to Icons.Filled.Star,
    )

    override fun isReactionSupported(type: String): Boolean = type in vectors

    @Composable
    override fun createReactionIcon(type: String): ReactionIcon {
        val painter = rememberVectorPainter(vectors[type] ?: Icons.Filled.ThumbUp)
        // Selected and unselected use the same painter here, while the SDK's default factory gives
        // each supported reaction a separate selected icon; an unknown type falls back to the
        // thumbs-up vector.
        return ReactionIcon(painter, painter)
    }

    @Composable
    override fun createReactionIcons(): Map<String, ReactionIcon> = vectors.keys.associateWith { createReactionIcon(it) }
}
