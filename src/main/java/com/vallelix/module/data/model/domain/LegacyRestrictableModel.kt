/*
 * Works out how far the user may interact with a legacy message, while LegacyMessageModel supplies
 * the general MessageModel members. Message flags are combined with the end user's permissions
 * into a single RestrictableModel.State.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel.MessagePermission

class LegacyRestrictableModel(message: MessageResponse) : RestrictableModel,
    MessageModel by LegacyMessageModel(message) {
    /**
     * False when the metadata is absent, so an unlocked message with no metadata ends in
     * NO_INTERACTIONS.
     */
    val hasCommentPermission = message.endUserMetadata?.hasPermission(MessagePermission.COMMENT.permission) == true
    val hasLikePermission = message.endUserMetadata?.hasPermission(MessagePermission.LIKE.permission) == true
    /**
     * A null isReactable flag falls back to isCommentable.
     */
    val isReactable = message.isReactable ?: message.isCommentable

    /**
     * The first matching branch wins: scheduled status, then lock combinations, then flags and
     * permissions. `&&` binds tighter than `||`. Example: not locked, commentable and reactable,
     * with like permission but no comment permission, skips the first branch's both-false test and
     * yields NOT_COMMENTABLE.
     */
    override val restrictionState = when {
        message.status == MessageResponse.Status.SCHEDULED && message.isLocked -> RestrictableModel.State.LOCKED
        message.status == MessageResponse.Status.SCHEDULED && !message.isLocked -> RestrictableModel.State.NO_INTERACTIONS
        message.isLocked && !message.isCommentable && !isReactable -> RestrictableModel.State.LOCKED_NO_INTERACTIONS
        message.isLocked && message.isCommentable && !isReactable -> RestrictableModel.State.LOCKED_NOT_REACTABLE
        message.isLocked && !message.isCommentable && isReactable -> RestrictableModel.State.LOCKED_NOT_COMMENTABLE
        message.isLocked -> RestrictableModel.State.LOCKED
        !message.isCommentable && !isReactable || !hasCommentPermission && !hasLikePermission -> RestrictableModel.State.NO_INTERACTIONS
        !message.isCommentable && isReactable || !hasCommentPermission -> RestrictableModel.State.NOT_COMMENTABLE
        message.isCommentable && !isReactable || !hasLikePermission -> RestrictableModel.State.NOT_REACTABLE
        else -> RestrictableModel.State.OPEN
    }
}
