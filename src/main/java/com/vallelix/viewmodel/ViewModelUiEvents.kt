/*
 * Contract for view models that let a lifecycle owner observe their UI events.
 */
package com.vallelix.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.vallelix.ui.event.EventObserver

interface ViewModelUiEvents<T> {

    fun observeEvents(owner: LifecycleOwner, observer: EventObserver<T>)
}
