/*
 * Returns the activity's default view model provider factory each time it is invoked, so the
 * lookup is deferred until needed.
 */
package com.vallelix.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityFactory4(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
