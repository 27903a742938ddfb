/*
 * Mirrors a deeply nested JSON envelope and reaches the network's features through one shortcut
 * property.
 */
package com.vallelix.module.data.model.api.response

data class FeatureToggleResponse(
    val _embedded: Embedded?
) {

    /**
     * Yields null when any level from _embedded down to network is absent.
     */
    val featureToggles: FeaturesResponse?
        get() = this._embedded?.networkProfile?._embedded?.network?.features

    data class Embedded(
        val networkProfile: NetworkProfile?
    ) {

        data class NetworkProfile(
            val _embedded: NetworkProfile.Embedded?
        ) {

            data class Embedded(
                val network: NetworkResponse?
            )
        }
    }
}
