/*
 * Stateless checks that decide which feed and comment controls to show, reading a model's
 * restriction state and, where needed, its reaction and comment counts.
 */
package com.vallelix.util.helpers.ui

import com.vallelix.ui.models.Commentable
import com.vallelix.ui.models.HasReplies
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Restrictable

object UiLogicHelpers {

    fun <T : Restrictable> shouldShowFeedButtons(model: T): Boolean {
        // Feed buttons need an unlocked model and at least one of reactions or comments enabled.
        return !model.restrictionState.isLocked && (!model.restrictionState.isReactionDisabled || !model.restrictionState.isCommentDisabled)
    }

    fun <T : Restrictable> shouldShowReactions(model: T): Boolean {
        return !model.restrictionState.isReactionDisabled
    }

    fun <T : Restrictable> shouldShowComments(model: T): Boolean {
        return !model.restrictionState.isCommentDisabled
    }

    fun <T> shouldShowFeedInteractions(model: T): Boolean where T : Reactable, T : Commentable {
        // A null comment count is treated as zero, and null or blank reaction count text means no
        // reactions.
        return (
            (model.numComments ?: 0) > 0 ||
                !model.reactions.count.isNullOrBlank()
            )
    }

    fun <T> shouldShowCommentItemVerticalLineDivider(model: T): Boolean where T : HasReplies, T : Reactable, T : Restrictable {
        val showDividerOnHiddenPost = !model.restrictionState.isLocked && !model.restrictionState.isReactionDisabled

        // A locked model still shows the divider when it already has reactions and reactions are
        // not disabled.
        val showDividerOnHiddenUnreadPost = model.restrictionState.isLocked && model.reactions.typeAndCountList.isNotEmpty() && !model.restrictionState.isReactionDisabled

        return showDividerOnHiddenPost || showDividerOnHiddenUnreadPost
    }
}
