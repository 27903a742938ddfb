/*
 * Reports user identity and a login event to Firebase Analytics through the shared Analytics
 * interface, ignoring tracking models and events it has no mapping for. init only acts on a
 * Firebase tracking model: it sets the user id, then the network id and network name as user
 * properties. logEvent sends only Login, as Firebase's standard login event with no parameters.
 * clearAll resets the analytics data unconditionally, and sendEvents does nothing.
 */
package com.vallelix.usecase.kvi

import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelix.Environment

class FirebaseAnalyticsImpl(
    private val environment: Environment,
    private val firebaseAnalytics: FirebaseAnalytics,
) : Analytics {

    companion object {
        private const val USER_PROPERTY_NETWORK_ID = "network_id"
        private const val USER_PROPERTY_NETWORK_NAME = "network_name"
    }

    override fun init(trackingModel: TrackingModel) {
        if (trackingModel is TrackingModel.Firebase && !skipTrack(trackingModel.developmentOnly)) {
            firebaseAnalytics.setUserId(trackingModel.userEid)
            firebaseAnalytics.setUserProperty(
                USER_PROPERTY_NETWORK_ID,
                trackingModel.networkEid,
            )
            firebaseAnalytics.setUserProperty(USER_PROPERTY_NETWORK_NAME, trackingModel.networkName)
        }
    }

    override fun clearAll() {
        firebaseAnalytics.resetAnalyticsData()
    }

    override fun logEvent(event: Event, developmentOnly: Boolean) {
        if (!skipTrack(developmentOnly)) {
            when (event) {
                is Event.Login -> firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, null)
                else -> {}
            }
        }
    }

    override fun sendEvents() {
        // Nothing to do
    }

    /**
     * Returns true only for developmentOnly calls made outside the DEVELOPMENT stage; for example
     * developmentOnly=true on any other stage skips, while developmentOnly=false is never skipped.
     */
    private fun skipTrack(developmentOnly: Boolean): Boolean {
        return developmentOnly && environment.stage != Environment.Stage.DEVELOPMENT
    }
}
