/*
 * Supplies a ViewModelProvider.Factory on demand: each call reads the activity's default factory
 * at that moment rather than when constructed.
 */
package com.vallelix.feature.compose.news

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultProviderFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
