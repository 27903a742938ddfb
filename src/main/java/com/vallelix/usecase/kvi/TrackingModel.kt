/*
 * Models tracking configuration as a closed set of two variants: Firebase, with user and network
 * identifiers, and MixPanel, with flags, an optional id and properties.
 */
package com.vallelix.usecase.kvi

sealed class TrackingModel {

    data class Firebase(
        val userEid: String,
        val networkEid: String,
        val networkName: String,
        val developmentOnly: Boolean,
    ) : TrackingModel()

    data class MixPanel(
        val shouldTrack: Boolean,
        val isTrackingEnabled: Boolean,
        val trackingId: String?,
        val properties: Map<String, String>?,
    ) : TrackingModel()
}
