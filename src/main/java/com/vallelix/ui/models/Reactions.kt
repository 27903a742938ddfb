/*
 * Holds reaction state for one item: a count kept as nullable text, whether the user has reacted
 * and with which type, per-type tallies that default to zero, and a type-to-count list.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.ReactableModel

data class Reactions(
    val count: String?,
    val isReacted: Boolean,
    val reactionType: ReactableModel.ReactionType?,
    val likeCount: Int = 0,
    val loveCount: Int = 0,
    val celebrateCount: Int = 0,
    val laughCount: Int = 0,
    val surprisedCount: Int = 0,
    val sadCount: Int = 0,
    val typeAndCountList: List<Pair<ReactableModel.ReactionType, Int>> = emptyList()
)
