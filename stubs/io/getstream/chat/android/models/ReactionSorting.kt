// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

/** The order in which a message's reactions are shown. */
interface ReactionSorting : Comparator<ReactionGroup>

/** The reactions of one type on a message. */
data class ReactionGroup(
    val type: String,
    val count: Int,
    val sumScore: Int = count,
    val firstReactionAt: java.util.Date? = null,
    val lastReactionAt: java.util.Date? = null,
)

/** Most recently used reaction type first. */
data object ReactionSortingByLastReactionAt : ReactionSorting {
    override fun compare(o1: ReactionGroup, o2: ReactionGroup): Int =
        compareValues(o2.lastReactionAt, o1.lastReactionAt)
}
