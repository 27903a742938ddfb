/*
 * Names one requested restriction change: whether comments, reactions, or both at once are
 * allowed.
 */
package com.vallelix.storage.repository.news

sealed class RestrictionState {
    data class Commentable(val isAllowed: Boolean) : RestrictionState()

    data class Reactable(val isAllowed: Boolean) : RestrictionState()

    data class CommentableAndReactable(val isAllowed: Boolean) : RestrictionState()
}
