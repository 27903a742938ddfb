package com.vallelix.feature.conversations.thread

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ThreadListConstraints(
    private val isReadOnly: Boolean,
    private val divider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            // Only the bottom is linked, so the list sits on the divider, or on the parent bottom
            // when read-only.
            bottom.linkTo(if (isReadOnly) parent.bottom else divider.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
