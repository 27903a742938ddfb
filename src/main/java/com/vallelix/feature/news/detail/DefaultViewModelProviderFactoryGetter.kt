/*
 * Gives back the activity's default ViewModelProvider.Factory as a no-argument function, reading
 * it from the activity on each call.
 */
package com.vallelix.feature.news.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
