/*
 * Immutable journey detail snapshot holding the data, the loading and translation flags, and
 * OneShot-wrapped signals.
 */
package com.vallelix.feature.journeys.detail

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Each instance, copies included, gets a new id delegate, which equals and hashCode ignore.
 */
data class JourneyDetailState(
    val journey: JourneysUiModel?,
    val isLoading: Boolean,
    val isTranslationEnabled: Boolean,
    val isTranslated: Boolean,
    val isTranslating: Boolean,
    val triggerInstantManualTranslation: OneShot<Unit>,
    val error: OneShot<Throwable>,
    val notFoundError: OneShot<Unit>
) : UiStateWithId by UiStateWithIdDelegate()
