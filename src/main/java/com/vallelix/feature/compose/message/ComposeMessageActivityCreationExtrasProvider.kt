/*
 * Supplies ViewModel creation extras from the optional producer, and falls back to the activity's
 * defaults when the producer is absent or returns null.
 */
package com.vallelix.feature.compose.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComposeMessageActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
