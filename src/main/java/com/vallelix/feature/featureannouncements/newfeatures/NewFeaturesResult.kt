/*
 * Lists the events of a new-features load: loading starting and finishing, a loaded batch of
 * announcements, a change in whether more pages exist, and a failure.
 */
package com.vallelix.feature.featureannouncements.newfeatures

import com.vallelix.module.data.model.api.response.FeatureAnnouncementResponse

sealed class NewFeaturesResult {
    data object LoadingStarted : NewFeaturesResult()

    data object LoadingFinished : NewFeaturesResult()

    data class DataLoaded(val announcements: List<FeatureAnnouncementResponse>) : NewFeaturesResult()

    data class HasMoreChanged(val hasMore: Boolean) : NewFeaturesResult()

    data class Error(val error: Throwable) : NewFeaturesResult()
}
