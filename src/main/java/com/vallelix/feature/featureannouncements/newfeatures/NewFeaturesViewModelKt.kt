/*
 * Maps one announcement response to a list row model, renaming name to title and formatting
 * releasedAt with the month-day-year formatter.
 */
package com.vallelix.feature.featureannouncements.newfeatures

import com.vallelix.extensions.DATE_FORMATTER_MONTH_DAY_YEAR
import com.vallelix.module.data.model.api.response.FeatureAnnouncementResponse

internal fun FeatureAnnouncementResponse.toUiModel() = NewFeatureUiModel(
    eid = eid,
    icon = icon,
    title = name,
    releaseDate = releasedAt.format(DATE_FORMATTER_MONTH_DAY_YEAR)
)
