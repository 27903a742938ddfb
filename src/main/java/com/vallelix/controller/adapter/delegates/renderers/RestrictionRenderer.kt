/*
 * Sets up a message footer from a Restrictable's state. The state decides which reaction and
 * comment controls show, whether the whole footer shows, and whether a locked banner with a
 * type-specific lock message appears. The three child views are looked up inside the footer on
 * every render.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.module.data.model.domain.RestrictableModel.State
import com.vallelix.ui.models.Restrictable
import com.vallelix.usecase.StringProvider
import nl.vallelix.libema.R

class RestrictionRenderer(
    private val messageFooterLinearLayout: View,
    private val messageFooterLockedLayout: View?,
    private val messageFooterLockedText: TextView?,
    private val stringProvider: StringProvider,
) : Renderer<Restrictable> {

    override fun render(item: Restrictable) {
        val reactionButton = messageFooterLinearLayout.findViewById<View>(R.id.btnReaction)
        val commentButtonLayout = messageFooterLinearLayout.findViewById<View>(R.id.containerCommentButton)
        val commentLikeDivider = messageFooterLinearLayout.findViewById<View>(R.id.viewLikeAndCommentDivider)

        val restrictionState = item.restrictionState

        // Any other state leaves the buttons as they were, and the footer is then hidden below
        // anyway.
        when (restrictionState) {
            State.OPEN -> {
                reactionButton.setVisible(true)
                commentButtonLayout.setVisible(true)
                commentLikeDivider.setVisible(true)
            }

            // The divider sits between the two buttons, so it shows only when both do.
            State.NOT_COMMENTABLE -> {
                reactionButton.setVisible(true)
                commentButtonLayout.setVisible(false)
                commentLikeDivider.setVisible(false)
            }

            State.NOT_REACTABLE -> {
                commentButtonLayout.setVisible(true)
                reactionButton.setVisible(false)
                commentLikeDivider.setVisible(false)
            }

            else -> {
                // Nothing to do here...
            }
        }

        // Only these three states count as not expired; every other state hides the whole footer.
        val notExpired = when (restrictionState) {
            State.OPEN,
            State.NOT_COMMENTABLE,
            State.NOT_REACTABLE,
            -> true

            else -> false
        }

        messageFooterLinearLayout.setVisible(notExpired)

        // check if message is locked
        messageFooterLockedLayout?.setVisible(restrictionState.isLocked)

        // The lock text is set only when the state is locked, and the optional views are skipped
        // when null.
        if (restrictionState.isLocked) {
            messageFooterLockedText?.text = stringProvider.getLockMessage(item.type.type)
        }
    }
}
