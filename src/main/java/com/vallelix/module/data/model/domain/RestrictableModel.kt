package com.vallelix.module.data.model.domain

interface RestrictableModel : MessageModel {
    val restrictionState: State

    /**
     * Which interactions a message allows. The LOCKED states are set by a moderator; the others
     * come from the message's commentable and reactable flags and the user's permissions.
     */
    enum class State {
        OPEN,
        NOT_COMMENTABLE,
        NOT_REACTABLE,
        NO_INTERACTIONS,
        LOCKED,
        LOCKED_NOT_COMMENTABLE,
        LOCKED_NOT_REACTABLE,
        LOCKED_NO_INTERACTIONS;

        val isLocked: Boolean
            get() = this == LOCKED || this == LOCKED_NOT_COMMENTABLE || this == LOCKED_NOT_REACTABLE || this == LOCKED_NO_INTERACTIONS

        val isCommentDisabled: Boolean
            get() = this == NOT_COMMENTABLE || this == LOCKED_NOT_COMMENTABLE || isCommentsAndReactionDisabled

        val isReactionDisabled: Boolean
            get() = this == NOT_REACTABLE || this == LOCKED_NOT_REACTABLE || isCommentsAndReactionDisabled

        val isCommentsAndReactionDisabled: Boolean
            get() = this == NO_INTERACTIONS || this == LOCKED_NO_INTERACTIONS

        fun isNoInteractions(): Boolean = isCommentsAndReactionDisabled
    }
}
