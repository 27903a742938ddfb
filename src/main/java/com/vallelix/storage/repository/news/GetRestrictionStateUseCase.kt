/*
 * Computes a model's new interaction state by applying one requested restriction change to its
 * current state. The commenting and reacting flags each come from the change when it targets that
 * flag, or else from the model's current state. The two flags are then folded back into one of
 * four states.
 */
package com.vallelix.storage.repository.news

import com.vallelix.module.data.model.domain.RestrictableModel

class GetRestrictionStateUseCase {
    data class Params(val model: RestrictableModel, val state: RestrictionState)

    /**
     * CommentableAndReactable matches both branches, so its isAllowed overrides both flags.
     */
    fun execute(params: Params): RestrictableModel.State {
        val isCommentable =
            if (params.state is RestrictionState.Commentable) {
                params.state.isAllowed
            } else if (params.state is RestrictionState.CommentableAndReactable) {
                params.state.isAllowed
            } else {
                // The change does not touch commenting, so it stays allowed unless the current
                // state is NOT_COMMENTABLE or NO_INTERACTIONS.
                params.model.restrictionState != RestrictableModel.State.NOT_COMMENTABLE && params.model.restrictionState != RestrictableModel.State.NO_INTERACTIONS
            }

        val isReactable =
            if (params.state is RestrictionState.Reactable) {
                params.state.isAllowed
            } else if (params.state is RestrictionState.CommentableAndReactable) {
                params.state.isAllowed
            } else {
                // The same fallback applies here, with NOT_REACTABLE in place of NOT_COMMENTABLE.
                params.model.restrictionState != RestrictableModel.State.NOT_REACTABLE && params.model.restrictionState != RestrictableModel.State.NO_INTERACTIONS
            }

        /**
         * Example: a current NOT_REACTABLE model given Commentable(false) has both flags false, so
         * it becomes NO_INTERACTIONS.
         */
        return when {
            isCommentable && isReactable -> RestrictableModel.State.OPEN
            isCommentable && !isReactable -> RestrictableModel.State.NOT_REACTABLE
            !isCommentable && isReactable -> RestrictableModel.State.NOT_COMMENTABLE
            else -> RestrictableModel.State.NO_INTERACTIONS
        }
    }
}
