/*
 * Interaction data for a timeline item; comments and reactions are deprecated.
 */
package com.vallelix.ui.models

data class TimelineInteractions(
    @Deprecated("Deprecated")
    val comments: Int?,
    val extraInfo: Int?,
    @Deprecated("Deprecated")
    val reactions: Reactions
)
