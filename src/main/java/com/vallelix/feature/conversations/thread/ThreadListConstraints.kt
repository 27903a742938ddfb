package com.vallelix.feature.conversations.thread

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ThreadListConstraints(
    private val isReadOnly: Boolean,
    private val divider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            // The list fills the space from the parent top down to the divider, or to the parent bottom
            // when read-only.
            top.linkTo(parent.top)
            bottom.linkTo(if (isReadOnly) parent.bottom else divider.top)
            height = Dimension.fillToConstraints
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
