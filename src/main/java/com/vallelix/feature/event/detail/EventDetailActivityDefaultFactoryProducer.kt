/*
 * Function object that returns the activity's default view-model factory, read from the activity
 * each time it is invoked.
 */
package com.vallelix.feature.event.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class EventDetailActivityDefaultFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
