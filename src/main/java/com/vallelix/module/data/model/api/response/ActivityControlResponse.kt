/*
 * Nests the activity control settings under _embedded and a network profile, and each level may be
 * null.
 */
package com.vallelix.module.data.model.api.response

data class ActivityControlResponse(
    val _embedded: Embedded?
) {
    data class Embedded(
        val networkProfile: NetworkProfile?
    ) {
        data class NetworkProfile(
            val activityControl: ActivityControl?
        ) {
            /**
             * Only exempt is non-null; the duration and limit in seconds may be absent.
             */
            data class ActivityControl(
                val exempt: Boolean,
                val durationSeconds: Int?,
                val limitSeconds: Int?
            )
        }
    }
}
