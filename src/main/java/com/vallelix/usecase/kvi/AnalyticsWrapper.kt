package com.vallelix.usecase.kvi

/**
 * Fans every call out to each provider in the injected set. JvmSuppressWildcards keeps the
 * parameter type as Set<Analytics> in JVM signatures, which dependency injection needs to match a
 * bound set. An empty set turns every call into a no-op.
 */
open class AnalyticsWrapper(private val providers: Set<@JvmSuppressWildcards Analytics>): Analytics {

    /**
     * Providers are initialised one after another in set order. If one throws, the ones after it
     * are never initialised.
     */
    override fun init(trackingModel: TrackingModel) {
        providers.forEach { analytics ->
            analytics.init(trackingModel)
        }
    }

    /**
     * Each provider is flushed before it is cleared, so events still queued are sent rather than
     * thrown away. Swapping the two calls would lose them.
     */
    override fun clearAll() {
        providers.forEach { analytics ->
            analytics.sendEvents()
            analytics.clearAll()
        }
    }
    /**
     * Logs an event.
     * @param event The type of the event.
     * @param developmentOnly true if the event should only be logged in development (debug) builds and etc.
     */
    override fun logEvent(event: Event, developmentOnly: Boolean) {
        // The developmentOnly flag is passed through as is; each provider decides on its own
        // whether to drop the event.
        providers.forEach { analytics ->
            analytics.logEvent(event, developmentOnly)
        }
    }

    /**
     * Flushes every provider; a provider that throws stops the flush for the ones after it.
     */
    override fun sendEvents() {
        providers.forEach { analytics ->
            analytics.sendEvents()
        }
    }
}
