/*
 * Outcome the view model's reducer receives: either the loaded slides or the error that stopped
 * the load.
 */
package com.vallelix.feature.featureannouncements

import com.vallelix.module.data.model.api.response.FeatureAnnouncementResponse

sealed class FeatureAnnouncementsResult {
    data class DataLoaded(val slides: List<FeatureAnnouncementResponse.Slide>) : FeatureAnnouncementsResult()

    data class Error(val error: Throwable) : FeatureAnnouncementsResult()
}
