package com.vallelix.usecase.kvi

/**
 * Common contract for analytics back ends, so one provider or a set of them can be called through
 * the same calls.
 */
interface Analytics {

    fun init(trackingModel: TrackingModel)

    fun clearAll()

    /**
     * Logs an event.
     * @param event The type of the event.
     * @param developmentOnly true if the event should only be logged in development (debug) builds and etc.
     */
    fun logEvent(event: Event, developmentOnly: Boolean = false)

    fun sendEvents()
}
