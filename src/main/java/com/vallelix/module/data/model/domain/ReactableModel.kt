/*
 * Extends MessageModel with a reaction count, per-type totals, the current reaction type and
 * whether it has been reacted to.
 */
package com.vallelix.module.data.model.domain

interface ReactableModel : MessageModel {

    val numReactions: Int
    val reactionType: ReactionType?
    val reactionStats: List<ReactionStat>
    val isReacted: Boolean

    data class ReactionStat(
        val total: Int,
        val type: ReactionType
    )

    enum class ReactionType(val stringValue: String) {
        /**
         * Each type carries its lowercase string form in stringValue.
         */
        LIKE("like"),
        LOVE("love"),
        CELEBRATE("celebrate"),
        LAUGH("laugh"),
        SURPRISED("surprised"),
        SAD("sad"),
        DISLIKE("dislike");
    }
}
