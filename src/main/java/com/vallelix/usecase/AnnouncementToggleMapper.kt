/*
 * Wraps the availability in Enabled only when the model's announcement flag is set; otherwise
 * returns Disabled, and the availability is dropped.
 */
package com.vallelix.usecase

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.util.FeatureToggle

internal fun mapAnnouncementToggle(
    availability: FeatureAnnouncementAvailability,
    model: FeatureToggleModel,
): FeatureToggle<FeatureAnnouncementAvailability> {
    return if (model.isFeatureAnnouncementEnabled) {
        FeatureToggle.Enabled(availability)
    } else {
        FeatureToggle.Disabled
    }
}
