/*
 * Returns the activity's default ViewModel factory, reading it again on each call instead of
 * storing it at construction.
 */
package com.vallelix.feature.compose.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComposeMessageActivityViewModelProviderFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
