package com.vallelix.feature.featureannouncements

import com.vallelix.module.data.model.api.response.FeatureAnnouncementResponse
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * The slides of the announcement shown; error is wrapped in OneShot so re-rendering does not
 * repeat it.
 */
data class FeatureAnnouncementsState(
    val slides: List<FeatureAnnouncementResponse.Slide>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
