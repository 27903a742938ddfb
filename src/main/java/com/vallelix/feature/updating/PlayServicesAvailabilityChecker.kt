/*
 * Play Services check that AppUpdateHelper runs before querying for updates.
 */
package com.vallelix.feature.updating

interface PlayServicesAvailabilityChecker {
    fun isAvailable(): Boolean
}
