/*
 * Counts Play Services as available only when GoogleApiAvailability returns SUCCESS. Any other
 * status, such as missing or outdated services, counts as unavailable.
 */
package com.vallelix.feature.updating

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject

class DefaultPlayServicesAvailabilityChecker @Inject constructor(private val context: Context) :
    PlayServicesAvailabilityChecker {

    override fun isAvailable(): Boolean =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
