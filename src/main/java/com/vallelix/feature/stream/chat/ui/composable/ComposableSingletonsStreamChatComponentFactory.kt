/*
 * Holds one composable lambda on BoxScope whose body is empty, so invoking it draws nothing.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Suppress("ClassName")
object `ComposableSingletons$StreamChatComponentFactoryKt` {
    internal val `lambda$1694881784`: @Composable BoxScope.() -> Unit = {}
}
