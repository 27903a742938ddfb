package com.vallelix.feature.news.composer

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$AcknowledgeableInputKt` {
    /**
     * Preview content for AcknowledgeableInput.
     */
    internal val `lambda$1394529074`: @Composable () -> Unit =
        @Composable {
            // The no-op change handler keeps the preview static, so tapping the input in a preview
            // changes nothing.
            AcknowledgeableInput(
                isAcknowledgeable = false,
                onAcknowledgeableChange = { /* do nothing */ },
            )
        }
}
