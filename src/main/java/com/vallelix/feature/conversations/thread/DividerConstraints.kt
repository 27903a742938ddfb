/*
 * Constrains an element to span the parent horizontally and run from the parent top down to the
 * divider.
 */
package com.vallelix.feature.conversations.thread

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DividerConstraints(
    private val isReadOnly: Boolean,
    private val divider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            top.linkTo(parent.top)
            // In read-only mode the divider reference is ignored and the element reaches the
            // parent bottom.
            bottom.linkTo(if (isReadOnly) parent.bottom else divider.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
