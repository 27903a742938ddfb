package com.vallelix.module.data.model.api.response.alerts

import com.vallelix.module.data.model.api.response.ApplicationResponse

/**
 * A null receiver yields null, not an empty list; the fields are passed through positionally in
 * constructor order.
 */
fun List<AppForAlertsResponse.Entry>?.mapToApplicationResponseEntries() = this?.map {
    ApplicationResponse.Entry(it.devices, it.icon, it.iconThumbnailUrl, it.hasMenuItem, it.label, it.position, it.url, it.fallbackUrl)
}
