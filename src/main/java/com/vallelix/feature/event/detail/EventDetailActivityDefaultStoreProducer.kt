/*
 * Function object returning the activity's view-model store when invoked, so view models created
 * through it live in that store.
 */
package com.vallelix.feature.event.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class EventDetailActivityDefaultStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
