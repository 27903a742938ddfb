// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.components.reactionoptions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.reactionoptions.ReactionOptionItemState
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.ReactionIcon
import io.getstream.chat.android.models.Reaction

/**
 * The first [numberOfReactionsShown] reaction types to pick from (the user's own ones highlighted), and a
 * button for more when there are more types.
 */
@Composable
fun ReactionOptions(
    ownReactions: List<Reaction>,
    onReactionOptionSelected: (ReactionOptionItemState) -> Unit,
    onShowMoreReactionsSelected: () -> Unit,
    modifier: Modifier = Modifier,
    numberOfReactionsShown: Int = 5,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    reactionTypes: Map<String, ReactionIcon> = ChatTheme.reactionIconFactory.createReactionIcons(),
    @DrawableRes showMoreReactionsIcon: Int = 0,
) {
    val own = ownReactions.map { it.type }.toSet()
    Row(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.CenterVertically) {
        reactionTypes.entries.take(numberOfReactionsShown).forEach { (type, icon) ->
            val selected = type in own
            val painter = if (selected) icon.selectedPainter else icon.painter
            Icon(
                painter = painter,
                contentDescription = type,
                tint = if (selected) ChatTheme.colors.primaryAccent else ChatTheme.colors.textLowEmphasis,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onReactionOptionSelected(ReactionOptionItemState(painter, type)) },
            )
        }
        if (reactionTypes.size > numberOfReactionsShown) {
            // A showMoreReactionsIcon of 0 falls back to a plus vector in this stub. The SDK
            // defaults that parameter to a drawable of its own rather than 0.
            Icon(
                painter = if (showMoreReactionsIcon != 0) painterResource(showMoreReactionsIcon) else rememberVectorPainter(Icons.Filled.Add),
                contentDescription = null,
                tint = ChatTheme.colors.textLowEmphasis,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onShowMoreReactionsSelected),
            )
        }
    }
}
