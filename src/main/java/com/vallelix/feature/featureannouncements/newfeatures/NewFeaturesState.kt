/*
 * Holds what NewFeaturesFragment renders: the feature list, a pending error, a loading flag and
 * whether the last page was reached.
 */
package com.vallelix.feature.featureannouncements.newfeatures

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class NewFeaturesState(
    val newFeatures: List<NewFeatureUiModel>,
    val error: OneShot<Throwable>,
    val isLoading: Boolean,
    val isLastPage: Boolean
) : UiStateWithId by UiStateWithIdDelegate()
