package com.vallelix.feature.compose.news

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the caller's extras when given, otherwise the activity's default creation extras.
 */
class DefaultCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // The producer runs on every call, so its extras are not cached.
        val extras = extrasProducer?.invoke()
        // Without a producer or its extras, use the activity's defaults
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
