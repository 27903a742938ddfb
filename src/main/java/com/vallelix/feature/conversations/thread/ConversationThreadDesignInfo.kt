/*
 * Semantics block that sets the measurer as the layout's designInfoProvider, so tools that read
 * semantics can ask it for constraint layout details.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class ConversationThreadDesignInfo(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
