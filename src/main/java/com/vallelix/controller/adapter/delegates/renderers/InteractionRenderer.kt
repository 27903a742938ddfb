/*
 * Fills a message's counter row and reaction button from TimelineInteractions on every render.
 * Reactions depend on a count string, a separate icon for each reaction type, and the user's own
 * reaction. Comments and the extra counter are nullable integers that are treated as zero. The
 * counter row is shown only for reactions or the extra count, never for comments.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.TimelineInteractions
import com.vallelix.ui.view.reactions.ReactionButton
import nl.vallelix.libema.R

/**
 * Shows the counters of a message (reactions with their icons, comments, and the extra count of
 * readers, voters or attendees) and the user's own reaction on the reaction button. The counter
 * row is hidden when there is nothing to count.
 */
class InteractionRenderer(
    footerView: View,
    private val reactButton: ReactionButton,
    private val reactionsCount: TextView,
    private val commentsCount: TextView,
    private val readersImage: ImageView?,
    private val readersCount: TextView,
    private val countersLayout: View,
    private val reactionsClick: View,
) : Renderer<TimelineInteractions> {

    /**
     * Looked up once and optional; when the footer has no such view, the content description step
     * is skipped.
     */
    private val commentButton: View? = footerView.findViewById(R.id.containerCommentButton)

    override fun render(item: TimelineInteractions) {
        val reactions = item.reactions
        reactButton.setReaction(reactions.isReacted, reactions.reactionType)

        // A null or empty count, or the exact string "0", means there are no reactions; "3" means
        // there are.
        val hasReactions = !reactions.count.isNullOrEmpty() && reactions.count != "0"
        reactionsCount.text = reactions.count
        reactionsCount.setVisible(hasReactions)
        reactionsClick.setVisible(hasReactions)
        // Each icon is looked up inside reactionsClick and shown only when its own count is above
        // zero; missing ids are skipped.
        showReactionIcon(R.id.imgReactionLike, reactions.likeCount)
        showReactionIcon(R.id.imgReactionLove, reactions.loveCount)
        showReactionIcon(R.id.imgReactionCelebrate, reactions.celebrateCount)
        showReactionIcon(R.id.imgReactionLaugh, reactions.laughCount)
        showReactionIcon(R.id.imgReactionSurprised, reactions.surprisedCount)
        showReactionIcon(R.id.imgReactionSad, reactions.sadCount)

        // A null count becomes 0, which hides the count but still writes "0" into the text.
        val comments = item.comments ?: 0
        commentsCount.text = comments.toString()
        commentsCount.setVisible(comments > 0)
        commentButton?.contentDescription = comments.toString()

        val extraInfo = item.extraInfo ?: 0
        readersCount.text = extraInfo.toString()
        readersCount.setVisible(extraInfo > 0)
        readersImage?.setVisible(extraInfo > 0)

        // Comments alone never show this row; for example, 2 comments with no reactions and
        // extraInfo 0 keep it hidden.
        countersLayout.setVisible(hasReactions || extraInfo > 0)
    }

    private fun showReactionIcon(id: Int, count: Int) {
        reactionsClick.findViewById<View>(id)?.setVisible(count > 0)
    }
}
