package com.vallelix.ui.event

import androidx.lifecycle.Observer

/**
 * An Observer for Events
 *
 * Only notifies the observer for an event that has not been previously consumed.
 */
class EventObserver<T>(private val onEventUnconsumedContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // consume() yields null once the content was taken, so a second observer or a replay after
        // rotation never fires the callback.
        value.consume()?.let(onEventUnconsumedContent)
    }
}
